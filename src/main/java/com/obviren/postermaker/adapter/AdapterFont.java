/*
 * Lists fonts from the app's assets, each rendered as the same sample string in its own typeface;
 * a tap broadcasts the font file name under set_font and moves the checked mark. The checked row
 * gets a white disc beside it and text in colorPrimary, while the others show plain white text.
 * Selection state is the check flag on each FontItem in the list passed in.
 */
package com.obviren.postermaker.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obviren.postermaker.R;
import com.obviren.postermaker.activity.MainActivity;
import com.obviren.postermaker.item.FontItem;
import com.obviren.postermaker.util.Utils;
import com.obviren.postermaker.viewholder.ViewHolderFont;

import java.util.List;

public class AdapterFont extends RecyclerView.Adapter<ViewHolderFont> {
    private final List<FontItem> fonts;
    private final MainActivity activity;

    public AdapterFont(MainActivity activity, List<FontItem> objects) {
        this.activity = activity;
        this.fonts = objects;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @Override
    public ViewHolderFont onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_font, parent,false);

        return new ViewHolderFont(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolderFont holder, final int position) {
        final FontItem fontItem = fonts.get(position);

        holder.tvFont.setText(activity.getString(R.string.font_template));
        // The typeface is loaded from assets/fonts/ plus the stored file name on every bind;
        // Typeface.createFromAsset throws if that asset does not exist.
        holder.tvFont.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/" + fontItem.font));
        // Both branches set the image and the text color, so a recycled row never keeps the
        // previous item's selection look.
        if (fontItem.check) {
            holder.ivFont.setImageBitmap(getCircleColor());
            holder.tvFont.setTextColor(activity.colorPrimary);
        } else {
            holder.ivFont.setImageBitmap(null);
            holder.tvFont.setTextColor(Color.WHITE);
        }

        holder.rpFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("set_font");
                // The extra is the file name relative to fonts/, in the same form as stored in
                // FontItem.
                intent.putExtra("font", fontItem.font);
                activity.sendBroadcast(intent);
                check(position);
            }
        });
    }

    /**
     * Unchecks the old row, or every row with a full refresh if none was checked, then checks pos
     * and rebinds it.
     */
    private void check(int pos) {
        int checkPos = getCheckPos();

        if (checkPos != -1) {
            fonts.get(checkPos).check = false;
            notifyItemChanged(checkPos);
        } else {
            for (FontItem s : fonts)
                s.check = false;
            notifyDataSetChanged();
        }
        fonts.get(pos).check = true;
        notifyItemChanged(pos);
    }

    /**
     * Public so callers can read the selection; it returns the first checked index, or -1 when
     * nothing is checked.
     */
    public int getCheckPos() {
        for (int i = 0; i < fonts.size(); i++) {
            if (fonts.get(i).check)
                return i;
        }
        return -1;
    }

    /**
     * Builds the selection marker: a white disc with a radius of 0.8 times half of a 48dp square.
     */
    private Bitmap getCircleColor() {
        int size = Utils.dpToPx(activity, 48);
        int r = size/2;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        tempCanvas.drawCircle(r, r, (int) (r*0.8f), paint);
        return bitmap;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}

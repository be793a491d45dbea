/*
 * Lists poster border styles as tinted icons, with a text label for the no-border entry; a tap
 * broadcasts the border constant under set_poster_border_type and moves the checked mark. The
 * selected row is shown three ways: a colorPrimary icon or label, and a white disc in ivCheck.
 * Selection state is each BgItem's check flag on the list passed in.
 */
package com.obviren.postermaker.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obviren.postermaker.R;
import com.obviren.postermaker.activity.MainActivity;
import com.obviren.postermaker.draw.PosterBorders;
import com.obviren.postermaker.item.BgItem;
import com.obviren.postermaker.util.Constants;
import com.obviren.postermaker.util.Utils;
import com.obviren.postermaker.viewholder.ViewHolderPosterBorderType;

import java.util.List;

public class AdapterPosterBorderType extends RecyclerView.Adapter<ViewHolderPosterBorderType> {
    private final List<BgItem> border_types;
    private final MainActivity activity;

    public AdapterPosterBorderType(MainActivity activity, List<BgItem> objects) {
        this.activity = activity;
        this.border_types = objects;
    }

    @Override
    public int getItemCount() {
        return border_types.size();
    }

    @Override
    public ViewHolderPosterBorderType onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_poster_border_type, parent,false);

        return new ViewHolderPosterBorderType(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolderPosterBorderType holder, final int position) {
        final BgItem borderItem = border_types.get(position);

        // POSTER_BORDER_NONE has no icon, so its label is shown instead and takes the selection
        // color directly.
        if (borderItem.bg_type == Constants.POSTER_BORDER_NONE) {
            holder.ivBorderType.setVisibility(View.GONE);
            holder.tvBorderNone.setVisibility(View.VISIBLE);
            holder.tvBorderNone.setTextColor(borderItem.check ? activity.colorPrimary : Color.WHITE);
        } else {
            holder.ivBorderType.setVisibility(View.VISIBLE);
            holder.tvBorderNone.setVisibility(View.GONE);
            // set padding 7dp
            int padding = Utils.dpToPx(activity, 7);
            holder.ivBorderType.setPadding(padding, padding, padding, padding);
            // The icon is drawn in colorPrimary when checked and white otherwise; a null icon
            // leaves the view's previous image.
            Bitmap bmp = PosterBorders.getBorderIcon(activity, borderItem.bg_type, borderItem.check ? activity.colorPrimary : Color.WHITE);
            if (bmp != null)
                holder.ivBorderType.setImageBitmap(bmp);
        }
        // The disc is rebuilt on each bind of a checked row and cleared for the others, so
        // recycled rows do not keep it.
        if (borderItem.check)
            holder.ivCheck.setImageBitmap(getCircleColor());
        else holder.ivCheck.setImageBitmap(null);
        holder.rpBorderType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("set_poster_border_type");
                // The extra key here is border_type, not bg_type, even though the value comes from
                // BgItem.bg_type.
                intent.putExtra("border_type", borderItem.bg_type);
                activity.sendBroadcast(intent);
                check(position);
            }
        });
    }

    /**
     * Unchecks the old row, or all rows with a full refresh if none was checked, then checks pos
     * and rebinds it.
     */
    private void check(int pos) {
        int checkPos = getCheckPos();

        if (checkPos != -1) {
            border_types.get(checkPos).check = false;
            notifyItemChanged(checkPos);
        } else {
            for (BgItem s : border_types)
                s.check = false;
            notifyDataSetChanged();
        }
        border_types.get(pos).check = true;
        notifyItemChanged(pos);
    }

    /**
     * Returns the first checked index, or -1 when no border is selected.
     */
    public int getCheckPos() {
        for (int i = 0; i < border_types.size(); i++) {
            if (border_types.get(i).check)
                return i;
        }
        return -1;
    }

    /**
     * Draws the white selection disc: radius 0.8 times half of a 48dp square, centered.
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

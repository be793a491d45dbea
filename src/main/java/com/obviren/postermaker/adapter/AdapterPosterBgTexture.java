/*
 * Offers poster background textures as white preview bitmaps, with a text label for the no-texture
 * entry; a tap broadcasts the bg_type under set_poster_bg_texture and moves the checked mark. A
 * separate check view is shown only on the selected row. Selection is stored in each BgItem's
 * check flag on the list passed in.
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
import com.obviren.postermaker.draw.PosterBackground;
import com.obviren.postermaker.item.BgItem;
import com.obviren.postermaker.util.Constants;
import com.obviren.postermaker.util.Utils;
import com.obviren.postermaker.viewholder.ViewHolderPosterBgTexture;

import java.util.List;

public class AdapterPosterBgTexture extends RecyclerView.Adapter<ViewHolderPosterBgTexture> {
    private final List<BgItem> bg_types;
    private final MainActivity activity;

    public AdapterPosterBgTexture(MainActivity activity, List<BgItem> objects) {
        this.activity = activity;
        this.bg_types = objects;
    }

    @Override
    public int getItemCount() {
        return bg_types.size();
    }

    @Override
    public ViewHolderPosterBgTexture onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_poster_bg_texture, parent,false);

        return new ViewHolderPosterBgTexture(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolderPosterBgTexture holder, final int position) {
        final BgItem bgItem = bg_types.get(position);

        // POSTER_BG_TEXTURE_NONE has no texture to draw, so its row swaps the image for the text
        // label.
        if (bgItem.bg_type == Constants.POSTER_BG_TEXTURE_NONE) {
            holder.ivBgType.setVisibility(View.GONE);
            holder.tvBgNone.setVisibility(View.VISIBLE);
        } else {
            holder.ivBgType.setVisibility(View.VISIBLE);
            holder.tvBgNone.setVisibility(View.GONE);
            // Each preview is rendered at 128 by 128 in white on every bind; a null result leaves
            // whatever image the view already holds.
            Bitmap bmp = PosterBackground.getPosterBgTextureBmp(activity, 128, 128, Color.WHITE, bgItem.bg_type);
            if (bmp != null)
                holder.ivBgType.setImageBitmap(bmp);
        }
        // Visibility is set in both cases, so recycled rows drop an old check mark.
        holder.ivCheck.setVisibility(bgItem.check ? View.VISIBLE : View.GONE);
        holder.rpBgType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("set_poster_bg_texture");
                // The no-texture entry is broadcast like any other, with its constant as bg_type.
                intent.putExtra("bg_type", bgItem.bg_type);
                activity.sendBroadcast(intent);
                check(position);
            }
        });
    }

    /**
     * Unchecks the old row, or resets all rows with a full refresh if none was checked, then
     * checks pos. A repeated tap on the checked row leaves it checked.
     */
    private void check(int pos) {
        int checkPos = getCheckPos();

        if (checkPos != -1) {
            bg_types.get(checkPos).check = false;
            notifyItemChanged(checkPos);
        } else {
            for (BgItem s : bg_types)
                s.check = false;
            notifyDataSetChanged();
        }
        bg_types.get(pos).check = true;
        notifyItemChanged(pos);
    }

    /**
     * Returns the first checked index, or -1 when no texture is selected.
     */
    public int getCheckPos() {
        for (int i = 0; i < bg_types.size(); i++) {
            if (bg_types.get(i).check)
                return i;
        }
        return -1;
    }

    /**
     * Returns a white disc of radius 0.8 times half of a 48dp square on a transparent bitmap.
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

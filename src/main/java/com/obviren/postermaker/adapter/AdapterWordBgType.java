/*
 * Shows each word-background option as a selectable tile. The "none" option is a text label; every
 * other option is an icon from WordBackground, tinted with the activity's primary color when
 * checked and white otherwise. A checked tile also gets a white filled circle in its check image.
 * Tapping a tile broadcasts a "set_word_bg_type" intent carrying the chosen type, then moves the
 * check flag to that tile through check.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obviren.postermaker.R;
import com.obviren.postermaker.activity.MainActivity;
import com.obviren.postermaker.draw.WordBackground;
import com.obviren.postermaker.item.BgItem;
import com.obviren.postermaker.util.Constants;
import com.obviren.postermaker.util.Utils;
import com.obviren.postermaker.viewholder.ViewHolderWordBgType;

import java.util.List;

public class AdapterWordBgType extends RecyclerView.Adapter<ViewHolderWordBgType> {

    private final List<BgItem> bg_types;
    private final MainActivity activity;

    public AdapterWordBgType(MainActivity activity, List<BgItem> bg_types) {
        this.activity = activity;
        this.bg_types = bg_types;
    }

    @NonNull
    @Override
    public ViewHolderWordBgType onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_word_bg_type, parent, false);
        return new ViewHolderWordBgType(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderWordBgType holder, int position) {
        final BgItem bgItem = bg_types.get(position);

        int no_color = Color.WHITE;

        if (bgItem.bg_type == Constants.WORD_BG_NONE) {

            // Bg None

            holder.ivBgType.setVisibility(View.GONE);
            holder.tvBgNone.setVisibility(View.VISIBLE);
            holder.tvBgNone.setTextColor(bgItem.check ? activity.colorPrimary : no_color);

        } else {

            // Bg Type

            holder.ivBgType.setVisibility(View.VISIBLE);
            holder.tvBgNone.setVisibility(View.GONE);

            // Circle icons get 8 dp of padding and every other type 4 dp, converted to pixels for
            // this device.
            int padding = Utils.dpToPx(activity, bgItem.bg_type == Constants.WORD_BG_CIRCLE ? 8 : 4);
            holder.ivBgType.setPadding(padding, padding, padding, padding);

            Bitmap bgTypeIcon = WordBackground.getBackgroundIcon(bgItem.bg_type,
                    bgItem.check ? activity.colorPrimary : no_color);
            // When no icon is returned, the image view keeps whatever bitmap it already had.
            if (bgTypeIcon != null) {
                holder.ivBgType.setImageBitmap(bgTypeIcon);
            }
        }
        if (bgItem.check) {
            holder.ivCheck.setImageBitmap(getCircleColor());
        } else {
            // Cleared because views are recycled and could still show the circle from an earlier
            // checked row.
            holder.ivCheck.setImageBitmap(null);
        }

        holder.rpBgType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The broadcast goes out before the check flag moves and carries only the type
                // constant, as the "bg_type" extra.
                Intent intent = new Intent("set_word_bg_type");
                intent.putExtra("bg_type", bgItem.bg_type);
                activity.sendBroadcast(intent);

                check(position);
            }
        });

    }

    /**
     * Moves the single check flag to position. If a checked row exists, only that row is unset and
     * rebound. If none exists, every flag is reset and the whole list is rebound. Tapping the
     * checked row unsets and then sets the same flag, so it ends checked.
     */
    private void check(int position) {
        int lastCheck = getCheckPos();
        if (lastCheck != -1) {
            bg_types.get(lastCheck).check = false;
            notifyItemChanged(lastCheck);
        } else {
            for (int i = 0; i < bg_types.size(); i++) {
                bg_types.get(i).check = false;
            }
            notifyDataSetChanged();
        }
        bg_types.get(position).check = true;
        notifyItemChanged(position);
    }

    /**
     * Index of the first checked item, or -1 when none is.
     */
    public int getCheckPos() {
        for (int i = 0; i < bg_types.size(); i++) {
            if (bg_types.get(i).check) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return bg_types.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Draws a white filled circle on a transparent 48 dp square; for example, at 144 px the centre
     * sits at 72 and the radius is (int)(72 × 0.8) = 57. A new bitmap is made on every bind of a
     * checked row.
     */
    private Bitmap getCircleColor() {
        int sizePx = Utils.dpToPx(activity, 48);
        // sizePx / 2 is integer division, so an odd size loses its half pixel before the
        // conversion to float.
        float half = (sizePx / 2);
        int radius = (int) (half * 0.8f);
        Bitmap circle = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(half, half, radius, paint);
        return circle;
    }
}

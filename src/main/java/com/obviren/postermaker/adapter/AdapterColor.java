/*
 * Shows a row of color swatches; tapping one broadcasts its hex string under an action chosen by
 * the adapter's mode, then moves the single checked mark to that swatch. Each row's image is a
 * circle bitmap drawn on the fly, with a white ring for the checked item and a ring in the
 * activity's colorPrimary otherwise. Selection lives in each ColorItem's check flag, so taps
 * change the caller's list in place.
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
import com.obviren.postermaker.item.ColorItem;
import com.obviren.postermaker.util.Constants;
import com.obviren.postermaker.util.Utils;
import com.obviren.postermaker.viewholder.ViewHolderColor;

import java.util.List;

public class AdapterColor extends RecyclerView.Adapter<ViewHolderColor> {
    private List<ColorItem> colors;
    private final MainActivity activity;
    /**
     * Color target taken from Constants; it decides both the row layout in onCreateViewHolder and
     * the broadcast action in each click.
     */
    private int mode = 0;

    public AdapterColor(MainActivity activity, List<ColorItem> objects, int mode) {
        this.activity = activity;
        this.colors = objects;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public ViewHolderColor onCreateViewHolder(ViewGroup parent, int viewType) {
        // The seven non-tint modes use view_holder_color; every other mode value, including all
        // the _TINT modes, gets view_holder_color_tint.
        View v = LayoutInflater.from(parent.getContext()).inflate(mode == Constants.WORD_TEXT_COLOR
                || mode == Constants.WORD_SHADOW_COLOR || mode == Constants.ELEMENT_BG_COLOR || mode == Constants.WORD_BORDER_COLOR
                || mode == Constants.POSTER_BORDER_COLOR_1 || mode == Constants.POSTER_BORDER_COLOR_2
                || mode == Constants.POSTER_BG_COLOR ? R.layout.view_holder_color : R.layout.view_holder_color_tint, parent,false);

        return new ViewHolderColor(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolderColor holder, final int position) {
        final ColorItem colorItem = colors.get(position);

        // colorItem.color is stored without a leading '#', so one is added here; Color.parseColor
        // throws IllegalArgumentException unless the result is a valid #RRGGBB or #AARRGGBB
        // string.
        holder.ivColor.setImageBitmap(getCircleColor(Color.parseColor("#" + colorItem.color), colorItem.check));
        holder.rpColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("color", colorItem.color);
                // Each mode maps to its own action string; a mode with no case leaves the intent
                // without an action, but it is still broadcast.
                switch (mode) {
                    case Constants.WORD_TEXT_COLOR:
                        intent.setAction("set_word_text_color");
                        break;
                    case Constants.WORD_TEXT_COLOR_TINT:
                        intent.setAction("set_word_text_color_tint");
                        break;
                    case Constants.WORD_SHADOW_COLOR:
                        intent.setAction("set_word_shadow_color");
                        break;
                    case Constants.WORD_SHADOW_COLOR_TINT:
                        intent.setAction("set_word_shadow_color_tint");
                        break;
                    case Constants.ELEMENT_BG_COLOR:
                        intent.setAction("set_element_bg_color");
                        break;
                    case Constants.ELEMENT_BG_COLOR_TINT:
                        intent.setAction("set_element_bg_color_tint");
                        break;
                    case Constants.WORD_BORDER_COLOR:
                        intent.setAction("set_element_border_color");
                        break;
                    case Constants.WORD_BORDER_COLOR_TINT:
                        intent.setAction("set_element_border_color_tint");
                        break;
                    case Constants.POSTER_BORDER_COLOR_1:
                        intent.setAction("set_poster_border_color_1");
                        break;
                    case Constants.POSTER_BORDER_COLOR_TINT_1:
                        intent.setAction("set_poster_border_color_tint_1");
                        break;
                    case Constants.POSTER_BORDER_COLOR_2:
                        intent.setAction("set_poster_border_color_2");
                        break;
                    case Constants.POSTER_BORDER_COLOR_TINT_2:
                        intent.setAction("set_poster_border_color_tint_2");
                        break;
                    case Constants.POSTER_BG_COLOR:
                        intent.setAction("set_poster_bg_color");
                        break;
                    case Constants.POSTER_BG_COLOR_TINT:
                        intent.setAction("set_poster_bg_color_tint");
                        break;
                }
                // The broadcast goes out before the checked mark moves, and check uses the
                // position captured when this row was bound.
                activity.sendBroadcast(intent);
                check(position);
            }
        });
    }

    /**
     * Builds a 48dp square ARGB bitmap holding a circle of radius 0.8 times half its side. For
     * example, if dpToPx returns 48 and 6, r is 24, the radius is (int) 19.2 = 19, and the 6px
     * stroke spans radii 16 to 22; the fill then covers up to 19, leaving a 3px ring visible
     * outside the color.
     */
    private Bitmap getCircleColor(int color, boolean selected) {
        int size = Utils.dpToPx(activity, 48);
        int r = size/2;
        int strokeWidth = Utils.dpToPx(activity, 6);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(selected ? Color.WHITE : activity.colorPrimary);
        paint.setStyle(Paint.Style.STROKE);
        tempCanvas.drawCircle(r, r, (int) (r*0.8f), paint);

        // Fill
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // Drawing the fill second, over the same circle, hides the inner half of the stroke, so
        // only the outer half shows as the ring.
        tempCanvas.drawCircle(r, r, (int) (r*0.8f), paint);
        return bitmap;
    }

    /**
     * When an item is checked, clears it and notifies only the two affected rows; with nothing
     * checked, clears every flag and refreshes the whole list instead. Tapping the item that is
     * already checked unchecks it and then rechecks it, so it stays selected.
     */
    private void check(int pos) {
        int checkPos = getCheckPos();

        if (checkPos != -1) {
            colors.get(checkPos).check = false;
            notifyItemChanged(checkPos);
        } else {
            for (ColorItem s : colors)
                s.check = false;
            notifyDataSetChanged();
        }
        colors.get(pos).check = true;
        notifyItemChanged(pos);
    }

    /**
     * Linear scan that returns the first checked index, or -1 when nothing is checked or the list
     * is empty.
     */
    private int getCheckPos() {
        for (int i = 0; i < colors.size(); i++) {
            if (colors.get(i).check)
                return i;
        }
        return -1;
    }

    /**
     * Replaces the list object and rebinds every row; later taps read and write the check flags on
     * this new list.
     */
    public void updateColors(List<ColorItem> colors) {
        this.colors = colors;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}

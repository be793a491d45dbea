/*
 * Lists element background choices as icons tinted by selection state; a tap broadcasts the item's
 * bg_type and moves the checked mark to that row. The mode chosen at construction picks both the
 * row layout and the broadcast action: ELEMENT_GROUP sends set_element_group and any other mode
 * sends set_element_type. Selection is kept in each BgItem's check flag on the list passed in.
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
import com.obviren.postermaker.draw.ElementBG;
import com.obviren.postermaker.item.BgItem;
import com.obviren.postermaker.util.Constants;
import com.obviren.postermaker.util.Utils;
import com.obviren.postermaker.viewholder.ViewHolderElementBgType;

import java.util.List;

public class AdapterElementBgType extends RecyclerView.Adapter<ViewHolderElementBgType> {
    private List<BgItem> bg_types;
    private final MainActivity activity;
    /**
     * ELEMENT_GROUP selects the group layout and the set_element_group action; any other value
     * selects the per-type layout and the set_element_type action.
     */
    private int mode = Constants.ELEMENT_GROUP;

    public AdapterElementBgType(MainActivity activity, int mode, List<BgItem> objects) {
        this.activity = activity;
        this.bg_types = objects;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return bg_types.size();
    }

    @Override
    public ViewHolderElementBgType onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(mode == Constants.ELEMENT_GROUP
                ? R.layout.view_holder_element_group_bg_type : R.layout.view_holder_element_bg_type, parent,false);

        return new ViewHolderElementBgType(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolderElementBgType holder, final int position) {
        final BgItem bgItem = bg_types.get(position);

        // The switch has only a default branch, so every bg_type takes this path.
        switch (bgItem.bg_type){
            default:
                holder.ivBgType.setVisibility(View.VISIBLE);
                // Padding is looked up in dp per type and converted to pixels, which sets how much
                // of the cell the icon fills.
                int padding = Utils.dpToPx(activity, getElementPadding(bgItem.bg_type));
                holder.ivBgType.setPadding(padding, padding, padding, padding);
                // Icons are drawn in colorPrimary when checked and white otherwise; a null icon
                // leaves whatever image the view already holds.
                Bitmap bmp = ElementBG.getElementIcon(activity, bgItem.bg_type, bgItem.check ? activity.colorPrimary : Color.WHITE);
                if (bmp != null)
                    holder.ivBgType.setImageBitmap(bmp);
                break;
        }
        // ivCheck is cleared on every bind, so this adapter shows selection only through the icon
        // tint.
        holder.ivCheck.setImageBitmap(null);
        holder.rpBgType.setOnClickListener(v -> {
            Intent intent;
            // Both actions carry the same bg_type extra; only the action string differs by mode.
            if (mode == Constants.ELEMENT_GROUP) {
                intent = new Intent("set_element_group");
                intent.putExtra("bg_type", bgItem.bg_type);
            } else {
                intent = new Intent("set_element_type");
                intent.putExtra("bg_type", bgItem.bg_type);
            }
            activity.sendBroadcast(intent);
            check(position);
        });
    }

    public void updateElements(List<BgItem> bg_types) {
        this.bg_types = bg_types;
        notifyDataSetChanged();
    }

    /**
     * Moves the single checked flag to pos. When nothing was checked, all flags are reset and the
     * whole list is refreshed; otherwise only the old row and the new row rebind.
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

    private int getCheckPos() {
        for (int i = 0; i < bg_types.size(); i++) {
            if (bg_types.get(i).check)
                return i;
        }
        return -1;
    }

    /**
     * Draws a white filled circle whose radius is 0.8 times half of a 48dp square, on a
     * transparent background.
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

    /**
     * Returns padding in dp. Line types get 0, the sun group and both geometric types get 2, the
     * star group gets 4, the geometric group gets 7, and anything else gets 5; for example,
     * ELEMENT_GROUP_GEOMETRIC gives 7dp on every side.
     */
    private int getElementPadding(int bgType) {
        switch (bgType) {
            case Constants.ELEMENT_GROUP_LINE:
            case Constants.ELEMENT_LINE_1:
            case Constants.ELEMENT_LINE_2:
                return 0;
            case Constants.ELEMENT_GROUP_SUN:
            case Constants.ELEMENT_GEOMETRIC_1:
            case Constants.ELEMENT_GEOMETRIC_2:
                return 2;
            case Constants.ELEMENT_GROUP_STAR:
                return 4;
            case Constants.ELEMENT_GROUP_GEOMETRIC:
                return 7;
            default:
                return 5;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

/*
 * Holds one poster border-type row, found once by id in the constructor: the border image, the
 * tv_border_none text view, the check image and the ripple wrapper. Binding a recycled row only
 * reads these fields; an id the layout lacks leaves its field null.
 */
package com.obviren.postermaker.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.obviren.postermaker.R;

/**
 * Row views that the adapter of the same name binds.
 */
public class ViewHolderPosterBorderType extends RecyclerView.ViewHolder {
    public final ImageView ivBorderType;
    public final TextView tvBorderNone;
    public final ImageView ivCheck;
    public final MaterialRippleLayout rpBorderType;

    public ViewHolderPosterBorderType(View itemView) {
        super(itemView);
        ivBorderType = itemView.findViewById(R.id.iv_border_type);
        tvBorderNone = itemView.findViewById(R.id.tv_border_none);
        ivCheck = itemView.findViewById(R.id.iv_check);
        rpBorderType = itemView.findViewById(R.id.rp_border_type);
    }
}

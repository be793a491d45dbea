/*
 * Holds one poster background-texture row, found once by id in the constructor: the texture image,
 * the tv_bg_none text view, the check image and the ripple wrapper. Binding a recycled row only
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
public class ViewHolderPosterBgTexture extends RecyclerView.ViewHolder {
    public final ImageView ivBgType;
    public final TextView tvBgNone;
    public final ImageView ivCheck;
    public final MaterialRippleLayout rpBgType;

    public ViewHolderPosterBgTexture(View itemView) {
        super(itemView);
        ivBgType = itemView.findViewById(R.id.iv_bg_type);
        tvBgNone = itemView.findViewById(R.id.tv_bg_none);
        ivCheck = itemView.findViewById(R.id.iv_check);
        rpBgType = itemView.findViewById(R.id.rp_bg_type);
    }
}

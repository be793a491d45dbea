/*
 * Holds one font row: the constructor finds a text view, an image view and the ripple wrapper once
 * by id, and the binding adapter reads the public fields; a view whose id the row layout lacks
 * stays null.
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
public class ViewHolderFont extends RecyclerView.ViewHolder {
    public final TextView tvFont;
    public final ImageView ivFont;
    public final MaterialRippleLayout rpFont;

    public ViewHolderFont(View itemView) {
        super(itemView);
        tvFont = itemView.findViewById(R.id.tv_font);
        ivFont = itemView.findViewById(R.id.iv_font);
        rpFont = itemView.findViewById(R.id.rp_font);
    }
}

/*
 * Holds one colour row for a RecyclerView: the constructor finds the swatch image and its ripple
 * wrapper once by id, so binding a recycled row only reads the two public fields.
 */
package com.obviren.postermaker.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.obviren.postermaker.R;

/**
 * Row views that the adapter of the same name binds.
 */
public class ViewHolderColor extends RecyclerView.ViewHolder {
    public final ImageView ivColor;
    public final MaterialRippleLayout rpColor;

    public ViewHolderColor(View itemView) {
        super(itemView);
        ivColor = itemView.findViewById(R.id.iv_color);
        rpColor = itemView.findViewById(R.id.rp_color);
    }
}

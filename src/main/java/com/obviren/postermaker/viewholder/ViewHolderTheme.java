/*
 * Holds one theme row, found once by id in the constructor: the skin image, the check image and
 * the frame, which DrawScreenTest clicks to choose a theme.
 */
package com.obviren.postermaker.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obviren.postermaker.R;

/**
 * Row views that the adapter of the same name binds.
 */
public class ViewHolderTheme extends RecyclerView.ViewHolder {
    public final ImageView ivSkin;
    public final ImageView ivCheck;
    public final FrameLayout frame;

    public ViewHolderTheme(View itemView) {
        super(itemView);
        ivSkin = itemView.findViewById(R.id.iv_skin);
        ivCheck = itemView.findViewById(R.id.iv_check);
        frame = itemView.findViewById(R.id.frame);
    }
}

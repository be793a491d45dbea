/*
 * Holds one editable row: the constructor finds the title edit text, the drag image and the cancel
 * image once by id.
 */
package com.obviren.postermaker.viewholder;

import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.obviren.postermaker.R;

/**
 * Row views that the adapter of the same name binds.
 */
public class ViewHolderTextBreakDialog extends RecyclerView.ViewHolder {
    public final AppCompatEditText etTitle;
    public final ImageView ivDrag;
    public final ImageView ivCancel;
    /**
     * The only mutable field: the constructor leaves it null, and it holds whatever TextWatcher
     * other code stores for this row.
     */
    public TextWatcher watcher;

    public ViewHolderTextBreakDialog(View itemView) {
        super(itemView);
        etTitle = itemView.findViewById(R.id.et_title);
        ivDrag = itemView.findViewById(R.id.iv_drag);
        ivCancel = itemView.findViewById(R.id.iv_cancel);
    }
}

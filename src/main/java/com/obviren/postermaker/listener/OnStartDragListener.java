/*
 * Callback that receives the RecyclerView view holder handed to onStartDrag.
 */
package com.obviren.postermaker.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}

/*
 * Lets the rows of an AdapterTextBreakDialog list be dragged up and down, and hands each move to
 * the adapter's swap method.
 */
package com.obviren.postermaker.listener;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obviren.postermaker.adapter.AdapterTextBreakDialog;

public class TextBreaksTouchHelper extends ItemTouchHelper.SimpleCallback {

    private final AdapterTextBreakDialog adapterTextBreak;

    public TextBreaksTouchHelper(AdapterTextBreakDialog adapterTextBreak) {
        // Swipe directions of 0 mean rows can never be swiped, which is why onSwiped is empty.
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.adapterTextBreak = adapterTextBreak;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press starts no drag, so a drag begins only when ItemTouchHelper.startDrag is
        // called for a holder.
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true lets the drag carry on from the target's slot.
        adapterTextBreak.swap(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

}

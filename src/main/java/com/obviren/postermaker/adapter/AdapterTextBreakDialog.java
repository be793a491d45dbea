/*
 * Edits a list of text pieces in place: each row is an EditText whose typing is written back into
 * textBreaks, a drag handle that starts a drag through the listener, and a cancel button that
 * removes the row. The drag handle and cancel button appear only while the list has more than two
 * entries. Reordering goes through swap, which the drag helper is expected to call; add appends an
 * empty entry.
 */
package com.obviren.postermaker.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obviren.postermaker.R;
import com.obviren.postermaker.listener.OnStartDragListener;
import com.obviren.postermaker.viewholder.ViewHolderTextBreakDialog;

import java.util.Collections;
import java.util.List;

public class AdapterTextBreakDialog extends RecyclerView.Adapter<ViewHolderTextBreakDialog> {
    private final OnStartDragListener mDragStartListener;
    /**
     * Public and shared with the caller, who reads the edited strings from it; every edit, add,
     * remove and swap changes it in place.
     */
    public final List<String> textBreaks;

    @Override
    public int getItemCount() {
        return textBreaks.size();
    }

    public AdapterTextBreakDialog(OnStartDragListener dragListener, List<String> objects) {
        mDragStartListener = dragListener;
        textBreaks = objects;
    }

    @Override
    public ViewHolderTextBreakDialog onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_text_break_dialog, parent,false);

        return new ViewHolderTextBreakDialog(v);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final ViewHolderTextBreakDialog holder, final int position) {
        holder.etTitle.setText(textBreaks.get(position));
        // With two or fewer entries, rows can be neither dragged nor deleted, which keeps at least
        // two pieces.
        holder.ivDrag.setVisibility(textBreaks.size() > 2 ? View.VISIBLE : View.GONE);
        holder.ivCancel.setVisibility(textBreaks.size() > 2 ? View.VISIBLE : View.GONE);
        // One watcher a row: the one from an earlier bind goes first.
        holder.etTitle.removeTextChangedListener(holder.watcher);
        holder.etTitle.addTextChangedListener(holder.watcher = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // get the current text in EditText
                String currentText = s.toString();

                // The holder's current adapter position is looked up at each keystroke, so edits
                // land on the right entry even after rows move.
                textBreaks.set(holder.getAdapterPosition(), currentText);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });

        holder.ivDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN starts the drag, and returning false leaves the touch event
                // unconsumed.
                if (MotionEventCompat.getActionMasked(event) ==
                        MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder);
                }
                return false;
            }
        });
        holder.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not from bind, so the right entry is removed
                // after earlier moves or removals.
                remove(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Only the new last row is announced, so rows already on screen are not rebound.
     */
    public void add() {
        textBreaks.add("");
        notifyItemInserted(textBreaks.size() - 1);
    }

    private void remove(int position) {
        textBreaks.remove(position);
        // A full refresh rebinds every row, so the handle and cancel visibility updates when the
        // count drops to two.
        notifyDataSetChanged();
    }

    /**
     * When secondPosition is the last index it is moved back by one before swapping; for example,
     * with four entries, swap(1, 3) exchanges entries 1 and 2.
     */
    public void swap(int firstPosition, int secondPosition) {
        if (secondPosition == textBreaks.size() - 1)
            --secondPosition;
        Collections.swap(textBreaks, firstPosition, secondPosition);
        notifyItemMoved(firstPosition, secondPosition);
    }

}

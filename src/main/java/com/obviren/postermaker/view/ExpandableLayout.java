package com.obviren.postermaker.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame that shows or hides its content. The listener hears each change of state, and while an
 * animated change runs, how far it has got (0 to 1).
 */
public class ExpandableLayout extends FrameLayout {

    public interface OnExpandListener {
        void onToggle(ExpandableLayout expandableLayout, View view, boolean isExpanded);

        void onExpandOffset(ExpandableLayout expandableLayout, View view, float offset, boolean isExpanding);
    }

    private OnExpandListener listener;
    private boolean expanded = true;
    private ValueAnimator animator;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnExpandListener(OnExpandListener listener) {
        this.listener = listener;
    }

    public void setExpanded(final boolean expanded, boolean animate) {
        if (expanded == this.expanded) {
            return;
        }
        this.expanded = expanded;
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            setAlpha(1f);
            setVisibility(expanded ? VISIBLE : GONE);
        } else {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float offset = (float) animation.getAnimatedValue();
                    setAlpha(expanded ? offset : 1f - offset);
                    if (listener != null) {
                        listener.onExpandOffset(ExpandableLayout.this, ExpandableLayout.this, offset, expanded);
                    }
                    if (!expanded && offset == 1f) {
                        setVisibility(GONE);
                    }
                }
            });
            setAlpha(expanded ? 0f : 1f);
            if (expanded) {
                setVisibility(VISIBLE);
            }
            animator.start();
        }
        if (listener != null) {
            listener.onToggle(this, this, expanded);
        }
    }
}

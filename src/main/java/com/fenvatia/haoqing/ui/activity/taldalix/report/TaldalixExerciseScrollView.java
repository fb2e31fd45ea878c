/*
 * Scroll container that forwards every scroll position change to one optional listener, after the
 * base NestedScrollView has handled it. The listener receives the new x and y, then the old x and
 * y. Passing null stops the callbacks.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.report;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class TaldalixExerciseScrollView extends NestedScrollView {

    public OnScrollChangeListener scrollListener;

    public TaldalixExerciseScrollView(Context context) {
        super(context);
    }

    public TaldalixExerciseScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaldalixExerciseScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    /**
     * Takes this class's own interface, so it is an overload separate from the base class's
     * listener setter, and both can be set at once.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface OnScrollChangeListener {
        void onScrolled(int x, int y, int oldx, int oldy);
    }
}

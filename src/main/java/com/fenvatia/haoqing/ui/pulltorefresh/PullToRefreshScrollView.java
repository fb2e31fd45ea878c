/*
 * Makes a vertical NestedScrollView the refreshable view of PullToRefreshBase. The two readiness
 * checks read refreshableView's scroll offset to tell whether a pull from the top or from the
 * bottom may begin.
 */
package com.fenvatia.haoqing.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Pull-to-refresh wrapper around a NestedScrollView: pull down at the top, pull up at the bottom.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<NestedScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshScrollView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshScrollView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    public NestedScrollView createRefreshableView(Context context, AttributeSet attrs) {
        NestedScrollView scrollView = new NestedScrollView(context, attrs);
        // The scroll view is built from the same attrs as this wrapper, so any id in them would
        // otherwise be given to both views; clearing it keeps the inner view from carrying the
        // wrapper's id.
        scrollView.setId(View.NO_ID);
        return scrollView;
    }

    @Override
    public boolean isReadyForPullStart() {
        // This is true only when the view is scrolled to the very top.
        return refreshableView.getScrollY() == 0;
    }

    @Override
    public boolean isReadyForPullEnd() {
        View child = refreshableView.getChildAt(0);
        if (child == null) {
            return true;
        }
        // The end is reached when the scroll offset covers the overflow. For example, a child 1500
        // tall in a view 600 tall is ready at scrollY 900 or more. A child no taller than the view
        // gives a zero or negative limit, so it is always ready, and with no child there is
        // nothing to scroll.
        return refreshableView.getScrollY() >= child.getHeight() - refreshableView.getHeight();
    }
}

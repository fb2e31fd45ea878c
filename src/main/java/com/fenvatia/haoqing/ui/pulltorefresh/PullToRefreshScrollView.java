package com.fenvatia.haoqing.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Pull-to-refresh wrapper around a NestedScrollView: ready to pull from the start when scrolled to
 * the top, from the end when scrolled to the bottom of its child.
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
        return new NestedScrollView(context, attrs);
    }

    @Override
    public boolean isReadyForPullStart() {
        return refreshableView != null && refreshableView.getScrollY() == 0;
    }

    @Override
    public boolean isReadyForPullEnd() {
        if (refreshableView == null) {
            return false;
        }
        View child = refreshableView.getChildAt(0);
        if (child == null) {
            return true;
        }
        return refreshableView.getScrollY() >= child.getHeight() - refreshableView.getHeight();
    }
}

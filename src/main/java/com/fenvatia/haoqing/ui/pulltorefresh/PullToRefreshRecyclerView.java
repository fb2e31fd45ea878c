/*
 * Adapts a RecyclerView to PullToRefreshBase by creating the scrolling list and deciding when it
 * sits at its top or bottom, so that a pull may begin. The readiness checks and the
 * scroll-direction query also report the first row's bounds to an optional PullStatusListener
 * whenever the first attached row has position 0. The list it creates is MMRecyclerView, which
 * damps vertical flings.
 */
package com.fenvatia.haoqing.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.ui.pulltorefresh.internal.LoadingLayout;

public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public LoadingLayout headerLayout;
    public LoadingLayout footerLayout;
    public FrameLayout emptyLayout;
    public boolean pullEnabled;
    public RecyclerView recyclerView;
    /**
     * Optional; while it is null, the readiness checks skip the first-row callback.
     */
    public PullStatusListener pullStatusListener;

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshRecyclerView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshRecyclerView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }

    /**
     * Removes the child views of the refreshable view and clears the cached recyclerView field.
     * getRecyclerView still returns the base class's refreshable view.
     */
    public void resetRecyclerView() {
        getRecyclerView().removeAllViews();
        recyclerView = null;
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        // Besides returning the orientation, this call reports the first row's top and bottom when
        // that row is position 0.
        if (pullStatusListener != null) {
            View child = refreshableView.getChildAt(0);
            int position = refreshableView.getChildPosition(child);
            if (position == 0) {
                pullStatusListener.onFirstChildScrolled(position, child.getTop(), child.getBottom());
            }
        }
        return Orientation.VERTICAL;
    }

    @Override
    public RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        // The list is kept in the recyclerView field as well as returned, and is given NO_ID.
        recyclerView = new MMRecyclerView(context, attrs);
        recyclerView.setId(View.NO_ID);
        return recyclerView;
    }

    /**
     * This counts attached child views, not the adapter's item count.
     */
    public int getCount() {
        return getRecyclerView().getChildCount();
    }

    public RecyclerView getRecyclerView() {

        return getRefreshableView();
    }

    public void setPullStatusListener(PullStatusListener pullStatusListener) {
        this.pullStatusListener = pullStatusListener;
    }

    @Override
    public boolean isReadyForPullEnd() {

        if (refreshableView == null) {
            return false;
        }

        int lastVisibleItemPosition =
                ((RecyclerView) refreshableView).getChildPosition(((RecyclerView) refreshableView).getChildAt(
                        ((RecyclerView) refreshableView).getChildCount() - 1));

        View child = refreshableView.getChildAt(0);
        if (pullStatusListener != null) {
            int position = refreshableView.getChildPosition(child);
            if (position == 0) {
                pullStatusListener.onFirstChildScrolled(position, child.getTop(), child.getBottom());
            }
        }

        // The list is ready only when an adapter exists, the last attached child holds the last
        // adapter position, and that child's bottom is at or above the list's bottom. For example,
        // with 20 items, a last child at position 19 whose bottom is 800, in a list whose bottom
        // is 800, returns true.
        if (refreshableView.getAdapter() != null
                && lastVisibleItemPosition >= (refreshableView.getAdapter().getItemCount() - 1)
                && ((RecyclerView) refreshableView).getChildAt(((RecyclerView) refreshableView).getChildCount() - 1) != null) {
            if (((RecyclerView) refreshableView).getChildAt(((RecyclerView) refreshableView).getChildCount() - 1).getBottom()
                    <= refreshableView.getBottom()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isReadyForPullStart() {
        if (refreshableView == null) {
            return false;
        }

        if (refreshableView.getChildCount() <= 0) { //如果recyclerView没有item,也开启下拉刷新
            return true;
        }

        View child = refreshableView.getChildAt(0);
        int position = refreshableView.getChildPosition(child);
        if (pullStatusListener != null && position == 0) {
            pullStatusListener.onFirstChildScrolled(position, child.getTop(), child.getBottom());
        }

        // The list is ready when the first attached row is position 0 and its top has not scrolled
        // above the top padding. A row at position 0 with top 0 under a padding of 16 returns
        // false.
        return position == 0 && child.getTop() >= refreshableView.getPaddingTop();
    }

    /**
     * Receives the position, top and bottom of the first attached child, and is called only when
     * that child is position 0.
     */
    public interface PullStatusListener {
        void onFirstChildScrolled(int position, int top, int bottom);
    }

    public static class MMRecyclerView extends RecyclerView {

        public MMRecyclerView(Context context) {
            super(context);
        }

        public MMRecyclerView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public MMRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public boolean fling(int velocityX, int velocityY) {
            // Only the vertical fling speed is scaled by 0.6, so a velocityY of 5000 becomes 3000
            // while velocityX passes through unchanged.
            return super.fling(velocityX, (int) (velocityY * 0.6f));
        }
    }
}

/*
 * A ListView that adds a load-more footer and asks a listener for more rows once the last row is
 * fully on screen. The scroll listener calls checkLoadMore, triggerLoadMore shows the footer's
 * spinner, and finishLoadMore restores its text.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.fenvatia.scale.R;
import app.date.DensityUtils;

public class PageListView extends ListView {
    private View footerView;
    private int screenHeight = 0;
    private LoadMoreListener loadMoreListener;

    public PageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Screen height is read once and used as the bottom edge in checkLoadMore.
        screenHeight = DensityUtils.getScreenHeight(getContext());

        setOnScrollListener(new LoadMoreScrollListener(this));
    }

    public void setFootView(LoadMoreListener loadMoreListener) {

        // Returns when any footer already exists, so only the first call sets the listener.
        if (getFooterViewsCount() > 0) {
            return;
        }

        this.loadMoreListener = loadMoreListener;

        footerView = LayoutInflater.from(getContext()).inflate(
                R.layout.item_load_more, null);
        // -1 is MATCH_PARENT width; the height is 50 dp.
        footerView.setLayoutParams(new AbsListView.LayoutParams(-1,
                DensityUtils.dip2px(super.getContext(), 50.0F)));

        addFooterView(footerView);
    }

    public void removeFooter() {
        if (footerView != null) {
            removeFooterView(footerView);
        }
    }

    /**
     * For example, with a screen height of 1920 and a last child 120 px tall, loading starts once
     * its top y is 1800 or less.
     */
    final void checkLoadMore() {
        // 检查是否处于底部
        if (getLastVisiblePosition() == getCount() - 1) {
            // 以最后一条为准
            View view = getChildAt(getChildCount() - 1);

            if (view != null) {
                // 坐标数组
                int[] location = new int[2];
                view.getLocationOnScreen(location);

                // 判断最后一条的y坐标是否在屏幕最底部 (或者全部也可以显示)
                if (location[1] <= screenHeight - view.getHeight()) {
                    triggerLoadMore();
                }
            }
        }
    }

    /**
     * Requires both the listener and a footer containing the two views; the spinner is shown
     * before the listener runs.
     */
    private void triggerLoadMore() {
        if (loadMoreListener == null || footerView == null) {
            return;
        }

        if (footerView.findViewById(R.id.loadingPb) == null
                || footerView.findViewById(R.id.loadMoreTv) == null) {
            return;
        }

        footerView.findViewById(R.id.loadingPb).setVisibility(View.VISIBLE);
        footerView.findViewById(R.id.loadMoreTv).setVisibility(View.GONE);
        loadMoreListener.onLoadMore();
    }

    /**
     * Requires setFootView to have run first, since footerView is used without a null check.
     */
    public void finishLoadMore() {
        if (footerView.findViewById(R.id.loadingPb) == null
                || footerView.findViewById(R.id.loadMoreTv) == null) {
            return;
        }

        footerView.findViewById(R.id.loadingPb).setVisibility(View.GONE);
        footerView.findViewById(R.id.loadMoreTv).setVisibility(View.VISIBLE);
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}

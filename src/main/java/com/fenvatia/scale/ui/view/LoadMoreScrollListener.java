package com.fenvatia.scale.ui.view;

import android.widget.AbsListView;

/**
 * Scroll listener of {@link PageListView}: on every scroll callback it asks the list whether its
 * last row is on screen, so the list can load the next page.
 */
class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    private final PageListView listView;

    LoadMoreScrollListener(PageListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        listView.checkLoadMore();
    }
}

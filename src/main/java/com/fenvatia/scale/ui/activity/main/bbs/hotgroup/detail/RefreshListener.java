package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detail;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;

/**
 * The card detail list's pull (older-version helper, written from SignDetailActivity, SignDetailFragment and
 * NewSignDetailActivity): the list pulls from its end only, and a pull asks for the next page of comments.
 */
public class RefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {

    private final Runnable loadNextPage;

    public RefreshListener(Runnable loadNextPage) {
        this.loadNextPage = loadNextPage;
    }

    RefreshListener(SignDetailActivity activity) {
        this(activity::loadComments);
    }

    RefreshListener(SignDetailFragment fragment) {
        this(fragment::requestReplies);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadNextPage.run();
    }
}

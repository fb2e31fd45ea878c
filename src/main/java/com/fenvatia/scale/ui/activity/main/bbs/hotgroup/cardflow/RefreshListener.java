package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.cardflow;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;

/**
 * The card flow's pull listener (older-version helper, written from CardFlowFragment, whose list pulls from the end
 * only): a pull at the end loads the category's next page.
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {

    private final CardFlowFragment fragment;

    RefreshListener(CardFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        fragment.loadNextPage();
    }
}

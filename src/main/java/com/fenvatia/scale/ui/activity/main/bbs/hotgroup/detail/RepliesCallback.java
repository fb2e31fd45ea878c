package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detail;

import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.scale.logic.bean.weightcard.CardcommentBean;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;

import java.util.ArrayList;

/**
 * SignDetailFragment's comment page answer (request 508, 20 a page; older-version helper, written from the fragment):
 * the page goes after the comments shown and the page moves on; a short page ends the pull from the end. The list
 * shows once the first page is in, scrolled to the comments when the page was opened for them.
 */
class RepliesCallback extends HttpCallback<ArrayList<CardcommentBean>> {

    private static final int PAGE_SIZE = 20;

    private final SignDetailFragment fragment;

    RepliesCallback(SignDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onResponse(ArrayList<CardcommentBean> page, HttpResponse2 response) {
        if (fragment.loadingView == null) {
            return;
        }
        fragment.refreshView.onRefreshComplete();
        if (response != null && response.getResponseCode() == ResponseCode.Succeed && response.getResultCode() == 0
                && page != null) {
            fragment.comments.addAll(page);
            fragment.adapter.setComments(fragment.comments);
            fragment.page++;
            fragment.refreshView.setMode(page.size() < PAGE_SIZE ? PullToRefreshBase.Mode.DISABLED
                    : PullToRefreshBase.Mode.PULL_FROM_END);
        }
        if (fragment.jumpToComment && fragment.page == 2) {
            fragment.scrollToComment();
        } else {
            fragment.showContent();
        }
    }

    @Override
    protected void onFailure(int code, String message) {
        if (fragment.loadingView != null) {
            fragment.refreshView.onRefreshComplete();
            fragment.showContent();
        }
    }
}

package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detail;

import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;

import java.util.ArrayList;

/**
 * SignDetailFragment's related cards answer (request 526; older-version helper, written from the fragment): the cards
 * go under the comments, then the comments are asked for, whatever the answer.
 */
class CommentsCallback extends HttpCallback<ArrayList<CardsDetailBean>> {

    private final SignDetailFragment fragment;

    CommentsCallback(SignDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onResponse(ArrayList<CardsDetailBean> cards, HttpResponse2 response) {
        if (fragment.loadingView == null) {
            return;
        }
        if (response != null && response.getResponseCode() == ResponseCode.Succeed && response.getResultCode() == 0
                && cards != null) {
            fragment.adapter.setCardList(cards);
        }
        fragment.requestReplies();
    }

    @Override
    protected void onFailure(int code, String message) {
        if (fragment.loadingView != null) {
            fragment.requestReplies();
        }
    }
}

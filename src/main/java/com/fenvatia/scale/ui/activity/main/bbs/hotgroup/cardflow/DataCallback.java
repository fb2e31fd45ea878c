package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.cardflow;

import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;

import java.util.ArrayList;
import java.util.List;

/**
 * The card flow's answer to its requests (older-version helper, written from CardFlowFragment): the spinner and the
 * pull end with every answer; a good answer of the cards asked for by id (534) fills the three sections, one of the
 * category's next page (503) adds its cards at the end and moves the page on.
 */
class DataCallback extends HttpCallback<List<CardsDetailBean>> {

    private static final int ACTION_CARDS_BY_ID = 534;

    private final CardFlowFragment fragment;

    DataCallback(CardFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onResult(List<CardsDetailBean> cards, HttpResponse2 response) {
        if (fragment.loadingView == null || fragment.pullRefreshView == null) {
            return;
        }
        fragment.loadingView.setVisibility(android.view.View.GONE);
        fragment.pullRefreshView.onRefreshComplete();
        if (response == null || response.getResponseCode() != ResponseCode.Succeed || response.getResultCode() != 0
                || cards == null) {
            return;
        }
        if (response.getActionId() == ACTION_CARDS_BY_ID) {
            fragment.addCards(new ArrayList<>(cards));
            fragment.initialized = true;
        } else {
            for (CardsDetailBean card : cards) {
                fragment.adapter.addCard(-1, card, true);
            }
            fragment.curPage++;
        }
    }
}

package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detail;

import android.view.View;
import android.widget.Toast;

import com.fenvatia.scale.data.bbs.BbsDataManager;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;

/**
 * SignDetailFragment's card answer (request 504; older-version helper, written from the fragment and the card detail
 * pager page, which loads the same chain): the card is shown and its related cards asked for next; a card the server
 * refuses is gone (the card listeners are told, the message shown, the failure page shown).
 */
class DetailCallback extends HttpCallback<CardsDetailBean> {

    private final SignDetailFragment fragment;

    DetailCallback(SignDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onResponse(CardsDetailBean card, HttpResponse2 response) {
        if (fragment.loadingView == null) {
            return;
        }
        if (response != null && response.getResponseCode() == ResponseCode.Succeed && response.getResultCode() != 0) {
            CardsDetailBean gone = new CardsDetailBean(null);
            gone.setId(Integer.valueOf(fragment.detailId));
            BbsDataManager.getInstance().postCardDetail(gone);
            if (fragment.getContext() != null && response.getMessage() != null) {
                Toast.makeText(fragment.getContext(), response.getMessage(), Toast.LENGTH_LONG).show();
            }
            fragment.showLoadFailed();
            return;
        }
        if (card != null) {
            fragment.adapter.setDetail(card);
        }
        fragment.requestComments();
    }

    @Override
    protected void onFailure(int code, String message) {
        if (fragment.loadingView != null) {
            fragment.loadingView.setVisibility(View.GONE);
            fragment.requestComments();
        }
    }
}

package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newcardflow.loader;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.logic.bean.weightcard.CardSummary;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;

/**
 * The user's own cards' next page for the card flow opened from their card page (older-version helper, written from
 * CardFlowFragment): the request that page sends for them (509: page, 21 cards), after the pages it had shown.
 */
public class MyCardLoader extends CardFlowLoader {

    private final HttpCallback<CardSummary> pageCallback = new HttpCallback<CardSummary>() {
        @Override
        protected void onResult(CardSummary data, HttpResponse2 response) {
            boolean ok = response != null && response.getResponseCode() == ResponseCode.Succeed
                    && response.getResultCode() == 0 && data != null;
            onPage(ok ? data.getCards() : null);
        }

        @Override
        protected void onFailure(int code, String message) {
            onPage(null);
        }
    };

    public MyCardLoader(int clickItemId, int clickItemPosition, int curPage, RecyclerView recyclerView) {
        super(curPage, recyclerView);
    }

    @Override
    public void loadNextPage() {
        String[] params = {String.valueOf(curPage + 1), String.valueOf(PAGE_SIZE)};
        AppOkHttpManager.getInstance().send(hashCode(), pageCallback, 509, params, CacheType.forcenetwork);
    }
}

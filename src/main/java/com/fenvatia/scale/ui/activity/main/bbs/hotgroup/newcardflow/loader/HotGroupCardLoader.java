package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newcardflow.loader;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;

import java.util.List;

/**
 * The hot group category's next page for the card flow opened from a card (older-version helper, written from
 * CardFlowFragment): the request the older card flow sends for it (503: category, order, 21 cards, page), which the
 * hot group's other card lists ask for too (requestPage).
 */
public class HotGroupCardLoader extends CardFlowLoader {

    private final int categoryId;
    private final int orderType;

    private final HttpCallback<List<CardsDetailBean>> pageCallback = new HttpCallback<List<CardsDetailBean>>() {
        @Override
        protected void onResult(List<CardsDetailBean> page, HttpResponse2 response) {
            boolean ok = response != null && response.getResponseCode() == ResponseCode.Succeed
                    && response.getResultCode() == 0;
            onPage(ok ? page : null);
        }

        @Override
        protected void onFailure(int code, String message) {
            onPage(null);
        }
    };

    public HotGroupCardLoader(int clickItemType, int clickItemId, int categoryId, int orderType, int curPage,
                              RecyclerView recyclerView) {
        super(curPage, recyclerView);
        this.categoryId = categoryId;
        this.orderType = orderType;
    }

    @Override
    public void loadNextPage() {
        requestPage(hashCode(), pageCallback, categoryId, orderType, curPage + 1);
    }

    /** Asks for a page of a hot group category (503: category, order, 21 cards, page from 1) for the owner tag. */
    public static void requestPage(int tag, HttpCallback<?> callback, int categoryId, int orderType, int page) {
        String[] params = {String.valueOf(categoryId), String.valueOf(orderType), String.valueOf(PAGE_SIZE),
                String.valueOf(page)};
        AppOkHttpManager.getInstance().send(tag, callback, 503, params, CacheType.forcenetwork);
    }
}

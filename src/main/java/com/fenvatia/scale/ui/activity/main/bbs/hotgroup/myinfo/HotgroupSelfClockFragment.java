package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.myinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.bean.weightcard.CardSummary;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;

/**
 * The signed-in user's own clock-in (weight) cards, the page of HotgroupSelfClockActivity (older-version helper,
 * written from that screen and the card lists beside it): the cards come 21 a page by the request the user's card
 * page MyCardFragment sends for its own cards (509, page from 1), each pull from the end asks for the next page.
 * It opens no popup, so back always leaves the screen.
 */
public class HotgroupSelfClockFragment extends BaseCardListFragment {

    private static final int PAGE_SIZE = 21;

    private final HttpCallback<CardSummary> cardCallback = new HttpCallback<CardSummary>() {
        @Override
        protected void onResult(CardSummary data, HttpResponse2 response) {
            if (refreshRecyclerView == null) {
                return;
            }
            if (response.getResponseCode() == ResponseCode.Succeed && response.getResultCode() == 0 && data != null
                    && data.getCards() != null && !data.getCards().isEmpty()) {
                adapter.addData(data.getCards());
                mShowingPages++;
            }
            refreshRecyclerView.onRefreshComplete();
        }

        @Override
        protected void onFailure(int code, String message) {
            if (refreshRecyclerView != null) {
                refreshRecyclerView.onRefreshComplete();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hotgroup_self_clock, container, false);
        targetUserId = UserManager.getInstance().getUserId();
        refreshRecyclerView = rootView.findViewById(R.id.self_clock_list);
        refreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CardListAdapter(getContext(), targetUserId, targetUserId, this);
        refreshRecyclerView.getRecyclerView().setAdapter(adapter);
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnPullRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadNextPage();
            }
        });
        loadNextPage();
        return rootView;
    }

    private void loadNextPage() {
        String[] params = {String.valueOf(mShowingPages + 1), String.valueOf(PAGE_SIZE)};
        AppOkHttpManager.getInstance().send(hashCode(), cardCallback, 509, params);
    }

    /** Closes this page's popup if one shows; it opens none, so nothing was closed. */
    public boolean closePopupIfShowing() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppOkHttpManager.getInstance().clear(hashCode());
        if (adapter != null) {
            adapter.release();
        }
    }
}

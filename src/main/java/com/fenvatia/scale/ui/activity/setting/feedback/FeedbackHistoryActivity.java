/*
 * Lists feedback threads page by page in a pull-to-refresh list, with a no-data view when the
 * first page is empty. getDataList requests currentPage with pageSize rows. Page 1 replaces the
 * adapter's data and later pages are appended, after which currentPage moves forward. The two
 * refresh callbacks and a delivered FeedbackFinishEvent drive this paging. Requests go straight to
 * FeedbackApi, with no presenter.
 */
package com.fenvatia.scale.ui.activity.setting.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.HttpResponseObserver;
import com.fenvatia.scale.ui.activity.setting.feedback.bean.FeedbackInfoBean;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import unnamed.EventMessages;

public class FeedbackHistoryActivity extends BaseMVPActivity {


    @BindView(R.id.recycleview)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.nodata_layout)
    CustomListNoDataLayout mNoDataLayout;

    FeedbackHistoryAdapter adapter;
    /**
     * The next page to request, counting from 1. It is advanced only after a matching response
     * that contains a rows key.
     */
    private int currentPage = 1;
    private int pageSize = 30;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_history;
    }

    public static void to(Context context) {
        Intent intent = new Intent(context, FeedbackHistoryActivity.class);
        context.startActivity(intent);
    }

    /**
     * Resets to page 1 and reloads when this event is delivered, so a thread finished in the chat
     * screen shows its new state here.
     */
    @Subscribe
    public void feedBackFinishEvent(EventMessages.FeedbackFinishEvent event) {
        currentPage = 1;
        getDataList();
    }

    public void getDataList() {
        showLoadDialog(false);
        // The captured page lets onNext ignore a response whose page no longer matches
        // currentPage. For example, if a pull-down resets to 1 while page 3 is loading, page 3's
        // rows are dropped and the counter is not advanced.
        final int requestPage = currentPage;
        new FeedbackApi().getFeedbackList(requestPage, pageSize).subscribe(new HttpResponseObserver<HttpResponse<JSONObject>>(this) {
            @Override
            public void onNext(HttpResponse<JSONObject> response) {
                super.onNext(response);
                if (response != null && response.getData() != null && requestPage == currentPage) {
                    JSONObject resultObject = response.getData();
                    if (resultObject.containsKey("rows")) {
                        String rowsStr = resultObject.getJSONArray("rows").toJSONString();
                        List<FeedbackInfoBean> rows = JSON.parseArray(rowsStr, FeedbackInfoBean.class);
                        // An empty later page leaves the list as it is. Only an empty page 1
                        // switches to the no-data view.
                        if (rows == null || rows.size() == 0) {
                            if (currentPage == 1) {
                                mNoDataLayout.setVisibility(View.VISIBLE);
                                refreshRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            mNoDataLayout.setVisibility(View.GONE);
                            refreshRecyclerView.setVisibility(View.VISIBLE);
                            if (currentPage == 1) {
                                adapter.setData(rows);
                            } else {
                                adapter.addData(rows);
                            }
                        }
                        // This advances even when rows is empty, so the next request asks for the
                        // following page.
                        currentPage++;
                    }
                }
                // The same two calls run in onError, so the refresh view and the load dialog are
                // reset on both paths.
                refreshRecyclerView.d();
                hideLoadDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                refreshRecyclerView.d();
                hideLoadDialog();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.initStatusBar(this);
        StatusBarUtil.setStatusBarMode(this, true);

        adapter = new FeedbackHistoryAdapter(this);
        refreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.getRecyclerView().setAdapter(adapter);

        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);

        // Callback a fetches currentPage, continuing the paging. Callback b shows the refreshing
        // state, resets to page 1 and reloads.
        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.g<RecyclerView>() {
            @Override
            public void a(PullToRefreshBase<RecyclerView> refreshView) {
                getDataList();
            }

            @Override
            public void b(PullToRefreshBase<RecyclerView> refreshView) {
                refreshRecyclerView.setRefreshing(true);
                currentPage = 1;
                getDataList();
            }
        });
        // First load; currentPage starts at 1.
        getDataList();
    }
}

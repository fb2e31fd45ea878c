/*
 * Shows the user's history of points changes as a paged list that can be pulled in both
 * directions. Pulling down resets the shared page field to 1 and replaces the adapter's rows.
 * Pulling up increments the field and appends the next page. Each load calls
 * IntegralModel.getHistoryData with the page and the page size. When a later page fails, the error
 * callback steps the page field back, so the same page is requested again on the next pull.
 */
package com.fenvatia.haoqing.integral;

import com.fenvatia.scale.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.integral.databinding.ActivityIntegralDetailBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.activity.WebActivity;

import java.util.List;

import logging.Logger;

/**
 * 积分详情页面
 */
public class IntegralDetailActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityIntegralDetailBinding> {
    private static final String TAG = "MyIntegralPresenter";

    /**
     * Kept as a field only so it can be set on the inner RecyclerView. Nothing else reads it.
     */
    private LinearLayoutManager layoutManager;
    private IntegralDetailAdapter adapter;

    /**
     * Page counter shared by both pull listeners and the error rollback. It starts at 1, so the
     * first load in init fetches the first page.
     */
    private int page = 1;
    private int pageSize = 30;

    public static void to(Context context) {
        context.startActivity(new Intent(context, IntegralDetailActivity.class));

    }

    /**
     * No presenter is created. Data is fetched directly in loadHistory.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The boolean argument selects the status bar style variant before the title colour is set
        // to black.
        StatusBarUtils.setStatusBarStyle(this, true);
        binding.titleBar.setTitleColor(getResources().getColor(R.color.black));
        init();
    }

    private void init() {
        // Tapping the title bar's right text opens a web page through WebActivity, then reports
        // the click to the analytics helper.
        binding.titleBar.getRightTextView().setOnClickListener(v -> {
            WebActivity.toActivity(IntegralDetailActivity.this, "https://www.app.example/others/pointsDetails/", 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        layoutManager = new LinearLayoutManager(IntegralDetailActivity.this);
        binding.followRecyclerview.getRecyclerView().setLayoutManager(layoutManager);
        // BOTH enables pull-down refresh and pull-up load-more, which fire the two callbacks
        // below.
        binding.followRecyclerview.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new IntegralDetailAdapter(IntegralDetailActivity.this);
        binding.followRecyclerview.getRecyclerView().setAdapter(adapter);

        binding.followRecyclerview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                binding.followRecyclerview.setRefreshing(true);
                page = 1;
                loadHistory(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The counter is advanced before the request. If the request fails, onError in
                // loadHistory undoes this increment.
                page++;
                loadHistory(page);
            }
        });

        // Initial load with page 1, which goes through the replace path in onNext.
        loadHistory(page);
    }

    /**
     * The final parameter shadows the field. Each callback uses the page this request was made
     * for, not whatever the field holds when the response arrives.
     */
    private void loadHistory(final int page) {
        new IntegralModel().getHistoryData(page, pageSize).subscribe(new SimpleDisposableObserver<HttpResponse<List<TaskHistory>>>(this) {
            @Override
            public void onNext(HttpResponse<List<TaskHistory>> listHttpResponse) {
                super.onNext(listHttpResponse);
                if (listHttpResponse == null) {
                    return;
                }
                // An empty or null result still falls through to the adapter. On page 1 it clears
                // the list; on later pages appendItems ignores null and appends nothing.
                if (listHttpResponse.getData() == null || listHttpResponse.getData().size() == 0){
                    showToast(R.string.integral_detail_no_more);
                }
                if (page == 1){
                    adapter.setItems(listHttpResponse.getData());
                } else {
                    adapter.appendItems(listHttpResponse.getData());
                }

            }
            @Override
            public void onComplete() {
                super.onComplete();
                // Stops the pull indicator after a successful stream. onError does the same,
                // because only one of these two terminal callbacks runs.
                binding.followRecyclerview.onRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.error(TAG,"getHistoryData onError = " + e.getMessage());
                // Rolls back only if the field still equals the failed page. Example: page 3 fails
                // while the field is 3, so the field becomes 2 and the next pull-up asks for 3
                // again. If a pull-down has meanwhile reset the field to 1, it is left alone. A
                // failed page 1 is never decremented.
                if (page > 1 && IntegralDetailActivity.this.page == page) {
                    IntegralDetailActivity.this.page = page - 1;
                }
                binding.followRecyclerview.onRefreshComplete();
            }
        });
    }
}

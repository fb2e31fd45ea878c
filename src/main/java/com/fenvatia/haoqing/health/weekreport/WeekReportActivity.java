/*
 * Shows the user's weekly health reports in a pull-to-refresh list, loading them page by page from
 * HealthRepository and opening a tapped report in a web view. onCreate binds the views and calls
 * init, which builds the adapter, connects pull-down (reload page 1) and pull-up (next page) to
 * loadReports, and starts the first load. pageIndex is shared by the refresh listener and the
 * request callbacks, which roll it back when a later page fails. A page-1 response gets an extra
 * placeholder row and may flag the newest report, using the last opened report's start date kept
 * in HealthPreferences. Pending requests are held in requestDisposables and disposed in onDestroy.
 */
package com.fenvatia.haoqing.health.weekreport;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

import observer.HttpObserver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.health.HealthPreferences;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.haoqing.health.bean.WeekReportBean;
import com.fenvatia.haoqing.health.databinding.ActivityHealthWeekReportBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;

import app.health2.WeekReportAdapter;

import app.registry.ServiceRegistry;

import app.routing.WebViewNavigator;

import app.util7.AppMarketLauncher;
import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Registered under this route path so the screen can be opened through the router as well as
 * through to().
 */
@Route(path = "/healthmodule/activity/report")
public class WeekReportActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityHealthWeekReportBinding> {

    public HealthRepository reportRepository;
    public WeekReportAdapter adapter;

    public PullToRefreshRecyclerView pullRefreshView;
    public CustomListNoDataLayout noDataLayout;
    public TextView upgradeTipView;
    /**
     * Page most recently requested, starting at 1; pull-down resets it to 1, pull-up increments it
     * before the request, and onError steps it back when a later page fails.
     */
    public int pageIndex = 1;
    public final int pageSize = 30;
    public boolean oldReportTipsEnabled;
    /**
     * Holds every in-flight request subscription so onDestroy can dispose them together.
     */
    private final CompositeDisposable requestDisposables = new CompositeDisposable();

    public static void to(Context context) {
        Intent intent = new Intent(context, WeekReportActivity.class);
        context.startActivity(intent);
    }


    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pullRefreshView = getBinding().recyclerView;
        noDataLayout = getBinding().llNodate;
        upgradeTipView = getBinding().includeLayout.tvWeekReportUpgradeTip;
        // Tapping the upgrade tip in the included header layout goes to toAppStore.
        upgradeTipView.setOnClickListener(this::toAppStore);
        StatusBarUtils.setFullScreenTransparent(this, true);
        oldReportTipsEnabled = ServiceRegistry.getInstance().getFenvatia().getBoolean("AC_oldweekreport_tips_enable");
        init();
    }


    private void init() {
        reportRepository = new HealthRepository();

        pullRefreshView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        adapter = new WeekReportAdapter();
        pullRefreshView.getRecyclerView().setAdapter(adapter);
        // BOTH enables the pull-down and pull-up gestures that drive the two callbacks below.
        pullRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
        pullRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                pullRefreshView.setRefreshing(true);
                pageIndex = 1;
                loadReports(pageIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Incremented before the request; if the request fails, onError restores it so the
                // next pull-up asks for the same page again.
                pageIndex++;
                loadReports(pageIndex);
            }
        });


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads through the activity's field because the listener's adapter parameter
                // shadows it; the result is null for an out-of-range position.
                WeekReportBean reportBean = WeekReportActivity.this.adapter.getItemOrNull(position);
                // Type 2 is the placeholder row added on page 1, and it has no report to open.
                if (reportBean == null || reportBean.getItemType() == 2) {
                    return;
                }
                int adapterType = adapter.getItemViewType(position);
                // Type 1 marks a report newer than the last one opened; storing its start date
                // means the next page-1 load no longer flags it.
                if (adapterType == 1) {
                    HealthPreferences.setWeekReportStartDate(reportBean.getStartDate());
                }
                // The report's start date is appended as the time query parameter of the summary
                // page.
                WebViewNavigator.openMainWithType(WeekReportActivity.this, "https://sq.appvendor.example/punchSummary/?time=" + reportBean.getStartDate(), 0);
            }
        });

        loadReports(pageIndex);
    }


    /**
     * Requests one page and either replaces the list (page 1) or appends to it; the callbacks
     * capture page, so they can compare it with the current pageIndex.
     */
    public final void loadReports(int page) {
        if (page == 1) {
            // Only the first page shows the blocking loading dialog; later pages rely on the
            // pull-to-refresh indicator.
            showLoadDialog(false);
        }
        reportRepository.getWeekReportList2(page, pageSize).subscribe(new HttpObserver<List<WeekReportBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                requestDisposables.add(d);
            }

            @Override
            public void onNext(List<WeekReportBean> weekReportBeans) {
                // An empty first page swaps the list for the no-data view; an empty later page
                // only shows a toast and leaves pageIndex unchanged.
                if (weekReportBeans == null || weekReportBeans.size() == 0) {
                    if (page == 1) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        pullRefreshView.setVisibility(View.GONE);
                    } else {
                        showToast(com.fenvatia.haoqing.base.view.R.string.no_moredata);
                    }
                } else {
                    if (page == 1) {
                        WeekReportBean firstReport = weekReportBeans.get(0);
                        int adPosition = 0;
                        // Example: if reports[0] has the stored start date, the placeholder goes
                        // first, giving [placeholder, A, B, ...]; otherwise A is flagged type 1
                        // and the placeholder follows it, giving [A, placeholder, B, ...].
                        if (firstReport.getStartDate() != HealthPreferences.getWeekReportStartDate()) {
                            firstReport.setItemType(1);
                            adPosition = 1;
                        }

                        WeekReportBean weekReportBeanAd = new WeekReportBean();
                        weekReportBeanAd.setItemType(2);
                        // The repository's list is changed in place, so it must be a mutable list.
                        weekReportBeans.add(adPosition, weekReportBeanAd);

                        // setList replaces all rows, which drops any pages loaded earlier.
                        adapter.setList(weekReportBeans);
                    } else {
                        adapter.addData(weekReportBeans);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                showToast(com.fenvatia.haoqing.base.view.R.string.network_connection_failed);
                // Rolls back only if no newer pull has changed pageIndex since this request, so a
                // pull-down that reset it to 1 is not undone.
                if (page > 1 && pageIndex == page) {
                    pageIndex--;
                }
                // Both terminal callbacks hide the dialog and stop the refresh indicator, so the
                // indicator does not keep spinning after success or failure.
                hideLoadDialog();
                pullRefreshView.onRefreshComplete();
            }

            @Override
            public void onComplete() {
                hideLoadDialog();
                pullRefreshView.onRefreshComplete();
            }
        });
    }


    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops late responses from reaching views of a destroyed
        // activity.
        requestDisposables.clear();
        super.onDestroy();
    }


    @SensorsDataInstrumented
    public void toAppStore(View v) {
        // When the helper refuses the touch for this view id, the click is still tracked but the
        // app market is not opened.
        if (!TouchAreaHelper.tryAcquireDefault(com.fenvatia.scale.R.id.tv_week_report_upgrade_tip)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        AppMarketLauncher.openAppMarket(WeekReportActivity.this);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

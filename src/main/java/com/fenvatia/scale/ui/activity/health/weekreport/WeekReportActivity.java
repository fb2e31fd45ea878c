/*
 * Shows the user's weekly health reports in a paged, pull-to-refresh list, and opens each report
 * as a web page when it is tapped. init sets a WeekReportController as the list adapter and loads
 * page 1. loadWeekReports fetches one page of 30 from HealthModel. A first page replaces the
 * controller's data, and a later page is appended to the controller's stored list. The pageIndex
 * field is shared by the refresh callbacks and the request callbacks, which roll it back when a
 * later page fails. Subscriptions are collected so onDestroy can dispose any that are still
 * running.
 */
package com.fenvatia.scale.ui.activity.health.weekreport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.ui.activity.health.DrinkClockSettings;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.activity.health.bean.WeekReportBean;
import com.fenvatia.scale.ui.activity.main.appscore.AppScoreHelper;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.registry.ServiceRegistry;

public class WeekReportActivity extends BaseMVPActivity implements WeekReportController.OnWeekReportItemClickListener {

    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.ll_nodate)
    CustomListNoDataLayout mNoDataLayout;

    WeekReportController controller;
    private HealthModel repository;
    /**
     * 1-based number of the last page requested; pulling down advances it and pulling up resets it
     * to 1.
     */
    private int pageIndex = 1;
    private final int pageSize = 30;
    private boolean oldReportTipsEnabled;
    private final CompositeDisposable requestDisposables = new CompositeDisposable();
    @BindView(R.id.tv_week_report_upgrade_tip)
    TextView mTvWeekReportUpgrade;

    /**
     * Dereferences the bound views, so onCreate calls it only after super.onCreate; it creates the
     * model and controller and issues the first load.
     */
    private void init() {
        repository = new HealthModel();
        controller = new WeekReportController();
        refreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));

        controller.setOnClickListener(this);
        refreshRecyclerView.getRecyclerView().setAdapter(controller.getAdapter());
        // BOTH enables the pull gesture at both ends of the list.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pulling down fetches the next page: from page 2 the field becomes 3 and page 3
                // is requested, and onError undoes the increment if that request fails.
                pageIndex++;
                loadWeekReports(pageIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pulling up restarts from page 1, which replaces the list rather than appending
                // to it.
                refreshRecyclerView.setRefreshing(true);
                pageIndex = 1;
                loadWeekReports(pageIndex);
            }
        });
        loadWeekReports(pageIndex);
    }

    /**
     * The parameter shadows the field and is captured by the observer, so each callback knows
     * which page its own request asked for, even if the field has moved since.
     */
    private void loadWeekReports(final int pageIndex) {
        // Only the first page shows the blocking load dialog; later pages rely on the
        // pull-to-refresh indicator.
        if (pageIndex == 1) {
            showLoadDialog(false);
        }
        repository.getWeekReports(pageIndex, pageSize).subscribe(new Observer<List<WeekReportBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracked so onDestroy can dispose this request.
                requestDisposables.add(d);
            }

            @Override
            public void onNext(List<WeekReportBean> weekReportBeans) {
                // An empty first page means there are no reports, so the list is swapped for the
                // no-data view; an empty later page only shows a toast and leaves the list as it
                // is.
                if (weekReportBeans == null || weekReportBeans.size() == 0) {
                    if (pageIndex == 1) {
                        mNoDataLayout.setVisibility(View.VISIBLE);
                        refreshRecyclerView.setVisibility(View.GONE);
                    } else {
                        showToast(R.string.hotgroup_no_newest_cards);
                    }
                } else {
                    if (weekReportBeans != null) {
                        if (pageIndex == 1) {
                            // The head item is shown only when the newest report is not the current week's
                            controller.setShowHead(weekReportBeans.get(0).getStartDate() != DrinkClockSettings.getCurrentWeekStartDate());
                            // The controller keeps its own copy, so later pages can be appended to
                            // it without changing the list the model emitted.
                            controller.setWeekReportItems(new ArrayList<>(weekReportBeans));
                            controller.setData(weekReportBeans, true);
                        } else {
                            // Appends in place to the controller's stored list and rebuilds the
                            // models from the whole list, so pages stay in request order only if
                            // they arrive in that order.
                            List<WeekReportBean> items = controller.getWeekReportItems();
                            items.addAll(weekReportBeans);
                            controller.setData(items, false);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                showToast(R.string.lsq_network_connection_failed);
                // Rolls back only a failed later page whose number still matches the field. If the
                // field is 3 and page 3 fails, it becomes 2 and the next pull-down retries page 3.
                // A stale failure after a reset to 1 leaves the field alone.
                if (pageIndex > 1 && WeekReportActivity.this.pageIndex == pageIndex) {
                    WeekReportActivity.this.pageIndex--;
                }
                // The dialog and the refresh indicator are ended on error as well as on
                // completion.
                hideLoadDialog();
                refreshRecyclerView.onRefreshComplete();
            }

            @Override
            public void onComplete() {
                hideLoadDialog();
                refreshRecyclerView.onRefreshComplete();
            }
        });
    }

    public static void to(Context context) {
        context.startActivity(new Intent(context, WeekReportActivity.class));
    }

    @Override
    public void onDestroy() {
        // Disposing pending requests stops their callbacks from touching views after the activity
        // is destroyed.
        requestDisposables.clear();
        super.onDestroy();
    }

    @Override
    public void onClick(boolean isHead, int startDate) {
        if (isHead) {
            DrinkClockSettings.saveSelectedDate(startDate);
        }
        // The week's start date is passed as the time query parameter of the summary page URL.
        DensityUtil2.openWebView(this, "https://sq.scaleapp.example/punchSummary/?time=" + startDate, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightStatusBar(this, true);
        oldReportTipsEnabled = ServiceRegistry.getInstance().getPreferences().getBoolean("AC_oldweekreport_tips_enable");
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_week_report;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; the activity loads its data through HealthModel itself.
        return null;
    }

    @OnClick(R.id.tv_week_report_upgrade_tip)
    public void toAppStore() {
        // Ignores a repeated tap on the upgrade tip that ClickUtils reports as too fast.
        if (ClickUtils.isFastDoubleClick(R.id.tv_week_report_upgrade_tip)) {
            return;
        }
        AppScoreHelper.show(this);
    }
}

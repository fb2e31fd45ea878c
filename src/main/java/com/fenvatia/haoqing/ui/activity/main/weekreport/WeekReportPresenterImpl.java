/*
 * Drives the weekly report list screen. It pages through the server list 20 rows at a time, using
 * pageNum and total to decide whether another page exists, and pushes rows and loading state to
 * the view. Deleting a report resets the paging and reloads from page one. Opening a report routes
 * new-type reports to a web page and old-type reports to a detail fetch followed by
 * WeekReportActivity. checkHealthReport separately shows a button when the health module has any
 * weekly reports.
 */
package com.fenvatia.haoqing.ui.activity.main.weekreport;

import observer.HttpObserver;

import androidx.annotation.NonNull;

import app.routing.WebViewNavigator;
import app.util7.UserInfoUtil;

import com.fenvatia.biz.config.EnumIntegralTaskV2;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.health.bean.WeekReportBean;
import com.fenvatia.haoqing.logic.bean.WeekReportItemBean;
import com.fenvatia.haoqing.logic.bean.WeekReportListBean;
import com.fenvatia.haoqing.logic.bean.WeekReportServiceData;
import com.fenvatia.haoqing.logic.bean.WeekReportType;
import com.fenvatia.lib.application.BaseApplication;

import core.di.IntegralTaskListener;
import core.di.ServiceLocatorKt;

import java.util.List;

import io.reactivex.disposables.Disposable;

import app.health.ReportEntryPoint;
import dagger.hilt.android.EntryPointAccessors;

public class WeekReportPresenterImpl implements WeekReportContract.WeekReportPresenter {
    public final WeekReportContract.WeekReportView view;
    public final WeekReportModel model;

    public final int pageSize = 20;
    /**
     * pageNum is the next 1-based page to request, and total is the row count from the last
     * successful response. A total of 0 is treated as "not yet known".
     */
    public int pageNum = 1;
    public int total = 0;

    public WeekReportPresenterImpl(WeekReportContract.WeekReportView view) {
        this.model = new WeekReportModel();
        this.view = view;
    }

    @Override
    public void loadMore() {
        // Requests only while rows may remain. For example, after two successful pages with total
        // 35, pageNum is 3 and (3-1)*20=40 is not below 35, so refreshComplete is called instead.
        // A total of 0 lets the first request through.
        if (view != null && (((pageNum - 1) * pageSize < total) || (total == 0))) {
            model.getWeekReportList3(pageNum, pageSize)
                    .subscribe(new HttpObserver<HttpResponse<WeekReportListBean>>() {
                        @Override
                        public void onError(Throwable e) {
                            view.showErrorToast();
                            view.showLoading(false);
                            // pageNum is left unchanged, so the next loadMore retries the same
                            // page.
                            view.addItemList(null);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onNext(HttpResponse<WeekReportListBean> t) {
                            view.showLoading(false);
                            if (t.checkIsAskSuccess(false)) {
                                view.addItemList(t.getData().getRows());
                                // The page advances and total is refreshed only on success, which
                                // keeps the guard above in step with what the view actually holds.
                                pageNum++;
                                total = t.getData().getTotal();
                            } else {
                                view.addItemList(null);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            view.showLoading(true);
                        }
                    });
        } else {
            if (view != null) {
                view.refreshComplete();
            }
        }
    }

    @Override
    public void deleteItem(@NonNull WeekReportItemBean bean) {
        if (view == null) {
            return;
        }
        model.deleteWeekReport(bean.getYear(), bean.getWeek(), bean.getType())
                .subscribe(new HttpObserver<HttpResponse<WeekReportListBean>>(){
                    @Override
                    public void onError(Throwable e) {
                        view.showLoading(false);
                        view.showErrorToast();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(HttpResponse<WeekReportListBean> t) {
                        view.showLoading(false);
                        // Success here is judged by the result code being 0 rather than by
                        // checkIsAskSuccess.
                        if (t.getResult().getCode() == 0) {
                            // Paging is reset before loadMore so its guard passes through the
                            // total == 0 case. The null call lets the view clear its rows before
                            // page one arrives.
                            pageNum = 1;
                            total = 0;
                            view.addItemList(null);
                            loadMore();
                        } else {
                            view.showErrorToast();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading(true);
                    }
                });
    }

    @Override
    public void checkHealthReport() {
        if (view == null) {
            return;
        }

        // Asks the Hilt-provided report use case for the first 20 health weekly reports. Errors
        // are ignored, and the button is shown only when at least one report comes back.
        EntryPointAccessors.fromApplication(BaseApplication.mContext, ReportEntryPoint.class).getReportUseCase()
                .getWeekReportList(1, 20)
                .subscribe(new HttpObserver<List<WeekReportBean>>(){
                    @Override
                    public void onNext(List<WeekReportBean> weekReportListBean) {
                        if (weekReportListBean == null || weekReportListBean.size() == 0) {
                            return;
                        }

                        view.showHealthWeekReportBtn();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Builds the detail page address from the user's weight unit value plus the report's year and
     * week as query parameters.
     */
    public final String buildReportUrl(int year, int week) {
        return "https://reports.example/health-weekly/details/?unit="
                + UserInfoUtil.getInstance().getWeightUnit().getVal() + "&year=" + year + "&week=" + week;
    }

    @Override
    public void openItem(@NonNull WeekReportItemBean reportBean) {
        if (view != null) {
            // The integral task dialog is shown before routing, whatever the report type.
            ServiceLocatorKt.resolveInstance(IntegralTaskListener.Companion).showTaskDialog(BaseApplication.mContext, EnumIntegralTaskV2.TASK_UNLOCK_VIEW_WEEK_REPORT, true);
            // New-type reports open the web page directly. Old-type reports need a detail fetch
            // first, and any other type only gets the task dialog.
            if (reportBean.getType() == WeekReportType.NEW.getType()) {
                WebViewNavigator.openMainWithType(view.getContext(), buildReportUrl(reportBean.getYear(), reportBean.getWeek()), 22);
            } else if (reportBean.getType() == WeekReportType.OLD.getType()) {
                model.getWeekReportDetail(reportBean.getYear(), reportBean.getWeek()).subscribe(new HttpObserver<HttpResponse<WeekReportServiceData.ItemsBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.showLoading(false);
                        view.showErrorToast();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(HttpResponse<WeekReportServiceData.ItemsBean> t) {
                        view.showLoading(false);
                        // An unsuccessful detail response just hides loading; no error toast is
                        // shown and nothing is opened.
                        if (t.checkIsAskSuccess(false)) {
                            WeekReportActivity.goActivity(view.getContext(), t.getData().toTable());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading(true);
                    }
                });
            }
        }
    }
}

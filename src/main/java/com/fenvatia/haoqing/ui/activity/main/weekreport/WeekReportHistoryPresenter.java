/*
 * Presents the user's week report history and reacts to taps and deletions in it. loadHistory
 * pages through the report list, handing each page of rows to the view. It uses currentPage and
 * total, which delete resets before it reloads from page 1. refreshHistory only checks whether any
 * health week reports exist, to decide whether the view shows a button for them. openDetail
 * records a points task, then either opens a web page or fetches the report and starts
 * WeekReportActivity, depending on the item's type.
 */
package com.fenvatia.haoqing.ui.activity.main.weekreport;

import androidx.annotation.NonNull;

import com.fenvatia.biz.config.EnumIntegralTaskV2;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.health.bean.WeekReportBean;
import com.fenvatia.haoqing.health.export.http.HealthApi;
import com.fenvatia.haoqing.health.export.http.HealthApiExtKt;
import com.fenvatia.haoqing.integral.export.IntegralExports;
import com.fenvatia.haoqing.integral.export.IntegralReportExtKt;
import com.fenvatia.haoqing.logic.bean.WeekReportItemBean;
import com.fenvatia.haoqing.logic.bean.WeekReportListBean;
import com.fenvatia.haoqing.logic.bean.WeekReportServiceData;
import com.fenvatia.haoqing.logic.bean.WeekReportType;
import com.fenvatia.haoqing.webview.export.aroute.WebRouter;
import com.fenvatia.lib.application.BaseApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class WeekReportHistoryPresenter implements WeekReportHistoryContract.Presenter {

    private final WeekReportHistoryContract.WeekReportView view;

    /**
     * One repository instance serves paging, old-style detail lookups and deletion.
     */
    private final YouzanRecommendApi weekReportRepository = new YouzanRecommendApi();

    /**
     * Rows requested per page, for both the history list and the single page fetched by
     * refreshHistory.
     */
    private final int pageSize = 20;
    /**
     * Next page to request, starting at 1; it advances only after a successful page.
     */
    private int currentPage = 1;
    /**
     * Row count reported by the server; 0 means no page has arrived yet, so paging cannot be
     * judged finished.
     */
    private int total = 0;

    public WeekReportHistoryPresenter(WeekReportHistoryContract.WeekReportView view) {
        this.view = view;
    }

    @Override
    public void loadHistory() {
        // Stops once every page is fetched: with total 45, after three pages currentPage is 4 and
        // 3*20=60 >= 45, so the view is only told refreshing is complete. At total 0 it always
        // fetches, and with no view it does nothing.
        if (view == null || (currentPage - 1) * pageSize >= total && total != 0) {
            if (view != null) {
                view.refreshComplete();
            }
            return;
        }

        weekReportRepository.getReportList(currentPage, pageSize).subscribe(new Observer<HttpResponse<WeekReportListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading(true);
            }

            @Override
            public void onNext(HttpResponse<WeekReportListBean> response) {
                view.showLoading(false);
                // On an unsuccessful response the page is not advanced, so a later call retries
                // the same page.
                if (response.checkIsAskSuccess(false)) {
                    view.addItemList(response.getData().getRows());
                    currentPage++;
                    total = response.getData().getTotal();
                } else {
                    // Both failure paths still pass null to addItemList, so the view hears about
                    // every request, not only the successful ones.
                    view.addItemList(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showErrorToast();
                view.showLoading(false);
                view.addItemList(null);
            }

            @Override
            public void onComplete() {

            }

        });
    }

    @Override
    public void refreshHistory() {
        if (view == null) {
            return;
        }

        // Fetches the first page of health week reports only to learn whether any exist; errors
        // are ignored and the button stays hidden.
        HealthApiExtKt.healthApi(HealthApi.instance)
                .getWeekReportList(1, pageSize).subscribe(new Observer<List<WeekReportBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<WeekReportBean> response) {
                if (response != null && response.size() != 0) { // 有智能周报
                    view.showHealthWeekReportBtn();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void openDetail(@NonNull WeekReportItemBean bean) {
        if (view == null) {
            return;
        }

        // The points task is completed before the type check, so it is recorded for every item
        // opened while a view is attached, whatever its type.
        IntegralReportExtKt.integralReport(IntegralExports.instance)
                .completeTask(BaseApplication.mContext, EnumIntegralTaskV2.TASK_UNLOCK_VIEW_WEEK_REPORT, true);
        // NEW items open a web page built from year and week; OLD items fetch their data first;
        // items of any other type open nothing.
        if (bean.getType() == WeekReportType.NEW.getType()) {
            WebRouter.openWeb(view.getContext(), buildDetailsUrl(bean.getYear(), bean.getWeek()), 22);
        } else if (bean.getType() == WeekReportType.OLD.getType()) {
            weekReportRepository.getReportDetail(bean.getYear(), bean.getWeek()).subscribe(new Observer<HttpResponse<WeekReportServiceData.ItemsBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    view.showLoading(true);
                }

                @Override
                public void onNext(HttpResponse<WeekReportServiceData.ItemsBean> response) {
                    view.showLoading(false);
                    if (response.checkIsAskSuccess(false)) {
                        // The fetched data is converted with toTable before it goes to the
                        // activity; a failed response closes the spinner and shows nothing.
                        WeekReportActivity.goActivity(view.getContext(), response.getData().toTable());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    view.showLoading(false);
                    view.showErrorToast();
                }

                @Override
                public void onComplete() {

                }
            });
        }

    }

    /**
     * Builds the details page address from the user's current unit and the report's year and week,
     * so it changes with the unit setting.
     */
    private String buildDetailsUrl(int year, int week) {
        return "https://reports.example/health-weekly/details/?unit=" + UserManager.getInstance().getUnit().getVal()
                + "&year=" + year + "&week=" + week;
    }

    @Override
    public void delete(@NonNull WeekReportItemBean bean) {
        if (view == null) {
            return;
        }

        weekReportRepository.delete(bean.getYear(), bean.getWeek(), bean.getType()).subscribe(new Observer<HttpResponse<WeekReportListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading(true);
            }

            @Override
            public void onNext(HttpResponse<WeekReportListBean> response) {
                view.showLoading(false);

                // Success is judged by result code 0 here, not by checkIsAskSuccess as in the
                // other calls.
                if (response.getResult().getCode() == 0) {
                    // Resetting the paging state makes the following loadHistory start again from
                    // page 1 with the limit check skipped.
                    currentPage = 1;
                    total = 0;
                    // The list is handed null before the reload refills it from the first page.
                    view.addItemList(null);
                    loadHistory();
                } else {
                    view.showErrorToast();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showLoading(false);
                view.showErrorToast();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

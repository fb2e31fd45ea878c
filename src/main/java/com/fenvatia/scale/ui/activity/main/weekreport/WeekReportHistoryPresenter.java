/*
 * Drives the week-report history screen through BleConnector.View2. It loads history pages from a
 * WeekReportLoader, opens a chosen report, and checks whether any health week reports exist.
 * Paging state is shared between loadReportList and loadNextPage: a successful loadReportList
 * resets it and loads the first page, and each successful page advances page and stores the
 * server's total. A report opens by type: new reports open a web page built from unit, year and
 * week, and old ones are fetched and shown in WeekReportActivity. Most calls show the view's
 * loading indicator while they run.
 */
package com.fenvatia.scale.ui.activity.main.weekreport;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.logic.bean.WeekReportItemBean;
import com.fenvatia.scale.logic.bean.WeekReportListBean;
import com.fenvatia.haoqing.logic.bean.WeekReportServiceData;
import com.fenvatia.scale.logic.bean.WeekReportType;
import com.fenvatia.haoqing.ui.activity.WebActivity;
import com.fenvatia.haoqing.health.bean.WeekReportBean;
import com.fenvatia.haoqing.health.HealthModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class WeekReportHistoryPresenter implements BleConnector.Presenter {

    private final WeekReportLoader model;

    private final BleConnector.View2 view;

    /**
     * Twenty items per page; page is 1-based and a total of 0 means the count is not known yet.
     */
    private final int pageSize = 20;
    private int page = 1;
    private int total = 0;

    public WeekReportHistoryPresenter(BleConnector.View2 view) {
        this.model = new WeekReportLoader();
        this.view = view;
    }

    @Override
    public void loadReportList(@NonNull WeekReportItemBean startItem) {
        if (view == null) {
            return;
        }

        // The loadWeekReport result is only checked for a result code of 0 before the history list
        // is reloaded from page 1; its data is not read.
        model.loadWeekReport(startItem.getYear(), startItem.getWeek(), startItem.getType()).subscribe(new Observer<HttpResponse<WeekReportListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading(true);
            }

            @Override
            public void onNext(HttpResponse<WeekReportListBean> weekReportListBeanHttpResponse) {
                view.showLoading(false);
                if (weekReportListBeanHttpResponse.getResult().getCode() == 0) {
                    // Start over from the first page
                    page = 1;
                    total = 0;
                    // Passes null to the view before the first page is requested again.
                    view.addItemList(null);
                    loadNextPage();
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

    @Override
    public void loadNextPage() {
        // Load only while more items remain or the total is not known yet
        if (view == null || (((page - 1) * pageSize < total || total == 0) == false)) {
            if (view != null) {
                // Tells the view the refresh is done when nothing more is loaded.
                view.refreshComplete();
            }
            return;
        }

        model.loadHistoryPage(page, pageSize).subscribe(new Observer<HttpResponse<WeekReportListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading(true);
            }

            @Override
            public void onNext(HttpResponse<WeekReportListBean> weekReportListBeanHttpResponse) {
                view.showLoading(false);
                if (weekReportListBeanHttpResponse.checkIsAskSuccess(false)) {
                    view.addItemList(weekReportListBeanHttpResponse.getData().getRows());
                    // page advances only on success, so a failed page is requested again with the
                    // same number on the next call.
                    page++;
                    total = weekReportListBeanHttpResponse.getData().getTotal();
                } else {
                    // Passes null to the view when the response does not report success.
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
    public void openReport(@NonNull WeekReportItemBean item) {
        if (view == null) {
            return;
        }
        if (item.getType() == WeekReportType.NEW.getType()) {
            // New-type reports open in WebActivity with the URL built below; 22 is passed through
            // as given.
            WebActivity.toActivity(view.getContext(), buildReportUrl(item.getYear(), item.getWeek()), 22);
        } else if (item.getType() == WeekReportType.OLD.getType()) {
            model.loadOldReport(item.getYear(), item.getWeek()).subscribe(new Observer<HttpResponse<WeekReportServiceData.ItemsBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    view.showLoading(true);
                }

                @Override
                public void onNext(HttpResponse<WeekReportServiceData.ItemsBean> weekReportServiceDataHttpResponse) {
                    view.showLoading(false);
                    // On an unsuccessful response only the loading indicator is cleared; no screen
                    // is opened.
                    if (weekReportServiceDataHttpResponse.checkIsAskSuccess(false)) {
                        WeekReportActivity.goActivity(view.getContext(), weekReportServiceDataHttpResponse.getData().toTable());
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

    private String buildReportUrl(int year, int week) {
        // The query carries the user's unit value followed by year and week, e.g. week 5 appends
        // "&week=5".
        StringBuilder sb = new StringBuilder("https://health.example/health-weekly/details/?");
        sb.append("unit=").append(UserManager.getInstance().getUnit().getVal());
        sb.append("&year=").append(year);
        sb.append("&week=").append(week);

        return sb.toString();
    }

    @Override
    public void checkHealthWeekReport() {
        if (view == null) {
            return;
        }

        // Requests the first page of 20 health week reports; any non-empty result shows the health
        // report button, and errors are ignored.
        new HealthModel().getWeekReportList(1, 20).subscribe(new Observer<List<WeekReportBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<WeekReportBean> weekReportBeans) {
                if (weekReportBeans == null || weekReportBeans.size() == 0) {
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
        });
    }
}

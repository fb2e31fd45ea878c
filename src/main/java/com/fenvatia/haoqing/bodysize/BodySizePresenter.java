/*
 * Connects the body-size screen to BodySizeRepository: each view action starts one repository
 * request, and its callback pushes the result back through the view. Most requests use
 * SimpleErrorToastDisposableObserver built from the view's context, and selectTab uses a plain
 * HttpObserver instead. Positions and types from the view are zero-based and get +1 before they
 * reach the repository, while saveSizeSetting uses the raw position. After a record is added or
 * deleted, the view's sync control is enabled, and for positions 1 and 2 a
 * CalendarModels.Placeholder event is posted on EventBus. showSelectedDate loads a date range and
 * hands the data to buildCurveView, which packs it into a curve for the view.
 */
package com.fenvatia.haoqing.bodysize;

import observer.HttpObserver;

import com.fenvatia.biz.config.EnumIntegralTaskV2;
import com.fenvatia.haoqing.bodysize.bean.BodySizeBean;
import com.fenvatia.haoqing.bodysize.bean.BodySizeListBean;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.Date;
import java.util.List;

import analytics2.SensorsTracker;
import app.calendar2.CalendarModels;
import app.date.DateUtils2;
import bodysize.data.BodySizeRepository;
import core.di.IntegralTaskListener;
import core.di.ServiceLocatorKt;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class BodySizePresenter implements BodySizeContract.BodySizeMainView {
    /**
     * Receives every UI update; also supplies the Context for observers, toasts and resources, so
     * it must stay valid while requests are in flight.
     */
    public final BodySizeContract.BodySizeDataView view;
    /**
     * Null until init() runs, and every request method below dereferences it, so init() must be
     * called before any of them.
     */
    public BodySizeRepository api;

    public BodySizePresenter(BodySizeContract.BodySizeDataView view) {
        this.view = view;
    }

    @Override
    public void init() {
        api = new BodySizeRepository();
    }

    @Override
    public void refreshRecordList() {
        // Asks whether a waist-hip sync is pending; only a result code of 0 counts as success, and
        // then the Integer data becomes the page index as-is.
        api.checkSyncWaistHipRatio2().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<Integer>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<Integer> response) {
                if (response.getResult() != null && response.getResult().getCode() == 0) {
                    view.setPageIndex(response.getData());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void selectTab(int pos) {
        // Loads history for type pos+1, passing the fixed arguments 1 and 3; a null list is
        // ignored and the view keeps what it shows.
        api.getBodySizeHistory(pos + 1, 1, 3).subscribe(new HttpObserver<List<BodySizeBean>>() {
            @Override
            public void onNext(List<BodySizeBean> bodySizeBeans) {
                if (bodySizeBeans != null) {
                    view.showBodySizeList(bodySizeBeans);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {
                // Every error shows the same network-failure toast, whatever its cause.
                view.showToast(view.getContext().getString(R.string.lsq_network_connection_failed));
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });
    }

    @Override
    public void addBodySize(int pos, int showType, float value) {
        // Success here is only a non-null result; unlike refreshRecordList and updateBodySize, the
        // result code is not checked.
        api.addBodySizeRecord(pos + 1, showType, value).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<String>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<String> o) {
                if (o != null && o.getResult() != null) {
                    // Shows the integral-task dialog for the body-record unlock task, using the
                    // listener resolved through the service locator.
                    ServiceLocatorKt.resolveInstance(IntegralTaskListener.Companion).showTaskDialog(view.getContext(), EnumIntegralTaskV2.TASK_UNLOCK_BODY_RECORD, true);
                    view.setSyncEnabled(true);
                    // Only positions 1 and 2 (repository types 2 and 3) also post the calendar
                    // event; every successful add posts PlainEventT.
                    if (pos == 1 || pos == 2)
                        EventBus.getDefault().post(new CalendarModels.Placeholder());
                    EventBus.getDefault().post(new WebViewEventBusIds.PlainEventT());
                    // Passes the zero-based pos, not pos+1, so the analytics label comes from the
                    // same index the view used.
                    saveSizeSetting(pos, value);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

        });
    }

    /**
     * Does nothing, so requests already subscribed are not disposed here and may still call the
     * view.
     */
    @Override
    public void clear() {
    }

    @Override
    public void updateValueAt(int pos, float value) {
        // Saves a target value for type pos+1; on success the sync control is disabled, the
        // opposite of what addBodySize does.
        api.addBodySizeTarget2(pos + 1, value).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<String>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<String> o) {
                if (o != null && o.getResult() != null) {
                    view.setSyncEnabled(false);
                    EventBus.getDefault().post(new WebViewEventBusIds.PlainEventT());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public final void saveSizeSetting(int position, float value) {
        // position indexes the body_size array directly, so it must be below the array length or
        // an ArrayIndexOutOfBoundsException is thrown.
        String[] sizeArr = view.getContext().getResources().getStringArray(com.fenvatia.haoqing.biz.common.R.array.body_size);
        // The value is sent as text, for example 72.5f becomes "72.5".
        SensorsTracker.getInstance().trackRecordBodyRound(sizeArr[position], value + "");
    }

    @Override
    public void refreshData() {
        // Runs the waist-hip sync; on success the view returns to page 0 and sync stays enabled.
        api.syncWaistHipRatio2().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<String>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<String> response) {
                super.onNext(response);
                if (response != null && response.getResult() != null) {
                    view.setPageIndex(0);
                    view.setSyncEnabled(true);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void showSelectedDate(int type, int startDate, int endDate) {
        // The loading state is cleared in onNext and in onError; a response with null data still
        // clears it but leaves the curve unchanged.
        view.showLoading(true);
        api.getBodySizeList2(type + 1, startDate, endDate).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<BodySizeListBean>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<BodySizeListBean> httpResponse) {
                super.onNext(httpResponse);
                if (httpResponse != null && httpResponse.getData() != null) {
                    buildCurveView(httpResponse.getData());
                    view.setCurveGoal(httpResponse.getData().getTargetSize());
                    view.setSelectedTab(httpResponse.getData().getFirstDate());
                    List<BodySizeBean> list = httpResponse.getData().getBodyCircums();
                    // Needs at least two records; the shown change is the first size minus the
                    // last, for example 80.0 and 77.5 give 2.5.
                    if (list != null && list.size() >= 2) {
                        BodySizeBean startData = list.get(0);
                        BodySizeBean endData = list.get(list.size() - 1);
                        view.showGoalValue(true, startData.getSize() - endData.getSize());
                    } else {
                        // With zero or one record, the change is hidden and 0 is passed.
                        view.showGoalValue(false, 0);
                    }
                }
                view.showLoading(false);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showLoading(false);
            }
        });
    }

    @Override
    public void showEmptyState() {
        // Cancels the waist-hip sync; on success only the page index is reset to 0, and the sync
        // control is left as it is.
        api.cancelSyncWaistHipRatio2().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<String>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<String> response) {
                super.onNext(response);
                if (response != null && response.getResult() != null) {
                    view.setPageIndex(0);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Converts a range response into curve data for the view; an empty range still produces a
     * placeholder curve, so the view is always given a result.
     */
    public final void buildCurveView(BodySizeListBean item) {
        BodySizeCurveLineView.CurveData.CurveDataBuilder curveDataBuilder = new BodySizeCurveLineView.CurveData.CurveDataBuilder();
        curveDataBuilder.unit(view.getContext().getResources().getString(R.string.report_no_data));
        // Type 6 is the only type that skips the "cm" font-size setting.
        if (view.getCurrentType() != 6) {
            curveDataBuilder.fontSize("cm");
        }
        // A target is drawn only when it is positive; 0 or less leaves the builder's defaults for
        // title and goal.
        if (item.getTargetSize() > 0) {
            curveDataBuilder.title(item.getTargetSize() + "");
            curveDataBuilder.goal(item.getTargetSize());
        }

        // A null or empty list yields a placeholder curve and returns early, so no arrays are
        // built.
        if (item.getBodyCircums() == null || item.getBodyCircums().size() == 0) {
            curveDataBuilder.placeholder(true);
            view.setCurveListener(curveDataBuilder.build());
            return;
        }
        curveDataBuilder.placeholder(false);

        List<BodySizeBean> historyList = item.getBodyCircums();

        // indices of the largest and the smallest value
        int[] extremes = new int[2];
        // max starts at 0 and min at 99999, so a real size replaces them on the first comparison
        // unless it is negative or at least 99999.
        float max = 0f;
        float min = 99999f;
        float[] unit = new float[historyList.size()];
        String[] values = new String[historyList.size()];
        int[] clickIndex = new int[historyList.size()];
        String[] subLabels = new String[historyList.size()];
        for (int j = 0; j < historyList.size(); j++) {
            BodySizeBean bodyCircum = historyList.get(j);
            // Because of <= the maximum takes the last of equal values, while > keeps the first
            // equal minimum; sizes [70, 72, 72, 68] give a max index of 2 and a min index of 3.
            if (max <= bodyCircum.getSize()) {
                extremes[0] = j;
                max = bodyCircum.getSize();
            }
            if (min > bodyCircum.getSize()) {
                extremes[1] = j;
                min = bodyCircum.getSize();
            }
            unit[j] = bodyCircum.getSize();
            values[j] = bodyCircum.getSize() + "";
            // Dates are stored in seconds; the 1000L multiply is done in long so the millisecond
            // value cannot overflow int.
            clickIndex[j] = DateUtils2.toSeconds(new Date(bodyCircum.getDate() * 1000L));
            // Dates in the current year use the month-number format, and older ones include the
            // year.
            subLabels[j] = DateUtils2.parseDateByFormatter(new Date(bodyCircum.getDate() * 1000L), DateUtils2.isSameYear(bodyCircum.getDate(), DateUtils2.toSeconds(new Date())) ? EnumDateFormatter.DATE_MONTH_NUM : EnumDateFormatter.DATE_YEAR_MONTH_DAY);
        }

        curveDataBuilder.positionIndices(extremes);
        curveDataBuilder.values(unit);
        curveDataBuilder.valueLabels(values);
        curveDataBuilder.clickIndices(clickIndex);
        curveDataBuilder.subLabels(subLabels);
        // One record gives a single axis label; otherwise only the first and last dates are
        // labelled, and the dates in between get none.
        if (historyList.size() == 1) {
            curveDataBuilder.axisLabels(new String[]{DateUtils2.parseDateByFormatter(new Date(historyList.get(0).getDate() * 1000L), EnumDateFormatter.DATE_MONTH_NUM_1)});
        } else {
            curveDataBuilder.axisLabels(new String[]{DateUtils2.parseDateByFormatter(new Date(historyList.get(0).getDate() * 1000L), EnumDateFormatter.DATE_MONTH_NUM_1)
                    , DateUtils2.parseDateByFormatter(new Date(historyList.get(historyList.size() - 1).getDate() * 1000L), EnumDateFormatter.DATE_MONTH_NUM_1)});
        }
        view.setCurveListener(curveDataBuilder.build());
    }

    @Override
    public void updateBodySize(int type, BodySizeBean item) {
        // Despite the method name, this deletes the record with the given date for type+1; success
        // requires result code 0.
        api.deleteBodySize(type + 1, item.getDate()).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<String>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<String> o) {
                if (o != null && o.getResult() != null && o.getResult().getCode() == 0) {
                    view.showToast(view.getContext().getResources().getString(com.fenvatia.haoqing.base.view.R.string.delete_success));
                    view.setSyncEnabled(true);
                    // Mirrors addBodySize: only types 1 and 2 post the calendar event, and no
                    // PlainEventT is posted after a delete.
                    if (type == 1 || type == 2)
                        EventBus.getDefault().post(new CalendarModels.Placeholder());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


}

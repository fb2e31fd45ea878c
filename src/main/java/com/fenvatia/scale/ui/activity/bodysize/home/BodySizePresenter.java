/*
 * Connects a body-measurement screen to BodySizeApi, turning user actions into API requests and
 * API responses into view callbacks. init() must run first, because every request goes through the
 * model field it creates. Each request subscribes to an observable and reacts in onNext: it checks
 * the response, updates the view (chart, counts, loading state, refresh) and, for some measurement
 * indices, posts EventBus events for other screens. buildCurveChart turns a list response into
 * arrays for BodySizeCurveLineView and passes the finished ValueHolder to the view.
 */
package com.fenvatia.scale.ui.activity.bodysize.home;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.bodysize.BodySizeApi;
import com.fenvatia.scale.ui.activity.bodysize.bean.BodySizeBean;
import com.fenvatia.scale.ui.activity.bodysize.bean.BodySizeListBean;
import com.fenvatia.scale.ui.integral.EnumIntegralTask;
import com.fenvatia.haoqing.integral.IntegralTaskHelper;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.EventMessages;

public class BodySizePresenter implements BodySizeContract.BodySizeContractPresenter {

    private final BodySizeContract.BodySizeContractView view;
    /**
     * Null until init() runs, so calling any load, add, update or delete method earlier throws a
     * NullPointerException.
     */
    private BodySizeApi model;

    public BodySizePresenter(BodySizeContract.BodySizeContractView view) {
        this.view = view;
    }

    /**
     * Uses size, the zero-based client index, directly as the array index, so it must lie within
     * R.array.body_size. The value is sent as text, so 72.5f becomes "72.5".
     */
    private void saveBodySizeToSensor(int size, float value) {
        String[] arr = MainApplication.mContext.getResources().getStringArray(R.array.body_size);
        SensorsTracker.getInstance().trackBodySize(arr[size], "" + value);
    }

    /**
     * Builds the curve chart data from the given records and hands it to the view.
     */
    private void buildCurveChart(BodySizeListBean bean) {
        BodySizeCurveLineView.ValueHolder.Builder valueBuilder = new BodySizeCurveLineView.ValueHolder.Builder();

        valueBuilder.setNoDataText(view.getContext().getResources().getString(R.string.report_no_data));

        // Only body type 6 gets no "cm" unit. Every other type is labelled in centimetres.
        if (view.getBodyType() != 6) {
            valueBuilder.setUnit("cm");
        }
        // A target of zero or less adds no target text or line to the chart.
        if (bean.getTargetSize() > 0) {
            valueBuilder.setTargetText("" + bean.getTargetSize());
            valueBuilder.setTargetValue(bean.getTargetSize());
        }


        // A null or empty list marks the chart empty and leaves the value, date and axis arrays
        // unset.
        if (bean.getBodyCircums() == null || bean.getBodyCircums().size() == 0) {
            valueBuilder.setEmpty(true);
        } else {
            valueBuilder.setEmpty(false);

            List<BodySizeBean> bodyCircums = bean.getBodyCircums();

            // Slot 0 holds the index of the largest size and slot 1 the index of the smallest. The
            // max test uses <= and the min test uses >, so ties pick the last maximum and the
            // first minimum. For example, sizes [70, 72, 72, 69] give max index 2 and min index 3.
            int[] min_max_index = new int[2];
            float max = 0;
            // The starting bounds are 0 and 99999. An entry becomes the minimum only if it is
            // below 99999; otherwise slot 1 stays at index 0.
            float min = 99999;

            float[] values = new float[bodyCircums.size()];
            String[] unitValues = new String[bodyCircums.size()];
            int[] dateValues = new int[bodyCircums.size()];
            String[] unitDateValues = new String[bodyCircums.size()];

            for (int i = 0; i < bodyCircums.size(); i++) {
                BodySizeBean listValue = bodyCircums.get(i);
                if (max <= listValue.getSize()) {
                    min_max_index[0] = i;
                    max = listValue.getSize();
                }
                if (min > listValue.getSize()) {
                    min_max_index[1] = i;
                    min = listValue.getSize();
                }

                values[i] = listValue.getSize();
                unitValues[i] = "" + listValue.getSize();

                // record dates are in seconds
                dateValues[i] = DateUtils2.toDateNum(new Date(listValue.getDate() * 1000L));
                // The 1000L literal makes the seconds-to-milliseconds product a long, so it cannot
                // overflow int.
                Date date = new Date(listValue.getDate() * 1000L);
                // Records in the current year use the month-day format, and older ones use the
                // full year-month-day format.
                unitDateValues[i] = DateUtils2.format(date, DateUtils2.isSameYear(listValue.getDate(), DateUtils2.toDateNum(new Date())) ? EnumDateFormatter.DATE_MONTH_NUM : EnumDateFormatter.DATE_YEAR_MONTH_DAY);
            }

            valueBuilder.setMinMaxIndex(min_max_index);

            valueBuilder.setValues(values);
            valueBuilder.setValueTexts(unitValues);

            valueBuilder.setDates(dateValues);
            valueBuilder.setDateTexts(unitDateValues);


            // A single record gets one axis label. Otherwise two labels come from the first and
            // last list entries, in list order.
            if (bodyCircums.size() == 1) {
                valueBuilder.setAxisLabels(new String[]{DateUtils2.format(new Date(bodyCircums.get(0).getDate() * 1000L), EnumDateFormatter.DATE_MONTH_NUM_1),});
            } else {
                valueBuilder.setAxisLabels(new String[]{DateUtils2.format(new Date(bodyCircums.get(0).getDate() * 1000L), EnumDateFormatter.DATE_MONTH_NUM_1),
                        DateUtils2.format(new Date(bodyCircums.get(bodyCircums.size() - 1).getDate() * 1000L), EnumDateFormatter.DATE_MONTH_NUM_1),});
            }
        }
        // Runs for both empty and filled data, so the view always gets a chart after a successful
        // response.
        view.showCurveChart(valueBuilder.build());

    }

    @Override
    public void loadRecordCount() {
        // The count reaches the view only when the result exists and its code is 0. Other codes
        // are dropped silently, and errors go to the superclass.
        model.getRecordCount().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<Integer>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<Integer> integerHttpResponse) {
                if (integerHttpResponse.getResult() != null
                        && integerHttpResponse.getResult().getCode() == 0) {
                    view.updateRecordCount(integerHttpResponse.getData());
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
    public void loadBodySizePage(int size) {
        // Every API call receives size + 1. In saveBodySizeToSensor, size is used unshifted as the
        // array index. Errors are shown as a toast.
        model.getBodySizePage(size + 1, 1, 3).subscribe(new Observer<List<BodySizeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<BodySizeBean> sizeBeans) {
                if (sizeBeans != null) {
                    view.showBodySizePage(sizeBeans);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showToast(view.getContext().getResources().getString(R.string.lsq_network_connection_failed));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void updateBodySize(int size, float sizeValue) {
        // Success means only a non-null result, and the code is not checked. The view refreshes
        // with false, and HabitPunchedEvent is posted for every index, unlike add and delete.
        model.updateBodySize(size + 1, sizeValue).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<String>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<String> stringHttpResponse) {
                if (stringHttpResponse != null && stringHttpResponse.getResult() != null) {
                    view.refreshData(false);
                    EventBus.getDefault().post(new EventMessages.HabitPunchedEvent());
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
    public void loadBodySizeData(int size, int type, int count) {
        // The loading state is turned off in onNext and onError but not in onComplete. onNext
        // turns it off even when the response data is null.
        view.showLoading(true);
        model.getBodySizeList(size + 1, type, count).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<BodySizeListBean>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<BodySizeListBean> bodySizeListBeanHttpResponse) {
                super.onNext(bodySizeListBeanHttpResponse);
                if (bodySizeListBeanHttpResponse != null
                        && bodySizeListBeanHttpResponse.getData() != null) {
                    buildCurveChart(bodySizeListBeanHttpResponse.getData());
                    view.showTargetSize(bodySizeListBeanHttpResponse.getData().getTargetSize());
                    view.showFirstDate(bodySizeListBeanHttpResponse.getData().getFirstDate());
                    List<BodySizeBean> bodyCircums = bodySizeListBeanHttpResponse.getData().getBodyCircums();

                    // A size change needs at least two records. It is the first entry minus the
                    // last, so first 80 and last 77 give 3.0, and a later increase gives a
                    // negative value.
                    if (bodyCircums == null || bodyCircums.size() < 2) {
                        view.showSizeChange(false, 0.0f);
                    } else {
                        BodySizeBean firstBodySize = bodyCircums.get(0);
                        BodySizeBean lastBodySize = bodyCircums.get(bodyCircums.size() - 1);
                        view.showSizeChange(true, firstBodySize.getSize() - lastBodySize.getSize());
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
    public void resetBodySizeRecords() {
        // On success the displayed count is set to 0 before a full refresh with true.
        model.resetRecords().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<String>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<String> stringHttpResponse) {
                super.onNext(stringHttpResponse);
                if (stringHttpResponse != null && stringHttpResponse.getResult() != null) {
                    view.updateRecordCount(0);
                    view.refreshData(true);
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
    public void deleteBodySize(int size, BodySizeBean bean) {
        // The record is identified by its date. Only result code 0 counts as success, and any
        // other code leaves the view unchanged. There is no onComplete override here, so the
        // superclass handles it.
        model.deleteBodySize(size + 1, bean.getDate()).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<String>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<String> stringHttpResponse) {
                if (stringHttpResponse != null && stringHttpResponse.getResult() != null && stringHttpResponse.getResult().getCode() == 0) {
                    view.showToast(view.getContext().getResources().getString(R.string.delete_success));
                    view.refreshData(true);
                    // Only client indices 1 and 2 notify other screens through BodySizeDataEvent
                    // after a deletion.
                    if (size == 1 || size == 2) {
                        EventBus.getDefault().post(new EventMessages.BodySizeDataEvent());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void addBodySize(int size, int date, float value) {
        // The date is passed to the API as given. On success, a non-null result without a code
        // check, the integral task is completed and the view refreshed.
        model.addBodySize(size + 1, date, value).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<String>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<String> httpResponse) {
                if (httpResponse != null && httpResponse.getResult() != null) {
                    IntegralTaskHelper.completeTask(view.getContext(), EnumIntegralTask.TASK_UNLOCK_BODY_RECORD);
                    view.refreshData(true);
                    // For indices 1 and 2, both the data event and the habit event are posted.
                    // Other indices post neither.
                    if (size == 1 || size == 2) {
                        EventBus.getDefault().post(new EventMessages.BodySizeDataEvent());
                        EventBus.getDefault().post(new EventMessages.HabitPunchedEvent());
                    }

                    // Runs for every index, after the refresh and events, using the unshifted
                    // size.
                    saveBodySizeToSensor(size, value);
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
    public void init() {
        // Creates the API object that all requests use, so it must be called before any other
        // presenter method.
        model = new BodySizeApi();
    }

    @Override
    public void clear() {

    }

    @Override
    public void clearBodySizeCount() {
        // Unlike resetBodySizeRecords, success only sets the displayed count to 0 and does not
        // call refreshData.
        model.clearRecordCount().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<String>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<String> stringHttpResponse) {
                super.onNext(stringHttpResponse);

                if (stringHttpResponse != null && stringHttpResponse.getResult() != null) {
                    view.updateRecordCount(0);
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
}

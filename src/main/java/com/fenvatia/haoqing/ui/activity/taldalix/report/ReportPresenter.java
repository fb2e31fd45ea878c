/*
 * Drives the training report screen: for each report type (1 to 6) it fetches the report through
 * TaldalixDataRecorder, caches the matching list in dataCache under that type, and redraws the
 * chart and summary text from the cache. View callbacks either reuse the cached list or, when the
 * type is not cached yet, call onPeriodChanged to fetch it, and the fetch then calls analyzeData
 * itself. analyzeData turns the view's date index into a date-number window and an entry cap, then
 * hands them to one of six show methods. Each show method sorts the cached list, keeps the tail
 * entries inside the window, and pushes bar beans and totals to the view. All state lives in
 * dataCache, which is filled only in onNext.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.report;

import logging.Logger;

import android.content.Context;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixReportBarBean;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixReportBean;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixDataRecorder;
import com.fenvatia.utils.common.DateUtils;

import toast.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportPresenter implements ReportContract.Presenter {

    private static final String LOG_TAG = "DradeFenPresenter + wenny";
    private final ReportContract.ReportView view;
    private final TaldalixDataRecorder reportApi;
    private final Context context;
    /**
     * Keyed by report type: 1 max grip values, 2 counts, 3 power training types, 4 speed training,
     * 5 finger training types, 6 wrist training. Values are raw Objects, so the list put in onNext
     * for a key must match the cast in the show method that reads that key.
     */
    private final Map<Integer, Object> dataCache;

    public ReportPresenter(ReportContract.ReportView mainView) {
        view = mainView;
        reportApi = new TaldalixDataRecorder();
        // The view must already supply a Context when the presenter is built; it is used by the
        // observer and for the toast string.
        context = view.getContext();
        dataCache = new HashMap<>();
    }

    private void showFingerTrainData(int number, int period, int dateIndex, int subType) {
        List<TaldalixReportBean.FingerTrainingTypesBean> fingerTrainList = (List<TaldalixReportBean.FingerTrainingTypesBean>) dataCache.get(5);
        List<TaldalixReportBean.FingerTrainingTypesBean.ListBean> chartList = new ArrayList<>();
        int totalCount = 0;
        // Picks the first group whose type equals subType. If none matches, chartList stays the
        // empty list and an empty chart is drawn; if the matching group has a null list, the null
        // check below gives the same empty result.
        for (int i = 0; i < fingerTrainList.size(); i++) {
            if (fingerTrainList.get(i).getType() == subType) {
                chartList = fingerTrainList.get(i).getList();
                break;
            }
        }

        List<TaldalixReportBarBean> barbeanList = new ArrayList<>();
        if (chartList != null) {
            // Sorts the cached list in place by the bean's own ordering, so later calls also see
            // the sorted order.
            Collections.sort(chartList);
            // Starts at the last number entries after sorting: with number 7 and 10 entries, i
            // runs 3 to 9; with 5 entries, number exceeds the size and i starts at 0. Here
            // dateIndex carries today's date number from analyzeData, so the check keeps entries
            // after period up to today.
            for (int i = (number > chartList.size() ? 0 : chartList.size() - number); i < chartList.size(); i++) {
                TaldalixReportBean.FingerTrainingTypesBean.ListBean pwb = chartList.get(i);
                if (pwb.getDateNum() <= dateIndex && pwb.getDateNum() > period) {
                    totalCount += pwb.getCount();
                    barbeanList.add(pwb.toReportBarBean());
                }
            }
        }
        view.refreshChart(barbeanList);
        // The text gets the number of bars drawn and the summed count of those bars.
        view.showFingerTrainText(barbeanList.size(), totalCount);
    }

    private void showPowerTrainData(int number, int period, int dateIndex, int subType) {
        // Same flow as the finger data, over the power training groups under key 3, selected by
        // subType.
        List<TaldalixReportBean.PowerTrainingTypesBean> maxPower = (List<TaldalixReportBean.PowerTrainingTypesBean>) dataCache.get(3);
        List<TaldalixReportBean.PowerTrainingTypesBean.ListBeanX> chartList = new ArrayList<>();
        int totalCount = 0;
        for (int i = 0; i < maxPower.size(); i++) {
            if (maxPower.get(i).getType() == subType) {
                chartList = maxPower.get(i).getList();
                break;
            }
        }

        List<TaldalixReportBarBean> barbeanList = new ArrayList<>();
        if (chartList != null) {
            Collections.sort(chartList);
            for (int i = (number > chartList.size() ? 0 : chartList.size() - number); i < chartList.size(); i++) {
                TaldalixReportBean.PowerTrainingTypesBean.ListBeanX pwb = chartList.get(i);
                if (pwb.getDateNum() <= dateIndex && pwb.getDateNum() > period) {
                    totalCount += pwb.getCount();
                    barbeanList.add(pwb.toReportBarBean());
                }
            }
        }
        view.refreshChart(barbeanList);
        view.showPowerTrainText(barbeanList.size(), totalCount);
    }

    private void showSpeedTrainData(int number, int period, int dateIndex) {
        //用户最大上限次数
        List<TaldalixReportBean.SpeedTrainingListBean> maxCount = (List<TaldalixReportBean.SpeedTrainingListBean>) dataCache.get(4);
        // This list has no subType filter and is sorted directly; the cast assumes key 4 holds the
        // speed list.
        Collections.sort(maxCount);
        List<TaldalixReportBarBean> barbeanList = new ArrayList<>();
        int maxGroupcount = 0;
        int groupcount = 0;
        for (int i = (number > maxCount.size() ? 0 : maxCount.size() - number); i < maxCount.size(); i++) {
            TaldalixReportBean.SpeedTrainingListBean pwb = maxCount.get(i);
            if (pwb.getDateNum() <= dateIndex && pwb.getDateNum() > period) {
                // The peak is taken over the entries shown only.
                maxGroupcount = maxGroupcount < pwb.getMaxCount() ? pwb.getMaxCount() : maxGroupcount;
                groupcount += pwb.getGroupCount();
                barbeanList.add(pwb.toReportBarBean());
            }
        }
        view.refreshChart(barbeanList);
        // Shows the peak maxCount and the summed groupCount of the entries drawn.
        view.showSpeedTrainText(maxGroupcount, groupcount);
    }

    private void showTotalCountData(int number, int period, int dateIndex) {
        List<TaldalixReportBean.CountListBean> totalCount = (List<TaldalixReportBean.CountListBean>) dataCache.get(2);
        Collections.sort(totalCount);
        List<TaldalixReportBarBean> barbeanList = new ArrayList<>();
        int count = 0;
        // If number is 0, from an unrecognised date index, the start equals the size and no
        // entries pass, though the chart is still refreshed with an empty list.
        for (int i = (number > totalCount.size() ? 0 : totalCount.size() - number); i < totalCount.size(); i++) {
            TaldalixReportBean.CountListBean pwb = totalCount.get(i);
            if (pwb.getDateNum() <= dateIndex && pwb.getDateNum() > period) {
                count += pwb.getCount();
                barbeanList.add(pwb.toReportBarBean());
            }
        }
        view.refreshChart(barbeanList);
        view.showTotalCountText(count);
    }
    private void showWristTrainData(int number, int period, int dateIndex) {
        List<TaldalixReportBean.WristTrainingListBean> wristTrain = (List<TaldalixReportBean.WristTrainingListBean>) dataCache.get(6);
        Collections.sort(wristTrain);
        List<TaldalixReportBarBean> barbeanList = new ArrayList<>();
        int count = 0;
        for (int i = (number > wristTrain.size() ? 0 : wristTrain.size() - number); i < wristTrain.size(); i++) {
            TaldalixReportBean.WristTrainingListBean pwb = wristTrain.get(i);
            if (pwb.getDateNum() <= dateIndex && pwb.getDateNum() > period) {
                count += pwb.getCount();
                barbeanList.add(pwb.toReportBarBean());
            }
        }
        view.refreshChart(barbeanList);
        // The text gets the number of bars drawn and the summed count, as in the finger data.
        view.showWristTrainText(barbeanList.size(), count);
    }

    //根据日期获取时间范围
    private void analyzeData(int type, int dateIndex, int subType) {
        int period = 0;
        int number = 0;
        // Today's date number; every show method receives it as its dateIndex argument and uses it
        // as the inclusive upper bound.
        int dateNum = DateUtils.getDateNum(new Date());
        if (dateIndex == 0) {
            number = 7;
            period = 7;
            // period first holds the day count 7, then is replaced by the date number of the
            // moment seven days back: minusDays works on the seconds from toSeconds, and the
            // result is scaled by 1000 into the milliseconds Date expects. Entries must be
            // strictly later than this date number.
            period = DateUtils.getDateNum(new Date(DateUtils.minusDays(period, DateUtils.toSeconds(System.currentTimeMillis())) * 1000L));
        } else if (dateIndex == 1) {
            number = 30;
            period = 30;
            // Same as the 7-day case with 30 days, which also caps the entries at the last 30.
            period = DateUtils.getDateNum(new Date(DateUtils.minusDays(period, DateUtils.toSeconds(System.currentTimeMillis())) * 1000L));
        } else if (dateIndex == 2) {
            // All data: period 0 lets any positive date number pass and number sets no cap. Any
            // other dateIndex leaves number at 0, so nothing is shown.
            period = 0;
            number = Integer.MAX_VALUE;
        }
        Logger.debug(LOG_TAG, "analysisData  endDataNum = " + period);
        Logger.debug(LOG_TAG, "analysisData  days = " + number);

        // A type is drawn only when its cached value is non-null; otherwise the chart is left as
        // it was. Types outside 1 to 6 do nothing.
        if (type == 1 && dataCache.get(type) != null) {
            showMaxPowerData(number, period, dateNum);
        } else if (type == 2 && dataCache.get(type) != null) {
            showTotalCountData(number, period, dateNum);
        } else if (type == 3 && dataCache.get(type) != null) {
            showPowerTrainData(number, period, dateNum, subType);
        } else if (type == 4 && dataCache.get(type) != null) {
            showSpeedTrainData(number, period, dateNum);
        } else if (type == 5 && dataCache.get(type) != null) {
            showFingerTrainData(number, period, dateNum, subType);
        } else if(type == 6 && dataCache.get(type) != null){
            showWristTrainData(number, period, dateNum);
        }

    }

    @Override
    public void onDateIndexChanged(int type) {
        // The argument is a report type. A present key, even one holding null, skips the fetch;
        // otherwise onPeriodChanged fetches and then draws.
        if (dataCache.containsKey(type)) {
            analyzeData(type, view.getDateIndex(), view.getSubType());
        } else {
            onPeriodChanged(type);
        }
    }

    @Override
    public void onTypeChanged(int dateIndex) {
        // The argument is used as the date index while the type comes from the view; no fetch
        // happens here, so an uncached type draws nothing.
        analyzeData(view.getType(), dateIndex, view.getSubType());
    }

    @Override
    public void onSubTypeChanged(int subType) {

        // Only the sub type changes, so cached data for the view's current type is redrawn without
        // a fetch.
        if (dataCache.containsKey(view.getType())) {
            analyzeData(view.getType(), view.getDateIndex(), subType);
        } else {
            onPeriodChanged(view.getType());
        }
    }

    private void showMaxPowerData(int number, int period, int dateIndex) {
        //用户最大力量
        List<TaldalixReportBean.MaxGripValueListBean> maxPower = (List<TaldalixReportBean.MaxGripValueListBean>) dataCache.get(1);
        // Key 1 holds the max grip list; the result is a float peak rather than a sum.
        Collections.sort(maxPower);
        List<TaldalixReportBarBean> barbeanList = new ArrayList<>();
        float maxGrip = 0f;
        for (int i = (number > maxPower.size() ? 0 : maxPower.size() - number); i < maxPower.size(); i++) {
            TaldalixReportBean.MaxGripValueListBean pwb = maxPower.get(i);
            if (pwb.getDateNum() <= dateIndex && pwb.getDateNum() > period) {
                // Like the speed peak, this maximum only counts entries inside the date range;
                // it stays 0 if none pass.
                maxGrip = maxGrip >= pwb.getMaxGripValue() ? maxGrip : pwb.getMaxGripValue();
                barbeanList.add(pwb.toReportBarBean());
            }
        }
        view.refreshChart(barbeanList);
        view.showMaxPowerText(maxGrip);
    }

    @Override
    public void onPeriodChanged(int type) {
        Logger.debug(LOG_TAG, "getReportList  type = " + type);
        // Each call starts a new fetch and subscription; its result replaces any cached list for
        // this type.
        reportApi.getReportList(type)
                .subscribe(new SimpleDisposableObserver<HttpResponse<TaldalixReportBean>>(context) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Loading is shown before the request; onError or onComplete hide it.
                        view.showLoading();
                    }

                    @Override
                    public void onNext(HttpResponse<TaldalixReportBean> httpResponse) {
                        super.onNext(httpResponse);
                        // A missing response, result or data leaves the cache and chart untouched;
                        // the loader is still hidden by onComplete or onError.
                        if (httpResponse == null || httpResponse.getResult() == null || httpResponse.getData() == null) {
                            return;
                        }
                        Logger.debug(LOG_TAG, "getReportList  httpResponse = " + httpResponse);
                        TaldalixReportBean data = httpResponse.getData();
                        // Only the list matching the requested type is cached, so one response
                        // fills one key. If the getter returns null the key is still added, and
                        // later onDateIndexChanged or onSubTypeChanged calls will not refetch it.
                        if (type == 1) {
                            dataCache.put(type, data.getMaxGripValueList());
                        }
                        if (type == 2) {
                            dataCache.put(type, data.getCountList());
                        }
                        if (type == 3) {
                            dataCache.put(type, data.getPowerTrainingTypes());
                        }
                        if (type == 4) {
                            dataCache.put(type, data.getSpeedTrainingList());
                        }
                        if (type == 5) {
                            dataCache.put(type, data.getFingerTrainingTypes());
                        }
                        if(type == 6){
                            dataCache.put(type, data.getWristTrainingList());
                        }
                        // Draws with the view's date index and sub type as read when the response
                        // arrives, not when the fetch started.
                        analyzeData(type, view.getDateIndex(),view.getSubType());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hindLoading();
                        // Every failure shows the same network message string.
                        ToastHelper.ToastUtil.showToast(context.getResources().getString(R.string.not_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.hindLoading();
                    }
                });
    }

}

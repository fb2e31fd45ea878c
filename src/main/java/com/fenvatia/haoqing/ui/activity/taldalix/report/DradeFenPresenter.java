/*
 * Presenter for the per-type report screen. A tab, date-range or sub-type change from the view
 * either redraws from the in-memory cache or calls loadReportList, which fetches the report,
 * stores the list for that type and then calls analyzeData. analyzeData turns the view's date
 * index into a day count and a lower date bound, then dispatches to one analyze method per type.
 * Each analyze method sorts its cached list, walks a tail window, filters by date, and pushes bars
 * plus summary figures to the view. Nothing in this class removes cache entries, so later
 * selections of a fetched type make no network call.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.report;

import android.content.Context;

import app.date.DateUtils2;
import app.logging.FileLogger;

import com.fenvatia.haoqing.base.common.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixModel;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixReportBarBean;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixReportBean;

import toast.AppToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DradeFenPresenter implements ReportContract.ReportTabListener {
    public static final String TAG = "DradeFenPresenter + robin";
    public final ReportContract.ReportView view;
    /**
     * Keys are report types 1–6. Each value is the raw list from TaldalixReportBean and is cast back
     * in the matching analyze method, so a key must always hold that type's list.
     */
    public final Map<Integer, Object> cache;
    public final TaldalixModel repository;
    public final Context context;


    /**
     * The model and context are taken once here; the context comes from the view, so the view must
     * be able to supply it before the presenter is built.
     */
    public DradeFenPresenter(ReportContract.ReportView view) {
        this.view = view;
        this.repository = new TaldalixModel();
        this.context = view.getContext();

        this.cache = new HashMap<>();
    }

    @Override
    public void onTypeSelected(int type) {
        // A type already in the cache is redrawn at once with the view's current date index and
        // sub-type; otherwise the fetch path redraws when data arrives. A stored null list still
        // counts as present, so that type is not fetched again and analyzeData draws nothing for
        // it.
        if (cache.containsKey(type)) {
            analyzeData(type, view.getDateIndex(), view.getSubType());
        } else {
            loadReportList(type);
        }
    }

    @Override
    public void onDateIndexSelected(int dateIndex) {
        // There is no cache check here: analyzeData skips a type with no cached list, so picking a
        // range before the first fetch finishes leaves the chart unchanged.
        analyzeData(view.getType(), dateIndex, view.getSubType());
    }

    @Override
    public void onSubTypeSelected(int subType) {
        // Same rule as onTypeSelected, keyed on the type the view currently shows; sub-types live
        // inside that type's cached list, so one fetch serves every sub-type.
        if (cache.containsKey(view.getType())) {
            analyzeData(view.getType(), view.getDateIndex(), subType);
        } else {
            loadReportList(view.getType());
        }
    }

    @Override
    public void loadReportList(int type) {
        FileLogger.debug(TAG, "getReportList " + " type = " + type);
        // onStart shows the loading indicator, and both onComplete and onError hide it; an error
        // also shows the no-network toast.
        repository.fetchReport(type).subscribe(new SimpleDisposableObserver<HttpResponse<TaldalixReportBean>>(context) {
            @Override
            public void onNext(HttpResponse<TaldalixReportBean> httpResponse) {
                super.onNext(httpResponse);
                // A response missing its result or its data is ignored without touching the cache,
                // so the type stays unfetched and the next selection tries again.
                if (httpResponse != null && httpResponse.getResult() != null && httpResponse.getData() != null) {
                    FileLogger.debug(TAG, "getReportList " + " httpResponse = " + httpResponse);
                    TaldalixReportBean reportBean = httpResponse.getData();

                    // Only types 1–6 are stored; any other type leaves the cache unchanged, and
                    // analyzeData then does nothing.
                    if (type == 1) {
                        cache.put(type, reportBean.getMaxGripValueList());
                    }
                    if (type == 2) {
                        cache.put(type, reportBean.getCountList());
                    }
                    if (type == 3) {
                        cache.put(type, reportBean.getPowerTrainingTypes());
                    }
                    if (type == 4) {
                        cache.put(type, reportBean.getSpeedTrainingList());
                    }
                    if (type == 5) {
                        cache.put(type, reportBean.getFingerTrainingTypes());
                    }
                    if (type == 6) {
                        cache.put(type, reportBean.getWristTrainingList());
                    }
                    // The date index and sub-type are read from the view when the response
                    // arrives, so a selection made while the request was in flight is applied to
                    // the fresh data.
                    analyzeData(type, view.getDateIndex(), view.getSubType());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hindLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hindLoading();
                AppToast.INSTANCE.makeShortToast(context.getResources().getString(R.string.not_network));
            }

            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }
        });

    }

    /**
     * 分析数据
     *
     * @param type      报告类型
     * @param dateIndex 日期类型
     */
    public final void analyzeData(int type, int dateIndex, int subType) {
        // Dates are compared as ints from DateUtils2.getDateNum; an entry is kept when endDataNum
        // < dateNum <= currentDataNum.
        int currentDataNum = DateUtils2.getDateNum(new Date());
        int dayNumber = 0;
        int endDataNum = 0;
        if (dateIndex == 0) {  //一周
            dayNumber = 7; // 日期段
            // The lower bound is the startOfDaySeconds value for now, moved back dayNumber days
            // and multiplied by 1000 for Date. If getDateNum advances one step per calendar day,
            // the strict greater-than test keeps today and the six days before it.
            endDataNum = DateUtils2.getDateNum(new Date(1000L * DateUtils2.subtractDaysFromSeconds(dayNumber,
                    DateUtils2.startOfDaySeconds(System.currentTimeMillis()))));

        } else if (dateIndex == 1) { //一个月
            dayNumber = 30; // 日期段
            endDataNum = DateUtils2.getDateNum(new Date(1000L * DateUtils2.subtractDaysFromSeconds(dayNumber,
                    DateUtils2.startOfDaySeconds(System.currentTimeMillis()))));
        } else if (dateIndex == 2) { //全部
            // For "all", dayNumber of Integer.MAX_VALUE makes every analyze loop start at index 0,
            // and a bound of 0 admits every positive date number. Any other index leaves both
            // values at 0, so the loops start at the list end and the view gets an empty chart
            // with zero totals.
            dayNumber = Integer.MAX_VALUE;
            endDataNum = 0;
        }

        FileLogger.debug(TAG, "analysisData " + " endDataNum = " + endDataNum);
        FileLogger.debug(TAG, "analysisData " + " days = " + dayNumber);
        // Each branch checks the type and a non-null cached list, so the casts in the analyze
        // methods never receive null.
        if (type == 1 && cache.get(type) != null) {
            analyzeMaxGrip(dayNumber, endDataNum, currentDataNum);
        } else if (type == 2 && cache.get(type) != null) {
            analyzeCount(dayNumber, endDataNum, currentDataNum);
        } else if (type == 3 && cache.get(type) != null) {
            analyzePowerTraining(dayNumber, endDataNum, currentDataNum, subType);
        } else if (type == 4 && cache.get(type) != null) {
            analyzeSpeedTraining(dayNumber, endDataNum, currentDataNum);
        } else if (type == 5 && cache.get(type) != null) {
            analyzeFingerTraining(dayNumber, endDataNum, currentDataNum, subType);

        } else if (type == 6 && cache.get(type) != null) {
            analyzeWristTraining(dayNumber, endDataNum, currentDataNum);

        }
    }

    /**
     * 最大握力目标，数据分析
     *
     * @param days           天数
     * @param endDataNum     开始时间
     * @param currentDataNum 当前日期
     */
    public final void analyzeMaxGrip(int days, int endDataNum, int currentDataNum) {
        // The cast relies on key 1 holding the max-grip list. Collections.sort then reorders that
        // cached list in place by the bean's own ordering, so it is already sorted on later calls.
        List<TaldalixReportBean.MaxGripValueListBean> maxGripList = (List<TaldalixReportBean.MaxGripValueListBean>) cache.get(1);
        List<TaldalixReportBarBean> barList = new ArrayList<>();
        Collections.sort(maxGripList);
        float maxValue = 0;
        // This is the tail window. With 10 entries and days = 7, the loop starts at index 3; with
        // days >= size, it starts at 0. The date test then drops out-of-range entries, so there
        // can be fewer than days bars.
        for (int i = (days > maxGripList.size() ? 0 : maxGripList.size() - days); i < maxGripList.size(); i++) {
            TaldalixReportBean.MaxGripValueListBean maxGripValueListBean = maxGripList.get(i);
            if (maxGripValueListBean.getDateNum() <= currentDataNum && maxGripValueListBean.getDateNum() > endDataNum) {
                // maxValue starts at 0, so an empty range reports 0.
                maxValue = maxValue >= maxGripValueListBean.getMaxGripValue() ? maxValue : maxGripValueListBean.getMaxGripValue();
                barList.add(maxGripValueListBean.toReportBarBean());
            }
        }
        view.refreshChart(barList);
        view.showMaxPowerText(maxValue);
    }

    /**
     * 总计次数,数据分析
     *
     * @param days           天数
     * @param endDataNum     开始时间
     * @param currentDataNum 当前日期
     */
    public final void analyzeCount(int days, int endDataNum, int currentDataNum) {
        List<TaldalixReportBean.CountListBean> countList = (List<TaldalixReportBean.CountListBean>) cache.get(2);
        List<TaldalixReportBarBean> barList = new ArrayList<>();
        Collections.sort(countList);
        int totalCountNum = 0;
        for (int i = (days > countList.size() ? 0 : countList.size() - days); i < countList.size(); i++) {
            TaldalixReportBean.CountListBean countListBean = countList.get(i);
            if (countListBean.getDateNum() <= currentDataNum && countListBean.getDateNum() > endDataNum) {
                // The count sums every in-range entry; for example, counts 3, 5 and 2 give 10 next
                // to three bars.
                totalCountNum += countListBean.getCount();
                barList.add(countListBean.toReportBarBean());
            }
        }
        view.refreshChart(barList);
        view.showTotalCountText(totalCountNum);
    }

    /**
     * 动力训练，数据分析
     *
     * @param days           天数
     * @param endDataNum     开始时间
     * @param currentDataNum 当前日期
     */
    public final void analyzePowerTraining(int days, int endDataNum, int currentDataNum, int subType) {
        List<TaldalixReportBean.PowerTrainingTypesBean> powrTrainTypes = (List<TaldalixReportBean.PowerTrainingTypesBean>) cache.get(3);
        List<TaldalixReportBean.PowerTrainingTypesBean.ListBeanX> powrTrainList = new ArrayList<>();
        // This takes the first sub-list whose type equals subType. With no match, the empty list
        // set above stays, giving an empty chart and zero totals. A matching entry whose list is
        // null is skipped by the check below.
        for (int i = 0; i < powrTrainTypes.size(); i++) {
            if (powrTrainTypes.get(i).getType() == subType) {
                powrTrainList = powrTrainTypes.get(i).getList();
                break;
            }
        }
        List<TaldalixReportBarBean> barList = new ArrayList<>();
        int totalCountNum = 0;
        if (powrTrainList != null) {
            Collections.sort(powrTrainList);
            for (int i = (days > powrTrainList.size() ? 0 : powrTrainList.size() - days); i < powrTrainList.size(); i++) {
                TaldalixReportBean.PowerTrainingTypesBean.ListBeanX powerTrainingListBean = powrTrainList.get(i);
                if (powerTrainingListBean.getDateNum() <= currentDataNum && powerTrainingListBean.getDateNum() > endDataNum) {
                    totalCountNum += powerTrainingListBean.getCount();
                    barList.add(powerTrainingListBean.toReportBarBean());
                }
            }
        }

        view.refreshChart(barList);
        // The view gets the number of bars, which is the number of in-range entries, and their
        // summed counts.
        view.showPowerTrainText(barList.size(), totalCountNum);
    }

    /**
     * 速度训练，数据分析
     *
     * @param days           天数
     * @param endDataNum     开始时间
     * @param currentDataNum 当前日期
     */
    public final void analyzeSpeedTraining(int days, int endDataNum, int currentDataNum) {
        List<TaldalixReportBean.SpeedTrainingListBean> speedTrainingList = (List<TaldalixReportBean.SpeedTrainingListBean>) cache.get(4);
        List<TaldalixReportBarBean> barList = new ArrayList<>();
        Collections.sort(speedTrainingList);
        int groupNum = 0;
        int maxSpeedNum = 0;

        for (int i = (days > speedTrainingList.size() ? 0 : speedTrainingList.size() - days); i < speedTrainingList.size(); i++) {
            TaldalixReportBean.SpeedTrainingListBean speedTrainingListBean = speedTrainingList.get(i);

            if (speedTrainingListBean.getDateNum() <= currentDataNum && speedTrainingListBean.getDateNum() > endDataNum) {
                // The speed summary pairs the largest single max count with the sum of group
                // counts, both taken over in-range entries only.
                maxSpeedNum = maxSpeedNum >= speedTrainingListBean.getMaxCount() ? maxSpeedNum : speedTrainingListBean.getMaxCount();
                groupNum += speedTrainingListBean.getGroupCount();
                barList.add(speedTrainingListBean.toReportBarBean());
            }
        }


        view.refreshChart(barList);
        view.showSpeedTrainText(maxSpeedNum, groupNum);
    }

    /**
     * 手指训练，数据分析
     *
     * @param days           天数
     * @param endDataNum     开始时间
     * @param currentDataNum 当前日期
     * @param fingerType     手指训练类型
     */
    public final void analyzeFingerTraining(int days, int endDataNum, int currentDataNum, int fingerType) {
        List<TaldalixReportBean.FingerTrainingTypesBean> fingerTrainTypes = (List<TaldalixReportBean.FingerTrainingTypesBean>) cache.get(5);
        List<TaldalixReportBean.FingerTrainingTypesBean.ListBean> fingerTrainList = new ArrayList<>();
        // Same first-match selection as analyzePowerTraining, keyed on fingerType; no match or a
        // null list yields an empty chart and zero totals.
        for (int i = 0; i < fingerTrainTypes.size(); i++) {
            if (fingerTrainTypes.get(i).getType() == fingerType) {
                fingerTrainList = fingerTrainTypes.get(i).getList();
                break;
            }
        }
        List<TaldalixReportBarBean> barList = new ArrayList<>();

        int totalCountNum = 0;
        if (fingerTrainList != null) {
            Collections.sort(fingerTrainList);
            for (int i = (days > fingerTrainList.size() ? 0 : fingerTrainList.size() - days); i < fingerTrainList.size(); i++) {
                TaldalixReportBean.FingerTrainingTypesBean.ListBean fingerTrainingListBean = fingerTrainList.get(i);
                if (fingerTrainingListBean.getDateNum() <= currentDataNum && fingerTrainingListBean.getDateNum() > endDataNum) {
                    totalCountNum += fingerTrainingListBean.getCount();
                    barList.add(fingerTrainingListBean.toReportBarBean());
                }
            }
        }
        view.refreshChart(barList);
        // As with power training, the view receives the in-range entry count and their summed
        // counts.
        view.showFingerTrainText(barList.size(), totalCountNum);
    }

    /**
     * 手腕训练，数据分析
     *
     * @param days           天数
     * @param endDataNum     开始时间
     * @param currentDataNum 当前日期
     */
    public final void analyzeWristTraining(int days, int endDataNum, int currentDataNum) {
        List<TaldalixReportBean.WristTrainingListBean> wristTrainingList = (List<TaldalixReportBean.WristTrainingListBean>) cache.get(6);
        List<TaldalixReportBarBean> barList = new ArrayList<>();
        // Uses the same sort, tail window and date filter as analyzeCount, applied to the list
        // stored under key 6.
        Collections.sort(wristTrainingList);
        int totalCountNum = 0;
        for (int i = (days > wristTrainingList.size() ? 0 : wristTrainingList.size() - days); i < wristTrainingList.size(); i++) {
            TaldalixReportBean.WristTrainingListBean wristTrainingListBean = wristTrainingList.get(i);
            if (wristTrainingListBean.getDateNum() <= currentDataNum && wristTrainingListBean.getDateNum() > endDataNum) {
                totalCountNum += wristTrainingListBean.getCount();
                barList.add(wristTrainingListBean.toReportBarBean());
            }
        }
        view.refreshChart(barList);
        view.showWristTrainText(barList.size(), totalCountNum);
    }
}

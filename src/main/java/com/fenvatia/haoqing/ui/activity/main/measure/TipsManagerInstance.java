/*
 * Picks which single tip card the main measure screen shows and builds it, as a one-constant enum
 * whose fields hold the current tip, today's weights and the latest stored records for every
 * caller. setContext and setMainListAdapter must run first, because loading resources and clearing
 * tips go through them. notifyTips debounces a background load of stored data and then, on the
 * main thread, chooses a tip from stored flags, bound devices and service settings.
 * triggerWeightShowTips chooses one for each new measurement, and each choice replaces the
 * previous tip through addJumpTips. WeightTips, WeightTipsOther and keepYouzanTips let callers
 * test the current tip's tag.
 */
package com.fenvatia.haoqing.ui.activity.main.measure;

import io.reactivex.Observable;
import observer.HttpObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.content.Context;
import android.view.View;

import io.reactivex.annotations.NonNull;

import app.date.CalendarUtil;
import app.date.DateUtils2;
import app.date.NumberUtils;
import app.date.StringUtil;
import app.devicecontrol.BleDeviceHelper;
import app.home.cards.TipsCardHolder;
import app.list.holder.ExposureViewHolder;
import app.logging.FileLogger;
import app.registry.ServiceRegistry;
import app.storage.AlertFacade;
import app.storage.UserDataFacade;
import app.util7.UserInfoUtil;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.bean.main.bean.MainDataBean;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.logic.db.WeightInfoDBManager;
import com.fenvatia.haoqing.ui.activity.main.msgadapter.hasmain.FlyweightMainFactory;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.HistorySettingsChecker;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;

import schedulers.RxSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import com.fenvatia.haoqing.ui.ActivityStack;

public enum TipsManagerInstance {
    INSTANCE;

    /**
     * Tip card built by the last addJumpTips; while it is null every tag check below returns
     * false.
     */
    TipsCardHolder mTipsItem = null;

    /**
     * Null means no stored chart, which selects the tag "1" tip in checkOtherTipsLogic and the
     * body-fat branch in triggerWeightShowTips.
     */
    WeightChart mLastDbWeightChart = null;

    MainListAdapter mMainListAdapter = null;

    /**
     * Loaded in initDbAndData; indices 0 to 9 are read below, so the array must hold at least ten
     * entries.
     */
    String[] mTipsResArray = null;

    WeightInfo mCurrentUserLastWeightInfo = null;

    List<WeightInfo> mHistoryWeightArray = null;
    Context mContext = null;

    public boolean mIsOpenCheckYouzanTips = false;

    /**
     * Set from the sorted day list in getOneDayWeightInfo, seeded from the measurement while still
     * 0, and widened after each measurement.
     */
    float mHighestWeight = 0; //通过数据库获取最高的体重值
    float mLowestWeight = 0; //通过数据库获取最低的体重值

    /**
     * True only when the current tip has tag "13", which openTips cases 2 and 3 and
     * triggerWeightGuideOnFootShowTips add, and the measurement's data source is 3.
     */
    public boolean WeightTips(WeightChart measureData) {
        if (mTipsItem == null || measureData == null || mTipsItem.getCurrentTip() == null || !"13".equals(mTipsItem.getCurrentTip().getTag())) {
            return false;
        }
        if (measureData.getDataSource() == 3) {
            if (mTipsItem.getCurrentTip() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same tag "13" test as WeightTips, but any non-null chart passes whatever its source.
     */
    public boolean WeightTipsOther(WeightChart chart) {
        if (mTipsItem == null || chart == null || mTipsItem.getCurrentTip() == null || !"13".equals(mTipsItem.getCurrentTip().getTag())) {
            return false;
        }
        return true;
    }

    /**
     * Returns this so the setters chain, as in INSTANCE.setContext(c).setMainListAdapter(a).
     */
    public TipsManagerInstance setContext(Context ctx) {
        this.mContext = ctx;
        return this;
    }

    public TipsManagerInstance setMainListAdapter(MainListAdapter adapter) {
        this.mMainListAdapter = adapter;
        return this;
    }

    /**
     * True when the current tip has tag "9", the tag openTips case 1 gives, and the data source is
     * 3.
     */
    public boolean keepYouzanTips(WeightChart measureData) {
        if (mTipsItem == null || measureData == null || mTipsItem.getCurrentTip() == null || !"9".equals(mTipsItem.getCurrentTip().getTag())) {
            return false;
        }
        if (measureData.getDataSource() == 3) {
            if (mTipsItem.getCurrentTip() != null) {
                return true;
            }
        }
        return false;
    }

    private void addItemTips(String content, String tag, int urlId) {
        addJumpTips(content, tag, urlId, null);
    }

    /**
     * Builds a new card holding one tip bean and stores it in mTipsItem, replacing the earlier
     * reference.
     */
    private void addJumpTips(String content, String tag, int urlId, String jumpUrl) {
        // this user id never gets tips
        if (UserInfoUtil.getInstance().getStoredUId() == 199999999) {
            return;
        }
        // Runs before the null check, so a call with null tag or content still runs removeItemTips
        // while mTipsItem keeps its old holder.
        removeItemTips();
        if (tag == null || content == null) {
            return;
        }
        mTipsItem = (TipsCardHolder) FlyweightMainFactory.INSTANCE.getAbstractMainCard(MainCardType.CARD_TYPE_204, new View(mContext));
        MainDataBean.TipsBean bean = new MainDataBean.TipsBean();
        bean.setTag(tag);
        bean.setContent(content);
        bean.setUrlId(urlId);
        bean.setSchema(jumpUrl == null ? "" : jumpUrl);
        bean.setTipsType(1);
        mTipsItem.addTip(bean);
    }

    /**
     * A call within one second of the previous one cancels the pending run, so a burst of calls
     * yields a single load one second after the last.
     */
    public void notifyTips() {
        ActivityStack.getInstance().getHandler().removeCallbacks(taskInitAndOpenTips);
        ActivityStack.getInstance().getHandler().postDelayed(taskInitAndOpenTips, 1000);
    }

    /**
     * Loads on the io scheduler, then posts openTips to the main thread on completion. No items
     * are emitted, so onNext never runs, and because onError is empty a failing load never reaches
     * openTips.
     */
    private final Runnable taskInitAndOpenTips = new Runnable() {
        @Override
        public void run() {
            Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                            initDbAndData();
                            emitter.onComplete();
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(new HttpObserver<String>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull String s) {

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            ActivityStack.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    openTips();
                                }
                            });
                        }

                    });
        }
    };

    /**
     * Fills the shared state for the stored user id; the day query also sets the day's extremes.
     * It reads mContext, so setContext must come first.
     */
    private void initDbAndData() {
        mHistoryWeightArray = getOneDayWeightInfo(UserInfoUtil.getInstance().getStoredUId(), CalendarUtil.dateToIntDate(new Date()));
        mTipsResArray = mContext.getResources().getStringArray(R.array.tips_string);
        mCurrentUserLastWeightInfo = new WeightBaseService(mContext).getLatestWeightInfo(UserInfoUtil.getInstance().getStoredUId());
        mLastDbWeightChart = new WeightBaseService(mContext).getLatestChart(UserInfoUtil.getInstance().getStoredUId());
    }

    /**
     * Result 0 tries the fallback tips now, -1 tries them after 20 seconds, 1 shows the service
     * tip with tag "9" when content exists, and 2 and 3 show tag "13" tips; any other value adds
     * nothing. The open time is saved in every case, before the delayed check of case -1 runs.
     */
    private void openTips() {
        FileLogger.debug("dev_tips", "notifyTips");

        int checkResult = checkYouzanTipsLogic();

        FileLogger.debug("dev_tips", "notifyTips checkResult " + checkResult);

        switch (checkResult) {
            case 0:
                checkOtherTipsLogic();
                break;
            case -1:
                ActivityStack.getInstance().postDelayed(() -> TipsManagerInstance.this.checkOtherTipsLogic(), 20 * 1000);
                break;
            case 1:
                FileLogger.debug("dev_tips", "notify 显示有赞tips:");
                // A null object adds nothing and does not clear the card.
                JSONObject jsonObject = ServiceRegistry.getInstance().getFenvatia().getYouzanTipsContent();
                if (jsonObject != null) {
                    addJumpTips(jsonObject.getString("content"), "9", 100, jsonObject.getString("schema"));
                }
                break;
            case 2://无体脂秤导引
                FileLogger.debug("dev_tips", "notifyTips 2:");
                addItemTips(mContext.getString(R.string.main_weight_guide_tips), "13"
                        , 101);
                break;
            case 3://无体脂秤导引
                FileLogger.debug("dev_tips", "notifyTips 3:");
                addItemTips(mContext.getString(R.string.main_onfoot_go_weight_tips), "13"
                        , 102);
                break;
        }

        UserDataFacade.saveLastOpenAppTime();
    }

    /**
     * Works as a priority chain in which the first matching branch picks the tip, then records the
     * measurement as the last weight and widens the day's extremes. It also marks the service tip
     * as not needed, so later checkYouzanTipsLogic calls return 0 at that check.
     */
    public void triggerWeightShowTips(WeightChart measureData, int unitType) {
        ServiceRegistry.getInstance().getFenvatia().setNoNeedYouzanTips(true);
        float Target_Two = NumberUtils.weightToFloat(EnumWeightUnit.get(unitType), 2, UserInfoUtil.getInstance().hasTwoDecimalPrecision());

        int time = 0;
        float result = 0;
        float lowResult = 0;
        float high = 0;
        // Without a previous weight, time and lowResult stay 0, so the short-interval branch
        // cannot match, and result and high stay 0.
        if (mCurrentUserLastWeightInfo != null) {
            time = (int) (measureData.getCreateTime().getTime() / 1000 - mCurrentUserLastWeightInfo.getCreateTime().getTime() / 1000);
            if (mLowestWeight == 0) {
                mLowestWeight = measureData.getWeight();
            }
            if (mHighestWeight == 0) {
                mHighestWeight = measureData.getWeight();
            }
            // Signed gaps to today's extremes: lowest 60, highest 62 and a new 64.5 give result
            // 4.5 and high 2.5, which reaches tag "6" if Target_Two is 2 and no earlier branch
            // matched.
            result = measureData.getWeight() - mLowestWeight;
            high = measureData.getWeight() - mHighestWeight;
            lowResult = Math.abs(mCurrentUserLastWeightInfo.getWeight() - measureData.getWeight());
        }
        // For source 3 with the first-manual flag already set, no branch runs and the current tip is left
        // unchanged.
        if (measureData.getDataSource() == 3) {
            if (!AlertFacade.isFirstManual()) {
                FileLogger.debug("dev_tips", "handleTips weightChart ....1222");
                addItemTips(mTipsResArray[8], "10", -1);
                AlertFacade.setFirstManual(true);
            }
        } else if (UserInfoUtil.getInstance().getCurrentUser().getAge() < 18) {
            FileLogger.debug("dev_tips", "handleTips weightChart ....3333");
            addItemTips(mTipsResArray[2], "8", 5);
        } else if (time < 10 * 60 && lowResult > 0 && mCurrentUserLastWeightInfo != null) {
            //短时间内 体重有变化
            FileLogger.debug("dev_tips", "handleTips weightChart ....4444");
            // Matches when the previous weight is under 600 seconds old and differs at all, for
            // example 70.0 then 70.4 five minutes later.
            addItemTips(mTipsResArray[3], "5", 3);
        } else if (measureData.getFat() > 0 && mLastDbWeightChart == null) {
            FileLogger.debug("dev_tips", "handleTips weightChart ....5555");
            addItemTips(mTipsResArray[4], "3", 1);
            // Storing the measurement means a later body-fat reading no longer sees null and skips
            // this branch.
            mLastDbWeightChart = measureData;
        } else if (measureData.getFat() <= 0) {
            //未测体脂的
            FileLogger.debug("dev_tips", "handleTips weightChart ....6666");
            addItemTips(mTipsResArray[5], "4", 2);
        } else if (high >= Target_Two || result <= -Target_Two) {
            FileLogger.debug("dev_tips", "handleTips weightChart ....7777");
            addItemTips(mTipsResArray[6], "6", 6);
        } else if (getCompareSameTime(measureData)) {//计算当前时段的 前3天内的体重是否符合波动标准 进行tips的设置
            FileLogger.debug("dev_tips", "handleTips weightChart ....88888");
            addItemTips(mTipsResArray[9], "11", 7);
        } else if (getTimeFrame(measureData)) {
            FileLogger.debug("dev_tips", "handleTips weightChart ....9999");
            addItemTips(mTipsResArray[7], "7", 4);
        } else {
            //关闭tips
            FileLogger.debug("dev_tips", "handleTips weightChart ....100000");
            TipsManagerInstance.this.removeItemTips();
        }

        // Runs after every branch, so the next measurement's time and lowResult compare against
        // this one.
        mCurrentUserLastWeightInfo = measureData.toWeightInfo();//得到当前体重值

        if (measureData.getWeight() < mLowestWeight) {
            mLowestWeight = measureData.getWeight();
            FileLogger.debug("dev_tips", "handleTips weightChart ....111111");
        } else if (measureData.getWeight() > mHighestWeight) {
            mHighestWeight = measureData.getWeight();
            FileLogger.debug("dev_tips", "handleTips weightChart ....1222222");
        }
    }


    /**
     * Under-18 users get tag "8"; otherwise no stored chart gives tag "1", and three or more days
     * since the last open gives tag "2". If none applies, the current tip stays.
     */
    private void checkOtherTipsLogic() {
        String lastOpenAppTime = UserDataFacade.getLastOpenAppTime();
        // An empty stored time counts as 0, so the gap is the whole epoch time and days far
        // exceeds 3; the stored value must parse as an int.
        if (lastOpenAppTime.equals("")) {
            lastOpenAppTime = String.valueOf(0);
        }
        int diff = (int) (System.currentTimeMillis() / 1000 - Integer.parseInt(lastOpenAppTime));//时间间隔
        // Integer division gives whole days: 280000 seconds is 3 days, 250000 is 2.
        int days = diff / (60 * 60 * 24);//间隔天数

        if (UserInfoUtil.getInstance().getCurrentUser().getAge() < 18) {
            FileLogger.debug("dev_tips", "checkOtherTipsLogic getAge <18");
            addItemTips(mTipsResArray[2], "8", 5);
            return;
        }

        if (mLastDbWeightChart == null) {
            FileLogger.debug("dev_tips", "checkOtherTipsLogic mLastDbWeightChart = null");
            addItemTips(mTipsResArray[0], "1", -1);
        } else if (days >= 3) {
            FileLogger.debug("dev_tips", "checkOtherTipsLogic > 3day");
            addItemTips(mTipsResArray[1], "2", -1);
        }

    }

    /**
     * Calls onExposureStart on the first TipsCardHolder in the adapter's items and stops;
     * mTipsItem is not touched. Every item is cast to ExposureViewHolder, so the adapter must be
     * set and hold only such items.
     */
    public void removeItemTips() {
        for (int i = 0; i < mMainListAdapter.getItems().size(); i++) {
            ExposureViewHolder model = (ExposureViewHolder) mMainListAdapter.getItems().get(i);
            if (model instanceof TipsCardHolder) {
                model.onExposureStart();
                break;
            }
        }
    }

    /**
     * Adds the same tag "13" tip as openTips case 3 without running the checks.
     */
    public void triggerWeightGuideOnFootShowTips() {
        addItemTips(mContext.getString(R.string.main_onfoot_go_weight_tips), "13"
                , 102);
    }


    /**
     * Stores the flag that checkYouzanTipsLogic reads and hands the content to the service, which
     * openTips later reads back as JSON.
     */
    public void enableYouzanNoScaleTips(boolean is, String content) {
        mIsOpenCheckYouzanTips = is;
        ServiceRegistry.getInstance().getFenvatia().setYouzanTipsContent(content);
    }

    /**
     * Returns 1 when no device is bound and the buy-scale flag is set; 2 or 3 when the guide flag
     * is set and chart data or weight info is missing; 0 when the service tip is off, not needed,
     * incomplete or chart data exists; otherwise -1.
     */
    private int checkYouzanTipsLogic() {
        boolean isExistNotManualWeightInfo = new HistorySettingsChecker().hasWeightChartData();

        int uid = UserInfoUtil.getInstance().getStoredUId();
        if (BleDeviceHelper.getBoundDevices().size() == 0 &&
                ServiceRegistry.getInstance().getFenvatia().isBuyScalesTips(uid)) {
            return 1;
        } else if (ServiceRegistry.getInstance().getFenvatia().isWeightGuideTipsContent(uid)) {
            if (!isExistNotManualWeightInfo) {
                FileLogger.debug("dev_tips", "无体脂数据，未显示过，显示引导！！");
                return 2;
            } else if (!new WeightBaseService(mContext).hasWeightInfo(UserInfoUtil.getInstance()
                    .getStoredUId(), 0f)) {
                FileLogger.debug("dev_tips", "有秤数据，无体脂数据，显示引导！！");
                return 3;
            }
        }

        if (!mIsOpenCheckYouzanTips) {
            FileLogger.debug("dev_tips", "mIsOpenCheckYouzanTips ");
            return 0;
        }
        if (ServiceRegistry.getInstance().getFenvatia().isNoNeedYouzanTips()) {
            FileLogger.debug("dev_tips", "noNeedYouzanTips ");
            return 0;
        }

        JSONObject mainYouzanTipsContent = ServiceRegistry.getInstance().getFenvatia().getYouzanTipsContent();
        if (mainYouzanTipsContent == null || StringUtil.isNullOrEmpty
                (mainYouzanTipsContent.toString())) {
            FileLogger.debug("dev_tips", "mainYouzanTipsContent == null ");
            return 0;
        }
        String detail = mainYouzanTipsContent.getString("content");
        String schema = mainYouzanTipsContent.getString("schema");

        if (StringUtil.isNullOrEmpty(detail) ||
                StringUtil.isNullOrEmpty(schema)) {
            FileLogger.debug("dev_tips", "detail == null ||schema == null");
            return 0;
        }


        // The no-need flag makes later calls stop at the earlier check without reading the
        // content.
        if (isExistNotManualWeightInfo) {
            FileLogger.debug("dev_tips", "checkYouzanTipsLogic isExistNotManualWeightInfo");
            ServiceRegistry.getInstance().getFenvatia().setNoNeedYouzanTips(true);
            return 0;
        }
        FileLogger.debug("dev_tips", "checkYouzanTipsLogic return -1");
        // openTips turns -1 into a delayed fallback, not into the service tip.
        return -1;
    }

    /**
     * Needs at least two stored charts; fewer, or a null query, give false. Otherwise it is true
     * when a chart one to three days before the measurement's day passes getResult.
     */
    private boolean getCompareSameTime(WeightChart measureData) {
        List<WeightChart> mDBHistoryChartArray = new WeightChartDBManager(mContext, 17, new Object[]{UserInfoUtil.getInstance().getStoredUId(), 4}).query(WeightChart.class);
        boolean result = false;
        if (mDBHistoryChartArray != null) {
            if (mDBHistoryChartArray.size() < 2) {
                return result;
            }


            long today = DateUtils2.getDayStartSeconds(measureData.getCreateTime());

            List<WeightChart> mList = new ArrayList<>();

            for (WeightChart chart : mDBHistoryChartArray) {
                long chartTime = DateUtils2.getDayStartSeconds(chart.getCreateTime());
                // Whole days between day starts: a measurement on day 10 against a chart on day 7
                // gives 3 and is kept, while one on day 10 gives 0 and is dropped.
                int difference = (int) ((today - chartTime) / (24 * 3600));//一天的时间戳差值

                if (difference >= 1 && difference <= 3) {
                    mList.add(chart);
                }

            }

            FileLogger.debug("dev_compare", "三天内数据大小 ：" + mList.size());

            if (mList.size() < 1) {
                return result;
            }

            //3天内存在 一次满足条件就跳出循环 体重波动条件以当天数据为准

            for (WeightChart chart : mList) {
                result = getResult(chart, measureData);
                FileLogger.debug("dev_compare", "hasData : " + result);
                if (result) {
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Compares with the weights stored on the chart's day: the single record when there is one,
     * else the first in list order sharing the measurement's hour band. No record, or none in the
     * band, gives false.
     */
    private boolean getResult(WeightChart chart, WeightChart selectChart) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(chart.getCreateTime());
        long lastTime = calendar.getTimeInMillis();
        int dateNum = DateUtils2.formatAsInt(new Date(lastTime), EnumDateFormatter.DATE_NUM);
        List<WeightInfo> weightInfoList = new WeightInfoDBManager(mContext, 17,
                new Object[]{UserInfoUtil.getInstance().getStoredUId(), dateNum, dateNum})
                .query(WeightInfo.class);
        if (weightInfoList == null || weightInfoList.size() == 0) {
            FileLogger.debug("dev_compare", "查找的当天没有数据");
            return false;
        }
        if (weightInfoList.size() == 1) {
            FileLogger.debug("dev_compare", "weightinfo list size = 1");
            return getCompareResult(selectChart, weightInfoList.get(0));
        }
        FileLogger.debug("dev_compare", "weightinfo list size > 1");
        // compare with the first record in the same time frame of the day
        int index = getTimeIndex(selectChart.getCreateTime());
        for (WeightInfo info : weightInfoList) {
            if (getTimeIndex(info.getCreateTime()) == index) {
                return getCompareResult(selectChart, info);
            }
        }
        return false;
    }

    /**
     * True when both share an hour band, are at most three days apart and the gain meets a
     * threshold growing with the gap: 1.5 after one day, 2 after two, 2.5 after three. A loss or a
     * 0-day gap never passes.
     */
    private boolean getCompareResult(WeightChart selectChart, WeightInfo info) {
        int selectIndex = getTimeIndex(selectChart.getCreateTime()); //选择 的index
        int infoIndex = getTimeIndex(info.getCreateTime()); //历史数据的index

        long selectTime = DateUtils2.getDayStartSeconds(selectChart.getCreateTime());//需求 获取到体重数据的时间戳
        long infoTime = DateUtils2.getDayStartSeconds(info.getCreateTime());//当天 体重时间戳

        Date beforeDate = DateUtils2.now();
        Date afterDate = selectChart.getCreateTime();
        // A measurement not from today is counted from today's day start instead of its own.
        if (DateUtils2.formatAsInt(afterDate, EnumDateFormatter.DATE_NUM) != DateUtils2.formatAsInt(beforeDate, EnumDateFormatter.DATE_NUM)) {
            selectTime = DateUtils2.getDayStartSeconds(beforeDate);
            FileLogger.debug("dev_compare", "not today");
        }


        if (selectIndex != infoIndex) {
            return false;
        }
        int diff = (int) ((selectTime - infoTime) / 86400);//获取差值

        if (diff > 3) {
            return false;
        }
        float weight = selectChart.getWeight();
        float weightInfoWeight = info.getWeight();

        float curWeight = NumberUtils.weightToFloat(EnumWeightUnit.get(3), weight, false);
        float beforeWeight = NumberUtils.weightToFloat(EnumWeightUnit.get(3), weightInfoWeight, false);
        // Converted 72.3 against 70.1 gives 2.2, which passes for a gap of one or two days but not
        // three.
        float result = NumberUtils.roundHalfUp(curWeight - beforeWeight, 1);

        FileLogger.debug("dev_compare", "curWeight : " + curWeight + " beforeWeight : " + beforeWeight + " result : " + result);

        if (1 == diff) {
            if (result >= 1.5) {
                return true;
            }
        } else if (2 == diff) {
            if (result >= 2) {
                return true;
            }
        } else if (3 == diff) {
            if (result >= 2.5) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the hour in the default time zone: 0 for 0–5, 1 for 6–10, 2 for 11–13, 3 for 14–17, 4
     * for 18–23; getTimeFrame uses the same bounds.
     */
    public int getTimeIndex(Date createTime) {
        int index;
        switch (createTime.getHours()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                index = 0;
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                index = 1;
                break;
            case 11:
            case 12:
            case 13:
                index = 2;
                break;
            case 14:
            case 15:
            case 16:
            case 17:
                index = 3;
                break;
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
                index = 4;
                break;
            default:
                index = 1;
                break;
        }
        return index;
    }

    /**
     * When records exist, the first and last elements after Collections.sort, by WeightInfo's
     * natural order, become the lowest and highest weights. A null or empty query leaves both
     * unchanged and is returned as is; without a context an empty list is returned.
     */
    private List<WeightInfo> getOneDayWeightInfo(int userId, int selectDate) {
        if (mContext == null) {
            return new ArrayList<>();
        }
        List<WeightInfo> one = new WeightInfoDBManager
                (mContext, 10
                        , new Object[]{userId, selectDate})
                .query(WeightInfo.class);
        if (one != null && one.size() > 0) {
            //排序后找到最高值和最低值
            Collections.sort(one);
            mLowestWeight = one.get(0).getWeight();
            mHighestWeight = one.get(one.size() - 1).getWeight();
        }
        if (one != null) {
            one.size();
        }
        return one;
    }

    /**
     * Returns true at the first of today's records in another band: a measurement at 8 with
     * records at 7 and 19 returns true at 19. With no records, or all in one band, it returns
     * false.
     */
    private boolean getTimeFrame(WeightChart measureData) {

        int measureHour = measureData.getCreateTime().getHours();
        if (mHistoryWeightArray != null && mHistoryWeightArray.size() > 0) {
            for (int i = 0; i < mHistoryWeightArray.size(); i++) {
                int recordHour = mHistoryWeightArray.get(i).getCreateTime().getHours();
                if (measureHour >= 0 && measureHour < 6) {
                    if (recordHour >= 0 && recordHour < 6) {

                    } else {
                        return true;
                    }
                } else if (measureHour >= 6 && measureHour < 11) {
                    if (recordHour >= 6 && recordHour < 11) {

                    } else {
                        return true;
                    }
                } else if (measureHour >= 11 && measureHour < 14) {
                    if (recordHour >= 11 && recordHour < 14) {

                    } else {
                        return true;
                    }
                } else if (measureHour >= 14 && measureHour < 18) {
                    if (recordHour >= 14 && recordHour < 18) {

                    } else {
                        return true;
                    }
                } else if (measureHour >= 18 && measureHour <= 23) {
                    if (recordHour >= 18 && recordHour <= 23) {


                    } else {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Runs the load on the calling thread, without notifyTips' delay or the io scheduler.
     */
    public static void initDbAndDataOf(TipsManagerInstance tipsManagerInstance) {
        tipsManagerInstance.initDbAndData();
    }

    /**
     * Runs the decision on the calling thread; initDbAndData must have run first for the tip texts
     * and records.
     */
    public static void openTipsOf(TipsManagerInstance tipsManagerInstance) {
        tipsManagerInstance.openTips();
    }
}

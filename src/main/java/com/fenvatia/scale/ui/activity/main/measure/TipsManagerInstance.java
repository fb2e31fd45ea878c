/*
 * Chooses and shows one tips card on the main list for the current user, based on that user's
 * stored weight records and the remote main-page config. notifyTips waits one second and restarts
 * that wait on each call. It then loads today's records, the last WeightInfo and WeightChart and
 * the tips string array on the IO scheduler, and when that completes it runs openTips on the UI
 * thread. openTips branches on the code from checkYouzanTipsLogic, while triggerWeightShowTips
 * picks a tip after a new measurement from time gaps, weight changes and hour slots. Every tip
 * goes through addJumpTips, which for a logged-in id first removes the current SummaryCardItem;
 * setContext and setMainListAdapter must be called before any of this runs.
 */
package com.fenvatia.scale.ui.activity.main.measure;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.bean.main.bean.MainDataBean;
import com.fenvatia.scale.logic.bean.main.SummaryCardItem;
import com.fenvatia.scale.ui.activity.main.msgadapter.hasmain.FlyweightMainFactory;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.integral.IntegralBean;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import com.fenvatia.haoqing.ui.activity.main.msgadapter.AbstractMainCard;
import logging.Logger;
import unnamed.IoScheduler;
import unnamed.AppPreferences;
import unnamed.MainScheduler;
import unnamed.AlarmContentStore;
import app.registry.ServiceRegistry;
import unnamed.WeightChartDao;
import unnamed.DeviceManager;
import unnamed.DatabaseHelper3;
import unnamed.WeightChartDao2;

/**
 * All tip state lives in fields of the one enum constant, so every caller shares the same cached
 * records, min/max weights and current card; initDbAndData writes these fields on the IO thread
 * and openTips later reads them on the UI thread.
 */
public enum TipsManagerInstance {
    INSTANCE; // 枚举类型的创建，可以保证单例的绝对唯一性要求

    /**
     * Latest WeightChart for the user; null sends checkOtherTipsLogic to tip 0 and lets
     * triggerWeightShowTips show the first-fat tip, after which it is set to that chart.
     */
    WeightChart mLastDbWeightChart = null;
    /**
     * Loaded from R.array.tips_string; the code indexes it from 0 to 10, so the array needs at
     * least 11 entries.
     */
    String[] mTipsResArray = null;
    MainListAdapter mMainListAdapter = null;
    /**
     * Previous measurement, used for the 600-second repeat check; it is replaced by each new chart
     * at the end of triggerWeightShowTips.
     */
    WeightInfo mCurrentUserLastWeightInfo = null;
    /**
     * Today's lowest and highest weights; 0 means not yet known and is replaced by the next
     * measured weight.
     */
    float mHighestWeight = 0;
    float mLowestWeight = 0;

    /**
     * Today's WeightInfo records, read by getTimeFrame; loaded once per initDbAndData run and not
     * updated by new measurements.
     */
    List<WeightInfo> mHistoryWeightArray = null;


    /**
     * Runs off the UI thread; the history query comes first because it also refreshes
     * mLowestWeight and mHighestWeight.
     */
    private void initDbAndData() {
        mHistoryWeightArray = getOneDayWeightInfo(UserManager.getInstance().getUserId(), DateUtil
                .toDateNum(new Date()));
        mTipsResArray = mContext.getResources().getStringArray(R.array.tips_string);
        mCurrentUserLastWeightInfo = new WeightChartDao2(mContext).getLastWeightInfo
                (UserManager.getInstance().getUserId());
        mLastDbWeightChart = new WeightChartDao2(mContext).getLastWeightChart(UserManager.getInstance().getUserId());
    }

    /**
     * 查询用户某天的体重数据，并记录当天的最低和最高体重
     */
    private List<WeightInfo> getOneDayWeightInfo(int userId, int dateNum) {
        // Returns an empty list before setContext has been called, leaving the min/max fields
        // untouched.
        Context mContext = this.mContext;
        if (mContext == null) {
            return new ArrayList<>();
        }
        // Query 10 takes the user id and the date number; when it returns nothing, the previous
        // min and max stay as they were.
        List weightInfoList = new DatabaseHelper3(mContext, 10, new Object[]{userId, dateNum})
                .query(WeightInfo.class);
        if (weightInfoList != null && weightInfoList.size() > 0) {
            // After the natural-order sort, the first and last records are taken as the lowest and
            // highest weight.
            Collections.sort(weightInfoList);
            mLowestWeight = ((WeightInfo) weightInfoList.get(0)).getWeight();
            mHighestWeight = ((WeightInfo) weightInfoList.get(weightInfoList.size() - 1)).getWeight();
        }
        return weightInfoList;
    }


    /**
     * Credit state supplied by setIntegralBean and passed on by checkOtherTipsLogic; null makes
     * the credit check clear the tip.
     */
    private IntegralBean integralBean;

    public void setIntegralBean(IntegralBean integralBean) {
        this.integralBean = integralBean;
    }

    /**
     * The last-tips time is saved only after the branch runs, so checkOtherTipsLogic in case 0
     * still reads the previously saved time.
     */
    private void openTips() {
        Logger.debug("tubage10", "notifyTips");
        int checkResult = checkYouzanTipsLogic();
        Logger.debug("tubage10", "notifyTips checkResult " + checkResult);
        switch (checkResult) {
            case 1://显示有赞tips
                Logger.debug("tubage10", "notify "+"显示有赞tips:");
                // Tag 9 with url id 100 marks this card for keepYouzanTips; when the config JSON
                // is missing, no card is added and the old one stays.
                JSONObject object = ServiceRegistry.getInstance().getMainConfig().getMainYouzanTipsContent();
                if (object != null) {
                    String text = object.getString("content");
                    String schema = object.getString("schema");
                    addJumpTips(text, "9", 100, schema);
                }

                break;
            case 0:

                checkOtherTipsLogic();
                break;
            case 2://必须去称
                Logger.debug("tubage10", "notifyTips 2:");
                addItemTips(mContext.getString(R.string.main_weight_guide_tips), "13", 101);
                break;
            case 3://需步行去称
                Logger.debug("tubage10", "notifyTips 3:");
                addItemTips(mContext.getString(R.string.main_onfoot_go_weight_tips), "13", 102);
                break;
            case -1://有赞tips 延时到判断库时处理
                // This delayed run happens after saveLastTipsTime below, so it measures elapsed
                // time from the value saved now, not the earlier one.
                ActivityStack.getInstance().runOnUiThreadDelayed(() -> checkOtherTipsLogic(),
                        20000L);

                break;
        }
        AppPreferences.saveLastTipsTime();
    }

    private void checkOtherTipsLogic() {
        String lastAddTipsTime = AppPreferences.getLastTipsTime();
        long current = System.currentTimeMillis() / 1000;
        // An empty stored time is treated as 0, so the elapsed seconds equal the whole current
        // epoch count and the three-day check below passes.
        int secondsLastUpdate = (int) (current - Integer.parseInt(lastAddTipsTime
                .equals("") ? String.valueOf(0) : lastAddTipsTime));

        // Age under 18 takes priority over every other case in this method.
        if (UserManager.getInstance().getUser()
                .getAge() < 18) {
            //年龄小于18时，直接输出，与其他tips不冲突
            Logger.debug("tubage10", "checkOtherTipsLogic getAge <18");
            addItemTips(mTipsResArray[2], "8", 5);
        } else {
            if (mLastDbWeightChart == null) {
                Logger.debug("tubage10", "checkOtherTipsLogic mLastDbWeightChart = null");
                addItemTips(mTipsResArray[0], "1", -1);
                //无数据时 直接提示，与其他tips不冲突
            } else {
                // Whole days come from integer division: 259200 seconds or more counts as 3 days
                // and shows tip 1, while 259199 counts as 2 and falls through to the credit check.
                int dayNums = secondsLastUpdate / (3600 * 24);
                if (dayNums >= 3) {
                    Logger.debug("tubage10", "checkOtherTipsLogic > 3day");
                    addItemTips(mTipsResArray[1], "2",
                            -1);
                } else {
                    checkIntegralTipsLogic(integralBean);

                }
            }
        }

    }

    /**
     * 积分tips逻辑判断
     */
    public void checkIntegralTipsLogic(IntegralBean integralBeanX) {
        //今天还可以获得积分的提示
        if (integralBeanX != null && integralBeanX.getNeedAddCredit() > 0 &&
                DateUtils2.toDateNum(ServiceRegistry.getInstance().getIntegralConfig()
                        .getLastIntegralTime()) !=
                        DateUtils2.toDateNum(System.currentTimeMillis())) {

            // The tip needs a bean, a positive credit count and a last-credit date that is not
            // today; otherwise any shown tip card is removed.
            String add = "" + integralBeanX.getNeedAddCredit();
            // tips[10] is a format string that takes the credit count as text, e.g. a count of 5
            // fills it with "5".
            String mainIntegralTipsContent = String.format(mTipsResArray[10], add);
            addItemTips(mainIntegralTipsContent,
                    "12", 99);
            Logger.debug("tubage10", "checkIntegralTipsLogic over!!!");
        } else {
            Logger.debug("tubage10", "checkIntegralTipsLogic removeItemTips!");
            removeItemTips();
        }
    }

    /**
     * Returns 1 for the jump tip, 2 or 3 for the weighing guides, 0 to go to the other tips and -1
     * to run them after a delay, with the checks applied in that order.
     */
    private int checkYouzanTipsLogic() {

        // Query 15 for the user sets isExistNotManualWeightInfo, which gates the guide codes and
        // the final -1.
        WeightChartDao mWeightChartDao = new WeightChartDao
                (MainApplication
                        .mContext, 15, new Object[]{UserManager.getInstance().getUserId()});

        boolean isExistNotManualWeightInfo = mWeightChartDao.isExist
                (WeightChart.class);

        int userId = UserManager.getInstance().getUserId();
        // No bound device plus the config flag takes priority over every other check.
        if (DeviceManager.getBindDevices().size() == 0 && ServiceRegistry.getInstance().getMainConfig()
                .isShowYouzanJumpTips(userId)) {
            return 1; //跳转tips
        }
        if (ServiceRegistry.getInstance().getMainConfig().isShowWeightGuideTips(userId)) {
            if (!isExistNotManualWeightInfo) {
                Logger.debug("tubage10", "无体脂数据，未显示过，显示引导！！");
                return 2;
            }

            // Only reached when such a chart exists, so code 3 means charts exist without fat data
            // according to hasFatData.
            boolean isNo = !new WeightChartDao2(mContext).hasFatData(UserManager.getInstance().getUserId(), 0);
            if (isNo) {
                Logger.debug("tubage10", "有秤数据，无体脂数据，显示引导！！");
                return 3;
            }
        }

        // Set by enableYouzanNoScaleTips; false skips all remaining checks.
        if (!mIsOpenCheckYouzanTips) {
            Logger.debug("tubage10", "mIsOpenCheckYouzanTips ");
            return 0;
        }

        if (ServiceRegistry.getInstance().getMainConfig().isNoNeedYouzanTips()) {
            Logger.debug("tubage10", "noNeedYouzanTips ");
            return 0;
        }

        JSONObject object = ServiceRegistry.getInstance().getMainConfig().getMainYouzanTipsContent();
        // A missing config JSON, or an empty content or schema below, returns 0.
        if (object == null || StringUtils.isEmpty(object.toString())) {
            Logger.debug("tubage10", "mainYouzanTipsContent == null ");
            return 0;
        }
        String content = object.getString("content");
        String schema = object.getString("schema");

        if (StringUtils.isEmpty(content) ||
                StringUtils.isEmpty(schema)) {
            Logger.debug("tubage10", "detail == null ||schema == null");
            return 0;
        }

        // Once such a chart exists, the noNeed flag is stored, so later calls stop at the noNeed
        // check above.
        if (isExistNotManualWeightInfo) {
            Logger.debug("tubage10", "checkYouzanTipsLogic isExistNotManualWeightInfo");
            ServiceRegistry.getInstance().getMainConfig().setNoNeedYouzanTips(true);
            return 0;
        }
        Logger.debug("tubage10", "checkYouzanTipsLogic return -1");
        // -1 means every jump-tip condition holds but no such chart exists yet; openTips then
        // delays the other tips by 20 seconds.
        return -1;
    }

    /**
     * Picks one tip for a new measurement in a fixed priority: data source 3, age, a repeat within
     * 600 seconds, first fat data, missing fat, a reading beyond the day's range, a same-slot gain
     * against 1 to 3 days ago, another slot today; if none match, the card is removed. It then
     * records this chart as the previous measurement.
     */
    public void triggerWeightShowTips(final WeightChart
                                              weightChart, int unit) {
        // Any measurement sets the noNeed flag, which turns off the delayed jump-tip path for
        // later checkYouzanTipsLogic calls.
        ServiceRegistry.getInstance().getMainConfig().setNoNeedYouzanTips(true);
        // The margin comes from converting 2 with the unit given by the caller; it is used in the
        // range check below.
        float relationKg = NumberUtils.convertUnit(EnumWeightUnit.get
                ((unit)), 2f, 1);
        //相隔时间
        int secondAddTree = 0;
        float lastToAllKg = 0;
        float dTwo = 0;
        float lastFewMinutesKg = 0;
        // Without a previous measurement all differences stay 0, so the repeat check cannot fire.
        if (mCurrentUserLastWeightInfo != null) {
            secondAddTree = (int) ((weightChart.getCreateTime().getTime() /
                    1000) - ((mCurrentUserLastWeightInfo.getCreateTime()
                    .getTime() / 1000)));

            if (mLowestWeight == 0) {
                mLowestWeight = weightChart.getWeight();

            }
            if (mHighestWeight == 0) {
                mHighestWeight = weightChart.getWeight();
            }
            // Example: with a day range of 60 to 62 and a margin of 2, a reading of 64 gives dTwo
            // 2 and shows tip 6, and a reading of 58 gives lastToAllKg -2 and also shows it.
            lastToAllKg = weightChart.getWeight()
                    - mLowestWeight;
            dTwo = weightChart.getWeight()
                    - mHighestWeight;
            // Absolute change from the previous reading; any nonzero change within 600 seconds
            // shows tip 3.
            lastFewMinutesKg = Math.abs(mCurrentUserLastWeightInfo
                    .getWeight() - (weightChart.getWeight()));
        }

        if (weightChart.getDataSource() == 3) {
            // Shown only once, guarded by a stored flag.
            if (!AlarmContentStore.isLossRecordTipsShown()) {
                Logger.debug("tubage10", "handleTips weightChart ....1222");
                addItemTips(mTipsResArray[8], "10",
                        -1);
                AlarmContentStore.setLossRecordTipsShown(true);
            }
        } else if (UserManager.getInstance().getUser()
                .getAge() < 18) {
            Logger.debug("tubage10", "handleTips weightChart ....3333");
            addItemTips(mTipsResArray[2], "8", 5);
        } else if (secondAddTree < 600 && lastFewMinutesKg > 0 && mCurrentUserLastWeightInfo
                != null) {
            Logger.debug("tubage10", "handleTips weightChart ....4444");
            addItemTips(mTipsResArray[3], "5", 3);
        } else if (weightChart.getFat() > 0 && this.mLastDbWeightChart == null) {
            Logger.debug("tubage10", "handleTips weightChart ....5555");
            addItemTips(mTipsResArray[4], "3", 1);
            // Stored so that later measurements no longer count as the first fat reading.
            this.mLastDbWeightChart = weightChart;
            //初次测量添加完tips后，把测量数据保存下来。方便下次使用
        } else if (weightChart.getFat() <= 0) {
            Logger.debug("tubage10", "handleTips weightChart ....6666");
            addItemTips(mTipsResArray[5], "4", 2);
        } else if (dTwo >= relationKg || lastToAllKg <= -relationKg) {
            Logger.debug("tubage10", "handleTips weightChart ....7777");
            addItemTips(mTipsResArray[6], "6", 6);
        } else if (getCompareSameTime(weightChart)) {
            Logger.debug("tubage10", "handleTips weightChart ....88888");
            addItemTips(mTipsResArray[9], "11",
                    7);
        } else if (this.getTimeFrame(weightChart)) {
            Logger.debug("tubage10", "handleTips weightChart ....9999");
            addItemTips(mTipsResArray[7], "7",
                    4);
        } else {
            Logger.debug("tubage10", "handleTips weightChart ....100000");
            removeItemTips();//隐藏tips
        }
        // Updated after the tip is chosen, so the checks above compare against the earlier
        // reading; at most one bound moves per reading.
        mCurrentUserLastWeightInfo = weightChart.toWeightInfo();
        if (weightChart.getWeight() < mLowestWeight) {
            mLowestWeight = weightChart.getWeight();
            Logger.debug("tubage10", "handleTips weightChart ....111111");
        } else if (weightChart.getWeight() > mHighestWeight) {
            mHighestWeight = weightChart.getWeight();
            Logger.debug("tubage10", "handleTips weightChart ....1222222");
        }
    }

    /**
     * True if some chart from 1 to 3 whole days before this one shows a large enough gain in the
     * same hour slot.
     */
    private boolean getCompareSameTime(WeightChart weightChart) {
        // Query 17 takes the user id and 4; fewer than two results means no comparison is made.
        WeightChartDao weightChartDao = new WeightChartDao(mContext, 17,
                new Object[]{UserManager.getInstance().getUserId(), 4});
        List<WeightChart> weightChartArray = (List<WeightChart>) weightChartDao.query
                (WeightChart.class);

        if (weightChartArray == null || weightChartArray.size() < 2) {
            return false;
        }
        long lastTime = DateUtils2.getTimeSeconds(weightChart.getCreateTime());
        List<WeightChart> tempList = new ArrayList<>();
        for (WeightChart tmp : weightChartArray) {
            // Integer days: a chart 30 hours older gives 1 and is kept, one 10 hours older gives 0
            // and is dropped, and one 4.5 days older gives 4 and is dropped.
            int differenceTime = (int) ((lastTime - DateUtils2.getTimeSeconds(tmp.getCreateTime())) /
                    86400);
            if (!(differenceTime < 1 || differenceTime > 3)) {
                tempList.add(tmp);
            }
        }
        Logger.debug("richie", "三天内数据大小 ：" + tempList.size());
        if (tempList.size() < 1) {
            return false;
        }

        boolean result = false;
        // Stops at the first day that meets its threshold.
        for (WeightChart weightChart2 : tempList) {
            result = getResult(weightChart2, weightChart);
            Logger.debug("richie", "" + "hasData : " + result);
            if (result) {
                break;
            }
        }
        return result;
    }

    /**
     * Loads the WeightInfo rows for tmp's day; a single row is compared directly, with several
     * rows the first one in the current slot is used, and no row in that slot gives false.
     */
    private boolean getResult(WeightChart tmp, WeightChart current) {
        Date createTime = tmp.getCreateTime();
        Calendar calendarX = Calendar.getInstance();
        calendarX.setTime(createTime);
        long time = calendarX.getTimeInMillis();
        Date tmpDate = new Date(time);
        int tmpDateStr = DateUtils2.formatToInt
                (tmpDate, EnumDateFormatter
                        .DATE_NUM);
        // Uses query number 17 on DatabaseHelper3, passing the user id and the date number twice.
        DatabaseHelper3 weightDBDao3 = new
                DatabaseHelper3(mContext, 17,
                new Object[]{UserManager.getInstance().getUserId(), tmpDateStr, tmpDateStr});

        List<WeightInfo> weightInfoList = (List<WeightInfo>) weightDBDao3.query
                (WeightInfo.class);
        if (weightInfoList == null || weightInfoList.size() == 0) {
            Logger.debug("richie", "查找的当天没有数据");
            return false;
        }
        if (weightInfoList != null && weightInfoList.size() == 1) {
            Logger.debug("richie", "weightinfo list size = 1");
            boolean hasData = getCompareResult(current, weightInfoList.get(0));//相减，并比较三天大小

            return hasData;
        }
        Logger.debug("richie", "weightinfo list size > 1");
        int curTimeindex = getTimeIndex(current.getCreateTime());
        WeightInfo newWeightInfo = null;
        for (WeightInfo weightInfo : weightInfoList) {
            int tmpindex = getTimeIndex(weightInfo.getCreateTime());
            if (tmpindex == curTimeindex) {
                newWeightInfo = weightInfo;
                break;
            }
        }
        if (newWeightInfo != null) {
            return getCompareResult(current, newWeightInfo);//相减，并比较三天大小
        }
        return false;
    }

    /**
     * Weights are compared in the unit from EnumWeightUnit.get(3); the slot must match, the
     * whole-day gap must be 1 to 3, and the rounded gain must reach 1.5, 2.0 or 2.5 for 1, 2 or 3
     * days.
     */
    private boolean getCompareResult(WeightChart weightChart, WeightInfo weightInfo) {

        int time_0 = getTimeIndex(weightChart.getCreateTime());//当前时间idx
        int time_1 = getTimeIndex(weightInfo.getCreateTime());//比较时间idx

        long tmp0Long = DateUtils2.getTimeSeconds(weightChart.getCreateTime());
        long tmp1Long = DateUtils2.getTimeSeconds(weightInfo.getCreateTime());
        Date current = DateUtils2.getCurrentDate();
        int currentStr = DateUtils2.formatToInt(weightChart.getCreateTime(), EnumDateFormatter
                .DATE_NUM);
        // If the new chart is not from today, the gap is measured from the current time instead of
        // from the chart's time.
        if (currentStr != (DateUtils2.formatToInt
                (current, EnumDateFormatter.DATE_NUM))) {
            Logger.debug("richie", "not today");
            tmp0Long = DateUtils2.getTimeSeconds(current);
        }

        if (time_0 != time_1) {//是否同一个时段
            return false;
        }

        // Example: 50 hours apart gives 2 days, so 61.0 against 58.8 gives a gain of 2.2, which
        // passes the 2.0 bar; a gap of 0 days or a loss never passes.
        int day = (int) ((tmp0Long - tmp1Long) / 86400);//相差天数
        if (day > 3) {//大于3天不比较
            return false;
        }

        boolean result = false;

        float tmp0 = NumberUtils.convertUnit(EnumWeightUnit.get(3), weightChart
                .getWeight(), 1);
        float tmp1 = NumberUtils.convertUnit(EnumWeightUnit.get(3), weightInfo
                .getWeight(), 1);

        float tmpResult = tmp0 - tmp1;
        float args1Result = NumberUtils.round(tmpResult, 1);//保留一位小数点
        Logger.debug("richie", "curWeight : " + tmp0 + " beforeWeight : " + tmp1 + " result : " + args1Result);

        switch (day) {
            case 1:
                result = args1Result >= 1.5;
                break;
            case 2:
                result = args1Result >= 2.0f;
                break;
            case 3:
                result = args1Result >= 2.5;
                break;
        }

        return result;
    }

    /**
     * 当天的历史数据中是否有与本次测量不在同一时段的数据
     */

    private boolean getTimeFrame(WeightChart currentWeightChart) {
        boolean isOneMoreThanDay = false;
        // Uses the Date's local hour, split into the same five slots as getTimeIndex.
        int tmpCurrent = currentWeightChart.getCreateTime().getHours();
        int tmp;
        // No history for today returns false.
        if (mHistoryWeightArray != null && mHistoryWeightArray.size() > 0) {
            for (int i = 0; i < mHistoryWeightArray.size(); i++) {
                tmp = mHistoryWeightArray.get(i).getCreateTime().getHours();
                // Example: an 08:00 reading with today's history at 07:00 and 20:00 gives true,
                // because 20 lies outside 6 to 10.
                if (tmpCurrent >= 0 && tmpCurrent < 6) {
                    if (tmp < 0 || tmp >= 6) {
                        isOneMoreThanDay = true;
                        break;
                    }
                } else if (tmpCurrent >= 6 && tmpCurrent < 11) {
                    if (tmp < 6 || tmp >= 11) {
                        isOneMoreThanDay = true;
                        break;
                    }
                } else if (tmpCurrent >= 11 && tmpCurrent < 14) {
                    if (tmp < 11 || tmp >= 14) {
                        isOneMoreThanDay = true;
                        break;
                    }

                } else if (tmpCurrent >= 14 && tmpCurrent < 18) {
                    if (tmp < 14 || tmp >= 18) {
                        isOneMoreThanDay = true;
                        break;
                    }
                } else if (tmpCurrent >= 18 && tmpCurrent <= 23) {
                    if (tmp < 18 || tmp > 23) {
                        isOneMoreThanDay = true;
                        break;
                    }
                }
            }
        }
        return isOneMoreThanDay;
    }

    /**
     * 0:0:00-6:00
     * 1:6:00-11:00
     * 2:11:00-14:00
     * 3:14:00-18:00
     * 4:18:00-23:00
     */
    public int getTimeIndex(Date date) {
        // Hours 0 to 5 keep the initial 0; e.g. 13:59 maps to 2 and 18:00 maps to 4.
        int result = 0;
        switch (date.getHours()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                result = 1;
                break;
            case 11:
            case 12:
            case 13:
                result = 2;
                break;
            case 14:
            case 15:
            case 16:
            case 17:
                result = 3;
                break;
            case 18:
            case 19:

            case 20:

            case 21:

            case 22:

            case 23:
                result = 4;
                break;
        }
        return result;
    }


    /**
     * 添加主界面TIPS对象
     */
    private void addItemTips(String content, String tag, int urlId) {
        // Passes no schema, so the card gets an empty one.
        addJumpTips(content, tag, urlId, null);
    }

    private void addJumpTips(String content, String tag, int urlId, String schema) {
        // This check comes before the removal, so this id leaves any current card in place.
        if(UserManager.getInstance().getUserId() == 199999999){
            return;//未登录不添加tips
        }
        // Removal comes before the null check, so a null content or tag just clears the current
        // card.
        removeItemTips();
        if (tag == null || content == null) {
            return;
        }

        // Card type 204 from the flyweight factory is kept in mTipsItem for keepYouzanTips,
        // WeightTips and WeightTipsOther.
        mTipsItem = (SummaryCardItem) FlyweightMainFactory.INSTANCE.getAbstractMainCard
                (204,new View(mContext));
        MainDataBean.TipsBean tipsBean = new MainDataBean.TipsBean();
        tipsBean.setTag(tag);
        tipsBean.setContent(content);
        tipsBean.setUrlId(urlId);
        tipsBean.setSchema(schema == null ? "" : schema);
        tipsBean.setTipsType(1);
        mTipsItem.setTipsBean(tipsBean);
    }

    /**
     * 移除主界面Tips
     */
    public void removeItemTips() {
        // Needs setMainListAdapter to have been called; only the first SummaryCardItem is removed,
        // and mTipsItem still points to the last card built.
        for (int i = 0; i < mMainListAdapter.getCards().size(); i++) {
            AbstractMainCard iAbstractCard = (AbstractMainCard) mMainListAdapter.getCards().get(i);
            if (iAbstractCard instanceof SummaryCardItem) {
                iAbstractCard.remove();
                break;
            }
        }

    }


    public void notifyTips() {
        // Cancelling the pending run first means calls less than one second apart collapse into a
        // single load.
        ActivityStack.getInstance().getHandler().removeCallbacks(taskInitAndOpenTips);
        ActivityStack.getInstance().getHandler().postDelayed(taskInitAndOpenTips, 1000L);
    }

    private final Runnable taskInitAndOpenTips = new Runnable() {

        @Override
        public void run() {
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                    // Runs on the IO scheduler; if it throws, onError receives the error and
                    // openTips is skipped.
                    initDbAndData();
                    e.onComplete();
                }
            }).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe(new
                    Observer<String>() {

                        @Override
                        public void onSubscribe(@NonNull Disposable disposable) {

                        }

                        @Override
                        public void onNext(@NonNull String s) {

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            ActivityStack.getInstance().runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    openTips(); //打开tips显示逻辑
                                }
                            });
                        }
                    });
        }
    };
    /**
     * The last card built by addJumpTips; null until the first tip is shown.
     */
    SummaryCardItem mTipsItem = null;
    Context mContext = null;
    /**
     * Read by checkYouzanTipsLogic; false makes it return 0 after the guide checks.
     */
    public boolean mIsOpenCheckYouzanTips;

    /**
     * Must be set before notifyTips, addItemTips or triggerWeightGuideOnFootShowTips, all of which
     * read mContext.
     */
    public TipsManagerInstance setContext(Context context) {
        this.mContext = context;
        return this;
    }

    public TipsManagerInstance setMainListAdapter(MainListAdapter mainListAdapter) {
        this.mMainListAdapter = mainListAdapter;
        return this;
    }

    //显示引导步行去称
    public void triggerWeightGuideOnFootShowTips() {
        // Uses the same tag 13 and url id 102 as code 3 in openTips, so WeightTips and
        // WeightTipsOther recognise this card.
        addItemTips(mContext.getString(R.string.main_onfoot_go_weight_tips), "13", 102);
    }


    public void enableYouzanNoScaleTips(boolean enable, String youzanSchema) {
        // Sets the flag that checkYouzanTipsLogic reads and stores the schema in the main config.
        TipsManagerInstance.INSTANCE.mIsOpenCheckYouzanTips = enable;
        ServiceRegistry.getInstance().getMainConfig().setYouzanSchema(youzanSchema);
    }

    /**
     * 获取当前是否可以保留有赞Tips
     * 主页含当前Tips，并且是数据来源：称
     */
    public boolean keepYouzanTips(WeightChart weightChart) {
        // True only for the tag 9 card from openTips' case 1 together with a chart whose data
        // source is 3.
        return mTipsItem != null && weightChart != null && mTipsItem.getTipsBean() != null &&
                "9".equals(mTipsItem.getTipsBean().getTag()) && weightChart.getDataSource() == 3;
    }
    public boolean WeightTips(WeightChart weightChart) {
        // Works like keepYouzanTips but for the tag 13 guide cards.
        return mTipsItem != null && weightChart != null && mTipsItem.getTipsBean() != null &&
                "13".equals(mTipsItem.getTipsBean().getTag()) && weightChart.getDataSource() == 3;
    }
    public boolean WeightTipsOther(WeightChart weightChart) {
        // Same as WeightTips without the data source check.
        return mTipsItem != null && weightChart != null && mTipsItem.getTipsBean() != null &&
                "13".equals(mTipsItem.getTipsBean().getTag());
    }

}

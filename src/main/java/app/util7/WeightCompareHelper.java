/*
 * Builds a comparison between a user's latest weighing and an earlier one for display.
 * refreshCurrentUser or postRefresh schedule refreshCompareResult on UiInteractionExecutor under
 * one task id, which release cancels. That method loads the unit and precision into fields,
 * fetches recent charts asynchronously and hands them to updateCompareResult. This keeps one chart
 * per day, takes the second newest day and loads its WeightInfo records, preferring one in the
 * current chart's time-of-day segment. buildCompareText then forms a day-distance and segment
 * label plus a weight difference, and both callbacks are delivered on the main thread.
 */
package app.util7;

import android.app.Activity;
import android.content.Context;

import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.logic.db.WeightInfoDBManager;
import com.fenvatia.haoqing.logic.db.ResultCallback2;
import com.fenvatia.haoqing.scale.export.R;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fenvatia.haoqing.ui.ActivityStack;
import app.concurrent.UiInteractionExecutor;
import app.logging.FileLogger;
import app.date.DateUtils2;
import app.date.NumberUtils;

/**
 * 备注:获取称重比较文本
 */
public class WeightCompareHelper {

    /**
     * Receives the formatted absolute difference, the descriptive label and whether the current
     * weight is strictly higher. On missing data the difference is zero and isIncrease is false.
     */
    public interface CompareTextCallback {
        void onCompareText(String result, String desc, boolean isIncrease);
    }

    public interface CompareReportCallback {
        void onCompareReport(String dateText, WeightChart currentChart, WeightInfo lastWeightInfo);
    }

    public static final String WEIGHT_COMPARE_TAG = "weightfilter";
    /**
     * Shared executor id: every schedule uses it, and release cancels by it.
     */
    public static final int COMPARE_TASK_ID = 1000;

    public final Context appContext;
    public CompareTextCallback textCallback;
    public CompareReportCallback reportCallback;
    /**
     * Five labels indexed by getTimeSegment's 0–4 result; their order must match that mapping.
     */
    public String[] dayTimeNames;
    public boolean familyUser;
    /**
     * This flag and the unit below are filled by refreshCompareResult and read by formatWeightDiff
     * and buildCompareText. Calling updateCompareResult directly before any refresh therefore
     * formats with their default values.
     */
    public boolean compareFlag;
    public EnumWeightUnit weightUnit;
    public String lastSummary;

    public WeightCompareHelper(Context context, boolean isFamilyUser, CompareTextCallback callback, CompareReportCallback reportCallback) {
        appContext = context;
        this.textCallback = callback;
        this.reportCallback = reportCallback;
        this.familyUser = isFamilyUser;
        initDayTimeNames();
    }

    /**
     * Leaves familyUser false, so refreshCurrentUser uses the stored user id.
     */
    public WeightCompareHelper(Context context, CompareTextCallback callback, CompareReportCallback reportCallback) {
        appContext = context;
        this.textCallback = callback;
        this.reportCallback = reportCallback;
        initDayTimeNames();
    }

    public final void initDayTimeNames() {
        dayTimeNames = new String[]{
                appContext.getResources().getString(R.string.one_day_time_dawn),
                appContext.getResources().getString(R.string.one_day_time_morning),
                appContext.getResources().getString(R.string.one_day_time_noon),
                appContext.getResources().getString(R.string.one_day_time_pm),
                appContext.getResources().getString(R.string.one_day_time_evening)};
    }

    public void release() {
        // Only the text callback is cleared; reportCallback stays set.
        UiInteractionExecutor.getInstance().cancel(COMPARE_TASK_ID);
        textCallback = null;
    }

    public void refreshCurrentUser() {
        UiInteractionExecutor.getInstance().execute(COMPARE_TASK_ID, new Runnable() {
            @Override
            public void run() {
                // The user id is read when the task runs, not when it is scheduled.
                int userId = familyUser ? UserInfoUtil.getInstance().getCurrentFamilyUId() : UserInfoUtil.getInstance().getStoredUId();
                refreshCompareResult(userId, null);
            }
        });
    }

    public void postRefresh(final int userId, final WeightChart nowWeightChart) {
        UiInteractionExecutor.getInstance().execute(COMPARE_TASK_ID, () -> {
            refreshCompareResult(userId, nowWeightChart);
        });
    }



    public final void updateCompareResult(List<WeightChart>weightChartList, int userId, WeightChart nowWeightChart) {

        // Fewer than two charts cannot give a previous day, so a zero difference with the no-data
        // label is sent.
        if (weightChartList == null || weightChartList.size() < 2) {
            FileLogger.debug(WEIGHT_COMPARE_TAG, "datas < 2");
            notifyTextResult(formatWeightDiff(0).toString(), appContext.getResources().getString(R.string.weight_compare_no_data), false);
            return;
        }

        //  每天只保留一条
        weightChartList = filterOnePerDay(weightChartList);
        if (weightChartList.size() < 2){
            FileLogger.debug(WEIGHT_COMPARE_TAG, "datas < 2");
            notifyTextResult(formatWeightDiff(0).toString(), appContext.getResources().getString(R.string.weight_compare_no_data), false);
            return;
        }
        // After filterOnePerDay the list is in descending day order, so index 0 is the newest day
        // and index 1 the previous recorded one. For example, charts on days D3, D2 and D1 pick
        // the D2 chart.
        WeightChart lastestWeightChart = weightChartList.get(1);
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(lastestWeightChart.getCreateTime());
        long beforeTime = startCalendar.getTimeInMillis();
        int startNum = DateUtils2.formatAsInt(new Date(beforeTime), EnumDateFormatter.DATE_NUM);

        FileLogger.debug(WEIGHT_COMPARE_TAG, "weightinfo list startNum:" + startNum);
        // The query gets the user id followed by that chart's day number twice.
        Object[] params1 = new Object[]{userId, startNum, startNum};
        List<WeightInfo> totalWeightInfos=null;

        WeightInfoDBManager weightInfoDBManager = new WeightInfoDBManager(appContext, 17, params1);
        totalWeightInfos = weightInfoDBManager.query(WeightInfo.class);


        if (totalWeightInfos == null || totalWeightInfos.size() == 0) {
            FileLogger.debug(WEIGHT_COMPARE_TAG, "weightinfo list size = 0");
            notifyTextResult(formatWeightDiff(0).toString(), appContext.getResources().getString(R.string.weight_compare_no_data), false);
            return;
        } else if (totalWeightInfos.size() == 1) {
            FileLogger.debug(WEIGHT_COMPARE_TAG, "weightinfo list size = 1");
            WeightInfo weightInfo = totalWeightInfos.get(0);
            buildCompareText(nowWeightChart, weightInfo);
        } else {
            FileLogger.debug(WEIGHT_COMPARE_TAG, "weightinfo list size > 1" + totalWeightInfos.size());
            WeightInfo weightInfo = null;
            // nowWeightChart must be non-null here; refreshCompareResult always passes either the
            // given chart or the stored latest one.
            int nowWeightTimeSegment = getTimeSegment(nowWeightChart.getCreateTime());
            boolean existSameSegment = false;
            for (int i = 0; i < totalWeightInfos.size(); i++) {
                weightInfo = totalWeightInfos.get(i);
                FileLogger.debug(WEIGHT_COMPARE_TAG, "weightinfo totalWeightInfos for weight:" + weightInfo.getCreateTime());
                // The first record in the same segment as the current chart wins. If none matches,
                // the first record is used.
                if (getTimeSegment(weightInfo.getCreateTime()) == nowWeightTimeSegment) {
                    existSameSegment = true;
                    break;
                }
            }

            if (!existSameSegment) {
                weightInfo = totalWeightInfos.get(0);
            }

            buildCompareText(nowWeightChart, weightInfo);
        }
    }


    public void refreshCompareResult(final int userId, final WeightChart nowWeightChart) {

        FileLogger.debug("scale1", "refreshCompareResult getWeightCompareReportText: id:" + userId + " isFamilyUser:" + familyUser);
        // Unit and precision are refreshed before any query, so every result of this pass is
        // formatted the same way.
        weightUnit = UserInfoUtil.getInstance().getWeightUnit();
        compareFlag = UserInfoUtil.getInstance().hasTwoDecimalPrecision();

        // 查询最后一次称重数据
        WeightChartDBManager weightChartDBManager4 = new WeightChartDBManager(appContext, 4, new Object[]{userId});
        final WeightChart lastWeightChart = weightChartDBManager4.queryOne(WeightChart.class);
        if (lastWeightChart == null) {
            notifyTextResult(formatWeightDiff(0.0f).toString(), appContext.getResources().getString(R.string.weight_compare_no_data), false);
            return;
        }
        // A supplied chart whose time differs from the stored latest one is compared through a
        // query keyed by its day number. Otherwise the stored latest chart stands in as the
        // current one. Results arrive in the async callback, and the notify methods move delivery
        // to the main thread.
        if (nowWeightChart != null && nowWeightChart.getCreateTime().getTime() != lastWeightChart.getCreateTime().getTime()) {
            FileLogger.debug(WEIGHT_COMPARE_TAG, "weightinfo nowWeightChart:" + nowWeightChart.getWeight() + " date:" + nowWeightChart.getDateNum());
            WeightChartDBManager weightChartDBManager = new WeightChartDBManager(appContext, 24, new Object[]{userId, nowWeightChart.getDateNum(), 20});
             weightChartDBManager.asyncQueryAll(WeightChart.class, new ResultCallback2() {
                @Override
                public void onResult(Object result) {
                    // A null result stays null, which updateCompareResult reports as no data.
                    List<WeightChart> weightChartList = result == null ? null : (List<WeightChart>) result;
                    updateCompareResult(weightChartList, userId, nowWeightChart);
                }
            });
        } else {
            WeightChartDBManager weightChartDBManager = new WeightChartDBManager(appContext, 17, new Object[]{userId, 20});
            weightChartDBManager.asyncQueryAll(WeightChart.class, new ResultCallback2() {
                @Override
                public void onResult(Object result) {
                    List<WeightChart> weightChartList = result == null ? null : (List<WeightChart>) result;
                    updateCompareResult(weightChartList, userId, lastWeightChart);
                }
            });
        }
    }

    public int getTimeSegment(Date createTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(createTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        FileLogger.debug(WEIGHT_COMPARE_TAG, "hour : " + hour);
        int result = 1;
        // Hours 0–5 map to 0, 6–10 to 1, 11–13 to 2, 14–17 to 3 and 18–23 to 4; for example, 12:30
        // gives 2. The hour comes from Calendar's default time zone.
        switch (hour) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                result = 0;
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
     * 生成与上一次称重的对比文本
     */
    public final void buildCompareText(WeightChart weightChart, WeightInfo weightInfo) {

        String desc = appContext.getString(R.string.main_weight_compare_desc1);
        StringBuilder descSb = new StringBuilder();
        float curWeight = NumberUtils.weightToFloat(weightUnit, weightChart.getWeight(), compareFlag);
        float beforeWeight = NumberUtils.weightToFloat(weightUnit, weightInfo.getWeight(), compareFlag);
        boolean isIncrease;

        int nowWeightTimeSegment = getTimeSegment(weightChart.getCreateTime());
        int beforeWeightTimeSegment = getTimeSegment(weightInfo.getCreateTime());

        long curTime = DateUtils2.startOfDaySeconds(weightChart.getCreateTime());
        long beforeTime = DateUtils2.startOfDaySeconds(weightInfo.getCreateTime());
        Date now = DateUtils2.now();
        // If the current chart is not from today, distance is counted from the start of today
        // instead. Example: a current chart from yesterday against one from three days ago gives
        // dayDiff 3, not 2.
        if (DateUtils2.formatAsInt (weightChart.getCreateTime(), EnumDateFormatter.DATE_NUM) != DateUtils2.formatAsInt (now, EnumDateFormatter.DATE_NUM)) {
            FileLogger.debug(WEIGHT_COMPARE_TAG, "not today");
            curTime = DateUtils2.startOfDaySeconds(now);
        }

        // Divided by 86400, so the startOfDaySeconds values are in seconds.
        int dayDiff = (int) ((curTime - beforeTime) / (24*3600));

        // Values 1 and 2 get named days. Any other value, including 0 when both are on the same
        // day, is written as a count followed by the days-ago string.
        if (dayDiff == 1) {
            descSb.append(desc).append(appContext.getString(R.string.yesterday));
        } else if (dayDiff == 2){
            descSb.append(desc).append(appContext.getString(R.string.before_yesterday));
        }else {
            descSb.append(desc).append(dayDiff).append(appContext.getString(R.string.datys_ago));
        }
        // A shared segment gets the same-segment text; otherwise the earlier weighing's segment
        // name is appended.
        if (nowWeightTimeSegment == beforeWeightTimeSegment) {
            descSb.append(appContext.getString(R.string.same_segment));
        } else {
            descSb.append(dayTimeNames[beforeWeightTimeSegment]);
        }
        // The comparison is strictly greater, so equal weights give false, and the difference
        // passed on is never negative.
        isIncrease = curWeight > beforeWeight;
        String differneceText = formatWeightDiff(Math.abs(curWeight - beforeWeight)).toString();
        // The report is posted before the text result, and both go through runOnMainThread in that
        // order.
        notifyReport(descSb.toString(), weightChart, weightInfo);
        FileLogger.debug(WEIGHT_COMPARE_TAG, "curWeight : " + curWeight + " beforeWeight : " + beforeWeight + " result : " + differneceText);
        notifyTextResult(differneceText,descSb.toString(), isIncrease);
    }



    public final String formatWeightDiff(float weightdif) {
        return NumberUtils.formatWeightDisplay (weightUnit, weightdif, compareFlag);
    }

    public final void notifyTextResult(String result, String desc, boolean isIncrease) {
        ActivityStack.getInstance().runOnMainThread(new Runnable() {
            public void run() {

                // Checked when the runnable executes, so a release between posting and running
                // suppresses delivery.
                if (textCallback != null) {
                    textCallback.onCompareText(result, desc, isIncrease);
                }
            }
        });
    }

    public final void notifyReport(String dateText, WeightChart currentChart, WeightInfo lastWeightInfo) {
        ActivityStack.getInstance().runOnMainThread(new Runnable() {
            public void run() {
                Activity baseActivity = ActivityStack.getInstance().getTopActivity();
                // Skipped when no top activity exists or it is finishing, whatever the callback.
                if(baseActivity == null || baseActivity.isFinishing()) {
                    return;
                }
                if (reportCallback != null) {
                    reportCallback.onCompareReport(dateText, currentChart, lastWeightInfo);
                }
            }
        });
    }

    public final List<WeightChart> filterOnePerDay(List<WeightChart> weightChartList) {
        Map<Integer, WeightChart> weightChartMap = new HashMap<>();
        List<WeightChart> onePerDay = new ArrayList<>();

        for (WeightChart weightChart : weightChartList) {
            // Null charts and charts without a creation time are skipped.
            if (weightChart != null && weightChart.getCreateTime() != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(weightChart.getCreateTime());
                Date date1 = new Date(calendar.getTimeInMillis());
                int dateNum = DateUtils2.formatAsInt (date1, EnumDateFormatter.DATE_NUM);
                // The first chart met for a day is kept and later ones are dropped, so input order
                // decides which one survives.
                if (!weightChartMap.containsKey(dateNum)) {
                    weightChartMap.put(dateNum, weightChart);
                } else {
                    FileLogger.debug(WEIGHT_COMPARE_TAG,"filter weightcharts sssss....");
                }
            }
        }

        onePerDay.addAll(weightChartMap.values());
        // HashMap order is arbitrary, so only this sort sets the order. It sorts descending by
        // each chart's getDateNum field rather than by the computed key, and equal values keep
        // their relative order because Collections.sort is stable.
        Collections.sort(onePerDay, new Comparator<WeightChart>() {
            @Override
            public int compare(WeightChart weightChart, WeightChart t2) {
                if (weightChart.getDateNum() > t2.getDateNum()) {
                    return -1;
                }else if (weightChart.getDateNum() == t2.getDateNum()) {
                    return 0;
                }else {
                    return 1;
                }
            }
        });
        return onePerDay;
    }

}

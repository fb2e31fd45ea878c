package com.fenvatia.scale.logic.report.manager;

import android.content.Context;

import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.db.WeightInfoDBManager;
import com.fenvatia.scale.common.WeightStatistics;
import com.fenvatia.scale.logic.report.bean.UserReportItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Older-version helper, written from its callers (the older weight report: UserReportActivity
 * resets it, its curve page loads it and reads a period's values, DeviceMetricsHelper draws the
 * curve from it): the signed-in user's weighings grouped into periods of the curve type (1 day,
 * 2 week from Monday, 3 month, 4 year), newest period first. A period's item holds its weighings
 * as detail, the averages of weight and of the fat and muscle values it holds, and the change of
 * each average against the period before it (0 for the first). A period's key is
 * yyyyMMdd for a day, the Monday's start in seconds for a week, yyyyMM for a month, yyyy for a year.
 */
public final class ReportDataManager {

    /** Hears that the report's periods are built. */
    public interface OnReportDataListener {
        void onDataLoaded();
    }

    private static ReportDataManager instance;

    private final Context context;
    private OnReportDataListener listener;
    private List<WeightInfo> weighings;
    private int curveType = 1;
    private final List<UserReportItem> items = new ArrayList<>();
    private final List<Integer> keys = new ArrayList<>();
    /** The lowest positive fat and muscle averages of the periods, 0 when none. */
    private float minFat;
    private float minMuscle;

    private ReportDataManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ReportDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new ReportDataManager(context);
        }
        return instance;
    }

    public void setListener(OnReportDataListener listener) {
        this.listener = listener;
    }

    /** Reads the user's weighings, oldest first, builds the periods and tells the listener. */
    public void loadData() {
        List<WeightInfo> found = new WeightInfoDBManager(context, WeightInfoDBManager.ACTION_BY_USER_ORDERED,
                UserManager.getInstance().getUserId()).query(WeightInfo.class);
        weighings = found == null ? new ArrayList<WeightInfo>() : found;
        build();
        if (listener != null) {
            listener.onDataLoaded();
        }
    }

    /** Forgets the loaded weighings, the listener and the curve type (back to days). */
    public void reset() {
        weighings = null;
        listener = null;
        curveType = 1;
        build();
    }

    public void setCurveType(int curveType) {
        if (this.curveType != curveType) {
            this.curveType = curveType;
            build();
        }
    }

    public int getCurveType() {
        return curveType;
    }

    public int getDataCount() {
        return items.size();
    }

    /** The period at index, 0 the newest; null outside the periods. */
    public UserReportItem getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public int getDateKey(int index) {
        return index >= 0 && index < keys.size() ? keys.get(index) : 0;
    }

    public int indexOfKey(int key) {
        return keys.indexOf(key);
    }

    public float getMinFat() {
        return minFat;
    }

    public float getMinMuscle() {
        return minMuscle;
    }

    private void build() {
        items.clear();
        keys.clear();
        minFat = 0;
        minMuscle = 0;
        if (weighings == null) {
            return;
        }
        List<WeightInfo> period = null;
        int periodKey = 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        for (WeightInfo info : weighings) {
            calendar.setTime(info.getCreateTime());
            int key = periodKey(calendar);
            if (period == null || key != periodKey) {
                period = new ArrayList<>();
                periodKey = key;
                UserReportItem item = new UserReportItem();
                item.setDetail(period);
                items.add(0, item);
                keys.add(0, key);
            }
            period.add(info);
        }
        UserReportItem previous = null;
        for (int i = items.size() - 1; i >= 0; i--) {
            UserReportItem item = items.get(i);
            average(item);
            if (item.getAverageFat() > 0 && (minFat == 0 || item.getAverageFat() < minFat)) {
                minFat = item.getAverageFat();
            }
            if (item.getAverageMuscle() > 0 && (minMuscle == 0 || item.getAverageMuscle() < minMuscle)) {
                minMuscle = item.getAverageMuscle();
            }
            if (previous != null) {
                item.setAverageWeightDiff(item.getAverageWeight() - previous.getAverageWeight());
                if (item.getAverageFat() > 0 && previous.getAverageFat() > 0) {
                    item.setAverageFatDiff(item.getAverageFat() - previous.getAverageFat());
                }
                if (item.getAverageMuscle() > 0 && previous.getAverageMuscle() > 0) {
                    item.setMuscleDifference(item.getAverageMuscle() - previous.getAverageMuscle());
                }
            }
            previous = item;
        }
    }

    private int periodKey(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        switch (curveType) {
            case 2:
                Calendar monday = (Calendar) calendar.clone();
                monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                monday.set(Calendar.HOUR_OF_DAY, 0);
                monday.set(Calendar.MINUTE, 0);
                monday.set(Calendar.SECOND, 0);
                monday.set(Calendar.MILLISECOND, 0);
                return (int) (monday.getTimeInMillis() / 1000);
            case 3:
                return year * 100 + month;
            case 4:
                return year;
            default:
                return (year * 100 + month) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
        }
    }

    @SuppressWarnings("unchecked")
    private static void average(UserReportItem item) {
        List<WeightInfo> period = (List<WeightInfo>) item.getDetail();
        float weight = 0;
        for (WeightInfo info : period) {
            weight += info.getWeight();
        }
        item.setAverageWeight(weight / period.size());
        item.setAverageFat(WeightStatistics.getAverage(period, 1));
        item.setAverageMuscle(WeightStatistics.getAverage(period, 2));
    }
}

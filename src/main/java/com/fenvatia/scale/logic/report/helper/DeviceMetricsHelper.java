package com.fenvatia.scale.logic.report.helper;

import android.content.Context;
import android.graphics.PointF;

import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.report.bean.UserReportItem;
import com.fenvatia.scale.logic.report.bean.UserReportPoint;
import com.fenvatia.scale.logic.report.manager.ReportDataManager;

import java.util.List;

import app.date.DensityUtils;

/**
 * Older-version helper, written from its callers (the older weight report's curve: BaseCurveView,
 * AbstractCurveView, CurveViewBackground, UserReportAdjustmentView, ReportCurveAdapter): the
 * curve's geometry over the periods of {@link ReportDataManager}, newest first. A column is a
 * seventh of the screen wide; a value v (kg or %) lies at baseLine - v * 2 / 300 * baseLine, the
 * scale the chart's background draws its target line on (300 kg across twice the chart height),
 * where baseLine is the chart height above the date row that the views hand over as they draw.
 */
public final class DeviceMetricsHelper {

    private static final float MAX_VALUE = 300f;
    private static final float SCALE = 2f;
    private static final int VISIBLE_COUNT = 7;

    private static DeviceMetricsHelper instance;

    private final Context context;
    private float baseLine;

    private DeviceMetricsHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DeviceMetricsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceMetricsHelper(context);
        }
        return instance;
    }

    private ReportDataManager data() {
        return ReportDataManager.getInstance(context);
    }

    public void setBaseLine(float baseLine) {
        this.baseLine = baseLine;
    }

    public void setCurveType(int curveType) {
        data().setCurveType(curveType);
    }

    public int getVisibleCount() {
        return VISIBLE_COUNT;
    }

    public int getItemWidth() {
        return DensityUtils.getScreenSize(context).x / VISIBLE_COUNT;
    }

    public int getItemCount() {
        return data().getDataCount();
    }

    public int getDateNumAt(int index) {
        return data().getDateKey(index);
    }

    public float getWeightY(float weight) {
        return baseLine - weight * SCALE / MAX_VALUE * baseLine;
    }

    /** An empty fat value lies on the base line. */
    public float getFatY(float fat, boolean empty) {
        return empty ? baseLine : getWeightY(fat);
    }

    public float getMuscleY(float muscle) {
        return getWeightY(muscle);
    }

    /** The curve's point of the period at index (0 the newest), at x; null outside the periods. */
    @SuppressWarnings("unchecked")
    public UserReportPoint getPoint(int index, float x) {
        UserReportItem item = data().getItem(index);
        if (item == null) {
            return null;
        }
        UserReportPoint point = new UserReportPoint(x, item.getAverageWeight());
        List<WeightInfo> period = (List<WeightInfo>) item.getDetail();
        point.setDate(period.get(0).getCreateTime());
        point.setHasWeight(true);
        point.setFat(item.getAverageFat());
        point.setZero(item.getAverageFat() <= 0);
        point.setMuscle(item.getAverageMuscle());
        point.setMuscleZero(item.getAverageMuscle() <= 0);
        return point;
    }

    /** The nearest older period with a fat value, its fat x in the column of dateNum. */
    public UserReportPoint getLeftFatPoint(int dateNum) {
        return findFatPoint(dateNum, 1);
    }

    /** The nearest newer period with a fat value, its fat x in the column of dateNum. */
    public UserReportPoint getRightFatPoint(int dateNum) {
        return findFatPoint(dateNum, -1);
    }

    private UserReportPoint findFatPoint(int dateNum, int step) {
        int index = data().indexOfKey(dateNum);
        if (index < 0) {
            return null;
        }
        int width = getItemWidth();
        for (int i = index + step; i >= 0 && i < getItemCount(); i += step) {
            UserReportPoint point = getPoint(i, 0);
            if (point.getFat() > 0) {
                // older periods stand to the left: one column per period
                point.x = width / 2f + (index - i) * width;
                point.setOffsetFatX(point.x);
                return point;
            }
        }
        return null;
    }

    /** The lowest fat and muscle values' points of the periods (on the base line when none). */
    public MinPoints getMinPoints() {
        float minFat = data().getMinFat();
        float minMuscle = data().getMinMuscle();
        return new MinPoints(new PointF(0, getFatY(minFat, minFat <= 0)),
                new PointF(0, minMuscle <= 0 ? baseLine : getMuscleY(minMuscle)));
    }

    public static final class MinPoints {
        private final PointF minFatPoint;
        private final PointF minMusclePoint;

        MinPoints(PointF minFatPoint, PointF minMusclePoint) {
            this.minFatPoint = minFatPoint;
            this.minMusclePoint = minMusclePoint;
        }

        public PointF getMinFatPoint() {
            return minFatPoint;
        }

        public PointF getMinMusclePoint() {
            return minMusclePoint;
        }
    }
}

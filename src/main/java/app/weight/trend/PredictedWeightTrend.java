/*
 * Turns a list of daily weight readings into a smooth on-screen curve, reads a predicted weight
 * for each day back off that curve, and compares those predictions with measured weights. setData
 * stores the readings and finds their bounds, then runs computePoints and buildPath in that order.
 * getPredictedPoints samples the resulting Path day by day and caches the result until the next
 * setData. getDeviationJson takes a window of recent predicted days, matches measured values by
 * date number and serializes per-mille deviations as JSON. The geometry getters define one pixel
 * layout, which is used both to plot values and to turn curve heights back into weights.
 */
package app.weight.trend;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.haoqing.velrono.adjust.WeightDeviationBean;
import com.fenvatia.haoqing.velrono.main.view.chart.PredictedWeightPoint;
import com.fenvatia.lib.application.BaseApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.date.DensityUtils;
import app.date.DateUtils2;
import app.date.NumberUtils;
import display.DensityUtil;
import logging.DebugLogger;
import app.registry.ServiceRegistry;
import app.util7.UserInfoUtil;

/**
 * Predicted weight curve and the daily deviation of measured weights from it.
 */
public class PredictedWeightTrend {


    /**
     * With these paddings and a chartHeight of 190dp, the plot bottom sits at 150dp and the usable
     * height is 90dp (170 − 20 − 30 − 30). Values therefore map to y between 120dp for minValue
     * and 30dp for maxValue.
     */
    public final float topPadding = DensityUtil.dpToPx(30);
    public final float bottomPadding = DensityUtil.dpToPx(30);
    public final float labelPadding = DensityUtil.dpToPx(20);
    public final float leftPadding = DensityUtil.dpToPx(34);
    public final float rightPadding = DensityUtil.dpToPx(20);

    /**
     * Bounds of the reportBeans values, recomputed in setData. Both computePoints and valueAtY
     * scale by their difference and treat a zero difference as 1.
     */
    public float maxValue;
    public float minValue;

    /**
     * Built by buildPath from points. It is null when there are no points and an empty Path when
     * there is exactly one.
     */
    public Path path;
    /**
     * Predicted weight for today. getPredictedPoints sets it when today falls inside the sampled
     * days, and also in the single-reading cases. Otherwise it keeps its previous value.
     */
    public float lastValue = 0;

    public int dayCount;
    public Date startDate;
    /**
     * Parallel to sourceBeans by index: getDeviationJson finds a day's position here and reads the
     * measured weight at that same position in sourceBeans.
     */
    public List<Integer> dateNums;
    /**
     * Overwritten for every point in computePoints, so afterwards it refers to the last point
     * added.
     */
    public PointF currentPoint = null;

    /**
     * Cache of per-day predictions, filled by getPredictedPoints and cleared by setData.
     */
    public List<PredictedWeightPoint> predictedPoints = new ArrayList<>();


    public List<ReportBarBean> reportBeans = new ArrayList<>();
    public List<ReportBarBean> sourceBeans = new ArrayList<>(); // 原始数据

    public List<PointF> points = new ArrayList<>();
    /**
     * The screen width less 56dp; the plot area then excludes leftPadding and rightPadding.
     */
    public final int chartWidth = DensityUtils.getScreenWidth(BaseApplication.mContext) - DensityUtil.dpToPxInt(56);
    public final int chartHeight = DensityUtil.dpToPxInt(190);


    /**
     * Maps each reading to a pixel. x advances one xStep per day counted from the first reading's
     * date, and y follows the value scale. Example: minValue 60 and maxValue 62 give a yScale of
     * 45dp per unit, so a value of 61 lands at 150 − (30 + 45) = 75dp. minValue, maxValue and
     * dayCount must be set first, as setData does.
     */
    public final void computePoints() {
        points.clear();
        if (reportBeans.isEmpty()) {
            return;
        }

        int dayCount = this.dayCount;
        Date startDate = reportBeans.get(0).getDate();
        float minValue = this.minValue;
        float maxValue = this.maxValue;
        float range = maxValue - minValue;
        // Equal bounds would divide by zero here. With range 1, every point sits at the minValue
        // height.
        if (range == 0) {
            range = 1;
        }
        float yScale = getPlotHeight() / range;
        // With dayCount 1 the divisor becomes 1, and the single day sits at the left edge.
        float xStep = getPlotWidth() / (dayCount - 1 != 0 ? dayCount - 1 : 1);
        for (int i = 0; i < reportBeans.size(); i++) {
            currentPoint = new PointF();
            ReportBarBean bean = reportBeans.get(i);
            float value = bean.getValuesF();
            int dayNum = DateUtils2.daysBetween(startDate, bean.getDate());
            float y = getPlotBottom() - (bottomPadding + (value - minValue) * yScale);
            currentPoint.x = getPlotLeft() + dayNum * xStep;
            currentPoint.y = y;
            points.add(currentPoint);
        }
    }


    /**
     * Joins consecutive points with a cubic segment where their heights differ and a straight line
     * where they match. Each cubic puts both control points at the horizontal midpoint, the first
     * at the start height and the second at the end height. The curve therefore leaves and arrives
     * flat and stays between the two heights.
     */
    public final void buildPath() {
        if (points == null || points.isEmpty()) {
            path = null;
            return;
        }
        path = new Path();
        PointF nextPoint;
        PointF currentPoint;

        boolean started = false;
        for (int i = 0; i < points.size(); i++) {
            currentPoint = points.get(i);
            int nextIndex = i + 1;
            if (nextIndex < points.size()) {
                nextPoint = points.get(i + 1);
                if (!started) {
                    path.moveTo(currentPoint.x, currentPoint.y);
                    started = true;
                }

                // Curve between points of different height, straight line otherwise
                float x = nextPoint.x;
                float y = nextPoint.y;
                // The gap is truncated to whole pixels and halved with integer division; for
                // example, a gap of 101.7 gives offset 101 and halfOffset 50.
                int offset = (int) (x - currentPoint.x);
                if (y != currentPoint.y) {
                    float halfOffset = offset / 2;
                    float control1X = currentPoint.x + halfOffset;
                    float control1Y = currentPoint.y + 0;
                    float control2X = control1X;
                    float control2Y = y + 0;

                    // Both branches pass the same control points, so rising and falling segments
                    // are shaped alike.
                    if (y > currentPoint.y) {   //  从上往下画
                        path.cubicTo(control1X - 0, control1Y, control2X - 0, control2Y, x, control2Y);
                    } else {    //  从下往上画
                        path.cubicTo(control1X + 0, control1Y, control2X + 0, control2Y, x, control2Y);
                    }
                } else {
                    path.lineTo(x, y);
                }
            }
        }
    }


    /**
     * Inverse of the y mapping in computePoints. With the 60 to 62 example, y = 75dp gives 60 +
     * (120 − 75) / 45 = 61.
     */
    public final float valueAtY(float y) {
        float yScale = getPlotHeight() / ((maxValue - minValue) == 0 ? 1 : (maxValue - minValue));
        float value = minValue;
        value += (getPlotBottom() - bottomPadding - y) / yScale;
        return value;
    }

    /**
     * Fills missing values: leading ones with firstValue, trailing ones with the last
     * valid value and gaps in between by linear interpolation.
     */
    public final List<Float> fillMissingValues(List<Float> values, float firstValue) {
        // Null or empty input is returned as given; otherwise the list from
        // NumberUtils.deepCopyList is filled and returned.
        if (values == null || values.isEmpty()) return values;
        values = NumberUtils.deepCopyList(values);
        // 1. 前面没数据的填充为第一个数据
        int firstIndex = 0;
        while (firstIndex < values.size()) {
            float valuef = values.get(firstIndex);
            int value = NumberUtils.ceilToInt(valuef);
            // An entry whose integer form is 1 or less counts as missing, including the 0
            // placeholders from getDeviationJson.
            if (value > 1) {
                break;
            }
            values.set(firstIndex, firstValue);
            firstIndex++;
        }
        // 2. 后面的数据为填充最后一个数据
        int lastIndex = values.size() - 1;
        while (lastIndex >= 0) {
            int value = NumberUtils.truncateToInt(values.get(lastIndex));
            if (value > 1) {
                break;
            }
            lastIndex--;
        }
        // lastIndex stays −1 only when no entry counts as present, and then nothing is filled
        // here.
        if (lastIndex >= 0) {
            float lastValue = values.get(lastIndex);
            for (int i = lastIndex + 1; i < values.size(); i++) {
                values.set(i, lastValue);
            }
        }
        // 3. 中间的数据为空, 等比填充
        int previousValueIndex = -1;
        // Example with firstValue 58: [0, 60, 0, 0, 66, 0] becomes [58, 60, 0, 0, 66, 66] after
        // the first two steps. The gap between 60 and 66 (limit 3, step 2) then gives [58, 60, 62,
        // 64, 66, 66].
        int index = 0;
        while (index < values.size()) {
            int value = NumberUtils.truncateToInt(values.get(index));
            if (value > 1) {
                if (previousValueIndex != -1) {
                    int limit = index - previousValueIndex;
                    if (limit > 1) {
                        float prvValue = values.get(previousValueIndex);
                        float currentValue = values.get(index);
                        float diffValue = (currentValue - prvValue) / limit;
                        for (int j = previousValueIndex + 1; j < index; j++) {
                            float inValue = prvValue + (j - previousValueIndex) * diffValue;
                            values.set(j, inValue);
                        }
                    }
                }
                previousValueIndex = index;
            }
            index++;
        }
        return values;
    }

    public final float getChartBottom() {
        return chartHeight - labelPadding;
    }

    public final float getPlotWidth() {
        return chartWidth - leftPadding - rightPadding;
    }

    public final float getPlotLeft() {
        return leftPadding;
    }

    /**
     * labelPadding is subtracted twice, once for the chart bottom and again here.
     */
    public final float getPlotBottom() {
        return getChartBottom() - labelPadding;
    }

    /**
     * Equals plot bottom minus top and bottom padding, which is the span between the minValue and
     * maxValue heights.
     */
    public final float getPlotHeight() {
        return getChartBottom() - labelPadding - topPadding - bottomPadding;
    }


    public final float getPlotRight() {
        return chartWidth - rightPadding;
    }

    /**
     * 获取预测点
     */
    public List<PredictedWeightPoint> getPredictedPoints() {

        // A non-empty cache is returned as is, so results stay fixed until setData clears it. An
        // empty result is recomputed on the next call.
        if (predictedPoints == null) {
            predictedPoints = new ArrayList<>();
        }

        if (!predictedPoints.isEmpty()) {
            DebugLogger.Companion.log("获取偏离值  预测点曲线上体重值缓存 存在 取缓存返回");
            return predictedPoints;
        }

        if (reportBeans == null || reportBeans.isEmpty()) {
            DebugLogger.Companion.log("获取偏离值  预测数据点为空 直接返回");
            return predictedPoints;
        }

        // With a single reading, the prediction is that reading alone, dated startDate.
        if (reportBeans.size() < 2) {
            float weight = reportBeans.get(0).getValuesF();
            predictedPoints.add(new PredictedWeightPoint(startDate, DateUtils2.getDateNum(startDate), weight));
            lastValue = weight;
            DebugLogger.Companion.log("获取偏离值  预测数据点不足两条 返回");
            return predictedPoints;
        }

        // 根据路径计算每天预测数据
        if (path != null && dayCount != 0 && dayCount != 1) {
            List<ReportBarBean> reportBeansLatest2 = reportBeans.subList(Math.max(reportBeans.size() - 2, 0), reportBeans.size());
            ReportBarBean beanStart = reportBeansLatest2.get(0);
            ReportBarBean beanEnd = reportBeansLatest2.get(reportBeansLatest2.size() - 1);

            int dayStart = DateUtils2.daysBetween(startDate, beanStart.getDate());
            int nowDayNum = DateUtils2.daysBetween(startDate, new Date()); // 获取从开始天数到今天

            PathMeasure pathMeasure = new PathMeasure(path, false);
            float pathLength = pathMeasure.getLength();
            float[] pos = new float[2];
            try {
                for (int i = 0; i < dayCount; i++) {
                    if (i < dayStart) continue;
                    // Finds the point on the curve at this day's x by bisecting along its length.
                    float targetX = getPlotLeft() + i * getPlotWidth() / (dayCount - 1);
                    float low = 0;
                    float high = pathLength;
                    // Thirty halvings shrink the interval to pathLength / 2^30. The search relies
                    // on x increasing along the path, which holds for buildPath's segments when
                    // the points' x values increase.
                    for (int k = 0; k < 30; k++) {
                        float mid = (low + high) / 2;
                        pathMeasure.getPosTan(mid, pos, null);
                        if (pos[0] < targetX) low = mid; else high = mid;
                    }
                    pathMeasure.getPosTan(high, pos, null);

                    float weight;
                    if (i == dayStart) {
                        weight = beanStart.getValuesF();
                    } else if (i == dayCount - 1) {
                        weight = beanEnd.getValuesF();
                    } else {
                        weight = valueAtY(pos[1]);
                    }

                    Date date = DateUtils2.addDays(startDate, i);
                    // nowDayNum and i are both counted from startDate, so lastValue changes only
                    // when today lies between dayStart and dayCount − 1.
                    if (i == nowDayNum) {  // 保存当前值
                        lastValue = weight;
                    }

                    predictedPoints.add(new PredictedWeightPoint(date, DateUtils2.getDateNum(date), weight));
                }

            } catch (Throwable throwable) {
                DebugLogger.Companion.log("获取偏离值  计算每日预测体重时出错" + throwable.getMessage());
            }

            DebugLogger.Companion.log("获取偏离值  计算每日预测体重 " + predictedPoints.toString());

        } else {
            // Here either path is null or dayCount is 0 or 1; a point is added only in the
            // single-day case.
            if (points != null && !points.isEmpty()) {
                // 只有一天
                if (dayCount == 1) {
                    float weight = reportBeans.get(0).getValuesF();
                    predictedPoints.add(new PredictedWeightPoint(startDate, DateUtils2.getDateNum(startDate), weight));
                    lastValue = weight;
                }
            }
            DebugLogger.Companion.log("获取偏离值  预测路径数据为空 只有一天数据时 ");
        }
        return predictedPoints;
    }

    public float getLastValue() {
        return lastValue;
    }

    /**
     * 获取偏离值
     */
    public String getDeviationJson() {
        UserBase currentUser = UserInfoUtil.getInstance().getCurrentUser();

        // Index 0 of this list is day dayStart, not startDate, so the day numbers below are
        // counted from that point's date.
        List<PredictedWeightPoint> predictedPoints = getPredictedPoints();
        if (predictedPoints == null || predictedPoints.isEmpty()) {
            DebugLogger.Companion.log("获取偏离值  每日预测体重数据为空 返回偏离数组为空");
            return null;
        }

        // The number of most recent days to report; a value of zero or less makes the method
        // return null.
        int deviationOffset = ServiceRegistry.getInstance().getVelroNo().getValueAt(currentUser.getUserId());
        if (deviationOffset <= 0) {
            DebugLogger.Companion.log("获取偏离值  需要上传的体重偏离天数异常 返回偏离数组为空");
            return null;
        }

        int nowDayNum = DateUtils2.daysBetween(predictedPoints.get(0).date, new Date()); // 获取从开始天数到今天
        // If today falls past the last prediction, it is clamped to the last index.
        if (nowDayNum >= predictedPoints.size()) {
            nowDayNum = predictedPoints.size() - 1;
        }

        // Window example: six predictions, today at index 5 and deviationOffset 3 give dayOffset 3
        // and subList(3, 6). With deviationOffset 7 they give dayOffset 0 and subList(0, 6), which
        // covers every day.
        int dayOffset = 0;
        if (nowDayNum >= deviationOffset) {
            int dayMax = nowDayNum;
            dayOffset = dayMax - deviationOffset + 1;
        }

        int dayDifference = nowDayNum - dayOffset + 1;
        List<PredictedWeightPoint> deviationDays = predictedPoints.subList(dayOffset, Math.min(deviationOffset, dayDifference) + dayOffset);

        DebugLogger.Companion.log("获取偏离值  有效的偏离天数预测数据" + deviationDays);

        // 找到对应的测量数据
        boolean hasDefaultValue = false;
        List<Float> deviationMeasureValues = new ArrayList<>();
        // A day with no measurement gets 0, which fillMissingValues later replaces; leading gaps
        // take the first predicted weight.
        for (int i = 0; i < deviationDays.size(); i++) {
            PredictedWeightPoint predictedWeightPoint = deviationDays.get(i);
            if (!dateNums.contains(predictedWeightPoint.dateNum)) {
                deviationMeasureValues.add(0f);
                hasDefaultValue = true;
            } else {
                int indexOfDate = dateNums.indexOf(predictedWeightPoint.dateNum);
                float value = sourceBeans.get(indexOfDate).getValuesF();
                deviationMeasureValues.add(value);
            }
        }
        if (hasDefaultValue) {
            deviationMeasureValues = fillMissingValues(deviationMeasureValues, predictedPoints.get(0).weight);
        }

        List<WeightDeviationBean> weightDeviationBeans = new ArrayList<>();

        // 计算偏离度
        if (deviationDays.size() == deviationMeasureValues.size()) {
            // Walks backwards, so the beans run from the newest day to the oldest.
            for (int i = deviationDays.size() - 1; i >= 0; i--) {
                float measurValue = NumberUtils.roundHalfUp(deviationMeasureValues.get(i), 2);
                PredictedWeightPoint predictedPoint = deviationDays.get(i);
                float weight = NumberUtils.roundHalfUp(predictedPoint.weight, 2);
                int dateNum = DateUtils2.startOfDaySeconds(predictedPoint.date);
                // Parts per thousand of the predicted weight, after both weights are rounded to
                // two decimals. For example, measured 61.20 against predicted 60.00 gives (1.20 /
                // 60) × 1000 = 20.
                int dev = NumberUtils.roundToInt((measurValue - weight) / weight * 1000);
                weightDeviationBeans.add(new WeightDeviationBean(dateNum, dev));
            }
        }

        DebugLogger.Companion.log("获取偏离值  需上传偏离天数" + deviationOffset + " 上传偏离数据 " + weightDeviationBeans);

        return JSON.toJSONString(weightDeviationBeans);

    }

    /**
     * Stores the given lists themselves, not copies, and clears the prediction cache before
     * recomputing the bounds and geometry. computePoints must run before buildPath because the
     * path is made from points.
     */
    public void setData(@NonNull List<ReportBarBean> reportBeans, @NonNull List<ReportBarBean> sourceBeans, @NonNull List<Integer> dateNums, int dayCount) {

        this.reportBeans = reportBeans;
        this.sourceBeans = sourceBeans;
        this.dateNums = dateNums;
        this.predictedPoints.clear();
        this.dayCount = dayCount;

        // For values between 0 and 99999, the first reading replaces both starting bounds. With no
        // readings the bounds stay at these values, startDate keeps its old value and
        // computePoints produces no points.
        maxValue = 0;
        minValue = (float) 99999;
        for (int i = 0; i < this.reportBeans.size(); i++) {
            ReportBarBean bean = this.reportBeans.get(i);
            float value = bean.getValuesF();
            maxValue = Math.max(value, this.maxValue);
            minValue = Math.min(value, this.minValue);

            if (i == 0) {
                startDate = this.reportBeans.get(0).getDate();
            }
        }

        computePoints();
        buildPath();

    }

}

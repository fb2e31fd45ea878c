/*
 * Draws a weight trend chart for a share card: a bottom axis with three dashed grid lines, date
 * labels under the axis, and a smoothed curve over a gradient fill. A lone reading is shown as a
 * single ringed dot instead. setData stores the list, records its highest value, lowest value and
 * the index of the highest, then schedules a redraw. onDraw reads those values in a fixed order:
 * grid, then either the no-data image or labels, then computePoints, which fills the shared points
 * list and hands off to drawCurve and drawCurveFill, and finally drawSinglePoint. The chart area
 * runs from the top of the view to getHeight() minus paddingBottom.
 */
package com.fenvatia.scale.ui.activity.main.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.UserManager;
import app.date.DensityUtils;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.DateUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShareWeightReportCurveView extends View {

    /**
     * The first point and the first multi-label tick sit at paddingStart, and the last ones sit at
     * getWidth() minus paddingEnd, so points and labels line up.
     */
    private final float paddingStart = DensityUtils.dpToPx(16f); // 图表左右padding
    private final float paddingEnd = DensityUtils.dpToPx(15f); //
    /**
     * Space kept below the axis for tick marks and date text; both getBottomY and getCharHight
     * subtract it.
     */
    protected float paddingBottom = DensityUtils.dpToPx(26f); // 图表底部Padding

    protected float tickLength = DensityUtils.dpToPx(3f); // 刻度长度

    private final float axisStrokeWidth = DensityUtils.dpToPx(1f); // 坐标轴宽度

    private final int pointStrokeWidth = DensityUtils.dpToPx(3f); // 点宽度

    private final int axisColor; // 坐标轴颜色
    private final int gridColor; // 格线颜色
    private final int textColor; // 坐标文字颜色
    private final int lineColor; // 曲线颜色
    private final int fillStartColor; // 填充颜色
    private final int fillEndColor; // 填充结束颜色
    private final int pointColor; // 点颜色
    private final int shadowColor; // 阴影颜色

    /**
     * Kept by reference from setData; index i here matches index i in points, which maxIndex
     * relies on.
     */
    private List<ReportBarBean> reportBars; // 数据点集合

    private float maxValue;
    /**
     * Starts high so that the first value read in setData replaces it.
     */
    private float minValue = 999999; // 最大值，最小值

    /**
     * Index of the first bean holding the highest value; drawCurveFill uses it to anchor the
     * gradient.
     */
    private int maxIndex;

    private Paint axisPaint;
    private Paint textPaint;
    private Paint valuePaint;
    private Paint gridPaint;
    private Paint pointPaint = null;

    // 曲线
    private Path curvePath = null;
    private Path fillPath = null;
    private Paint curvePaint = null;
    private PointF tempPoint = null;
    /**
     * Created once in initPaints and cleared on every computePoints call, so it only holds the
     * current frame's positions.
     */
    private List<PointF> points = null;

    /**
     * Splits the chart height into four bands: the axis sits at the bottom and dashed lines sit at
     * 1/4, 2/4 and 3/4 from the top.
     */
    private final int gridCount = 4;

    public ShareWeightReportCurveView(Context context) {
        this(context, null);
    }

    public ShareWeightReportCurveView(Context context, @NonNull AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareWeightReportCurveView(Context context, @NonNull AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        axisColor = Color.parseColor("#E5E5E8");
        gridColor = Color.parseColor("#80E5E5E8");
        textColor = Color.parseColor("#80343c49");
        lineColor = Color.parseColor("#00B3C3");
        fillStartColor = Color.parseColor("#4C00B3C3");
        fillEndColor = Color.parseColor("#1900B3C3");
        pointColor = Color.parseColor("#00B3C3");
        shadowColor = Color.parseColor("#7f00B3C3");
        // Software rendering lets the shadow layer on the single point's ring draw on a shape, not
        // just on text.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        initPaints();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size from super with a 100-pixel default per axis, resolved against the
        // spec by measureDimension.
        setMeasuredDimension(//
                measureDimension(100, widthMeasureSpec), //
                measureDimension(100, heightMeasureSpec) //
        );
    }

    /**
     * Example: a wrap_content spec (AT_MOST 300) gives min(100, 300) = 100, an EXACTLY 300 spec
     * gives 300, and an UNSPECIFIED spec gives the default 100.
     */
    public int measureDimension(int size, int measureSpec) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(size, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // 画格线
        drawGridLines(canvas);

        // The grid is drawn before this check, so an empty chart still shows its axis and dashed
        // lines.
        if (reportBars == null || reportBars.size() == 0) {
            drawNoData(canvas);
            return;
        }

        drawXAxisLabels(canvas);

        // Also builds and draws the curve and its fill; the single-point dot is drawn last so it
        // sits on top.
        computePoints(canvas);

        drawSinglePoint(canvas);//绘制点

    }


    /**
     * 计算点坐标
     *
     * @param canvas
     */
    private void computePoints(Canvas canvas) {
        Log.d("wenny", "drawCurve height = " + getHeight() + " chartHeight = " + getCharHight());
        points.clear();

        int size = reportBars.size();
        float maxAndMinDistance = maxValue - minValue; // 保留最大值和最小值的距离

        // When all values are equal, the range falls back to 1 so the division below stays finite
        // and every point lands at the minimum's height.
        if (maxAndMinDistance == 0) {
            maxAndMinDistance = 1;
        }

        // The curve band is 60% of the chart height, so the full min-to-max range is stretched
        // over it.
        float maxAndMinDistanceItemPx = getCurveLineHeight() / maxAndMinDistance; // 最大最小值直接的像素点距离

        // Points are spread evenly across the chart width; with one point the divisor falls back
        // to 1.
        float xWidth = getCharWidth() / ((size - 1 != 0) ? (size - 1) : 1);// x轴方向每格的距离


        for (int i = 0; i < reportBars.size(); i++) {
            tempPoint = new PointF();
            float val = reportBars.get(i).getValuesF();
            float weightValAndMinDistance = maxAndMinDistanceItemPx * (val - minValue);

            // The minimum value sits one grid step above the bottom and the maximum sits 60%
            // higher. Example with a 200 px chart: the step is 50 and the band is 120, so the
            // minimum lands at y = 200 - (50 + 0 - 1) = 151 and the maximum at y = 200 - (50 + 120
            // - 1) = 31.
            float yVal = getBottomY() - (getCharHight() / gridCount * 1 + weightValAndMinDistance - 1);

            Log.d("wenny", "drawCurve mMaxValue = " + maxValue + " mMinValue = " + minValue + " maxAndMinDistanceItemPx = " + maxAndMinDistanceItemPx + " val = " + val + " weightValAndMinDistance " + yVal);
            tempPoint.x = paddingStart + i * xWidth;
            tempPoint.y = yVal;
            points.add(tempPoint);
        }

        drawCurve(canvas);
    }

    /**
     * 画格线和坐标轴
     *
     * @param canvas
     */
    private void drawGridLines(Canvas canvas) {
        // 画格线
        canvas.drawLine(0, getBottomY(), getWidth(), getBottomY(), axisPaint);
        // These y values are measured from the top of the view, at 1/4, 2/4 and 3/4 of the chart
        // height.
        canvas.drawLine(0, getCharHight() / gridCount * 1, getWidth(), getCharHight() / gridCount * 1, gridPaint);
        canvas.drawLine(0, getCharHight() / gridCount * 2, getWidth(), getCharHight() / gridCount * 2, gridPaint);
        canvas.drawLine(0, getCharHight() / gridCount * 3, getWidth(), getCharHight() / gridCount * 3, gridPaint);
    }

    /**
     * 画X轴刻度值
     *
     * @param canvas
     */
    private void drawXAxisLabels(Canvas canvas) {
        float xStart = paddingStart;
        float xEnd = getWidth() - paddingEnd;

        // A single label is centred on the view's width, matching where drawSinglePoint puts its
        // dot.
        if (reportBars.size() == 1) {
            drawXLabel(canvas, reportBars.get(0).getShowTime(), getWidth() / 2);
        } else if (reportBars.size() <= 5) {
            for (int i = 0; i < reportBars.size(); i++) {
                // Uses the same spacing as computePoints, because xEnd - xStart equals
                // getCharWidth(), so each label sits under its point.
                float x = (xEnd - xStart) / (reportBars.size() - 1) * i + xStart;
                drawXLabel(canvas, reportBars.get(i).getShowTime(), x);
            }
        } else if (reportBars.size() > 5) {
            Date dateStart = reportBars.get(0).getDate();
            Date dateEnd = reportBars.get(reportBars.size() - 1).getDate();
            Date dateCenter = reportBars.get(reportBars.size() / 2).getDate();

            drawXLabel(canvas, DateUtils2.formatDate(dateStart, EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter()), xStart);
            // Uses integer size/2, the same index as dateCenter. Example: with 7 beans, index 3
            // gives xStart + width/6*3, the exact middle.
            float xCenter = (xEnd - xStart) / (reportBars.size() - 1) * (reportBars.size() / 2) + xStart;
            drawXLabel(canvas, DateUtils2.formatDate(dateCenter, EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter()), xCenter);
            drawXLabel(canvas, DateUtils2.formatDate(dateEnd, EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter()), xEnd);
        }
    }


    // 画X轴的一个label
    private void drawXLabel(Canvas canvas, String xAxisLabel, float axisX) {
        // The tick rises from the axis by tickLength; the text goes below the axis.
        canvas.drawLine(axisX, getBottomY(), axisX, getBottomY() - tickLength, axisPaint);

        // 画X轴坐标文字
        Rect xAxislabelRect = new Rect();
        textPaint.getTextBounds(xAxisLabel, 0, xAxisLabel.length(), xAxislabelRect);
        // The text is centred on axisX by half its measured width. Its baseline sits below the
        // axis by the tick length, the text height and 5dp.
        canvas.drawText(xAxisLabel, axisX - xAxislabelRect.width() / 2,
                getBottomY() + tickLength + xAxislabelRect.height() + DensityUtils.dpToPx(5f), textPaint);
    }

    /**
     * 画只有一个点的情况下唯一点
     *
     * @param canvas
     */
    private void drawSinglePoint(Canvas canvas) {
        // Only an exactly one-point list is drawn here; longer lists are handled by drawCurve.
        if (points.size() <= 0) {
            return;
        }

        if (points.size() == 1) {
            PointF pointF = points.get(0);
            pointPaint.setShadowLayer(10f, 0, 3, shadowColor);
            pointPaint.setStyle(Paint.Style.STROKE);
            pointPaint.setStrokeWidth(pointStrokeWidth);
            pointPaint.setColor(pointColor);

            PointF singlePoint = new PointF();
            singlePoint.x = getWidth() / 2f;
            // Ignores the computed point and places the dot at the view's centre, at the height a
            // maximum value would take, since a lone value is its own maximum.
            singlePoint.y = getBottomY() - ((getCurveLineHeight() + getCharHight() / gridCount * 1 - 1));

            // 画只有一个点的情况下，画最后一个点
            canvas.drawCircle(singlePoint.x, singlePoint.y, pointStrokeWidth, pointPaint);

            // The shadow is cleared before the white centre is filled so the inner dot casts none.
            // The outer ring's settings are set again on each call.
            pointPaint.setShadowLayer(0f, 0, 0, 0);
            pointPaint.setColor(Color.WHITE);
            pointPaint.setStrokeWidth(pointStrokeWidth / 2);
            pointPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(singlePoint.x, singlePoint.y, pointStrokeWidth / 2, pointPaint);
        }

    }

    /**
     * 画曲线
     */
    private void drawCurve(Canvas canvas) {
        // 生成曲线路径和填充路径
        if (points.size() <= 0) {
            return;
        }
        curvePath = new Path();
        fillPath = new Path();

        // The first point with a successor opens both paths, so the fill and the line start at the
        // same place.
        boolean inited = false;
        for (int i = 0; i < points.size(); i++) {
            PointF point = points.get(i);
            if (i + 1 < points.size()) {
                PointF nextPoint = points.get(i + 1);

                if (!inited) {
                    fillPath.moveTo(point.x, point.y);
                    curvePath.moveTo(point.x, point.y);
                    inited = true;
                }
                int xDistance = (int) (nextPoint.x - point.x);
                // xDistance is truncated to an int before halving, so the control x falls on a
                // whole-pixel offset from the point.
                float midX = point.x + xDistance / 2;
                // Equal heights use a straight segment. Otherwise both control points sit at midX,
                // at the start and end heights, giving an S-shaped join with flat tangents at each
                // data point.
                if (nextPoint.y == point.y) {
                    fillPath.lineTo(nextPoint.x, nextPoint.y);
                    curvePath.lineTo(nextPoint.x, nextPoint.y);
                } else {
                    fillPath.cubicTo(midX, point.y, midX, nextPoint.y,
                            nextPoint.x, nextPoint.y);
                    curvePath.cubicTo(midX, point.y, midX, nextPoint.y,
                            nextPoint.x, nextPoint.y);
                }
            }
        }

        // The fill path must be closed in drawCurveFill before the stroke is drawn over it.
        drawCurveFill(canvas);
    }

    /**
     * 画填充区域
     *
     * @param canvas
     */
    private void drawCurveFill(Canvas canvas) {
        curvePaint.setMaskFilter(null);
        curvePaint.setColor(fillStartColor);

        PointF pointF = points.get(points.size() - 1);
        PointF firstPointF = points.get(0);

        // 填充：从最高点向底部渐变
        PointF maxPoint = points.get(maxIndex);
        // The gradient runs vertically from the highest point down to the axis. CLAMP keeps the
        // start colour for anything above that point.
        LinearGradient shader = new LinearGradient(maxPoint.x, maxPoint.y,
                maxPoint.x, getBottomY(), fillStartColor, fillEndColor, Shader.TileMode.CLAMP);
        curvePaint.setShader(shader);
        curvePaint.setStyle(Paint.Style.FILL);

        // Drops the fill to the chart bottom under the last and first points and closes it, so the
        // area under the curve is shaded.
        fillPath.lineTo(pointF.x, getCharHight());
        fillPath.lineTo(firstPointF.x, getCharHight());
        fillPath.close();
        canvas.drawPath(fillPath, curvePaint);

        // 曲线
        curvePaint.setShader(null);
        curvePaint.setColor(lineColor);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(DensityUtils.dpToPx(3f));

        canvas.drawPath(curvePath, curvePaint);
    }

    private float getBottomY() {
        return getHeight() - paddingBottom;
    }

    /**
     * This returns the same value as getBottomY: the chart runs from the top of the view down to
     * the axis.
     */
    private float getCharHight() {
        return getHeight() - paddingBottom;
    }

    private float getCharWidth() {
        return getWidth() - paddingStart - paddingEnd;
    }

    private float getCurveLineHeight() {
        // Three grid steps scaled by 0.8, which is 60% of the chart height.
        return getCharHight() / gridCount * 3 * 0.8f;
    }

    /**
     * 画右上角的差值和单位
     *
     * @param canvas
     */
    private void drawUnitAndDiff(Canvas canvas) {
        String diffStr;
        // Values pass through String.valueOf into BigDecimal so the difference keeps the short
        // decimal form. Example: 60.3 minus 60.1 prints 0.2, not a float artefact. toPlainString
        // avoids exponent notation. With fewer than two readings the difference is "0".
        if (reportBars != null && reportBars.size() >= 2) {
            diffStr = new BigDecimal(String.valueOf(reportBars.get(reportBars.size() - 1).getValuesF()))
                    .subtract(new BigDecimal(String.valueOf(reportBars.get(0).getValuesF()))).toPlainString();
        } else {
            diffStr = "0";
        }
        Rect diffRect = new Rect();
        Rect unitRect = new Rect();
        // The unit label comes from the current user's unit setting, resolved through the
        // EnumWeightUnit name resource.
        String unitStr = getResources().getString(
                EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()).getName());
        textPaint.getTextBounds(unitStr, 0, unitStr.length(), unitRect);
        int unitWidth = unitRect.width() + DensityUtils.dpToPx(6f);
        valuePaint.getTextBounds(diffStr, 0, diffStr.length(), diffRect);
        // The unit is right-aligned with a 6dp margin. The difference is placed 3dp to its left in
        // the larger value font, and both baselines sit 9dp below their text height from the top.
        canvas.drawText(unitStr, getWidth() - unitWidth, unitRect.height() + DensityUtils.dpToPx(9f), textPaint);
        canvas.drawText(diffStr, getWidth() - unitWidth - diffRect.width() - DensityUtils.dpToPx(3f),
                diffRect.height() + DensityUtils.dpToPx(9f), valuePaint);
    }

    // 初始化画笔
    private void initPaints() {
        // Must exist before the first draw, because computePoints clears it without a null check.
        points = new ArrayList<>();

        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setStrokeWidth(axisStrokeWidth);
        axisPaint.setColor(axisColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(getResources().getDimension(R.dimen.textSP10));
        textPaint.setStyle(Paint.Style.FILL);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(lineColor);
        valuePaint.setTypeface(FontUtils.getTypeface(getContext()));
        valuePaint.setTextSize(getResources().getDimension(R.dimen.textSP20));
        valuePaint.setStyle(Paint.Style.FILL);


        gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(2);
        gridPaint.setAntiAlias(true);
        // Dashes are 10 px drawn and then 10 px skipped.
        DashPathEffect effects = new DashPathEffect(new float[]{10, 10}, 0);
        gridPaint.setPathEffect(effects);

        curvePaint = new Paint();
        curvePaint.setStrokeWidth(DensityUtils.dpToPx(2.5f));
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setColor(lineColor);
        curvePaint.setAntiAlias(true);

        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(pointStrokeWidth);
        pointPaint.setColor(pointColor);
    }

    protected void drawNoData(Canvas canvas) {
        String noDataStr = getResources().getString(R.string.train_report_no_data);

        // The image is decoded on every no-data draw; nothing is drawn if decoding fails.
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.tw_report_nodata);
        Log.d("wenny", "trainCurveView drawNotData: ");
        if (bm != null && !bm.isRecycled()) {
            Rect labelRect = new Rect();
            textPaint.getTextBounds(noDataStr, 0, noDataStr.length(), labelRect);

            float x = getWidth() / 2;
            float y = getCharHight() / 2;

            canvas.drawText(
                    noDataStr,
                    x - labelRect.width() / 2,
                    y + labelRect.height() / 2,
                    textPaint);

            // The bitmap's top-left corner is offset one full text width left of centre and one
            // full text height above centre.
            canvas.drawBitmap(
                    bm,
                    x - labelRect.width() / 2 - labelRect.width() / 2,
                    y - labelRect.height() / 2 - labelRect.height() / 2,
                    textPaint);
        }
    }

    /**
     * 计算最高最低的值
     *
     * @param beans
     */
    public void setData(List<ReportBarBean> beans) {
        reportBars = beans;
        // Resetting the stats first means a null list or an empty list leaves no stale maximum.
        // onDraw then shows the no-data state.
        maxValue = 0;
        minValue = 999999;
        maxIndex = 0;
        if (beans == null) {
            postInvalidate();
            return;
        }

        Log.d("wenny", "trainCurveView setData: " + beans.toString());
        for (int i = 0; i < beans.size(); i++) {
            // A strict comparison keeps the first index on ties. Because maxValue starts at 0,
            // values at or below zero leave maxValue at 0 and maxIndex at 0. Example: 60.5, 62.0,
            // 61.2 give a max of 62.0 at index 1 and a min of 60.5.
            if (beans.get(i).getValuesF() > maxValue) {
                maxIndex = i;
            }
            maxValue = beans.get(i).getValuesF() > maxValue ? beans.get(i).getValuesF() : maxValue;
            minValue = beans.get(i).getValuesF() < minValue ? beans.get(i).getValuesF() : minValue;
        }
        // postInvalidate schedules the redraw, so setData may be called from a non-UI thread.
        postInvalidate();
    }
}

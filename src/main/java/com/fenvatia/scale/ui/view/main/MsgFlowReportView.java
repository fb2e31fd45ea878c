/*
 * Draws a line chart of a list of MsgFlowReportPoint values: a band of text labels at the bottom,
 * a dashed grid, a curve joining the points and a marker for each point, with a value bubble above
 * enabled points. setDates stores the list and widens the stored min/max range. onDraw sizes the
 * chart and creates its paints on the first pass, then draws labels, grid, curve and points in
 * that order. drawCurve writes each point's x as the centre of its equal-width slot, and
 * drawPoints and drawTooltip read that x afterwards, so the curve must be drawn first. valueToY
 * maps each y into a band from gridSpacing to 3 × gridSpacing above chartBottom, scaled between
 * the min and the max.
 */
package com.fenvatia.scale.ui.view.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.EnumWeightUnit;
import com.fenvatia.scale.common.AppInfoUtils;
import app.util7.TextMeasureUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.lib.util.WeightConverter;
import display.DensityUtil;
import com.fenvatia.scale.logic.bean.MsgFlowReportPoint;
import com.fenvatia.scale.logic.report.bean.UserReportPoint;
import com.fenvatia.scale.logic.report.chart.CurveScaleHelper;

import java.util.ArrayList;

public class MsgFlowReportView extends AbstractCurveView {
    private Paint labelPaint = null;

    private Paint gridPaint = null;

    private Paint axisPaint = null;

    private Paint pointPaint;

    private Paint curvePaint;

    /**
     * 坐标点数组
     */
    private ArrayList<MsgFlowReportPoint> dataPoints;

    /**
     * 格子高度
     */
    private float gridSpacing;

    private int lineColor;

    /**
     * 曲线宽度
     */
    private float strokeWidth;

    /**
     * 点半径
     */
    private int pointRadius;

    /**
     * 点内半径
     */
    private int innerRadius;

    /**
     * 图表区高度
     */
    private float chartHeight;

    /**
     * 图表基础偏移
     */
    private float baseOffset;

    /**
     * 提示框画笔
     */
    private Paint tooltipPaint;
    private Paint tooltipTextPaint;

    /**
     * Reused for every bubble, so drawing allocates no new rectangle per point.
     */
    private RectF tooltipRect = new RectF();
    private float tooltipHeight;
    private float tooltipGap;
    private float cornerRadius;
    private float barWidth;
    private float arrowSize;

    /**
     * Opacity factor for the point and curve paints; at 1.0 they are fully opaque, and drawPoints
     * reapplies it after each white underlay.
     */
    private float alphaRatio = 1.0f;

    int gridCount = 4;     //格子的个数

    /**
     * Sentinels that any positive value replaces; if no value above zero arrives, maxValue stays
     * below minValue and valueToY centres every point.
     */
    private float maxValue = -1;  //最大值
    private float minValue = 1000; //最小值

    public MsgFlowReportView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // axisMargin is the height of the label band kept below chartBottom; onDraw subtracts it
        // from the view height.
        axisMargin = DensityUtil.dpToPx(getContext(), 30);
        lineColor = Color.parseColor("#00c5b9");
        tooltipGap = DensityUtil.dpToPx(getContext(), 7);
    }

    private void initPaints() {
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setDither(true);
        labelPaint
                .setTextSize(DensityUtil.spToPx(getContext(), 11));
        labelPaint.setColor(getResources().getColor(R.color.gray_text));

        axisPaint = new Paint();
        axisPaint.setDither(true);
        axisPaint.setAntiAlias(true);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 0.5f));
        axisPaint.setColor(Color.parseColor("#e5e5e5"));

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setDither(true);
        gridPaint.setColor(Color.parseColor("#cccccc"));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint
                .setPathEffect(new DashPathEffect(new float[]{DensityUtil.dpToPx(getContext(), 2), DensityUtil.dpToPx(getContext(), 3)}, 0));
        gridPaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 0.8f));

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setDither(true);
        pointPaint.setColor(lineColor);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAlpha((int) (255 * alphaRatio));

        curvePaint = new Paint();
        curvePaint.setDither(true);
        curvePaint.setAntiAlias(true);
        curvePaint.setStrokeWidth(strokeWidth);
        curvePaint.setColor(lineColor);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeCap(Paint.Cap.ROUND);

        curvePaint.setPathEffect(new PathEffect());

        curvePaint.setAlpha((int) (255 * alphaRatio));

        tooltipPaint = new Paint();
        tooltipPaint.setDither(true);
        tooltipPaint.setAntiAlias(true);
        tooltipPaint.setColor(lineColor);
        tooltipPaint.setStyle(Paint.Style.FILL);

        tooltipTextPaint = new Paint();
        tooltipTextPaint.setAntiAlias(true);
        tooltipTextPaint.setDither(true);
        tooltipTextPaint.setTextSize(DensityUtil.spToPx(getContext(), 9));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //第一次初始化
        if (gridSpacing == 0) {
            // computeDimensions must run before initPaints because curvePaint takes its stroke
            // width from strokeWidth, which is set there. gridSpacing is derived from the
            // chartBottom value left by the previous draw, since chartBottom is only reassigned
            // after this block.
            computeDimensions();
            //初始化画笔
            initPaints();
        }

        int width = getWidth();
        // Labels go in the axisMargin band below chartBottom; everything else is drawn above it.
        chartBottom = getHeight() - axisMargin;

        // Publishes the current bottom to the shared CurveScaleHelper instance on every draw.
        CurveScaleHelper.getInstance(getContext()).setChartBottom(chartBottom);

        //绘制X轴坐标
        drawXLabels(canvas, width);
        //绘制格子
        drawGrid(canvas);
        //绘制曲线
        drawCurve(canvas);
        //绘制点
        drawPoints(canvas);

    }

    /**
     * Keeps a reference to the caller's list rather than a copy, and widens the value range; it
     * does not request a redraw itself.
     */
    public void setDates(ArrayList<MsgFlowReportPoint> dates) {
        this.dataPoints = dates;
        computeValueRange();
    }

    /**
     * 绘制格子
     */
    private void drawGrid(Canvas canvas) {
        // Collects all gridCount + 1 dashed horizontal lines into one path so they are drawn in
        // one call. Each line is shifted down by half the stroke width so the centred stroke of
        // the top line at 0 is not cut off.
        Path gridPath = new Path();
        for (int i = 0; i <= gridCount; i++) {
            //虚线格子
            gridPath.moveTo(0, i * gridSpacing + gridPaint.getStrokeWidth() / 2);
            gridPath.lineTo(getWidth(), i * gridSpacing + gridPaint.getStrokeWidth() / 2);
        }
        // The solid side edges drawn next span only the grid height, gridSpacing × gridCount, and
        // leave the label band open.
        canvas.drawPath(gridPath, gridPaint);
        //画左侧边线
        canvas.drawLine(0, 0, 0, gridSpacing * gridCount, axisPaint);
        //画右侧边线
        canvas.drawLine(getWidth(), 0, getWidth(), gridSpacing * gridCount, axisPaint);
    }

    /**
     * 绘制X轴坐标
     */
    private void drawXLabels(Canvas canvas, int width) {
        if (dataPoints == null || dataPoints.isEmpty()) {
            return;
        }
        int count = dataPoints.size();
        // Integer division gives every point an equal slot. For example, a width of 705 with 7
        // points gives 100 px slots, and label i is centred at 100·i + 50.
        float xOffset = width / count;

        // Puts the baseline in the middle of the label band, lowered by a third of the text height
        // so the glyphs sit roughly centred.
        float labelY = chartBottom + axisMargin / 2 + TextMeasureUtils.getTextHeight(labelPaint)
                / 3.0f;

        for (int i = 0; i < count; i++) {
            // String concatenation turns a null message into the text "null" instead of failing.
            String label = "" + dataPoints.get(i).getMessage();
            canvas.drawText(label, xOffset * i + xOffset / 2
                            - TextMeasureUtils.getTextWidth(label, labelPaint) / 2.0f,
                    labelY, labelPaint);
        }

    }


    /**
     * 获取最大值、最小值
     */
    private void computeValueRange() {
        if (dataPoints == null || dataPoints.size() < 1) {
            return;
        }


        // Only values above zero count, and minValue and maxValue are never reset, so repeated
        // setDates calls can only widen the range. For example, y values 0, 62.5 and 60 give a min
        // of 60 and a max of 62.5.
        int count = dataPoints.size();
        for (int i = 0; i < count; i++) {
            if (dataPoints.get(i).y > 0) {
                if (dataPoints.get(i).y < minValue) {
                    minValue = dataPoints.get(i).y;
                }
                if (dataPoints.get(i).y > maxValue) {
                    maxValue = dataPoints.get(i).y;
                }
            }

        }
    }

    /**
     * 绘制曲线
     */
    private void drawCurve(Canvas canvas) {
        if (dataPoints == null || dataPoints.isEmpty()) {
            return;
        }
        int count = dataPoints.size();
        // Uses the same slot width as drawXLabels, so each point sits above its label.
        float xOffset = getWidth() / count;
        for (int i = 0; i < count; i++) {
            UserReportPoint point = dataPoints.get(i);
            // Overwrites the point's x with its slot centre while keeping its y value; drawPoints
            // and drawTooltip rely on this.
            point.set(i * xOffset + xOffset / 2, point.y);
            if (i > 0) {
                UserReportPoint lastPoint = dataPoints.get(i - 1);

                lastPoint.set((i - 1) * xOffset + xOffset / 2, lastPoint.y);

                if (i == 1) {
                    // The flat lead-in from the left edge is drawn once, when the first pair is
                    // reached, so it needs at least two points.
                    drawLeadingSegment(canvas, lastPoint);
                }

                // A segment is drawn only when its right-hand point is valid; the left point's
                // validity is not checked.
                if (point.isValid()) {
                    canvas.drawPath(getCurvePath(lastPoint,
                            point, (int) (point.x - lastPoint.x), 0), curvePaint);
                }

            }
        }
    }

    @Override
    public float valueToY(PointF point, int min) {
        // y is measured upward from chartBottom: the minimum maps to baseOffset and the maximum to
        // baseOffset + chartHeight. For example, gridSpacing 100, min 60, max 70 and value 65 give
        // y = 100 + 0.5 × 200 = 200. An empty or flat range puts every point in the middle of that
        // band.
        float y;
        //如果只有一个点或者都一样的点
        if ((maxValue - minValue) <= 0) {
            y = baseOffset + chartHeight * 0.5f;
        } else {
            y = baseOffset + ((point.y - minValue)) / (maxValue - minValue) * chartHeight;
        }

        // A y past chartBottom returns chartBottom, and a negative y returns 0 directly. Otherwise
        // the subtraction turns the upward distance into a canvas coordinate, so 200 above a
        // bottom of 400 becomes 200.
        if (y > chartBottom) {
            return chartBottom;
        }
        if (y < 0) {
            return 0;
        }
        return chartBottom - y;
    }

    /**
     * 计算尺寸
     */
    private void computeDimensions() {
        // Four rows fill the height above the label band. The curve band set below then runs from
        // one to three rows above chartBottom.
        gridSpacing = chartBottom / gridCount;

        strokeWidth = DensityUtil.dpToPx(getContext(), 1.5f);
        pointRadius = DensityUtil.dpToPx(getContext(), 3);
        // Integer division halves the marker radius, for example 9 px gives 4 px.
        innerRadius = pointRadius / 2;


        chartHeight = gridSpacing * 2;
        baseOffset = gridSpacing;

        tooltipHeight = DensityUtil.dpToPx(getContext(), 25);
        cornerRadius = DensityUtil.dpToPx(getContext(), 3);
        arrowSize = DensityUtil.dpToPx(getContext(), 7);
    }

    /**
     * 绘制点
     */
    private void drawPoints(Canvas canvas) {
        if (dataPoints == null) {
            return;
        }
        int count = dataPoints.size();
        for (int i = 0; i < count; i++) {
            MsgFlowReportPoint point = dataPoints.get(i);
            if (point.isValid()) {
                // Paints an opaque white disc first so that a translucent coloured disc drawn over
                // it does not let the grid show through.
                pointPaint.setColor(Color.WHITE);
                pointPaint.setAlpha(255);
                canvas.drawCircle(point.x, valueToY(point, 0), pointRadius, pointPaint);
                pointPaint.setColor(lineColor);
                float radius = pointRadius;
                pointPaint.setAlpha((int) (255 * alphaRatio));
                canvas.drawCircle(point.x, valueToY(point, 0), radius, pointPaint);

                // Disabled points get a white centre, which turns the marker into a ring; enabled
                // points get the value bubble instead.
                if (!point.isEnabled()) {
                    pointPaint.setColor(Color.WHITE);
                    canvas.drawCircle(point.x, valueToY(point, 0), innerRadius, pointPaint);
                } else {
                    drawTooltip(canvas, point);
                }
            }
        }
    }


    /**
     * 绘制数值提示框
     */
    private void drawTooltip(Canvas canvas, UserReportPoint point) {
        if (dataPoints == null || dataPoints.size() == 0) {
            return;
        }

        // The bubble is as wide as one slot and centred on the point. Its bottom sits tooltipGap +
        // arrowSize above the marker centre, so with 7 dp each it ends 14 dp above it.
        barWidth = getWidth() / dataPoints.size();
        tooltipRect.left = point.x - barWidth / 2;
        tooltipRect.top = valueToY(point, 0) - tooltipGap - tooltipHeight - arrowSize;

        tooltipRect.right = tooltipRect.left + barWidth;
        tooltipRect.bottom = valueToY(point, 0) - tooltipGap - arrowSize;
        canvas.drawRoundRect(tooltipRect, cornerRadius, cornerRadius, tooltipPaint);

        arrowPath.reset();
        // The triangle's base starts 1 dp inside the box so the two shapes join without a gap. Its
        // tip reaches arrowSize / 2 below the box, which is 10.5 dp above the marker with the
        // sizes above.
        arrowPath.moveTo(point.x - arrowSize / 2, tooltipRect.bottom - DensityUtil.dpToPx(getContext(), 1));
        arrowPath.lineTo(point.x, valueToY(point, 0) - tooltipGap - arrowSize / 2);
        arrowPath.lineTo(point.x + arrowSize / 2, tooltipRect.bottom - DensityUtil.dpToPx(getContext(), 1));
        canvas.drawPath(arrowPath, tooltipPaint);

        // Converts the raw y into the user's chosen weight unit and appends that unit's name. The
        // text is centred horizontally on the point and placed near the vertical middle of the
        // box.
        String str = WeightConverter.convert(EnumWeightUnit.get(UserManager.getInstance().getUnit().getVal()), point.y, 1) + AppInfoUtils.getWeightUnitName(getContext());
        tooltipTextPaint.setColor(Color.WHITE);
        canvas.drawText(str,
                point.x - TextMeasureUtils.getTextWidth(str, tooltipTextPaint) / 2.0f,
                tooltipRect.bottom - tooltipHeight / 2 + TextMeasureUtils.getTextHeight(labelPaint)
                        / 3.0f, tooltipTextPaint);
    }

    /**
     * Draws a flat segment from the left edge to the first point.
     *
     * @param canvas      the canvas to draw on.
     * @param secondPoint absolute co-ordinates of the first data point.
     */
    private void drawLeadingSegment(Canvas canvas, UserReportPoint secondPoint) {
        // A temporary point at the left edge with the first point's y, so the lead-in is level.
        // Its horizontal span equals the first point's x, which is half a slot.
        UserReportPoint firstPoint = new UserReportPoint();
        firstPoint.set(0, secondPoint.y);

        int connectionX1 = (int) (secondPoint.x - firstPoint.x);
        canvas.drawPath(getCurvePath(firstPoint,
                secondPoint, connectionX1, 0), curvePaint);
    }
}

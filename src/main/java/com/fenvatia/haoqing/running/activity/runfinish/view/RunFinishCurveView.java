/*
 * Draws a line chart of a list of values over a four-band grid, with a header, left and bottom
 * labels, and either a curve or a centered text. setValueHolder stores a CurveData and schedules a
 * redraw. onDraw always paints the grid; once data is present it adds the labels and then the
 * center text or the curve. drawCurve first loads maxValue and minValue from the data's max and
 * min indexes, and getYForValue reads those fields, so the vertical scale is fixed anew on each
 * draw. getColumnX places the bottom labels either evenly or at explicit column indexes.
 */
package com.fenvatia.haoqing.running.activity.runfinish.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.running.R;

import java.util.ArrayList;
import java.util.List;

import app.date.DensityUtils;
import app.date.StringUtil;

/**
 * 曲线图：平行网格、左侧与底部标签、头部标题，以及数值的三次贝塞尔曲线
 */
public class RunFinishCurveView extends View {

    /**
     * These dp sizes are converted to px in field initializers, which run after the View super
     * constructor, so getContext() is already usable. initPaints reads curveStrokeWidth and
     * axisStrokeWidth from here.
     */
    public final float leftMargin = DensityUtils.dip2px(getContext(), 51);//画图表左边的margin
    public final float rightMargin = DensityUtils.dip2px(getContext(), 31);//画图表右边的margin
    public final float bottomMargin = DensityUtils.dip2px(getContext(), 28); //底部跟x轴的距离

    public final float dotRadius = DensityUtils.dip2px(getContext(), 4.5f);//圆点 外圆的半径
    public final float innerDotRadius = DensityUtils.dip2px(getContext(), 2);//圆点 内圆的半径
    public final float curveStrokeWidth = DensityUtils.dip2px(getContext(), 2.5f);//贝塞尔曲线画笔的宽度
    public final float axisStrokeWidth = DensityUtils.dip2px(getContext(), 1); //网格平行线画笔的宽度
    public final int lineColor = Color.parseColor("#00BFC5");

    /**
     * Pixel positions of the plotted values, cleared and refilled in value order on each drawCurve
     * call.
     */
    public List<PointF> points;  //曲线上的所有点
    public Paint curvePaint; //贝塞尔曲线画笔
    public Paint axisPaint; //网格平行线画笔
    public Paint dotPaint; //圆点画笔
    public Paint textPaint; //标签的画笔

    /**
     * Taken from values at the data's max and min indexes inside drawCurve; getYForValue maps
     * minValue to the lower inner grid line and maxValue to the upper one.
     */
    public float maxValue;
    public float minValue;
    public Path curvePath; //三次贝塞尔曲线

    public Path tempPath; //临时三次贝塞尔曲线

    public CurveData curveData;


    public RunFinishCurveView(Context context) {
        this(context, null);
    }

    public RunFinishCurveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RunFinishCurveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }


    public final void addPoint(float x, float y) {
        PointF point = new PointF();
        point.x = x;
        point.y = y;
        points.add(point);
    }

    public final void initPaints() {
        curvePaint = new Paint();
        curvePaint.setColor(lineColor);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeCap(Paint.Cap.ROUND);
        curvePaint.setStrokeWidth(curveStrokeWidth);
        curvePaint.setAntiAlias(true);
        curvePaint.setDither(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.run_gary_text));
        textPaint.setTextSize(DensityUtils.sp2px(getContext(), 12));
        textPaint.setStyle(Paint.Style.FILL);

        axisPaint = new Paint();
        axisPaint.setColor(getResources().getColor(R.color.run_line_color));
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeCap(Paint.Cap.ROUND);
        axisPaint.setStrokeWidth(axisStrokeWidth);
        axisPaint.setAntiAlias(true);
        axisPaint.setDither(true);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setDither(true);

        points = new ArrayList<>();
        curvePath = new Path();
        tempPath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With no data only the grid is shown. The text-only flag swaps the curve for the center
        // text, while the header and axis labels are drawn in both modes.
        super.onDraw(canvas);
        drawGrid(canvas);
        if (null == curveData) {
            return;
        }
        drawLabels(canvas);
        if (curveData.isTextOnly()) {
            drawCenterLabel(canvas);
        } else {
            drawCurve(canvas);
        }

    }

    public final void drawLabels(Canvas canvas) {
        // The header is right-aligned 16dp from the right edge, with its baseline 18dp plus the
        // text height below the top.
        if (StringUtil.hasValue(curveData.getHeaderText())) {
            Rect boundsRect = new Rect();
            textPaint.getTextBounds(curveData.getHeaderText(), 0, curveData.getHeaderText().length(), boundsRect);
            //头部标题
            canvas.drawText(curveData.getHeaderText(), getMeasuredWidth() - boundsRect.width() - DensityUtils.dip2px(getContext(), 16), DensityUtils.dip2px(getContext(), 18) + boundsRect.height(), textPaint);
        }
        //左侧数
        List<String> leftLabels = curveData.getLeftLabels();
        if (leftLabels != null && leftLabels.size() > 0) {
            // Divides the plot height (view height minus the bottom strip) into size+1 parts so
            // labels sit on interior rows. With three labels and a 200px plot the rows are at 50,
            // 100 and 150, the same heights drawGrid uses for its three inner lines.
            float height = (getMeasuredHeight() - bottomMargin) / (leftLabels.size() + 1);
            for (int i = 0; i < leftLabels.size(); i++) {
                String leftLabel = leftLabels.get(i);
                Rect rect = new Rect();
                textPaint.getTextBounds(leftLabel, 0, leftLabel.length(), rect);
                // Centers each label horizontally inside the left margin, and vertically on its
                // row by adding half the text height to the baseline.
                canvas.drawText(leftLabel, (leftMargin / 2) - rect.width() / 2, (i + 1) * height + (rect.height() / 2), textPaint);
            }
        }

        //底部数
        List<String> bottomLabels = curveData.getBottomLabels();
        if (bottomLabels != null && bottomLabels.size() > 0) {
            for (int i = 0; i < bottomLabels.size(); i++) {
                String label = bottomLabels.get(i);
                // Only the last bottom label carries the unit, joined with a space, so "10" with
                // unit "km" becomes "10 km".
                if (i == bottomLabels.size() - 1) {
                    label = bottomLabels.get(bottomLabels.size() - 1) + " " + curveData.getUnit();
                }
                Rect rect = new Rect();
                textPaint.getTextBounds(label, 0, label.length(), rect);
                // This baseline centers the text vertically in the bottom strip below the x axis.
                canvas.drawText(label, getColumnX(i) - rect.width() / 2, getMeasuredHeight() - (bottomMargin - rect.height()) / 2, textPaint);
            }
        }
    }

    /**
     * Without totalCount or column indexes, the plot width is split into as many sections as there
     * are bottom labels, and label i goes at section i+1, so the last one lands on the right edge:
     * a 300px plot with 3 labels gives x = left+100, +200, +300. Otherwise the width is split into
     * totalCount sections and label i goes at columnIndexes[i], which then needs one entry per
     * bottom label.
     */
    public final float getColumnX(int i) {
        float sectionWidth;
        int columnIndex;
        if (curveData.getTotalCount() == 0 || curveData.getColumnIndexes() == null) {
            sectionWidth = (getMeasuredWidth() - leftMargin - rightMargin) / curveData.getBottomLabels().size();
            columnIndex = i + 1;
        } else {
            sectionWidth = (getMeasuredWidth() - leftMargin - rightMargin) / curveData.getTotalCount();
            columnIndex = curveData.getColumnIndexes().get(i);
        }
        return leftMargin + sectionWidth * columnIndex;

    }


    public final void drawCurve(Canvas canvas) {
        // Null or empty values draw nothing beyond the grid and labels.
        if (curveData.getValues() == null || curveData.getValues().size() == 0) {
            return;
        }
        List<Float> values = curveData.getValues();
        int valueCount = values.size();
        // A single value cannot form a segment, so it is drawn as a dot at the center of the plot
        // area.
        if (valueCount == 1) {
            drawDot(canvas, leftMargin + (getMeasuredWidth() - leftMargin - rightMargin) / 2, (getMeasuredHeight() - bottomMargin) / 2);
            return;
        }
        int totalWidth = values.size();

        points.clear();
        curvePath.reset();
        tempPath.reset();

        final int viewWidth = getMeasuredWidth();
        float preX, preY, currentX, currentY; //前置点和当前点  都是基准的  实际的x轴长度
        float preValue, currentValue; //前置值和当前值
        preValue = values.get(0);
        // This must run before the first getYForValue call; maxIndex and minIndex have to be valid
        // indexes into values.
        maxValue = values.get(curveData.getMaxIndex());
        minValue = values.get(curveData.getMinIndex());
        preX = leftMargin;
        preY = getYForValue(preValue);
        // Spreads points so the first sits on leftMargin and the last on width minus rightMargin:
        // a 300px plot with 4 values gives 100px steps at offsets 0, 100, 200 and 300. Reaching
        // here means at least two values, so the divisor is never zero.
        float unitWidth = (viewWidth - leftMargin - rightMargin) / (totalWidth - 1);

        curvePath.moveTo(preX, preY);
        addPoint(preX, preY);

        for (int i = 1; i < valueCount; i++) {
            currentValue = values.get(i);
            currentX = i * unitWidth + leftMargin;
            currentY = getYForValue(currentValue);

            // Both control points share the midpoint x. The first keeps the previous y and the
            // second takes the current y, so the curve leaves and enters each point horizontally.
            // Because the control y values lie between the two endpoints, the segment never
            // overshoots past them.
            float firstX = preX + (currentX - preX) / 2;
            float firstY = preY;
            float secondX = firstX;
            float secondY = currentY;

            curvePath.cubicTo(firstX, firstY, secondX, secondY, currentX, currentY);
            addPoint(currentX, currentY);
            preY = currentY;
            preX = currentX;
        }
        canvas.drawPath(curvePath, curvePaint);
    }

    public final void drawDot(Canvas canvas, float x, float y) {
        // A colored circle overlaid by a smaller white one gives a ring with a white center.
        dotPaint.setColor(lineColor);
        canvas.drawCircle(x, y, dotRadius, dotPaint);
        dotPaint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, innerDotRadius, dotPaint);
    }

    /**
     * 画平行网格
     */
    public final void drawGrid(Canvas canvas) {
        // Cuts the plot height (view height minus the bottom strip) into four bands; a 200px plot
        // gets lines at 50, 100 and 150 plus the axis at 200.
        float sectionHeight = (getMeasuredHeight() - bottomMargin) / 4;

        canvas.drawLine(leftMargin, getMeasuredHeight() - bottomMargin, getMeasuredWidth() - rightMargin, getMeasuredHeight() - bottomMargin, axisPaint);

        // Draws three inner lines plus the axis; the top edge gets no line.
        for (int i = 0; i < 3; i++) {
            canvas.drawLine(leftMargin, (i + 1) * sectionHeight, getMeasuredWidth() - rightMargin, (i + 1) * sectionHeight, axisPaint);
        }
    }

    public final void drawCenterLabel(Canvas canvas) {
        if (!StringUtil.hasValue(curveData.getCenterText())) {
            return;
        }
        String label = curveData.getCenterText();
        Rect rect = new Rect();
        textPaint.getTextBounds(label, 0, label.length(), rect);
        // The text is centered horizontally over the plot area, with its baseline on the plot's
        // vertical middle.
        canvas.drawText(label, leftMargin + (getMeasuredWidth() - leftMargin - rightMargin) / 2 - rect.width() / 2, (getMeasuredHeight() - bottomMargin) / 2, textPaint);
    }

    /**
     * 数值在图表上对应的y坐标
     */
    public final float getYForValue(float value) {
        // Maps minValue to the third grid line (three quarters down) and maxValue to the first
        // (one quarter down), linearly in between; equal max and min put every value at
        // mid-height. Example: a 200px plot with min 4, max 8 and value 6 gives 200 − 50 − 100/4 ×
        // 2 = 100.
        float totalHeight = getMeasuredHeight() - bottomMargin;
        if (maxValue == minValue) {
            return totalHeight / 2;
        }
        float sectionHeight = totalHeight / 4;
        return totalHeight - sectionHeight - sectionHeight * 2 / (maxValue - minValue) * (value - minValue);
    }


    /**
     * Only the reference is stored; postInvalidate may be called off the UI thread, and the next
     * onDraw reads whatever the CurveData holds at that time.
     */
    public void setValueHolder(CurveData data) {
        curveData = data;
        postInvalidate();
    }

    /**
     * Plain holder read by the view while drawing. maxIndex and minIndex index into values, and
     * totalCount together with columnIndexes switches how getColumnX places bottom labels.
     */
    public static class CurveData {
        public boolean textOnly;
        public String centerText;
        public List<String> leftLabels;
        public List<String> bottomLabels;
        public List<Integer> columnIndexes;
        public List<Float> values;
        public String headerText;
        public String unit;
        public int maxIndex;
        public int minIndex;
        public int totalCount;

        public boolean isTextOnly() {
            return textOnly;
        }

        public void setTextOnly(boolean textOnly) {
            this.textOnly = textOnly;
        }

        public String getCenterText() {
            return centerText;
        }

        public void setCenterText(String centerText) {
            this.centerText = centerText;
        }

        public String getHeaderText() {
            return headerText;
        }

        public void setHeaderText(String headerText) {
            this.headerText = headerText;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getMinIndex() {
            return minIndex;
        }

        public void setMinIndex(int minIndex) {
            this.minIndex = minIndex;
        }

        public int getMaxIndex() {
            return maxIndex;
        }

        public void setMaxIndex(int maxIndex) {
            this.maxIndex = maxIndex;
        }

        public List<Integer> getColumnIndexes() {
            return columnIndexes;
        }

        public void setColumnIndexes(List<Integer> columnIndexes) {
            this.columnIndexes = columnIndexes;
        }

        public List<Float> getValues() {
            return values;
        }

        public void setValues(List<Float> values) {
            this.values = values;
        }

        public List<String> getLeftLabels() {
            return leftLabels;
        }

        public void setLeftLabels(List<String> leftLabels) {
            this.leftLabels = leftLabels;
        }

        public List<String> getBottomLabels() {
            return bottomLabels;
        }

        public void setBottomLabels(List<String> bottomLabels) {
            this.bottomLabels = bottomLabels;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}

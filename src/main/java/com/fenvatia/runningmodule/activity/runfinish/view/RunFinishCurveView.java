/*
 * Draws a line chart for a finished run: a fixed grid, optional top-right text, y-axis and x-axis
 * labels, and either a smooth curve through the values or a centred title. Data arrives through a
 * CurveData holder passed to setValueHolder, which schedules a redraw. onDraw draws the grid first
 * and everything else only once a holder is set. The plot area spans leftPadding to width minus
 * rightPadding horizontally, and the top edge to height minus bottomPadding vertically. Curve
 * points are spread evenly across that width, labels follow getXPosition's spacing, and values are
 * mapped by getYPosition between the minimum and maximum that drawCurve reads just before
 * plotting.
 */
package com.fenvatia.runningmodule.activity.runfinish.view;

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

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RunFinishCurveView extends View {
    /**
     * The y labels are centred at half of this width, so it reserves the column that holds them.
     */
    private final float leftPadding = DensityUtil.dip2px(getContext(), 51f);

    private final float rightPadding = DensityUtil.dip2px(getContext(), 31f);

    /**
     * Height of the band under the plot where the x labels are vertically centred.
     */
    private final float bottomPadding = DensityUtil.dip2px(getContext(), 28f);
    private final float outerDotRadius = DensityUtil.dip2px(getContext(), 4.5f);
    private final float innerDotRadius = DensityUtil.dip2px(getContext(), 2f);
    private final float strokeWidth = DensityUtil.dip2px(getContext(), 2.5f);
    private final float axisStrokeWidth = DensityUtil.dip2px(getContext(), 1f);
    /**
     * Shared by the curve stroke and the outer ring of the single-value dot.
     */
    private final int lineColor = Color.parseColor("#00BFC5");

    private Path curvePath;
    private Path fillPath;
    /**
     * Refilled with every plotted vertex on each multi-value draw; cleared before the curve is
     * rebuilt.
     */
    private List<PointF> points;
    private Paint linePaint;
    private Paint textPaint;
    private Paint axisPaint;
    private Paint dotPaint;
    /**
     * Set in drawCurve from the holder's max and min indexes before getYPosition runs, so a value
     * plotted before that would use stale bounds.
     */
    private float maxValue;
    private float minValue;
    private CurveData valueHolder;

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

    private void addPoint(float x, float y) {
        PointF pointF = new PointF();
        pointF.x = x;
        pointF.y = y;
        points.add(pointF);
    }

    /**
     * Draws the top-right text, then the y labels, then the x labels; each group is skipped when
     * its text or list is empty or null.
     */
    private void drawLabels(Canvas canvas) {
        if (StringUtils.isNotEmpty(valueHolder.getTopText())) {
            Rect bounds = new Rect();
            textPaint.getTextBounds(valueHolder.getTopText(), 0, valueHolder.getTopText().length(), bounds);
            // Right-aligned 16 dp from the right edge, with the baseline placed one text height
            // below an 18 dp top offset.
            canvas.drawText(valueHolder.getTopText(), getMeasuredWidth() - bounds.width() - DensityUtil.dip2px(getContext(), 16f), DensityUtil.dip2px(getContext(), 18f) + bounds.height(), textPaint);
        }

        List<String> yLabels = valueHolder.getYLabels();
        if (yLabels != null && yLabels.size() > 0) {
            // The plot height is cut into size + 1 equal slots, with label i on the boundary after
            // slot i; e.g. height 400 with 3 labels puts them at 100, 200 and 300, which matches
            // the three grid lines drawGrid draws at quarter heights.
            float yOnePosition = (getMeasuredHeight() - bottomPadding) / (yLabels.size() + 1);
            for (int i = 0; i < yLabels.size(); i++) {
                String yLabelText = yLabels.get(i);
                Rect bounds = new Rect();
                textPaint.getTextBounds(yLabelText, 0, yLabelText.length(), bounds);
                // Adding half the text height moves the baseline down, so the text is vertically
                // centred on the slot boundary.
                float yPosition = yOnePosition * (1 + i) + (bounds.height() / 2);
                canvas.drawText(yLabelText, leftPadding / 2 - bounds.width() / 2, yPosition, textPaint);
            }
        }

        List<String> xLabels = valueHolder.getBottomLabels();
        if (xLabels != null && xLabels.size() > 0) {

            for (int i = 0; i < xLabels.size(); i++) {
                String xLabelText = xLabels.get(i);
                // The unit is appended only to the last x label, and that combined string is what
                // gets measured and centred.
                if (i == xLabels.size() - 1) {
                    xLabelText = xLabels.get(xLabels.size() - 1) + " " + valueHolder.getUnit();
                }
                Rect bounds = new Rect();
                textPaint.getTextBounds(xLabelText, 0, xLabelText.length(), bounds);
                float xPosition = getXPosition(i);
                // Centred horizontally on its slot, with the baseline set so the text sits
                // vertically centred in the bottom band.
                canvas.drawText(xLabelText, xPosition - bounds.width() / 2, getMeasuredHeight() - (bottomPadding - bounds.height()) / 2, textPaint);
            }
        }
    }

    /**
     * Empty or null values draw nothing; a single value draws one dot in the centre of the plot
     * area; two or more values are joined by cubic segments.
     */
    private void drawCurve(Canvas canvas) {
        if (valueHolder.getValues() == null || valueHolder.getValues().size() == 0) {
            return;
        }

        List<Float> list = valueHolder.getValues();

        if (list.size() == 1) {
            drawDot(canvas, leftPadding + (getMeasuredWidth() - leftPadding - rightPadding) / 2, (getMeasuredHeight() - bottomPadding) / 2);
            return;
        }

        int count = list.size();
        points.clear();
        curvePath.reset();
        fillPath.reset();
        float width = getWidth();

        float value = list.get(0);
        // The extremes come from indexes the caller supplies rather than a scan of the list, so
        // values outside that range map beyond the middle half of the plot.
        maxValue = list.get(valueHolder.getMaxIndex());
        minValue = list.get(valueHolder.getMinIndex());

        float startX = leftPadding;
        // Points are evenly spaced from leftPadding to the right edge of the plot; e.g. 5 values
        // over a 400 px plot width step by 100 px.
        float xWidth = (getMeasuredWidth() - leftPadding - rightPadding) / (count - 1);
        float startY = getYPosition(value);
        curvePath.moveTo(startX, startY);
        addPoint(startX, startY);
        for (int i = 1; i < count; i++) {
            float endX = leftPadding + i * xWidth;
            float endY = getYPosition(list.get(i));

            // Both control points share the midpoint x, the first at the start y and the second at
            // the end y, so every segment leaves and meets its data points with a horizontal
            // tangent.
            float controlX1 = startX + (endX - startX) / 2;
            float controlY1 = startY;
            float controlX2 = controlX1;
            float controlY2 = endY;
            curvePath.cubicTo(controlX1, controlY1, controlX2, controlY2, endX, endY);
            addPoint(endX, endY);

            startX = endX;
            startY = endY;
        }
        canvas.drawPath(curvePath, linePaint);
    }

    /**
     * The single paint is recoloured before each circle, giving a coloured ring of outerDotRadius
     * around a white centre of innerDotRadius.
     */
    private void drawDot(Canvas canvas, float x, float y) {
        dotPaint.setColor(lineColor);
        canvas.drawCircle(x, y, outerDotRadius, dotPaint);
        dotPaint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, innerDotRadius, dotPaint);
    }

    /**
     * Draws a base line at the bottom of the plot plus three lines at one, two and three quarters
     * of the plot height, all spanning the plot width; this runs even when no data is set.
     */
    private void drawGrid(Canvas canvas) {
        float axisDefaultLineWidth = getMeasuredWidth() - rightPadding;
        float yOnePosition = (getMeasuredHeight() - bottomPadding) / 4;
        canvas.drawLine(leftPadding, getMeasuredHeight() - bottomPadding, axisDefaultLineWidth, getMeasuredHeight() - bottomPadding, axisPaint);
        for (int i = 0; i < 3; i++) {
            canvas.drawLine(leftPadding, yOnePosition * (1 + i), axisDefaultLineWidth, yOnePosition * (1 + i), axisPaint);
        }
    }

    /**
     * The text is centred horizontally in the plot area, with its baseline at the plot's vertical
     * middle.
     */
    private void drawTitle(Canvas canvas) {
        if (StringUtils.isNotEmpty(valueHolder.getCenterText())) {
            String text = valueHolder.getCenterText();
            Rect bounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            canvas.drawText(text, leftPadding + (getMeasuredWidth() - leftPadding - rightPadding) / 2 - bounds.width() / 2, (getMeasuredHeight() - bottomPadding) / 2, textPaint);
        }
    }

    /**
     * Without segmentCount or indexes, the plot width is split by the label count and label i goes
     * to slot i + 1, so 4 labels on 400 px land at 100, 200, 300 and 400 past leftPadding.
     * Otherwise label i goes to indexes[i] out of segmentCount, e.g. 10 segments with indexes 0, 5
     * and 10 give the left edge, the middle and the right edge.
     */
    private float getXPosition(int index) {
        float xWidth;
        float startX;
        if (valueHolder.getSegmentCount() == 0 || valueHolder.getIndexes() == null) {
            xWidth = (getMeasuredWidth() - leftPadding - rightPadding) / valueHolder.getBottomLabels().size();
            startX = leftPadding;
            index++;
        } else {
            xWidth = (getMeasuredWidth() - leftPadding - rightPadding) / valueHolder.getSegmentCount();
            startX = leftPadding;
            index = valueHolder.getIndexes().get(index).intValue();
        }
        return startX + xWidth * index;
    }

    /**
     * Maps minValue to three quarters of the plot height and maxValue to one quarter; e.g. height
     * 400 gives 300 for the minimum, 100 for the maximum and 200 halfway between. Equal bounds
     * avoid a zero divisor by returning the middle.
     */
    private float getYPosition(float value) {
        float height = getMeasuredHeight() - bottomPadding;

        if (maxValue == minValue) {
            return height / 2;
        } else {
            float yHeight = (height / 4);
            float top = height - yHeight;
            return top - (yHeight * 2) / (maxValue - minValue) * (value - minValue);

        }
    }

    /**
     * Called from the constructor after the field initializers have run, so the dp-based stroke
     * widths are already set.
     */
    private void initPaints() {

        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.run_gary_text));
        textPaint.setTextSize(DensityUtil.sp2px(getContext(), 12f));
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
        fillPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGrid(canvas);
        if (valueHolder == null) {
            return;
        }
        drawLabels(canvas);
        // Title mode still draws the labels, but shows the centred text in place of the curve.
        if (valueHolder.isTitleMode()) {
            drawTitle(canvas);
        } else {
            drawCurve(canvas);
        }
    }

    public void setValueHolder(CurveData valueHolder) {
        this.valueHolder = valueHolder;
        // postInvalidate can be called off the UI thread. The holder is kept by reference, so
        // later edits to its lists appear on the next draw.
        postInvalidate();
    }

    /**
     * Plain holder read at draw time. values, the label lists, and the max and min indexes must
     * agree with one another for the chart to line up.
     */
    public static class CurveData {
        private String topText;
        private List<Float> values;
        private int segmentCount; // 总的段数，根据segmentCount算x轴的每个label显示的位置。

        private List<Integer> indexes; // 每个label对应的index。
        private List<String> bottomLabels;  // x轴的label信息。

        private List<String> yLabels;       // y轴的label信息。
        private String centerText;
        private String unit;
        /**
         * For two or more values, both indexes must be valid positions in values, because
         * drawCurve reads them directly.
         */
        private int maxIndex;  // 最大值的index。
        private int minIndex;  // 最小值的index。
        private boolean titleMode;

        public List<String> getBottomLabels() {
            return bottomLabels;
        }

        public List<Integer> getIndexes() {
            return indexes;
        }

        public String getUnit() {
            return unit;
        }

        public List<String> getYLabels() {
            return yLabels;
        }

        public int getMaxIndex() {
            return maxIndex;
        }

        public int getMinIndex() {
            return minIndex;
        }

        public String getCenterText() {
            return centerText;
        }

        public String getTopText() {
            return topText;
        }

        public int getSegmentCount() {
            return segmentCount;
        }

        public List<Float> getValues() {
            return values;
        }

        public boolean isTitleMode() {
            return titleMode;
        }

        public void setBottomLabels(List<String> bottomLabels) {
            this.bottomLabels = bottomLabels;
        }

        public void setIndexes(List<Integer> indexes) {
            this.indexes = indexes;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setYLabels(List<String> yLabels) {
            this.yLabels = yLabels;
        }

        public void setMaxIndex(int maxIndex) {
            this.maxIndex = maxIndex;
        }

        public void setMinIndex(int minIndex) {
            this.minIndex = minIndex;
        }

        public void setTitleMode(boolean titleMode) {
            this.titleMode = titleMode;
        }

        public void setCenterText(String centerText) {
            this.centerText = centerText;
        }

        public void setTopText(String topText) {
            this.topText = topText;
        }

        public void setSegmentCount(int segmentCount) {
            this.segmentCount = segmentCount;
        }

        public void setValues(List<Float> values) {
            this.values = values;
        }
    }


}

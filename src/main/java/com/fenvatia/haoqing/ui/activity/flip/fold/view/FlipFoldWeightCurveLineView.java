/*
 * Custom view that draws a weight curve. It can also draw an optional baseline, a row of dates
 * along the bottom, and text tips for the no-data and one-value cases. All data comes from a
 * ValueHolder built with ValueHolderBuilder and set through setValueHolder; refresh then triggers
 * a redraw. onDraw draws the axis and dates first, then drawPlaceholder decides whether a curve
 * can be drawn. If so, computeChartBounds sets the vertical band and drawCurve draws a smoothed
 * path through the non-zero values, labels at both ends, and dots. valueTextPaint is shared by the
 * date and curve drawing, so each resets its color and size.
 */
package com.fenvatia.haoqing.ui.activity.flip.fold.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.common.internal.Preconditions;
import com.fenvatia.haoqing.ui.view.AbstractBaseCustomView;
import com.fenvatia.scale.R;

import java.io.Serializable;
import java.util.Arrays;

import app.date.DensityUtils;

/**
 * 翻牌瘦子的图表控件
 */
public class FlipFoldWeightCurveLineView extends AbstractBaseCustomView {

    private Paint linePaint;        //曲线画笔
    private Paint dotPaint;         //圆点画笔
    private Paint dotCenterPaint;   //圆点中心画笔
    private Paint valueTextPaint;   //趋势值文案画笔
    private Paint tipTextPaint;     //提示文字画笔
    private Paint axisPaint;

    private Path curvePath;

    /**
     * Height kept free at the bottom for the date row. getChartValueHeight subtracts it whenever
     * dates are drawn.
     */
    private int bottomPadding; // 控件底部空白padding
    private int horizontalPadding; //控件 x 轴 padding
    private int dotRadius; // 圆点半径
    private int innerDotRadius; // 圆点内园半径
    /**
     * Recomputed on every draw by computeChartBounds. mapValueToY reads both fields, so they must
     * be set before any point is mapped.
     */
    private float chartTop; //曲线图的最高
    private float chartBottom; //曲线图的最低

    /**
     * Stays null until setValueHolder is called. Every drawing step checks for null before reading
     * it.
     */
    private FlipFoldWeightCurveLineView.ValueHolder valueHolder;

    public FlipFoldWeightCurveLineView(Context context) {
        super(context);
    }

    public FlipFoldWeightCurveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlipFoldWeightCurveLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With a height of 300 px and bottomPadding of 48 px, the chart area is 252 px when dates are
     * drawn (or the holder is null) and 300 px otherwise.
     */
    private int getChartValueHeight() {
        return valueHolder == null || valueHolder.isNeedDrawDates() ? getHeight() - bottomPadding : getHeight();
    }

    /**
     * 计算曲线图绘制高度
     */
    private void computeChartBounds() {
        // Limits the curve to the middle 40% of the chart area, leaving room for labels. For a 252
        // px area, chartTop is 75.6 and chartBottom is 176.4.
        int drawHeight = getChartValueHeight();
        chartTop = drawHeight * 0.3f;
        chartBottom = drawHeight * 0.7f;
    }

    @Override
    public void initContent() {
        // The dp sizes are converted to pixels once here, then reused by every draw.
        bottomPadding = DensityUtils.dp2px(getContext(), 16);
        horizontalPadding = DensityUtils.dp2px(getContext(), 12);
        dotRadius = DensityUtils.dp2px(getContext(), 4);
        innerDotRadius = DensityUtils.dp2px(getContext(), 2);

        curvePath = new Path();
    }

    /**
     * 初始化画笔
     */
    @Override
    public void initState() {
        linePaint = createBasePaint();
        linePaint.setColor(resolveColor(R.color.new_theme_blue));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(DensityUtils.dp2px(getContext(), 2));
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);           // 使用软件绘制层

        dotPaint = createBasePaint();
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(resolveColor(R.color.new_theme_blue));

        dotCenterPaint = createBasePaint();
        dotCenterPaint.setStyle(Paint.Style.FILL);
        dotCenterPaint.setColor(resolveColor(com.meishu.sdk.R.color.white));

        valueTextPaint = createBasePaint();
        valueTextPaint.setTextSize(DensityUtils.sp2px(getContext(), 10));
        valueTextPaint.setColor(resolveColor(R.color.theme_text_color));
        valueTextPaint.setFakeBoldText(true);

        // Copies valueTextPaint, including its bold text, and then changes only the color and
        // size.
        tipTextPaint = new Paint(valueTextPaint);
        tipTextPaint.setColor(resolveColor(R.color.theme_text_color_20));
        tipTextPaint.setTextSize(DensityUtils.sp2px(getContext(), 10));

        axisPaint = createBasePaint();
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setColor(resolveColor(R.color.theme_text_color_10));
        axisPaint.setStrokeWidth(1);
    }

    /**
     * setValueHolder does not redraw, so call this after setting new data.
     */
    public void refresh() {
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The axis and dates are drawn before the placeholder check, so they also appear with
        // no-data and one-value tips.
        super.onDraw(canvas);

        //绘制图形 X 轴
        drawXAxis(canvas);

        //绘制底部日期
        drawBottomDates(canvas);

        // drawPlaceholder returns false after drawing a tip, and also when any required array is
        // missing; either way no curve is drawn.
        if (!drawPlaceholder(canvas)) {
            return;
        }

        // Computed only after data is confirmed, using the current height and the current dates
        // flag.
        computeChartBounds();

        drawCurve(canvas);
    }

    /**
     * 绘制 X 轴
     */
    private void drawXAxis(Canvas canvas) {
        if (valueHolder == null || !valueHolder.isNeedDrawXAxis()) {
            return;
        }

        int width = getWidth();
        int height = getHeight();
        // The line runs across the full width at the bottom of the chart area, which is just above
        // the date row when dates are shown.
        int drawHeight = getChartValueHeight();

        canvas.drawLine(0, drawHeight, width, drawHeight, axisPaint);
    }

    /**
     * 绘制底部日期
     */
    private void drawBottomDates(Canvas canvas) {
        // Dates need both a non-null array and isNeedDrawDates set.
        if (valueHolder == null || valueHolder.getBottomDates() == null) {
            return;
        }

        if (!valueHolder.isNeedDrawDates()) {
            return;
        }

        String[] dates = valueHolder.getBottomDates();
        if (dates == null) {
            return;
        }
        int count = dates.length;

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // The color is reset because the previous pass painted the last date blue, and drawCurve
        // shares this paint.
        valueTextPaint.setColor(resolveColor(R.color.theme_text_color));
        valueTextPaint.setTextSize(DensityUtils.sp2px(getContext(), 10));

        // 仅有一个值 做居中显示
        if (count == 1) {
            String date = dates[0];

            float dateTextWidth = measureTextWidth(date, valueTextPaint);
            float dateTextHeight = measureTextHeight(valueTextPaint, date);

            // A single date is centered. The baseline is placed so the text sits in the middle of
            // the bottom strip: for a 300 px height, 48 px padding and 20 px text, y = 300 - 24 +
            // 10 = 286.
            float x = viewWidth / 2f - dateTextWidth / 2f;
            float y = viewHeight - bottomPadding / 2f + dateTextHeight / 2f;


            canvas.drawText(date, x, y, valueTextPaint);

            return;
        }

        // The dates are spread evenly between the horizontal paddings. For a 300 px width, 36 px
        // padding and 5 dates, spacing is 228 / 4 = 57, so the last date is centered at x = 264.
        float spacing = (viewWidth - horizontalPadding * 2f) / (count - 1);

        for (int index = 0; index < count; index++) {
            String date = dates[index];

            float dateTextWidth = measureTextWidth(date, valueTextPaint);
            float dateTextHeight = measureTextHeight(valueTextPaint, date);

            float x = index * spacing + horizontalPadding - dateTextWidth / 2f;
            float y = viewHeight - bottomPadding / 2f + dateTextHeight / 2f;

            // Only the last date is drawn in the theme blue. The color is changed right before it
            // is drawn.
            if (index == count - 1) {
                valueTextPaint.setColor(resolveColor(R.color.new_theme_blue));
            }

            canvas.drawText(date, x, y, valueTextPaint);
        }

    }

    /**
     * Returns true only when there is data to draw a curve. Tips are drawn centered on the chart
     * area, with the tip's baseline at its vertical middle.
     */
    private boolean drawPlaceholder(Canvas canvas) {
        //没有数据
        if (valueHolder != null && valueHolder.isNoValues() && valueHolder.getNoValuesTips() != null) {
            // This branch is used only when isNoValues is set and a tip exists. Without a tip, the
            // code falls through to the checks below.
            float x = getWidth() / 2F;
            float y = getChartValueHeight() / 2F;

            String noValuesTips = valueHolder.getNoValuesTips();
            int top = tipTextPaint.getFontMetricsInt().bottom;

            canvas.drawText(noValuesTips, x - measureTextWidth(noValuesTips, tipTextPaint) / 2F, y , tipTextPaint);
            return false;
        }

        // Exactly one shown index counts as the one-value case. It returns false even when there
        // is no tip to show.
        if (valueHolder != null && valueHolder.getValueInfoIndexes() != null
                && valueHolder.getValueInfoIndexes().length == 1) {
            float x = getWidth() / 2F;
            float y = getChartValueHeight() / 2F;

            String oneValuesTips = valueHolder.getOneValuesTips();
            int top = tipTextPaint.getFontMetricsInt().bottom;

            if (oneValuesTips != null) {
                canvas.drawText(oneValuesTips, x - measureTextWidth(oneValuesTips, tipTextPaint) / 2F, y , tipTextPaint);
            }
            return false;
        }

        // A curve is possible only if values, shown indexes, show texts, max/min indexes and
        // bottom dates are all non-null.
        return valueHolder != null
                && valueHolder.getValues() != null
                && valueHolder.getValueInfoIndexes() != null
                && valueHolder.getShowValues() != null
                && valueHolder.getMaxAndMinIndexes() != null
                && valueHolder.getBottomDates() != null;
    }

    /**
     * 绘制体重趋势曲线和提示文字
     */
    private void drawCurve(Canvas canvas) {
        //数据总个数
        int count = valueHolder.getValues().length;

        // count is the number of all values, which sets the x positions. showValuesIndexes marks
        // the points whose labels are drawn.
        int[] showValuesIndexes = valueHolder.getValueInfoIndexes();
        int showValueCount = showValuesIndexes.length;
        // An empty index array draws nothing; a single index has already been handled in
        // drawPlaceholder.
        if (showValueCount == 0) {
            return;
        }

        valueTextPaint.setTextSize(DensityUtils.sp2px(getContext(), 10));
        valueTextPaint.setColor(resolveColor(R.color.theme_text_color));

        curvePath.reset();

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        float[] values = valueHolder.getValues();
        if (showValueCount > 1) {
            /*
             * 计算控件各个值
             */
            int[] maxAndMinIndexes = valueHolder.getMaxAndMinIndexes();
            // Index 0 holds the index of the maximum value and index 1 the index of the minimum.
            // Both index into values.
            int maxValueIndex = maxAndMinIndexes[0];
            int minValueIndex = maxAndMinIndexes[1];
            float maxValue = values[maxValueIndex];
            float minValue = values[minValueIndex];
            String[] showValues = valueHolder.getShowValues();

            boolean isNeedDrawDots = valueHolder.isNeedDrawDots();

            int showStart = showValuesIndexes[0];
            float startValue = values[showStart];
            int showEnd = showValuesIndexes[showValuesIndexes.length - 1];

            //second point of input data
            int indexSecond = showValuesIndexes[1];
            // valueStart and valueSecond decide whether the start label goes below or above the
            // first point.
            float valueStart = values[showStart];
            float valueSecond = values[indexSecond];

            //x轴每个点之间的距离
            float xSpacing = (viewWidth - 2F * horizontalPadding) / (count - 1);

            // x positions follow the full values array. With a 300 px width, 36 px padding and 5
            // values, xSpacing is 57 and index 2 sits at x = 150.
            float startX = xSpacing * showStart + horizontalPadding;
            float startY = mapValueToY(maxValue, minValue, startValue);

            curvePath.moveTo(startX, startY);

            float preX = startX;
            float preY = startY;
            float controlOffsetX = 0f;

            // The path starts at the first shown index and runs to the last value, not to showEnd.
            // Zero values are skipped, so the curve joins across gaps.
            for (int i = showStart + 1; i < count; i++) {
                float indexValue = values[i];

                if (indexValue == 0) {
                    continue;
                }

                float codeX = xSpacing * i + horizontalPadding;
                float codeY = mapValueToY(maxValue, minValue, indexValue);

                // Both control points sit halfway between the previous point and this one in x.
                controlOffsetX = preX + (codeX - preX) / 2F;

                // The control points (mid, preY) and (mid, codeY) make the curve level at each
                // data point, giving an S-shaped step between points.
                curvePath.cubicTo(controlOffsetX, preY, controlOffsetX, codeY, codeX, codeY);

                preX = codeX;
                preY = codeY;
            }

            canvas.drawPath(curvePath, linePaint);

            String startText = showValues[showStart];
            float startTextWidth = measureTextWidth(startText, valueTextPaint);
            float startTextHeight = measureTextHeight(valueTextPaint, startText);

            float textX, textY;

            // The label is centered on the point, then shifted to stay within the view's left and
            // right edges.
            textX = startX - startTextWidth / 2f;

            if (startX + startTextWidth / 2f > viewWidth) {
                textX = viewWidth - startTextWidth;
            } else if (textX < 0) {
                textX = 0;
            }

            // A higher second value means the line rises, which is a smaller y, so the label goes
            // below the dot. Text height is added because drawText takes a baseline. Otherwise the
            // label sits above the dot.
            if (valueSecond > valueStart) {
                textY = startY + innerDotRadius + dotRadius + startTextHeight;
            } else {
                textY = startY - innerDotRadius - dotRadius;
            }

            valueTextPaint.setTextSize(DensityUtils.sp2px(getContext(), 10));
            canvas.drawText(startText, textX, textY, valueTextPaint);

            // 终点
            float endValue = values[showEnd];
            // The end label's side is decided by comparing against the second-to-last shown value.
            float preEndValue = values[showValuesIndexes[showValuesIndexes.length - 2]];

            float endX = xSpacing * showEnd + horizontalPadding;
            float endY = mapValueToY(maxValue, minValue, endValue);

            String endText = showValues[showEnd];
            float endTextWidth = measureTextWidth(endText, valueTextPaint);
            float endTextHeight = measureTextHeight(valueTextPaint, endText);

            //x坐标设置，起始点x不能小于控件左边框
            textX = endX - endTextWidth / 2f;
            if (textX < 0) {
                textX = 0;
            } else if (endX + endTextWidth / 2f > viewWidth) {
                textX = viewWidth - endTextWidth;
            }

            //y坐标设置，控制 点 大于 当前点 文字在点下方
            if (preEndValue > endValue) {
                // A falling end means the curve arrives from above, so the label goes below the
                // dot.
                textY = endY + innerDotRadius + dotRadius + endTextHeight;
            } else {
                textY = endY - innerDotRadius - dotRadius;
            }

            //绘制文字
            canvas.drawText(endText, textX, textY, valueTextPaint);

            // With isNeedDrawDots set, every non-zero value from showStart through showEnd gets a
            // dot; otherwise only the two ends do.
            if (isNeedDrawDots) {
                for (int i = showStart; i <= showEnd; i++) {
                    float value = values[i];

                    if (value == 0) {
                        continue;
                    }

                    float indexX = xSpacing * i + horizontalPadding;
                    float indexY = mapValueToY(maxValue, minValue, value);

                    drawDot(canvas, indexX, indexY);
                }
            } else {
                /*
                 * 绘制两端点
                 */
                drawDot(canvas, startX, startY);
                drawDot(canvas, endX, endY);
            }
        }
    }

    /**
     * 绘制节点
     *
     * @param canvas 画布
     * @param x      x坐标
     * @param y      y坐标
     */
    private void drawDot(Canvas canvas, float x, float y) {
        //圆点
        canvas.drawCircle(x, y, dotRadius, dotPaint);
        // The smaller white circle drawn over the filled blue one leaves a ring.
        canvas.drawCircle(x, y, innerDotRadius, dotCenterPaint);
    }

    /**
     * 将的值映射到XY坐标轴
     *
     * @param maxValue 最大值
     * @param minValue 最小值
     * @param value    需要映射的值
     * @return 坐标值
     */
    private float mapValueToY(float maxValue, float minValue, float value) {
        // If the maximum equals the minimum, every point is placed at the middle of the chart
        // area, which also avoids dividing by zero.
        if (maxValue == minValue) {
            return getChartValueHeight() / 2f;
        }

        float valueOffset = value - minValue;
        float valueSpanY = maxValue - minValue;
        float valueRangeY = chartBottom - chartTop;

        // The minimum maps to chartBottom and the maximum to chartTop. With top 60, bottom 140,
        // min 60, max 80 and value 70: 140 - 80 / 20 * 10 = 100.
        return chartBottom - valueRangeY / valueSpanY * valueOffset;
    }

    public void setValueHolder(FlipFoldWeightCurveLineView.ValueHolder valueHolder) {
        // A null holder throws here, so the field is never set back to null through this method.
        Preconditions.checkNotNull(valueHolder, "valueHolder can't not be null.");
        this.valueHolder = valueHolder;
    }

    /**
     * 需要的对外数据实体类
     */
    public static class ValueHolder implements Serializable {
        /**
         * 体重数据
         */
        private float[] values;
        /**
         * 体重趋势值 (+123)
         */
        private String[] showValues;
        /**
         * 日期年月日
         */
        private int[] dateNums;
        /**
         * 最大值最小值的 下标
         */
        private int[] maxAndMinIndexes;
        /**
         * 需要显示 体重趋势值的 坐标
         */
        private int[] valueInfoIndexes;
        /**
         * 底部日期
         */
        private String[] bottomDates;
        /**
         * 是否需要全部描点
         */
        private boolean isNeedDrawDots;
        /**
         * 是否没有值
         */
        private boolean isNoValues;
        /**
         * 没有值时的提示
         */
        private String noValuesTips;
        /**
         * 只有一个数据的提示
         */
        private String oneValuesTips;
        /**
         * 是否需要绘制底部日期时间
         */
        private boolean isNeedDrawDates;
        /**
         * 是否需要绘制底部线
         */
        private boolean isNeedDrawXAxis;

        /**
         * The private constructor means other classes obtain instances only through
         * ValueHolderBuilder.
         */
        private ValueHolder() {
        }

        /**
         * Every setter writes into the one holder created in the constructor and returns the
         * builder, so calls can be chained.
         */
        public static class ValueHolderBuilder {
            private final ValueHolder holder;

            public ValueHolderBuilder() {
                this.holder = new ValueHolder();
            }

            public ValueHolderBuilder setValues2(float[] values) {
                this.holder.setValues(values);
                return this;
            }

            public ValueHolderBuilder setShowValues2(String[] showValues) {
                this.holder.setShowValues(showValues);
                return this;
            }

            public ValueHolderBuilder setDateNums2(int[] dateNums) {
                this.holder.setDateNums(dateNums);
                return this;
            }

            public ValueHolderBuilder setMaxAndMinIndexes2(int[] indexes) {
                this.holder.setMaxAndMinIndexes(indexes);
                return this;
            }

            public ValueHolderBuilder setValueInfoIndexes2(int[] indexes) {
                this.holder.setValueInfoIndexes(indexes);
                return this;
            }

            public ValueHolderBuilder setBottomDates2(String[] dates) {
                this.holder.setBottomDates(dates);
                return this;
            }

            public ValueHolderBuilder setNeedDrawDots2(boolean isDraw) {
                this.holder.setNeedDrawDots(isDraw);
                return this;
            }

            public ValueHolderBuilder setNoValues2(boolean isNoValues) {
                this.holder.setNoValues(isNoValues);
                return this;
            }

            public ValueHolderBuilder setNoValuesTips2(String tips) {
                this.holder.setNoValuesTips(tips);
                return this;
            }

            public ValueHolderBuilder setOneValuesTips2(String tips) {
                this.holder.setOneValuesTips(tips);
                return this;
            }

            public ValueHolderBuilder setNeedDrawDates2(boolean needDraw) {
                this.holder.setNeedDrawDates(needDraw);
                return this;
            }

            public ValueHolderBuilder setNeedDrawXAxis2(boolean needDraw) {
                this.holder.setNeedDrawXAxis(needDraw);
                return this;
            }

            /**
             * Returns the same instance the setters filled. Further builder calls after build
             * change that returned holder.
             */
            public ValueHolder build() {
                return this.holder;
            }

        }

        public float[] getValues() {
            return values;
        }

        public void setValues(float[] values) {
            this.values = values;
        }

        public String[] getShowValues() {
            return showValues;
        }

        public void setShowValues(String[] showValues) {
            this.showValues = showValues;
        }

        public int[] getDateNums() {
            return dateNums;
        }

        public void setDateNums(int[] dateNums) {
            this.dateNums = dateNums;
        }

        public int[] getMaxAndMinIndexes() {
            return maxAndMinIndexes;
        }

        public void setMaxAndMinIndexes(int[] maxAndMinIndexes) {
            this.maxAndMinIndexes = maxAndMinIndexes;
        }

        public int[] getValueInfoIndexes() {
            return valueInfoIndexes;
        }

        public void setValueInfoIndexes(int[] valueInfoIndexes) {
            this.valueInfoIndexes = valueInfoIndexes;
        }

        public String[] getBottomDates() {
            return bottomDates;
        }

        public void setBottomDates(String[] bottomDates) {
            this.bottomDates = bottomDates;
        }

        public boolean isNeedDrawDots() {
            return isNeedDrawDots;
        }

        public void setNeedDrawDots(boolean needDrawDots) {
            isNeedDrawDots = needDrawDots;
        }

        public boolean isNoValues() {
            return isNoValues;
        }

        public void setNoValues(boolean noValues) {
            isNoValues = noValues;
        }

        public String getNoValuesTips() {
            return noValuesTips;
        }

        public void setNoValuesTips(String noValuesTips) {
            this.noValuesTips = noValuesTips;
        }

        public String getOneValuesTips() {
            return oneValuesTips;
        }

        public void setOneValuesTips(String oneValuesTips) {
            this.oneValuesTips = oneValuesTips;
        }

        public boolean isNeedDrawDates() {
            return isNeedDrawDates;
        }

        public void setNeedDrawDates(boolean needDrawDates) {
            isNeedDrawDates = needDrawDates;
        }

        public boolean isNeedDrawXAxis() {
            return isNeedDrawXAxis;
        }

        public void setNeedDrawXAxis(boolean needDrawXAxis) {
            isNeedDrawXAxis = needDrawXAxis;
        }

        /**
         * Arrays are printed by their contents through Arrays.toString, and null arrays print as
         * "null".
         */
        @Override
        public String toString() {
            return "ValueHolder{" +
                    "values=" + Arrays.toString(values) +
                    ", showValues=" + Arrays.toString(showValues) +
                    ", dateNums=" + Arrays.toString(dateNums) +
                    ", maxAndMinIndexes=" + Arrays.toString(maxAndMinIndexes) +
                    ", valueInfoIndexes=" + Arrays.toString(valueInfoIndexes) +
                    ", bottomDates=" + Arrays.toString(bottomDates) +
                    ", isNeedDrawDots=" + isNeedDrawDots +
                    ", isNoValues=" + isNoValues +
                    ", noValuesTips='" + noValuesTips + '\'' +
                    ", oneValuesTips='" + oneValuesTips + '\'' +
                    ", isNeedDrawDates=" + isNeedDrawDates +
                    ", isNeedDrawXAxis=" + isNeedDrawXAxis +
                    '}';
        }
    }
}

/*
 * Draws a trend chart: a baseline axis and evenly spaced date labels along a bottom strip, then
 * either a centred tip text or a smoothed curve with labels on its first and last points. All data
 * comes from a ValueHolder assembled through its builder and handed to setValueHolder, after which
 * refresh triggers a redraw. onDraw always draws the axis and dates first. drawEmptyState then
 * decides whether the curve data is usable, and only after that are the plot band computed and the
 * curve drawn, so valueToY always sees current bounds.
 */
package com.fenvatia.haoqing.ai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.facebook.common.internal.Preconditions;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.AbstractBaseCustomView;
import com.fenvatia.utils.common.DensityUtils;

import java.io.Serializable;
import java.util.Arrays;

public class AssistantChatWeightCurveLineView extends AbstractBaseCustomView {



    /**
     * The plot area is the view height minus this strip.
     */
    private int bottomMargin;// 横坐标线以下的高度，用来画日期

    private int horizontalPadding;
    /**
     * Vertical band the curve is mapped into, set by updatePlotBounds before each curve draw.
     */
    private float plotTop;
    private float plotBottom;
    private int labelGap;
    private int dotRadius;

    public void refresh() {
        invalidate();
    }


    /**
     * Null until setValueHolder is called; each draw step either null-checks it or runs only after
     * drawEmptyState has confirmed it.
     */
    private ValueHolder valueHolder;

    private Paint linePaint;// 画曲线的画笔
    private Path curvePath;
    private Paint dotPaint;// 画点的画笔
    private Paint textPaint;// 数值和日期文字画笔
    private Paint labelPaint;// 提示文字画笔
    private Paint axisPaint;// 横坐标线画笔

    @Override
    public void initContent() {
        // 底部留空用来画横坐标线和日期标签
        bottomMargin = DensityUtils.dpToPx(getContext(), 16);
        horizontalPadding = DensityUtils.dpToPx(getContext(), 12);
        labelGap = DensityUtils.dpToPx(getContext(), 4);
        dotRadius = DensityUtils.dpToPx(getContext(), 2);
        curvePath = new Path();
    }

    @Override
    public void initState() {
        linePaint = createBasePaint();
        linePaint.setColor(resolveColor(R.color.white50));
        linePaint.setStyle(Paint.Style.STROKE);// 只画线条
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1));
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        dotPaint = createBasePaint();
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(resolveColor(R.color.white));

        textPaint = createBasePaint();
        textPaint.setTextSize(DensityUtils.spToPx(getContext(), 10));
        textPaint.setColor(resolveColor(R.color.white80));

        // Copies every textPaint setting, so only the colour differs; the size is then set to the
        // same 10sp.
        labelPaint = new Paint(textPaint);
        labelPaint.setColor(resolveColor(R.color.white20));

        labelPaint.setTextSize(DensityUtils.spToPx(getContext(), 10));
        axisPaint = createBasePaint();
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setColor(resolveColor(R.color.white10));
        axisPaint.setStrokeWidth(1);
    }

    /**
     * Example: a 200 px view with a 48 px margin leaves a 152 px plot area, so the curve spans y
     * 45.6 to 106.4, keeping 30% free above and below it.
     */
    private void updatePlotBounds() {
        // bottomMargin 已经是底部轴线预留高度，这里再给曲线预留上下呼吸空间。
        float plotHeight = getHeight() - bottomMargin;
        plotTop = plotHeight * 0.3f;
        plotBottom = plotHeight * 0.7f;
    }

    /**
     * Returns true only when the curve can be drawn. It returns false after drawing the no-values
     * tip or the single-value tip, and false when any array the curve reads is null. The no-values
     * tip applies only when its text is non-null; otherwise the later checks run.
     */
    private boolean drawEmptyState(Canvas canvas) {
        // 无数据时只绘制居中提示，不再绘制折线和标签。
        if (valueHolder != null && valueHolder.isNoValues() && valueHolder.getNoValuesTips() != null) {
            float centerX = getWidth() / 2.0f;
            float centerY = (getHeight() - bottomMargin) / 2.0f;
            String tips = valueHolder.getNoValuesTips();
            Paint.FontMetricsInt fontMetrics = labelPaint.getFontMetricsInt();
            float emptyTipHeight = fontMetrics.bottom - fontMetrics.top;
            // The baseline is raised half a line height above the plot centre.
            canvas.drawText(tips, centerX - measureTextWidth(tips, labelPaint) / 2.0f, centerY - emptyTipHeight / 2.0f, labelPaint);
            return false;
        }
        // Exactly one valued index shows the one-value tip instead of a curve.
        if (valueHolder != null && valueHolder.getValueInfoIndexes() != null
                && valueHolder.getValueInfoIndexes().length == 1) {
            float centerX = getWidth() / 2.0f;
            float centerY = (getHeight() - bottomMargin) / 2.0f;
            String tips = valueHolder.getOneValuesTips();
            Paint.FontMetricsInt fontMetrics = labelPaint.getFontMetricsInt();
            float singlePointTipHeight = fontMetrics.bottom - fontMetrics.top;
            if (tips != null) {
                canvas.drawText(tips, centerX - measureTextWidth(tips, labelPaint) / 2.0f, centerY - singlePointTipHeight / 2.0f, labelPaint);
            }
            // A single valued index stops drawing even when its tip text is null, so no curve or
            // dot appears.
            return false;
        }
        return valueHolder != null
                && valueHolder.getValues() != null
                && valueHolder.getValueInfoIndexes() != null
                && valueHolder.getShowValues() != null
                && valueHolder.getMaxAndMinIndexes() != null
                && valueHolder.getBottomDates() != null;
    }

    private void drawBottomDates(Canvas canvas) {
        if (valueHolder == null || valueHolder.getBottomDates() == null) {
            return;
        }
        String[] dates = valueHolder.getBottomDates();
        if (dates == null) {
            return;
        }
        int dateCount = dates.length;
        int width = getWidth();
        int height = getHeight();
        // Dates use a dim colour here; drawCurve resets textPaint's colour and size afterwards,
        // because both share that paint.
        textPaint.setColor(resolveColor(R.color.white20));
        textPaint.setTextSize(DensityUtils.spToPx(getContext(), 10));

        if (dateCount == 1) {
            // 单日无区间可分，把日期居中展示即可。
            String date = dates[0];
            float dateWidth = measureTextWidth(date, textPaint);
            float dateHeight = measureTextHeight(textPaint, date);
            // A baseline at the middle of the bottom strip plus half the text height centres the
            // text vertically in that strip.
            canvas.drawText(date, width / 2.0f - dateWidth / 2.0f,
                    height - bottomMargin / 2.0f + dateHeight / 2.0f, textPaint);
            return;
        }

        int edgePadding = horizontalPadding;
        float usableWidth = width - edgePadding * 2f;
        // Dates spread across the width less padding on both sides: 5 dates in a 300 px view with
        // 36 px padding give a 57 px gap and centres at 36, 93, 150, 207 and 264.
        float gap = usableWidth / (dateCount - 1);
        for (int i = 0; i < dateCount; i++) {
            String date = dates[i];
            float dateWidth = measureTextWidth(date, textPaint);
            float dateHeight = measureTextHeight(textPaint, date);
            if (i == dateCount - 1) {
                // Only the final date gets the brighter colour, because the switch happens on the
                // last pass of the loop.
                textPaint.setColor(resolveColor(R.color.white60));
            }
            canvas.drawText(date, edgePadding + i * gap - dateWidth / 2.0f,
                    height - bottomMargin / 2.0f + dateHeight / 2.0f, textPaint);
        }
    }

    private void drawDot(Canvas canvas, float x, float y) {
        canvas.drawCircle(x, y, (float) dotRadius, dotPaint);
    }

    private void drawCurve(Canvas canvas) {// 画曲线和点
        int valuesCount = valueHolder.getValues().length;
        int onlyHasCount = valueHolder.getValueInfoIndexes().length;
        // With no valued index nothing is drawn; the branch below also needs at least two.
        if (onlyHasCount == 0) {
            return;
        }
        textPaint.setTextSize(DensityUtils.spToPx(getContext(), 10));
        textPaint.setColor(resolveColor(R.color.white80));
        curvePath.reset();

        int mWidth = getWidth();
        getHeight();

        float[] values = valueHolder.getValues();

        if (onlyHasCount > 1) {
            // 至少两个有效点时才绘制曲线，单点通常不该有刻度显示。

            int[] maxAndMinIndexes = valueHolder.getMaxAndMinIndexes();
            int maxValueIndex = maxAndMinIndexes[0];// 最大值index
            int minValueIndex = maxAndMinIndexes[1];// 最小值index
            int[] validValueIndex = valueHolder.getValueInfoIndexes();
            int validStartPos = validValueIndex[0];// 第一个value的index
            int validEndPos = validValueIndex[validValueIndex.length - 1];// 最后一个value的index
            float maxValue = values[maxValueIndex];
            float minValue = values[minValueIndex];
            String[] showValues = valueHolder.getShowValues();
            boolean needDrawDots = valueHolder.isNeedDrawDots();
            float firstValue = values[validStartPos];
            // X step per index across the padded width; it equals the date spacing when the values
            // and dates arrays have the same length.
            float perAverage = (mWidth - horizontalPadding * 2f) / (valuesCount - 1);
            float startPointCenterX = validStartPos * perAverage;
            // move to first point
            float startPointX = startPointCenterX + horizontalPadding;

            float startPointY = valueToY(maxValue, minValue, firstValue);
            float lastX = startPointX;
            float lastY = startPointY;
            curvePath.moveTo(startPointX, startPointY);
            // Walks every later index, not only those in valueInfoIndexes, and skips zeros so the
            // curve joins the neighbouring nonzero points directly.
            for (int i = validStartPos + 1; i < valuesCount; ++i) {
                float value = values[i];
                if (value != 0.0F) {
                    // 跳过 0 值
                    float pointCenterX = (float) i * perAverage;
                    float pointX = pointCenterX + horizontalPadding;
                    float pointY = valueToY(maxValue, minValue, value);

                    // Both control points sit at the horizontal midpoint, one at the previous
                    // height and one at the new height, which gives a flat tangent at each point;
                    // from (36,80) to (93,60) the controls are (64.5,80) and (64.5,60).
                    float conX = lastX + (pointX - lastX) / 2.0f;
                    curvePath.cubicTo(conX, lastY, conX, pointY, pointX, pointY);// 画贝塞尔曲线
                    lastY = pointY;
                    lastX = pointX;
                }
            }

            canvas.drawPath(curvePath, linePaint);

            float startValue = values[validStartPos];

            // Index 1 exists because this branch runs only with at least two valued indexes.
            float secondValue = values[validValueIndex[1]];
            float startLabelX = startPointCenterX + horizontalPadding;
            float startLabelY = valueToY(maxValue, minValue, startValue);
            String startLabel = showValues[validStartPos];
            float startLabelWidth = measureTextWidth(startLabel, textPaint);
            float startLabelHeight = measureTextHeight(textPaint, startLabel);
            float startLabelLeft = startLabelX - startLabelWidth / 2.0f;
            // Keeps the centred label inside the view: one that runs past the right edge is
            // right-aligned, and one that runs past the left edge is left-aligned.
            if (startLabelX + startLabelWidth / 2.0f > mWidth) {
                startLabelLeft = mWidth - startLabelWidth;
            } else if (startLabelLeft < 0.0f) {
                startLabelLeft = 0.0f;
            }
            // 非单点时按相邻两点走势决定数字放在上方还是下方，避免被点位或下一点挡住。
            boolean nextPointHigher = secondValue > startValue;
            float startLabelTop = nextPointHigher
                    ? startLabelY + dotRadius + labelGap + startLabelHeight
                    : startLabelY - dotRadius - labelGap;

            textPaint.setTextSize(DensityUtils.spToPx(getContext(), 10));
            canvas.drawText(startLabel, startLabelLeft, startLabelTop, textPaint);


            float endValue = values[validEndPos];
            float secondToEnd = values[validValueIndex[validValueIndex.length - 2]];
            float endPointX = validEndPos * perAverage + horizontalPadding;
            float endPointY = valueToY(maxValue, minValue, endValue);

            String endLabel = showValues[validEndPos];
            float endLabelWidth = measureTextWidth(endLabel, textPaint);
            float endLabelHeight = measureTextHeight(textPaint, endLabel);
            float endLabelLeft = endPointX - endLabelWidth / 2.0f;
            if (endLabelLeft < 0.0f) {
                endLabelLeft = 0.0f;
            } else if (endPointX + endLabelWidth / 2.0f > mWidth) {
                endLabelLeft = mWidth - endLabelWidth;
            }
            // If the previous valued point is higher, the curve descends into the end point, so
            // the end label goes below it; otherwise it goes above.
            boolean secondToLastHigher = secondToEnd > endValue;
            float endLabelTop = secondToLastHigher
                    ? endPointY + dotRadius + labelGap + endLabelHeight
                    : endPointY - dotRadius - labelGap;

            canvas.drawText(endLabel, endLabelLeft, endLabelTop, textPaint);


            // With dots enabled, every nonzero value from the first to the last valid index gets a
            // dot; otherwise only the two ends get one.
            if (needDrawDots) {
                // 只有明确开启时才逐点画点位，其余场景默认只保留首尾两个数据点。
                for (int i = validStartPos; i <= validEndPos; ++i) {
                    float value = values[i];
                    if (value != 0.0F) {
                        float pointCenterX = (float) i * perAverage;
                        float pointX = pointCenterX + horizontalPadding;
                        float pointY = valueToY(maxValue, minValue, value);
                        drawDot(canvas, pointX, pointY);
                    }
                }
            } else {
                drawDot(canvas, startPointX, startPointY);
                drawDot(canvas, endPointX, endPointY);
            }


        }
    }

    private void drawAxis(Canvas canvas) {
        // 画底部横坐标线
        int width = getWidth();
        float y = getHeight() - bottomMargin;
        canvas.drawLine(0, y, width, y, axisPaint);
    }

    /**
     * Maps the value range linearly onto the plot band, with min on plotBottom and max on plotTop.
     * With a band of 45.6 to 106.4 and values from 60 to 70, the value 65 maps to 76.0. When max
     * equals min, the point is centred in the plot area to avoid dividing by zero.
     */
    private float valueToY(float max, float min, float value) {
        if (max == min) {
            return (getHeight() - bottomMargin) / 2f;
        }
        return plotBottom - (plotBottom - plotTop) / (max - min) * (value - min);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawAxis(canvas);
        drawBottomDates(canvas);
        // Tips and incomplete data stop here, after the axis and dates have been drawn.
        if (!drawEmptyState(canvas)) {
            return;
        }
        // The bounds depend on the current height, so they are recomputed before every curve draw.
        updatePlotBounds();
        drawCurve(canvas);
    }

    public AssistantChatWeightCurveLineView(Context context) {
        super(context);
    }

    public AssistantChatWeightCurveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AssistantChatWeightCurveLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setValueHolder(ValueHolder valueHolder) {
        // Rejects null; this method does not redraw, so callers follow it with refresh.
        Preconditions.checkNotNull(valueHolder, "valueHolder can't not be null.");
        this.valueHolder = valueHolder;
    }


    /**
     * Holds parallel arrays indexed by data position, plus flags and tip texts; it can only be
     * created through ValueHolderBuilder because its constructor is private.
     */
    public static class ValueHolder implements Serializable {
        /**
         * drawCurve treats a value of 0 as missing.
         */
        private float[] values; // 具体值
        private String[] showValues; // 框里展示的值
        private int[] dateNums;
        /**
         * drawCurve reads [0] as the maximum and [1] as the minimum, and uses their values as the
         * y range.
         */
        private int[] maxAndMinIndexes; // 存放最大和最小值坐标
        /**
         * Expected in ascending order: drawCurve takes the first and last entries as the curve's
         * ends, and its length selects the tip or the curve.
         */
        private int[] valueInfoIndexes; // 记录值的位置，不是0的坐标
        private String[] bottomDates; // 底部时间
        private boolean isNeedDrawDots; // 是否需要画点
        private boolean isNoValues;
        private String noValuesTips;
        private String oneValuesTips;

        private ValueHolder() {
        }


        public float[] getValues() {
            return values;
        }

        public String[] getShowValues() {
            return showValues;
        }

        public int[] getDateNums() {
            return dateNums;
        }

        public int[] getMaxAndMinIndexes() {
            return maxAndMinIndexes;
        }

        public int[] getValueInfoIndexes() {
            return valueInfoIndexes;
        }

        public String[] getBottomDates() {
            return bottomDates;
        }

        public boolean isNeedDrawDots() {
            return isNeedDrawDots;
        }

        public boolean isNoValues() {
            return isNoValues;
        }

        public String getNoValuesTips() {
            return noValuesTips;
        }

        public String getOneValuesTips() {
            return oneValuesTips;
        }

        public void setValues(float[] values) {
            this.values = values;
        }


        public void setShowValues(String[] showValues) {
            this.showValues = showValues;
        }

        public void setDateNums(int[] dateNums) {
            this.dateNums = dateNums;
        }

        public void setMaxAndMinIndexes(int[] maxAndMinIndexes) {
            this.maxAndMinIndexes = maxAndMinIndexes;
        }

        public void setValueInfoIndexes(int[] valueInfoIndexes) {
            this.valueInfoIndexes = valueInfoIndexes;
        }

        public void setBottomDates(String[] bottomDates) {
            this.bottomDates = bottomDates;
        }

        public void setNeedDrawDots(boolean needDrawDots) {
            isNeedDrawDots = needDrawDots;
        }

        public void setNoValues(boolean noValues) {
            isNoValues = noValues;
        }

        public void setNoValuesTips(String noValuesTips) {
            this.noValuesTips = noValuesTips;
        }

        public void setOneValuesTips(String oneValuesTips) {
            this.oneValuesTips = oneValuesTips;
        }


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
                    '}';
        }

        /**
         * Writes straight into a single holder, and build returns that same instance, so
         * with-calls made after build still change it.
         */
        public static class ValueHolderBuilder {

            private final ValueHolder holder;

            public ValueHolderBuilder() {
                holder = new ValueHolder();
            }

            public ValueHolder build() {
                return holder;
            }

            public ValueHolderBuilder withValues(float[] values) {
                this.holder.setValues(values);
                return this;
            }


            public ValueHolderBuilder withShowValues(String[] showValues) {
                this.holder.setShowValues(showValues);
                return this;
            }

            public ValueHolderBuilder withDateNums(int[] dateNums) {
                this.holder.setDateNums(dateNums);
                return this;
            }


            public ValueHolderBuilder withMaxAndMinIndexes(int[] maxAndMinIndexes) {
                this.holder.setMaxAndMinIndexes(maxAndMinIndexes);
                return this;
            }

            public ValueHolderBuilder withValueInfoIndexes(int[] valueInfoIndexes) {
                this.holder.setValueInfoIndexes(valueInfoIndexes);
                return this;
            }

            public ValueHolderBuilder withBottomDates(String[] bottomDates) {
                this.holder.setBottomDates(bottomDates);
                return this;
            }

            public ValueHolderBuilder withNeedDrawDots(boolean needDrawDots) {
                this.holder.setNeedDrawDots(needDrawDots);
                return this;
            }

            public ValueHolderBuilder withNoValues(boolean noValues) {
                this.holder.setNoValues(noValues);
                return this;
            }

            public ValueHolderBuilder withNoValuesTips(String noValuesTips) {
                this.holder.setNoValuesTips(noValuesTips);
                return this;
            }

            public ValueHolderBuilder withOneValuesTips(String oneValuesTips) {
                this.holder.setOneValuesTips(oneValuesTips);
                return this;
            }
        }


    }
}

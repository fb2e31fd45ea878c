/*
 * Draws a body-size trend chart: a smoothed curve through a series of values over a horizontal
 * grid, axis labels in a bottom band, an optional dashed goal line, and a tooltip box for one
 * selected point. All data comes from one ValueHolder passed to setValueHolder. onDraw paints the
 * grid, the axis labels and the goal line first, then either a placeholder message or the curve
 * and the indicator. The vertical scale is set by the two values named in highlightIndices: the
 * first maps to chartTopY and the second to chartBottomY. Touches move the selected point with a
 * doubled drag response, and a tap that starts and ends on the tooltip box reports a mapped index
 * to IndicatorClickListener.
 */
package com.fenvatia.scale.ui.activity.bodysize.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.facebook.common.internal.Preconditions;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import app.date.DensityUtils;
import com.fenvatia.scale.ui.view.AbstractBaseCustomView;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.DrawableUtil;
import com.fenvatia.utils.common.StringUtils;

import colorutil.SkinManager;

public class BodySizeCurveLineView extends AbstractBaseCustomView {

    /**
     * Called with the entry of ValueHolder clickIndices at selectedIndex when a tap starts and
     * ends inside the indicator box.
     */
    public interface IndicatorClickListener {
        void onIndicatorClick(BodySizeCurveLineView view, int clickItem);
    }

    private int smallDotRadius;

    private Paint curvePaint;
    private Paint dotFillPaint;   // 实心点
    private Paint whiteTextPaint; // 白色文字画笔

    private int dotRadius;        // 折点半径
    private int smallGap; // 提示框圆角、小间距
    private int spacing;
    private int innerDotRadius;
    // 绘制折线的 Path
    private Path curvePath;

    private Paint innerDotPaint;
    private Paint labelPaint;
    private Paint valuePaint;
    // 网格线
    private Paint gridPaint;
    private Paint goalLinePaint;
    private Paint accentPaint;

    private Paint boxPaint;


    private int boxTop;
    private int bottomMargin;
    private int unusedSize;
    private int edgePadding;
    private int unusedWidth;
    private int labelGap;
    private int unusedMargin;
    private Paint indicatorLinePaint;
    private Paint indicatorDotPaint;
    private Paint indicatorSubPaint;
    private Paint indicatorTextPaint;

    private int thinSize;
    private int unusedPadding;

    /**
     * Y of the value at highlightIndices[0]; chartBottomY is the Y of the value at
     * highlightIndices[1]. Both are reset by initDimens on every draw.
     */
    private float chartTopY;
    private float chartBottomY;
    /**
     * Clamp bounds for the goal line, slightly outside the curve band (83dp against 101dp, 215dp
     * against 198dp), so an off-scale goal still stays visible.
     */
    private float topLimitY;
    private float bottomLimitY;
    private final float ratio = 0.5f;
    /**
     * Horizontal inset of the first and last point and of the axis labels; the track width used by
     * the touch mapping is the view width minus both.
     */
    private final float leftPadding = DensityUtils.dpToPx(30);
    private final float rightPadding = DensityUtils.dpToPx(30);

    private Drawable noStatusIcon;
    private Drawable goalIcon;

    /**
     * Movement in pixels, on either axis, after which a press no longer counts as a tap.
     */
    private float touchSlop;
    private int downX, downY;
    /**
     * True when ACTION_DOWN fell outside the indicator box as last drawn; only such gestures move
     * the selection.
     */
    private boolean startedOutside;
    /**
     * Set on ACTION_DOWN so that updateSelection maps the down point to itself and every later
     * finger pixel to two pixels along the track.
     */
    private float touchScale;
    private float touchOffsetLeft;
    private float touchOffsetRight;
    /**
     * Index into values, pointLabels, subLabels and clickIndices for the point the indicator
     * shows; updateSelection keeps it in [0, count-1].
     */
    private int selectedIndex;
    private boolean isTapCandidate;

    private IndicatorClickListener indicatorClickListener;


    /**
     * Tooltip rectangle from the latest drawIndicator, reused by onTouchEvent as the hit area; it
     * stays all zero until the indicator is first drawn.
     */
    private RectF indicatorBox;
    /**
     * Set by every ACTION_DOWN or by setShowIndicator; the touch code never clears it.
     */
    private boolean showIndicator;


    public BodySizeCurveLineView(Context context) {
        super(context);
    }

    public BodySizeCurveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BodySizeCurveLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ValueHolder valueHolder;

    // 曲线数据
    public static class ValueHolder {
        /**
         * One Y value per point; with a single entry the view draws one centered dot instead of a
         * curve.
         */
        private float[] values;
        /**
         * Secondary text in the indicator box, drawn above the main text and read at
         * selectedIndex, so it needs at least as many entries as pointLabels.
         */
        private String[] subLabels;
        /**
         * Drawn in the bottom band, spaced evenly like the points but with their own count.
         */
        private String[] axisLabels;
        /**
         * Label of the goal line; a non-null value also suppresses the placeholder message.
         */
        private String goalText;
        private String placeholderText;
        private String goalSuffix;
        /**
         * Text above the highlight points and the main indicator text; its length is the point
         * count used by touch handling and drawIndicator.
         */
        private String[] pointLabels;
        /**
         * Maps each point index to the value handed to the listener; a tap is ignored when
         * selectedIndex is past its end.
         */
        private int[] clickIndices;
        /**
         * Pair [from, end] of point indices: their values fix the top and bottom of the scale and
         * only their points get labels. With two or more values it needs two in-range entries.
         */
        private int[] highlightIndices;
        /**
         * Zero means no goal line is drawn.
         */
        private float goalValue;
        private boolean showPlaceholder;
        /**
         * When true, every point gets a dot; otherwise only the two highlight points do.
         */
        private boolean highlightAll;


        public String[] getAxisLabels() {
            return axisLabels;
        }

        public int[] getClickIndices() {
            return clickIndices;
        }

        public int[] getHighlightIndices() {
            return highlightIndices;
        }

        public String getPlaceholderText() {
            return placeholderText;
        }

        public void setAxisLabels(String[] axisLabels) {
            this.axisLabels = axisLabels;
        }

        public void setClickIndices(int[] clickIndices) {
            this.clickIndices = clickIndices;
        }

        public void setHighlightIndices(int[] highlightIndices) {
            this.highlightIndices = highlightIndices;
        }

        public void setHighlightAll(boolean highlightAll) {
            this.highlightAll = highlightAll;
        }

        public void setShowPlaceholder(boolean showPlaceholder) {
            this.showPlaceholder = showPlaceholder;
        }

        public void setPlaceholderText(String placeholderText) {
            this.placeholderText = placeholderText;
        }

        public String[] getSubLabels() {
            return subLabels;
        }

        public void setSubLabels(String[] subLabels) {
            this.subLabels = subLabels;
        }

        public String getGoalText() {
            return goalText;
        }

        public void setGoalText(String goalText) {
            this.goalText = goalText;
        }

        public String[] getPointLabels() {
            return pointLabels;
        }

        public void setPointLabels(String[] pointLabels) {
            this.pointLabels = pointLabels;
        }

        public float getGoalValue() {
            return goalValue;
        }

        public void setGoalValue(float goalValue) {
            this.goalValue = goalValue;
        }

        public String getGoalSuffix() {
            return goalSuffix;
        }

        public void setGoalSuffix(String goalSuffix) {
            this.goalSuffix = goalSuffix;
        }

        public float[] getValues() {
            return values;
        }

        public boolean isHighlightAll() {
            return highlightAll;
        }

        public boolean isShowPlaceholder() {
            return showPlaceholder;
        }

        public void setValues(float[] values) {
            this.values = values;
        }

        /**
         * Only Builder creates instances.
         */
        private ValueHolder() {
        }

        /**
         * Each setter writes into the one instance created with the builder, and build returns
         * that same instance every time, so setters called after build still change the holder
         * already handed out. Arrays are stored by reference.
         */
        public static class Builder {
            private final ValueHolder valueHolder = new ValueHolder();

            public Builder values(float[] values) {
                valueHolder.setValues(values);
                return this;
            }

            public Builder axisLabels(String[] axisLabels) {
                valueHolder.setAxisLabels(axisLabels);
                return this;
            }

            public Builder clickIndices(int[] clickIndices) {
                valueHolder.setClickIndices(clickIndices);
                return this;
            }

            public Builder highlightIndices(int[] values) {
                valueHolder.setHighlightIndices(values);
                return this;
            }

            public Builder highlightAll(boolean highlightAll) {
                valueHolder.setHighlightAll(highlightAll);
                return this;
            }

            public Builder showPlaceholder(boolean value) {
                valueHolder.setShowPlaceholder(value);
                return this;
            }

            public Builder placeholderText(String placeholderText) {
                valueHolder.setPlaceholderText(placeholderText);
                return this;
            }

            public Builder subLabels(String[] subLabels) {
                valueHolder.setSubLabels(subLabels);
                return this;
            }

            public Builder goalText(String goalText) {
                valueHolder.setGoalText(goalText);
                return this;
            }

            public Builder pointLabels(String[] indicatorLabels) {
                valueHolder.setPointLabels(indicatorLabels);
                return this;
            }

            public Builder goalValue(float goalValue) {
                valueHolder.setGoalValue(goalValue);
                return this;
            }

            public Builder goalSuffix(String goalSuffix) {
                valueHolder.setGoalSuffix(goalSuffix);
                return this;
            }

            public ValueHolder build() {
                return valueHolder;
            }
        }

    }

    /**
     * Linear map with max at chartTopY and min at chartBottomY, not clamped. Example in dp: max
     * 80, min 60, value 70 gives 198 - 97/20*10 = 149.5; value 90 gives 52.5, above the band.
     * Equal max and min return the middle of the plot area to avoid dividing by zero.
     */
    private float valueToY(float max, float min, float value) {
        if (max == min) {
            return (getHeight() - bottomMargin) / 2f;
        }
        return chartBottomY - (chartBottomY - chartTopY) / (max - min) * (value - min);
    }

    /**
     * Fixed dp positions, recomputed on every onDraw, so they are independent of the view height.
     */
    private void initDimens() {
        chartTopY = DensityUtils.dpToPx(101);
        chartBottomY = DensityUtils.dpToPx(198);
        topLimitY = DensityUtils.dpToPx(83);
        bottomLimitY = DensityUtils.dpToPx(215);

    }

    /**
     * Draws the no-data icon and message and returns false, or returns true only when the curve
     * can be drawn. onDraw uses the result to skip drawCurve and drawIndicator.
     */
    private boolean drawPlaceholderIfNeeded(Canvas canvas) {
        if (valueHolder != null
                && valueHolder.isShowPlaceholder()
                && valueHolder.getGoalText() == null
                && valueHolder.getPlaceholderText() != null) {
            float centerX = getWidth() / 2f;
            float centerY = (getHeight() - bottomMargin) / 2f;

            String text = valueHolder.getPlaceholderText();
            Paint.FontMetricsInt metricsInt = valuePaint.getFontMetricsInt();
            float fontHeight = metricsInt.bottom - metricsInt.top;
            float fw = measureTextWidth(text, valuePaint);

            // The icon (17dp), the gap and the text form one group; its left edge is the center
            // minus half the group width, which centers the whole group.
            float textX = centerX - (fw + DensityUtils.dpToPx(17) + smallGap) / 2.0f;
            float iconY = centerY - DensityUtils.dpToPx(17) / 2f;
            canvas.save();
            canvas.translate(textX, iconY);
            noStatusIcon.setBounds(0
                    , 0
                    , DensityUtils.dpToPx(17)
                    , DensityUtils.dpToPx(17));
            noStatusIcon.draw(canvas);
            valuePaint.setColor(SkinManager.getInstance().getColor(R.color.color_66302E37));
            // After the translate the icon spans 0 to 17dp; this baseline puts the middle of the
            // font box at the icon's vertical middle.
            canvas.drawText(text, DensityUtils.dpToPx(17) + smallGap,
                    DensityUtils.dpToPx(17) / 2f - fontHeight / 2f - metricsInt.top,
                    valuePaint);
            canvas.restore();
            // False even though something was drawn, so the curve is not painted behind the
            // message.
            return false;
        }

        // subLabels and clickIndices are not part of this check.
        return valueHolder != null
                && valueHolder.getValues() != null
                && valueHolder.getPointLabels() != null
                && valueHolder.getHighlightIndices() != null
                && valueHolder.getAxisLabels() != null;
    }

    // 将触摸位置换算为选中的数据下标
    private void updateSelection(int trackWidth, int count, float step, float x) {
        // Undoes the down-point offset and scales by trackWidth/touchScale (2), then adds half a
        // step so truncation picks the nearest point. Example: trackWidth 600, 7 points, step 100,
        // down 260px into the track: pos 310 gives index 3; a 50px drag right gives 2*180+50 =
        // 410, index 4.
        float pos = (x - touchOffsetLeft) / touchScale * trackWidth + step / 2f;
        int idx = (int) (pos / step);
        if (idx < 0) {
            idx = 0;
        }
        if (idx > count - 1) {
            idx = count - 1;
        }
        selectedIndex = idx;
        // postInvalidate rather than invalidate; onTouchEvent calls this on every move.
        postInvalidate();
    }

    /**
     * Places labels in the band of height bottomMargin under the plot, one at the center when
     * there is one label, otherwise spread from leftPadding to width minus rightPadding.
     */
    private void drawAxisLabels(Canvas canvas) {
        if (valueHolder == null || valueHolder.getAxisLabels() == null) {
            return;
        }
        String[] labels = valueHolder.getAxisLabels();
        if (labels == null) return;
        int n = labels.length;
        int width = getWidth();
        int height = getHeight();
        labelPaint.setColor(SkinManager.getInstance().getColor(R.color.color_B0B0B0));

        if (n == 1) {
            String label = labels[0];
            float tx = width / 2f;
            float labelW = measureTextWidth(label, labelPaint);
            float labelH = measureTextHeight(labelPaint, label);
            canvas.drawText(label, tx - labelW / 2f, height - bottomMargin / 2f + labelH / 2f, labelPaint);
        } else {
            // With zero labels this divides by -1 but the loop never runs.
            float step = (width - leftPadding - rightPadding) / (n - 1);
            for (int i = 0; i < n; i++) {
                String label = labels[i];
                float labelW = measureTextWidth(label, labelPaint);
                float labelH = measureTextHeight(labelPaint, label);
                float tx = leftPadding + i * step;
                tx = tx - labelW / 2f;
                float labelRight = tx + labelW;
                // A label that would run past the right edge is pulled back so it ends at the
                // edge.
                if (labelRight > getWidth()) {
                    tx = getWidth() - labelW;
                }
                // Baseline half a label height below the band middle, which centers the text
                // vertically in the band.
                canvas.drawText(label, tx, height - bottomMargin / 2f + labelH / 2f, labelPaint);
            }
        }
    }

    /**
     * Outer dot in dotFillPaint with an inner circle in innerDotPaint (white unless
     * setInnerDotColor changed it), which gives a ring look.
     */
    private void drawDot(Canvas canvas, float cx, float cy) {
        canvas.drawCircle(cx, cy, dotRadius, dotFillPaint);  // 实心点
        canvas.drawCircle(cx, cy, innerDotRadius, innerDotPaint);
    }

    /**
     * Builds one Path through all points, labels the two highlight points and draws dots. The
     * caller has already checked values, pointLabels and highlightIndices for null.
     */
    private void drawCurve(Canvas canvas) {
        int n = valueHolder.getValues().length;
        if (n == 0) return;
        // labelPaint is shared with drawAxisLabels and drawGoalLine, so each of them sets its own
        // color before drawing.
        labelPaint.setColor(SkinManager.getInstance().getColor(R.color.skin_color_01D6DE));
        curvePath.reset();
        float w = getWidth();
        float h = getHeight();

        float[] values = valueHolder.getValues();

        if (n > 1) {
            int[] pairs = valueHolder.getHighlightIndices();
            int fromIdx = pairs[0];
            int endIdx = pairs[1];
            // Scale endpoints come from the highlight pair, not from the real extremes, so other
            // points can fall outside the chart band.
            float maxValue = values[fromIdx];
            float minValue = values[endIdx];
            String[] labels = valueHolder.getPointLabels();
            boolean highlightAll = valueHolder.isHighlightAll();
            // 绘制折线
            float startX = leftPadding;
            float stepX = (w - startX - rightPadding) / (n - 1);
            float startY = valueToY(maxValue, minValue, values[0]);
            curvePath.moveTo(startX, startY);

            for (int i = 1; i < n; i++) {
                float x = leftPadding + i * stepX;
                float y = valueToY(maxValue, minValue, values[i]);
                // Both control points sit at the horizontal midpoint, one at each end height,
                // which gives an S-shaped segment with a flat tangent at every point.
                float cpX = startX + (x - startX) / 2f;
                float cpY1 = startY;
                float cpY2 = y;
                curvePath.cubicTo(cpX, cpY1, cpX, cpY2, x, y);
                startX = x;
                startY = y;
            }

            // Both branches set the same width, thinSize.
            if (highlightAll) {
                curvePaint.setStrokeWidth(thinSize);
            } else {
                curvePaint.setStrokeWidth(thinSize);
            }
            canvas.drawPath(curvePath, curvePaint);
            // 标记点文字
            float margin = leftPadding;

            {
                // Label centered horizontally over the point and lifted labelGap above it; the
                // second block does the same for endIdx.
                int index = fromIdx;
                float vv = values[index];
                float xx = margin + index * stepX;
                float yy = valueToY(maxValue, minValue, vv);
                String labelText = labels[index];
                float tw = measureTextWidth(labelText, labelPaint);
                canvas.drawText(labelText, xx - tw / 2f, yy - labelGap, labelPaint);
            }
            {
                int index = endIdx;
                float vv = values[index];
                float xx = margin + index * stepX;
                float yy = valueToY(maxValue, minValue, vv);
                String labelText = labels[index];
                float tw = measureTextWidth(labelText, labelPaint);
                float th = measureTextHeight(labelPaint, labelText);
                canvas.drawText(labelText, xx - tw / 2f, yy - labelGap, labelPaint);
            }

            // The shadow layer is cleared only in this branch; dotFillPaint sets no shadow
            // elsewhere in this file.
            if (highlightAll) {
                dotFillPaint.clearShadowLayer();
                for (int i = 0; i < n; i++) {
                    float v = values[i];
                    float xx = margin + i * stepX;
                    float yy = valueToY(maxValue, minValue, v);
                    drawDot(canvas, xx, yy);
                }
            } else {
                drawDot(canvas, leftPadding + fromIdx * stepX, valueToY(maxValue, minValue, values[fromIdx]));
                drawDot(canvas, leftPadding + endIdx * stepX, valueToY(maxValue, minValue, values[endIdx]));
            }
        } else {
            // A single value is drawn at the plot center whatever its size, with pointLabels[0]
            // above it.
            float tx = w / 2f;
            float ty = (h - bottomMargin) / 2f;
            drawDot(canvas, tx, ty);
            String labelText = valueHolder.getPointLabels()[0];
            float tw = measureTextWidth(labelText, labelPaint);
            canvas.drawText(labelText, tx - tw / 2f, ty - labelGap, labelPaint);
        }
    }

    /**
     * Four horizontal lines at 0, r, 2r and 3r, where r is a third of the plot height, so the last
     * line marks the top of the label band.
     */
    private void drawGrid(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float r = (h - bottomMargin) / 3f;
        //x轴分割线
        for (int i = 0; i <= 3; i++) {
            // The two outer lines use a higher alpha (0x4C) than the two inner ones (0x33).
            if(i == 0 || i == 3){
                gridPaint.setColor(0x4CFFFFFF);
            }else {
                gridPaint.setColor(0x33FFFFFF);
            }
            float y = r * i;
            canvas.drawLine(0, y, w, y, gridPaint);
        }
    }

    /**
     * Draws the tooltip box above the selected point, a guide line down to the plot bottom, a ring
     * marker on the curve, and the texts in the box.
     */
    private void drawIndicator(Canvas canvas) {
        if (!showIndicator) return;

        float h;
        float w = getWidth();
        h = getHeight();

        String[] tips = valueHolder.getPointLabels();
        String[] subLabels = valueHolder.getSubLabels();
        int[] pairs = valueHolder.getHighlightIndices();
        int fromIdx = pairs[0];
        int endIdx = pairs[1];
        float[] values = valueHolder.getValues();

        // Same scale as drawCurve, so the marker lands on the curve.
        float maxValue = values[fromIdx];
        float minValue = values[endIdx];
        int count = tips.length;

        float idxX;
        // Guards an index left over from earlier data with more points.
        if (selectedIndex >= count) {
            return;
        }
        if (count == 1) {
            idxX = w / 2f;
        } else {
            float startX = leftPadding;
            float stepX = (w - startX - rightPadding) / (count - 1);
            idxX = startX + selectedIndex * stepX;
        }

        // The box is 103dp wide, centered on the point and pushed back inside the view. Example: a
        // point 20dp from the left gives left = 20 - 51.5 < 0, so the box spans 0 to 103dp.
        float bw = DensityUtils.dpToPx(103);
        float left = idxX - bw / 2f;
        float right = left + bw;

        if (left < 0) {
            left = 0;
            right = bw;
        }
        if (right > w) {
            right = w;
            left = right - bw;
        }

        // The stored rectangle also serves as the touch hit area until the next draw.
        indicatorBox.setEmpty();
        indicatorBox.left = left;
        indicatorBox.top = boxTop;
        indicatorBox.right = right;
        indicatorBox.bottom = indicatorBox.top + DensityUtils.dpToPx(47);

        canvas.drawRoundRect(indicatorBox, smallGap, smallGap, boxPaint);

        canvas.drawLine(
                idxX,
                indicatorBox.bottom,
                idxX,
                h - bottomMargin,
                accentPaint
        );
        // Three stacked circles: a 6.12dp colored disc, a white disc of radius labelGap and a
        // colored dot of radius dotRadius, which gives a ringed marker.
        float idxY = valueToY(maxValue, minValue, values[selectedIndex]);
        indicatorDotPaint.setColor(SkinManager.getInstance().getColor(R.color.skin_color_01D6DE));
        canvas.drawCircle(idxX, idxY, DensityUtils.dpToPx(6.12f), indicatorDotPaint);
        indicatorDotPaint.setColor(Color.WHITE);
        canvas.drawCircle(idxX, idxY, labelGap, indicatorDotPaint);
        indicatorDotPaint.setColor(SkinManager.getInstance().getColor(R.color.skin_color_01D6DE));
        canvas.drawCircle(idxX, idxY, dotRadius, indicatorDotPaint);
        String tipText = tips[selectedIndex];
        String subTxt = subLabels[selectedIndex];

        int tipH = measureTextHeight(indicatorTextPaint, tipText);
        float tipW = measureTextWidth(tipText, indicatorTextPaint);

        int subH = measureTextHeight(indicatorSubPaint, subTxt);
        float subW = measureTextWidth(subTxt, indicatorSubPaint);

        // The sub text, the gap labelGap and the main text are treated as one block, and strH is
        // the equal margin above and below it inside the box.
        float totalH = tipH + labelGap + subH;
        float strH = (indicatorBox.height() - totalH) / 2f;

        float subY = indicatorBox.top + strH + subH;
        canvas.drawText(subTxt, indicatorBox.centerX() - subW / 2f, subY, indicatorSubPaint);
        Paint.FontMetricsInt fm = indicatorTextPaint.getFontMetricsInt();
        // Centers the main text's font box in the tipH slot at the bottom of the block.
        float tipY = indicatorBox.bottom - strH - tipH / 2f - (fm.bottom - fm.top) / 2f - fm.top;
        float tipX = indicatorBox.centerX() - tipW / 2f;
        // When a suffix exists, the main text and the suffix, with a thinSize gap, are centered
        // together, so tipX moves left.
        if (StringUtils.isNotEmpty(valueHolder.getGoalSuffix())) {
            // 后缀宽
            float goalWidth = measureTextWidth(valueHolder.getGoalSuffix(), indicatorSubPaint);
            tipX = indicatorBox.centerX() - (tipW + goalWidth + thinSize) / 2f;
            canvas.drawText(valueHolder.getGoalSuffix(), tipX + tipW + thinSize, tipY, indicatorSubPaint);
        }
        canvas.drawText(tipText, tipX, tipY, indicatorTextPaint);
        canvas.save();
    }

    /**
     * Drawn before the placeholder check, so the goal line shows even when the curve does not.
     */
    private void drawGoalLine(Canvas canvas) {
        if (valueHolder == null) {
            return;
        }
        float gv = valueHolder.getGoalValue();
        // Exactly zero means no goal; a goal of 0 cannot be shown.
        if (gv == 0) {
            return;
        }
        int h = getHeight();
        float[] values = valueHolder.getValues();
        float goalLineY = 0f;
        // Without values there is no scale, so the line sits in the middle of the plot area.
        if (values == null || values.length == 0) {
            goalLineY = (h - bottomMargin) / 2f;
        } else if (values.length == 1) {
            float singleValue = values[0];
            if (gv > singleValue) {
                goalLineY = topLimitY;
            } else if (gv < singleValue) {
                goalLineY = bottomLimitY;
            } else {
                goalLineY = (h - bottomMargin) / 2f;
            }
        } else {
            // With several values the same highlight pair scale as the curve is used, clamped to
            // the limits.
            int[] pairs = valueHolder.getHighlightIndices();
            int from = pairs[0];
            int end = pairs[1];
            float fromVal = values[from];
            float endVal = values[end];
            goalLineY = valueToClampedY(fromVal, endVal, gv);
        }
        // Goal text is drawn 13dp from the left and 11dp above the line, with an 11x12dp icon
        // placed textH plus 12dp above the line.
        labelPaint.setColor(SkinManager.getInstance().getColor(R.color.skin_color_0FB3BB));
        String goalText = valueHolder.getGoalText();
        if (StringUtils.isNotEmpty(valueHolder.getGoalSuffix())) {
            goalText = goalText + valueHolder.getGoalSuffix();
        }
        canvas.drawLine(0, goalLineY, getWidth(), goalLineY, goalLinePaint);
        float textH = measureTextHeight(labelPaint, goalText);
        float tx = DensityUtils.dpToPx(13);
        float textW = measureTextWidth(goalText, labelPaint);
        canvas.drawText(goalText, tx, goalLineY - DensityUtils.dpToPx(11), labelPaint);
        canvas.save();
        canvas.translate(0, goalLineY - textH - DensityUtils.dpToPx(12));
        goalIcon.setBounds(0, 0, DensityUtils.dpToPx(11), DensityUtils.dpToPx(12));
        goalIcon.draw(canvas);
        canvas.restore();
    }

    /**
     * Like valueToY, but clamps to [topLimitY, bottomLimitY] and handles an equal pair by
     * direction. Example: from 80, end 60, goal 100 gives 198 - 4.85*40 = 4dp, clamped to 83dp.
     */
    private float valueToClampedY(float from, float endValue, float value) {
        if (endValue == from) {
            if (value > endValue) {
                return topLimitY;
            } else if (value < endValue) {
                return bottomLimitY;
            } else {
                return (getHeight() - bottomMargin) / 2f;
            }
        }
        float y = valueToY(from, endValue, value);
        if (y < topLimitY) {
            y = topLimitY;
        }
        if (y > bottomLimitY) {
            y = bottomLimitY;
        }
        return y;
    }

    /**
     * Converts the fixed dp sizes to pixels and loads the two icons and the system touch slop used
     * by onTouchEvent.
     */
    @Override
    public void initViews() {
        smallDotRadius = DensityUtil.dip2px(getContext(), 3.5f);
        curvePath = new Path();
        indicatorBox = new RectF();
        innerDotRadius = DensityUtil.dip2px(getContext(), 1.5f);

        edgePadding = DensityUtil.dip2px(getContext(), 30f);
        labelGap = DensityUtil.dip2px(getContext(), 6f);
        bottomMargin = DensityUtil.dip2px(getContext(), 44f);

        dotRadius = DensityUtil.dip2px(getContext(), 3f);
        spacing = DensityUtil.dip2px(getContext(), 4f);

        unusedSize = DensityUtil.dip2px(getContext(), 22f);
        smallGap = DensityUtil.dip2px(getContext(), 5f);
        unusedMargin = DensityUtil.dip2px(getContext(), 7.5f);

        boxTop = DensityUtil.dip2px(getContext(), 15f);
        unusedWidth = DensityUtil.dip2px(getContext(), 90f);
        thinSize = DensityUtil.dip2px(getContext(), 2f);
        unusedPadding = DensityUtil.dip2px(getContext(), 9f);

        noStatusIcon = DrawableUtil.getDrawable(getContext(), R.drawable.hq_body_size_curve_no_status);
        goalIcon = DrawableUtil.getDrawable(getContext(), R.drawable.hq_body_size_curve_goal);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Creates all paints; several are copies of labelPaint that then differ only in the fields set
     * here.
     */
    @Override
    public void initPaints() {
        // 曲线画笔
        curvePaint = createPaint();
        curvePaint.setColor(SkinManager.getInstance().getColor(R.color.skin_color_36D1D8));
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeCap(Paint.Cap.ROUND);
        curvePaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 2f));
        // 实心点画笔
        dotFillPaint = createPaint();
        dotFillPaint.setStyle(Paint.Style.FILL);
        dotFillPaint.setColor(SkinManager.getInstance().getColor(R.color.skin_color_47CCC9));
        // 内圆点画笔
        innerDotPaint = createPaint();
        innerDotPaint.setStyle(Paint.Style.FILL);
        innerDotPaint.setColor(Color.WHITE);
        // 坐标轴标签画笔
        labelPaint = createPaint();
        labelPaint.setTextSize(DensityUtil.sp2px(getContext(), 11f));
        labelPaint.setColor(Color.WHITE);
        // 其它文字画笔
        whiteTextPaint = new Paint(labelPaint);
        whiteTextPaint.setColor(Color.WHITE);
        valuePaint = new Paint(labelPaint);
        valuePaint.setTextSize(DensityUtil.sp2px(getContext(), 14f));
        // 网格线画笔
        gridPaint = createPaint();
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1.0f);

        goalLinePaint = new Paint(labelPaint);
        goalLinePaint.setColor(SkinManager.getInstance().getColor(R.color.color_E3E3E3));
        goalLinePaint.setStrokeWidth(DensityUtils.dpToPx(1));
        goalLinePaint.setStyle(Paint.Style.STROKE);
        // Dash pattern of 3dp drawn and 1.5dp skipped, starting at phase zero.
        goalLinePaint.setPathEffect(new DashPathEffect(new float[]{
                (float) DensityUtil.dip2px(getContext(), 3f),
                (float) DensityUtil.dip2px(getContext(), 1.5f)
        }, 0f));

        accentPaint = createPaint();
        accentPaint.setColor(SkinManager.getInstance().getColor(R.color.color_F0F1F6));
        accentPaint.setStrokeWidth(DensityUtils.dpToPx(1));
        accentPaint.setStyle(Paint.Style.STROKE);

        boxPaint = createPaint();
        boxPaint.setStyle(Paint.Style.FILL);
        boxPaint.setColor(SkinManager.getInstance().getColor(R.color.color_F0F1F6));
        indicatorLinePaint = createPaint();
        indicatorLinePaint.setColor(0xFF1AAD9F);
        indicatorDotPaint = createPaint();
        indicatorDotPaint.setColor(0x66FFFFFF);
        indicatorDotPaint.setStyle(Paint.Style.FILL);
        indicatorSubPaint = createPaint();
        indicatorSubPaint.setTextSize(DensityUtil.sp2px(getContext(), 12f));
        indicatorSubPaint.setColor(SkinManager.getInstance().getColor(R.color.color_656565));
        indicatorTextPaint = createPaint();
        indicatorTextPaint.setTextSize(DensityUtil.sp2px(getContext(), 16f));
        indicatorTextPaint.setTypeface(FontUtils.getTypeface(getContext()));
        indicatorTextPaint.setColor(SkinManager.getInstance().getColor(R.color.color_505050));
    }


    /**
     * Needed after setValueHolder or the color setters, which do not redraw by themselves.
     */
    public void refresh() {
        invalidate();
    }

    /**
     * Changes the paint only; call refresh to see the change.
     */
    public BodySizeCurveLineView setInnerDotColor(int color) {
        innerDotPaint.setColor(color);
        return this;
    }

    public BodySizeCurveLineView setIndicatorTextColor(int color) {
        indicatorTextPaint.setColor(color);
        return this;
    }

    public BodySizeCurveLineView setGoalLineColor(int color) {
        goalLinePaint.setColor(color);
        return this;
    }

    /**
     * The order matters: grid, labels and goal line are always drawn, and the curve and indicator
     * only when drawPlaceholderIfNeeded returns true.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initDimens();
        drawGrid(canvas);
        drawAxisLabels(canvas);
        drawGoalLine(canvas);
        if (!drawPlaceholderIfNeeded(canvas)) return;
        drawCurve(canvas);
        drawIndicator(canvas);
    }

    // 触摸事件处理
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false without data, so the view does not take the gesture.
        if (valueHolder == null || valueHolder.getPointLabels() == null) {
            return false;
        }
        int action = event.getActionMasked();
        int trackWidth = (int) (getWidth() - leftPadding - rightPadding);
        int count = valueHolder.getPointLabels().length;
        boolean singleton = count == 1;
        // One point has no spacing, so the step is set to 1 to avoid dividing by zero.
        float step = singleton ? 1f : (float) trackWidth / (count - 1);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                showIndicator = true;
                isTapCandidate = true;
                downX = (int) event.getX();
                downY = (int) event.getY();
                // Checked against the box from the previous draw, before this press changes
                // anything.
                startedOutside = !(downX >= indicatorBox.left && downX <= indicatorBox.right && downY >= indicatorBox.top && downY <= indicatorBox.bottom);
                if (singleton) {
                    selectedIndex = 0;
                }
                // A press on the box, or any press with one point, keeps the current selection so
                // that a tap can go to the listener.
                if (singleton || !startedOutside) {
                    postInvalidate();
                    return true;
                }
                // relX0 is the down position as a fraction of the track; the offsets are chosen so
                // that updateSelection maps downX back to the same place.
                float relX0 = (downX - leftPadding) / trackWidth;
                touchScale = trackWidth * 0.5f;
                touchOffsetLeft = downX - touchScale * relX0;
                touchOffsetRight = downX + touchScale * (1f - relX0);
                updateSelection(trackWidth, count, step, downX);
                return true;
            case MotionEvent.ACTION_MOVE:
                float mx = event.getX();
                float my = event.getY();
                float dx = mx - downX;
                float dy = my - downY;
                // Once exceeded, this gesture can no longer count as a tap, even if the finger
                // returns.
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    isTapCandidate = false;
                }
                // Drags that start on the box never move the selection.
                if (!startedOutside) {
                    return true;
                }
                if (singleton) {
                    return true;
                }
                updateSelection(trackWidth, count, step, mx);
                return true;
            case MotionEvent.ACTION_UP:
                // A tap needs a start inside the box, no movement past touchSlop, and a release
                // inside the box.
                if (!(startedOutside || !isTapCandidate)) {
                    float ux = event.getX();
                    float uy = event.getY();
                    if (ux >= indicatorBox.left && ux <= indicatorBox.right
                            && uy >= indicatorBox.top && uy <= indicatorBox.bottom) {
                        if (indicatorClickListener != null) {
                            int[] clicks = valueHolder.getClickIndices();
                            // The listener gets the clickIndices entry for the selected point, not
                            // the point index itself.
                            if (clicks != null && selectedIndex < clicks.length) {
                                int clickIndex = clicks[selectedIndex];
                                indicatorClickListener.onIndicatorClick(this, clickIndex);
                            }
                        }
                    }
                }
                return true;
        }
        return true;
    }

    public BodySizeCurveLineView setIndicatorSubColor(int color) {
        indicatorSubPaint.setColor(color);
        return this;
    }

    public void setIndicatorClickListener(IndicatorClickListener listener) {
        indicatorClickListener = listener;
    }

    public void setShowIndicator(boolean show) {
        showIndicator = show;
    }

    /**
     * Stores the holder without redrawing; call refresh afterwards.
     */
    public void setValueHolder(ValueHolder valueHolder) {
        timber.log.Timber.e(" mirel setValueHolder " + valueHolder.toString());
        Preconditions.checkNotNull(valueHolder, "valueHolder can't not be null.");
        this.valueHolder = valueHolder;
    }
}

/*
 * Draws a line chart on a custom view: horizontal grid lines, axis labels along the bottom, a
 * smoothed curve through a value array with its highest and lowest points captioned, an optional
 * dashed target line, and an indicator box for a selected point that follows touch. A caller fills
 * a CurveValueHolder, usually through its nested builder, and passes it to setValueHolder. onDraw
 * then runs grid, bottom labels, the title-or-data check, range computation, target line, curve
 * and indicator in that order. The four Y bounds are shared fields, recomputed from the view
 * height on each data draw and read by the value-to-Y mappers. onTouchEvent moves selectedIndex as
 * the finger drags, and reports a tap inside the indicator box to an IndicatorClickListener.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.facebook.common.internal.Preconditions;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.ui.view.AbstractBaseCustomView;

import colorutil.SkinManager;
import app.date.DensityUtils;
import app.date.DrawableUtil;

/**
 * 体重汇总曲线图
 */
public class ZalvaDexCurveLineView extends AbstractBaseCustomView {

    /**
     * Reused for every curve draw; drawCurve resets it before rebuilding, so it never carries
     * segments over from an earlier frame.
     */
    public Path curvePath;

    public Paint curvePaint;
    public Paint pointFillPaint;
    public Paint innerPointPaint;
    public Paint textPaint;
    public Paint largeTextPaint;
    public Paint gridPaint;
    public Paint targetLinePaint;
    public Paint indicatorLinePaint;
    public Paint indicatorDotPaint;
    public Paint indicatorRectPaint;
    public Paint indicatorLabelPaint;
    public Paint indicatorValuePaint;
    public Paint dotBorderPaint;

    public int pointRadius;
    public int innerPointRadius;

    public int horizontalPadding;
    public int verticalSpacing;
    public int bottomPadding;
    public int strokeWidth;
    public int labelSpacing;
    public int iconSize;
    public int smallSpacing;
    public int indicatorRadius;

    /**
     * Set by computeRanges as 33% of the plot height; mapValueToY puts the largest highlighted
     * value here.
     */
    public float valueRangeTopY;
    /**
     * Set by computeRanges as 67% of the plot height; mapValueToY puts the smallest highlighted
     * value here, so larger values sit higher on screen.
     */
    public float valueRangeBottomY;
    /**
     * Upper clamp (15% of plot height) for the target line, used when the target lies above the
     * curve's range.
     */
    public float topBoundY;
    /**
     * Lower clamp (85% of plot height) for the target line, used when the target lies below the
     * curve's range.
     */
    public float bottomBoundY;
    /**
     * Share of the plot width that a drag must cover to sweep from the first point to the last;
     * with a 300 px plot the drag window is 150 px wide.
     */
    public final float defaultRatio = 0.5f;
    public int textOffset;
    public int arrowHeight;

    public int indicatorRectTopOffset;
    public RectF indicatorRect;

    public Drawable noDataIcon;
    public Drawable arrowIcon;

    /**
     * Touch-down position in whole pixels, kept for the slop test during ACTION_MOVE.
     */
    public int touchDownX;
    public int touchDownY;
    public float touchSlop;
    /**
     * True from ACTION_DOWN until the finger moves more than touchSlop on either axis; ACTION_UP
     * treats the gesture as a tap only while it holds.
     */
    public boolean clickCandidate;
    /**
     * Whether the down event fell outside indicatorRect. Outside means the gesture drags the
     * selection; inside means it may be a tap on the box.
     */
    public boolean touchOutsideRect;
    /**
     * Width in pixels of the drag window that maps to the full index range; set on ACTION_DOWN as
     * plot width times defaultRatio.
     */
    public float touchScale;
    /**
     * Left end of the drag window. It is placed so that the down point sits at the same relative
     * position in the window as it does across the plot.
     */
    public float touchOriginX;
    public float touchEndX;

    public IndicatorClickListener indicatorClickListener;
    public int indicatorRectWidth;
    public boolean showIndicator;
    /**
     * Index into labels, subLabels and values that drawIndicator shows. updateSelectedIndex clamps
     * it to 0..count-1.
     */
    public int selectedIndex;
    /**
     * Data for every draw and touch; null until setValueHolder is called, and onDraw then stops
     * after the grid and bottom labels.
     */
    public CurveValueHolder valueHolder;

    public ZalvaDexCurveLineView(Context context) {
        super(context);
    }

    public ZalvaDexCurveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZalvaDexCurveLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 计算曲线与目标线的纵向范围
    private void computeRanges() {
        float availableHeight = getHeight() - bottomPadding;
        valueRangeTopY = availableHeight * 0.33f;
        valueRangeBottomY = availableHeight * 0.67f;
        topBoundY = availableHeight * 0.15f;
        bottomBoundY = availableHeight * 0.85f;
    }

    /**
     * 绘制文案
     *
     * @return 返回是否有数据
     */
    private boolean drawTitleAndCheckData(Canvas canvas) {
        if (valueHolder != null && valueHolder.isTitleVisible() && valueHolder.getTitle() != null) {
            float centerX = getWidth() / 2f;
            float centerY = (getHeight() - bottomPadding) / 2f;
            String title = valueHolder.getTitle();
            Paint.FontMetricsInt fontMetricsInt = largeTextPaint.getFontMetricsInt();
            float textHeight = fontMetricsInt.bottom - fontMetricsInt.top;

            float titleTextWidth = measureTextWidth(title, largeTextPaint);
            // The row width is icon, gap and text together, so centring it keeps the icon and
            // title balanced around the view's centre.
            float titleWidth = iconSize + smallSpacing + titleTextWidth;
            float startX = centerX - titleWidth / 2f;
            canvas.save();
            // After translating, (0,0) is the icon's top-left corner, and the icon's vertical
            // middle lands on the plot centre.
            canvas.translate(startX, centerY - iconSize / 2f);
            noDataIcon.setBounds(0, 0, iconSize, iconSize);
            noDataIcon.draw(canvas);
            // iconSize/2 - textHeight/2 is the top of the text box when it is centred on the icon;
            // subtracting the negative fontMetrics.top moves that down to the baseline.
            canvas.drawText(title, iconSize + smallSpacing, iconSize / 2f - textHeight / 2f - fontMetricsInt.top, largeTextPaint);
            canvas.restore();

            return false;
        }
        return valueHolder != null && valueHolder.getValues() != null && valueHolder.getLabels() != null && valueHolder.getHighlightIndexes() != null && valueHolder.getBottomLabels() != null;
    }

    /**
     * Runs before the data check, so the axis labels still show in the title state. A single label
     * is centred; otherwise labels are spaced evenly from horizontalPadding to width -
     * horizontalPadding. Example: width 360, padding 30, four labels give spacing 100 and centres
     * at 30, 130, 230 and 330.
     */
    private void drawBottomLabels(Canvas canvas) {
        if (valueHolder == null || valueHolder.getBottomLabels() == null) {
            return;
        }
        String[] labels = valueHolder.getBottomLabels();
        if(labels == null){
            return;
        }
        int count = labels.length;
        int width = getWidth();
        int height = getHeight();

        // textPaint is shared by every text draw, so each method sets the size and colour it needs
        // before drawing.
        textPaint.setColor(resolveColor(R.color.white70));
        textPaint.setTextSize(DensityUtils.spToPx(getContext(), 11f));
        if (count == 1) {
            String label = labels[0];
            float labelWidth = measureTextWidth(label, textPaint);
            float labelHeight = measureTextHeight(textPaint,label);
            float labelX = width / 2f - labelWidth / 2f;
            // The baseline sits 1.5 label heights below the middle of the bottom strip. The
            // multi-label branch below also raises it by textOffset.
            float labelY = height - bottomPadding / 2f + labelHeight * 1.5f;
            canvas.drawText(label, labelX, labelY, textPaint);
            return;
        }

        float spacing = (width - horizontalPadding * 2f) / (count - 1);
        for (int i = 0; i < count; i++) {
            String label = labels[i];
            float x = horizontalPadding + i * spacing;
            float labelWidth = measureTextWidth(label, textPaint);
            float labelX = x - labelWidth / 2f;
            float labelHeight = measureTextHeight(textPaint,label);
            float labelY = height - bottomPadding / 2f + labelHeight * 1.5f - textOffset;
            canvas.drawText(label, labelX, labelY, textPaint);
        }
    }

    /**
     * Draws a filled outer disc, then a smaller inner disc in innerPointPaint's colour, which
     * gives each point a ring look.
     */
    private void drawPoint(Canvas canvas, float x, float y) {
        canvas.drawCircle(x, y, pointRadius, pointFillPaint);
        canvas.drawCircle(x, y, innerPointRadius, innerPointPaint);
    }

    /**
     * 绘制曲线
     */
    private void drawCurve(Canvas canvas) {
        int valueCount = valueHolder.getValues().length;
        if (valueCount == 0) {
            return;
        }

        textPaint.setTextSize(DensityUtils.spToPx(getContext(), 12f));
        curvePath.reset();
        int width = getWidth();
        int height = getHeight();
        float[] values = valueHolder.getValues();
        // With a single value there is no path and no high or low caption. The point sits at the
        // plot centre with its label verticalSpacing above it.
        if(valueCount <= 1){
            float centerX = width / 2f;
            float centerY = (height - bottomPadding) / 2f;

            drawPoint(canvas,centerX,centerY);
            textPaint.setColor(resolveColor(R.color.white70));
            String label = valueHolder.getLabels()[0];
            float textWidth = measureTextWidth(label, textPaint);
            float labelX = centerX - textWidth / 2f ;
            float labelY = centerY - verticalSpacing;
            canvas.drawText(label, labelX, labelY, textPaint);
            return;
        }

        // highlightIndexes[0] is read as the index of the largest value and [1] as the smallest.
        // These two values set the vertical scale for every point, so any value outside them maps
        // beyond the 33–67% band.
        int[] highlightIndexes = valueHolder.getHighlightIndexes();
        int heaviestIndex = highlightIndexes[0];
        int lightestIndex = highlightIndexes[1];
        float maxValue = values[heaviestIndex];
        float minValue = values[lightestIndex];
        String[] labels = valueHolder.getLabels();
        boolean showAllPoints = valueHolder.isShowAllPoints();

        // Horizontal step between points. Point i is at horizontalPadding + i * spacing, the same
        // formula drawIndicator uses.
        float spacing = (width - horizontalPadding * 2f) / (valueCount - 1);
        float previousX = horizontalPadding;
        float previousY = mapValueToY(maxValue, minValue, values[0]);
        curvePath.moveTo(previousX, previousY);

        // Only the first and last labels are drawn along the axis; other points get a label only
        // as the high or low point.
        String firstLabel = String.valueOf(labels[0]);
        textPaint.setColor(resolveColor(R.color.white70));
        float firstLabelWidth = measureTextWidth(firstLabel, textPaint);
        float firstLabelX = previousX - firstLabelWidth / 2f ;
        float firstLabelHeight = measureTextHeight(textPaint,firstLabel);
        float firstLabelY = height - bottomPadding / 2f - firstLabelHeight / 2 + textOffset;
        canvas.drawText(firstLabel, firstLabelX, firstLabelY, textPaint);
        // The following text (high and low labels) is drawn in white, while the axis labels use
        // the dimmer colour.
        textPaint.setColor(resolveColor(com.fenvatia.haoqing.resource.skin.R.color.white));

        for (int i = 1; i < valueCount; i++) {
            float value = values[i];
            float centerX = horizontalPadding + spacing * i;
            float currentY = mapValueToY(maxValue, minValue, value);
            // Both control points sit at the horizontal midpoint, one at the previous Y and one at
            // the current Y. Each segment therefore moves only between the two point heights with
            // flat tangents at the points, so the curve never rises above or dips below its data
            // points.
            float controlX = previousX + (centerX - previousX) / 2f;
            curvePath.cubicTo(controlX, previousY, controlX, currentY, centerX, currentY);
            previousX = centerX;
            previousY = currentY;

            // The last label is drawn once the loop reaches the final point, using the same
            // baseline formula as the first label.
            if (i == valueCount - 1) {
                String label = String.valueOf(labels[i]);
                textPaint.setColor(resolveColor(R.color.white70));
                float labelWidth = measureTextWidth(label, textPaint);
                float labelX = previousX  - labelWidth / 2f;
                float labelHeight = measureTextHeight(textPaint,label);
                float labelY = height - bottomPadding / 2f - labelHeight / 2f + textOffset;
                canvas.drawText(String.valueOf(labels[i]), labelX, labelY, textPaint);
                textPaint.setColor(resolveColor(com.fenvatia.haoqing.resource.skin.R.color.white));
            }
        }

        // 绘制当前曲线
        if (showAllPoints) {
            curvePaint.setStrokeWidth(strokeWidth);
        } else {
            curvePaint.setStrokeWidth(strokeWidth);
        }
        canvas.drawPath(curvePath, curvePaint);

        // 绘制高低点
        // 高点
        float highValue = values[heaviestIndex];
        // X of the highest point, from the same spacing as the path.
        float highX = horizontalPadding + heaviestIndex * spacing;
        float highY = mapValueToY(maxValue, minValue, highValue);
        String highLabel = labels[heaviestIndex];
        float labelWidth = measureTextWidth(highLabel, textPaint);
        float labelX = highX - labelWidth / 2f;
        // Keeps the label inside the padded area. Example: width 360, padding 30, highX 330 and a
        // 40 px label would end at 350, past 330, so labelX becomes 290.
        if (highX + labelWidth / 2f > width - horizontalPadding) {
            labelX = width - horizontalPadding - labelWidth;
        } else if (labelX < horizontalPadding) {
            labelX = horizontalPadding;
        }
        textPaint.setTextSize(DensityUtils.spToPx(getContext(), 10f));
        // A 10sp caption goes just above the point, and the 12sp value label is stacked above it,
        // raised by the caption height plus textOffset.
        String text = "(" + getResources().getString(com.fenvatia.haoqing.scale.R.string.highest) + ")";
        float largeTextWidth = measureTextWidth(text, textPaint);
        float largeTextHeight = measureTextHeight(textPaint,text);
        float largeTextX = highX - largeTextWidth / 2f;
        if (highX + largeTextWidth / 2f > width - horizontalPadding) {
            largeTextX = width - horizontalPadding - largeTextWidth;
        } else if (largeTextX < horizontalPadding) {
            largeTextX = horizontalPadding;
        }
        // Caption baseline is pointRadius + verticalSpacing above the point centre, clearing the
        // dot.
        canvas.drawText(text, largeTextX, highY - pointRadius - verticalSpacing, textPaint);
        // Restores 12sp before the value label and before the low-point measurements below, which
        // must use the value size.
        textPaint.setTextSize(DensityUtils.spToPx(getContext(), 12f));
        canvas.drawText(highLabel, labelX, highY - pointRadius - verticalSpacing- textOffset-largeTextHeight, textPaint);

        // 低点
        float lowValue = values[lightestIndex];
        // X of the lowest point; its value label goes below the dot and the 10sp caption goes
        // below that.
        float lowX = horizontalPadding + lightestIndex * spacing;
        float lowY = mapValueToY(maxValue, minValue, lowValue);
        String lowLabel = labels[lightestIndex];
        labelWidth = measureTextWidth(lowLabel, textPaint);
        float lowLabelHeight = measureTextHeight(textPaint,lowLabel);
        labelX = lowX - labelWidth / 2f;
        if (labelX < horizontalPadding) {
            labelX = horizontalPadding;
        } else if (lowX + labelWidth / 2f > width - horizontalPadding) {
            labelX = width - horizontalPadding - labelWidth;
        }
        // Value label baseline is the dot's bottom edge plus labelSpacing plus the label height,
        // so the label's top clears the dot.
        canvas.drawText(lowLabel, labelX, lowY + pointRadius + labelSpacing + lowLabelHeight, textPaint);
        textPaint.setTextSize(DensityUtils.spToPx(getContext(), 10f));
        text = "(" + getResources().getString(com.fenvatia.haoqing.scale.R.string.minimum) + ")";
        largeTextWidth = measureTextWidth(text, textPaint);
        float captionHeight = measureTextHeight(textPaint,text);
        largeTextX = lowX - largeTextWidth / 2f;
        if (largeTextX < horizontalPadding) {
            largeTextX = horizontalPadding;
        } else if (lowX + largeTextWidth / 2f > width - horizontalPadding) {
            largeTextX = width - horizontalPadding - largeTextWidth;
        }
        // The caption's baseline is the value label's baseline plus textOffset and the caption
        // height.
        canvas.drawText(text, largeTextX, lowY + pointRadius + labelSpacing + textOffset + lowLabelHeight + captionHeight, textPaint);
        // Leaves textPaint at 12sp for later draws.
        textPaint.setTextSize(DensityUtils.spToPx(getContext(), 12f));

        // Dots are drawn after the path so they cover it. Without showAllPoints only the high and
        // low dots appear; with it, the fill paint's shadow is cleared and every point gets a dot.
        if (!showAllPoints) {
            drawPoint(canvas, highX, highY);
            drawPoint(canvas, lowX, lowY);
        } else {
            pointFillPaint.clearShadowLayer();
            for (int i = 0; i < valueCount; i++) {
                float value = values[i];
                float x = horizontalPadding + i * spacing;
                float y = mapValueToY(maxValue, minValue, value);
                drawPoint(canvas, x, y);
            }
        }
    }


    /**
     * Draws four full-width lines that split the plot area (height minus bottomPadding) into three
     * equal bands, from y = 0 to the top of the label strip. The top and bottom lines use a more
     * opaque white than the two inner lines.
     */
    private void drawGridLines(Canvas canvas) {
        int width = getWidth();
        float height = (getHeight() - bottomPadding) / 3f;
        for (int i = 0; i < 4; i++) {
            if (i ==0 || i == 3) {
                gridPaint.setColor(0x4CFFFFFF);
            } else {
                gridPaint.setColor(0x33FFFFFF);
            }
            float y = height * i;
            canvas.drawLine(0f, y, width, y, gridPaint);
        }
    }

    /**
     * When showIndicator is set, draws a rounded box near the top of the view, a dashed vertical
     * line from the box down to the plot bottom, and a halo with a point on the curve at
     * selectedIndex. The box holds the sub-label above the main label, with an arrow after the
     * label.
     */
    private void drawIndicator(Canvas canvas) {
        if (!showIndicator) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        String[] labels = valueHolder.getLabels();
        String[] subLabels = valueHolder.getSubLabels();
        int[] highlightIndexes = valueHolder.getHighlightIndexes();
        int heaviestIndex = highlightIndexes[0];
        int lightestIndex = highlightIndexes[1];
        float[] values = valueHolder.getValues();
        float maxValue = values[heaviestIndex];
        float minValue = values[lightestIndex];
        int count = labels.length;
        // Drops the draw if selectedIndex is past the labels array.
        if (selectedIndex >= count) {
            return;
        }

        float centerX;
        // Uses the same X placement as drawCurve, so the indicator lines up with the drawn point.
        if (count == 1) {
            centerX = width / 2f;
        } else {
            float spacing = (width - horizontalPadding * 2f) / (count - 1);
            centerX = horizontalPadding + selectedIndex * spacing;
        }
        // The box is centred on the point, then shifted to stay within the view. Example: width
        // 360, box 94 and centreX 330 give 283..377; the right side passes 360, so the box becomes
        // 266..360.
        float rectWidth = indicatorRectWidth + textOffset;
        float left = centerX - rectWidth / 2f;
        float right = left + rectWidth;
        if (left < 0) {
            right = 0 + rectWidth;
            left = 0;
        }
        if (right > width) {
            left = width - rectWidth;
            right = width;
        }
        // indicatorRect keeps this frame's box so that onTouchEvent can hit-test against it. The
        // box top is fixed at indicatorRectTopOffset and its height is bottomPadding +
        // strokeWidth.
        indicatorRect.setEmpty();
        indicatorRect.left = left;
       float top = indicatorRect.top = indicatorRectTopOffset;
        indicatorRect.right = right;
        indicatorRect.bottom = top + bottomPadding + strokeWidth;
        canvas.drawRoundRect(indicatorRect, smallSpacing, smallSpacing, indicatorRectPaint);

        canvas.drawLine(centerX, indicatorRect.bottom, centerX, height - bottomPadding, indicatorLinePaint);

        float value = values[selectedIndex];
        float centerY = mapValueToY(maxValue, minValue, value);
        // A translucent halo of indicatorRadius is drawn under the normal point so the selected
        // point stands out.
        canvas.drawCircle(centerX, centerY, indicatorRadius, indicatorDotPaint);
        drawPoint(canvas, centerX, centerY);

        String mainValue = labels[selectedIndex];
        String label = subLabels[selectedIndex];

        int valueHeight = measureTextHeight(indicatorValuePaint,mainValue);
        float valueWidth = measureTextWidth(mainValue, indicatorValuePaint);
        int labelHeight = measureTextHeight(indicatorLabelPaint,label);
        float labelWidth = measureTextWidth(label, indicatorLabelPaint);

        // space is the equal margin above and below the stacked sub-label, gap and value, which
        // centres the block vertically in the box.
        float allHeight = valueHeight + labelHeight + verticalSpacing;
        float space = (indicatorRect.height() - allHeight) / 2.0f;
        float labelX = indicatorRect.centerX() - labelWidth / 2f;
        float labelY = indicatorRect.top + space + labelHeight;
        canvas.drawText(label, labelX, labelY, indicatorLabelPaint);

        // The value and the arrow after it are centred as one unit of this width.
        float maxLineWidth = valueWidth + verticalSpacing + smallSpacing;

        Paint.FontMetricsInt fontMetricsInt = indicatorValuePaint.getFontMetricsInt();

        // Puts the value's font box centred on a line valueHeight/2 above the lower margin;
        // subtracting fontMetrics.top turns the box top into a baseline.
        float valueY = indicatorRect.bottom - space - valueHeight / 2f - (fontMetricsInt.bottom - fontMetricsInt.top) / 2f - fontMetricsInt.top;
        float valueX = indicatorRect.centerX() - maxLineWidth / 2f;
        canvas.drawText(mainValue, valueX, valueY, indicatorValuePaint);
        canvas.save();
        arrowIcon.setBounds(0, 0, smallSpacing, arrowHeight);
        // The arrow sits smallSpacing to the right of the value and is centred vertically in the
        // value row, which starts verticalSpacing below the sub-label baseline.
        canvas.translate(valueX + valueWidth + smallSpacing, labelY + verticalSpacing + (valueHeight - arrowHeight) / 2f);
        arrowIcon.draw(canvas);
        canvas.restore();
    }

    /**
     * 参考值线
     */
    private void drawTargetLine(Canvas canvas) {
        float targetValue = valueHolder.getTargetValue();
        if (targetValue == 0) {
            return;
        }
        float[] values = valueHolder.getValues();
        float valueY;
        // With one value there is no scale, so the line goes to the top bound if the target is
        // larger, the bottom bound if smaller, or the plot middle if equal.
        if(values.length == 1){
            float otherValue = values[0];
            if (targetValue > otherValue) {
                valueY = topBoundY;
            } else if (targetValue < otherValue) {
                valueY = bottomBoundY;
            } else {
                float availableHeight = getHeight() - bottomPadding;
                valueY = availableHeight / 2f;
            }
        }else {

            int[] highlightIndexes = valueHolder.getHighlightIndexes();
            int heaviestIndex = highlightIndexes[0];
            int lightestIndex = highlightIndexes[1];
            float maxValue = values[heaviestIndex];
            float minValue = values[lightestIndex];
            // Clamped to topBoundY..bottomBoundY so that a target far from the data still shows
            // inside the plot.
            valueY = mapValueToClampedY(maxValue, minValue, targetValue);
        }
        canvas.drawLine(0, valueY, getWidth(), valueY, targetLinePaint);

        textPaint.setTextSize(DensityUtils.spToPx(getContext(), 10f));
        textPaint.setColor(
                SkinManager.getInstance().getResourceId(com.fenvatia.haoqing.resource.skin.R.color.skin_date_curve_target_line)
        );

        String targetLabel = valueHolder.getTargetLabel();
        float measureTextHeight = measureTextHeight(textPaint,targetLabel);

        // The caption baseline is one text height plus strokeWidth below the line, so the text
        // hangs just under it.
        canvas.drawText(getResources().getString(com.fenvatia.haoqing.scale.R.string.weight_summary_target) + targetLabel, labelSpacing, valueY + measureTextHeight + strokeWidth, textPaint);
    }

    // 将数值映射为纵坐标，并限制在上下边界内
    private float mapValueToClampedY(float maxValue, float minValue, float value) {
        if (maxValue == minValue) {
            if (value > minValue) {
                return topBoundY;
            } else if (value < minValue) {
                return bottomBoundY;
            } else {
                float availableHeight = getHeight() - bottomPadding;
                return availableHeight / 2f;
            }
        }
        float v = mapValueToY(maxValue, minValue, value);
        if (v < topBoundY) {
            return topBoundY;
        } else if (v > bottomBoundY) {
            return bottomBoundY;
        }
        return v;
    }

    /**
     * Linear map from minValue..maxValue onto valueRangeBottomY..valueRangeTopY. Example with the
     * 66..134 band: min 60, max 70 and value 65 give 134 - 6.8 * 5 = 100. Equal max and min return
     * the plot middle, which avoids dividing by zero.
     */
    private float mapValueToY(float maxValue, float minValue, float value) {
        if (maxValue == minValue) {
            float availableHeight = getHeight() - bottomPadding;
            return availableHeight / 2f;
        }
        float range = maxValue - minValue;
        float valueRange = valueRangeBottomY - valueRangeTopY;
        float scale = valueRange / range;
        return valueRangeBottomY - scale * (value - minValue);
    }

    @Override
    public void initContent() {
        // Converts dp sizes to pixels once. Every draw method depends on these fields being set.
        pointRadius = DensityUtils.dpToPx(getContext(), 3.5f);
        innerPointRadius = DensityUtils.dpToPx(getContext(), 1.5f);
        horizontalPadding = DensityUtils.dpToPx(getContext(), 30f);
        verticalSpacing = DensityUtils.dpToPx(getContext(), 6f);
        bottomPadding = DensityUtils.dpToPx(getContext(),44);
        strokeWidth = DensityUtils.dpToPx(getContext(), 3f);
        labelSpacing = DensityUtils.dpToPx(getContext(), 4f);
        iconSize = DensityUtils.dpToPx(getContext(), 22f);
        smallSpacing = DensityUtils.dpToPx(getContext(), 5f);
        indicatorRadius = DensityUtils.dpToPx(getContext(), 7.5f);
        indicatorRectTopOffset = DensityUtils.dpToPx(getContext(), 15f);
        indicatorRectWidth = DensityUtils.dpToPx(getContext(), 90f);
        textOffset = DensityUtils.dpToPx(getContext(), 2f);
        arrowHeight = DensityUtils.dpToPx(getContext(), 9f);
        curvePath = new Path();
        indicatorRect = new RectF();
        noDataIcon = DrawableUtil.getDrawable2(getContext(), com.fenvatia.haoqing.scale.R.drawable.ic_weight_summary_line_no_data);

        arrowIcon = SkinManager.getInstance().getDrawable(com.fenvatia.haoqing.resource.skin.R.drawable.skin_ic_weight_summary_curve_line_indicator_arrow);

        // Movement beyond this system distance ends clickCandidate.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void initState() {
        // Creates every paint the draw methods use; onDraw assumes they all exist.
        curvePaint = createBasePaint();
        curvePaint.setColor(resolveColor(com.fenvatia.haoqing.resource.skin.R.color.white));
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeCap(Paint.Cap.ROUND);
        curvePaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 3f));
        setLayerType(LAYER_TYPE_SOFTWARE, curvePaint);

        pointFillPaint = createBasePaint();
        pointFillPaint.setStyle(Paint.Style.FILL);
        pointFillPaint.setColor(resolveColor(com.fenvatia.haoqing.resource.skin.R.color.white));

        innerPointPaint = createBasePaint();
        innerPointPaint.setStyle(Paint.Style.FILL);
        innerPointPaint.setColor(
                SkinManager.getInstance().getResourceId(com.fenvatia.haoqing.resource.skin.R.color.skin_date_curve_above_circle)
        );

        textPaint = createBasePaint();
        textPaint.setTextSize(DensityUtils.spToPx(getContext(), 12f));
        textPaint.setColor(resolveColor(R.color.white70));

        // Copies textPaint's settings and only enlarges the text, for the title row.
        largeTextPaint = new Paint(textPaint);
        largeTextPaint.setTextSize(DensityUtils.spToPx(getContext(), 16f));

        gridPaint = createBasePaint();
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1f);

        // Starts from a copy of textPaint, then becomes a 1 px stroked line with a 3dp-on,
        // 1.5dp-off dash pattern.
        targetLinePaint = new Paint(textPaint);
        targetLinePaint.setTextSize(DensityUtils.spToPx(getContext(), 10f));
        targetLinePaint.setColor(
                SkinManager.getInstance().getResourceId(com.fenvatia.haoqing.resource.skin.R.color.skin_date_curve_target_line)
        );
        targetLinePaint.setStrokeWidth(1f);
        targetLinePaint.setStyle(Paint.Style.STROKE);
        targetLinePaint.setPathEffect(
                new DashPathEffect(
                        new float[]{
                                DensityUtils.dpToPx(getContext(), 3f),
                                DensityUtils.dpToPx(getContext(), 1.5f)
                        },
                        0f
                )
        );

        // Thin dashed stroke for the vertical line under the indicator box.
        indicatorLinePaint = createBasePaint();
        indicatorLinePaint.setColor(0x7FFFFFFF);
        indicatorLinePaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 0.5f));
        indicatorLinePaint.setStyle(Paint.Style.STROKE);
        indicatorLinePaint.setPathEffect(
                new DashPathEffect(
                        new float[]{
                                DensityUtils.dpToPx(getContext(), 3f),
                                DensityUtils.dpToPx(getContext(), 1.5f)
                        },
                        0f
                )
        );

        indicatorRectPaint = createBasePaint();
        indicatorRectPaint.setStyle(Paint.Style.FILL);
        indicatorRectPaint.setColor(
                SkinManager.getInstance().getResourceId(com.fenvatia.haoqing.resource.skin.R.color.skin_date_curve_indicator_rect)
        );

        dotBorderPaint = createBasePaint();
        dotBorderPaint.setColor(0xFF1AAD9F);

        indicatorDotPaint = createBasePaint();
        indicatorDotPaint.setColor(0x66FFFFFF);
        indicatorDotPaint.setStyle(Paint.Style.FILL);

        indicatorLabelPaint = createBasePaint();
        indicatorLabelPaint.setTextSize(DensityUtils.spToPx(getContext(), 12f));
        indicatorLabelPaint.setColor(
                SkinManager.getInstance().getResourceId(com.fenvatia.haoqing.resource.skin.R.color.skin_date_curve_indicator_text)
        );

        indicatorValuePaint = createBasePaint();
        indicatorValuePaint.setTextSize(DensityUtils.spToPx(getContext(), 16f));
        indicatorValuePaint.setColor(
                SkinManager.getInstance().getResourceId(com.fenvatia.haoqing.resource.skin.R.color.skin_date_curve_indicator_text)
        );
    }

    /**
     * setValueHolder and setShowIndicator do not redraw, so callers use this after changing data.
     */
    public void refresh() {
        this.invalidate();
    }

    /**
     * Setters return the view for chaining and take effect at the next draw.
     */
    public ZalvaDexCurveLineView setInnerPointColor(int color) {
        innerPointPaint.setColor(color);
        return this;
    }

    public ZalvaDexCurveLineView setIndicatorValueColor(int color) {
        indicatorValuePaint.setColor(color);
        return this;
    }

    public ZalvaDexCurveLineView setTargetLineColor(int color) {
        targetLinePaint.setColor(color);
        return this;
    }

    public ZalvaDexCurveLineView setIndicatorLabelColor(int color) {
        indicatorLabelPaint.setColor(color);
        return this;
    }

    /**
     * The grid and bottom labels always draw. The rest draws only when no title is shown and the
     * data arrays are present, with computeRanges before the two methods that read its bounds.
     */
    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGridLines(canvas);
        drawBottomLabels(canvas);
        if (!drawTitleAndCheckData(canvas)) {
            return;
        }
        computeRanges();
        drawTargetLine(canvas);
        drawCurve(canvas);
        drawIndicator(canvas);
    }

    /**
     * Ignores touches until data with labels exists; after that it consumes every event. A down
     * event shows the indicator. A drag that starts outside the box moves the selection, and a
     * still tap inside the box reports the point's mapped index.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        if (valueHolder == null || valueHolder.getLabels() == null) {
            return false;
        }
        int action = event.getActionMasked();
        // Width of the plotted span between the side paddings.
        float sum = getWidth() - horizontalPadding * 2f;
        int count = valueHolder.getLabels().length;
        boolean singleLabel = count == 1;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                showIndicator = true;
                clickCandidate = true;
                touchDownX = (int) event.getX();
                touchDownY = (int) event.getY();
                // Hit-tests against the box from the last indicator draw. Before any indicator has
                // been drawn the rect is empty, so touches count as outside.
                touchOutsideRect =
                        touchDownX < indicatorRect.left || touchDownX > indicatorRect.right || touchDownY < indicatorRect.top || touchDownY > indicatorRect.bottom;
                if (singleLabel) {
                    selectedIndex = 0;
                }
                // For a single label, or a touch inside the box, only a redraw is needed, and no
                // drag window is set.
                if (singleLabel || !touchOutsideRect) {
                    postInvalidate();
                    return true;
                }

                // Example: plot width 300, padding 30 and a down at x = 180 give ratio 0.5, window
                // 150, origin 105 and end 255. With seven points the selection is round(0.5 * 6) =
                // 3, and a further 25 px right selects index 4.
                float ratio = (touchDownX - horizontalPadding) / sum;
                touchScale = sum * defaultRatio;
                touchOriginX = touchDownX - touchScale * ratio;
                touchEndX = touchDownX + touchScale * (1 - ratio);


                updateSelectedIndex(count, touchDownX);


                return true;
            case MotionEvent.ACTION_MOVE:

                float currentX = event.getX();
                float currentY = event.getY();
                float deltaX = currentX - touchDownX;
                float deltaY = currentY - touchDownY;

                // Any move past the slop, even one that comes back, stops the gesture from
                // counting as a tap.
                if (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop) {
                    clickCandidate = false;
                }
                // Only gestures that began outside the box update the selection while moving.
                if (touchOutsideRect) {
                    if (singleLabel) {
                        return true;
                    }
                    updateSelectedIndex(count, currentX);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Fires only when down and up are both inside the box and the finger stayed within
                // the slop. The listener gets clickIndexes[selectedIndex], and only if a listener
                // is set and that index exists.
                if (!touchOutsideRect && clickCandidate) {
                    currentX = event.getX();
                    currentY = event.getY();
                    if ((currentX >= indicatorRect.left && currentX <= indicatorRect.right && currentY >= indicatorRect.top && currentY <= indicatorRect.bottom)) {
                        if (indicatorClickListener != null && valueHolder.getClickIndexes() != null && selectedIndex < valueHolder.getClickIndexes().length) {
                            int index = valueHolder.getClickIndexes()[selectedIndex];
                            indicatorClickListener.onIndicatorClick(ZalvaDexCurveLineView.this, index);
                        }
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Maps currentX's position in the drag window to a point index, rounds to the nearest point,
     * clamps to 0..count-1 and redraws. Positions before or after the window pin the selection to
     * the first or last point.
     */
    public final void updateSelectedIndex(int count, float currentX) {
        float ratio = (currentX - touchOriginX) / touchScale;
        selectedIndex = Math.round(ratio * (count - 1));
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        if (selectedIndex > count - 1) {
            selectedIndex = count - 1;
        }
        postInvalidate();
    }

    public void setIndicatorClickListener(IndicatorClickListener indicatorClickListener) {
        this.indicatorClickListener = indicatorClickListener;
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    public void setValueHolder(CurveValueHolder valueHolder) {
        // Preconditions.checkNotNull throws NullPointerException with this message when given
        // null.
        Preconditions.checkNotNull(valueHolder, "valueHolder can't not be null.");
        this.valueHolder = valueHolder;
    }

    /**
     * Receives the view and the caller-side index taken from clickIndexes for the selected point.
     */
    public interface IndicatorClickListener {
        void onIndicatorClick(ZalvaDexCurveLineView zalvaDexCurveLineView,int index);
    }

    /**
     * Mutable data bag read on every draw and touch. values, labels and subLabels are indexed by
     * point. highlightIndexes holds the index of the largest value and then the smallest.
     * clickIndexes maps a point to the index passed to the listener. bottomLabels are spaced
     * independently of the points.
     */
    public static class CurveValueHolder{
        public String[] bottomLabels;
        public String[] labels;
        public int[] clickIndexes;
        public float[] values;
        public int[] highlightIndexes;
        /**
         * Appended after a fixed string resource in the target line's caption.
         */
        public String targetLabel;
        public String[] subLabels;
        public String title;
        public boolean showAllPoints;
        public boolean titleVisible;
        /**
         * 0 disables the target line.
         */
        public float targetValue;

        public int[] getClickIndexes() {
            return clickIndexes;
        }

        public void setClickIndexes(int[] clickIndexes) {
            this.clickIndexes = clickIndexes;
        }

        public void setShowAllPoints(boolean showAllPoints) {
            this.showAllPoints = showAllPoints;
        }

        public void setTitleVisible(boolean titleVisible) {
            this.titleVisible = titleVisible;
        }

        public boolean isShowAllPoints() {
            return showAllPoints;
        }

        public boolean isTitleVisible() {
            return titleVisible;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String[] getSubLabels() {
            return subLabels;
        }

        public void setSubLabels(String[] subLabels) {
            this.subLabels = subLabels;
        }

        public String[] getBottomLabels() {
            return bottomLabels;
        }

        public void setBottomLabels(String[] bottomLabels) {
            this.bottomLabels = bottomLabels;
        }

        public String getTargetLabel() {
            return targetLabel;
        }

        public int[] getHighlightIndexes() {
            return highlightIndexes;
        }

        public void setHighlightIndexes(int[] highlightIndexes) {
            this.highlightIndexes = highlightIndexes;
        }

        public void setTargetLabel(String targetLabel) {
            this.targetLabel = targetLabel;
        }

        public String[] getLabels() {
            return labels;
        }

        public void setLabels(String[] labels) {
            this.labels = labels;
        }

        public float getTargetValue() {
            return targetValue;
        }

        public void setTargetValue(float targetValue) {
            this.targetValue = targetValue;
        }

        public float[] getValues() {
            return values;
        }

        public void setValues(float[] values) {
            this.values = values;
        }

        /**
         * Fills one holder instance. build returns that same object each time, so setters called
         * after build still change the holder already returned.
         */
        public static class CurveValueHolderBuilder {
            public final CurveValueHolder holder = new CurveValueHolder();
            public CurveValueHolderBuilder setBottomLabels(String[] labels) {
                holder.setBottomLabels(labels);
                return this;
            }
            public CurveValueHolderBuilder setLabels(String[] labels) {
                holder.setLabels(labels);
                return this;
            }
            public CurveValueHolderBuilder setClickIndexes(int[] indexes) {
                holder.setClickIndexes(indexes);
                return this;
            }
            public CurveValueHolderBuilder setTargetValue(float value) {
                holder.setTargetValue(value);
                return this;
            }
            public CurveValueHolderBuilder setTitle(String title) {
                holder.setTitle(title);
                return this;
            }

            public CurveValueHolderBuilder setHighlightIndexes(int[] indexes) {
                holder.setHighlightIndexes(indexes);
                return this;
            }

            public CurveValueHolderBuilder setSubLabels(String[] labels) {
                holder.setSubLabels(labels);
                return this;
            }
            public CurveValueHolderBuilder setValues(float[] values) {
                holder.setValues(values);
                return this;
            }

            public CurveValueHolderBuilder setShowAllPoints(boolean showAllPoints) {
                holder.setShowAllPoints(showAllPoints);
                return this;
            }

            public CurveValueHolderBuilder setTitleVisible(boolean titleVisible) {
                holder.setTitleVisible(titleVisible);
                return this;
            }
            public CurveValueHolderBuilder setTargetLabel(String targetLabel) {
                holder.setTargetLabel(targetLabel);
                return this;
            }
            public CurveValueHolder build() {
                return holder;
            }
        }
    }
}

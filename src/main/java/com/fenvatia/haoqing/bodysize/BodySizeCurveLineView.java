/*
 * Draws a smoothed line chart of a series of values in an Android view. It adds a horizontal grid,
 * evenly spaced axis labels under the plot, an optional dashed goal line, and a tooltip with a
 * guide line for one selected point. onDraw runs fixed steps: it sets the bounds, then draws the
 * grid, axis labels and goal line, and then drawEmptyState decides whether the curve and tooltip
 * follow. Vertical placement comes from valueToY, which scales against the two values picked by
 * CurveData.positionIndices, so the curve, labels, marker and goal share one scale. onTouchEvent
 * updates selectedIndex and showIndicator, which drawTooltip reads on the next redraw, and taps on
 * the tooltip are reported through OnIndicatorClickListener.
 */
package com.fenvatia.haoqing.bodysize;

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
import com.fenvatia.haoqing.ui.view.AbstractBaseCustomView;

import app.date.DensityUtils;
import app.date.DrawableUtil;
import app.date.StringUtil;
import app.util7.FontCache;
import colorutil.SkinManager;
import logging.Logger;

public class BodySizeCurveLineView extends AbstractBaseCustomView {
    //画笔
    public Paint linePaint;
    /**
     * Paints are created once in initState and reused on every frame. axisTextPaint is recolored
     * by drawXAxisLabels, drawGoalLine and drawCurve, so each of these steps sets its own color
     * just before drawing rather than relying on what an earlier step left.
     */
    public Paint shadowPaint;
    public Paint dotFillPaint;
    public Paint dotCenterPaint;

    public Paint valueTextPaint;
    public Paint axisTextPaint;
    public Paint highlightTextPaint;
    public Paint gridPaint;
    public Paint dashedLinePaint;
    public Paint tooltipBackgroundPaint;
    public Paint markerPaint;
    public Paint tooltipSubtitlePaint;
    public Paint tooltipTitlePaint;
    public Paint guidelinePaint;

    /**
     * drawCurve resets and rebuilds this path on every frame. drawTooltip recomputes tooltipRect,
     * and onTouchEvent also reads it to tell whether a touch landed on the tooltip, so the
     * rectangle always comes from the last drawn frame and is all zeros until a tooltip has been
     * drawn.
     */
    public Path curvePath;
    public RectF tooltipRect;

    //绘制点
    public float curveTopY;
    /**
     * The min and max scaled values land on curveBottomY and curveTopY. highBoundaryY and
     * lowBoundaryY lie a little outside that band and are where a goal outside the data range is
     * pinned.
     */
    public float curveBottomY;
    public float highBoundaryY;
    public float lowBoundaryY;

    /**
     * Sizes in pixels, converted from dp in initContent and reused by the draw and touch code.
     */
    public int pointRadiusLarge;
    public int innerDotRadius;
    public int unusedOffset;
    public int valueLabelGap;
    public int bottomPadding;
    public int outerDotRadius;
    public int markerRadius;
    public int sideOffset;
    public int cornerRadius;
    public int markerGap;
    public int tooltipTop;
    public int minTooltipWidth;
    public int lineStrokeWidth;
    public int axisLabelGap;

    public final float centerRatio = 0.5f;

    /**
     * The first and last data points and axis labels are centered on these insets, and the points
     * between them are spaced evenly across the remaining width.
     */
    public final float leftPadding = DensityUtils.dpToPx(getContext(), 30f);
    public final float rightPadding = DensityUtils.dpToPx(getContext(), 30f);

    /**
     * Drag state set on ACTION_DOWN. halfSpan is half the plot width, and leftAnchorX is the
     * origin from which updateSelectedIndex measures later touches, so dragging halfSpan pixels
     * sweeps the whole series.
     */
    public float halfSpan;
    public float leftAnchorX;
    public float rightAnchorX;
    /**
     * Index of the point the tooltip describes. drawTooltip draws nothing when it is not below the
     * number of value labels.
     */
    public int selectedIndex;
    public boolean showIndicator;
    /**
     * isTapCandidate stays true until a move exceeds touchSlop. startedOutsideTooltip records
     * whether the press fell outside the last tooltip rectangle, and that decides between
     * scrubbing and tapping for the whole gesture.
     */
    public float touchSlop;
    public int downX;
    public int downY;
    public boolean isTapCandidate;
    public boolean startedOutsideTooltip;

    public Drawable noStatusIcon;
    public Drawable goalIcon;

    /**
     * Holds the reference passed to setValueHolder, and its arrays are read again on every frame,
     * so changing them later affects the next draw.
     */
    public CurveData curveData; //业务数据

    public OnIndicatorClickListener indicatorClickListener;

    public BodySizeCurveLineView(Context context) {
        super(context);
    }

    public BodySizeCurveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BodySizeCurveLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initContent() {
        // Dimensions are converted from dp to pixels once, here, instead of on every frame.
        pointRadiusLarge = DensityUtils.dpToPx(getContext(), 3.5F);
        innerDotRadius = DensityUtils.dpToPx(getContext(), 1.5F);
        unusedOffset = DensityUtils.dpToPx(getContext(), 30F);
        valueLabelGap = DensityUtils.dpToPx(getContext(), 6F);
        bottomPadding = DensityUtils.dpToPx(getContext(), 44F);
        outerDotRadius = DensityUtils.dpToPx(getContext(), 3F);
        markerRadius = DensityUtils.dpToPx(getContext(), 4F);
        sideOffset = DensityUtils.dpToPx(getContext(), 22F);
        cornerRadius = DensityUtils.dpToPx(getContext(), 5F);
        markerGap = DensityUtils.dpToPx(getContext(), 7.5F);
        tooltipTop = DensityUtils.dpToPx(getContext(), 15F);
        minTooltipWidth = DensityUtils.dpToPx(getContext(), 90F);
        lineStrokeWidth = DensityUtils.dpToPx(getContext(), 2F);
        axisLabelGap = DensityUtils.dpToPx(getContext(), 9F);

        curvePath = new Path();
        tooltipRect = new RectF();

        noStatusIcon = DrawableUtil.getDrawable2(getContext(), R.drawable.hq_body_size_curve_no_status);
        goalIcon = DrawableUtil.getDrawable2(getContext(), R.drawable.hq_body_size_curve_goal);
        // Minimum movement in pixels before onTouchEvent stops treating a gesture as a tap.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void initState() {
        linePaint = createBasePaint();
        linePaint.setColor(SkinManager.getInstance().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_color_36D1D8));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 2F));
        dotFillPaint = createBasePaint();
        dotFillPaint.setStyle(Paint.Style.FILL);
        dotFillPaint.setColor(SkinManager.getInstance().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_color_47CCC9));
        dotCenterPaint = createBasePaint();
        dotCenterPaint.setStyle(Paint.Style.FILL);
        dotCenterPaint.setColor(Color.WHITE);
        axisTextPaint = createBasePaint();
        axisTextPaint.setTextSize(DensityUtils.spToPx(getContext(), 11F));
        axisTextPaint.setColor(Color.WHITE);
        // These paints copy axisTextPaint's settings as they are at this moment, including its
        // 11sp size, so later color changes made to axisTextPaint during drawing do not reach
        // them.
        highlightTextPaint = new Paint(axisTextPaint);
        highlightTextPaint.setColor(Color.WHITE);
        valueTextPaint = new Paint(axisTextPaint);
        valueTextPaint.setTextSize(DensityUtils.spToPx(getContext(), 14F));
        gridPaint = createBasePaint();
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1F);

        // Starts from a copy of axisTextPaint and turns it into a 1dp stroke with 3dp dashes and
        // 1.5dp gaps, used for the goal line.
        dashedLinePaint = new Paint(axisTextPaint);
        dashedLinePaint.setColor(SkinManager.getInstance().getColor(R.color.color_E3E3E3));
        dashedLinePaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1F));
        dashedLinePaint.setStyle(Paint.Style.STROKE);
        dashedLinePaint.setPathEffect(new DashPathEffect(new float[]{
                DensityUtils.dpToPx(getContext(), 3F),
                DensityUtils.dpToPx(getContext(), 1.5F),
        }, 0F));

        // guidelinePaint draws the vertical line from the tooltip down to the plot, and
        // tooltipBackgroundPaint fills the tooltip box, both in the same skin color.
        guidelinePaint = createBasePaint();
        guidelinePaint.setColor(SkinManager.getInstance().getColor(R.color.color_F0F1F6));
        guidelinePaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1F));
        guidelinePaint.setStyle(Paint.Style.STROKE);
        tooltipBackgroundPaint = createBasePaint();
        tooltipBackgroundPaint.setStyle(Paint.Style.FILL);
        tooltipBackgroundPaint.setColor(SkinManager.getInstance().getColor(R.color.color_F0F1F6));
        shadowPaint = createBasePaint();
        shadowPaint.setColor(0xFF1AAD9F);
        // markerPaint is recolored three times per tooltip draw to paint the ringed marker, so the
        // color set here is replaced before use.
        markerPaint = createBasePaint();
        markerPaint.setColor(0x66FFFFFF);
        markerPaint.setStyle(Paint.Style.FILL);
        tooltipSubtitlePaint = createBasePaint();
        tooltipSubtitlePaint.setTextSize(DensityUtils.spToPx(getContext(), 12F));
        tooltipSubtitlePaint.setColor(SkinManager.getInstance().getColor(R.color.color_656565));
        tooltipTitlePaint = createBasePaint();
        tooltipTitlePaint.setTextSize(DensityUtils.spToPx(getContext(), 16F));
        tooltipTitlePaint.setTypeface(FontCache.getRegularTypeface(getContext()));
        tooltipTitlePaint.setColor(SkinManager.getInstance().getColor(R.color.color_505050));
    }

    /**
     * None of the setters below, nor setValueHolder or setShowIndicator, requests a redraw, so
     * this call is what puts their changes on screen.
     */
    public void refresh() {
        invalidate();
    }

    /**
     * 设置数据点中心颜色
     *
     * @param color int
     */
    public BodySizeCurveLineView setDotColor(int color) {
        // Colors the inner circle of every data dot, and returns this so setter calls can be
        // chained.
        dotCenterPaint.setColor(color);
        return this;
    }

    public BodySizeCurveLineView setTitleColor(int color) {
        tooltipTitlePaint.setColor(color);
        return this;
    }

    public BodySizeCurveLineView setDashedLineColor(int color) {
        dashedLinePaint.setColor(color);
        return this;
    }

    public BodySizeCurveLineView setSubtitleColor(int color) {
        tooltipSubtitlePaint.setColor(color);
        return this;
    }



    @Override
    public void onDraw(Canvas canvas) {
        // Order matters here: the grid, axis labels and goal line are drawn even without usable
        // data, while the curve and tooltip come last so they sit on top.
        super.onDraw(canvas);
        initCurveBounds();
        drawGridLines(canvas);
        drawXAxisLabels(canvas);
        drawGoalLine(canvas);
        // drawEmptyState returns false both when it has drawn the placeholder and when required
        // arrays are missing, and either way the curve and tooltip are skipped.
        if (!drawEmptyState(canvas)) return;
        drawCurve(canvas);
        drawTooltip(canvas);
    }

    public final void initCurveBounds() {
        // 个性化位置
        curveTopY = DensityUtils.dpToPx(getContext(), 101F);
        curveBottomY = DensityUtils.dpToPx(getContext(), 198F);
        highBoundaryY = DensityUtils.dpToPx(getContext(), 83F);
        lowBoundaryY = DensityUtils.dpToPx(getContext(), 215F);
    }

    /**
     * Maps value linearly so that min lands on curveBottomY and max on curveTopY, and a value
     * outside that range lands outside the band. For example, with max 80 and min 60, the value 70
     * gives 198 - 97 / 20 * 10 = 149.5dp.
     */
    public final float valueToY(float max, float min, float value) {
        // With no range to scale by, the point is centered in the area above the bottom padding.
        if (max == min) return (getHeight() - bottomPadding) / 2f;
        return curveBottomY - (curveBottomY - curveTopY) / (max - min) * (value - min);
    }

    /**
     * Works like valueToY but keeps the result between highBoundaryY and lowBoundaryY. For
     * example, with max 80 and min 60, a goal of 90 gives 198 - 4.85 * 30 = 52.5dp, which is
     * pinned to 83dp.
     */
    public final float clampedYForValue(float max, float min, float value) {
        if (min == max) {
            // With a zero range, only the side matters: above the single value pins to the top
            // boundary, below pins to the bottom, and an equal value goes to the middle.
            if (value > min) return highBoundaryY;
            if (value < min) return lowBoundaryY;
            return (getHeight() - bottomPadding) / 2f;
        }
        float y = valueToY(max, min, value);
        if (y < highBoundaryY) return highBoundaryY;
        if (y > lowBoundaryY) return lowBoundaryY;
        return y;
    }

    public final void drawDataPoint(Canvas canvas, float centerX, float centerY) {
        // A dot is two concentric circles: a 3dp fill in the skin color, then a 1.5dp center in
        // dotCenterPaint's color.
        canvas.drawCircle(centerX, centerY, outerDotRadius, dotFillPaint);
        canvas.drawCircle(centerX, centerY, innerDotRadius, dotCenterPaint);
    }

    /**
     * Four lines split the area above bottomPadding into three equal bands, with the top and
     * bottom lines in one color and the two inner lines in another. For example, a height of 600px
     * with 132px of padding gives lines at 0, 156, 312 and 468.
     */
    public final void drawGridLines(Canvas canvas) {
        int width = getWidth();
        int lineCount = 3;
        float segmentHeight = (getHeight() - bottomPadding) / (float) lineCount;
        for (int i = 0; i < lineCount + 1; i++) {
            if (i == 0 || i == lineCount) {
                gridPaint.setColor(0x4CFFFFFF);
            } else {
                gridPaint.setColor(0x33FFFFFF);
            }
            float y = segmentHeight * i;
            canvas.drawLine(0, y, width, y, gridPaint);
        }
    }

    /**
     * Axis labels are spaced by their own count, not by the number of values. For example, a width
     * of 1080px with 90px insets and 4 labels gives a step of 300, so the labels are centered at
     * 90, 390, 690 and 990.
     */
    public final void drawXAxisLabels(Canvas canvas) {
        if (curveData == null || curveData.getAxisLabels() == null) {
            return;
        }
        String[] labels = curveData.getAxisLabels();
        if (labels == null) return;
        int count = labels.length;
        int width = getWidth();
        int height = getHeight();
        axisTextPaint.setColor(SkinManager.getInstance().getColor(R.color.color_B0B0B0));
        if (count == 1) {
            String label = labels[0];
            float textWidth = measureTextWidth(label, axisTextPaint);
            float textHeight = measureTextHeight(axisTextPaint, label);
            // A single label is centered horizontally, with its baseline placed so the text sits
            // roughly in the middle of the bottom padding band.
            canvas.drawText(label, width / 2f - textWidth / 2f, height - bottomPadding / 2f + textHeight / 2f, axisTextPaint);
            return;
        }
        float totalWidth = width - leftPadding - rightPadding;
        float step = totalWidth / (count - 1);
        for (int i = 0; i < count; i++) {
            String label = labels[i];
            float textWidth = measureTextWidth(label, axisTextPaint);
            float textHeight = measureTextHeight(axisTextPaint, label);
            float x = leftPadding + i * step - textWidth / 2f;
            // Only the right edge is clamped, by pulling the label back so that it ends at the
            // view's width.
            if (x + textWidth > getWidth()) {
                x = getWidth() - textWidth;
            }
            canvas.drawText(label, x, height - bottomPadding / 2f + textHeight / 2f, axisTextPaint);
        }
    }

    /**
     * Draws the rounded box, the guide line, the ringed marker on the curve, and the selected
     * point's subtitle and title. It returns early when the indicator is hidden.
     */
    public final void drawTooltip(Canvas canvas) {
        if (!showIndicator) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        String[] valueLabels = curveData.getValueLabels();
        String[] subLabels = curveData.getSubLabels();
        int[] positionIndices = curveData.getPositionIndices();
        // The values at these two indices become max and min for valueToY, the same scale that
        // drawCurve uses, so the marker lands on the drawn curve.
        int reservedIndex1 = positionIndices[0];
        int reservedIndex2 = positionIndices[1];
        float[] values = curveData.getValues();
        float maxReserved = values[reservedIndex1];
        float minReserved = values[reservedIndex2];
        int count = valueLabels.length;
        // The point count comes from valueLabels, so values and subLabels must be at least as long
        // as it.
        if (selectedIndex >= count) {
            return;
        }
        float anchorX = leftPadding;
        float endX = width - rightPadding;
        float centerX;
        // The same x rule as drawCurve: a single point sits at the view's center, and otherwise
        // the points run evenly from leftPadding to width minus rightPadding.
        if (count == 1) {
            centerX = width / 2f;
        } else {
            float totalWidth = endX - anchorX;
            float step = totalWidth / (count - 1);
            centerX = anchorX + selectedIndex * step;
        }
        // The 103dp box is centered on the point, then shifted to stay inside the view. At density
        // 3 the box is 309px, so a point at x 90 gives a left edge of -64.5, which moves to 0 with
        // the right edge at 309.
        float tooltipWidth = DensityUtils.dpToPx(getContext(), 103F);
        float tooltipLeft = centerX - tooltipWidth / 2f;
        float tooltipRight = tooltipLeft + tooltipWidth;
        if (tooltipLeft < 0) {
            tooltipLeft = 0;
            tooltipRight = tooltipLeft + tooltipWidth;
        }
        if (tooltipRight > width) {
            tooltipRight = width;
            tooltipLeft = tooltipRight - tooltipWidth;
        }
        tooltipRect.setEmpty();
        tooltipRect.left = tooltipLeft;
        tooltipRect.top = tooltipTop;
        tooltipRect.right = tooltipRight;
        tooltipRect.bottom = tooltipRect.top + DensityUtils.dpToPx(getContext(), 47F);
        canvas.drawRoundRect(tooltipRect, cornerRadius, cornerRadius, tooltipBackgroundPaint);

        // The guide line runs from the bottom of the tooltip down to the top of the bottom
        // padding, crossing the marker.
        float guideBottom = height - bottomPadding;
        canvas.drawLine(centerX, tooltipRect.bottom, centerX, guideBottom, guidelinePaint);
        // Three circles stack into a ring: a 6.12dp skin-colored disc, a white disc with radius
        // valueLabelGap, and a 3dp skin-colored center.
        float markerY = valueToY(maxReserved, minReserved, values[selectedIndex]);
        markerPaint.setColor(SkinManager.getInstance().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_color_01D6DE));
        canvas.drawCircle(centerX, markerY, DensityUtils.dpToPx(getContext(), 6.12F), markerPaint);
        markerPaint.setColor(Color.WHITE);
        canvas.drawCircle(centerX, markerY, valueLabelGap, markerPaint);
        markerPaint.setColor(SkinManager.getInstance().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_color_01D6DE));
        canvas.drawCircle(centerX, markerY, outerDotRadius, markerPaint);
        String title = valueLabels[selectedIndex];
        String subtitle = subLabels[selectedIndex];
        int titleHeight = measureTextHeight(tooltipTitlePaint, title);
        float titleWidth = measureTextWidth(title, tooltipTitlePaint);
        int subtitleHeight = measureTextHeight(tooltipSubtitlePaint, subtitle);
        float subtitleWidth = measureTextWidth(subtitle, tooltipSubtitlePaint);
        // The text block is the subtitle height, the title height and a valueLabelGap space,
        // centered vertically in the 47dp box. The subtitle baseline sits at the block's top plus
        // the subtitle height.
        float tooltipHeight = titleHeight + subtitleHeight + valueLabelGap;
        float textPaddingTop = (tooltipRect.height() - tooltipHeight) / 2f;
        float markerY1 = tooltipRect.top + textPaddingTop + subtitleHeight;
        canvas.drawText(subtitle, tooltipRect.centerX() - subtitleWidth / 2, markerY1, tooltipSubtitlePaint);
        Paint.FontMetricsInt fontMetricsInt = tooltipTitlePaint.getFontMetricsInt();
        // The title is centered in its slot at the bottom of the block, and the font metrics
        // convert that center line into a baseline.
        float tooltipTitleY = tooltipRect.bottom - textPaddingTop - titleHeight / 2f - (fontMetricsInt.bottom - fontMetricsInt.top) / 2f - fontMetricsInt.top;
        float titleStartX = tooltipRect.centerX() - titleWidth / 2;
        // With extra text, the title, a lineStrokeWidth gap and the extra text are centered as one
        // group. The title is on the left and the extra text follows it in the subtitle paint.
        if (StringUtil.hasValue(curveData.getExtraText())) {
            float extraTextWidth = measureTextWidth(curveData.getExtraText(), tooltipSubtitlePaint);
            titleStartX = tooltipRect.centerX() - (extraTextWidth + titleWidth + lineStrokeWidth) / 2f;
            canvas.drawText(curveData.getExtraText(), titleWidth + titleStartX + lineStrokeWidth, tooltipTitleY, tooltipSubtitlePaint);
        }
        canvas.drawText(title, titleStartX , tooltipTitleY, tooltipTitlePaint);
        canvas.save();
    }

    /**
     * Draws the smoothed path through every value, the value labels at the two positionIndices
     * points, and the data dots. A single value is drawn as a lone centered dot with its label.
     */
    public final void drawCurve(Canvas canvas) {
        int count = curveData.getValues().length;
        if (count == 0) {
            return;
        }

        axisTextPaint.setColor(SkinManager.getInstance().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_color_01D6DE));

        curvePath.reset();
        int width = getWidth();
        int height = getHeight();
        float[] values = curveData.getValues();
        // A single value ignores the scale and is drawn at the middle of the plot area, with its
        // label valueLabelGap above the dot.
        if (count <= 1) {
            float centerX = width / 2f;
            float centerY = (height - bottomPadding) / 2f;
            drawDataPoint(canvas, centerX, centerY);
            String label = curveData.getValueLabels()[0];
            float textWidth = measureTextWidth(label, axisTextPaint);
            canvas.drawText(label, centerX - textWidth / 2f, centerY - valueLabelGap, axisTextPaint);
            return;
        }
        int[] positions = curveData.getPositionIndices();
        int markerIndex1 = positions[0];
        int markerIndex2 = positions[1];
        float maxReserved = values[markerIndex1];
        float minReserved = values[markerIndex2];
        String[] labels = curveData.getValueLabels();
        boolean hasMarkers = curveData.isEmphasized();
        float startY = values[0];
        float anchorX = leftPadding;
        float endX = width - rightPadding;
        float totalWidth = endX - anchorX;
        float step = totalWidth / (count - 1);
        float startDrawY = valueToY(maxReserved, minReserved, startY);
        curvePath.moveTo(anchorX, startDrawY);
        // anchorX follows the previous point; each segment is a cubic curve between neighbours
        for (int i = 1; i < count; i++) {
            float value = values[i];
            float x = leftPadding + i * step;
            float y = valueToY(maxReserved, minReserved, value);
            // Both control points sit at the horizontal midpoint, the first at the previous y and
            // the second at the new y. The curve therefore leaves and enters each point
            // horizontally and stays between the two y values. For example, going from (90, 300)
            // to (390, 150) uses controls (240, 300) and (240, 150).
            float controlX = anchorX + (x - anchorX) / 2f;
            curvePath.cubicTo(controlX, startDrawY, controlX, y, x, y);
            startDrawY = y;
            anchorX = x;
        }
        if (hasMarkers) {
            linePaint.setStrokeWidth(lineStrokeWidth);
        } else {
            linePaint.setStrokeWidth(lineStrokeWidth);
        }
        canvas.drawPath(curvePath, linePaint);
        // Only the points at the two positionIndices get a value label, drawn valueLabelGap above
        // each point.
        int markerX1 = markerIndex1;
        int markerX2 = markerIndex2;
        float valueMax = values[markerIndex1];
        float markerCenterX = leftPadding + markerX1 * step;
        float markerCenterY = valueToY(maxReserved, minReserved, valueMax);
        String topLabel = labels[markerIndex1];
        float textWidth = measureTextWidth(topLabel, axisTextPaint);
        canvas.drawText(topLabel, markerCenterX - textWidth / 2f, markerCenterY - valueLabelGap, axisTextPaint);
        float valueMin = values[markerIndex2];
        float bottomCenterX = leftPadding + markerX2 * step;
        float bottomCenterY = valueToY(maxReserved, minReserved, valueMin);
        String bottomLabel = labels[markerIndex2];
        textWidth = measureTextWidth(bottomLabel, axisTextPaint);
        measureTextHeight(axisTextPaint, bottomLabel);
        canvas.drawText(bottomLabel, bottomCenterX - textWidth / 2f, bottomCenterY -  valueLabelGap, axisTextPaint);
        // Without emphasis only the two labelled points get dots, and with emphasis every point
        // gets one.
        if (!hasMarkers) {
            drawDataPoint(canvas, markerCenterX, markerCenterY);
            drawDataPoint(canvas, bottomCenterX, bottomCenterY);
        } else {
            // Removes any shadow layer from dotFillPaint before the dots are drawn at every point.
            dotFillPaint.clearShadowLayer();
            for (int i = 0; i < count; i++) {
                float markerValue = values[i];
                markerCenterX = leftPadding + i * step;
                markerCenterY = valueToY(maxReserved, minReserved, markerValue);
                drawDataPoint(canvas, markerCenterX, markerCenterY);
            }
        }
    }

    /**
     * Draws the dashed goal line across the full width, with the title and any extra text above it
     * at the left and the goal icon above that text.
     */
    public final void drawGoalLine(Canvas canvas) {
        // A goal of exactly 0 counts as no goal, so nothing is drawn.
        if (curveData == null || curveData.getGoal() == 0) {
            return;
        }
        float goalY;
        float[] values = curveData.getValues();
        // Without values the line goes to the middle of the plot area. With one value the goal is
        // only compared against it, like the zero-range case of clampedYForValue.
        if (values == null || values.length == 0) {
            goalY = (getHeight() - bottomPadding) / 2F;
        } else if (values.length == 1) {
            float value = values[0];
            float goal = curveData.getGoal();
            if (goal > value) {
                goalY = highBoundaryY;
            } else if (goal < value) {
                goalY = lowBoundaryY;
            } else {
                goalY = (getHeight() - bottomPadding) / 2F;
            }
        } else {
            int[] positions = curveData.getPositionIndices();
            int markerIndex1 = positions[0];
            int markerIndex2 = positions[1];
            float valueMax = values[markerIndex1];
            float valueMin = values[markerIndex2];
            float goal = curveData.getGoal();
            // Uses the same two reference values as the curve, clamped so that a goal far outside
            // the data still shows at the band edge.
            goalY = clampedYForValue(valueMax, valueMin, goal);
        }
        axisTextPaint.setColor(SkinManager.getInstance().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_color_0FB3BB));
        String goalText = curveData.getTitle();
        if (StringUtil.hasValue(curveData.getExtraText())) {
            goalText += curveData.getExtraText();
        }
        canvas.drawLine(0, goalY, getWidth(), goalY, dashedLinePaint);
        float textHeight = measureTextHeight(axisTextPaint, goalText);
        measureTextWidth(goalText, axisTextPaint);
        // The text starts 13dp from the left with its baseline 11dp above the line. The translate
        // lets the 11 by 12dp icon use origin bounds, with its top textHeight plus 12dp above the
        // line.
        canvas.drawText(goalText, DensityUtils.dpToPx(getContext(), 13F), goalY - DensityUtils.dpToPx(getContext(), 11F), axisTextPaint);
        canvas.save();
        canvas.translate(0, goalY - textHeight - DensityUtils.dpToPx(getContext(), 12F));
        goalIcon.setBounds(0, 0, DensityUtils.dpToPx(getContext(), 11F), DensityUtils.dpToPx(getContext(), 12F));
        goalIcon.draw(canvas);
        canvas.restore();
    }

    /**
     * Returns true only when the curve and tooltip may be drawn. In the placeholder case it draws
     * a centered icon followed by the unit text instead.
     */
    public final boolean drawEmptyState(Canvas canvas) {
        // The placeholder needs the flag set, no title and a non-null unit. Then the unit string
        // is the message shown next to the icon.
        if (curveData != null && curveData.isPlaceholder() && curveData.getTitle() == null && curveData.getUnit() != null) {

            float centerX = getWidth() / 2f;
            float centerY = (getHeight() - bottomPadding) / 2f;
            String markerText = curveData.getUnit();
            Paint.FontMetricsInt fontMetricsInt = valueTextPaint.getFontMetricsInt();
            float textHeight = fontMetricsInt.bottom - fontMetricsInt.top;
            // The icon and the text are centered as one row. For example, a 100px text with a 51px
            // icon and a 15px gap gives 166px, so the row starts 83px left of center.
            float totalWidth = measureTextWidth(markerText, valueTextPaint) + DensityUtils.dpToPx(getContext(), 17F) + cornerRadius;
            float textY = centerY - DensityUtils.dpToPx(getContext(), 17F) / 2f;
            float textX = centerX - totalWidth/2f;
            canvas.save();
            canvas.translate(textX, textY);
            noStatusIcon.setBounds(0, 0, DensityUtils.dpToPx(getContext(), 17F), DensityUtils.dpToPx(getContext(), 17F));
            noStatusIcon.draw(canvas);
            valueTextPaint.setColor(SkinManager.getInstance().getColor(R.color.color_66302E37));
            // The text starts after the icon and the cornerRadius gap, and its baseline is chosen
            // from the font metrics so that the text is vertically centered on the icon.
            canvas.drawText(markerText, DensityUtils.dpToPx(getContext(), 17F) + cornerRadius , DensityUtils.dpToPx(getContext(), 17F) / 2f - textHeight / 2f - fontMetricsInt.top, valueTextPaint);
            canvas.restore();
            return false;
        }
        // Any missing array also skips the curve and tooltip, without drawing anything in their
        // place.
        if (curveData == null || curveData.getValues() == null || curveData.getValueLabels() == null || curveData.getPositionIndices() == null || curveData.getAxisLabels() == null) {
            return false;
        }
        return true;

    }

    public void setIndicatorClickListener(OnIndicatorClickListener listener) {
        this.indicatorClickListener = listener;
    }

    /**
     * A press outside the tooltip starts scrubbing, and the selection follows the finger. A press
     * on the tooltip that lifts without moving past touchSlop reports the selected point's click
     * index.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (curveData == null || curveData.getValueLabels() == null) {
            return false;
        }
        int action = event.getActionMasked();
        int width = getWidth();
        float resolvedLeftPadding = leftPadding;
        float resolvedRightPadding = rightPadding;
        int availableWidth = (int) (width - resolvedLeftPadding - resolvedRightPadding);
        int count = curveData.getValueLabels().length;
        boolean singlePoint = count == 1;
        // segmentWidth is the distance between neighbouring points. With one point the divisor
        // count minus 1 would be zero, so 1 is used instead.
        float segmentWidth = singlePoint ? 1F : (float) availableWidth / (count - 1);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Every press shows the indicator, even when it starts on the tooltip.
                showIndicator = true;
                isTapCandidate = true;
                downX = (int) event.getX();
                downY = (int) event.getY();
                // The test uses the tooltip rectangle from the last drawn frame.
                startedOutsideTooltip = downX < tooltipRect.left || downX > tooltipRect.right || downY < tooltipRect.top || downY > tooltipRect.bottom;
                if (singlePoint) {
                    selectedIndex = 0;
                }
                if (!singlePoint && startedOutsideTooltip) {
                    // The anchor is placed so that the current touch maps back to itself. For
                    // example, with an available width of 900, a 90px inset and downX 390, the
                    // ratio is 1/3, halfSpan is 450 and leftAnchorX is 240.
                    halfSpan = availableWidth * 0.5f;
                    float ratio = (downX - resolvedLeftPadding) / availableWidth;
                    leftAnchorX = downX - halfSpan * ratio;
                    rightAnchorX = downX + halfSpan * (1 - ratio);
                    updateSelectedIndex(availableWidth, count, segmentWidth, downX);
                } else {
                    // A press on the tooltip or on a single point only redraws, keeping the
                    // current selection so that a tap can report it.
                    postInvalidate();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                if (Math.abs(moveX - downX) > touchSlop || Math.abs(moveY - downY) > touchSlop) {
                    isTapCandidate = false;
                }
                // Drags that start on the tooltip never change the selection.
                if (startedOutsideTooltip && !singlePoint) {
                    updateSelectedIndex(availableWidth, count, segmentWidth, moveX);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Releasing after a scrub, or after moving past the slop, reports nothing.
                if (startedOutsideTooltip || !isTapCandidate) {
                    return true;
                }
                float upX = event.getX();
                float upY = event.getY();
                // The release must also fall inside the tooltip, and a listener must be set.
                if (upX >= tooltipRect.left && upX <= tooltipRect.right && upY >= tooltipRect.top && upY <= tooltipRect.bottom && indicatorClickListener != null) {
                    int[] clickIndices = curveData.getClickIndices();
                    // The listener receives clickIndices at the selected position rather than the
                    // index itself, and nothing is sent when the array is missing or too short.
                    if (clickIndices != null && selectedIndex < clickIndices.length) {
                        indicatorClickListener.onIndicatorClick(this, clickIndices[selectedIndex]);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    public final void updateSelectedIndex(int availableWidth, int count, float segmentWidth, float touchX) {
        // Touches are measured from leftAnchorX and scaled by availableWidth / halfSpan, so each
        // pixel of drag moves twice as far along the plot. Adding half a segment rounds to the
        // nearest point. Continuing the example, with segmentWidth 300: a touch at 390 gives xPos
        // 450 and index 1, and a touch at 540 gives 750 and index 2.
        float relativeX = (touchX - leftAnchorX) / halfSpan;
        float xPos = relativeX * availableWidth + segmentWidth / 2f;
        // The int cast truncates toward zero, and the clamps then keep the index within 0 to count
        // minus 1.
        selectedIndex = (int) (xPos / segmentWidth);
        if (selectedIndex < 0) selectedIndex = 0;
        if (selectedIndex > count - 1) selectedIndex = count - 1;
        postInvalidate();
    }

    /**
     * 设置业务数据
     *
     * @param data {@link CurveData}
     */
    public void setValueHolder(CurveData data) {
        Logger.e(" jordan setValueHolder " + data.toString());
        Preconditions.checkNotNull(data, "valueHolder can't not be null.");
        // The reference is stored without a redraw, so call refresh() to show the new data.
        curveData = data;
    }

    public void setShowIndicator(boolean show) {
        // Sets the flag only, and the tooltip changes on the next draw.
        this.showIndicator = show;
    }

    public interface OnIndicatorClickListener {
        /**
         * index is the entry of CurveData.clickIndices at the selected point, not the selected
         * position.
         */
        void onIndicatorClick(BodySizeCurveLineView view, int index);
    }

    /**
     * Holds the chart's data. values, valueLabels, subLabels and clickIndices are read by point
     * index, while axisLabels are laid out by their own count. drawCurve takes the point count
     * from values, and drawTooltip and onTouchEvent take it from valueLabels.
     */
    public static class CurveData {

        public String[] axisLabels;
        public int[] clickIndices;
        public String[] subLabels;
        public String unit;
        /**
         * Must hold at least two indices into values. The first gives the value drawn at curveTopY
         * and the second the value at curveBottomY.
         */
        public int[] positionIndices;
        public String[] valueLabels;
        /**
         * A goal of 0 means no goal line is drawn.
         */
        public float goal;
        /**
         * Appended to the title in the goal label, and shown after the title in the tooltip.
         */
        public String extraText;
        /**
         * Used as the goal line's text, and must be null for the placeholder to show.
         */
        public String title;
        public float[] values;
        /**
         * When true, drawCurve dots every point instead of only the two labelled ones.
         */
        public boolean emphasized;
        public boolean placeholder;

        public String[] getAxisLabels() {
            return axisLabels;
        }

        public void setAxisLabels(String[] axisLabels) {
            this.axisLabels = axisLabels;
        }

        public int[] getClickIndices() {
            return clickIndices;
        }

        public void setClickIndices(int[] clickIndices) {
            this.clickIndices = clickIndices;
        }

        public int[] getPositionIndices() {
            return positionIndices;
        }

        public void setPositionIndices(int[] positionIndices) {
            this.positionIndices = positionIndices;
        }

        public String[] getSubLabels() {
            return subLabels;
        }

        public void setSubLabels(String[] subLabels) {
            this.subLabels = subLabels;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String[] getValueLabels() {
            return valueLabels;
        }

        public float getGoal() {
            return goal;
        }

        public void setGoal(float goal) {
            this.goal = goal;
        }

        public void setValueLabels(String[] valueLabels) {
            this.valueLabels = valueLabels;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getExtraText() {
            return extraText;
        }

        public void setExtraText(String extraText) {
            this.extraText = extraText;
        }

        public float[] getValues() {
            return values;
        }

        public void setValues(float[] values) {
            this.values = values;
        }

        public boolean isEmphasized() {
            return emphasized;
        }

        public void setEmphasized(boolean emphasized) {
            this.emphasized = emphasized;
        }

        public boolean isPlaceholder() {
            return placeholder;
        }

        public void setPlaceholder(boolean placeholder) {
            this.placeholder = placeholder;
        }

        public static class CurveDataBuilder {
            /**
             * Every setter writes into this one instance, and build returns that same object, so
             * builder calls made after build still change the data already handed out.
             */
            public final CurveData data;

            public CurveDataBuilder() {
                this.data = new CurveData();
            }

            public CurveDataBuilder values(float[] values) {
                data.setValues(values);
                return this;
            }

            public CurveDataBuilder valueLabels(String[] valueLabels) {
                data.setValueLabels(valueLabels);
                return this;
            }

            public CurveDataBuilder subLabels(String[] subLabels) {
                data.setSubLabels(subLabels);
                return this;
            }

            public CurveDataBuilder clickIndices(int[] clickIndices) {
                data.setClickIndices(clickIndices);
                return this;
            }

            public CurveDataBuilder axisLabels(String[] axisLabels) {
                data.setAxisLabels(axisLabels);
                return this;
            }

            public CurveDataBuilder positionIndices(int[] positionIndices) {
                data.setPositionIndices(positionIndices);
                return this;
            }

            public CurveDataBuilder goal(float goal) {
                data.setGoal(goal);
                return this;
            }

            public CurveDataBuilder fontSize(String extraText) {
                // Stores its argument as the extra text shown after the goal title and the tooltip
                // title.
                data.setExtraText(extraText);
                return this;
            }

            public CurveDataBuilder title(String title) {
                data.setTitle(title);
                return this;
            }

            public CurveDataBuilder unit(String unit) {
                data.setUnit(unit);
                return this;
            }

            public CurveDataBuilder emphasized(boolean emphasized) {
                data.setEmphasized(emphasized);
                return this;
            }

            public CurveDataBuilder placeholder(boolean placeholder) {
                data.setPlaceholder(placeholder);
                return this;
            }

            public CurveData build() {
                return data;
            }
        }
    }
}

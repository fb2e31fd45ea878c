/*
 * Draws a line chart inside a custom view: horizontal grid rows, bottom axis labels, an optional
 * dashed target line, a smooth curve with labels at its highest and lowest points, and a
 * touch-driven indicator box. All data comes from a ValueHolder passed to setValueHolder. onDraw
 * always paints the grid and bottom labels, then lets drawMessage choose between the empty-state
 * icon and the full chart. calculateThresholds must run each frame before computeY, because
 * computeY reads the band positions it sets. Touch events update selectedIndex and showIndicator,
 * which drawIndicator reads on the next frame, and a tap on the box reports a mapped index to the
 * listener.
 */
package com.fenvatia.scale.ui.activity.zalvadex.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.facebook.common.internal.Preconditions;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.AbstractBaseCustomView;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.DrawableUtil;

import colorutil.SkinManager;

/**
 * 体重汇总曲线图 View：绘制网格线、X 轴标签、目标线、曲线及选中指示器。
 */
public class ZalvaDexCurveLineView extends AbstractBaseCustomView {
    /**
     * Stroke paint for the curve path; it is also the layer paint passed to setLayerType in
     * initPaints.
     */
    private Paint linePaint;              // 画线
    private Paint valuePaint;
    private Paint dotPaint;               // 点
    private Paint dotColorPaint;          // 点的颜色
    private Paint labelPaint;             // 文字
    private Paint messagePaint;           // 无数据文字
    private Paint gridPaint;              // 网格线
    private Paint targetPaint;            // 目标体重线
    private Paint indicatorRectPaint;     // 指示器矩形
    private Paint accentPaint;            // 绿色
    private Paint indicatorLinePaint;     // 指示器连接线
    private Paint indicatorDotPaint;      // 指示器点
    private Paint indicatorSubTextPaint;  // 指示器副文本
    private Paint indicatorTextPaint;     // 指示器文本
    /**
     * Reused across frames; drawCurve resets it before rebuilding, so points from an earlier frame
     * never carry over.
     */
    private Path curvePath;
    // 数据集
    private ValueHolder valueHolder;

    // Y 轴关键位置（按图表区域高度比例计算）
    private float upperMidLine;   // 最大值映射位置（图表高度 0.33 处）
    private float lowerMidLine;   // 最小值映射位置（图表高度 0.67 处）
    private float topBound;       // 目标线上限位置（图表高度 0.15 处）
    private float bottomBound;    // 目标线下限位置（图表高度 0.85 处）
    private final float midRatio = 0.5f;

    private int indicatorTop;     // 指示环顶部到控件顶部的距离
    /**
     * Index into xLabels, values, topLabels and clickIndexes. updateSelectedIndex clamps it to
     * 0..lineNums-1. setValueHolder does not reset it, so drawIndicator returns early when it is
     * past the current label count.
     */
    private int selectedIndex;

    /**
     * Pixel X that maps to the first point during the current drag, set on ACTION_DOWN.
     */
    private float touchOriginX;   // 开始触摸时 UI 开始 X 位置
    private float touchEndX;      // 开始触摸时 UI 结束 X 位置
    // 指示触摸参数
    private float touchScale;     // 开始触摸时可显示的 X 轴之间距离
    private float touchSlop;      // 触摸灵敏度
    /**
     * Down position truncated to whole pixels, used for the slop check on moves and the hit test
     * against indicatorRect.
     */
    private int downX;
    private int downY;
    /**
     * Used as the gap above the max label and the single-point label, and as the vertical gap
     * between the two indicator texts.
     */
    private int labelOffset;
    /**
     * Height of the bottom strip kept for axis labels; the chart area is getHeight() minus this.
     * It is also the base height of the indicator box.
     */
    private int bottomPadding;
    private int horizontalPadding;  // 数据区域横向 padding
    private int textOffset;       // 标签到线条的间隔
    private int dotRadius;
    private int innerDotRadius;
    private int indicatorRadius;  // 指示点指示圆的半径
    private int indicatorBoxWidth;      // 指示矩形宽度
    private int indicatorBoxPadding;    // 指示矩形边距
    private int strokeWidth;      // 曲线描边大小
    private int iconSize;         // 无数据图标大小
    private int spacing;          // 图标与文案之间的间隔
    /**
     * Written by drawIndicator and read by onTouchEvent, so the touchable box always follows the
     * last drawn indicator. It stays all zero until the indicator is first drawn.
     */
    private RectF indicatorRect;
    private Drawable noDataIcon;
    private int arrowHeight;
    private Drawable indicatorArrow;
    private boolean showIndicator;    // 显示指示环
    private boolean tapPending;       // 如果为 true 则响应抬起事件
    private boolean downOutside;      // 按下时位置是否在指示矩形外
    /**
     * Notified only for taps that start and end inside indicatorRect; see ACTION_UP.
     */
    private IndicatorClickListener indicatorClickListener;

    public ZalvaDexCurveLineView(Context context) {
        super(context);
    }

    public ZalvaDexCurveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZalvaDexCurveLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 根据值计算 Y 坐标（线性映射）：
     * • 最大值 (maxValue) → upperMidLine
     * • 最小值 (minValue) → lowerMidLine
     */
    private float computeY(float maxValue, float minValue, float y) {
        // maxValue == minValue 的异常情况，返回画布中心
        if (maxValue == minValue) {
            // Equal extremes would divide by zero below, so every value is put at the middle of
            // the chart area, e.g. height 300 with bottomPadding 44 gives 128.
            return (getHeight() - bottomPadding) / 2f;
        }
        // Example with chart height 256: upperMidLine 84.48 and lowerMidLine 171.52 give range
        // 87.04. With max 70 and min 60, the value 65 maps to 171.52 - 8.704 * 5 = 128. Values
        // outside min..max land outside the band, since there is no clamping here; computeTargetY
        // clamps its own result.
        float valueRange = maxValue - minValue;
        float range = lowerMidLine - upperMidLine;
        // 线性映射公式
        float uiY = lowerMidLine - (range / valueRange) * (y - minValue);
        return uiY;
    }

    /**
     * 计算 Y 轴关键位置的像素坐标
     */
    private void calculateThresholds() {
        // Depends on the current view height and runs each onDraw, so the band follows size
        // changes. Until it first runs, all four fields are zero.
        float uiHeight = getHeight() - bottomPadding;
        upperMidLine = uiHeight * 0.33f;
        lowerMidLine = uiHeight * 0.67f;
        topBound = uiHeight * 0.15f;
        bottomBound = uiHeight * 0.85f;
    }


    /**
     * 绘制无数据图标和文字，返回是否有可绘制的数据
     */
    private boolean drawMessage(Canvas canvas) {
        // A null holder draws nothing and blocks the chart.
        if (valueHolder != null) {
            // The icon and text show only when both the flag and the text are set. If noData is
            // set but noDataText is null, the array check below still decides whether the chart is
            // drawn.
            if (valueHolder.isNoData() && valueHolder.getNoDataText() != null) {
                float centerX = getWidth() / 2f;
                float centerY = (getHeight() - bottomPadding) / 2f;
                String text = valueHolder.getNoDataText();
                Paint.FontMetricsInt fm = messagePaint.getFontMetricsInt();
                float textHeight = fm.bottom - fm.top;
                float textWidth = measureTextWidth(text, messagePaint);

                // Icon, gap and text are centred as one group, e.g. width 400, icon 66, spacing 15
                // and text 120 give contentWidth 201 and startX 99.5.
                float contentWidth = iconSize + spacing + textWidth;
                float startX = centerX - contentWidth / 2f;

                canvas.save();
                // After this translate the icon's top-left corner is the origin, with the icon
                // centred on the chart area's middle line.
                canvas.translate(startX, centerY - iconSize / 2f);
                noDataIcon.setBounds(0, 0, iconSize, iconSize);
                noDataIcon.draw(canvas);

                // fm.top is negative, so subtracting it turns the font box top into a baseline;
                // the text box is centred on the icon's middle.
                canvas.drawText(text, iconSize + spacing, iconSize / 2f - textHeight / 2f - fm.top, messagePaint);
                canvas.restore();
                // False tells onDraw to skip the target line, curve and indicator.
                return false;
            } else if (valueHolder.getValues() != null &&
                    valueHolder.getXLabels() != null &&
                    valueHolder.getLineIndexes() != null &&
                    valueHolder.getBottomLabels() != null) {
                // All four arrays must be present before any chart drawing runs. drawCurve and
                // drawIndicator index into them without further null checks.
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    private void updateSelectedIndex(int rangeXW, int lineNums, float itemX, float curX) {
        // The finger's distance from touchOriginX, divided by touchScale (half the range) and
        // multiplied by the full range, becomes a pixel offset. Adding half a step and truncating
        // rounds to the nearest point. Example: rangeXW 600 with 7 points gives a step of 100, so
        // an offset of 280 becomes (280 + 50) / 100 = 3.3, which is index 3. Because touchScale is
        // half the range, a drag covers points at twice the finger's speed.
        selectedIndex = (int) (((curX - touchOriginX) / touchScale * rangeXW + itemX / 2) / itemX);
        // Truncation toward zero plus these two clamps keep the index valid for any finger
        // position, including outside the view.
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        if (selectedIndex > lineNums - 1) {
            selectedIndex = lineNums - 1;
        }
        // Schedules a redraw so the new selection shows; postInvalidate can also be called off the
        // UI thread.
        postInvalidate();
    }

    /**
     * The bottom labels' spacing comes from their own count.
     */
    private void drawXLabels(Canvas canvas) {
        // Spacing here comes from bottomLabels. The labels line up with the curve points only when
        // bottomLabels and values have the same length, since both use (width - 2 *
        // horizontalPadding) / (count - 1).
        if (valueHolder == null || valueHolder.getBottomLabels() == null) {
            return;
        }
        String[] xLabels = valueHolder.getBottomLabels();
        if (xLabels == null) {
            return;
        }
        int x数据大小 = xLabels.length;
        int width = getWidth();
        int height = getHeight();
        // One label has no spacing to divide, so it is centred on the view.
        if (x数据大小 == 1) {
            float beginX = width / 2f;
            // The baseline starts at the middle of the bottom strip and is dropped by half the
            // measured text height.
            float endY = height - bottomPadding / 2f;
            String lableText = xLabels[0];
            float textWidth = measureTextWidth(lableText, labelPaint);
            float textHeight = measureTextHeight(labelPaint, lableText);
            canvas.drawText(lableText,
                    beginX - textWidth / 2, endY + textHeight / 2, labelPaint);
        } else {
            // 按 horizontalPadding 预留左右空白，与曲线点同步
            float linePre = (width - horizontalPadding * 2f) / (x数据大小 - 1);
            // Example: width 660, padding 30 and 7 labels give a step of 100, so the labels are
            // centred at 30, 130, ..., 630. With an empty array the loop never runs.
            for (int i = 0; i < x数据大小; i++) {
                float beginX = linePre * i + horizontalPadding;
                float endY = height - bottomPadding / 2f;

                String lableText = xLabels[i];
                float textWidth = measureTextWidth(lableText, labelPaint);
                float textHeight = measureTextHeight(labelPaint, lableText);
                canvas.drawText(lableText,
                        beginX - textWidth / 2, endY + textHeight / 2, labelPaint);
            }
        }
    }

    /**
     * The white outer disc is drawn first, and the smaller coloured disc on top, leaving a white
     * ring; swapping the order would hide the colour.
     */
    private void drawDot(Canvas canvas, float centerX, float centerY) {
        canvas.drawCircle(centerX, centerY, dotRadius, dotPaint);

        canvas.drawCircle(centerX, centerY, innerDotRadius, dotColorPaint);
    }

    // 绘制曲线
    private void drawCurve(Canvas canvas) {
        // Only reached after drawMessage has confirmed values is non-null.
        int length = valueHolder.getValues().length;
        if (length == 0) {
            return;
        }
        // drawTargetLine runs earlier in onDraw and changes labelPaint's colour, so it is reset to
        // white before the min and max labels use it.
        labelPaint.setColor(Color.WHITE);
        curvePath.reset();
        int width = getWidth();
        int height = getHeight();
        float[] values = valueHolder.getValues();

        if (length > 1) {
            // 绘制曲线和点，按 horizontalPadding 预留左右空白
            int[] indexs = valueHolder.getLineIndexes();
            // The band is defined by the [max, min] positions the caller supplies; values is not
            // scanned here. Both indexes must be valid positions in values and in xLabels.
            int maxIndex = indexs[0];
            int minIndex = indexs[1];
            float maxValue = values[maxIndex];
            float minValue = values[minIndex];
            String[] labels = valueHolder.getXLabels();
            boolean showAllDots = valueHolder.isShowAllDots();

            float lastY = values[0];
            float chartWidth = width - horizontalPadding * 2f;
            float linePre = chartWidth / (length - 1);
            float tempX0 = horizontalPadding;
            float tempY0 = computeY(maxValue, minValue, lastY);

            // Points are spread over the chart width minus horizontalPadding on each side, with
            // the same step as the bottom labels.
            curvePath.moveTo(tempX0, tempY0);
            for (int i = 1; i < length; i++) {
                lastY = values[i];
                float tempX1 = horizontalPadding + i * linePre;
                float tempY1 = computeY(maxValue, minValue, lastY);
                // Both control points sit at the horizontal midpoint, the first at the previous Y
                // and the second at the next Y. Each point therefore has a flat tangent, and the
                // segment's Y stays between its two ends. Example: (30,120) to (130,90) uses
                // controls (80,120) and (80,90).
                float ctrlX = tempX0 + (tempX1 - tempX0) / 2f;
                curvePath.cubicTo(ctrlX, tempY0, ctrlX, tempY1, tempX1, tempY1);
                tempX0 = tempX1;
                tempY0 = tempY1;

            }

            if (showAllDots) {
                linePaint.setStrokeWidth(strokeWidth);
            } else {
                linePaint.setStrokeWidth(strokeWidth);
            }
            // The path is drawn before any dots, so the dots cover the line.
            canvas.drawPath(curvePath, linePaint);

            // 最大值标签和点（居中，防出界）
            lastY = values[maxIndex];
            float maxX = maxIndex * linePre + horizontalPadding;
            float maxY = computeY(maxValue, minValue, lastY);
            String maxLabelText = labels[maxIndex];
            float maxTextW = measureTextWidth(maxLabelText, labelPaint);
            float maxLabelX;
            // A centred label that would cross the right padding is right-aligned to it, and one
            // crossing the left padding is left-aligned to it. Example: width 660, padding 30,
            // maxX 630 and text width 60 give 660 > 630, so the label starts at 570. The max label
            // tests the right edge first and the min label tests the left edge first, which only
            // matters when a label is wider than the chart.
            if (maxX + maxTextW / 2f > width - horizontalPadding) {
                maxLabelX = width - horizontalPadding - maxTextW;
            } else if (maxX - maxTextW / 2f < horizontalPadding) {
                maxLabelX = horizontalPadding;
            } else {
                maxLabelX = maxX - maxTextW / 2f;
            }
            // The baseline sits above the dot by its radius plus labelOffset, so the max label is
            // drawn above its point.
            canvas.drawText(maxLabelText, maxLabelX, maxY - dotRadius - labelOffset, labelPaint);

            // 最小值标签和点（居中，防出界）
            lastY = values[minIndex];
            float minX = minIndex * linePre + horizontalPadding;
            float minY = computeY(maxValue, minValue, lastY);
            String minLabelText = labels[minIndex];
            float minTextW = measureTextWidth(minLabelText, labelPaint);
            float minTextH = measureTextHeight(labelPaint, minLabelText);
            float minLabelX;
            if (minX - minTextW / 2f < horizontalPadding) {
                minLabelX = horizontalPadding;
            } else if (minX + minTextW / 2f > width - horizontalPadding) {
                minLabelX = width - horizontalPadding - minTextW;
            } else {
                minLabelX = minX - minTextW / 2f;
            }
            // The baseline is dropped by the text height, so the min label's top begins roughly
            // textOffset below its dot.
            canvas.drawText(minLabelText, minLabelX, minY + dotRadius + textOffset + minTextH, labelPaint);

            // With every dot shown, each point gets one. Otherwise only the max and min points are
            // marked.
            if (showAllDots) {
                dotPaint.clearShadowLayer();
                for (int i = 0; i < length; i++) {
                    lastY = values[i];
                    float x = i * linePre + horizontalPadding;
                    float y = computeY(maxValue, minValue, lastY);
                    drawDot(canvas, x, y);
                }
            } else {
                drawDot(canvas, maxX, maxY);
                drawDot(canvas, minX, minY);
            }
        } else {
            // A single value has no range, so its dot goes at the chart area's centre. That is
            // where computeY's equal-extremes fallback would place it, and its xLabels entry is
            // drawn just above.
            float centerX = width / 2f;
            float centerY = (height - bottomPadding) / 2f;
            drawDot(canvas, centerX, centerY);
            String label = valueHolder.getXLabels()[0];
            canvas.drawText(label, centerX - measureTextWidth(label, labelPaint) / 2, centerY - labelOffset, labelPaint);
        }
    }

    // 绘制网格线（4 根，首尾两根颜色较亮）
    private void drawGrid(Canvas canvas) {
        // The four rows sit at 0, h/3, 2h/3 and h of the chart area, e.g. h 256 gives 0, 85.3,
        // 170.7 and 256. The colour is set per row because gridPaint is shared: the outer two get
        // a higher alpha than the inner two.
        int width = getWidth();
        float height = getHeight() - bottomPadding;
        float partRowH = height / 3f;
        for (int i = 0; i < 2 + 2; i++) {
            if (i == 0 || i == 2 + 1) {
                gridPaint.setColor(0x4CFFFFFF);
            } else {
                gridPaint.setColor(0x33FFFFFF);
            }
            float drawHeight = partRowH * i;
            canvas.drawLine(0, drawHeight, width, drawHeight, gridPaint);
        }
    }

    // 绘制指示点和引导线（提示环从顶部顶下圆点到底部）
    private void drawIndicator(Canvas canvas) {
        // Turned on by any ACTION_DOWN or by setShowIndicator.
        if (!showIndicator) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // topLabels and values must hold an entry for every index in xLabels, since they are read
        // at selectedIndex without a bounds check.
        String[] xLabels = valueHolder.getXLabels();
        String[] topLabels = valueHolder.getTopLabels();
        int[] indexs = valueHolder.getLineIndexes();
        int maxIndex = indexs[0];
        int minIndex = indexs[1];
        float[] values = valueHolder.getValues();
        float maxValue = values[maxIndex];
        float minValue = values[minIndex];


        int length = xLabels.length;
        if (selectedIndex >= length) {
            return;
        }
        float tempX;
        if (length == 1) {
            tempX = width / 2f;
        } else {
            // Same X formula as the curve points, so the indicator sits on the selected point when
            // xLabels and values have equal length.
            tempX = selectedIndex * ((width - horizontalPadding * 2f) / (length - 1)) + horizontalPadding;

        }
        // The box is centred on the point, then shifted to stay inside the view. Example: width
        // 660, tempX 30 and tempW 276 give a left edge of -108, so the box moves to 0..276.
        float tempW = indicatorBoxWidth + indicatorBoxPadding;
        float tempL = tempX - tempW / 2f;
        float tempR = tempL + tempW;
        if (tempL < 0) {
            tempL = 0;
            tempR = tempL + tempW;
        }
        if (tempR > width) {
            tempR = width;
            tempL = tempR - tempW;
        }

        // 绘制指示矩形区域
        indicatorRect.setEmpty();
        indicatorRect.left = tempL;
        indicatorRect.top = indicatorTop;
        indicatorRect.right = tempR;
        indicatorRect.bottom = indicatorRect.top + bottomPadding + strokeWidth;
        // Corners are rounded with the spacing value as radius.
        canvas.drawRoundRect(indicatorRect, spacing, spacing, indicatorRectPaint);

        // 绘制竖线（矩形底部 到 Y 轴最下端 bottomPadding 以上 的位置）
        canvas.drawLine(tempX, indicatorRect.bottom, tempX, height - bottomPadding, indicatorLinePaint);

        // 绘制定位圆点：Y 从 data Y 映射至像素位置
        float maxValueY = computeY(maxValue, minValue, values[selectedIndex]);
        // A translucent halo of indicatorRadius is drawn first, with the normal dot on top of it.
        canvas.drawCircle(tempX, maxValueY, indicatorRadius, indicatorDotPaint);
        drawDot(canvas, tempX, maxValueY);

        // 绘制指示文本
        String dateText = xLabels[selectedIndex];
        String weightText = topLabels[selectedIndex];
        // The topLabels text goes on the upper line and the xLabels text on the lower line.
        int dateTextHeight = measureTextHeight(indicatorTextPaint, dateText);
        float dateTextWidth = measureTextWidth(dateText, indicatorTextPaint);
        int weightTextHeight = measureTextHeight(indicatorSubTextPaint, weightText);
        float weightTextWidth = measureTextWidth(weightText, indicatorSubTextPaint);
        // The two text heights plus a labelOffset gap form the block, and the leftover height is
        // split evenly above and below. Example: box height 141 with heights 36 and 48 and gap 18
        // gives total 102 and halfT 19.5.
        float totalH = dateTextHeight + weightTextHeight + labelOffset;
        float halfT = (indicatorRect.height() - totalH) / 2;
        float weightY = indicatorRect.top + halfT + weightTextHeight;
        canvas.drawText(weightText, indicatorRect.centerX() - weightTextWidth / 2, weightY, indicatorSubTextPaint);


        Paint.FontMetricsInt fm = indicatorTextPaint.getFontMetricsInt();
        // titleY is the centre of the lower line. The baseline formula below centres the font box
        // on it.
        float titleY = indicatorRect.bottom - halfT - dateTextHeight / 2f;
        // Half of labelOffset plus the text width plus spacing is taken off the box centre,
        // leaving room for the arrow to the right of the date text.
        float dateTextX = indicatorRect.centerX() - (labelOffset + dateTextWidth + spacing) / 2f;
        canvas.drawText(dateText, dateTextX, titleY - (fm.bottom - fm.top) / 2f - fm.top, indicatorTextPaint);

        // save and restore keep the translate from shifting anything drawn later.
        canvas.save();
        indicatorArrow.setBounds(0, 0, spacing, arrowHeight);
        // + spacing 表示 dateText 与右箭头之间空隙
        canvas.translate(dateTextX + dateTextWidth + spacing, weightY + labelOffset + (dateTextHeight - arrowHeight) / 2f);
        indicatorArrow.draw(canvas);
        canvas.restore();
    }

    // 绘制目标线
    private void drawTargetLine(Canvas canvas) {
        // An exact zero target means no line, label or colour change.
        float targetValue = valueHolder.getTargetValue();
        if (targetValue == 0) {
            return;
        }
        float[] values = valueHolder.getValues();
        float targetY;
        // With one value there is no scale: a higher target goes to topBound, a lower one to
        // bottomBound, and an equal one to the centre, level with the single dot.
        if (values.length == 1) {
            float currentValue = values[0];
            if (targetValue > currentValue) {
                targetY = topBound;
            } else if (targetValue < currentValue) {
                targetY = bottomBound;
            } else {
                float height = getHeight() - bottomPadding;
                targetY = height / 2f;
            }
        } else {
            int[] indexs = valueHolder.getLineIndexes();
            int maxIndex = indexs[0];
            int minIndex = indexs[1];
            float maxValue = values[maxIndex];
            float minValue = values[minIndex];
            // With several values the target uses the same mapping as the curve, clamped to the
            // bounds.
            targetY = computeTargetY(maxValue, minValue, targetValue);
        }
        canvas.drawLine(0, targetY, getWidth(), targetY, targetPaint);

        // Changes the shared labelPaint colour; drawCurve sets it back to white, which is why
        // onDraw calls this first.
        labelPaint.setColor(0xFFFFD9DB);
        // targetLabel must be non-null whenever targetValue is non-zero.
        String text = valueHolder.getTargetLabel();
        float textHeight = measureTextHeight(labelPaint, text);
        // The label is left-aligned at textOffset just below the line, dropped by its text height
        // plus strokeWidth.
        canvas.drawText(text, textOffset, targetY + textHeight + strokeWidth, labelPaint);
    }

    private float computeTargetY(float maxValue, float minValue, float targetValue) {
        // Equal extremes would put every value at the centre, so the target is placed by
        // comparison instead, the same way as in the single-value case.
        if (maxValue == minValue) {
            if (targetValue > minValue) {
                return topBound;
            } else if (targetValue < minValue) {
                return bottomBound;
            } else {
                float height = getHeight() - bottomPadding;
                return height / 2f;
            }
        }
        // Clamping keeps a distant target visible. Example: height 256, max 70, min 60: a target
        // of 50 maps to 258.56, beyond bottomBound 217.6, so it is drawn at 217.6. A target of 72
        // maps to 67.07, inside the bounds, so it stays above the max point at 84.48.
        float targetY = computeY(maxValue, minValue, targetValue);
        if (targetY < topBound) {
            targetY = topBound;
        } else if (targetY > bottomBound) {
            targetY = bottomBound;
        }
        return targetY;
    }

    @Override
    public void initViews() {
        // Every size is converted from dp to pixels once here; the draw methods use only the pixel
        // values.
        dotRadius = DensityUtil.dpToPx(getContext(), 3.5f);
        innerDotRadius = DensityUtil.dpToPx(getContext(), 1.5f);

        horizontalPadding = DensityUtil.dpToPx(getContext(), 30f);
        labelOffset = DensityUtil.dpToPx(getContext(), 6f);
        bottomPadding = DensityUtil.dpToPx(getContext(), 44f);
        strokeWidth = DensityUtil.dpToPx(getContext(), 3f);
        textOffset = DensityUtil.dpToPx(getContext(), 4f);
        iconSize = DensityUtil.dpToPx(getContext(), 22f);
        spacing = DensityUtil.dpToPx(getContext(), 5f);

        indicatorRadius = DensityUtil.dpToPx(getContext(), 7.5f);
        indicatorTop = DensityUtil.dpToPx(getContext(), 15f);
        indicatorBoxWidth = DensityUtil.dpToPx(getContext(), 90f);
        indicatorBoxPadding = DensityUtil.dpToPx(getContext(), 2f);
        arrowHeight = DensityUtil.dpToPx(getContext(), 9f);

        curvePath = new Path();
        indicatorRect = new RectF();
        noDataIcon = DrawableUtil.getDrawable(getContext(), R.drawable.ic_weight_summary_line_no_data);
        // On API 21 and later the arrow comes from SkinManager; older versions load the same
        // resource through DrawableUtil.
        if (Build.VERSION.SDK_INT >= 21) {
            indicatorArrow = SkinManager.getInstance().getDrawable(R.drawable.skin_ic_weight_summary_curve_line_indicator_arrow);
        } else {
            indicatorArrow = DrawableUtil.getDrawable(getContext(), R.drawable.skin_ic_weight_summary_curve_line_indicator_arrow);
        }
        // The platform's scaled touch slop; moving beyond it in ACTION_MOVE cancels a pending tap.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void initPaints() {
        linePaint = createPaint();
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 3f));
        // Renders the whole view in a software layer, with linePaint as the layer paint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, linePaint);

        dotPaint = createPaint();
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.WHITE);

        dotColorPaint = createPaint();
        dotColorPaint.setStyle(Paint.Style.FILL);
        dotColorPaint.setColor(SkinManager.getInstance().getColor(R.color.skin_date_curve_above_circle));

        labelPaint = createPaint();
        labelPaint.setTextSize(DensityUtil.spToPx(getContext(), 11f));
        labelPaint.setColor(Color.WHITE);

        // These paints copy labelPaint's current text size and colour through Paint's copy
        // constructor, so later colour changes to labelPaint do not reach them.
        valuePaint = new Paint(labelPaint);
        valuePaint.setColor(Color.WHITE);

        messagePaint = new Paint(labelPaint);
        messagePaint.setTextSize(DensityUtil.spToPx(getContext(), 16f));

        gridPaint = createPaint();
        gridPaint.setStyle(Paint.Style.STROKE);
        // The grid colour is set per row in drawGrid.
        gridPaint.setStrokeWidth(1);

        targetPaint = new Paint(labelPaint);
        targetPaint.setColor(SkinManager.getInstance().getColor(R.color.skin_date_curve_target_line));
        targetPaint.setStrokeWidth(1);
        targetPaint.setStyle(Paint.Style.STROKE);
        // Dashes are 3dp on and 1.5dp off; the indicator's vertical line below uses the same
        // pattern.
        targetPaint.setPathEffect(new DashPathEffect(
                new float[]{DensityUtil.dpToPx(getContext(), 3f), DensityUtil.dpToPx(getContext(), 1.5f)},
                0
        ));

        indicatorLinePaint = createPaint();
        indicatorLinePaint.setColor(0x7FFFFFFF);
        indicatorLinePaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 0.5f));
        indicatorLinePaint.setStyle(Paint.Style.STROKE);
        indicatorLinePaint.setPathEffect(new DashPathEffect(
                new float[]{DensityUtil.dpToPx(getContext(), 3f), DensityUtil.dpToPx(getContext(), 1.5f)},
                0
        ));

        indicatorRectPaint = createPaint();
        indicatorRectPaint.setStyle(Paint.Style.FILL);
        indicatorRectPaint.setColor(SkinManager.getInstance().getColor(R.color.skin_date_curve_indicator_rect));

        accentPaint = createPaint();
        accentPaint.setColor(0xFF1AAD9F);

        indicatorDotPaint = createPaint();
        indicatorDotPaint.setColor(0x66FFFFFF);
        indicatorDotPaint.setStyle(Paint.Style.FILL);

        indicatorSubTextPaint = createPaint();
        indicatorSubTextPaint.setTextSize(DensityUtil.spToPx(getContext(), 12f));
        indicatorSubTextPaint.setColor(SkinManager.getInstance().getColor(R.color.skin_date_curve_indicator_text));

        indicatorTextPaint = createPaint();
        indicatorTextPaint.setTextSize(DensityUtil.spToPx(getContext(), 16f));
        indicatorTextPaint.setColor(SkinManager.getInstance().getColor(R.color.skin_date_curve_indicator_text));
    }

    /**
     * Must be called on the UI thread, as View.invalidate requires. It is needed after
     * setValueHolder, which does not redraw by itself.
     */
    public void refresh() {
        invalidate();
    }

    /**
     * Each colour setter returns this for chaining and only changes a paint; the colour shows on
     * the next draw.
     */
    public ZalvaDexCurveLineView setDotColor(int dotColor) {
        dotColorPaint.setColor(dotColor);
        return this;
    }

    public ZalvaDexCurveLineView setIndicatorSubTextColor(int color) {
        indicatorSubTextPaint.setColor(color);
        return this;
    }

    public ZalvaDexCurveLineView setIndicatorTextColor(int color) {
        indicatorTextPaint.setColor(color);
        return this;
    }

    public ZalvaDexCurveLineView setTargetLineColor(int color) {
        targetPaint.setColor(color);
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The grid and bottom labels are drawn even with no data, underneath the empty-state
        // message.
        drawGrid(canvas);
        drawXLabels(canvas);
        if (drawMessage(canvas)) {
            // The order matters: thresholds before any computeY use, the target line before the
            // curve so the curve covers it, and the indicator last so it sits on top.
            calculateThresholds();
            drawTargetLine(canvas);
            drawCurve(canvas);
            drawIndicator(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without labels lets the touch pass to other views.
        if (valueHolder == null || valueHolder.getXLabels() == null) {
            return false;
        } else {
            int action = event.getActionMasked();
            int width = getWidth();
            // Integer pixel width of the area that data points span.
            int rangeXW = width - horizontalPadding * 2;
            int lineNums = valueHolder.getXLabels().length;
            boolean singlePoint = lineNums == 1;
            // This is float division: rangeXW 605 with 7 labels gives 100.83, matching the drawn
            // points. The value 1 for a single point only avoids dividing by zero.
            float pointInterval = singlePoint ? 1f : (float) rangeXW / (lineNums - 1);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Any down shows the indicator and starts a possible tap.
                    showIndicator = true;
                    tapPending = true;
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    // Tested against the box from the last frame, which decides whether this
                    // gesture scrubs or clicks.
                    downOutside = downX < indicatorRect.left || downX > indicatorRect.right ||
                            downY < indicatorRect.top || downY > indicatorRect.bottom;
                    if (singlePoint) {
                        selectedIndex = 0;
                    }
                    // Example: padding 30, range 600, 7 points, down at 330: cur is 0.5 and
                    // touchOriginX is 180, so updateSelectedIndex computes (150 / 300 * 600 + 50)
                    // / 100 = 3.5 and selects 3. Dragging to 380 gives 4.5 and selects 4, so 50
                    // pixels of finger movement pass one 100-pixel step.
                    if (!singlePoint && downOutside) {
                        float offsetX = downX - horizontalPadding;
                        float halfRangeX = (float) rangeXW / 2;
                        float cur = offsetX / (float) rangeXW;
                        touchScale = halfRangeX;
                        touchOriginX = downX - halfRangeX * cur;
                        touchEndX = downX + halfRangeX * (1 - cur);
                        updateSelectedIndex(rangeXW, lineNums, pointInterval, downX);
                    } else {
                        // A down inside the box keeps the current selection and only redraws.
                        postInvalidate();
                    }
                    // Claiming the down is what makes the later move and up events arrive here.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float tempX = event.getX();
                    float tempY = event.getY();
                    float dX = tempX - downX;
                    float dY = tempY - downY;
                    // Movement beyond the slop on either axis turns the gesture into a drag, so
                    // the up will not count as a click.
                    if (Math.abs(dX) > touchSlop || Math.abs(dY) > touchSlop) {
                        tapPending = false;
                    }
                    // Gestures that start on the box never change the selection.
                    if (!downOutside) {
                        return true;
                    }
                    if (singlePoint) {
                        return true;
                    }
                    updateSelectedIndex(rangeXW, lineNums, pointInterval, tempX);
                    return true;
                // Cancel changes no state; the indicator stays visible.
                case MotionEvent.ACTION_CANCEL:
                    return true;
                case MotionEvent.ACTION_UP:
                    // 在抬起时判断是否为点击事件并调用点击监听器
                    if (tapPending && !downOutside) {
                        float upX = event.getX();
                        float upY = event.getY();
                        if (upX >= indicatorRect.left && upX <= indicatorRect.right &&
                                upY >= indicatorRect.top && upY <= indicatorRect.bottom) {
                            if (indicatorClickListener != null) {
                                int[] clickIndexes = valueHolder.getClickIndexes();
                                // clickIndexes maps the selected point to the index the listener
                                // receives. A null array or a selection beyond its length sends
                                // nothing.
                                if (clickIndexes != null && selectedIndex < clickIndexes.length) {
                                    int targetIndex = clickIndexes[selectedIndex];
                                    indicatorClickListener.onIndicatorClick(this, targetIndex);
                                }
                            }
                        }
                    }
                    return true;
                default:
                    return true;
            }

        }
    }

    /**
     * Replaces any previous listener; null disables click callbacks.
     */
    public void setIndicatorClickListener(IndicatorClickListener indicatorClickListener) {
        this.indicatorClickListener = indicatorClickListener;
    }

    /**
     * Receives this view and the clickIndexes entry for the selected point, not selectedIndex
     * itself.
     */
    public interface IndicatorClickListener {
        void onIndicatorClick(ZalvaDexCurveLineView v, int index);
    }

    /**
     * Only sets the flag, with no redraw; call refresh to show the change.
     */
    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    /**
     * Preconditions.checkNotNull rejects null. The holder replaces the old one without a redraw or
     * a reset of selectedIndex, so call refresh afterwards.
     */
    public void setValueHolder(ValueHolder valueHolder) {
        Preconditions.checkNotNull(valueHolder, "valueHolder can't not be null.");
        this.valueHolder = valueHolder;
    }

    /**
     * Plain data holder read by the view on every draw and touch. The setters keep the arrays as
     * passed, so changing a passed array changes the chart on the next draw.
     */
    public static class ValueHolder {
        private String[] xLabels;       // 各数据点标签（曲线最值与指示器中显示）
        private String[] topLabels;     // 指示器上方标签
        private String[] bottomLabels;  // X 轴底部标签
        private String targetLabel;     // 目标线下标签
        private float[] values;         // 各数据点的值
        private int[] lineIndexes;      // 长度=2：[0]=最大值index，[1]=最小值index。
        private int[] clickIndexes;     // 指示环点击后的索引
        private float targetValue;      // 不为 0 时绘制目标线
        private boolean noData;         // 无数据时显示无数据图标和文字，不绘制曲线
        private String noDataText;      // 无数据文字，为 null 时不显示文案
        private boolean showAllDots;    // 显示所有点

        public String[] getBottomLabels() {
            return bottomLabels;
        }

        public int[] getClickIndexes() {
            return clickIndexes;
        }

        public int[] getLineIndexes() {
            return lineIndexes;
        }

        public String getNoDataText() {
            return noDataText;
        }

        public String[] getTopLabels() {
            return topLabels;
        }

        public String getTargetLabel() {
            return targetLabel;
        }

        public String[] getXLabels() {
            return xLabels;
        }

        public float getTargetValue() {
            return targetValue;
        }

        public float[] getValues() {
            return values;
        }

        public boolean isShowAllDots() {
            return showAllDots;
        }

        public boolean isNoData() {
            return noData;
        }

        public void setBottomLabels(String[] bottomLabels) {
            this.bottomLabels = bottomLabels;
        }

        public void setClickIndexes(int[] clickIndexes) {
            this.clickIndexes = clickIndexes;
        }

        public void setLineIndexes(int[] lineIndexes) {
            this.lineIndexes = lineIndexes;
        }

        public void setShowAllDots(boolean showAllDots) {
            this.showAllDots = showAllDots;
        }

        public void setNoData(boolean noData) {
            this.noData = noData;
        }

        public void setNoDataText(String noDataText) {
            this.noDataText = noDataText;
        }


        public void setTopLabels(String[] topLabels) {
            this.topLabels = topLabels;
        }

        public void setTargetLabel(String targetLabel) {
            this.targetLabel = targetLabel;
        }

        /**
         * Supplies the per-point labels that getXLabels returns, used by the curve and the
         * indicator.
         */
        public void setPointLabels(String[] xLabels) {
            this.xLabels = xLabels;
        }

        public void setTargetValue(float targetValue) {
            this.targetValue = targetValue;
        }

        public void setValues(float[] values) {
            this.values = values;
        }

        /**
         * Wraps a single ValueHolder. build returns that same instance each time, so builder calls
         * made after build also change holders already handed out.
         */
        public static class Builder {
            private final ValueHolder valueHolder = new ValueHolder();

            public ValueHolder build() {
                return valueHolder;
            }

            public Builder bottomLabels(String[] bottomLabels) {
                valueHolder.setBottomLabels(bottomLabels);
                return this;
            }

            public Builder clickIndexes(int[] clickIndexes) {
                valueHolder.setClickIndexes(clickIndexes);
                return this;
            }

            public Builder lineIndexes(int[] lineIndexes) {
                valueHolder.setLineIndexes(lineIndexes);
                return this;
            }

            public Builder showAllDots(boolean showAllDots) {
                valueHolder.setShowAllDots(showAllDots);
                return this;
            }

            public Builder noData(boolean noData) {
                valueHolder.setNoData(noData);
                return this;
            }

            public Builder noDataText(String noDataText) {
                valueHolder.setNoDataText(noDataText);
                return this;
            }

            public Builder topLabels(String[] topLabels) {
                valueHolder.setTopLabels(topLabels);
                return this;
            }

            public Builder targetLabel(String targetLabel) {
                valueHolder.setTargetLabel(targetLabel);
                return this;
            }

            /**
             * Stores the labels through setPointLabels, so they come back from getXLabels.
             */
            public Builder pointLabels(String[] pointLabels) {
                valueHolder.setPointLabels(pointLabels);
                return this;
            }

            public Builder targetValue(float targetValue) {
                valueHolder.setTargetValue(targetValue);
                return this;
            }

            public Builder values(float[] values) {
                valueHolder.setValues(values);
                return this;
            }
        }

        /**
         * Private, so callers create holders only through Builder.
         */
        private ValueHolder() {
        }
    }

}

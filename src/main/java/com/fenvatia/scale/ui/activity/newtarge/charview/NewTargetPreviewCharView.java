/*
 * Draws a weight trend preview chart. setData scans the entries for the smallest and largest
 * values and their indices, then schedules a redraw. When the list is non-empty, onDraw first
 * draws the date labels, the horizontal and dashed vertical grid, and the min and max value
 * labels. drawCurve then turns each entry into a screen point: x comes from the days since the
 * first entry, and y from the value's distance above the minimum. It fills each segment down to
 * the baseline with a gradient, strokes the smoothed curve, and marks the first and last points
 * with value bubbles and ringed dots. The points list, the bubble rectangle and path, and the
 * paints are shared fields that are rewritten during every draw, so layoutBubble must run before
 * drawLabel reads bubbleRect.
 */
package com.fenvatia.scale.ui.activity.newtarge.charview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class NewTargetPreviewCharView extends View {
    private final float curveAlpha = 0.3f;
    /**
     * Left end of the horizontal baseline, which starts further left than the curve area.
     */
    private final float axisStartX = DensityUtils.dpToPx(25f);
    private final float gridTop = DensityUtils.dpToPx(5);
    /**
     * The curve area is inset by this on the left and by curveRightMargin on the right, so
     * getCharWidth is the view width minus both.
     */
    private final float curveLeftMargin = DensityUtils.dpToPx(34);
    private final float curveRightMargin = DensityUtils.dpToPx(22);
    private final float topMargin = DensityUtils.dpToPx(30);
    /**
     * Room under the baseline for the date labels; getBottomY and getCharHight both equal the view
     * height minus this.
     */
    protected float bottomMargin = DensityUtils.dpToPx(26);
    protected float labelMargin = DensityUtils.dpToPx(17);
    protected float smallGap = DensityUtils.dpToPx(3);
    private final float lineWidth = DensityUtils.dpToPx(0.75f);
    private final int dotRadius = DensityUtils.dpToPx(3f);
    private final float dashGap = DensityUtils.dpToPx(3);
    private final float dashLength = DensityUtils.dpToPx(2);
    private final float dateTextSize = DensityUtils.spToPx(11);
    private final float valueTextSize = DensityUtils.spToPx(9);
    private final float dateTextGap = DensityUtils.dpToPx(9);
    private final float unitTextGap = DensityUtils.dpToPx(3);
    private final float rightMargin = DensityUtils.dpToPx(10);
    /**
     * The first entry sets day zero for every x position, and the first and last entries supply
     * the date labels and the two value bubbles.
     */
    private List<ReportBarBean> models;
    private int totalSize;
    /**
     * Starts above any expected weight so the first smaller entry replaces it; setData resets it
     * before each scan.
     */
    private float minValue = 999999f;
    private float maxValue;
    /**
     * Positions in models of the smallest and largest values; strict comparisons in setData keep
     * the earliest index on ties.
     */
    private int minIndex;
    private int maxIndex;
    private Paint axisPaint;
    private Paint datePaint;
    private Paint gridPaint;
    private Paint titlePaint;
    private Paint dashedPaint;
    private Path curvePath = null; // 曲线路径
    private Path fillPath = null; // 填充路径
    private PointF tempPoint = null; // 临时点
    private Paint curvePaint = null; // 曲线画笔
    /**
     * One screen point per model, in the same order, rebuilt at the start of every drawCurve.
     */
    private List<PointF> points = null; // 记录点信息
    private List<PointF> pointsCopy = null; // 记录点信息副本
    private Paint dotPaint;
    // 渐变色
    private int[] fillColors;
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint labelPaint;

    private float unitScale = 1f;
    private MaskFilter blurMask = null; // 模糊
    private Paint gradientPaint;

    public NewTargetPreviewCharView(Context context) {
        this(context, null);
    }

    public NewTargetPreviewCharView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public NewTargetPreviewCharView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private final Path areaPath = new Path();
    private final int transparentBlue = Color.parseColor("#00357ef6"); // 透明蓝
    private final int translucentBlue = Color.parseColor("#1A357ef6");
    /**
     * Set to 0 in initPaints, so areaPath traces exactly the same curve as curvePath.
     */
    private float glowOffset = 0;
    /**
     * Vertical gap between a labelled point and the near edge of its bubble, set to 25dp in
     * initPaints.
     */
    private float bubbleOffset = 0;
    /**
     * Rebuilt by layoutBubble for each labelled point and read by the draw calls and drawLabel
     * that follow it.
     */
    private RectF bubbleRect = null;
    private Rect textRect = null;
    private Path bubblePath = null;
    private float bubbleWidth = 0;
    private float bubbleHeight = 0;
    private float bubbleRadius = 0;
    private Paint bubbleFillPaint = null;
    private Paint bubbleStrokePaint;

    // 颜色
    private final int gridColor = getResources().getColor(R.color.gray_e8ecf0); // 坐标虚线
    private final int axisTextColor = getResources().getColor(R.color.black_4a_70);
    private final int lineColor = getResources().getColor(R.color.app_theme_blue);
    private final int gradientStartColor = Color.parseColor("#4C3795F4"); // 品牌色30%
    private final int gradientEndColor = Color.parseColor("#193795F4"); // 品牌色10%
    private final int dotColor = getResources().getColor(R.color.app_theme_blue);
    private final int highlightColor = Color.parseColor("#7f3795F4");
    private final int bubbleStrokeColor = getResources().getColor(R.color.app_theme_blue_50);
    private final int bubbleFillColor = getResources().getColor(R.color.app_theme_blue);

    /**
     * Bubbles are drawn first and dots last, so each dot sits on top of the bubble's connector
     * line.
     */
    private void drawValueLabels(Canvas canvas) {
        if (points.size() <= 0) {
            return;
        }

        PointF point = points.get(0);

        if (points.size() == 1) {
            // A single entry has no span, so its point moves to the horizontal centre: with a left
            // edge of 100 and a chart width of 600, x becomes 400.
            point = new PointF(getCurveLeftX() + getCharWidth() / 2, point.y);
        }


        layoutBubble(point);
        canvas.drawRoundRect(bubbleRect, bubbleRadius, bubbleRadius, bubbleFillPaint);
        canvas.drawPath(bubblePath, bubbleStrokePaint);


        // Texts come from the first and last models, which line up with the first and last points
        // because drawCurve adds one point per model in order.
        String text = "" + NumberUtils.formatWeight(UserManager.getInstance().getWeightUnit(), models.get(0).getValuesF(), 1);
        String text1 = "" + NumberUtils.formatWeight(UserManager.getInstance().getWeightUnit(), models.get(models.size() - 1).getValuesF(), 1);

        drawLabel(canvas, point, text);

        // With one point the second bubble is skipped; otherwise the same point would be labelled
        // twice.
        if (points.size() > 1) {
            point = points.get(points.size() - 1);
            layoutBubble(point);
            canvas.drawRoundRect(bubbleRect, bubbleRadius, bubbleRadius, bubbleFillPaint);
            canvas.drawPath(bubblePath, bubbleStrokePaint);
            drawLabel(canvas, point, text1);
        }

        // 画点
        drawDots(canvas);

    }


    /**
     * Each dot is a ring stroked at width dotRadius around radius dotRadius, with a white disc of
     * radius dotRadius / 2 (integer division) on top. For dotRadius 9 the ring spans 4.5 to 13.5
     * pixels from the centre, and the white disc has radius 4.
     */
    private void drawDots(Canvas canvas) {
        if (points.size() <= 0) {
            return;
        }
        int size = points.size();
        PointF start = points.get(0);
        // The shared paint is restored here because the previous call left it white and filled.
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeWidth(dotRadius);
        dotPaint.setColor(dotColor);

        if (size == 1) {
            // Uses the same centring as drawValueLabels so the dot lands under its bubble.
            start = new PointF(getCurveLeftX() + getCharWidth() / 2, start.y);
        }

        PointF end = points.get(points.size() - 1);

        // 画大点
        canvas.drawCircle(start.x, start.y, dotRadius, dotPaint);

        if (size > 1) {
            canvas.drawCircle(end.x, end.y, dotRadius, dotPaint);
        }

        dotPaint.setShadowLayer(0, 0, 0, 0);
        dotPaint.setColor(Color.WHITE);
        dotPaint.setStrokeWidth(dotRadius / 2);
        dotPaint.setStyle(Paint.Style.FILL);

        // 画中心点
        if (size > 1) {
            canvas.drawCircle(end.x, end.y, dotRadius / 2, dotPaint);
        }

        canvas.drawCircle(start.x, start.y, dotRadius / 2, dotPaint);
    }

    /**
     * Puts the bubble below the point unless it would then reach past the chart bottom, in which
     * case it goes above. With a chart bottom of 300, a point at y 270, an offset of 75 and a
     * height of 60, the bubble goes above (405 > 300), with bottom 195 and top 135. The connector
     * path starts 3dp from the point and ends at the bubble's near edge.
     */
    private void layoutBubble(PointF point) {
        // 判断显示到上方还是下方
        boolean isTop = point.y + bubbleOffset + bubbleHeight > getCharHight();

        bubbleRect = new RectF();
        // The left edge is truncated to a whole pixel, and the right edge is then derived from it.
        bubbleRect.left = (int) (point.x - bubbleWidth / 2f);
        bubblePath = new Path();

        if (isTop) { // 向上
            bubbleRect.bottom = point.y - bubbleOffset;
            bubbleRect.top = bubbleRect.bottom - bubbleHeight;
            bubblePath.moveTo(point.x, point.y - DensityUtils.dpToPx(3));
            bubblePath.lineTo(point.x, bubbleRect.bottom);
        } else {
            bubbleRect.top = point.y + bubbleOffset;
            bubbleRect.bottom = bubbleRect.top + bubbleHeight;
            bubblePath.moveTo(point.x, point.y + DensityUtils.dpToPx(3));
            bubblePath.lineTo(point.x, bubbleRect.top);
        }

        bubbleRect.right = bubbleRect.left + bubbleWidth;
    }

    /**
     * For each consecutive pair of points, builds a closed region running from the baseline up to
     * the current point, along the curve to the next point, and back down to the baseline, then
     * fills it with a vertical gradient. The same segments are added to curvePath, fillPath and
     * areaPath. areaPath is stroked at the end as the visible line. With a single point the loop
     * adds nothing, so only the bubble and dot appear.
     */
    private void drawCurveFill(Canvas canvas) {
        if (points.size() <= 0) {
            return;
        }
        // 贝塞尔曲线
        curvePath = new Path();
        // 贝塞尔填充区域路径
        fillPath = new Path();
        areaPath.rewind();
        PointF currentPoint;
        int x;
        boolean start = false;
        for (int i = 0; i < points.size(); i++) {
            currentPoint = points.get(i);
            if (i + 1 < points.size()) {
                PointF next = points.get(i + 1);
                // 渐变色
                Path path = new Path();
                Path shader = new Path();
                float p1x = currentPoint.x;
                float p1y = getCharHight();
                float p1x2 = currentPoint.x;
                float p1y2 = currentPoint.y;

                path.moveTo(p1x, p1y);
                path.lineTo(p1x2, p1y2);

                // 记录第一个点位置
                if (!start) {
                    fillPath.moveTo(currentPoint.x, currentPoint.y);
                    shader.moveTo(currentPoint.x, currentPoint.y);
                    curvePath.moveTo(currentPoint.x, currentPoint.y);
                    areaPath.moveTo(currentPoint.x, currentPoint.y + glowOffset);
                    start = true;
                }

                // Horizontal span truncated to whole pixels; x / 2 is integer division, so a span
                // of 57.6 places both control points 28 pixels right of the current point.
                x = (int) (next.x - currentPoint.x);
                // 画贝塞尔曲线
                if (next.y == currentPoint.y) {
                    fillPath.lineTo(next.x, next.y);
                    path.lineTo(next.x, next.y);
                    shader.lineTo(next.x, next.y);
                    curvePath.lineTo(next.x, next.y);
                    areaPath.lineTo(next.x, next.y + glowOffset);
                } else {
                    // Both control points share the midpoint x, the first at the current height
                    // and the second at the next height. Each point therefore gets a flat tangent,
                    // and the curve stays between the two heights without overshooting.
                    fillPath.cubicTo(currentPoint.x + x / 2, currentPoint.y,
                            currentPoint.x + x / 2, next.y, next.x, next.y);
                    shader.cubicTo(currentPoint.x + x / 2, currentPoint.y,
                            currentPoint.x + x / 2, next.y, next.x, next.y);
                    path.cubicTo(currentPoint.x + x / 2, currentPoint.y,
                            currentPoint.x + x / 2, next.y, next.x, next.y);
                    curvePath.cubicTo(currentPoint.x + x / 2, currentPoint.y,
                            currentPoint.x + x / 2, next.y, next.x, next.y);


                    // The control points shift left or right by glowOffset depending on whether
                    // the segment falls or rises; with glowOffset 0 this matches curvePath.
                    if (next.y > currentPoint.y) {
                        areaPath.cubicTo(currentPoint.x + x / 2 - glowOffset,
                                currentPoint.y + glowOffset,
                                currentPoint.x + x / 2 - glowOffset, next.y + glowOffset,
                                next.x, next.y + glowOffset);

                    } else {
                        areaPath.cubicTo(currentPoint.x + x / 2 + glowOffset,
                                currentPoint.y + glowOffset,
                                currentPoint.x + x / 2 + glowOffset, next.y + glowOffset,
                                next.x, next.y + glowOffset);
                    }
                }


                // 渐变色
                LinearGradient gradient = new LinearGradient(currentPoint.x, currentPoint.y,
                        currentPoint.x, getCharHight(),
                        new int[]{ContextCompat.getColor(getContext(), R.color.new_theme_blue_20), ContextCompat.getColor(getContext(), R.color.new_theme_blue_5)}, null, Shader.TileMode.CLAMP);

                path.lineTo(next.x, getCharHight());
                path.close();

                shader.lineTo(next.x, getCharHight());
                shader.lineTo(currentPoint.x, getCharHight());
                shader.close();

                gradientPaint.setShader(gradient);

                path.op(path, Path.Op.INTERSECT);

                // 自上而下渐变
                canvas.drawPath(path, gradientPaint);

            }
        }
        // curvePaint keeps the stroke style, 3dp width and line colour set in initPaints, so this
        // draws the curve line over the fills.
        canvas.drawPath(areaPath, curvePaint);
    }

    private void drawCurveLine(Canvas canvas) {
        // 贝塞尔曲线线
        curvePaint.setMaskFilter(null);
        curvePaint.setColor(gradientStartColor);

        PointF lastPoint = points.get(points.size() - 1);
        PointF firstPoint = points.get(0);
        PointF maxPoint = points.get(maxIndex);

        // 自上而下渐变
        LinearGradient gradient = new LinearGradient(
                maxPoint.x, maxPoint.y,
                maxPoint.x, getBottomY(),
                gradientStartColor, gradientEndColor,
                Shader.TileMode.CLAMP);
        curvePaint.setShader(gradient);
        curvePaint.setStyle(Paint.Style.FILL);
        fillPath.lineTo(lastPoint.x, getCharHight());
        fillPath.lineTo(firstPoint.x, getCharHight());
        fillPath.close();
        curvePaint.setShader(null);

        curvePaint.setColor(lineColor);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(DensityUtils.dpToPx(3f));
        canvas.drawPath(curvePath, curvePaint);
    }

    private void drawGradientRoundRect(Canvas canvas, float x, float y,
                                       float x1, float y1, float r) {
        RectF rect = new RectF(x, y, x1, y1);
        LinearGradient gradient = new LinearGradient(0, y1, 0, y,
                fillColors, null, Shader.TileMode.CLAMP);
        fillPaint.setShader(gradient);
        canvas.drawRoundRect(rect, r, r, fillPaint);

    }

    /**
     * Draws the start date flush with the curve's left edge and the end date ending at its right
     * edge. It then draws the baseline and two more horizontal lines one third and all the way up
     * the plot height. With height 300, top margin 30 and bottom margin 26, the plot height is
     * 244, the third is 81.33, and the lines sit at y 274, 192.67 and 30.
     */
    private void drawAxes(Canvas canvas) {
        // 坐标系
        if (models == null) {
            return;
        }
        ReportBarBean start = models.get(0);
        ReportBarBean end = models.get(models.size() - 1);
        String sDate = DateUtils2.formatDate(start.getDate(), EnumDateFormatter.DATE_TIME_STR_1);
        String eDate = DateUtils2.formatDate(end.getDate(), EnumDateFormatter.DATE_TIME_STR_1);
        Rect rStart = new Rect();
        Rect rEnd = new Rect();
        // datePaint is shared and left at valueTextSize by the end of this method, so its size is
        // reset on every draw.
        datePaint.setTextSize(dateTextSize);
        datePaint.getTextBounds(sDate, 0, sDate.length(), rStart);
        datePaint.getTextBounds(eDate, 0, eDate.length(), rEnd);
        canvas.drawText(sDate, getCurveLeftX(), getBottomY() + rStart.height() + dateTextGap, datePaint);
        canvas.drawText(eDate, getCurveRightX() - rEnd.width(), getBottomY() + rEnd.height() + dateTextGap, datePaint);

        float curveLineHeight = getHeight() - topMargin - bottomMargin;
        float curveLineHeightEven = curveLineHeight / 3.0f;
        // 绘制x坐标轴
        canvas.drawLine(axisStartX, getBottomY(), getWidth() - rightMargin, getBottomY() + lineWidth, axisPaint);
        canvas.drawLine(curveLeftMargin, getBottomY() - curveLineHeightEven, getCurveRightX(), getBottomY() - curveLineHeightEven + lineWidth, axisPaint);
        canvas.drawLine(curveLeftMargin, getBottomY() - curveLineHeightEven * 3, getCurveRightX(), getBottomY() - curveLineHeightEven * 3 + lineWidth, axisPaint);
        // 绘制y轴
        float charWidth;
        // Six equal columns give seven dashed vertical lines, with the spacing rounded to two
        // decimals; a chart width of 300 gives one line every 50 pixels.
        charWidth = NumberUtils.roundFloat(getCharWidth() / 6f, 2);
        for (int i = 0; i < 7; i += 1) {
            float yStartX = getCurveLeftX() + i * charWidth;
            // 绘制y坐标轴
            canvas.drawLine(yStartX, gridTop, yStartX, getBottomY() + lineWidth, gridPaint);
        }

        // The minimum goes on the lower grid line and the maximum on the top one; drawCurve maps
        // values onto exactly these two heights.
        String minVText = "" + NumberUtils.formatWeight(UserManager.getInstance().getWeightUnit(), minValue, 1);
        String maxVText = "" + NumberUtils.formatWeight(UserManager.getInstance().getWeightUnit(), maxValue, 1);
        String weightUnit = "(" + UserManager.getInstance().getWeightUnitName() + ")";
        Rect rMinV = new Rect();
        Rect rMaxV = new Rect();
        Rect rWeightUnit = new Rect();
        // These bounds are measured at the date text size set earlier, before the switch to
        // valueTextSize below.
        datePaint.getTextBounds(minVText, 0, minVText.length(), rMinV);
        datePaint.getTextBounds(maxVText, 0, maxVText.length(), rMaxV);
        datePaint.getTextBounds(weightUnit, 0, weightUnit.length(), rWeightUnit);
        datePaint.setTextSize(valueTextSize);
        // The maximum label starts at x 0; the minimum and unit labels are offset by the width
        // difference so their right edges line up with it.
        canvas.drawText(minVText, rMaxV.width() - rMinV.width(), getBottomY() - curveLineHeightEven + rMinV.height() / 2, datePaint);
        canvas.drawText(maxVText, 0, getBottomY() - curveLineHeightEven * 3 + rMaxV.height() / 2, datePaint);
        canvas.drawText(weightUnit, rMaxV.width() - rWeightUnit.width(), unitTextGap + rWeightUnit.height(), datePaint);
    }

    /**
     * x is the left edge plus the days since the first entry times the pixels per day, where the
     * pixels per day is the chart width divided by the day span. For entries 0 and 6 days apart
     * and a width of 300, that is 50 pixels per day, and a day-3 entry lands 150 pixels in. The
     * span is forced to 1 when all entries fall on one day.
     */
    private void drawCurve(Canvas canvas) {
        Log.d("wenny", "drawCurve height = " + getHeight() + " chartHeight = " + getCharHight());
        points.clear();
        ReportBarBean first = models.get(0);
        ReportBarBean end = models.get(models.size() - 1);
        int totalDelta = DateUtils2.daysBetween(first.getDate(), end.getDate()) + 1;
        // When all values are equal the range becomes 1, so no division by zero occurs and every
        // point lands at the minimum's height.
        float deltaValue = (maxValue - minValue == 0 ? 1 : maxValue - minValue);
        float maxAndMinDistanceItemPx = (getCurveLineHeight()) / deltaValue;
        float itemWidth = getCharWidth();
        float firstVal;
        firstVal = itemWidth / (totalDelta - 1 == 0 ? 1 : totalDelta - 1);
        for (int i = 0; i < models.size(); i++) {
            tempPoint = new PointF();
            ReportBarBean model = models.get(i);
            float val = model.getValuesF();
            int delta = DateUtils2.daysBetween(first.getDate(), model.getDate());
            // The minimum sits half the curve height above the bottom and the maximum one and a
            // half curve heights above it. With height 300, margins 26 and 30, the chart bottom is
            // 274 and the curve height is 162.67. That puts the minimum at y 192.67 and the
            // maximum at y 30, matching drawAxes' grid lines.
            float weightValAndMinDistance = getBottomY() - ((val - minValue) * maxAndMinDistanceItemPx + getCurveLineHeight() / 2f);
            Log.d("wenny", "drawCurve mMaxValue = " + maxValue + " mMinValue = " + minValue + " maxAndMinDistanceItemPx = " + maxAndMinDistanceItemPx
                    + " val = " + val + " weightValAndMinDistance " + weightValAndMinDistance);
            tempPoint.x = getCurveLeftX() + delta * firstVal;
            tempPoint.y = weightValAndMinDistance;
            points.add(tempPoint);
        }
        // 渐变
        drawCurveFill(canvas);

        drawValueLabels(canvas);

    }

    /**
     * Two thirds of the height between the top margin and the chart bottom; half of this equals
     * one third of drawAxes' plot height, which keeps points and grid lines aligned.
     */
    private float getCurveLineHeight() {
        return (getCharHight() - topMargin) / 3.0f * 2;
    }

    private float getCurveLeftX() {
        return curveLeftMargin;
    }

    private float getCurveRightX() {
        return getWidth() - curveRightMargin;
    }

    private float getCharWidth() {
        return getWidth() - curveLeftMargin - curveRightMargin;
    }


    private float getCharHight() {
        return getHeight() - bottomMargin;
    }


    private float getBottomY() {
        return getHeight() - bottomMargin;
    }

    /**
     * Centres the text horizontally on the point and vertically inside bubbleRect: a 60-pixel
     * bubble with 20-pixel text gets its baseline 20 pixels above the bubble bottom. It reads
     * whatever rectangle the last layoutBubble call produced.
     */
    private void drawLabel(Canvas canvas, PointF p, String label) {

        if (points.size() <= 0) {
            return;
        }

        textRect = new Rect();

        labelPaint.getTextBounds(label, 0, label.length(), textRect);

        int baseline = (int) (bubbleRect.bottom - (bubbleRect.bottom - bubbleRect.top - textRect.height()) / 2f);

        canvas.drawText(label, p.x - textRect.width() / 2, baseline, labelPaint);
    }


    /**
     * 指定宽度
     *
     * @param size        View中预设的初始宽度或高度
     * @param measureSpec measureSpec决定的长度
     * @return 根据measureSpec决定
     */
    public int measureDimension(int size, int measureSpec) {
        // In the UNSPECIFIED mode neither branch runs, so the default size is returned; AT_MOST
        // with a limit of 500 and a default of 100 gives 100.
        int resultSize = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {  // 一般有2种情况
            resultSize = specSize; // 1、精确值时，直接取尺寸大小。
        } else if (specMode == MeasureSpec.AT_MOST) {  // 2、最大值时，取尺寸不能超过parent的尺寸大小
            resultSize = Math.min(size, specSize);
        }
        return resultSize;
    }


    /**
     * Called from the constructor body; field initializers, including those written after the
     * constructors, have already run by then, so dotRadius, lineWidth and the colours are set.
     */
    public void initPaints() {
        points = new ArrayList<>();
        pointsCopy = new ArrayList<>();
        blurMask = new BlurMaskFilter(15f, BlurMaskFilter.Blur.SOLID);

        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setDither(true);
        axisPaint.setStrokeWidth(lineWidth);
        axisPaint.setColor(gridColor);
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setDither(true);
        gridPaint.setColor(gridColor);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(lineWidth);
        gridPaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));

        datePaint = new Paint();
        datePaint.setAntiAlias(true);
        datePaint.setDither(true);
        datePaint.setColor(axisTextColor);
        datePaint.setTextSize(getResources().getDimension(R.dimen.textSP11));
        datePaint.setStyle(Paint.Style.FILL);
        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setDither(true);
        titlePaint.setColor(lineColor);
        titlePaint.setTypeface(FontUtils.getTypeface(getContext()));
        titlePaint.setTextSize(getResources().getDimension(R.dimen.textSP20));
        titlePaint.setStyle(Paint.Style.FILL);

        dashedPaint = new Paint();
        dashedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dashedPaint.setColor(gridColor);
        dashedPaint.setStrokeWidth(2);
        dashedPaint.setAntiAlias(true);
        dashedPaint.setDither(true);
        DashPathEffect effects = new DashPathEffect(new float[]{10f, 10f}, 0);
        dashedPaint.setPathEffect(effects);
        curvePaint = new Paint();
        curvePaint.setStrokeWidth(DensityUtils.dpToPx(3f));
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setColor(lineColor);
        curvePaint.setAntiAlias(true);
        curvePaint.setDither(true);

        dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeWidth(dotRadius);
        dotPaint.setColor(dotColor);
        dotPaint.setAntiAlias(true);
        dotPaint.setDither(true);

        // Gradient colours used only by drawGradientRoundRect.
        fillColors = new int[]{translucentBlue, transparentBlue};
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(1);
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);

        glowOffset = DensityUtils.dpToPx(0);

        bubbleWidth = DensityUtils.dpToPx(44f);
        bubbleHeight = DensityUtils.dpToPx(20f);
        bubbleRadius = DensityUtils.dpToPx(10f);
        bubbleStrokePaint = new Paint();
        bubbleStrokePaint.setAntiAlias(true);
        bubbleStrokePaint.setDither(true);
        bubbleStrokePaint.setStyle(Paint.Style.STROKE);
        bubbleStrokePaint.setStrokeWidth(DensityUtils.dpToPx(1));
        bubbleStrokePaint.setColor(bubbleStrokeColor);

        // Bubble size, corner radius and offset must be set before layoutBubble uses them during
        // drawing.
        bubbleOffset = DensityUtils.dpToPx(25);
        bubbleFillPaint = new Paint();
        bubbleFillPaint.setAntiAlias(true);
        bubbleFillPaint.setDither(true);
        bubbleFillPaint.setColor(bubbleFillColor);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setDither(true);
        labelPaint.setTextSize(DensityUtils.spToPx(9f));
        labelPaint.setColor(Color.WHITE);

        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
    }


    /**
     * Resets the extremes and indices, scans every entry, then schedules a redraw. A null list
     * still triggers a redraw, and onDraw then draws nothing. If no value is above 0, maxValue
     * stays 0 and maxIndex stays 0.
     */
    public void setData(List<ReportBarBean> models, int totalSize) {
        this.models = models;
        this.totalSize = totalSize;
        maxValue = 0;
        maxIndex = 0;
        minValue = 99999f;
        minIndex = 0;
        if (models == null) {
            postInvalidate();
            return;
        }

        Log.d("wenny", "NewTargetPreviewCharView setData: " + models);


        for (int i = 0; i < models.size(); i++) {
            maxIndex = models.get(i).getValuesF() > maxValue ? i : maxIndex;
            minIndex = models.get(i).getValuesF() < minValue ? i : minIndex;
            maxValue = models.get(i).getValuesF() > maxValue ? models.get(i).getValuesF() : maxValue;
            minValue = models.get(i).getValuesF() < minValue ? models.get(i).getValuesF() : minValue;
        }
        postInvalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null and empty lists are skipped here, so drawAxes and drawCurve can read the first and
        // last entries without checks.
        if (models != null && !models.isEmpty()) {
            drawAxes(canvas);
            drawCurve(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Used as a 100-pixel fallback when the parent does not fix the size.
        final int desiredWidth = 100;
        final int desiredHeight = 100;

        setMeasuredDimension(
                measureDimension(desiredWidth, widthMeasureSpec),
                measureDimension(desiredHeight, heightMeasureSpec));
    }

    public List<ReportBarBean> getModels() {
        return models;
    }

    /**
     * Unlike setData, this does not rescan values or redraw, so the extremes and indices from the
     * last setData stay in place.
     */
    public void setModels(List<ReportBarBean> models) {
        this.models = models;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

}

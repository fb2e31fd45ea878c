/*
 * Custom View that plots a planned and an actual weight series against days, over a dashed grid
 * with the first and last dates below and the minimum and maximum values at the left. setData
 * stores both record lists, scans them for one shared minimum and maximum and requests a redraw.
 * onDraw draws the axes and labels first and the curves on top. drawChart turns each record into a
 * screen point from its day offset from the first plan record and from its value, refills the two
 * point lists, then draws the plan fill and line, the actual curve and the end markers. Paints and
 * point lists are built by initPaints in the constructor and reused, and the dot paints are
 * reconfigured during every draw.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.charview;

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

import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util7.DisplayUtils;
import app.util7.UserInfoUtil;
import app.date.DateUtils2;
import app.date.NumberUtils;

public class NewTargetDetailCharView extends View {
    public final float topMargin = DisplayUtils.dpToPx(25);
    public final float tickLength = DisplayUtils.dpToPx(5);
    public final float leftPadding = DisplayUtils.dpToPx(34);
    public final float rightPadding = DisplayUtils.dpToPx(10);
    public final float chartTopPadding = DisplayUtils.dpToPx(30);
    /**
     * Space below the baseline kept for the date labels; getBottomY and getCharHight both equal
     * the view height minus this, so changing it moves the baseline, the guide lines and every
     * point together.
     */
    public float bottomPadding = DisplayUtils.dpToPx(20);
    public float labelGap = DisplayUtils.dpToPx(17);
    public float spacing = DisplayUtils.dpToPx(3);
    public final float lineWidth = DisplayUtils.dpToPx(0.75f);
    public final int dotRadius = DisplayUtils.dpToPx(3);
    public final float dashOn = DisplayUtils.dpToPx(4);
    public final float dashOff = DisplayUtils.dpToPx(4);
    public final float strokeWidth = DisplayUtils.dpToPx(3);
    public final float dashedOn = DisplayUtils.dpToPx(5);
    public final float dashedOff = DisplayUtils.dpToPx(5);

    /**
     * Plan records; the date of element 0 is day zero for every x position of both series, so
     * drawing needs this list to be non-empty, which onDraw checks.
     */
    public List<ReportBarBean> planModels;
    /**
     * Actual records, placed against the first plan date; drawActualDots indexes actualPoints by
     * this list's size, relying on drawChart making exactly one point per record.
     */
    public List<ReportBarBean> actualModels;
    public int pointCount;
    /**
     * Largest and smallest value over both lists, set by setData; drawChart maps minValue onto the
     * lower guide line and maxValue onto the upper one.
     */
    public float maxValue;
    public float minValue = 999999f;
    /**
     * Number of days the x axis spans; drawChart splits the chart width into dayCount - 1 equal
     * steps.
     */
    public int dayCount;
    /**
     * Index of the record that last raised the maximum or lowered the minimum in setData, within
     * whichever list it was found in; which list that was is not recorded.
     */
    public int maxValueIndex;
    public int minValueIndex;
    public boolean showUnit;
    public EnumWeightUnit weightUnit;
    public Paint actualDotPaint = null;
    public Paint planDotPaint = null;
    public Path planPath = null;
    public Path actualPath = null;
    public Path lastSegmentPath = null;
    public PointF currentPoint = null;
    public Paint planPaint = null;
    public Paint actualPaint = null;
    public Paint dashedPaint = null;
    public List<PointF> planPoints = null;
    public List<PointF> actualPoints = null;
    public Paint roundRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public MaskFilter blurMaskFilter = null;
    /**
     * Shift applied to the cubic control x and to the control and end y of each curved segment;
     * initPaints sets it to 0, so control points sit at the segment's mid x, level with each end,
     * and every change draws as a smooth S-shape with flat ends.
     */
    public float curveOffset = 0f;
    public final int gridColor;
    public final int textColor;
    public final int planLineColor;
    public final int appBlueColor;
    public final int actualDotColor;
    public final int shadowColor;
    public final int planDotColor;
    public final int transparentBlue = Color.parseColor("#00357ef6");
    public final int lightBlue = Color.parseColor("#1A357ef6");
    public final int highlightColor = Color.parseColor("#7f3795F4");
    public final float textSize = DisplayUtils.spToPx(11);
    public final float smallTextSize = DisplayUtils.spToPx(9);
    public final float textOffset = DisplayUtils.dpToPx(9);
    public final float smallGap = DisplayUtils.dpToPx(3);
    public Paint axisPaint;
    public Paint gridPaint;
    public Paint textPaint;
    public Paint dashPaint;
    /**
     * Two-stop gradient for drawRoundRect, lightBlue then transparentBlue, filled in by
     * initPaints.
     */
    public int[] gradientColors;
    public Paint fillPaint = null;
    /**
     * 是否将实际线的最后一段画成虚线
     */
    public boolean needDrawDotted = true;

    public NewTargetDetailCharView(Context context) {
        this(context, null);
    }

    public NewTargetDetailCharView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTargetDetailCharView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        gridColor = getResources().getColor(R.color.gray_e8ecf0);
        textColor = getResources().getColor(R.color.black_4a_70);
        planLineColor = getResources().getColor(R.color.new_theme_blue_30);
        appBlueColor = getResources().getColor(R.color.app_theme_blue);
        actualDotColor = getResources().getColor(R.color.new_target_actual_color);
        shadowColor = Color.parseColor("#7f00A9C1");
        planDotColor = getResources().getColor(R.color.new_theme_blue_30);

        // The colours are resolved before this call because initPaints copies them into the
        // paints; called earlier, the final colour fields would still read 0.
        initPaints();
    }

    private float getCharWidth() {
        // Width between the left label margin and the right padding; day 0 and the last day lie
        // exactly this far apart.
        return getWidth() - leftPadding - rightPadding;
    }

    private float getCharHight() {
        // Same value as getBottomY: the usable height runs from the top of the view down to the
        // baseline.
        return getHeight() - bottomPadding;
    }

    private float getCurveLeftX() {
        return leftPadding;
    }

    private float getCurveRightX() {
        return getWidth() - rightPadding;
    }

    private float getBottomY() {
        return getHeight() - bottomPadding;
    }

    private float getCurveLineHeight() {
        // Two thirds of the height between the top padding and the baseline, i.e. twice the
        // unitHeight used in drawAxis. Example: a 230px view with 20px bottom and 30px top padding
        // gives (210 - 30) / 3 * 2 = 120.
        return (getCharHight() - chartTopPadding) / 3 * 2;
    }

    public final void drawChart(Canvas canvas) {
        //画图
        planPoints.clear();
        // Both point lists are rebuilt on every draw, so they always match the current records and
        // view size.
        actualPoints.clear();

        int pointCount = dayCount;
        Date startDate = planModels.get(0).getDate();
        float maxValue = this.maxValue;
        float value = maxValue - minValue;
        // A zero range, when all values are equal, is replaced by 1 so the scale stays finite;
        // every point then lands on the lower guide line.
        if (value == 0) {
            value = 1;
        }
        // perNum is pixels per value unit; perDistance is pixels per day, and a one-day span
        // counts as a single step so its point sits at the left edge.
        float perNum = getCurveLineHeight() / value;
        float perDistance = getCharWidth() / (pointCount - 1 != 0 ? pointCount - 1 : 1);
        for (int i = 0; i < planModels.size(); i++) {
            currentPoint = new PointF();
            ReportBarBean model = planModels.get(i);
            int dayPos = DateUtils2.daysBetween(startDate, model.getDate());
            float val = model.getValuesF();
            // minValue lands one half curve-height above the baseline and maxValue one and a half
            // above it, which are the lines drawAxis draws at one and three unit heights. Example:
            // curve height 120, baseline 210, min 57.5, max 61 give perNum = 120 / 3.5 ≈ 34.3, so
            // 59.25 gives topNum = 60 + 1.75 * 34.3 = 120 and y = 90.
            float topNum = getCurveLineHeight() / 2 + (val - minValue) * perNum;
            float valY = getBottomY() - topNum;
            // x is the day offset from the first plan record times the day step. Example: chart
            // width 300 and dayCount 31 give a 10px step, so a record 5 days after the start sits
            // at leftPadding + 50.
            currentPoint.x = this.getCurveLeftX() + dayPos * perDistance;
            currentPoint.y = valY;
            Log.d("jorin", " mPlanPointFArray = " + currentPoint.x + "  " + currentPoint.y);
            planPoints.add(currentPoint);
        }

        for (int i = 0; i < actualModels.size(); i++) {
            currentPoint = new PointF();
            ReportBarBean model = actualModels.get(i);
            // Actual records use the plan's start date and the same scale, so both series share
            // one pair of axes.
            int dayPos = DateUtils2.daysBetween(startDate, model.getDate());
            float val = model.getValuesF();
            float topNum = getCurveLineHeight() / 2 + (val - minValue) * perNum;
            float valY = getBottomY() - topNum;
            currentPoint.x = this.getCurveLeftX() + dayPos * perDistance;
            currentPoint.y = valY;
            Log.d("jorin", " mActualPointFArray = " + currentPoint.x + "  " + currentPoint.y);
            actualPoints.add(currentPoint);
        }

        // The call order sets the layering: plan fill and line at the bottom, then the actual
        // curve, then the plan and actual markers over both lines.
        drawPlanFill(canvas);
        drawActualCurve(canvas);
        drawPlanDots(canvas);
        drawActualDots(canvas);
    }

    public final void drawActualCurve(Canvas canvas) {
        // Fewer than two points make no segment, so nothing is drawn here, not even the dashed
        // part.
        if (actualPoints.size() < 2) {
            return;
        }

        // In dotted mode the loop stops one segment early, so the solid path ends at the
        // second-to-last point and drawLastSegment draws the rest dashed. Example: 5 points give
        // size 3 and solid segments 0-1, 1-2 and 2-3, leaving 3-4 dashed.
        int size = needDrawDotted ? actualPoints.size() - 2 : actualPoints.size();

        actualPath = new Path();
        PointF pointA;
        PointF pointB;
        float apointX;
        float apointY;

        int movePTime = 0;
        for (int i = 0; i < size; i++) {
            pointA = actualPoints.get(i);
            // With needDrawDotted false the loop reaches the last index, which has no following
            // point and is skipped here.
            if (i + 1 < actualPoints.size()) {
                pointB = actualPoints.get(i + 1);
            } else {
                continue;
            }
            // The path is started only once, at the first segment's start, so later segments join
            // into one continuous stroke.
            if (movePTime == 0) {
                actualPath.moveTo(pointA.x, pointA.y);
                movePTime++;
            }

            // The gap is truncated to int and halved with integer division, so the control x can
            // sit up to about a pixel left of the true midpoint; a 15.6px gap gives 15 and a mid
            // offset of 7.
            int distance = (int) (pointB.x - pointA.x);
            // Equal values give a straight segment; otherwise a cubic whose control points share
            // the mid x, one level with each end, so the line leaves and arrives flat.
            if (pointB.y == pointA.y) {
                actualPath.lineTo(pointB.x, pointB.y);
            } else { // 波动折线
                apointX = pointA.x + distance / 2;
                apointY = pointA.y + curveOffset;
                float bpointY = pointB.y + curveOffset;
                // The side curveOffset shifts the control x to depends on whether the segment runs
                // down the screen (larger y, lower value) or up; with curveOffset 0 both branches
                // draw the same curve.
                if (pointB.y > pointA.y) {
                    actualPath.cubicTo(apointX - curveOffset, apointY, apointX
                            - curveOffset, bpointY, pointB.x, bpointY);
                } else { // 最低点
                    actualPath.cubicTo(apointX + curveOffset, apointY, apointX
                            + curveOffset, bpointY, pointB.x, bpointY);
                }
            }
        }

        if (needDrawDotted) {
            // 只有一个的时候不画线段
            if (actualModels.size() >= 3) {
                drawStrokePath(canvas, actualPath, actualPaint);
            }
            // Reached with two or more points; with exactly two the solid path above is empty, and
            // only this dashed piece shows.
            drawLastSegment(canvas);
        } else {
            drawStrokePath(canvas, actualPath, actualPaint);
        }
    }

    public final void drawActualDots(Canvas canvas) {
        // actualPoints holds one point per record, so index 0 exists once this check passes.
        if (actualModels.size() <= 0) {
            return;
        }
        int size = actualModels.size();
        PointF firstPoint = actualPoints.get(0);
        PointF endRingPoint = null;
        // Style, width and colour are reset because the previous call left this paint as a white
        // fill.
        actualDotPaint.setStyle(Paint.Style.STROKE);
        actualDotPaint.setStrokeWidth(dotRadius);
        actualDotPaint.setColor(actualDotColor);
        if (needDrawDotted && actualPoints.size() >= 2) {
            // In dotted mode the end ring goes on the second-to-last point, where the dashed
            // segment starts; otherwise, or with one point, it goes on the last point, and the
            // size guard skips the second ring.
            endRingPoint = actualPoints.get(actualPoints.size() - 2);
        } else {
            endRingPoint = actualPoints.get(actualPoints.size() - 1);
        }

        canvas.drawCircle(firstPoint.x, firstPoint.y, dotRadius, actualDotPaint);
        if (size > 1) {
            canvas
                    .drawCircle(endRingPoint.x, endRingPoint.y, dotRadius,
                            actualDotPaint);
        }

        // Each marker is a ring stroked dotRadius wide on a circle of radius dotRadius, covering
        // half to one and a half dotRadius; the white disc of half radius drawn next fills the
        // hole, so the marker looks hollow. Any shadow layer is cleared first.
        actualDotPaint.setShadowLayer(0, 0, 0, 0);
        actualDotPaint.setColor(Color.WHITE);
        actualDotPaint.setStrokeWidth(dotRadius / 2);
        actualDotPaint.setStyle(Paint.Style.FILL);
        if (size > 1) {
            // dotRadius is an int, so the half radius is truncated; 9px gives 4px.
            canvas
                    .drawCircle(endRingPoint.x, endRingPoint.y, (dotRadius / 2),
                            actualDotPaint);
        }

        canvas.drawCircle(firstPoint.x, firstPoint.y, (dotRadius / 2),
                actualDotPaint);
    }

    public final void drawLastSegment(Canvas canvas) {
        lastSegmentPath = new Path();
        // Needs at least two actual points; drawActualCurve only calls it after checking that.
        // Even for equal values this uses a cubic, which with curveOffset 0 is still a straight
        // line.
        PointF secondLastPoint = actualPoints.get(actualPoints.size() - 2);
        PointF lastPoint = actualPoints.get(actualPoints.size() - 1);
        float apointX;
        float apointY;
        lastSegmentPath.moveTo(secondLastPoint.x, secondLastPoint.y);

        apointX = secondLastPoint.x
                + (int) (lastPoint.x - secondLastPoint.x) / 2;
        apointY = secondLastPoint.y + curveOffset;
        float bpointY = lastPoint.y + curveOffset;
        if (lastPoint.y > secondLastPoint.y) {
            lastSegmentPath.cubicTo(apointX - curveOffset, apointY, apointX
                    - curveOffset, bpointY, lastPoint.x, bpointY);
        } else {
            lastSegmentPath.cubicTo(apointX + curveOffset, apointY, apointX
                    + curveOffset, bpointY, lastPoint.x, bpointY);
        }
        // dashedPaint has 5dp dashes and gaps with the same colour and width as the solid curve,
        // so the last segment reads as its dashed continuation.
        drawStrokePath(canvas, lastSegmentPath, dashedPaint);
    }

    public final void drawPlanFill(Canvas canvas) {
        // With a single plan point the loop below adds no segment, so only an empty plan path is
        // stroked.
        if (planPoints.size() <= 0) {
            return;
        }
        planPath = new Path();
        Path fillPath;
        PointF pointA;
        PointF pointB;
        float apointX;
        float apointY;

        int movePTime = 0;
        for (int i = 0; i < planPoints.size(); i++) {
            pointA = planPoints.get(i);
            if (i + 1 < planPoints.size()) {
                pointB = planPoints.get(i + 1);
            } else {
                continue;
            }

            // fill region
            fillPath = new Path();
            // Each segment gets its own closed region: up from the baseline at A, along the curve
            // to B, down to the baseline at B, then closed along the baseline, so the area under
            // the line is filled piece by piece.
            Path fillBottomPath = new Path();
            fillBottomPath.moveTo(pointA.x, getCharHight());
            fillBottomPath.lineTo(pointA.x, pointA.y);

            if (movePTime == 0) {
                // planPath gets its only moveTo at the first segment, so all plan segments form
                // one stroke.
                planPath.moveTo(pointA.x, pointA.y);
                fillPath.moveTo(pointA.x, pointA.y);
                movePTime++;
            }

            int distance = (int) (pointB.x - pointA.x);
            if (pointB.y == pointA.y) {
                planPath.lineTo(pointB.x, pointB.y);
                fillBottomPath.lineTo(pointB.x, pointB.y);
                fillPath.lineTo(pointB.x, pointB.y);
            } else { // 波动折线
                apointX = pointA.x + distance / 2;
                apointY = pointA.y + curveOffset;
                float bpointY = pointB.y + curveOffset;
                if (pointB.y > pointA.y) {
                    planPath.cubicTo(apointX - curveOffset, apointY, apointX
                            - curveOffset, bpointY, pointB.x, bpointY);
                    fillBottomPath.cubicTo(apointX - curveOffset, apointY,
                            apointX - curveOffset, bpointY, pointB.x, bpointY);
                    fillPath.cubicTo(apointX - curveOffset, apointY, apointX
                            - curveOffset, bpointY, pointB.x, bpointY);
                } else { // 最低点
                    planPath.cubicTo(apointX + curveOffset, apointY, apointX
                            + curveOffset, bpointY, pointB.x, bpointY);
                    fillPath.cubicTo(apointX + curveOffset, apointY, apointX
                            + curveOffset, bpointY, pointB.x, bpointY);
                    fillBottomPath.cubicTo(apointX + curveOffset, apointY,
                            apointX + curveOffset, bpointY, pointB.x, bpointY);
                }
            }

            // Gradient
            LinearGradient shader = new LinearGradient(pointA.x, pointA.y,
                    pointA.x, getCharHight(),
                    new int[]{ContextCompat.getColor(getContext(), R.color.new_theme_blue_20),
                            ContextCompat.getColor(getContext(), R.color.new_theme_blue_5)},
                    null, Shader.TileMode.CLAMP);

            // The shader made just above runs from this segment's start y down to the baseline, so
            // each piece fades between the two theme colours over its own height and clamps
            // beyond.
            fillBottomPath.lineTo(pointB.x, getCharHight());
            fillBottomPath.close();

            fillPath.lineTo(pointB.x, getCharHight());
            fillPath.lineTo(pointA.x, getCharHight());
            fillPath.close();

            // The shader is replaced for each segment before its region is drawn, so fillPaint is
            // left holding the last segment's gradient.
            fillPaint.setShader(shader);

            fillBottomPath.op(fillBottomPath, Path.Op.INTERSECT);
            canvas.drawPath(fillBottomPath, fillPaint);
        }
        // The plan line is stroked once after all the fills so it sits on top of them.
        canvas.drawPath(planPath, planPaint);
    }

    /**
     * 画计划线的点
     */
    public final void drawPlanDots(Canvas canvas) {
        if (planModels.size() <= 0) {
            return;
        }
        int size = planModels.size();
        // Markers go on the first and last plan points only; with one record only the first is
        // drawn. planPoints is indexed by the record count, relying on drawChart's one point per
        // record.
        PointF firstPoint = planPoints.get(0);
        PointF lastPoint = null;
        planDotPaint.setStyle(Paint.Style.STROKE);
        planDotPaint.setStrokeWidth(dotRadius);
        planDotPaint.setColor(planDotColor);
        lastPoint = planPoints.get(planPoints.size() - 1);
        canvas.drawCircle(firstPoint.x, firstPoint.y, dotRadius, planDotPaint);
        if (size > 1) {
            canvas.drawCircle(lastPoint.x, lastPoint.y, dotRadius, planDotPaint);
        }

        // Same two-pass marker as drawActualDots, coloured ring then white half-radius disc; the
        // paint is left in fill mode and reset at the start of the next call.
        planDotPaint.setShadowLayer(0, 0, 0, 0);
        planDotPaint.setColor(Color.WHITE);
        planDotPaint.setStrokeWidth(dotRadius / 2);
        planDotPaint.setStyle(Paint.Style.FILL);
        if (size > 1) {
            canvas.drawCircle(lastPoint.x, lastPoint.y, (dotRadius / 2), planDotPaint);
        }
        canvas.drawCircle(firstPoint.x, firstPoint.y, (dotRadius / 2), planDotPaint);
    }

    public final void drawStrokePath(Canvas canvas, Path path, Paint paint) {
        // Draws with whatever style the paint carries; the curve paints passed in are all stroke
        // paints.
        canvas.drawPath(path, paint);
    }

    public final void drawRoundRect(Canvas canvas, float left, float top,
                               float right, float bottom, float rx) {
        RectF rect = new RectF(left, top, right, bottom);

        // The gradient runs from the bottom edge in lightBlue to transparentBlue at the top and
        // clamps outside, so the rect fades out upwards; it is rebuilt per call because it depends
        // on the rect's bounds.
        LinearGradient shader = new LinearGradient(0, bottom, 0, top, gradientColors, null,
                Shader.TileMode.CLAMP);

        roundRectPaint.setShader(shader);
        canvas.drawRoundRect(rect, rx, rx, roundRectPaint);
    }

    public final void drawAxis(Canvas canvas) {
        // The plan list must also be non-empty, which onDraw ensures before calling this.
        if (planModels == null || actualModels == null) {
            return;
        }
        ReportBarBean firstModel = planModels.get(0);
        ReportBarBean lastModel = planModels.get(planModels.size() - 1);
        // X轴日期
        String firstDateStr = DateUtils2.format2(firstModel
                .getDate(), EnumDateFormatter.DATE_TIME_STR_1);
        String lastDateStr = DateUtils2.format2(lastModel
                .getDate(), EnumDateFormatter.DATE_TIME_STR_1);
        // Text bounds let the last date be right-aligned to the chart's right edge and both dates
        // sit one text height plus textOffset below the baseline.
        Rect firstRece = new Rect();
        Rect lastRece = new Rect();
        textPaint.getTextBounds(firstDateStr, 0, firstDateStr.length(), firstRece);
        textPaint.getTextBounds(lastDateStr, 0, lastDateStr.length(), lastRece);


        textPaint.setTextSize(textSize);
        canvas.drawText(firstDateStr, getCurveLeftX(), getBottomY() + firstRece.height() + textOffset, textPaint);
        canvas.drawText(lastDateStr, getCurveRightX() - lastRece.width(), getBottomY() + lastRece.height() + textOffset, textPaint);


        // 单位高度
        float unitHeight = (getHeight() - chartTopPadding - bottomPadding) / 3;

        //x轴坐标
        canvas.drawLine(topMargin, getBottomY(), getWidth(), getBottomY() + lineWidth, axisPaint);

        //最小值横线
        canvas.drawLine(leftPadding, getBottomY() - unitHeight, getCurveRightX(), getBottomY() - unitHeight + lineWidth, axisPaint);

        //最大值横线
        canvas.drawLine(leftPadding, getBottomY() - (unitHeight * 3), getCurveRightX(), getBottomY() - (unitHeight * 3) + lineWidth, axisPaint);

        // 七条竖线
        float avgWeight = NumberUtils.roundHalfUp(getCharWidth() / (3 * 2), 2);

        // avgWeight is a sixth of the chart width rounded half up to two decimals, and i = 0..6
        // draws seven dashed lines from the left edge to the right edge, each from tickLength down
        // to the baseline. Example: chart width 300 and leftPadding 34 give lines at 34, 84, ...,
        // 334.
        for (int i = 0; i < 6 + 1; i++) {//画Y轴刻度的分割线
            float startY = i * avgWeight + getCurveLeftX();//当前分割线的点
            canvas.drawLine(startY, tickLength, startY, getBottomY() + lineWidth, gridPaint);//画出分割线
        }

        // The min and max labels go on the two guide lines, which lie one and three unitHeights
        // above the baseline, unitHeight being a third of the height between the top padding and
        // the baseline; drawChart places minValue and maxValue exactly on these lines.
        String minValueStr = NumberUtils.weightToString
                (weightUnit,minValue,showUnit);
        String maxValueStr = NumberUtils.weightToString
                (weightUnit,maxValue,showUnit);
        String unitName = "(" + UserInfoUtil.getInstance().getWeightUnitName() + ")";

        Rect maxValueRect = new Rect();
        Rect minValueRect = new Rect();
        Rect unitNameRect = new Rect();

        textPaint.setTextSize(smallTextSize);
        textPaint.getTextBounds(minValueStr, 0, minValueStr.length(), minValueRect);
        textPaint.getTextBounds(maxValueStr, 0, maxValueStr.length(), maxValueRect);
        // The minimum label is right-aligned to the maximum label's width, and each baseline is
        // half the text height below its line so the text is roughly centred on it; Math.max keeps
        // x at 0 or more when the minimum text is wider.
        canvas.drawText(minValueStr, Math.max(0, maxValueRect.width()-minValueRect.width()), getBottomY() - unitHeight + minValueRect.height() / 2f, textPaint);
        canvas.drawText(maxValueStr, 0f, getBottomY() - unitHeight * 3 + maxValueRect.height() / 2f, textPaint);

        // 单位文字
        textPaint.setTextSize(textSize);
        textPaint.getTextBounds(unitName, 0, unitName.length(), unitNameRect);
        // The unit name in parentheses goes at the top left in the larger size, right-aligned to
        // the maximum label's width. textPaint stays at textSize afterwards, which is the size the
        // date bounds are measured with at the start of the next call.
        canvas.drawText(unitName, Math.max(0, maxValueRect.width()-unitNameRect.width()),smallGap + unitNameRect.height(),textPaint);

    }

    public int measureSize(int defaultSize, int spec) {
        // An exact spec is used as is, an AT_MOST spec caps the default, and an unspecified one
        // gets the default. Example: with a default of 100, an AT_MOST spec of 300 gives 100 and
        // one of 60 gives 60.
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(spec);
        int specSize = MeasureSpec.getSize(spec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        } else {
            result = defaultSize;
        }
        return result;
    }

    public void initPaints() {
        // drawChart clears and refills these lists, so this method must have run before any draw;
        // the constructor calls it.
        planPoints = new ArrayList<PointF>();
        actualPoints = new ArrayList<PointF>();
        blurMaskFilter = new BlurMaskFilter(15f, BlurMaskFilter.Blur.SOLID);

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
        float[] ft = {dashOff, dashOn};
        gridPaint.setPathEffect(new DashPathEffect(
                ft, 0f));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(getResources().getDimension(R.dimen.textSP11));
        textPaint.setStyle(Paint.Style.FILL);

        dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(gridColor);
        dashPaint.setStrokeWidth(2);
        dashPaint.setAntiAlias(true);
        dashPaint.setDither(true);
        float[] ft2 = {dashOff, dashOn};
        DashPathEffect effect = new DashPathEffect(
                ft2, 0f);
        dashPaint.setPathEffect(effect);

        planPaint = new Paint();
        planPaint.setStrokeWidth(strokeWidth);
        planPaint.setStyle(Paint.Style.STROKE);
        planPaint.setColor(planLineColor);
        planPaint.setAntiAlias(true);
        planPaint.setDither(true);

        actualPaint = new Paint();
        actualPaint.setStrokeWidth(strokeWidth);
        actualPaint.setStyle(Paint.Style.STROKE);
        actualPaint.setColor(appBlueColor);
        actualPaint.setAntiAlias(true);
        actualPaint.setDither(true);


        dashedPaint = new Paint();
        dashedPaint.setStrokeWidth(strokeWidth);
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setColor(appBlueColor);
        dashedPaint.setAntiAlias(true);
        dashedPaint.setDither(true);
        float[] ft_dashed = {dashedOff, dashedOn};
        dashedPaint.setPathEffect(new DashPathEffect(ft_dashed, 0f));

        actualDotPaint = new Paint();
        actualDotPaint.setStyle(Paint.Style.STROKE);
        actualDotPaint.setStrokeWidth(dotRadius);
        actualDotPaint.setColor(actualDotColor);

        actualDotPaint.setAntiAlias(true);
        actualDotPaint.setDither(true);

        planDotPaint = new Paint();
        planDotPaint.setStyle(Paint.Style.STROKE);
        planDotPaint.setStrokeWidth(dotRadius);
        planDotPaint.setColor(planDotColor);

        planDotPaint.setAntiAlias(true);
        planDotPaint.setDither(true);
        int[] gradientColors = {lightBlue, transparentBlue};
        this.gradientColors = gradientColors;
        roundRectPaint = new Paint();
        roundRectPaint.setStyle(Paint.Style.FILL);
        roundRectPaint.setStrokeWidth(1);
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setDither(true);

        curveOffset = DisplayUtils.dpToPx(0);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);

        // Unit and precision are read once here and used by weightToString in drawAxis, so a later
        // change of user setting is picked up only when initPaints runs again.
        weightUnit = UserInfoUtil.getInstance().getWeightUnit();
        showUnit = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
    }

    public void setData(List<ReportBarBean> planModels, List<ReportBarBean> actualModels, int pointCount, int dayCount) {
        this.planModels = planModels;
        this.actualModels = actualModels;
        this.pointCount = pointCount;
        this.dayCount = dayCount;

        /**
         * finds the max value.
         */
        maxValue = 0;
        // The extremes are reset before the null check, so a null list leaves max 0 and min 99999
        // and requests no redraw; onDraw then skips drawing.
        maxValueIndex = 0;
        minValue = 99999;
        minValueIndex = 0;
        if (planModels == null || actualModels == null) {
            return;
        }

        // Both lists feed one shared range, so plan and actual use the same scale. Since max
        // starts at 0 and min at 99999, max is never below 0 and min never above 99999. Example:
        // plan 60 and 58 with actual 61 and 57.5 give max 61 and min 57.5.
        for (int i = 0; i < this.planModels.size(); i++) {
            if (this.planModels.get(i).getValuesF() > maxValue) {
                maxValueIndex = i;
            }
            if (this.planModels.get(i).getValuesF() < minValue) {
                minValueIndex = i;
            }
            maxValue = this.planModels.get(i).getValuesF() > maxValue ? this.planModels.get(i).getValuesF() : maxValue;
            minValue = this.planModels.get(i).getValuesF() < minValue ? this.planModels.get(i).getValuesF() : minValue;
        }
        for (int i = 0; i < this.actualModels.size(); i++) {
            if (this.actualModels.get(i).getValuesF() > maxValue) {
                maxValueIndex = i;
            }
            if (this.actualModels.get(i).getValuesF() < minValue) {
                minValueIndex = i;
            }
            maxValue = this.actualModels.get(i).getValuesF() > maxValue ? this.actualModels.get(i).getValuesF() : maxValue;
            minValue = this.actualModels.get(i).getValuesF() < minValue ? this.actualModels.get(i).getValuesF() : minValue;
        }
        Log.d("jorin"," mPlanModels = " + this.planModels.toString());
        Log.d("jorin"," mActualModels = " + this.actualModels.toString());
        // postInvalidate schedules onDraw and may be called from a thread other than the UI
        // thread.
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawAxis and drawChart read element 0 of the plan list, hence this check; an empty
        // actual list is allowed and simply draws no actual curve or markers.
        if (this.actualModels == null || this.planModels == null || this.planModels.isEmpty()) {
            return;
        }
        // Axes and labels go first so the curves are painted over the grid.
        drawAxis(canvas);
        drawChart(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by the super call is replaced: each dimension comes from measureSize with a
        // 100px default.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureSize(100, widthMeasureSpec);
        int height = measureSize(100, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * 是否将实际线的最后一段画成虚线
     */
    public void setNeedDrawDotted(boolean needdraw) {
        // Only stores the flag; no redraw is requested, so the change shows at the next draw.
        this.needDrawDotted = needdraw;
    }
}

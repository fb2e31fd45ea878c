/*
 * Draws a line chart of weight readings against their dates, over a shaded band between two given
 * bounds. setData stores the readings and bounds, widens the scale so it covers every reading,
 * then asks for a redraw. onDraw draws the grid and value labels, then the chart, then the date
 * labels. drawChart refills the shared points list that drawCurve and drawPoints read, so those
 * two only work after it in the same draw. A point's x comes from its DateUtil.dateDiff offset
 * from the first reading, and its y from valueToY, which maps minValue..maxValue onto the middle
 * two grid gaps.
 */
package com.fenvatia.scale.ui.activity.newtrage.charview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.scale.lib.util.EnumDateFormatter;
import numberformat.NumberFormatUtil;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewTargetKeepCharView extends View {

    /**
     * Left gap that holds the value labels; the curve, the band and the first point all start here
     * through getCurveLeftX.
     */
    private final float paddingLeft = DensityUtil.dpToPx(30.0f);
    private final float paddingRight = DensityUtil.dpToPx(22.0f);//预留最后的label的宽度

    private final float paddingTop = DensityUtil.dpToPx(30.0f);
    /**
     * Space kept under the bottom grid line for the date labels; getBottomY and getCharHight both
     * subtract it.
     */
    protected float paddingBottom = DensityUtil.dpToPx(26.0f);
    protected float labelPadding = DensityUtil.dpToPx(17.0f);
    protected float smallPadding = DensityUtil.dpToPx(3.0f);

    private float axisStrokeWidth = DensityUtil.dpToPx(0.75f);//轴的宽度

    private int dotRadius = DensityUtil.dpToPx(3.0f);

    /**
     * Scale bounds used by valueToY and the value labels; setData widens them so they include
     * every reading.
     */
    private float maxValue;
    private float minValue = 999999;
    /**
     * The bounds exactly as passed to setData, not widened; only the shaded band uses them.
     */
    private float rawMax;
    private float rawMin;



    private Paint textPaint;  // 刻度文字的Paint
    private Paint axisPaint;        // 轴的Paint
    /*圆和线*/
    private Paint circlePaint = null;
    private Paint curvePaint = null;
    private Paint areaPaint = null;
    private Path curvePath = null;
    /**
     * Set to a new PointF on each pass of drawChart's loop, so every entry in points is a separate
     * object.
     */
    private PointF currentPoint = null;
    /**
     * Pixel positions, one per reading in list order, rebuilt by drawChart on every draw.
     */
    private List<PointF> points = null;

    private Paint tempPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /* 弱光效果 */
    private MaskFilter blurFilter = null;

    /* 控制点偏移px */
    private float controlOffset = 0;

    /**
     * Readings in the order given; drawChart takes the first as the start date, and drawDates
     * labels the right end with the fixed "当前" text.
     */
    private List<ReportBarBean> planModels;

    private int axisColor = getResources().getColor(R.color.gray_e8ecf0);
    private int textColor = getResources().getColor(R.color.black_4a_70);
    private int curveColor = getResources().getColor(R.color.new_target_actual_color);
    private int areaColor = getResources().getColor(R.color.new_target_actual_color_10);
    private int dotColor = getResources().getColor(R.color.new_target_actual_color);
    private int highlightColor = Color.parseColor("#7f3795F4");


    public NewTargetKeepCharView(Context context) {
        this(context, null);
    }

    public NewTargetKeepCharView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain to this one, so the paints exist before the first draw.
     */
    public NewTargetKeepCharView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public void initPaints() {

        points = new ArrayList<>();

        blurFilter = new BlurMaskFilter(
                15, BlurMaskFilter.Blur.SOLID);

        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setStrokeWidth(axisStrokeWidth);
        axisPaint.setColor(axisColor);


        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(getResources().getDimension(R.dimen.textSP10));
        textPaint.setStyle(Paint.Style.FILL);

        curvePaint = new Paint();
        curvePaint.setStrokeWidth(DensityUtil.dpToPx(1.5f));
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setColor(curveColor);
        curvePaint.setAntiAlias(true);


        areaPaint = new Paint();
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setColor(areaColor);
        areaPaint.setAntiAlias(true);

        // drawPoints sets these values again on each draw, because it turns this paint into a
        // white fill partway through.
        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(dotRadius);
        circlePaint.setColor(dotColor);


        tempPaint = new Paint();
        tempPaint.setStyle(Paint.Style.FILL);//填充
        tempPaint.setStrokeWidth(1);

        // With a zero offset the Bezier control points sit at the midpoint x, at start height and
        // end height, so each segment is a plain S-bend.
        controlOffset = DensityUtil.dpToPx(0.0f);

    }


    /**
     * min and max are the target bounds. Example: min 50, max 55, readings 48 and 53 give minValue
     * 48 and maxValue 55, while rawMin stays 50. With null data the bounds are stored but no
     * redraw is requested.
     */
    public void setData(List<ReportBarBean> data, float min, float max) {
        planModels = data;
        maxValue = max;
        minValue = min;
        rawMin = min;
        rawMax = max;
        if (planModels == null) {
            return;
        }
        for (int i = 0; i < planModels.size(); i++) {
            maxValue = planModels.get(i).getValuesF() > maxValue ? planModels.get(i).getValuesF() : maxValue;
            minValue = planModels.get(i).getValuesF() < minValue ? planModels.get(i).getValuesF() : minValue;
        }
        Log.d("wenny", " mPlanModels = " + planModels.toString());
        // postInvalidate may be called off the UI thread and schedules onDraw.
        postInvalidate();
    }

    /**
     * 画坐标轴
     *
     * @param canvas
     */
    private void drawAxes(Canvas canvas) {
        if (planModels == null) {
            return;
        }

        // The plot height is split into three equal gaps, which gives four grid lines; the top one
        // is at getBottomY() - 3 * perSpace, which works out to paddingTop.
        float perSpace = (getHeight() - paddingTop - paddingBottom) / 3;
        //底部横向轴线
        canvas.drawLine(0, getBottomY(), getWidth(), getBottomY() + axisStrokeWidth, axisPaint);

        //上面的横向轴线
        canvas.drawLine(paddingLeft, getBottomY() - perSpace, getWidth(), getBottomY() - perSpace + axisStrokeWidth, axisPaint);

        // Only the bottom line starts at x 0; the upper lines start at paddingLeft so they clear
        // the value labels.
        canvas.drawLine(paddingLeft, getBottomY() - perSpace * 2, getWidth(), getBottomY() - perSpace * 2 + axisStrokeWidth, axisPaint);
        canvas.drawLine(paddingLeft, getBottomY() - perSpace * 3, getWidth(), getBottomY() - perSpace * 3 + axisStrokeWidth, axisPaint);

        // minValue maps to getBottomY() - perSpace and maxValue to getBottomY() - 3 * perSpace in
        // valueToY, so these labels sit on the first grid line above the bottom and on the top
        // grid line.
        String minStr = "" + NumberFormatUtil.formatWeight(UserManager.getInstance().getUnitType(), minValue, 1);
        String maxStr = "" + NumberFormatUtil.formatWeight(UserManager.getInstance().getUnitType(), maxValue, 1);
        String unitStr = "(" + UserManager.getInstance().getUnitName() + ")";

        Rect boundsMin = new Rect();
        Rect boundsMax = new Rect();
        Rect boundsUnit = new Rect();

        // The bounds are measured with whatever text size the paint has at this point, before the
        // next line sets 9sp.
        textPaint.getTextBounds(minStr, 0, minStr.length(), boundsMin);
        textPaint.getTextBounds(maxStr, 0, maxStr.length(), boundsMax);
        textPaint.getTextBounds(unitStr, 0, unitStr.length(), boundsUnit);

        textPaint.setTextSize(DensityUtil.spToPx(9.0f));
        // drawText takes a baseline y, so adding half the text height centres the label roughly on
        // its grid line.
        canvas.drawText(minStr, 0, (getBottomY() - perSpace) + boundsMin.height() / 2, this.textPaint);
        canvas.drawText(maxStr, 0, (getBottomY() - perSpace * 3) + boundsMax.height() / 2, this.textPaint);
        // The unit label is right-aligned to the view edge, with its baseline 3dp plus its own
        // height from the top.
        canvas.drawText(unitStr, getWidth() - boundsUnit.width(), DensityUtil.dpToPx(3.0f) + boundsUnit.height(), this.textPaint);
    }

    /**
     * The first reading's date is drawn under the curve's left end and "当前" under its right end,
     * both 9dp plus the text height below the bottom line.
     */
    private void drawDates(Canvas canvas) {
        if (planModels == null || planModels.size() == 0) {
            return;
        }

        ReportBarBean firstData = planModels.get(0);
        ReportBarBean endData = planModels.get(planModels.size() - 1);

        String firstBeginStr = DateUtil.format(firstData.getDate(), EnumDateFormatter.DATE_TIME_STR_1);

        Rect boundsBegin = new Rect();
        Rect boundsEnd = new Rect();

        textPaint.getTextBounds(firstBeginStr, 0, firstBeginStr.length(), boundsBegin);
        textPaint.getTextBounds("当前", 0, 2, boundsEnd);
        textPaint.setTextSize(DensityUtil.spToPx(10.0f));
        canvas.drawText(firstBeginStr, getCurveLeftX(), getBottomY() + boundsBegin.height() + DensityUtil.dpToPx(9.0f), this.textPaint);
        canvas.drawText("当前", getCurveRightX() - boundsEnd.width(), getBottomY() + boundsEnd.height() + DensityUtil.dpToPx(9.0f), this.textPaint);
    }

    /**
     * 画点之间的连线
     */
    private void drawCurve(Canvas canvas) {

        // With only one point the loop never calls moveTo or adds a segment, so an empty path is
        // drawn.
        if (points.size() <= 0) {
            return;
        }
        curvePath = new Path();
        PointF startp = null;
        PointF endp = null;

        boolean begin = true;
        // i is advanced inside the body; each pass joins point i to point i+1, and the last pass
        // only moves i past the end.
        for (int i = 0; i < points.size(); ) {
            startp = points.get(i);
            i++;
            if (i < points.size()) {
                endp = points.get(i);

                if (begin) {
                    curvePath.moveTo(startp.x, startp.y);
                    begin = false;
                }
                // wid is cast to int and wid / 2 is integer division, so the control x is rounded
                // down. Example: start x 30, end x 45 gives wid 15, half 7, control x 37.
                int wid = (int) (endp.x - startp.x);

                // Equal heights give a straight segment. The two cubic branches differ only in the
                // sign of controlOffset.
                if (endp.y == startp.y) {
                    curvePath.lineTo(endp.x, endp.y);
                } else if (endp.y > startp.y) {
                    curvePath.cubicTo(startp.x + wid / 2 - controlOffset, startp.y + controlOffset,
                            startp.x + wid / 2 - controlOffset, endp.y + controlOffset,
                            endp.x, endp.y + controlOffset);
                } else {
                    curvePath.cubicTo(startp.x + wid / 2 + controlOffset, startp.y + controlOffset,
                            startp.x + wid / 2 + controlOffset, endp.y + controlOffset,
                            endp.x, endp.y + controlOffset);
                }
            }
        }
        canvas.drawPath(curvePath, curvePaint);
    }

    /**
     * 画点
     */
    private void drawPoints(Canvas canvas) {

        // Only the first and last readings get a dot. The counts come from planModels but the
        // positions from points, so this relies on drawChart having added one point per reading.
        if (planModels.size() <= 0) {
            return;
        }
        int length = planModels.size();
        PointF startPointF = points.get(0);
        /*设置圆属性*/
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(dotRadius);
        circlePaint.setColor(dotColor);

        // 当length为1时，点的x轴坐标为getCurveLeftX()，否则，为计算出来的点的x轴数值
        PointF points1 = length == 1 ? new PointF(paddingLeft, startPointF.y) : startPointF;

        PointF pointFS = points.get(points.size() - 1);

        // Outer ring: a stroke dotRadius wide drawn around radius dotRadius.
        canvas.drawCircle(points1.x, points1.y, dotRadius, circlePaint);

        /*画最后一个位置的点*/
        if (length > 1) {
            canvas.drawCircle(pointFS.x, pointFS.y, dotRadius, circlePaint);
        }

        // 消除shadow
        circlePaint.setShadowLayer(0, 0, 0, 0);
        // 画起点上去的圆圈
        circlePaint.setColor(Color.WHITE);
        // A white filled disc of half radius goes over each ring, so each dot looks hollow;
        // dotRadius / 2 is integer division, so 9px gives 4.
        circlePaint.setStrokeWidth(dotRadius / 2);
        circlePaint.setStyle(Paint.Style.FILL);
        if (length > 1) {
            canvas.drawCircle(pointFS.x, pointFS.y, dotRadius / 2, circlePaint);
        }
        canvas.drawCircle(points1.x, points1.y, dotRadius / 2, circlePaint);
    }

    private float getCurveLeftX() {
        return paddingLeft;
    }

    private float getCurveRightX() {
        return getWidth() - paddingRight;
    }

    private float getCharWidth() {
        return getWidth() - paddingLeft - paddingRight;
    }

    /**
     * Two thirds of the plot height, which is two grid gaps; valueToY shifts it up by half its
     * height so readings fall between the first and the top grid line.
     */
    private float getCurveLineHeight() {
        return (getCharHight() - paddingTop) / 3 * 2;
    }

    private float getBottomY() {
        return getHeight() - paddingBottom;
    }

    /**
     * Gives the same value as getBottomY.
     */
    private float getCharHight() {
        return getHeight() - paddingBottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Text size set in drawAxes and drawDates stays on textPaint into the next draw, so the
        // order of these calls matters for the measured bounds.
        if (this.planModels == null) {
            return;
        }
        drawAxes(canvas);           // 画轴
        drawChart(canvas);
        drawDates(canvas);
    }

    /**
     * Maps a MeasureSpec to a size. Example: AT_MOST 300 with default 100 gives 100; EXACTLY 300
     * gives 300; UNSPECIFIED gives 100.
     */
    public int resolveMeasure(int defaultSize, int measureSpec) {
        int result = 0;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = defaultSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(defaultSize, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }

        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size from super is replaced by setMeasuredDimension, so under wrap_content the view
        // is at most 100 by 100 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int defaultWidth = 100;
        int defaultHeight = 100;

        int desiredWidth = resolveMeasure(defaultWidth, widthMeasureSpec);
        int desiredHeight = resolveMeasure(defaultHeight, heightMeasureSpec);

        setMeasuredDimension(desiredWidth, desiredHeight);
    }



    /**
     * Example: bottom 300, paddingTop 30, paddingBottom 30 give a curve height of 180; min 50 and
     * max 60 give 18 px per unit, so 55 maps to 300 - (90 + 90) = 120. When min equals max the
     * divisor is 1, which avoids dividing by zero.
     */
    private float valueToY(float value) {//将值换成Y轴上的坐标高度
        float valueAll = (maxValue - minValue == 0) ? 1 : maxValue - minValue;
        float perHight = getCurveLineHeight() / valueAll;
        return getBottomY() - ((value - minValue) * perHight + getCurveLineHeight() / 2);

    }

    /**
     * 画点连线
     */
    private void drawChart(Canvas canvas) {
        // Cleared on every draw so points from an earlier draw do not pile up.
        points.clear();
        if (planModels.size() == 0) {
            return;
        }
        Date startTime = planModels.get(0).getDate();
        int mDataLength = planModels.size();
        float charWidth = getCharWidth();


        // Two readings with the same timestamp would have a zero date span; instead the divisor is
        // 1, so they are drawn at the left and right ends.
        if (planModels.size() == 2 && (startTime.getTime() == planModels.get(1).getDate().getTime())) {
            // 两条数据日期相同时，分别画在左右两端
            float lineWidth = charWidth / (mDataLength - 1 == 0 ? 1 : mDataLength - 1);
            PointF firstPoint = new PointF();
            PointF secondPoint = new PointF();
            float firstY = valueToY(planModels.get(0).getValuesF());
            float secondY = valueToY(planModels.get(1).getValuesF());
            firstPoint.x = getCurveLeftX();
            firstPoint.y = firstY;
            secondPoint.x = getCurveLeftX() + lineWidth * 1.0f;
            secondPoint.y = secondY;
            points.add(firstPoint);
            points.add(secondPoint);
        } else {
            if (planModels.size() >= 2) {
                // The slot count becomes the dateDiff from the first to the last reading plus one.
                // Example: a dateDiff of 6 gives 7 slots and lineWidth charWidth / 6, so a reading
                // with dateDiff 3 lands halfway across.
                mDataLength = DateUtil.dateDiff(startTime, planModels.get(planModels.size() - 1).getDate()) + 1;
            }

            Log.d("wenny", " mDataLength = " + mDataLength);
            // A single reading, or a zero span, would divide by zero; it uses 1 instead.
            float lineWidth = charWidth / (mDataLength - 1 == 0 ? 1 : mDataLength - 1);
            for (int i = 0; i < planModels.size(); i++) {
                currentPoint = new PointF();
                ReportBarBean reportBarBean = planModels.get(i);
                float value = reportBarBean.getValuesF();
                float pointY = valueToY(value);
                // The first point is pinned to the left edge; every other point is offset from it
                // by its own dateDiff.
                if (i == 0) {
                    currentPoint.x = getCurveLeftX();
                    currentPoint.y = pointY;
                } else {
                    Date date = reportBarBean.getDate();
                    int weekDiff = DateUtil.dateDiff(startTime, date);
                    currentPoint.x = getCurveLeftX() + weekDiff * lineWidth;
                    currentPoint.y = pointY;
                }
                Log.d("wenny", " calculatePoint = " + currentPoint.x + "  " + currentPoint.y);
                points.add(currentPoint);
            }
        }

        //画点之间的填充
        drawFillArea(canvas, valueToY(rawMax), valueToY(rawMin));
        //画点之间的连线[在圆的后面]
        drawCurve(canvas);
        //画点
        drawPoints(canvas);


    }

    /**
     * The band spans from the curve's left x to its right x, between the y of rawMax and rawMin;
     * drawChart draws it before the curve and dots, so they lie on top of it.
     */
    private void drawFillArea(Canvas canvas, float last, float first) {
        canvas.drawRect(getCurveLeftX(), //左上x
                last,  //左上y
                getCurveRightX(), //右下x
                first, //右下y
                areaPaint);

    }

    /**
     * 绘制阴影
     */
    private void drawShadowPath(Canvas canvas, Path path, Paint paint) {

        // The mask filter stays set on the passed paint after this call.
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);
    }

}

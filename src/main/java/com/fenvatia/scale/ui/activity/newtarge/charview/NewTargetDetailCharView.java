/*
 * Draws a line chart that sets a planned series of dated values against an actual series over a
 * span of days. setData stores both lists, finds the smallest and largest value across them and
 * asks for a redraw. onDraw then draws the grid with date and value labels, turns each entry into
 * a screen point from its day offset after the first plan date and its value, and strokes smooth
 * curves through the points. The plan curve gets a gradient fill under each segment, and the
 * actual curve can end in a dashed last segment, switched by setNeedDrawDotted. The first and last
 * points of each series get ringed dots, and the shared point lists are cleared and rebuilt on
 * every draw.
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
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.NumberUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewTargetDetailCharView extends View {

    /**
     * X where the bottom baseline starts; it reaches further left than the plot area, which begins
     * at leftPadding.
     */
    private final float axisStartX = DensityUtils.dpToPx(25.0f);

    /**
     * Top y of the dashed vertical grid lines.
     */
    private final float axisTopY = DensityUtils.dpToPx(5.0f);

    /**
     * Left edge of the plot area; curve x positions and the vertical grid are measured from here.
     */
    private final float leftPadding = DensityUtils.dpToPx(34.0f);
    private final float rightPadding = DensityUtils.dpToPx(10.0f);
    private final float topPadding = DensityUtils.dpToPx(30.0f);

    /**
     * Gap between the view's bottom edge and the baseline; the date labels are drawn inside this
     * band.
     */
    protected float bottomMargin = DensityUtils.dpToPx(20.0f);

    protected float firstLabelMargin = DensityUtils.dpToPx(17.0f);  // 第一标签的左边距，基线距
    protected float lastLabelMargin = DensityUtils.dpToPx(3.0f);  // 最后标签的右边距


    private final float lineWidth = DensityUtils.dpToPx(0.75f);
    private final float dashGap = DensityUtils.dpToPx(4.0f);
    private final float dashLength = DensityUtils.dpToPx(4.0f);
    private final float curveStrokeWidth = DensityUtils.dpToPx(3.0f);
    private final float dottedGap = DensityUtils.dpToPx(5.0f);
    private final float dottedDash = DensityUtils.dpToPx(5.0f);
    private final float labelTextSize = DensityUtils.spToPx(11.0f);
    private final float dateLabelOffset = DensityUtils.dpToPx(9.0f);
    private final float unitLabelTop = DensityUtils.dpToPx(3.0f);

    private Paint axisPaint;
    private Paint gridPaint;
    private Paint labelPaint;

    private List<ReportBarBean> planModels;   // 每个节点对应一个真实日期
    private List<ReportBarBean> actualModels; // 每个节点对应一个真实日期

    private int unitCount;
    private int dayCount;

    /**
     * Reset to 0 by setData, so a series whose values are all zero or below leaves maxValue at 0.
     */
    private float maxValue;

    private int maxIndex;// 最大数的index
    private int minIndex;// 最小数的index

    /**
     * setData resets this to 99999 before scanning, so it only acts as a sentinel until the first
     * setData call.
     */
    private float minValue = 999999;

    private Paint actualDotPaint = null;
    private Paint planDotPaint = null;

    private Path planPath = null;
    private Path actualPath = null;
    private Path dottedPath = null;

    private PointF pointTemp = null;

    //曲线画笔
    private Paint planCurvePaint = null;
    private Paint actualCurvePaint = null;
    private Paint dottedPaint = null;
    //线的顺滑程度
    private float curveTension;
    //点的半径
    private final int dotRadius = DensityUtils.dpToPx(3);

    //需要绘制的点集合
    private List<PointF> planPoints = null;
    private List<PointF> actualPoints = null;

    //渐变画笔
    private Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //渐变的颜色
    private int[] gradientColors;
    //模糊蒙层效果
    private MaskFilter blurMaskFilter = null;
    //结束点颜色
    private final int gradientEndColor = Color.parseColor("#00357ef6");
    private final int gradientStartColor = Color.parseColor("#1A357ef6");

    private boolean needDrawDotted = true;

    private Paint gradientFillPaint = null;


    /**
     * These field initializers call getResources(); Java runs instance initializers after
     * super(...) returns, so the View already holds its Context here.
     */
    private final int gridColor = getResources().getColor(R.color.gray_e8ecf0);
    private final int labelColor = getResources().getColor(R.color.black_4a_70);
    private final int planColor = getResources().getColor(R.color.new_theme_blue_30);
    private final int appThemeColor = (getResources().getColor(R.color.app_theme_blue));
    private final int actualDotColor = getResources().getColor(R.color.new_target_actual_color);
    private final int cyanAlphaColor = Color.parseColor("#7f00A9C1");
    private final int planDotColor = getResources().getColor(R.color.new_theme_blue_30);
    private final int blueAlphaColor = Color.parseColor("#7f3795F4");

    public NewTargetDetailCharView(Context context) {
        this(context, null);
    }

    public NewTargetDetailCharView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTargetDetailCharView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /*
     * onMeasure方法重写
     * 如果设置控件warp_context，调整控件的宽高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureSize(100, widthMeasureSpec);
        int hight = measureSize(100, heightMeasureSpec);
        setMeasuredDimension(width, hight);
    }

    /**
     * Resolves one dimension from its MeasureSpec: EXACTLY takes the given size, AT_MOST caps the
     * default at the limit (AT_MOST 300 gives 100), and UNSPECIFIED keeps the default of 100.
     */
    public int measureSize(int defaultSize, int measureSpec) {
        int resultSize = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            resultSize = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            resultSize = Math.min(defaultSize, specSize);
        }

        return resultSize;
    }

    /**
     * Runs from the constructor chain, because every constructor delegates to the three-argument
     * one; it creates the point lists that drawCurves clears, so it must run before any draw.
     */
    public void initPaints() {
        planPoints = new ArrayList<>();
        actualPoints = new ArrayList<>();
        blurMaskFilter = new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID);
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
        // Dash pattern of 4dp on and 4dp off, used for the vertical grid lines.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{dashLength,
                dashGap}, 0);
        gridPaint.setPathEffect(dashPathEffect);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setDither(true);
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(getResources().getDimension(R.dimen.textSP11));
        labelPaint.setStyle(Paint.Style.FILL);

        //guide 画笔
        guidePaint = new Paint();
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setColor(gridColor);
        guidePaint.setStrokeWidth(2);
        guidePaint.setAntiAlias(true);
        guidePaint.setDither(true);
        DashPathEffect dashPathEffect2 = new DashPathEffect(new float[]{dashLength, dashGap}, 0);
        guidePaint.setPathEffect(dashPathEffect2);

        planCurvePaint = new Paint();
        planCurvePaint.setStrokeWidth(curveStrokeWidth);
        planCurvePaint.setStyle(Paint.Style.STROKE);
        planCurvePaint.setColor(planColor);
        planCurvePaint.setAntiAlias(true);
        planCurvePaint.setDither(true);

        actualCurvePaint = new Paint();
        actualCurvePaint.setStrokeWidth(curveStrokeWidth);
        actualCurvePaint.setStyle(Paint.Style.STROKE);
        actualCurvePaint.setColor(appThemeColor);
        actualCurvePaint.setAntiAlias(true);
        actualCurvePaint.setDither(true);

        dottedPaint = new Paint();
        dottedPaint.setStrokeWidth(curveStrokeWidth);
        dottedPaint.setStyle(Paint.Style.STROKE);
        dottedPaint.setColor(appThemeColor);
        dottedPaint.setAntiAlias(true);
        dottedPaint.setDither(true);
        DashPathEffect dashEffect = new DashPathEffect(new float[]{dottedDash, dottedGap}, 0);
        dottedPaint.setPathEffect(dashEffect);

        actualDotPaint = new Paint();
        actualDotPaint.setStyle(Paint.Style.STROKE);
        // The stroke width equals the circle radius, so the ring spans from half the radius to one
        // and a half times the radius around each point.
        actualDotPaint.setStrokeWidth(dotRadius);
        actualDotPaint.setColor(actualDotColor);
        actualDotPaint.setAntiAlias(true);//圆弧抗锯齿
        actualDotPaint.setDither(true);

        planDotPaint = new Paint();
        planDotPaint.setStyle(Paint.Style.STROKE);
        planDotPaint.setStrokeWidth(dotRadius);
        planDotPaint.setColor(planDotColor);
        planDotPaint.setAntiAlias(true);//圆弧抗锯齿
        planDotPaint.setDither(true);


        gradientColors = new int[2];
        gradientColors[0] = gradientStartColor;
        gradientColors[1] = gradientEndColor;
        gradientPaint = new Paint();
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setStrokeWidth(1);
        gradientPaint.setAntiAlias(true);//圆弧抗锯齿
        gradientPaint.setDither(true);

        // A tension of 0 px makes every plus or minus curveTension term in the cubic control
        // points vanish, so falling and rising segments end up with the same shape.
        curveTension = DensityUtils.dpToPx((float)0);
        gradientFillPaint = new Paint();
        gradientFillPaint.setAntiAlias(true);
    }

    /**
     * 赋值
     *
     * @param models1       数据源－纵坐标表示真实的体重／体脂率
     * @param unitCount 一天时间，多个数据点的个数
     * @param dayCount  总天数
     */

    public void setData(List<ReportBarBean> models1, List<ReportBarBean> models2, int unitCount, int dayCount) {
        // Stores both series; models2 is the actual series, and unitCount and dayCount only feed
        // drawing, where dayCount sets the x scale.
        planModels = models1;
        actualModels = models2;
        this.unitCount = unitCount;
        this.dayCount = dayCount;

        // Extremes are reset on each call, so old data never widens the new range; if either list
        // is null the method returns right after this reset and requests no redraw.
        maxValue = 0;
        maxIndex = 0;

        minValue = 99999;
        minIndex = 0;

        if (planModels == null || actualModels == null) {
            return;
        }

        // Scans the plan values and then the actual values, so the range covers both curves;
        // maxIndex and minIndex keep the index within whichever list last set a new extreme.
        for (int i = 0; i < planModels.size(); i++) {
            if (planModels.get(i).getValuesF() > maxValue) {
                maxIndex = i;
            }

            if (planModels.get(i).getValuesF() < minValue) {
                minIndex = i;
            }

            maxValue = (planModels.get(i).getValuesF() > maxValue ? planModels.get(i).getValuesF() : maxValue);
            minValue = (planModels.get(i).getValuesF() < minValue ? planModels.get(i).getValuesF() : minValue);
        }

        for (int i = 0; i < actualModels.size(); i++) {
            if (actualModels.get(i).getValuesF() > maxValue) {
                maxIndex = i;
            }

            if (actualModels.get(i).getValuesF() < minValue) {
                minIndex = i;
            }

            maxValue = (actualModels.get(i).getValuesF() > maxValue ? actualModels.get(i).getValuesF() : maxValue);
            minValue = (actualModels.get(i).getValuesF() < minValue ? actualModels.get(i).getValuesF() : minValue);
        }

        Log.d("kiran"," mPlanModels = " + planModels.toString());
        Log.d("kiran"," mActualModels = " + actualModels.toString());

        // postInvalidate can be called off the UI thread and schedules onDraw with the new data.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The plan list must be non-empty because its first entry supplies the start date and the
        // date labels; an empty actual list is allowed and just draws no actual curve or dots.
        if (actualModels == null || planModels == null || planModels.isEmpty()) {
            return;
        }
        drawAxesAndLabels(canvas);
        drawCurves(canvas);
    }


    private void drawAxesAndLabels(Canvas canvas) {
        if (planModels == null || actualModels == null) {
            return;
        }

        // The first and last plan entries set the date range printed under the chart.
        ReportBarBean startDate = planModels.get(0);
        ReportBarBean endDate = planModels.get(planModels.size() - 1);

        String mStartDate = DateUtils2.format(startDate.getDate(), EnumDateFormatter.DATE_TIME_STR_1);
        String mEndDate = DateUtils2.format(endDate.getDate(), EnumDateFormatter.DATE_TIME_STR_1);

        Rect rectOne = new Rect();
        Rect rectTwo = new Rect();
        // Text bounds are measured with the paint's current size; the size is set to labelTextSize
        // only afterwards, so on the first draw the bounds come from the textSP11 dimension set in
        // initPaints.
        labelPaint.getTextBounds(mStartDate, 0, mStartDate.length(), rectOne);
        labelPaint.getTextBounds(mEndDate, 0, mEndDate.length(), rectTwo);
        labelPaint.setTextSize(labelTextSize);

        // The start date begins at the plot's left edge, with its baseline one text height plus
        // 9dp below the axis.
        canvas.drawText(mStartDate, getCurveLeftX(), getBottomY()+rectOne.height() + dateLabelOffset, labelPaint);
        // The end date is shifted left by its own width, so its right edge lines up with the
        // plot's right edge.
        canvas.drawText(mEndDate, getCurveRightX()-rectTwo.width(), getBottomY() +rectTwo.height()+ dateLabelOffset, labelPaint);


        // Splits the height between topPadding and the baseline into three bands; for a height of
        // 300 px with 30 px top and 20 px bottom, each band is 250 / 3 ≈ 83.3 px.
        float hGride = (getHeight() - topPadding - bottomMargin) / 3f;
        // Lines are drawn at the baseline, at one band above it (where the minimum value sits) and
        // at three bands above it (where the maximum sits, y = topPadding); with the numbers above
        // these are y = 280, 196.7 and 30.
        canvas.drawLine(axisStartX, getBottomY(), getWidth(), getBottomY() + lineWidth, axisPaint);
        canvas.drawLine(leftPadding, getBottomY() - hGride, getCurveRightX(), getBottomY() - hGride + lineWidth, axisPaint);
        canvas.drawLine(leftPadding, getBottomY() - 3 * hGride, getCurveRightX(), getBottomY() - 3 * hGride + lineWidth, axisPaint);

        // The plot width is split into six columns rounded to two decimals, giving seven dashed
        // lines; a width of 316 px gives 52.67 px steps starting at leftPadding.
        float vGride = NumberUtils.round(getCharWidth() / 6,2);
        for(int i=0;i<7;i++){
            canvas.drawLine( getCurveLeftX() + vGride*i, axisTopY, getCurveLeftX()+vGride*i, getBottomY() + lineWidth, gridPaint);
        }



        // The min and max labels are converted to the user's unit with one decimal; they label the
        // two upper horizontal lines, where drawCurves places the minimum and maximum values.
        String mMinValueStr = "" + NumberUtils.convertByUnit(UserManager.getInstance().getUnit(), minValue, 1);
        String mMaxValueStr = "" + NumberUtils.convertByUnit(UserManager.getInstance().getUnit(), maxValue, 1);
        String mUnitStr = "(" + UserManager.getInstance().getUnitName() + ")";

        Rect minRect = new Rect();
        Rect maxRect = new Rect();
        Rect imgRect = new Rect();
        labelPaint.getTextBounds(mMinValueStr, 0, mMinValueStr.length(), minRect);
        labelPaint.getTextBounds(mMaxValueStr, 0, mMaxValueStr.length(), maxRect);
        labelPaint.getTextBounds(mUnitStr, 0, mUnitStr.length(), imgRect);

        labelPaint.setTextSize(labelTextSize);

        // The max label starts at x = 0, so starting the min label at maxWidth - minWidth lines up
        // the right edges of both labels; half the text height centres each one on its line.
        canvas.drawText(mMinValueStr, maxRect.width()- minRect.width(), getBottomY() - hGride+ minRect.height()/2, labelPaint);
        canvas.drawText(mMaxValueStr, 0, getBottomY() - 3 * hGride+maxRect.height()/2, labelPaint);
        // The unit name in brackets is right-aligned the same way and placed just below the top of
        // the view.
        canvas.drawText(mUnitStr, maxRect.width()- imgRect.width(),  unitLabelTop + imgRect.height(), labelPaint);

    }

    private float getBottomY() {
        // Y of the baseline; getCharHight returns the same value and is used as the floor of the
        // plan fill.
        return getHeight() - bottomMargin;
    }

    private float getCharHight() {
        return getHeight() - bottomMargin;
    }

    private float getCharWidth() {
        return getWidth() - leftPadding - rightPadding;
    }


    private float getCurveLeftX() {
        return leftPadding;
    }

    /**
     * Right edge of the plot; the end date label and the two upper grid lines stop here.
     */
    private float getCurveRightX() {
        return getWidth() - rightPadding;
    }

    /**
     * Two of the three grid bands: the span from the min line to the max line onto which the value
     * range is mapped.
     */
    private float getCurveLineHeight() {
        return (getCharHight() - topPadding) / 3 * 2;
    }

    private Paint guidePaint;

    private void drawCurves(Canvas canvas) {

        // The point lists are member fields, so they are emptied first; otherwise points from
        // earlier draws would pile up.
        planPoints.clear();
        actualPoints.clear();

        int maxDay = dayCount;
        Date start = planModels.get(0).getDate();
        // A flat range (max equal to min) is replaced by 1 so that the division below cannot be by
        // zero; every point then lands on the min line.
        float planValueHeight = maxValue - minValue == 0 ? 1 : maxValue - minValue;//数值跨度

        // Pixels per value unit: with a curve height of 166.7 px and values from 60 to 70, each
        // unit takes 16.67 px.
        float drawLineHeight = getCurveLineHeight() / planValueHeight;//绘图高度
        // Pixels per day, with dayCount - 1 gaps across the plot width; a dayCount of 1 uses 1 as
        // the divisor, and 31 days over 300 px give 10 px per day.
        float drawLineWidth = getCharWidth() / (maxDay - 1 == 0 ? 1 : maxDay - 1);//绘图宽度

        //把计划画线的各个点加入集合
        for (int i = 0; i < planModels.size(); i++) {
            pointTemp = new PointF();
            ReportBarBean dataModel = planModels.get(i);


            // X comes from the calendar day offset after the first plan date, not from the list
            // index, so gaps in the dates show up as gaps on the chart.
            int daysss = DateUtils2.daysBetween(start, dataModel.getDate());// 相差多少天


            float valueFloat = dataModel.getValuesF();
            float yScale = valueFloat - minValue;
            // The value is lifted by half the curve height so that the minimum sits one band above
            // the baseline; with the numbers above, 65 maps to 280 - (5 × 16.67 + 83.33) = 113.3,
            // halfway between the min and max lines.
            float v = getBottomY() - (yScale * drawLineHeight+getCurveLineHeight()/2);
            pointTemp.x = getCurveLeftX()+daysss * drawLineWidth;
            pointTemp.y = v;
            Log.d("kiran"," mPlanPointFArray = " + pointTemp.x +"  "+pointTemp.y);

            planPoints.add(pointTemp);
        }

        //把实际画线的各个点加入集合
        for (int i = 0; i < actualModels.size(); i++) {
            // Actual points use the same start date and scales as the plan, so both curves share
            // one coordinate system.
            pointTemp = new PointF();
            ReportBarBean dataModel = actualModels.get(i);

            int daysss = DateUtils2.daysBetween(start, dataModel.getDate());// 相差多少天

            float valueFloat = dataModel.getValuesF();
            float yScale = valueFloat - minValue;
            float v = getBottomY() - (yScale * drawLineHeight+getCurveLineHeight()/2);
            pointTemp.x = getCurveLeftX()+daysss * drawLineWidth;
            pointTemp.y = v;
            Log.d("kiran"," mActualPointFArray = " + pointTemp.x +"  "+pointTemp.y);
            actualPoints.add(pointTemp);
        }

        // 曲线
        drawPlanCurve(canvas);
        drawActualCurve(canvas);

        // 起止点
        drawPlanDots(canvas);
        drawActualDots(canvas);

    }

    /**
     * 画 计划路由
     *
     * @param canvas
     */
    private void drawPlanCurve(Canvas canvas) {
        if (planPoints.size() <= 0) {
            return;
        }
        planPath = new Path();
        // Becomes true after the first segment, so the stroke path is only moved to the first
        // point once and later segments carry on from the previous end point.
        boolean isFirstDrawPath = false;

        for (int i = 0; i < planPoints.size(); i++) {
            PointF lastPoint = planPoints.get(i);

            // The last point starts no segment, so the loop only does work for pairs i and i + 1.
            if (!(i + 1 < planPoints.size())) {
                continue;
            }

            PointF nextPoint = planPoints.get(i + 1);
            Path gradientPath = new Path();
            Path tempPath = new Path();

            // Each segment gets its own closed shape: up from the floor at the left x, along the
            // curve, down to the floor at the right x; this shape is what gets the gradient fill.
            tempPath.moveTo(lastPoint.x, getCharHight());
            tempPath.lineTo(lastPoint.x, lastPoint.y);

            if ((isFirstDrawPath == false)) {
                planPath.moveTo(lastPoint.x, lastPoint.y);
                gradientPath.moveTo(lastPoint.x, lastPoint.y);
                isFirstDrawPath = true;
            }

            // The x gap is cast to int and then halved with integer division, so for a gap of 11.5
            // px both control points sit 5 px right of the left point.
            int offMidpoint = (int) (nextPoint.x - lastPoint.x);
            if (nextPoint.y != lastPoint.y) {

                // Screen y grows downward, so a larger next y means a falling value; the control
                // points keep the left point's y and then the right point's y, which gives flat
                // tangents at both ends and an S-shaped ease.
                if (nextPoint.y > lastPoint.y) {
                    // 下降曲线
                    planPath.cubicTo(lastPoint.x + offMidpoint / 2 - curveTension, lastPoint.y + curveTension,
                            lastPoint.x + offMidpoint / 2 - curveTension, nextPoint.y + curveTension,
                            nextPoint.x, nextPoint.y + curveTension);

                    tempPath.cubicTo(lastPoint.x + offMidpoint / 2 - curveTension, lastPoint.y + curveTension,
                            lastPoint.x + offMidpoint / 2 - curveTension, nextPoint.y + curveTension,
                            nextPoint.x, nextPoint.y + curveTension);

                    gradientPath.cubicTo(lastPoint.x + offMidpoint / 2 - curveTension, lastPoint.y + curveTension,
                            lastPoint.x + offMidpoint / 2 - curveTension, nextPoint.y + curveTension,
                            nextPoint.x, nextPoint.y + curveTension);

                } else {
                    // 上升曲线
                    planPath.cubicTo(lastPoint.x + offMidpoint / 2 + curveTension, lastPoint.y + curveTension,
                            lastPoint.x + offMidpoint / 2 + curveTension, nextPoint.y + curveTension,
                            nextPoint.x, nextPoint.y + curveTension);

                    gradientPath.cubicTo(lastPoint.x + offMidpoint / 2 + curveTension, lastPoint.y + curveTension,
                            lastPoint.x + offMidpoint / 2 + curveTension, nextPoint.y + curveTension,
                            nextPoint.x, nextPoint.y + curveTension);

                    tempPath.cubicTo(lastPoint.x + offMidpoint / 2 + curveTension, lastPoint.y + curveTension,
                            lastPoint.x + offMidpoint / 2 + curveTension, nextPoint.y + curveTension,
                            nextPoint.x, nextPoint.y + curveTension);

                }

            } else {
                // 水平线
                planPath.lineTo(nextPoint.x, nextPoint.y);
                tempPath.lineTo(nextPoint.x, nextPoint.y);
                gradientPath.lineTo(nextPoint.x, nextPoint.y);
            }


            // The gradient for each segment runs from that segment's left point down to the floor,
            // so each band starts its fade at its own height.
            LinearGradient linearGradient = new LinearGradient(lastPoint.x, lastPoint.y, lastPoint.x, getCharHight(), new int[]{
                    ContextCompat.getColor(getContext(),R.color.new_theme_blue_20),
                    ContextCompat.getColor(getContext(),R.color.new_theme_blue_5)
            }, null, Shader.TileMode.CLAMP);//渐变器

            // Closes the fill shape back along the floor to the point where the segment started.
            tempPath.lineTo(nextPoint.x, getCharHight());
            tempPath.close();

            gradientPath.lineTo(nextPoint.x, getCharHight());
            gradientPath.lineTo(lastPoint.x, getCharHight());

            gradientPath.close();

            // The shader is replaced before each segment is filled, because one paint is shared by
            // all segments.
            gradientFillPaint.setShader(linearGradient);
            tempPath.op(tempPath, Path.Op.INTERSECT);
            canvas.drawPath(tempPath, gradientFillPaint);

        }
        // The stroke is drawn after all fills, so it stays on top of the gradient.
        strokePath(canvas, planPath, planCurvePaint);
    }

    /**
     * 实际线路
     * 画 单位时间内的 各个点曲折路由
     *
     * @param canvas
     */
    private void drawActualCurve(Canvas canvas) {
        // A curve needs at least two points; with fewer, no line is drawn and only the dots show.
        if (actualPoints.size() < 2) {
            return;
        }
        // With the dashed tail on, the solid loop stops before the last pair: with 4 points it
        // draws 0→1 and 1→2, and drawDottedTail draws 2→3; with 2 points the solid path stays
        // empty.
        int checktime = needDrawDotted ? actualPoints.size() - 2 : actualPoints.size();
        boolean isFirstDrawPath = false;
        actualPath = new Path();
        for (int i = 0; i < checktime; i++) {
            PointF lastPoint = actualPoints.get(i);

            // Without the dashed tail the loop runs up to the last index, and this check skips it
            // because there is no next point.
            if (!(i + 1 < actualPoints.size())) {
                continue;
            }

            PointF nextPoint = actualPoints.get(i + 1);


            if ((isFirstDrawPath == false)) {
                actualPath.moveTo(lastPoint.x, lastPoint.y);
                isFirstDrawPath = true;
            }

            int offMidpoint = (int) (nextPoint.x - lastPoint.x);
            if (nextPoint.y != lastPoint.y) {

                if (nextPoint.y > lastPoint.y) {
                    // 下降曲线
                    actualPath.cubicTo(lastPoint.x + offMidpoint / 2 - curveTension, lastPoint.y + curveTension,
                            lastPoint.x + offMidpoint / 2 - curveTension, nextPoint.y + curveTension,
                            nextPoint.x, nextPoint.y + curveTension);
                } else {
                    //上升曲线
                    actualPath.cubicTo(lastPoint.x + offMidpoint / 2 + curveTension, lastPoint.y + curveTension,
                            lastPoint.x + offMidpoint / 2 + curveTension, nextPoint.y + curveTension,
                            nextPoint.x, nextPoint.y + curveTension);
                }

            } else {
                // 水平线
                actualPath.lineTo(nextPoint.x, nextPoint.y);
            }

        }
        if (needDrawDotted) {
            // With only two entries the solid path is empty, so stroking is skipped and just the
            // dashed segment is drawn.
            if (actualModels.size() >= 3) {
                strokePath(canvas, actualPath, actualCurvePaint);
            }
            drawDottedTail(canvas);
        } else {
            strokePath(canvas, actualPath, actualCurvePaint);
        }
    }

    /**
     * 画 虚线
     *
     * @param canvas
     */
    private void drawDottedTail(Canvas canvas) {
        // The caller has already ensured at least two actual points, so both indexes below exist.
        dottedPath = new Path();

        PointF lastPoint = actualPoints.get(actualPoints.size() - 2);
        PointF nextPoint = actualPoints.get(actualPoints.size() - 1);

        dottedPath.moveTo(lastPoint.x, lastPoint.y);

        // This has no straight-line case; with equal y both control points lie on that same y, so
        // the cubic is drawn as a straight dash anyway.
        int offMidpoint = (int) (nextPoint.x - lastPoint.x);
        if (nextPoint.y > lastPoint.y) {
            // 下降曲线
            dottedPath.cubicTo(lastPoint.x + offMidpoint / 2 - curveTension, lastPoint.y + curveTension,
                    lastPoint.x + offMidpoint / 2 - curveTension, nextPoint.y + curveTension,
                    nextPoint.x, nextPoint.y + curveTension);
        } else {
            //上升曲线
            dottedPath.cubicTo(lastPoint.x + offMidpoint / 2 + curveTension, lastPoint.y + curveTension,
                    lastPoint.x + offMidpoint / 2 + curveTension, nextPoint.y + curveTension,
                    nextPoint.x, nextPoint.y + curveTension);
        }

        strokePath(canvas, dottedPath, dottedPaint);
    }


    private void strokePath(Canvas canvas, Path path, Paint paint) {
        canvas.drawPath(path, paint);
    }

    /**
     * 画 实际点的起始点和终点，带有白色中心圆点
     *
     * @param canvas
     */
    private void drawActualDots(Canvas canvas) {

        // An empty actual list has no points; one entry draws only the start dot, since its start
        // and end are the same point.
        if (actualModels.size() <= 0) return;

        int size = actualModels.size();
        PointF startPointF = actualPoints.get(0);  // 起始点
        PointF endPointF = null;
        if (needDrawDotted && actualPoints.size() >= 2) {
            // With the dashed tail on, the end dot goes on the second-to-last point, where the
            // solid part ends and the dashed tail begins. It is not placed on the final point.
            endPointF = actualPoints.get(actualPoints.size() - 2); // 终点
        } else {
            endPointF = actualPoints.get(actualPoints.size() - 1);
        }


        // Style, width and colour are set again on every call, because the end of this method
        // leaves the paint white and filled.
        actualDotPaint.setStyle(Paint.Style.STROKE);
        actualDotPaint.setStrokeWidth(dotRadius);
        actualDotPaint.setColor(actualDotColor);
        canvas.drawCircle(startPointF.x, startPointF.y, dotRadius, actualDotPaint);// 起始点
        // Guarded by the model count so that a single point does not get its ring drawn twice.
        if (size > 1) {
            canvas.drawCircle(endPointF.x, endPointF.y, dotRadius, actualDotPaint);  // 终点
        }

        // 画内部圆
        actualDotPaint.setShadowLayer(0, 0, 0, 0);
        // The white centre uses dotRadius / 2 with integer division, so a 9 px dot gets a 4 px
        // white core inside the ring.
        actualDotPaint.setColor(Color.WHITE);
        actualDotPaint.setStrokeWidth(dotRadius / 2);
        actualDotPaint.setStyle(Paint.Style.FILL);

        if (size > 1) {
            canvas.drawCircle(endPointF.x, endPointF.y, dotRadius / 2, actualDotPaint); // 终点
        }

        canvas.drawCircle(startPointF.x, startPointF.y, dotRadius / 2, actualDotPaint); // 起始点
    }

    /**
     * 画 计划点的起始点和终点，外部带圈
     *
     * @param canvas
     */
    private void drawPlanDots(Canvas canvas) {

        // Plan dots always use the first and last plan points; there is no dashed-tail shift here.
        if (planModels.size() <= 0) return;

        // 理论点
        int size = planModels.size();
        PointF startPointF = planPoints.get(0);
        PointF endPointF = planPoints.get(planPoints.size() - 1);

        // Resets the outer-ring settings, since the previous call left this paint in its white
        // fill state.
        planDotPaint.setStyle(Paint.Style.STROKE);
        planDotPaint.setStrokeWidth(dotRadius);
        planDotPaint.setColor(planDotColor);
        canvas.drawCircle(startPointF.x, startPointF.y, dotRadius, planDotPaint);// 起始点
        if (size > 1) {
            canvas.drawCircle(endPointF.x, endPointF.y, dotRadius, planDotPaint);  // 终点
        }


        // 画内部圆
        planDotPaint.setShadowLayer(0, 0, 0, 0);
        planDotPaint.setColor(Color.WHITE);
        planDotPaint.setStrokeWidth(dotRadius / 2);
        planDotPaint.setStyle(Paint.Style.FILL);
        if (size > 1) {
            canvas.drawCircle(endPointF.x, endPointF.y, dotRadius / 2, planDotPaint);  // 终点
        }

        canvas.drawCircle(startPointF.x, startPointF.y, dotRadius / 2, planDotPaint);// 起始点
    }

    private void drawGradientBar(Canvas canvas, float left, float top, float right, float bottom, float cornor) {
        RectF rectF = new RectF(left, top, right, bottom);
        // 底部渐变要从低到高阿尔法变化
        LinearGradient linearGradient = new LinearGradient(0, bottom, 0, top, gradientColors, null, Shader.TileMode.CLAMP);//渐变器
        gradientPaint.setShader(linearGradient);
        canvas.drawRoundRect(rectF, cornor, cornor, gradientPaint);

    }

    /**
     * Only stores the flag; it takes effect on the next draw, because this method does not
     * invalidate the view.
     */
    public void setNeedDrawDotted(boolean need) {
        needDrawDotted = need;
    }
}

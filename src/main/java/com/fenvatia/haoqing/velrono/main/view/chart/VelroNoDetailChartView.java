/*
 * Draws a weight chart that compares a planned series with an actual series of ReportBarBean
 * values. Each point's x comes from its day offset from the first plan date, and its y from where
 * the value falls between the minimum and maximum of both series combined. setData stores the
 * lists, scans them for extremes and for the first and last plan values, measures their label
 * text, and asks for a redraw. On each draw, drawDateLabels runs first, then drawChart rebuilds
 * planPoints and actualPoints, and every later label, curve, dot and tag step reads those lists.
 * textPaint and tagPaint are shared and briefly restyled, and the rectangles saved while drawing
 * are used at the end to move the latest-value tag off other labels.
 */
package com.fenvatia.haoqing.velrono.main.view.chart;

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
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util7.ResourceUtils;
import app.util7.UserInfoUtil;
import display.DensityUtil;
import util.SpUtil;
import app.logging.FileLogger;
import app.date.DateUtils2;
import app.date.NumberUtils;
import app.date.StringUtil;

public class VelroNoDetailChartView extends View {
    /**
     * axisStartPadding is the x where the bottom date axis starts; axisTopPadding is the top y of
     * the vertical grid lines.
     */
    public final float axisStartPadding;
    public final float axisTopPadding;
    /**
     * These margins fix the horizontal plot range from curveLeftMargin to width minus
     * curveRightMargin; at density 1 a 360 px wide view plots from 34 to 340, a span of 306 px.
     */
    public final float curveLeftMargin;
    public final float curveRightMargin;
    /**
     * Subtracted from the chart height so the minimum value sits chartBottomMargin above the axis
     * and the maximum sits chartTopMargin below the top.
     */
    public final float chartTopMargin;
    public final float chartBottomMargin;
    /**
     * setData recomputes the extremes over both series; the minimum starts from a large value so
     * that any real weight below it replaces it.
     */
    public float maxValue;
    /**
     * Holds the index, within the list being scanned at that moment, of the most recent strictly
     * larger value.
     */
    public int maxValueIndex;
    public float minValue = 999999f;
    public int minValueIndex;
    /**
     * First and last plan values; setData compares them to decide whether the start tag goes above
     * or below its point.
     */
    public float startValue;
    public float endValue;
    /**
     * Both are read once from the user info singleton in initPaints, and every weight string the
     * view formats uses them.
     */
    public EnumWeightUnit weightUnit;
    public boolean showDecimal;
    /**
     * setData keeps the caller's list references; while either is null, onDraw draws nothing.
     */
    public List<ReportBarBean> planModels;
    public List<ReportBarBean> actualModels;
    public Paint axisPaint;
    /**
     * dayCount sets the x scale: the plot width is divided into dayCount - 1 day intervals.
     */
    public int planCount;
    public int dayCount;
    public Paint gridPaint;
    public Paint textPaint;
    public Paint guidePaint;

    // 固定坐标轴距离底部边距
    public float bottomAxisOffset;
    public float labelOffset;
    public float tagOffset;
    public final float lineWidth;              // 线宽
    public final int dotRadius;                // 点的半径
    public final float dashGap;                // 虚线间隔
    public final float dashOn;                 // 虚线长度
    public final float planStrokeWidth;        // 计划直线宽度
    public final float curveStrokeWidth;       // 曲线宽度
    /**
     * On and off lengths of the dash pattern shared by the plan curve and the trailing dashed
     * segment of the actual curve.
     */
    public final float dashShortOn;
    public final float dashLongGap;

    /**
     * textPaint switches between these sizes while drawing, and every method that changes it sets
     * it back to axisTextSize.
     */
    public final float axisTextSize = SpUtil.sp(10f);
    public final float sideTextSize = SpUtil.sp(9f);
    public final float tagTextSize = SpUtil.sp(11f);
    public final float valueTextSize = SpUtil.sp(12f);
    /**
     * Added to the axis y, together with half the text height, to give the baseline of the text
     * drawn under the axis.
     */
    public final float labelBaseline = DensityUtil.dp(9f);
    public final float labelTopOffset = DensityUtil.dp(3f);
    public final float tagBaselineOffset = DensityUtil.dp(1f);
    /**
     * Tag geometry: tagGap separates the dot edge from a tag, the horizontal and vertical paddings
     * are totals split half to each side, and tagEdgeGap keeps tags clear of the right edge and of
     * each other.
     */
    public final float tagGap = DensityUtil.dp(4f);
    public final float tagHorizontalPadding = DensityUtil.dp(12f);
    public final float tagVerticalPadding = DensityUtil.dp(6f);
    public final float tagEdgeGap = DensityUtil.dp(2f);
    /**
     * The date axis stops this far short of the view's right edge.
     */
    public final float axisEndOffset = DensityUtil.dp(10f);


    /**
     * Created in initPaints; the dot paints are restyled on every draw because the previous draw
     * leaves them white and filled.
     */
    public Paint actualDotPaint = null;
    public Paint planDotPaint = null;
    public Paint tagPaint = null;

    /**
     * Replaced with new Path objects on every draw.
     */
    public Path planCurvePath = null;
    public Path actualCurvePath = null;
    public Path dottedCurvePath = null;

    /**
     * Gets a new PointF for each point, so every entry in the point lists is a separate object.
     */
    public PointF tempPoint = null;
    public Paint planCurvePaint = null;
    public Paint actualCurvePaint = null;
    public Paint dottedCurvePaint = null;

    /**
     * Screen coordinates that match planModels and actualModels index for index; drawChart clears
     * and refills them on every draw.
     */
    public List<PointF> planPoints = null;
    public List<PointF> actualPoints = null;

    /**
     * Replaced in initPaints; drawGradientRect fills its rounded rectangles with it using
     * gradientColors.
     */
    public Paint roundRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public MaskFilter blurFilter = null;

    /**
     * Moves the Bezier control points sideways; initPaints sets it to 0 dp, so curves bend only
     * through the midpoint control points.
     */
    public float curveBend = 0;

    /**
     * Goes from the bottom to the top of a drawGradientRect rectangle, with lightBlue at the
     * bottom and transparentBlue at the top.
     */
    public int[] gradientColors;

    public final int transparentBlue = Color.parseColor("#00357ef6");
    public final int lightBlue = Color.parseColor("#1A357ef6");
    public Paint gradientFillPaint = null;

    /**
     * 标准色
     */
    public final int gridColor = getResources().getColor(R.color.gray_e8ecf0);
    /**
     * Colors are read from resources while the view is being constructed, before the constructor
     * body runs.
     */
    public final int textColor = getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_50);
    public final int blueTextColor = getResources().getColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue_50);
    public final int startTagColor = getResources().getColor(com.fenvatia.haoqing.velrono.R.color.color_DAFECD);
    public final int whiteColor = getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white);
    public final int blueColor = getResources().getColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue);
    public final int tagBackgroundColor = getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white);
    public final int actualLineColor = getResources().getColor(com.fenvatia.haoqing.velrono.R.color.color_DAFECD);
    public final int planLineColor = getResources().getColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue);
    public final int actualDotBlueColor = getResources().getColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue);
    public final int unusedShadowColor = Color.parseColor("#7f00A9C1");
    public final int planDotColor = getResources().getColor(com.fenvatia.haoqing.velrono.R.color.color_DAFECD);
    public final int unusedGlowColor = Color.parseColor("#7f3795F4");
    public final int greenTextColor = getResources().getColor(com.fenvatia.haoqing.velrono.R.color.color_48CE93);

    /**
     * Fixed captions for the start and end plan tags, loaded from string resources.
     */
    public final String startWeightTag = ResourceUtils.getString(com.fenvatia.haoqing.velrono.R.string.weight_target_start_weight_tag);
    public final String endWeightTag = ResourceUtils.getString(com.fenvatia.haoqing.velrono.R.string.weight_target_end_weight_tag);
    /**
     * The start and end texts are formatted in setData. subWeekWeightText comes from outside and
     * is drawn centered under the axis only when it has a value. unitLabel is the user's weight
     * unit name in parentheses.
     */
    public String startValueText;
    public String endValueText;
    public String subWeekWeightText;
    public String unitLabel;

    /**
     * Pixel sizes measured with getTextBounds: the value texts at sideTextSize and the unit label
     * at axisTextSize. maxLabelWidth, taken from a sample string, is the column width that
     * left-side labels are right-aligned in.
     */
    public int startValueTextWidth;
    public int startValueTextHeight;
    public int endValueTextWidth;
    public int endValueTextHeight;
    public int unitLabelWidth;
    public int unitLabelHeight;
    public int maxLabelWidth;
    /**
     * True when the last plan value is above the first; it puts the start tag above its point
     * instead of below it.
     */
    public boolean startTagAbove;
    /**
     * When true, the last actual segment is drawn dashed instead of solid.
     */
    public boolean needDrawDotted = true;

    /**
     * Reused for every text measurement, so each use clears it first.
     */
    public final Rect textBoundsRect = new Rect();
    /**
     * Filled while drawing; drawActualValueTag checks them for overlap in the same frame, so they
     * must be set before it runs.
     */
    public final RectF startTagRect = new RectF();
    public final RectF endTagRect = new RectF();
    public final RectF valueTagRect = new RectF();
    public final RectF startLabelRect = new RectF();
    public final RectF endLabelRect = new RectF();
    /**
     * Holds the box of the unit label drawn at the top left.
     */
    public final RectF dateRect = new RectF();

    /**
     * Both shorter constructors chain to the three-argument one, which does all the setup.
     */
    public VelroNoDetailChartView(Context context) {
        this(context, null);
    }

    public VelroNoDetailChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Final dimensions have to be assigned here, and initPaints must run after them because the
     * paints use lineWidth, dotRadius and the dash lengths.
     */
    public VelroNoDetailChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        axisStartPadding = DensityUtil.dp(25f);
        axisTopPadding = DensityUtil.dp(5f);
        curveLeftMargin = DensityUtil.dp(34f);
        curveRightMargin = DensityUtil.dp(20f);
        chartTopMargin = DensityUtil.dp(30f);
        chartBottomMargin = DensityUtil.dp(30f);
        bottomAxisOffset = DensityUtil.dp(20);
        labelOffset = DensityUtil.dp(17f);
        tagOffset = DensityUtil.dp(3f);
        lineWidth = DensityUtil.dp(0.75f);
        dotRadius = DensityUtil.dpInt(3f);
        dashGap = DensityUtil.dp(4f);
        dashOn = DensityUtil.dp(4f);
        planStrokeWidth = DensityUtil.dp(2f);
        curveStrokeWidth = DensityUtil.dp(3f);
        dashShortOn = DensityUtil.dp(5f);
        dashLongGap = DensityUtil.dp(5f);
        initPaints();
    }

    /**
     * Creates the point lists and every paint, measures the unit label and the sample width, and
     * reads the unit name, unit and precision from the user info singleton. Those user settings
     * are read only here, so changing them later has no effect on an existing view.
     */
    public void initPaints() {
        //1、创建坐标点集合
        planPoints = new ArrayList<>();
        actualPoints = new ArrayList<>();


        // A 15 px SOLID blur filter, kept in blurFilter.
        float radius = 15;
        BlurMaskFilter.Blur blurStyle = BlurMaskFilter.Blur.SOLID;
        blurFilter = new BlurMaskFilter(radius, blurStyle);
        //2、创建轴画笔
        axisPaint = new Paint();
        // The axis paint is a thin solid line in the grid color; it is also used for the
        // horizontal start and end value lines.
        axisPaint.setAntiAlias(true);
        axisPaint.setDither(true);
        axisPaint.setStrokeWidth(lineWidth);
        axisPaint.setColor(gridColor);

        //3、创建虚线画笔
        gridPaint = new Paint();
        // Dashed grid stroke: dashOn drawn, then dashGap skipped, repeated along each vertical
        // grid line.
        gridPaint.setAntiAlias(true);
        gridPaint.setDither(true);
        gridPaint.setColor(gridColor);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(lineWidth);
        gridPaint.setPathEffect(new DashPathEffect(new float[]{dashOn, dashGap}, 0));

        //5、创建文本画笔
        textPaint = new Paint();
        // The shared text paint; its resting state is axisTextSize, textColor and left alignment,
        // and the draw methods return it to that state.
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(this.textColor);
        textPaint.setTextSize(axisTextSize);
        textPaint.setStyle(Paint.Style.FILL);

        // Fills tag backgrounds; each tag sets it to white for the border, then to the tag color,
        // and drawWeightTags sets it back to blueColor at the end.
        tagPaint = new Paint();
        tagPaint.setStyle(Paint.Style.FILL);
        tagPaint.setStrokeWidth(1);
        tagPaint.setAntiAlias(true);
        tagPaint.setDither(true);
        tagPaint.setColor(blueColor);

        //6、创建辅助虚线画笔
        guidePaint = new Paint();
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setColor(gridColor);
        guidePaint.setStrokeWidth(2);
        guidePaint.setAntiAlias(true);
        guidePaint.setDither(true);
        guidePaint.setPathEffect(new DashPathEffect(new float[]{dashOn, dashGap}, 0));

        //创建计划曲线画笔
        planCurvePaint = new Paint();
        // The plan line is a thin dashed stroke drawn over its gradient fill.
        planCurvePaint.setStrokeWidth(planStrokeWidth); // 曲线宽度，你可以根据需要调整
        planCurvePaint.setStyle(Paint.Style.STROKE);
        planCurvePaint.setColor(actualLineColor);
        planCurvePaint.setAntiAlias(true);
        planCurvePaint.setDither(true);
        planCurvePaint.setPathEffect(new DashPathEffect(new float[]{dashShortOn, dashLongGap}, 0));

//创建实际曲线画笔
        actualCurvePaint = new Paint();
        // The actual line is a wider solid stroke; the dashed paint below has the same width and
        // color, so the last segment reads as the same line continued.
        actualCurvePaint.setStrokeWidth(curveStrokeWidth); // 曲线宽度，你可以根据需要调整
        actualCurvePaint.setStyle(Paint.Style.STROKE);
        actualCurvePaint.setColor(planLineColor);
        actualCurvePaint.setAntiAlias(true);
        actualCurvePaint.setDither(true);

        //创建虚线曲线画笔
        dottedCurvePaint = new Paint();
        dottedCurvePaint.setStrokeWidth(curveStrokeWidth); // 曲线厚度，你可以根据需要调整
        dottedCurvePaint.setStyle(Paint.Style.STROKE);
        dottedCurvePaint.setColor(planLineColor);
        dottedCurvePaint.setAntiAlias(true);
        dottedCurvePaint.setDither(true);
//设置虚线样式
        dottedCurvePaint.setPathEffect(new DashPathEffect(new float[]{dashShortOn, dashLongGap}, 0));

        // Stroke width equals dotRadius, so the ring drawn at radius dotRadius reaches half a
        // stroke outside and inside that radius.
        actualDotPaint = new Paint();
        actualDotPaint.setStyle(Paint.Style.STROKE);
        actualDotPaint.setStrokeWidth(dotRadius);
        actualDotPaint.setColor(actualDotBlueColor);
        actualDotPaint.setAntiAlias(true);
        actualDotPaint.setDither(true);

        planDotPaint = new Paint();
        planDotPaint.setStyle(Paint.Style.STROKE);
        planDotPaint.setStrokeWidth(dotRadius);
        planDotPaint.setColor(planDotColor);
        planDotPaint.setAntiAlias(true);
        planDotPaint.setDither(true);

        // Colors for drawGradientRect, from bottom to top.
        this.gradientColors = new int[]{lightBlue, transparentBlue};
        roundRectPaint = new Paint();
        roundRectPaint.setStyle(Paint.Style.FILL);
        roundRectPaint.setStrokeWidth(1);
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setDither(true);

        // 初始化样式
        curveBend = DensityUtil.dp(0); // 控制曲线弯曲度

        // Gets a new LinearGradient shader for each plan segment in drawPlanCurve.
        gradientFillPaint = new Paint();
        gradientFillPaint.setAntiAlias(true);
        unitLabel = "(" + UserInfoUtil.getInstance().getWeightUnitName() + ")";

        textBoundsRect.setEmpty();
        textPaint.getTextBounds(unitLabel, 0, unitLabel.length(), textBoundsRect);
        unitLabelWidth = textBoundsRect.width();
        unitLabelHeight = textBoundsRect.height();

        // Right-aligning labels to this width lines them up: a 40 px label in a 50 px column
        // starts at x = 10, and a label wider than the sample is clamped to x = 0.
        textBoundsRect.setEmpty();
        textPaint.getTextBounds("999.9", 0, 5, textBoundsRect);
        maxLabelWidth = textBoundsRect.width();
        weightUnit = UserInfoUtil.getInstance().getWeightUnit();
        showDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
    }

    /**
     * EXACTLY returns the spec size, AT_MOST returns the smaller of the default and the spec size,
     * and UNSPECIFIED returns the default; for example, wrap_content with 300 px available gives
     * 100.
     */
    public int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) { //fill_parent 或者精确值
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) { //wrap_content
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    /**
     * Stores the lists and counts and recomputes the shared y range and the plan end labels, then
     * asks for a redraw. The extremes are reset before the null check, so a null list leaves a
     * zero maximum and onDraw returns early. With an empty plan list the loop does nothing, and
     * startValue, endValue and their texts keep their earlier values.
     */
    public void setData(List<ReportBarBean> models_100, List<ReportBarBean> models_88, int planCount, int dayCount) {
        this.planModels = models_100;
        this.actualModels = models_88;
        this.planCount = planCount;
        this.dayCount = dayCount;
        maxValue = 0;
        maxValueIndex = 0;
        minValue = 99999f;
        minValueIndex = 0;
        if (null == planModels || null == actualModels) {
            return;
        }
        // Comparisons are strict, so when values tie the earlier index is kept.
        for (int i = 0; i < planModels.size(); i++) {
            float y = planModels.get(i).getValuesF();
            if (y > maxValue) {
                maxValueIndex = i;
            }

            if (y < minValue) {
                minValueIndex = i;
            }
            maxValue = Math.max(y, maxValue);
            minValue = Math.min(y, minValue);
            // The first and last plan values are measured at sideTextSize, the size
            // drawStartEndLabels draws them in, and then the paint goes back to axisTextSize. With
            // a single value both branches run and the two texts are the same.
            if (i == 0) {
                startValue = y;
                startValueText = NumberUtils.weightToString(weightUnit, y, showDecimal);
                textBoundsRect.setEmpty();
                textPaint.setTextSize(sideTextSize);
                textPaint.getTextBounds(startValueText, 0, startValueText.length(), textBoundsRect);
                startValueTextWidth = textBoundsRect.width();
                startValueTextHeight = textBoundsRect.height();
                textPaint.setTextSize(axisTextSize);
            }
            if (i == planModels.size() - 1) {
                endValue = y;
                endValueText = NumberUtils.weightToString(weightUnit, y, showDecimal);
                textBoundsRect.setEmpty();
                textPaint.setTextSize(sideTextSize);
                textPaint.getTextBounds(endValueText, 0, endValueText.length(), textBoundsRect);
                endValueTextWidth = textBoundsRect.width();
                endValueTextHeight = textBoundsRect.height();
                textPaint.setTextSize(axisTextSize);
            }
        }
        startTagAbove = endValue > startValue;

        // Actual values are folded into the same extremes, so both curves share one y scale and
        // neither can leave the plot vertically.
        for (int i = 0; i < actualModels.size(); i++) {
            float y = actualModels.get(i).getValuesF();
            if (y > maxValue) {
                maxValueIndex = i;
            }

            if (y < minValue) {
                minValueIndex = i;
            }
            maxValue = Math.max(y, maxValue);
            minValue = Math.min(y, minValue);
        }
        // Debug logging of both lists on every setData call.
        FileLogger.debug("wenny", " mPlanModels = " + planModels.toString());
        FileLogger.debug("wenny", " mActualModels = " + actualModels.toString());
        //更新界面
        postInvalidate();
    }

    /**
     * Draws the axis, grid and labels first, then the curves and tags; it returns early while
     * either list is null.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null == actualModels || null == planModels) {
            return;
        }
        //绘制文本标签
        drawDateLabels(canvas);
        drawChart(canvas);

    }

    /**
     * With wrap_content or no constraint the view defaults to 100 px in each dimension.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureSize(100, widthMeasureSpec);
        int height = measureSize(100, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }


    /**
     * Draws the first and last plan dates under the axis, the optional centered text, the axis
     * line, the seven vertical grid lines and the unit label.
     */
    public final void drawDateLabels(Canvas canvas) {

        if (null == planModels || null == actualModels || planModels.isEmpty())
            return;
        ReportBarBean start_plan_Bean = planModels.get(0);
        ReportBarBean end_plan_Bean = planModels.get(planModels.size()-1);
        String startDateStr = DateUtils2.format2(start_plan_Bean.getDate(), EnumDateFormatter.DATE_TIME_STR_1);
        String endDateStr = DateUtils2.format2(end_plan_Bean.getDate(), EnumDateFormatter.DATE_TIME_STR_1);

        textBoundsRect.setEmpty();
        textPaint.getTextBounds(startDateStr, 0, startDateStr.length(), textBoundsRect);
        int startDateStrHeight = textBoundsRect.height();

        textBoundsRect.setEmpty();
        textPaint.getTextBounds(endDateStr, 0, endDateStr.length(), textBoundsRect);
        int endDateStrWidth = textBoundsRect.width();
        int endDateStrHeight = textBoundsRect.height();

        //绘制日期
        canvas.drawText(startDateStr, getCurveLeftX(), getBottomY() + startDateStrHeight / 2f + labelBaseline, textPaint);
        // The end date is right-aligned: its width is subtracted so the text ends at the plot's
        // right edge.
        canvas.drawText(endDateStr, getCurveRightX() - endDateStrWidth, getBottomY() + endDateStrHeight / 2f + labelBaseline, textPaint);

        // The text is centered between the plot edges; for example, edges 34 and 340 give x = 187.
        // The color and alignment are set back afterwards so later text is not blue or centered.
        if (StringUtil.hasValue(subWeekWeightText)) {
            textPaint.setColor(blueTextColor);
            textPaint.setTextAlign(Paint.Align.CENTER);
            float subTextCenterX = getCurveLeftX() + (getCurveRightX() - getCurveLeftX()) / 2f;

            textBoundsRect.setEmpty();
            textPaint.getTextBounds(subWeekWeightText, 0, subWeekWeightText.length(), textBoundsRect);
            int subTextHeight = textBoundsRect.height();
            canvas.drawText(subWeekWeightText, subTextCenterX, getBottomY() + subTextHeight / 2f + labelBaseline, textPaint);
            textPaint.setColor(textColor);
            textPaint.setTextAlign(Paint.Align.LEFT);
        }

        //绘制日期轴
        canvas.drawLine(axisStartPadding, getBottomY(), getWidth() - axisEndOffset, getBottomY() + lineWidth, axisPaint);
        //绘制曲线图 X轴方向垂直虚线
        // 绘制垂直虚线
        float stepY = NumberUtils.roundHalfUp(getCharWidth() / 6f, 2);
        for (int i = 0; i < 7; i++) {
            float y = stepY * i + getCurveLeftX();
            // Each grid line runs from axisTopPadding to one line width past the axis.
            canvas.drawLine(y, axisTopPadding, y, getBottomY() + lineWidth, gridPaint);
        }

        // Right-aligns the unit label in the label column.
        float weightUnitStartX = Math.max(0, maxLabelWidth - unitLabelWidth);

        canvas.drawText(unitLabel, weightUnitStartX, (labelTopOffset + unitLabelHeight), textPaint);
        // Records a box starting at the label's baseline and one text height tall, which
        // drawActualValueTag treats as occupied.
        dateRect.set(weightUnitStartX, labelTopOffset + unitLabelHeight, weightUnitStartX + unitLabelWidth, labelTopOffset + unitLabelHeight + unitLabelHeight);
    }

    /**
     * Draws horizontal lines at the first and last plan point heights, with their values to the
     * left. It reads planPoints, so it must run after drawChart has filled them.
     */
    public final void drawStartEndLabels(Canvas canvas) {
        if (planModels == null || planModels.isEmpty()) {
            return;
        }

        PointF firstPoint = planPoints.get(0);
        PointF lastPoint = planPoints.get(planPoints.size() - 1);

        canvas.drawLine(curveLeftMargin, firstPoint.y, getCurveRightX(), firstPoint.y + lineWidth, axisPaint);
        textPaint.setTextSize(sideTextSize);
        float startStartX = Math.max(0, maxLabelWidth - startValueTextWidth);
        // A baseline half the text height below the line centers the number vertically on it.
        canvas.drawText(startValueText, startStartX, firstPoint.y + (startValueTextHeight / 2f), textPaint);
        // Saves the start label box so the latest-value tag can be moved off it.
        startLabelRect.set(startStartX, firstPoint.y + (startValueTextHeight / 2f), startStartX + startValueTextWidth, firstPoint.y + startValueTextHeight);

        canvas.drawLine(curveLeftMargin, lastPoint.y, getCurveRightX(), lastPoint.y + lineWidth, axisPaint);
        float endStartX = Math.max(0, maxLabelWidth - endValueTextWidth);
        canvas.drawText(endValueText, endStartX, lastPoint.y + (endValueTextHeight / 2f), textPaint);
        endLabelRect.set(endStartX, lastPoint.y + (endValueTextHeight / 2f), endStartX + endValueTextWidth, lastPoint.y + endValueTextHeight);
        textPaint.setTextSize(axisTextSize);
    }

    /**
     * Draws the start caption in a pill above or below the first plan point, depending on
     * startTagAbove, and the end caption above the last point when there are two or more plan
     * values. When there is only one plan value, endTagRect is not set this frame and keeps its
     * earlier contents.
     */
    public final void drawWeightTags(Canvas canvas) {
        if (planModels == null || planModels.isEmpty()) {
            return;
        }

        int checkCount = planModels.size();
        PointF firstPoint = planPoints.get(0);
        PointF lastPoint = null;
        if (checkCount > 1) {
            lastPoint = planPoints.get(planPoints.size() - 1);
        }

        // 绘制起始体重标签背景和文字

        textBoundsRect.setEmpty();
        // Both captions are measured at tagTextSize with center alignment, so drawText below takes
        // each pill's center x.
        textPaint.setColor(greenTextColor);
        textPaint.setTextSize(tagTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.getTextBounds(startWeightTag, 0, startWeightTag.length(), textBoundsRect);
        int textWidth = textBoundsRect.width();
        int textHeight = textBoundsRect.height();

        //endWeightTag

        textBoundsRect.setEmpty();
        textPaint.getTextBounds(endWeightTag, 0, endWeightTag.length(), textBoundsRect);
        int endTextWidth = textBoundsRect.width();
        int endTextHeight = textBoundsRect.height();

        if (startTagAbove) {
            float startTagCenterX = firstPoint.x;
            // The pill is the text size plus padding: 40 by 12 px text with 12 and 6 px padding
            // gives 52 by 18. Its bottom sits dotRadius + tagGap above the point.
            float startTagLeft = startTagCenterX - textWidth / 2f - tagHorizontalPadding / 2f;
            float startTagBottom = firstPoint.y - dotRadius - tagGap;
            float startTagTop = startTagBottom - tagVerticalPadding - textHeight;
            float startTagRight = startTagCenterX + textWidth / 2f + tagHorizontalPadding / 2f;
            startTagRect.set(startTagLeft, startTagTop, startTagRight, startTagBottom);
            tagPaint.setColor(tagBackgroundColor);
            float radius = startTagRect.height() / 2f;
            // A white rounded rectangle one lineWidth larger on every side is drawn first, so the
            // colored pill gets a thin border.
            canvas.drawRoundRect(startTagRect.left - lineWidth, startTagRect.top - lineWidth, startTagRect.right + lineWidth, startTagRect.bottom + lineWidth, radius + lineWidth / 2f, radius + lineWidth / 2f, tagPaint);
            tagPaint.setColor(startTagColor);
            canvas.drawRoundRect(startTagRect, radius, radius, tagPaint);
            // The baseline is half the vertical padding above the pill's bottom, raised a little
            // more by tagBaselineOffset.
            canvas.drawText(startWeightTag, firstPoint.x, startTagBottom - tagVerticalPadding / 2f - tagBaselineOffset, textPaint);
        } else {
            // Mirror of the branch above: the pill's top starts dotRadius + tagGap below the
            // point.
            float startTagCenterX = firstPoint.x;
            float startTagLeft = startTagCenterX - textWidth / 2f - tagHorizontalPadding / 2f;
            float startTagTop = firstPoint.y + dotRadius + tagGap;
            float startTagBottom = startTagTop + tagVerticalPadding + textHeight;
            float startTagRight = startTagCenterX + textWidth / 2f + tagHorizontalPadding / 2f;
            startTagRect.set(startTagLeft, startTagTop, startTagRight, startTagBottom);
            tagPaint.setColor(tagBackgroundColor);
            float radius = startTagRect.height() / 2f;
            canvas.drawRoundRect(startTagRect.left - lineWidth, startTagRect.top - lineWidth, startTagRect.right + lineWidth, startTagRect.bottom + lineWidth, radius + lineWidth / 2f, radius + lineWidth / 2f, tagPaint);
            tagPaint.setColor(startTagColor);
            canvas.drawRoundRect(startTagRect, radius, radius, tagPaint);
            canvas.drawText(startWeightTag, firstPoint.x, startTagBottom - tagVerticalPadding / 2f - tagBaselineOffset, textPaint);
        }

        // 绘制结束体重标签背景和文字
        if (lastPoint != null) {
            // The end pill always sits above the last plan point.
            float endTagCenterX = lastPoint.x;
            float endTagLeft = endTagCenterX - endTextWidth / 2f - tagHorizontalPadding / 2f;
            float endTagBottom = lastPoint.y - dotRadius - tagGap;
            float endTagTop = endTagBottom - tagVerticalPadding - endTextHeight;
            float endTagRight = endTagCenterX + endTextWidth / 2f + tagHorizontalPadding / 2f;
            // If the pill would pass width minus tagEdgeGap, the pill and its text move left by
            // the overflow; with width 360 and a right edge at 365, the limit is 358 and the shift
            // is 7.
            float endMaxX = getWidth() - tagEdgeGap;
            float moveRight = endTagRight - endMaxX;
            float endTagX = endTagCenterX;
            if (moveRight > 0) {
                endTagLeft -= moveRight;
                endTagRight -= moveRight;
                endTagX -= moveRight;
            }
            endTagRect.set(endTagLeft, endTagTop, endTagRight, endTagBottom);
            tagPaint.setColor(tagBackgroundColor);
            float radius = endTagRect.height() / 2f;
            canvas.drawRoundRect(endTagRect.left - lineWidth, endTagRect.top - lineWidth, endTagRect.right + lineWidth, endTagRect.bottom + lineWidth, radius + lineWidth / 2f, radius + lineWidth / 2f, tagPaint);

            tagPaint.setColor(startTagColor);
            canvas.drawRoundRect(endTagRect, radius, radius, tagPaint);
            canvas.drawText(endWeightTag, endTagX, endTagBottom - tagVerticalPadding / 2f - tagBaselineOffset, textPaint);
        }
        // Puts the shared paints back to their resting state.
        textPaint.setColor(textColor);
        textPaint.setTextSize(axisTextSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        tagPaint.setColor(blueColor);
    }

    /**
     * Converts both series to screen points, then draws in order: value lines, plan curve, actual
     * curve, dots, plan tags and finally the latest-value tag. The latest-value tag comes last
     * because it checks the rectangles the earlier steps saved. The point lists are cleared first
     * so a redraw never adds to the previous frame's points.
     */
    public final void drawChart(Canvas canvas) {
        planPoints.clear();
        actualPoints.clear();
        if (planModels.isEmpty()) {
            return;
        }
        int dayDiff = dayCount;

        float maxY = maxValue;
        float minY = minValue;
        Date startDate = planModels.get(0).getDate();
        // A zero range is replaced by 1 so the division cannot fail; every point then lands on the
        // bottom margin line.
        float yDiff = (maxY - minY) == 0 ? 1 : (maxY - minY);

        // X轴按天数等分
        float xDiff = dayDiff - 1;
        xDiff = xDiff == 0 ? 1 : xDiff;

        // 图表占用高度
        float curveHight = getCurveLineHeight();

        // Pixels per weight unit: a range of 60 to 70 on a 200 px curve height gives 20.
        float zoom = curveHight / yDiff;

        float chartWidth = getCharWidth();

        float xScale = chartWidth / xDiff;

        for (int i = 0; i < planModels.size(); i++) {
            tempPoint = new PointF();
            ReportBarBean bean = planModels.get(i);
            // x comes from the day difference to the first plan date, not from the list index, so
            // missing days leave gaps.
            int x = DateUtils2.daysBetween(startDate, bean.getDate());
            float value = bean.getValuesF();

            // 每个Y数据值相对于底部的偏移
            float offsetBottomY = (value - minY) * zoom;

            // Traced: value 65 with min 60 and zoom 20 gives 100, so y is the axis y minus 100
            // minus chartBottomMargin.
            float valueY = getBottomY() - (offsetBottomY + chartBottomMargin);

            tempPoint.x = getCurveLeftX() + x * xScale;
            tempPoint.y = valueY;

            FileLogger.debug("wenny", " mPlanPointFArray = " + tempPoint.x + "  " + tempPoint.y);
            planPoints.add(tempPoint);
        }
        for (int i = 0; i < actualModels.size(); i++) {
            tempPoint = new PointF();
            ReportBarBean bean = actualModels.get(i);
            // Actual points are measured from the first plan date too, so both series share one
            // day axis.
            int x = DateUtils2.daysBetween(startDate, bean.getDate());
            float value = bean.getValuesF();

            float offsetBottomY = (value - minY) * zoom;

            float valueY = getBottomY() - (offsetBottomY + chartBottomMargin);

            tempPoint.x = getCurveLeftX() + x * xScale;
            tempPoint.y = valueY;

            FileLogger.debug("wenny", " mActualPointFArray = " + tempPoint.x + "  " + tempPoint.y);
            actualPoints.add(tempPoint);
        }

        drawStartEndLabels(canvas);
        drawPlanCurve(canvas);
        drawActualCurve(canvas);
        drawPlanDots(canvas);
        drawActualDots(canvas);
        drawWeightTags(canvas);
        drawActualValueTag(canvas);
    }

    /**
     * Draws the latest actual value in a blue pill below the last actual point. The pill is first
     * pulled in from the right edge, then pushed right off the start and end value labels, the
     * unit label and the start tag, and pushed left off the end tag. Each check sees the position
     * left by the ones before it.
     */
    public final void drawActualValueTag(Canvas canvas) {
        if (actualModels == null || actualModels.isEmpty()) {
            return;
        }

        ReportBarBean bean = actualModels.get(actualModels.size() - 1);
        String text = NumberUtils.weightToString(weightUnit, bean.getValuesF(), showDecimal);
        PointF lastPoint = actualPoints.get(actualPoints.size() - 1);
        textBoundsRect.setEmpty();
        textPaint.setColor(whiteColor);
        textPaint.setTextSize(valueTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.getTextBounds(text, 0, text.length(), textBoundsRect);
        int textWidth = textBoundsRect.width();
        int textHeight = textBoundsRect.height();
        // This works out to the pill's bottom minus half the vertical padding, the same baseline
        // rule as the plan tags but without tagBaselineOffset.
        float textBaselineY = lastPoint.y + dotRadius + tagGap + tagVerticalPadding + textHeight - tagVerticalPadding / 2f;
        float left = lastPoint.x - textWidth / 2f - tagHorizontalPadding / 2f;
        float top = lastPoint.y + dotRadius + tagGap;
        float right = lastPoint.x + textWidth / 2f + tagHorizontalPadding / 2f;
        float bottom = top + tagVerticalPadding + textHeight;
        float maxX = getWidth() - tagEdgeGap;
        float moveRight = right - maxX;
        float textCenterX = lastPoint.x;
        if (moveRight > 0) {
            left -= moveRight;
            right -= moveRight;
            textCenterX -= moveRight;
        }
        valueTagRect.set(left, top, right, bottom);

        // On overlap, the pill moves right until its left edge is tagEdgeGap past the other box's
        // right edge, and the text center moves with it.
        if (RectF.intersects(valueTagRect, startLabelRect)) {
            float moveLeft = (startLabelRect.right + tagEdgeGap) - valueTagRect.left;
            if (moveLeft > 0) {
                valueTagRect.offset(moveLeft, 0);
                textCenterX += moveLeft;
            }
        }

        if (RectF.intersects(valueTagRect, endLabelRect)) {
            float moveLeft = (endLabelRect.right + tagEdgeGap) - valueTagRect.left;
            if (moveLeft > 0) {
                valueTagRect.offset(moveLeft, 0);
                textCenterX += moveLeft;
            }
        }

        if (RectF.intersects(valueTagRect, dateRect)) {
            float moveLeft = (dateRect.right + tagEdgeGap) - valueTagRect.left;
            if (moveLeft > 0) {
                valueTagRect.offset(moveLeft, 0);
                textCenterX += moveLeft;
            }
        }

        if (RectF.intersects(valueTagRect, startTagRect)) {
            float moveLeft = (startTagRect.right + tagEdgeGap) - valueTagRect.left;
            if (moveLeft > 0) {
                valueTagRect.offset(moveLeft, 0);
                textCenterX += moveLeft;
            }
        }

        // The end tag is the only box the pill moves left from, so that its right edge ends
        // tagEdgeGap before the end tag's left edge.
        if (RectF.intersects(valueTagRect, endTagRect)) {
            float moveRight2 = valueTagRect.right - (endTagRect.left - tagEdgeGap);
            if (moveRight2 > 0) {
                valueTagRect.offset(-moveRight2, 0);
                textCenterX -= moveRight2;
            }
        }

        tagPaint.setColor(tagBackgroundColor);
        float rectRadius = valueTagRect.height() / 2f;
        // White border pill first, then the blue pill and the white text; the paints are reset
        // afterwards.
        canvas.drawRoundRect(valueTagRect.left - lineWidth, valueTagRect.top - lineWidth, valueTagRect.right + lineWidth, valueTagRect.bottom + lineWidth, rectRadius + lineWidth / 2f, rectRadius + lineWidth / 2f, tagPaint);
        tagPaint.setColor(blueColor);
        canvas.drawRoundRect(valueTagRect, rectRadius, rectRadius, tagPaint);
        canvas.drawText(text, textCenterX, textBaselineY, textPaint);
        textPaint.setColor(textColor);
        textPaint.setTextSize(axisTextSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Strokes one dashed path through all plan points. For each segment it also fills the area
     * under it with a vertical gradient that fades from the segment's start height down to the
     * axis.
     */
    public final void drawPlanCurve(Canvas canvas) {
        if (planPoints.size() <= 0)
            return;

        planCurvePath = new Path();
        boolean isMoveTo = false;
        // 每次循环只前进一个点，连接当前点与下一个点
        for (int i = 0; i < planPoints.size(); ) {
            // i is incremented before the next point is read, so each pass joins point i to point
            // i + 1 and the last point serves only as an end.
            PointF point = planPoints.get(i);
            i++;
            if (i < planPoints.size()) {
                PointF nextPoint = planPoints.get(i);
                Path gradientPath = new Path();
                Path path = new Path();
                // The fill shape starts on the axis under the point, rises to it, follows the
                // segment, drops back to the axis at the next x, and closes.
                path.moveTo(point.x, getCharHight());
                path.lineTo(point.x, point.y);
                if (!isMoveTo) {
                    planCurvePath.moveTo(point.x, point.y);
                    gradientPath.moveTo(point.x, point.y);
                    isMoveTo = true;
                }
                float offset = (nextPoint.x - point.x);
                int intOffset = (int) offset;
                if (nextPoint.y != point.y) {
                    //case 1: 曲线型
                    float controlPointYOffset = point.y + curveBend;
                    // Both control points sit at the segment's midpoint x, one at the start height
                    // and one at the end height, which gives an S-shaped ease. Equal heights take
                    // the straight-line branch instead.
                    float controlPointYOffset2 = nextPoint.y + curveBend;
                    // intOffset / 2 is integer division: a 51.7 px gap becomes 51, then 25.
                    float controlPointX = point.x + (intOffset / 2);
                    if (nextPoint.y > point.y) {
                        planCurvePath.cubicTo(controlPointX - curveBend, controlPointYOffset, controlPointX - curveBend, controlPointYOffset2, nextPoint.x, controlPointYOffset2);
                        path.cubicTo(controlPointX - curveBend, controlPointYOffset, controlPointX - curveBend, controlPointYOffset2, nextPoint.x, controlPointYOffset2);
                        gradientPath.cubicTo(controlPointX - curveBend, controlPointYOffset, controlPointX - curveBend, controlPointYOffset2, nextPoint.x, controlPointYOffset2);
                    } else {
                        planCurvePath.cubicTo(controlPointX + curveBend, controlPointYOffset, controlPointX + curveBend, controlPointYOffset2, nextPoint.x, controlPointYOffset2);
                        gradientPath.cubicTo(controlPointX + curveBend, controlPointYOffset, controlPointX + curveBend, controlPointYOffset2, nextPoint.x, controlPointYOffset2);
                        path.cubicTo(controlPointX + curveBend, controlPointYOffset, controlPointX + curveBend, controlPointYOffset2, nextPoint.x, controlPointYOffset2);
                    }
                } else {
                    //case 2: 直线型
                    planCurvePath.lineTo(nextPoint.x, nextPoint.y);
                    path.lineTo(nextPoint.x, nextPoint.y);
                    gradientPath.lineTo(nextPoint.x, nextPoint.y);
                }
                // A new three-color gradient is made for each segment, running from that segment's
                // start y down to the axis.
                Shader gradientShader = new LinearGradient(point.x, point.y, point.x, getCharHight(),
                        new int[]{ContextCompat.getColor(getContext(), com.fenvatia.haoqing.velrono.R.color.color_DAFECD_60), ContextCompat.getColor(getContext(), com.fenvatia.haoqing.velrono.R.color.color_EBFFE4_40),
                                ContextCompat.getColor(getContext(), com.fenvatia.haoqing.velrono.R.color.color_EFFFE8_0)}, null, Shader.TileMode.CLAMP);
                // Closes the fill shape down to the axis.
                path.lineTo(nextPoint.x, getCharHight());
                path.close();
                gradientPath.lineTo(nextPoint.x, getCharHight());
                gradientPath.lineTo(point.x, getCharHight());
                gradientPath.close();
                gradientFillPaint.setShader(gradientShader);
                path.op(path, Path.Op.INTERSECT);
                canvas.drawPath(path, gradientFillPaint);
            }
        }
        canvas.drawPath(planCurvePath, planCurvePaint);
    }

    public final void drawActualCurve(Canvas canvas) {

        if (actualPoints.size() < 2)
            return;

        // With the dashed tail on, the loop stops one segment early; for 5 points it draws 0-1,
        // 1-2 and 2-3 solid, and drawDottedCurve draws 3-4. Without it, the bounds check inside
        // the loop stops at the last point.
        int countLine = needDrawDotted ? actualPoints.size() - 2 : actualPoints.size();
        actualCurvePath = new Path();
        boolean isMoveTo = false;
        // 每次循环只前进一个点，连接当前点与下一个点
        for (int i = 0; i < countLine; ) {
            PointF point = actualPoints.get(i);
            i++;
            if (i < actualPoints.size()) {
                PointF nextPoint = actualPoints.get(i);
                if (!isMoveTo) {
                    actualCurvePath.moveTo(point.x, point.y);
                    isMoveTo = true;
                }
                float offset = (nextPoint.x - point.x);
                int intOffset = (int) offset;
                if (nextPoint.y != point.y) {
                    //case 1: 曲线型
                    float controlPointYOffset = point.y + curveBend;
                    // Same midpoint cubic as the plan curve, with flat segments drawn as straight
                    // lines.
                    float controlPointYOffset2 = nextPoint.y + curveBend;
                    float controlPointX = point.x + (intOffset / 2);
                    if (nextPoint.y > point.y) {
                        actualCurvePath.cubicTo(controlPointX - curveBend, controlPointYOffset, controlPointX - curveBend, controlPointYOffset2, nextPoint.x, controlPointYOffset2);
                    } else {
                        actualCurvePath.cubicTo(controlPointX + curveBend, controlPointYOffset, controlPointX + curveBend, controlPointYOffset2, nextPoint.x, controlPointYOffset2);
                    }
                } else {
                    //case 2: 直线型
                    actualCurvePath.lineTo(nextPoint.x, nextPoint.y);
                }
            }
        }

        if (needDrawDotted) {
            // With exactly two points the solid path is empty, so only the dashed segment is
            // drawn.
            if (actualModels.size() >= 3) {
                //绘制主曲线
                drawPath(canvas, actualCurvePath, actualCurvePaint);
            }
            // 绘制虚线
            drawDottedCurve(canvas);
        } else {
            //绘制主曲线
            drawPath(canvas, actualCurvePath, actualCurvePaint);
        }
    }

    /**
     * All curve strokes go through this one call.
     */
    public final void drawPath(Canvas canvas, Path path, Paint paint) {
        canvas.drawPath(path, paint);
    }

    /**
     * Draws a blue ring with a white center at the first actual point, and at the last point when
     * there are at least two.
     */
    public final void drawActualDots(Canvas canvas) {
        if (actualModels.size() <= 0) {
            return;
        }
        int checkCount = actualModels.size();
        // The paint is restyled here because the previous call left it as a white fill.
        PointF firstPoint = actualPoints.get(0);
        actualDotPaint.setStyle(Paint.Style.STROKE);
        actualDotPaint.setStrokeWidth(dotRadius);
        actualDotPaint.setColor(actualDotBlueColor);
        PointF lastPoint = actualPoints.get(actualPoints.size() - 1);
        // 绘制起点和终点的圆点指示器
        canvas.drawCircle(firstPoint.x, firstPoint.y, dotRadius, actualDotPaint);
        if (checkCount > 1) {
            canvas.drawCircle(lastPoint.x, lastPoint.y, dotRadius, actualDotPaint);
        }
        actualDotPaint.setShadowLayer(0, 0, 0, 0);
        actualDotPaint.setColor(Color.WHITE);
        // dotRadius / 2 uses integer division: a 9 px radius gives a 4 px white center.
        actualDotPaint.setStrokeWidth(dotRadius / 2);
        actualDotPaint.setStyle(Paint.Style.FILL);
        // 绘制起点和终点的白色圆点
        if (checkCount > 1) {
            canvas.drawCircle(lastPoint.x, lastPoint.y, dotRadius / 2, actualDotPaint);
        }
        canvas.drawCircle(firstPoint.x, firstPoint.y, dotRadius / 2, actualDotPaint);
    }

    /**
     * Same ring-and-center drawing as drawActualDots, for the first and last plan points.
     */
    public final void drawPlanDots(Canvas canvas) {
        if (planModels.size() <= 0) {
            return;
        }
        int checkCount = planModels.size();
        PointF firstPoint = planPoints.get(0);
        planDotPaint.setStyle(Paint.Style.STROKE);
        planDotPaint.setStrokeWidth(dotRadius);
        planDotPaint.setColor(planDotColor);
        PointF lastPoint = planPoints.get(planPoints.size() - 1);
        // 绘制起点和终点的圆点指示器
        canvas.drawCircle(firstPoint.x, firstPoint.y, dotRadius, planDotPaint);
        if (checkCount > 1) {
            canvas.drawCircle(lastPoint.x, lastPoint.y, dotRadius, planDotPaint);
        }
        planDotPaint.setShadowLayer(0, 0, 0, 0);
        planDotPaint.setColor(Color.WHITE);
        planDotPaint.setStrokeWidth(dotRadius / 2);
        planDotPaint.setStyle(Paint.Style.FILL);
        // 绘制起点和终点的白色圆点
        if (checkCount > 1) {
            canvas.drawCircle(lastPoint.x, lastPoint.y, dotRadius / 2, planDotPaint);
        }
        canvas.drawCircle(firstPoint.x, firstPoint.y, dotRadius / 2, planDotPaint);
    }

    /**
     * The plot width between the two horizontal curve margins.
     */
    private float getCharWidth() {
        return getWidth() - curveLeftMargin - curveRightMargin;
    }

    /**
     * Same value as getBottomY; the gradient fills use it as their lower edge.
     */
    private float getCharHight() {
        return getHeight() - bottomAxisOffset;
    }

    /**
     * The y of the date axis, bottomAxisOffset above the view's bottom.
     */
    private float getBottomY() {
        return getHeight() - bottomAxisOffset;
    }

    /**
     * 曲线图占用高度
     */
    private float getCurveLineHeight() {
        // For example, a height of 260 minus a 20 offset gives 240, and subtracting the 30 + 30
        // margins leaves 180 for the curve.
        return getCharHight() - chartTopMargin - chartBottomMargin;
    }

    /**
     * 曲线图左侧X轴的开始坐标
     */
    private float getCurveLeftX() {
        // The plot starts at the left margin; the date text and grid lines line up on it.
        return curveLeftMargin;
    }

    /**
     * 曲线图右侧X轴的结束坐标
     */
    private float getCurveRightX() {
        // The right end of the plot; the end date text and the value lines end here.
        return getWidth() - curveRightMargin;
    }

    /**
     * Fills a rounded rectangle with a new bottom-to-top gradient made from gradientColors; a new
     * RectF and shader are created on every call.
     */
    public final void drawGradientRect(Canvas canvas, float left, float top, float right, float bottom, float cornerRadius) {
        RectF rect = new RectF(left, top, right, bottom);

        Shader gradientShader = new LinearGradient(0, bottom, 0, top, gradientColors, null, Shader.TileMode.CLAMP);
        roundRectPaint.setShader(gradientShader);

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, roundRectPaint);
    }

    /**
     * Draws the last actual segment with the dashed paint. drawActualCurve calls it only when
     * there are at least two points, so both indices are valid.
     */
    public final void drawDottedCurve(Canvas canvas) {
        dottedCurvePath = new Path();
        PointF point = actualPoints.get(actualPoints.size() - 2);
        PointF nextPoint = actualPoints.get(actualPoints.size() - 1);
        dottedCurvePath.moveTo(point.x, point.y);
        float offset = (nextPoint.x - point.x);
        int intOffset = (int) offset;
        //曲线
        float controlPointYOffset = point.y + curveBend;
        // This is always a cubic; when the two heights are equal, all control points lie on one
        // line and the segment comes out straight.
        float controlPointYOffset2 = nextPoint.y + curveBend;
        float controlPointX = point.x + (intOffset / 2);

        if (nextPoint.y > point.y) {
            dottedCurvePath.cubicTo(controlPointX - curveBend, controlPointYOffset, controlPointX - curveBend, controlPointYOffset2, nextPoint.x, controlPointYOffset2);
        } else {
            dottedCurvePath.cubicTo(controlPointX + curveBend, controlPointYOffset, controlPointX + curveBend, controlPointYOffset2, nextPoint.x, controlPointYOffset2);
        }

        // 绘制曲线
        drawPath(canvas, dottedCurvePath, dottedCurvePaint);


    }

    /**
     * Does not request a redraw; the new mode takes effect on the next draw.
     */
    public void setNeedDrawDotted(boolean needDrawDotted) {
        this.needDrawDotted = needDrawDotted;
    }

    /**
     * Also does not request a redraw; an empty or null text hides the centered line under the
     * axis.
     */
    public void setSubWeekWeightText(String text) {
        this.subWeekWeightText = text;
    }
}

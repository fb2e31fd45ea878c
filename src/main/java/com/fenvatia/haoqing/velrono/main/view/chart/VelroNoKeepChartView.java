/*
 * Draws a weight trend chart: a dashed vertical grid, two plan-bound lines with a gradient band
 * between them, a smoothed curve through ReportBarBean entries, ring markers at the first and last
 * entries, a value bubble under the last one, and start and today date labels. setPlanData stores
 * the list and bounds, widens the value range to fit every entry and requests a redraw; nothing is
 * drawn until it gets a non-null list. onDraw runs drawGrid, drawChart and drawDateLabels in that
 * order. drawChart rebuilds pointList before the curve, marker and bubble steps read it.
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
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenvatia.haoqing.res.common.R;
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import display.DensityUtil;
import util.SpUtil;

import app.logging.FileLogger;

import app.util7.UserInfoUtil;

import app.date.DateUtils2;
import app.date.NumberUtils;

public class VelroNoKeepChartView extends View {

    //坐标系顶部距离画布顶部距离
    public final float topPadding = DensityUtil.dpToPx(5);

    //最大最小值
    public float maxValue ,minValue = 999999;

    //写单位的宽高
    public int unitLabelWidth ,unitLabelHeight;

    /**
     * Measured at labelTextSize in setPlanData and used by drawPlanLines to right-align the
     * low-bound label.
     */
    public int lowLabelWidth ,lowLabelHeight;

    public int highLabelWidth ,highLabelHeight;

    //单位的名字
    public String unitLabel ,lowLabel,highLabel;

    //数据
    public List<ReportBarBean> dataList;

    //画标尺线体
    public Paint axisPaint ;

    //画虚线和坐标系内容
    public Paint gridPaint;

    public Paint textPaint;

    public Paint pointPaint = null;

    public Paint curvePaint = null;

    public Paint fillPaint = null;

    public Paint bubblePaint = null;

    public Path curvePath = null;


    /**
     * Scratch holder: drawChart assigns a new PointF to it for each entry before adding it to
     * pointList.
     */
    public PointF currentPoint = null;

    public List<PointF> pointList = null;

    public MaskFilter blurFilter = null;

    //坐标系值间距
    public int dataLength ;

    //计划体重的上下极限
    public float planMin;
    /**
     * The plan bounds as passed to setPlanData, kept apart from the widened value range and drawn
     * as the two horizontal lines.
     */
    public float planMax ;

    /**
     * The plot lies between the left and right margins, and plotted values stay at least 30dp
     * clear of its top and of the baseline axis.
     */
    public final float curveLeftMargin = DensityUtil.dpToPx(34);
    public final float curveRightMargin = DensityUtil.dpToPx(20);
    public final float curveTopOffset = DensityUtil.dpToPx(30);
    public final float curveBottomOffset = DensityUtil.dpToPx(30);

    public final float lineStrokeWidth = DensityUtil.dpToPx(3);

    /**
     * Space below the baseline axis that holds the date labels.
     */
    public float bottomMargin = DensityUtil.dpToPx(20);

    public float labelSpacing = DensityUtil.dpToPx(17);

    public float smallMargin = DensityUtil.dpToPx(3);

    public final float hairlineWidth = DensityUtil.dpToPx(0.75f);

    //坐标系圆点半径
    public final int dotRadius = DensityUtil.dpToPxInt(3);

    public final int gridColor = getResources().getColor(R.color.theme_text_color_10);

    public final int bubbleTextColor = getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white);

    public final int bubbleColor = getResources().getColor(R.color.new_theme_blue);

    public final int bubbleBorderColor = getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white);

    public final int curveColor = getResources().getColor(R.color.new_theme_blue);

    public final int lightBlueColor = getResources().getColor(R.color.new_theme_blue_10);

    public final int pointColor = getResources().getColor(R.color.new_theme_blue);

    public final int shadowColor = Color.parseColor("#7f3795F4");

    public final int labelColor = getResources().getColor(R.color.theme_text_color_50);

    public final float dashLength = DensityUtil.dpToPx(3);

    public final float dashGap= DensityUtil.dpToPx(2);

    //画年月日的字体大小
    public final float textSize = SpUtil.spToPx(10);

    public final float labelTextSize = SpUtil.spToPx(9);

    public final float valueTextSize = SpUtil.spToPx(12);

    public final float axisStartX = DensityUtil.dpToPx(25);

    public final float dateBaselineOffset = DensityUtil.dpToPx(9);

    public final float gridLabelOffset = DensityUtil.dpToPx(3);

    public final float valueLabelGap = DensityUtil.dpToPx(4);

    public final float valueLabelPadding = DensityUtil.dpToPx(12);

    public final float bubblePaddingY = DensityUtil.dpToPx(6);

    public final float bubbleMarginRight = DensityUtil.dpToPx(2);

    public final float gridRightInset = DensityUtil.dpToPx(10);

    /**
     * Reused by every text measurement, so each measurement comes right after setEmpty.
     */
    public final Rect textBounds = new Rect();

    /**
     * Reused on every draw to hold the bubble bounds.
     */
    public final RectF bubbleRect = new RectF();

    public float curveTension = 0 ;

    public EnumWeightUnit unit;
    public boolean unitFlag;

    public int sampleTextWidth;


    public VelroNoKeepChartView(Context context) {
        this(context,null);
    }

    public VelroNoKeepChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VelroNoKeepChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    // 初始化画笔
    public void initPaints() {
        // Created once here, then cleared and refilled by drawChart on every draw.
        pointList = new ArrayList<>();
        // Only drawPathWithMask applies this filter, to whatever paint it is given.
        blurFilter = new BlurMaskFilter(15 , BlurMaskFilter.Blur.SOLID);

        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setDither(true);
        axisPaint.setStrokeWidth( hairlineWidth);
        axisPaint.setColor(gridColor);

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setDither(true);
        gridPaint.setColor(gridColor);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(hairlineWidth);
        // DashPathEffect draws the first interval and skips the second, so each dash is dashGap
        // long and each gap is dashLength long.
        gridPaint.setPathEffect(new DashPathEffect(new float[]{dashGap, dashLength}, 0));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(labelColor);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);

        curvePaint = new Paint();
        curvePaint.setStrokeWidth(lineStrokeWidth);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setColor(curveColor);
        curvePaint.setAntiAlias(true);
        curvePaint.setDither(true);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);

        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.STROKE);
        // The stroke width equals the ring radius, so the ring spans from half the radius to one
        // and a half times the radius around the center.
        pointPaint.setStrokeWidth(dotRadius);
        pointPaint.setColor(pointColor);
        pointPaint.setAntiAlias(true);
        pointPaint.setDither(true);

        bubblePaint = new Paint();
        bubblePaint.setStyle(Paint.Style.FILL);
        bubblePaint.setStrokeWidth(1);
        bubblePaint.setAntiAlias(true);
        bubblePaint.setDither(true);
        bubblePaint.setColor(bubbleColor);


        // With zero tension every control-point offset in drawCurve is zero, and each segment ends
        // exactly on its data point.
        curveTension = DensityUtil.dpToPx(0);



        // The unit name, weight unit and precision flag are read only here, at construction, and
        // every later label uses them.
        unitLabel = "("+ UserInfoUtil.getInstance().getWeightUnitName()+")";

        textBounds.setEmpty();
        textPaint.getTextBounds(unitLabel, 0, unitLabel.length(), textBounds);
        unitLabelWidth = textBounds.width();
        unitLabelHeight = textBounds.height();

        textBounds.setEmpty();
        // The width of "999.9" at textSize is the right edge to which drawGrid and drawPlanLines
        // align the unit, low and high labels.
        textPaint.getTextBounds("999.9", 0, 5, textBounds);
        sampleTextWidth = textBounds.width();
        unit =  UserInfoUtil.getInstance().getWeightUnit();
        unitFlag = UserInfoUtil.getInstance().hasTwoDecimalPrecision();

    }

    //计算出坐标系在视图中的字长高
    private float getCharWidth() {
        // Horizontal span of the plot between the curve margins; drawGrid divides it by 6 and
        // drawChart divides it by dataLength - 1.
        return getWidth() - curveLeftMargin - curveRightMargin;
    }

    //计算出坐标系在视图中的X轴
    private float getCurveLeftX() {
        return curveLeftMargin;
    }

    private float getCurveRightX() {
        return getWidth() - curveRightMargin;
    }

    //计算坐标系的上下的极限值
    private float getCurveLineHeight() {
        // Vertical span that values map onto: the area above bottomMargin, minus the top and
        // bottom offsets.
        return getCharHight() - curveTopOffset - curveBottomOffset;
    }

    private float getCharHight() {
        return getHeight() - bottomMargin;
    }

    /**
     * Same value as getCharHight; it is the y of the baseline axis and the point that valueToY
     * measures up from.
     */
    private float getBottomY() {
        return getHeight() - bottomMargin;
    }

    /**
     * With onMeasure's default of 100 px, AT_MOST 80 gives 80 and AT_MOST 300 gives 100, while
     * EXACTLY returns the spec size.
     */
    public int measureDimension(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            // The child can be as large as it wants up to the specified size.
            result = Math.min(defaultSize, specSize);
        } else {
            // The parent has not imposed any constraint on the child.
            result = defaultSize;
        }

        return result;
    }

    /**
     * The plan bounds first become the value range, and planMin and planMax keep them after the
     * range widens below; length is the number of day slots across the plot.
     */
    public void setPlanData(List<ReportBarBean> data,float low,float high,int length){
        dataList = data;
        maxValue = high;
        minValue = low;
        dataLength = length;
        planMin = low;
        planMax = high;
        lowLabel = NumberUtils.weightToString(unit,low,unitFlag);
        textBounds.setEmpty();
        // Both labels are measured at labelTextSize because drawPlanLines draws them at that size,
        // and textSize is restored afterwards for the other text.
        textPaint.setTextSize(labelTextSize);
        textPaint.getTextBounds(lowLabel, 0, lowLabel.length(), textBounds);
        lowLabelWidth = textBounds.width();
        lowLabelHeight = textBounds.height();

        highLabel = NumberUtils.weightToString(unit,high,unitFlag);
        textBounds.setEmpty();
        textPaint.getTextBounds(highLabel, 0, highLabel.length(), textBounds);
        highLabelWidth = textBounds.width();
        highLabelHeight = textBounds.height();
        textPaint.setTextSize(textSize);
        // For a null list the labels are still measured, but the range is not widened and no
        // redraw is requested.
        if(dataList==null){
            return;
        }

        // Widen the range so every entry fits: with bounds 50–60 and values 48 and 62, the range
        // becomes 48–62 while the plan lines stay at 50 and 60.
        for (int i = 0; i <dataList.size() ; i++) {
            if(dataList.get(i).getValuesF()>maxValue){
                maxValue =dataList.get(i).getValuesF() ;
            }
            if(dataList.get(i).getValuesF()<minValue){
                minValue =dataList.get(i).getValuesF() ;
            }
        }


        FileLogger.debug("chartdev"," mPlanModels = " + dataList);
        // postInvalidate schedules onDraw and may be called off the UI thread.
        postInvalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data nothing is drawn, not even the grid, and drawChart relies on this check for
        // a non-null list.
        if (dataList == null) {
            return;
        }
        drawGrid(canvas);
        drawChart(canvas);
        drawDateLabels(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        // The result of super.onMeasure is replaced, so any spec other than EXACTLY gives at most
        // 100 px in each direction.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureDimension(100, widthMeasureSpec);
        int height = measureDimension(100, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public final void drawGrid(Canvas canvas) {
        if (dataList == null) {
            return;
        }
        // The baseline axis starts at axisStartX, left of the plot margin, and stops
        // gridRightInset before the right edge.
        canvas.drawLine(axisStartX, getBottomY(), getWidth() - gridRightInset, getBottomY() + hairlineWidth, axisPaint);


        // Six equal gaps give seven lines, from the plot's left x at i = 0 to its right x at i =
        // 6; for example, a 600 px plot gives 100 px spacing.
        float gridSpacing = NumberUtils.roundHalfUp(getCharWidth()/6,2);

        for(int i=0;i<7;i++){
            float curveX = getCurveLeftX() + i*gridSpacing;
            canvas.drawLine(curveX, topPadding, curveX, getBottomY() + hairlineWidth, gridPaint);
        }

        // Right-align the unit label to the sample text width, clamped at 0 when the label is
        // wider; its baseline is one label height below gridLabelOffset.
        float unitStartX = Math.max(0,sampleTextWidth-unitLabelWidth);
        canvas.drawText(unitLabel,unitStartX, gridLabelOffset + unitLabelHeight, textPaint);

    }

    //画年月日部分的年月日
    public final void drawDateLabels(Canvas canvas) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // The left label is the first entry's date, and the right label is today's date, not the
        // last entry's.
        Date rawDate = dataList.get(0).getDate();
        Date todayDate = new Date();
        String textTodayTmp = "";
        String textLabel="";
        int labelHeight = 0,labelWidth = 0 ,daysHeight = 0;

        textLabel = DateUtils2.format2(rawDate, EnumDateFormatter.DATE_TIME_STR_1);
        textTodayTmp = DateUtils2.format2(todayDate, EnumDateFormatter.DATE_TIME_STR_1);

        textBounds.setEmpty();
        textPaint.getTextBounds(textLabel, 0, textLabel.length(), textBounds);
        labelHeight = textBounds.height();

        textBounds.setEmpty();
        textPaint.getTextBounds(textTodayTmp, 0, textTodayTmp.length(), textBounds);
        labelWidth = textBounds.width();
        daysHeight = textBounds.height();


        // Each baseline sits half the label height plus dateBaselineOffset below the axis, inside
        // bottomMargin.
        canvas.drawText(textLabel, getCurveLeftX(), getBottomY() + labelHeight / 2f + dateBaselineOffset, textPaint);

        // Subtracting the measured width makes the label end at the plot's right x.
        canvas.drawText(textTodayTmp,getCurveRightX() - labelWidth,getBottomY() + daysHeight / 2f + dateBaselineOffset,textPaint);

    }

    public final void drawChart(Canvas canvas) {
        // Clearing first keeps points from an earlier draw out of the later steps; dataList is
        // non-null here because onDraw checked it.
        pointList.clear();
        if (dataList.isEmpty()) {
            return;
        }

        Date rawDate = dataList.get(0).getDate();

        // A slot count of zero or less becomes 1, and the divisor below also becomes 1 for a
        // single slot, so the division never divides by zero.
        int dataLength = this.dataLength>0?this.dataLength:1;

        float singleLineHeight = getCharWidth();
        // Pixels per day: with a 600 px plot and dataLength 7, each day is 100 px, and an entry 6
        // days after the first lands on the right edge.
        float singleLineMargin = singleLineHeight / (dataLength - 1 != 0 ? dataLength - 1 : 1);
        FileLogger.debug("chartdev"," mDataLength = " + dataLength);
        for (int i = 0; i < dataList.size(); i++) {
            currentPoint = new PointF();
            ReportBarBean data = dataList.get(i);
            float y = valueToY(data.getValuesF());
            // x follows the day count from the first entry, not the list index, so gaps between
            // dates leave gaps along the curve.
            int days = DateUtils2.daysBetween(rawDate, data.getDate());
            float x = getCurveLeftX() + days * singleLineMargin;
            currentPoint.x = x;
            currentPoint.y = y;
            FileLogger.debug("chartdev"," calculatePoint = " + currentPoint.x + "  "+ currentPoint.y);
            pointList.add(currentPoint);
        }


        // The plan bounds map through the same widened range as the points, so the band lines up
        // with the curve.
        float upperY = valueToY(planMax);
        float lowerY = valueToY(planMin);

        //画计划体重的上下极限线部分
        drawPlanLines(canvas,  upperY,  lowerY);

        //画渐变体
        drawGradientFill(canvas, upperY, lowerY);

        //画曲线
        drawCurve(canvas);

        //首尾画点
        drawEndPoints(canvas);

        //画具体泡泡值
        drawValueBubble(canvas);
    }

    public final float valueToY(float value) {
        // When the range is flat the divisor becomes 1 rather than 0, and every point sits at the
        // lower position.
        float maxMiuns = ((maxValue - minValue) == 0 ? 1f : (maxValue - minValue));
        float unitSpace =  getCurveLineHeight() / maxMiuns;
        // minValue maps to curveBottomOffset above the axis and maxValue to curveTopOffset; for
        // example, range 48–62 on a 280 px span gives 20 px per unit, so 55 sits 140 px above the
        // lower position.
        float height = (value - minValue) * unitSpace + curveBottomOffset;
        return getBottomY() - height;
    }

    public final void drawCurve(Canvas canvas) {
        // With one point no segment is built, so the path stays empty and only the marker drawn
        // later shows.
        if (pointList.size() <= 0) {
            return;
        }
        curvePath = new Path();
        boolean isFirst = true;
        int segmentWidth = 0;
        // i advances before the look-ahead, so each pass joins point i-1 to point i, and the last
        // point only ends a segment.
        for (int i = 0; i < pointList.size(); ) {
            PointF point = pointList.get(i);
            i++;
            if (i < pointList.size()) {

                PointF nextPoint = pointList.get(i);
                // moveTo runs once, at the first point that has a successor, and later segments
                // continue the same path.
                if (isFirst) {
                    isFirst = false;
                    curvePath.moveTo(point.x, point.y);
                }
                segmentWidth = (int) (nextPoint.x - point.x);
                // Two points at equal height get a straight segment.
                if (nextPoint.y == point.y) {
                    curvePath.lineTo(nextPoint.x, nextPoint.y);
                } else {
                    // Both control points share the horizontal midpoint and keep their own point's
                    // y. This gives an S-shaped segment that is flat at each data point. segmentWidth is
                    // truncated to int and halved by integer division.
                    float ctrX = point.x + segmentWidth / 2;
                    // Example with zero tension: from (100,50) to (160,80), segmentWidth is 60,
                    // both control x values are 130, and the control y values are 50 and 80.
                    float ctrY = point.y + curveTension;
                    float ctrX2 = ctrX ;
                    float ctrY2 = nextPoint.y + curveTension;
                    if (nextPoint.y > point.y) {
                        // The segment ends at nextPoint.y plus curveTension, so a non-zero tension
                        // moves the drawn end away from the data point.
                        curvePath.cubicTo(ctrX - curveTension, ctrY, ctrX2 - curveTension, ctrY2, nextPoint.x, ctrY2);
                    } else {
                        // When the next point is higher on screen, both control x values move
                        // right by the tension instead of left; with zero tension both branches
                        // draw the same curve.
                        curvePath.cubicTo(ctrX + curveTension, ctrY, ctrX2 + curveTension, ctrY2, nextPoint.x, ctrY2);
                    }
                }
            }

        }

        canvas.drawPath(curvePath, curvePaint);
    }


    public final void drawEndPoints(Canvas canvas) {
        // After drawChart, dataList and pointList hold one element per entry, so these pointList
        // indexes are in range.
        if (dataList.size() <= 0) {
            return;
        }
        int valueCount = dataList.size();
        PointF firstPoint = pointList.get(0);

        // The ring settings are set again on each call because the white fill below leaves
        // pointPaint changed.
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(dotRadius);
        pointPaint.setColor(pointColor);
        PointF endPoint = pointList.get(pointList.size() - 1);

        // Each marker is a ring with a white dot of half the radius over its center; with one
        // entry the first and last are the same point, so only one marker is drawn.
        canvas.drawCircle(firstPoint.x, firstPoint.y, dotRadius, pointPaint);

        if(valueCount>1){
            canvas.drawCircle(endPoint.x, endPoint.y, dotRadius, pointPaint);
        }

        pointPaint.setShadowLayer(0, 0, 0, 0);
        pointPaint.setColor(Color.WHITE);
        // Integer division: a radius of 9 px gives a dot radius of 4 px.
        pointPaint.setStrokeWidth(dotRadius / 2);
        pointPaint.setStyle(Paint.Style.FILL);

        if(valueCount>1){
            canvas.drawCircle(endPoint.x, endPoint.y, dotRadius / 2, pointPaint);
        }

        canvas.drawCircle(firstPoint.x, firstPoint.y, dotRadius / 2, pointPaint);

    }

    public final void drawValueBubble(Canvas canvas) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        int valueCount = dataList.size();
        // The bubble shows the last entry's value below that entry's point.
        ReportBarBean entry = dataList.get(valueCount - 1);
        PointF endPoint = pointList.get(pointList.size() - 1);
        float bubblePadding = bubbleMarginRight;

        String valueText = NumberUtils.weightToString(unit,entry.getValuesF(),unitFlag);
        textBounds.setEmpty();
        textPaint.setColor(bubbleTextColor);
        textPaint.setTextSize(valueTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.getTextBounds(valueText, 0, valueText.length(), textBounds);
        int textWidth = textBounds.width();
        int textHeight = textBounds.height();
        // The pill is the text width plus valueLabelPadding, centered on the point, and starts
        // dotRadius plus valueLabelGap below it.
        float left = endPoint.x - textWidth / 2f - valueLabelPadding / 2f;
        float top = endPoint.y + dotRadius + valueLabelGap;
        float right = endPoint.x + textWidth / 2f + valueLabelPadding / 2f;
        float bottom = top + bubblePaddingY + textHeight ;
        float bubbleRightLimit = getWidth() - bubblePadding;
        // If the pill passes getWidth() minus bubbleMarginRight, it and its text move left by the
        // excess; for example, right 1090 with a limit of 1074 moves both by 16 px.
        float overflowRight = right - bubbleRightLimit;
        float textCenterX = endPoint.x;
        if (overflowRight > 0) {
            left -= overflowRight;
            right -= overflowRight;
            textCenterX -= overflowRight;
        }
        bubbleRect.set(left, top, right, bottom);


        bubblePaint.setColor(bubbleBorderColor);
        // A corner radius of half the height makes both ends fully round.
        float bubbleCornerRadius = bubbleRect.height()/2;
        // The same shape, grown by hairlineWidth on each side, is drawn first in
        // bubbleBorderColor, so the fill leaves a thin outline around it.
        canvas.drawRoundRect(bubbleRect.left - hairlineWidth, bubbleRect.top - hairlineWidth, bubbleRect.right + hairlineWidth, bubbleRect.bottom + hairlineWidth, bubbleCornerRadius + hairlineWidth / 2f, bubbleCornerRadius + hairlineWidth / 2f, bubblePaint);

        bubblePaint.setColor(bubbleColor);
        canvas.drawRoundRect(bubbleRect, bubbleCornerRadius, bubbleCornerRadius, bubblePaint);
        // Align.CENTER centers the text on textCenterX, and its baseline sits half the vertical
        // padding above the bottom.
        canvas.drawText(valueText,textCenterX,bottom -  bubblePaddingY / 2f,textPaint);

        // textPaint is shared, so its color, size and alignment go back to what drawGrid,
        // drawPlanLines and drawDateLabels expect.
        textPaint.setColor(labelColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    public final void drawPathWithMask(Canvas canvas, Path path,Paint paint){
        // The mask filter stays set on the paint after this call.
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);
    }

    public final void drawGradientFill(Canvas canvas, float upperY, float lowerY) {
        // The gradient runs from the upper to the lower plan line; with null positions the three
        // colors are spread evenly, and CLAMP holds the end colors beyond that range.
        LinearGradient gradient = new LinearGradient(getCurveLeftX(),upperY,getCurveLeftX(), lowerY,new int[]{
                ContextCompat.getColor(getContext(), com.fenvatia.haoqing.velrono.R.color.color_DAFECD_60),
                ContextCompat.getColor(getContext(), com.fenvatia.haoqing.velrono.R.color.color_EBFFE4_40),
                ContextCompat.getColor(getContext(), com.fenvatia.haoqing.velrono.R.color.color_EFFFE8_0)
        }, null, LinearGradient.TileMode.CLAMP);
        fillPaint.setShader(gradient);

        // Only the band between the plan lines is filled, across the plot width, so the fill does
        // not follow the curve.
        canvas.drawRect(getCurveLeftX(), upperY, getCurveRightX(), lowerY, fillPaint);
    }

    public final void drawPlanLines(Canvas canvas, float upperY, float lowerY) {
        //线长是自己算的
        canvas.drawLine(curveLeftMargin, upperY, getCurveRightX(), upperY + hairlineWidth, axisPaint);
        // Labels are drawn at labelTextSize, the size at which setPlanData measured them.
        textPaint.setTextSize(labelTextSize);
        // Each label is right-aligned to the sample width, so a 40 px sample and a 30 px label
        // give x = 10, and its baseline sits half its height below the line, centering it on the
        // line.
        float lowX = (float)Math.max(0,sampleTextWidth-(lowLabelWidth));
        canvas.drawText(lowLabel ,lowX, lowerY + lowLabelHeight / 2f, textPaint);
        canvas.drawLine(curveLeftMargin, lowerY, getCurveRightX(), lowerY + hairlineWidth, axisPaint);
        float highX = (float)Math.max(0,sampleTextWidth-(highLabelWidth));
        canvas.drawText(highLabel ,highX, upperY + highLabelHeight / 2f, textPaint);
        // Restore the size used by the unit and date labels.
        textPaint.setTextSize(textSize);
    }
}

/*
 * Draws a weight trend chart for a keep-weight target. It shows a grid with min and max value
 * labels, a filled band for the planned range, a line through the recorded values placed by date,
 * ringed end points, and start and current labels. setData fixes the vertical range from the plan
 * limits, widened to fit the data. onDraw recomputes every position from the current view size on
 * each pass. Point x comes from the days since the first record and y from valueToY, and the
 * helpers run in a fixed order so later layers paint over earlier ones.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.charview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.logging.FileLogger;

import app.util7.DisplayUtils;
import app.util7.UserInfoUtil;

import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.date.DateUtils2;
import app.date.NumberUtils;

/**
 * 新目标图标
 * 绘制带颜色的curve折线图表
 */

public class NewTargetKeepCharView extends View {

    /**
     * Pixel sizes converted from dp once. The curve area runs from curveLeftMargin to width minus
     * curveRightMargin, and from curveTopMargin down to bottomMargin above the bottom edge.
     */
    public final float startPadding = DisplayUtils.dpToPx(25);
    public final float topPadding = DisplayUtils.dpToPx(5);
    public final float curveLeftMargin = DisplayUtils.dpToPx(34);//左x坐标的y轴间距
    public final float curveRightMargin = DisplayUtils.dpToPx(10);//右x轴坐标的y轴的间距
    public final float curveTopMargin = DisplayUtils.dpToPx(30);//上区域空出的间距

    public float bottomMargin = DisplayUtils.dpToPx(26);//下轴上线距离底部距离
    public float bottomLabelMargin = DisplayUtils.dpToPx(17);//下轴文字班距离底部距离
    public float smallMargin = DisplayUtils.dpToPx(3);

    public final float lineStrokeWidth = DisplayUtils.dpToPx(0.75f);//线的宽度
    public final int pointRadius = DisplayUtils.dpToPx(3);//圆点半径
    public final float dashLength = DisplayUtils.dpToPx(3);//虚线距离
    public final float dashGap = DisplayUtils.dpToPx(2);//空隙
    public final float dateTextSize = DisplayUtils.spToPx(11);
    public final float valueTextSize = DisplayUtils.spToPx(9);
    public final float labelGap = DisplayUtils.dpToPx(9);
    public final float currentLabelGap = DisplayUtils.dpToPx(3); //顶部文字距离

    public Paint gridPaint = null;
    public Paint dashPaint = null;
    public Paint textPaint = null;
    public Paint pointPaint = null;
    public Paint linePaint = null;
    public Paint fillPaint = null;
    public Path curvePath = null;
    /**
     * Holds the most recently built point during drawCurveChart; each point is a new object added
     * to pointList.
     */
    public PointF currentPoint = null;
    /**
     * Screen positions of the records, rebuilt on every draw and read by drawCurvePath and
     * drawPoints.
     */
    public List<PointF> pointList = null;
    public Paint auxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public MaskFilter blurFilter = null;
    /**
     * Offset applied to the cubic control points; initPaints sets it to 0.
     */
    public float curveBend = 0;

    //独有的数据
    public List<ReportBarBean> dataList;
    /**
     * Vertical range of the chart. setData sets it to the plan limits and widens it to cover every
     * data value, so the 999999 start value is replaced on the first call.
     */
    public float maxValue;
    public float minValue = 999999;
    /**
     * Plan limits kept unwidened for the target band.
     */
    public float planMax;
    public float planMin;
    public EnumWeightUnit weightUnit;
    public boolean decimalFlag;

    public final int gridColor = getResources().getColor(R.color.theme_text_color_10);

    public final int axisTextColor = getResources().getColor(R.color.black_4a_70);

    //实际体重 相关颜色
    public final int lineColor = getResources().getColor(R.color.new_target_actual_color);
    public final int fillColor = getResources().getColor(R.color.new_target_actual_color_10);
    public final int pointColor = getResources().getColor(R.color.new_target_actual_color);
    public final int shadowColor = Color.parseColor("#7f3795F4");


    public NewTargetKeepCharView(Context context) {
        this(context, null);
    }

    public NewTargetKeepCharView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTargetKeepCharView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    public void initPaints() {
        pointList = new ArrayList<>();
        // Blur filter applied only through drawBlurPath.
        blurFilter = new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID);

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setDither(true);
        gridPaint.setStrokeWidth(lineStrokeWidth);
        gridPaint.setColor(gridColor);

        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setDither(true);
        dashPaint.setColor(gridColor);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(lineStrokeWidth);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(axisTextColor);
        textPaint.setTextSize(getResources().getDimension(R.dimen.textSP11));
        textPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        linePaint.setStrokeWidth(DisplayUtils.dpToPx(1.5f));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);

        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.STROKE);
        // A stroke width equal to the radius gives the end points a thick ring. drawPoints resets
        // these values on each call because it leaves the paint white and filled.
        pointPaint.setStrokeWidth(pointRadius);
        pointPaint.setColor(pointColor);
        pointPaint.setAntiAlias(true);
        pointPaint.setDither(true);

        auxPaint = new Paint();
        auxPaint.setStyle(Paint.Style.FILL);
        auxPaint.setStrokeWidth(1f);
        auxPaint.setAntiAlias(true);
        auxPaint.setDither(true);

        curveBend = DisplayUtils.dpToPx(0);

        // Read once here, so the value labels keep the unit and precision that were set when the
        // view was created.
        weightUnit = UserInfoUtil.getInstance().getWeightUnit();
        decimalFlag = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For wrap-style specs both sides default to 100 px: AT_MOST 300 gives 100, EXACTLY 300
        // gives 300 and UNSPECIFIED gives 100.
        setMeasuredDimension(measureSize(100, widthMeasureSpec), measureSize(100,
                heightMeasureSpec));
    }

    public int measureSize(int defaultSize, int measureSpec) {
        int size = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED://如果没有指定大小，就设置为默认大小
                size = defaultSize;
                break;
            case MeasureSpec.AT_MOST://如果测量模式是最大取值为size
                size = Math.min(defaultSize, specSize);
                break;
            case MeasureSpec.EXACTLY://如果是固定的大小，那就不要去改变它
            default:
                size = specSize;
                break;
        }
        return size;
    }

    /**
     * The range starts at the plan limits and is widened by every value; plan 60–65 with values
     * 58, 62 and 63 gives minValue 58 and maxValue 65. A null list is stored and the method
     * returns without redrawing, and onDraw then draws nothing.
     */
    public void setData(List<ReportBarBean> data, float min, float max) {
        this.dataList = data;
        this.maxValue = max;
        this.minValue = min;
        this.planMin = min;
        this.planMax = max;
        if (data == null) {
            return;
        }

        for (int i = 0; i < dataList.size(); i++) {
            maxValue = (dataList.get(i).getValuesF() > maxValue) ? dataList.get(i).getValuesF() : maxValue;
            minValue = (dataList.get(i).getValuesF() < minValue) ? dataList.get(i).getValuesF() : minValue;
        }
        FileLogger.debug("kestrel", " mPlanModels = " + dataList);
        postInvalidate();
    }

    /**
     * With three bands, lineGap equals half of getCurveLineHeight, so the lines one and three gaps
     * above the bottom sit exactly where valueToY puts minValue and maxValue. The top line lands
     * at curveTopMargin, because bottomY minus the full drawable height leaves only that margin.
     */
    public final void drawGrid(Canvas canvas) {
        if (dataList == null) {
            return;
        }

        float defaultLines = 3;//一般用3根线来进行分组
        float lineGap = (getHeight() - curveTopMargin - bottomMargin) / defaultLines;
        canvas.drawLine(startPadding, getBottomY(), getWidth(), getBottomY() + lineStrokeWidth, gridPaint);//底部
        canvas.drawLine(curveLeftMargin, getBottomY() - lineGap, getCurveRightX(), getBottomY() - lineGap + lineStrokeWidth, gridPaint);//第一根横线
        canvas.drawLine(curveLeftMargin, getBottomY() - lineGap * 3.0f, getCurveRightX(), getBottomY() - lineGap * 3.0f + lineStrokeWidth, gridPaint);//第二根横线

        // Six columns give seven dashed verticals, from curveLeftX to the right end of the curve
        // area; a 300 px wide area gives a gap of 50.
        float verticalLine = (6);
        float getGap = NumberUtils.roundHalfUp(getCharWidth() / verticalLine, 2);

        for (int i = 0; i < verticalLine + 1; i++) {
            float startX = (getGap * i) + getCurveLeftX();
            canvas.drawLine(startX, topPadding, startX, getBottomY() + lineStrokeWidth, dashPaint);//画竖向虚线
        }

        /**
         * 在第一表格横线的左上，右上，画刻度，并画刻度表
         */

        String dashTopDashText = NumberUtils.weightToString(weightUnit, minValue, decimalFlag);
        String dashtopOneValueText = NumberUtils.weightToString(weightUnit, maxValue, decimalFlag);
        String weightUnitText = "(" + UserInfoUtil.getInstance().getWeightUnitName() + ")";

        Rect targetTextRect = new Rect();
        Rect currentTextRect = new Rect();
        Rect unitTextRect = new Rect();

        textPaint.setTextSize(valueTextSize);
        textPaint.getTextBounds(dashTopDashText, 0, dashTopDashText.length(), targetTextRect);
        textPaint.getTextBounds(dashtopOneValueText, 0, dashtopOneValueText.length(), currentTextRect);
        // The min label is right-aligned to the max label's width (max width minus min width,
        // never below 0). Each label is moved down by half its height to centre it on its grid
        // line.
        canvas.drawText(dashTopDashText, Math.max(0, currentTextRect.width() - targetTextRect.width()), getBottomY() - lineGap + targetTextRect.height() / 2.0f, textPaint);
        canvas.drawText(dashtopOneValueText, 0, getBottomY() - lineGap * 3.0f + currentTextRect.height() / 2.0f, textPaint);
        textPaint.setTextSize(dateTextSize);
        textPaint.getTextBounds(weightUnitText, 0, weightUnitText.length(), unitTextRect);
        // The unit is right-aligned the same way and drawn at the top. The paint is left at the
        // date text size, which drawDateLabels then measures with.
        canvas.drawText(weightUnitText, Math.max(0, currentTextRect.width() - unitTextRect.width()), currentLabelGap + unitTextRect.height(), textPaint);


    }

    /**
     * Positions depend on days since the first record, so gaps between dates become horizontal
     * gaps. Records on days 0, 3 and 6 in a 300 px area give mDataLength 7, a gap of 50 and x
     * offsets 0, 150 and 300. A single record, or several on one day, gives a length of 1, a gap
     * of the full width and every point at the left edge.
     */
    public final void drawCurveChart(Canvas canvas) {
        //每次执行清除box的所有数据（为了刷新数据准备，不然每次onDraw上去的数据，都会显示上次的数据）
        pointList.clear();
        int mDataLength = dataList.size();//多少个数据

        Date mStartDate = dataList.get(0).getDate();
        float mXTotal = getCharWidth();//获取总宽度
        float mXGap = 1;//默认移动1个距离
        //如果之渲染2条数据，且两条数据是同一天的时候，应该2条数据距离均分x轴
        if (dataList.size() == 2 && DateUtils2.daysBetween(mStartDate, dataList.get(1).getDate()) == 0) {
            // Two records on the same day would both get x offset 0, so here the first goes at the
            // left edge and the second a full width to its right.
            mDataLength -= 1;
            mXGap = mXTotal / (mDataLength == 0 ? 1 : mDataLength);

            PointF point1 = new PointF();
            PointF point2 = new PointF();

            ReportBarBean model1 = dataList.get(0);
            ReportBarBean model2 = dataList.get(1);
            float lastYPos1 = valueToY(model1.getValuesF());
            float lastYPos2 = valueToY(model2.getValuesF());

            point1.x = getCurveLeftX();
            point1.y = lastYPos1;

            point2.x = getCurveLeftX() + mXGap * 1.0f;
            point2.y = lastYPos2;
            pointList.add(point1);
            pointList.add(point2);

        } else {
            //至少2条数据时，按首尾日期相差的天数计算数据长度
            if (dataList.size() >= 2) {
                // Day count is inclusive of both ends, so records 6 days apart give 7 slots and 6
                // gaps.
                mDataLength = DateUtils2.daysBetween(mStartDate, dataList.get(dataList.size() - 1).getDate()) + 1;
            }
            FileLogger.debug("kestrel", " mDataLength = " + mDataLength);
            mXGap = mXTotal / (mDataLength - 1 == 0 ? 1 : mDataLength - 1);
            for (int i = 0; i < this.dataList.size(); i++) {
                currentPoint = new PointF();
                ReportBarBean model = this.dataList.get(i);
                float lastYPos = valueToY(model.getValuesF());

                //第一个点
                if (i == 0) {
                    currentPoint.x = getCurveLeftX();
                    currentPoint.y = lastYPos;
                } else {
                    //根据每个元素的日期，减去第一天，判断中间是否有缺失
                    int XindexGap = DateUtils2.daysBetween(mStartDate, model.getDate());
                    currentPoint.x = getCurveLeftX() + XindexGap * mXGap;
                    currentPoint.y = lastYPos;
                }
                FileLogger.debug("kestrel", " calculatePoint = " + currentPoint.x + "  " + currentPoint.y);
                pointList.add(currentPoint);
            }
        }
        // planMax maps to the smaller, upper y. The band is drawn before the line so the line
        // stays on top of it.
        float targetHeightMin = valueToY(planMax);
        float targetHeightMax = valueToY(planMin);
        drawBand(canvas, targetHeightMin, targetHeightMax); //画目标区域
        drawCurvePath(canvas);
        drawPoints(canvas);
    }

    /**
     * Maps minValue to half the curve height above bottomY and maxValue to one and a half heights
     * above it. With curve height 200, bottomY 400 and range 58–65, 58 maps to 300, 65 to 100 and
     * 61.5 to 200. A zero range uses 1 so the division is defined.
     */
    public final float valueToY(float value) {
        float yRangeValue = maxValue - minValue == 0 ? 1 : maxValue - minValue;
        float pxPer = this.getCurveLineHeight() / yRangeValue;
        return this.getBottomY() - (getCurveLineHeight() / 2.0f + (value - minValue) * pxPer);
    }


    /**
     * 遍历每个数据点，来画出线
     */
    public final void drawCurvePath(Canvas canvas) {
        // With a single point no segment is added, so the drawn path is empty.
        if (pointList.size() <= 0) {
            return;
        }
        curvePath = new Path();//线路径
        boolean moveFlag = false;//首次开始移动path
        for (int i = 0; i < pointList.size(); i++) {
            PointF point0 = pointList.get(i);
            if (i + 1 < pointList.size()) {
                PointF point1 = pointList.get(i + 1);
                if (moveFlag == false) {
                    curvePath.moveTo(point0.x, point0.y);//第一个点的path进行定位
                    moveFlag = true;
                }
                //计算int 值值，为了防止弯曲的距离是0.12之类的小节的距离
                int xGap = (int) (point1.x - point0.x);
                // xGap is truncated to int and xGap / 2 is integer division, so the midpoint x is
                // a whole number of pixels from point0. Equal heights use a straight segment.
                if (point1.y != point0.y) {
                    //整体上移动的距离
                    float xStartCurve = point0.x + xGap / 2;
                    float yStartCurve = point0.y + curveBend;
                    float yEndCurve = point1.y + curveBend;
                    // Both control points share the midpoint x, one at each end's height, which
                    // gives an S-shaped step with flat ends. curveBend shifts them, and while it
                    // is 0 there is no shift.
                    if (point1.y > point0.y) {
                        curvePath.cubicTo(xStartCurve - curveBend, yStartCurve, xStartCurve - curveBend, yEndCurve, point1.x, yEndCurve);
                    } else {
                        curvePath.cubicTo(xStartCurve + curveBend, yStartCurve, xStartCurve + curveBend, yEndCurve, point1.x, yEndCurve);
                    }
                } else {
                    curvePath.lineTo(point1.x, point1.y);
                }
            }
        }
        canvas.drawPath(curvePath, linePaint);
    }

    /**
     * 画模糊的头部阴影path
     *
     * @param canvas
     * @param path
     */
    public final void drawBlurPath(Canvas canvas, Path path, Paint blurPaint) {
        // The mask filter stays set on the passed paint after the call.
        blurPaint.setMaskFilter(blurFilter);
        canvas.drawPath(path, blurPaint);
    }

    /**
     * 画圆点
     *
     * @param canvas
     */
    public final void drawPoints(Canvas canvas) {
        // Only the first and last points get markers: a coloured ring of stroke width pointRadius,
        // then a white filled dot of half the radius on top. pointRadius / 2 is integer division,
        // so a radius of 9 px gives 4 px.
        if (dataList.size() <= 0) {
            return;
        }
        int mDataLength = dataList.size();//多少个数据
        PointF startPoint = pointList.get(0);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(pointRadius);
        pointPaint.setColor(pointColor);

        // A single record is already at curveLeftMargin, the same x as getCurveLeftX; only its
        // computed y is kept.
        if (mDataLength == 1) {//如果只有一个数据，使用curveLeftX ，但是y值使用用计算出的Y值
            startPoint = new PointF(curveLeftMargin, startPoint.y);
        }

        PointF endPoint = pointList.get(pointList.size() - 1);
        //第一个点的定位置
        canvas.drawCircle(startPoint.x, startPoint.y, pointRadius, pointPaint);
        if (mDataLength > 1) {
            //结束点的定位置
            canvas.drawCircle(endPoint.x, endPoint.y, pointRadius, pointPaint);
        }
        // Clears any shadow before the white inner dots are drawn.
        pointPaint.setShadowLayer(0, 0, 0, 0);
        //画白色的点
        pointPaint.setColor(Color.WHITE);
        pointPaint.setStrokeWidth(pointRadius / 2);
        pointPaint.setStyle(Paint.Style.FILL);
        if (mDataLength > 1) {//如果只要一个数据的话，只要画第一个点
            canvas.drawCircle(endPoint.x, endPoint.y, pointRadius / 2, pointPaint);
        }
        canvas.drawCircle(startPoint.x, startPoint.y, pointRadius / 2, pointPaint);
    }


    public final void drawBand(Canvas canvas, float topY, float bottomY) {
        canvas.drawRect(getCurveLeftX(), topY, getCurveRightX(), bottomY,
                fillPaint);
    }

    private float getCharWidth() {
        return getWidth() - curveLeftMargin - curveRightMargin;
    }

    private float getCharHight() {
        return getHeight() - bottomMargin;
    }

    /**
     * Two thirds of the height between curveTopMargin and bottomY. valueToY spans half to one and
     * a half times this above bottomY, which is from a third of the drawable height up to its top.
     */
    private float getCurveLineHeight() {
        return (this.getCharHight() - curveTopMargin) / 3.0f * 2.0f;
    }

    private float getCurveLeftX() {
        return curveLeftMargin;
    }

    private float getCurveRightX() {
        return getWidth() - curveRightMargin;
    }

    private float getBottomY() {
        return getHeight() - bottomMargin;
    }

    /**
     * The start date goes at the left edge of the curve area and the fixed current label is
     * right-aligned to its right edge, both below the bottom line. Bounds are measured before
     * setTextSize, so they use the size drawGrid left on the paint.
     */
    public final void drawDateLabels(Canvas canvas) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        ReportBarBean startModel = dataList.get(0);
        ReportBarBean endModel = dataList.get(dataList.size() - 1);

        String startStr = DateUtils2.format2(startModel.getDate(), EnumDateFormatter.DATE_TIME_STR_1);

        Rect startRect = new Rect();
        Rect endRect = new Rect();
        textPaint.getTextBounds(startStr, 0, startStr.length(), startRect);
        textPaint.getTextBounds("当前", 0, "当前".length(), endRect);

        textPaint.setTextSize(DisplayUtils.spToPx(11));
        canvas.drawText(startStr, getCurveLeftX(), getBottomY() + startRect.height() + DisplayUtils.dpToPx(9), textPaint);
        canvas.drawText("当前", getCurveRightX() - endRect.width(), getBottomY() + endRect.height() + DisplayUtils.dpToPx(9), textPaint);
    }

    /**
     * Layers are drawn in order: grid and value labels, band, line and points, then date labels.
     * Nothing is drawn until setData has supplied a non-null list.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.dataList != null) {
            drawGrid(canvas);
            drawCurveChart(canvas);
            drawDateLabels(canvas);
        }
    }
}

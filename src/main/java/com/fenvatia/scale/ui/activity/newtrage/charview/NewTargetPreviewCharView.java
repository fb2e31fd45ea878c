/*
 * Draws a weight-trend preview chart from a list of ReportBarBean entries. setData stores the
 * list, finds the max and min values and their indices, and asks for a redraw. onDraw then draws
 * the background, date labels, grid lines and Y labels through drawAxes. drawCurve then turns each
 * entry into a point by its day offset from the first date and its value between min and max. The
 * shared points list is rebuilt on every draw; drawCurvePath builds smooth paths from it, and
 * drawTooltips marks only the first and last points with a value bubble and a dot.
 */
package com.fenvatia.scale.ui.activity.newtrage.charview;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.FontHelper;
import com.fenvatia.haoqing.common.UserManager;
import display.DensityUtil;
import com.fenvatia.scale.lib.util.EnumDateFormatter;
import numberformat.NumberFormatUtil;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean;

import java.util.ArrayList;
import java.util.List;

public class NewTargetPreviewCharView extends View {
    private List<ReportBarBean> reportBeans;
    /**
     * Taken from setData's second argument; drawAxes divides the chart width by it to size the
     * alternating background bars.
     */
    private int dataCount; // 展示的数据条数
    private float maxValue; // value列表中的最大值
    /**
     * setData resets this to 99999 before each scan, so any entry below that becomes the minimum.
     */
    private float minValue = 999999.0F; // value列表中的最小值
    /**
     * Index of the entry with the largest value; drawCurveFill anchors its gradient at this point.
     */
    private int maxIndex;
    private int minIndex;

    private Paint axisPaint; // 网格线画笔
    private Paint textPaint; // X,Y轴上的字体画笔

    private Paint valuePaint;
    private Paint dashPaint; // 虚线画笔

    private float ratio = 0.3f;

    /**
     * Margins in px; getCharWidth, getBottomY and getCurveLineHeight derive all plot geometry from
     * them and the current view size.
     */
    private float leftMargin = DensityUtil.dpToPx(30);
    private float rightMargin = DensityUtil.dpToPx(22);
    private float topMargin = DensityUtil.dpToPx(30);
    protected float bottomMargin = DensityUtil.dpToPx(26);
    protected float labelOffset = DensityUtil.dpToPx(17);
    protected float smallGap = DensityUtil.dpToPx(3);

    private float lineWidth = DensityUtil.dpToPx(0.75f);

    private Paint dotPaint = null;
    private int dotRadius = DensityUtil.dpToPx(3);
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    private Path curvePath = null;
    private Path fillPath = null;
    private PointF currentPoint = null;
    private Paint curvePaint = null; // 线
    private float shadowScale = (float) 1;
    private MaskFilter blurFilter = null;

    private Path shadowPath = new Path();

    /**
     * Rebuilt from reportBeans on every drawCurve call, then read by the path, tooltip and dot
     * drawing.
     */
    private List<PointF> points = null; // 每个点坐标集合
    private List<PointF> pointsBackup = null; // 每个点坐标集合

    /**
     * initPaints sets this to 0 dp, so shadowPath traces exactly the same course as the curve.
     */
    private float shadowOffset = 0;

    /**
     * Vertical distance between a data point and its tooltip box; initPaints sets it to 25 dp.
     */
    private float tooltipGap = 0;
    private RectF tooltipRect = null; // tooltip矩形

    private Rect textBounds = null; // 文字矩形
    private Path tooltipArrow = null; // tooltip连线

    private float tooltipWidth = 0;
    private float tooltipHeight = 0;
    private float tooltipRadius = 0;

    private Paint tooltipFillPaint = null; // tooltip填充色画笔
    private Paint tooltipStrokePaint = null; // tooltip描边画笔
    private Paint tooltipTextPaint = null; // tooltip文字画笔

    /**
     * Bottom-to-top colours for the background bars, filled in initPaints from gradientStart and
     * gradientEnd.
     */
    private int[] gradientColors;

    private int gradientEnd = Color.parseColor("#00357ef6");

    private int gradientStart = Color.parseColor("#1A357ef6");

    private int gridColor = getResources().getColor(R.color.gray_e8ecf0);

    private int labelColor = getResources().getColor(R.color.black_4a_70);

    private int accentColor = getResources().getColor(R.color.new_target_color);

    private int fillTopColor = Color.parseColor("#4C3795F4");

    private int fillBottomColor = Color.parseColor("#193795F4");

    private int lineColor = getResources().getColor(R.color.train_report_weight_line_color);

    private int highlightColor = Color.parseColor("#7f3795F4");

    private int tooltipStrokeColor = getResources().getColor(R.color.new_target_color_50);

    private int tooltipFillColor = getResources().getColor(R.color.new_target_color);
    /**
     * EXACTLY uses the spec size, AT_MOST caps the default at the spec size, and UNSPECIFIED keeps
     * the default; for example, default 100 with AT_MOST 80 gives 80.
     */
    public int measureDimension(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == View.MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }
        return result;
    }

    /**
     * 画坐标轴
     *
     * @param canvas 画布
     */
    private void drawAxes(Canvas canvas) {

        // setData accepts a null list, so drawing must tolerate it.
        if (reportBeans == null) {
            return;
        }
        // Alternate slots are shaded only when there are at most 16 of them. With dataCount 7,
        // slots 0, 2, 4 and 6 get a bar, each one seventh of the chart width.
        if (dataCount <= 16) {
            float perBarWidth = getCharWidth() / dataCount;
            for (int i = 0; i < dataCount; i++) {
                if (i % 2 != 0) {
                    continue;
                }
                float preBarLeft = getCurveLeftX() + i * perBarWidth;
                // Each bar runs from the very top of the view down to the bottom axis line.
                drawGradientBar(canvas, preBarLeft, 0, preBarLeft + perBarWidth, getBottomY(), 0);
            }
        }

        // 画X轴刻度
        ReportBarBean firstData = reportBeans.get(0);
        // The first and last entries give the start and end date labels; onDraw only calls this
        // for a non-empty list, so these reads are valid.
        ReportBarBean lastData = reportBeans.get(reportBeans.size() - 1);
        String weekBeginDate = "";
        String weekEndDate = "";
        weekBeginDate = DateUtil.formatDate(firstData.getDate(), EnumDateFormatter.DATE_TIME_STR_1);
        weekEndDate = DateUtil.formatDate(lastData.getDate(), EnumDateFormatter.DATE_TIME_STR_1);
        Rect beginBounds = new Rect();
        Rect endBounds = new Rect();
        textPaint.setTextSize(DensityUtil.spToPx(10));
        textPaint.getTextBounds(weekBeginDate, 0, weekBeginDate.length(), beginBounds);
        textPaint.getTextBounds(weekEndDate, 0, weekEndDate.length(), endBounds);
        canvas.drawText(weekBeginDate, getCurveLeftX(), getBottomY() + beginBounds.height() + DensityUtil.dpToPx(9), textPaint);
        // The end date is right-aligned so its text ends at the curve's right edge.
        canvas.drawText(weekEndDate, getCurveRightX() - endBounds.width(), getBottomY() + endBounds.height() + DensityUtil.dpToPx(9), textPaint);
        // The plot height between the margins is split into three equal bands. With height 200,
        // top 30 and bottom 26, the gap is 48, and the grid lines fall at 174, 126, 78 and 30.
        float heightGap = (getHeight() - topMargin - bottomMargin ) / 3;

        // 画网格线
        canvas.drawLine(0, getBottomY(), getWidth(), getBottomY() + lineWidth, axisPaint);
        canvas.drawLine(leftMargin, getBottomY() - heightGap, getWidth(), getBottomY() - heightGap + lineWidth, axisPaint);
        canvas.drawLine(leftMargin, getBottomY() - heightGap*2, getWidth(), getBottomY() - heightGap *2+ lineWidth, axisPaint);
        canvas.drawLine(leftMargin, getBottomY() - heightGap*3, getWidth(), getBottomY() - heightGap*3 + lineWidth, axisPaint);
        // Both labels use the user's weight unit with one decimal; min sits on the first line
        // above the bottom and max on the top line.
        String minValueStr = "" + NumberFormatUtil.formatWeight(UserManager.getInstance().getWeightUnit(), minValue,1);
        String maxValueStr = "" + NumberFormatUtil.formatWeight(UserManager.getInstance().getWeightUnit(), maxValue,1);
        String unitStr = "(" + UserManager.getInstance().getUnitName() + ")";
        // 画Y轴刻度
        Rect minBounds = new Rect();
        Rect maxBounds = new Rect();
        Rect unitBounds = new Rect();
        textPaint.getTextBounds(minValueStr, 0, minValueStr.length(), minBounds);
        textPaint.getTextBounds(maxValueStr, 0, maxValueStr.length(), maxBounds);
        textPaint.getTextBounds(unitStr,0,unitStr.length(),unitBounds);
        // The Y label bounds above were measured at 10 sp, but the labels are drawn at 9 sp from
        // here. The next drawAxes call sets 10 sp again before the dates.
        textPaint.setTextSize(DensityUtil.spToPx(9));
        // Adding half the text height roughly centres each label vertically on its grid line.
        canvas.drawText(minValueStr, 0, getBottomY() - heightGap + minBounds.height() / 2, textPaint);
        canvas.drawText(maxValueStr, 0, getBottomY() - heightGap*3 + maxBounds.height() / 2, textPaint);
        // Unit name in parentheses, right-aligned at the top of the view.
        canvas.drawText(unitStr,getWidth()-unitBounds.width(),DensityUtil.dpToPx(3)+unitBounds.height(),textPaint);
    }

    /**
     * 画曲线
     *
     * @param canvas 画布
     */
    private void drawCurve(Canvas canvas) {
        Log.d("wenny", "drawCurve height = " + getHeight() + " chartHeight = " + getCharHight());
        // Cleared first so points from an earlier draw or an earlier data set don't remain.
        points.clear();
        // 计算每个点坐标
        ReportBarBean firstData = reportBeans.get(0);
        ReportBarBean lastData = reportBeans.get(reportBeans.size() - 1);
        //计算两个日期之间的天数
        int dayGap = DateUtil.daysBetween(firstData.getDate(), lastData.getDate()) + 1;
        //最大值与最小值的差距
        //当为0的时候默认为1，防止0做被除数
        float maxAndMinDistance = maxValue - minValue == 0 ? 1 : maxValue - minValue;
        //最大值与最小值之间距离等于curve的height所以每单位数值所对应的像素
        float maxAndMinDistanceItemPx = getCurveLineHeight() / maxAndMinDistance;

        float itemWidthPx = getCharWidth();
        // x轴方向相邻点间隔距离
        float xGap = itemWidthPx / (dayGap - 1 == 0 ? 1 : dayGap - 1);

        for (int i = 0; i < reportBeans.size(); i++) {
            currentPoint = new PointF();
            ReportBarBean currBean = reportBeans.get(i);
            float weightVal = currBean.getValuesF();
            int currDayOffset = DateUtil.daysBetween(firstData.getDate(), currBean.getDate());
            //当前数值距离最小距离的单位数乘以每个单位的像素，再加上 getBottomY的坐标值-curveLineHeight/2, curverLineHeight刚好减高getHeight的 2/3
            float weightValAndMinDistance = getBottomY() - ((weightVal - minValue) * maxAndMinDistanceItemPx +( getCurveLineHeight() / 2));

            Log.d("wenny", "drawCurve mMaxValue = " + maxValue + " mMinValue = " +  minValue + " maxAndMinDistanceItemPx = " + maxAndMinDistanceItemPx+ " val = " + weightVal + " weightValAndMinDistance " + weightValAndMinDistance);

            float currentX = getCurveLeftX() + currDayOffset * xGap;
            currentPoint.x = currentX;
            currentPoint.y = weightValAndMinDistance;
            points.add(currentPoint);
        }

        // Paths come first so the tooltip bubbles, and the dots drawTooltips draws last, sit on
        // top of the curve.
        drawCurvePath(canvas);
        drawTooltips(canvas);
    }

    /**
     * 画tooltip
     *
     * @param canvas 画布
     */
    private void drawTooltips(Canvas canvas) {
        if (points.size() <= 0) {
            return;
        }
        PointF pointBegin = points.get(0);
        // A single point would sit on the left edge at offset 0, so its tooltip and dot are
        // centred horizontally in the chart instead.
        if (points.size() == 1) {
            pointBegin = new PointF(getCurveLeftX() + getCharWidth() / 2, pointBegin.y);
        }
        // layoutTooltip replaces tooltipRect and tooltipArrow, so each bubble must be drawn right
        // after its own layout call.
        layoutTooltip(pointBegin);
        canvas.drawRoundRect(tooltipRect, tooltipRadius, tooltipRadius, tooltipFillPaint);
        canvas.drawPath(tooltipArrow, tooltipStrokePaint);


        // Bubble texts are the first and last entries' values in the user's unit with one decimal,
        // not the extremes.
        String valueBegin = "" + NumberFormatUtil.formatWeight(UserManager.getInstance().getWeightUnit(), reportBeans.get(0).getValuesF(),1);
        String valueLast = "" + NumberFormatUtil.formatWeight(UserManager.getInstance().getWeightUnit(), reportBeans.get(reportBeans.size() - 1).getValuesF(),1);
        drawTooltipText(canvas, pointBegin, String.valueOf(valueBegin));

        // The end bubble is drawn only when there are at least two points, so a single entry gets
        // one bubble.
        if (points.size() > 1) {
            PointF pointLast = points.get(points.size() - 1);
            layoutTooltip(pointLast);
            canvas.drawRoundRect(tooltipRect, tooltipRadius, tooltipRadius, tooltipFillPaint);
            canvas.drawPath(tooltipArrow, tooltipStrokePaint);

            drawTooltipText(canvas, pointLast, String.valueOf(valueLast));
        }
        drawDots(canvas);
    }

    private void drawDots(Canvas canvas) {
        if (points.size() <= 0) {
            return;
        }
        int len = points.size();
        PointF focusPointFirst = points.get(0);
        // Style, width and colour are set again on each call because the end of this method
        // switches the paint to a white fill.
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeWidth((dotRadius));

        dotPaint.setColor(lineColor);
        if (len == 1) {
            focusPointFirst = new PointF(getCurveLeftX() + (float) getCharWidth() / 2, focusPointFirst.y);

        }
        PointF focusPointLast = points.get(points.size() - 1);
        // A stroke as wide as dotRadius on a circle of radius dotRadius covers from half to one
        // and a half radii, forming a ring around the white centre drawn next.
        canvas.drawCircle(focusPointFirst.x, focusPointFirst.y, dotRadius, dotPaint);

        if (len > 1) {
            canvas.drawCircle(focusPointLast.x, focusPointLast.y, dotRadius, dotPaint);
        }
        // Clears any shadow layer before the white inner circles are drawn.
        dotPaint.setShadowLayer(0, 0, 0, 0);

        dotPaint.setColor(Color.WHITE);
        dotPaint.setStrokeWidth(dotRadius / 2);
        dotPaint.setStyle(Paint.Style.FILL);

        if (len > 1) {
            // dotRadius / 2 is integer division; for example, 9 px gives an inner radius of 4.
            canvas.drawCircle(focusPointLast.x, focusPointLast.y, dotRadius / 2, dotPaint);
        }
        canvas.drawCircle(focusPointFirst.x, focusPointFirst.y, dotRadius / 2, dotPaint);

    }

    /**
     * Expects drawCurvePath to have built fillPath and curvePath from the current points. It
     * closes fillPath along the chart bottom, then leaves curvePaint as a 3 dp accentColor stroke
     * and draws curvePath with it.
     */
    private void drawCurveFill(Canvas canvas) {
        curvePaint.setMaskFilter(null);

        curvePaint.setColor(fillTopColor);

        PointF focusPointLast = points.get(points.size() - 1);
        PointF focusPointFirst = points.get(0);

        PointF maxFocusPoint = points.get(maxIndex);
        // The gradient runs from the highest point straight down to the bottom axis.
        LinearGradient lg = new LinearGradient(maxFocusPoint.x, maxFocusPoint.y, maxFocusPoint.x, getBottomY(), fillTopColor, fillBottomColor, Shader.TileMode.CLAMP);

        curvePaint.setShader(lg);
        curvePaint.setStyle(Paint.Style.FILL);
        fillPath.lineTo(focusPointLast.x, getCharHight());
        fillPath.lineTo(focusPointFirst.x, getCharHight());
        fillPath.close();
        curvePaint.setShader(null);
        curvePaint.setColor(accentColor);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(DensityUtil.dpToPx(3));
        canvas.drawPath(curvePath, curvePaint);
    }

    private float getCharHight() {
        // Equals getBottomY in both of its cases, since a zero margin also leaves the full height.
        float charHeight = getHeight() - bottomMargin;
        return charHeight;
    }

    private float getCharWidth() {
        float charWidth = getWidth() - leftMargin - rightMargin;
        return charWidth;
    }

    private float getBottomY() {
        return bottomMargin == 0 ? getHeight() : getHeight() - bottomMargin;
    }

    private float getCurveLeftX() {
        return leftMargin;
    }

    private float getCurveLineHeight() {
        // Two thirds of the plot height between the margins, which is two grid bands; this makes
        // min and max land on the first and top grid lines.
        return (getCharHight() - topMargin)  / 3 * 2;
    }

    private float getCurveRightX() {
        return getWidth() - rightMargin;
    }

    private void drawShadow(Canvas canvas) {
        // Uses curvePaint as it is currently set; after initPaints this is a 1.5 dp accentColor
        // stroke, and because shadowOffset is 0 it draws the visible curve.
        canvas.drawPath(shadowPath, curvePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Falls back to 100 px in each direction when the parent doesn't fix the size.
        int width = measureDimension(100, widthMeasureSpec);
        int height = measureDimension(100, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null or empty data draws nothing; drawAxes and drawCurve rely on this check for their
        // get(0) calls.
        if (reportBeans != null && !reportBeans.isEmpty()) {
            drawAxes(canvas);
            drawCurve(canvas);
        }
    }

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

    /**
     * Called from the constructor; calling it again replaces the point lists and every paint.
     */
    public void initPaints() {
        points = new ArrayList<>();
        pointsBackup = new ArrayList<>();
        blurFilter = new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID);

        // 画网格线
        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setStrokeWidth(lineWidth);
        axisPaint.setColor(gridColor);
        // 画文字
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(labelColor);
        textPaint.setTextSize(getResources().getDimension(R.dimen.textSP10));
        textPaint.setStyle(Paint.Style.FILL);
        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(accentColor);
        valuePaint.setTypeface(FontHelper.getTypeface(getContext()));
        valuePaint.setTextSize(getResources().getDimension(R.dimen.textSP20));
        valuePaint.setStyle(Paint.Style.FILL);
        // 画虚线
        dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dashPaint.setColor(gridColor);
        dashPaint.setStrokeWidth(2);
        dashPaint.setAntiAlias(true);
        // Dashes of 10 px drawn, 10 px skipped.
        DashPathEffect effects = new DashPathEffect(new float[]{10, 10}, 0);
        dashPaint.setPathEffect(effects);

        //画线
        curvePaint = new Paint();
        curvePaint.setStrokeWidth(DensityUtil.dpToPx(1.5f));
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setColor(accentColor);
        curvePaint.setAntiAlias(true);


        dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeWidth((dotRadius));
        dotPaint.setColor(lineColor);
        gradientColors = new int[2];
        gradientColors[0] = gradientStart;
        gradientColors[1] = gradientEnd;
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(1);

        shadowOffset = DensityUtil.dpToPx(0);
        tooltipWidth = DensityUtil.dpToPx(44);
        tooltipHeight = DensityUtil.dpToPx(20);
        // A radius of half the 20 dp height makes both ends of the 44 dp tooltip box fully
        // rounded.
        tooltipRadius = DensityUtil.dpToPx(10);

        //画tooltip背景和文字
        tooltipStrokePaint = new Paint();
        tooltipStrokePaint.setAntiAlias(true);
        tooltipStrokePaint.setStyle(Paint.Style.STROKE);
        tooltipStrokePaint.setStrokeWidth(DensityUtil.dpToPx(1));
        tooltipStrokePaint.setColor(tooltipStrokeColor);

        tooltipGap = DensityUtil.dpToPx(25);
        tooltipFillPaint = new Paint();
        tooltipFillPaint.setAntiAlias(true);
        tooltipFillPaint.setColor(tooltipFillColor);
        tooltipTextPaint = new Paint();
        tooltipTextPaint.setAntiAlias(true);
        tooltipTextPaint.setTextSize(DensityUtil.spToPx(9));
        tooltipTextPaint.setColor(Color.WHITE);
    }

    //设置数据
    public void setData(List<ReportBarBean> data, int codeFormat) {
        reportBeans = data;
        // The second argument is stored as the bar-slot count used by drawAxes.
        this.dataCount = codeFormat;
        maxValue = 0;
        maxIndex = 0;
        minValue = 99999;
        minIndex = 0;
        // A null list still triggers a redraw, so onDraw draws nothing and the chart is cleared.
        if (reportBeans == null) {
            postInvalidate();
            return;
        }
        Log.d("wenny", "NewTargetPreviewCharView setData: " + reportBeans.toString());

        // Indices are updated before the extremes, so each test compares with the previous
        // extreme; strict comparisons keep the first index on ties. For values [60, 62, 62],
        // maxIndex is 1.
        for (int i = 0; i < reportBeans.size(); i++) {
            if (reportBeans.get(i).getValuesF() > maxValue) {
                maxIndex = i;
            }
            if (reportBeans.get(i).getValuesF() < minValue) {
                minIndex = i;
            }
            maxValue = reportBeans.get(i).getValuesF() > maxValue? reportBeans.get(i).getValuesF():maxValue;
            minValue = reportBeans.get(i).getValuesF() < minValue? reportBeans.get(i).getValuesF():minValue;
        }

        // postInvalidate can be called from a non-UI thread and schedules onDraw.
        postInvalidate();
    }

    private void drawGradientBar(Canvas canvas, float left, float top, float right, float bottom, float radius) {
        RectF rect = new RectF(left, top, right, bottom);
        // The gradient starts at the bottom with gradientStart and fades to gradientEnd at the
        // top, independent of the bar's x.
        LinearGradient lg = new LinearGradient(0, bottom, 0, top, gradientColors, null, Shader.TileMode.CLAMP);
        fillPaint.setShader(lg);
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
    }

    private void drawCurvePath(Canvas canvas) {
        if (points.size() <= 0) {
            return;
        }
        // New curve paths are made each draw and shadowPath is rewound, so segments never pile up
        // across redraws.
        curvePath = new Path();
        fillPath = new Path();
        shadowPath.rewind();
        // Ensures only the first segment issues moveTo; later segments continue from the previous
        // end point.
        boolean moveFlag = false;
        // 画宿主线
        for (int i = 0; i < points.size(); i++) {
            PointF pointPrev = points.get(i);
            // The last point starts no segment, so with a single point all three paths stay empty.
            if (i + 1 < points.size()) {
                PointF pointNext = points.get(i + 1);
                if (moveFlag == false) {
                    fillPath.moveTo(pointPrev.x, pointPrev.y);

                    curvePath.moveTo(pointPrev.x, pointPrev.y);

                    shadowPath.moveTo(pointPrev.x, pointPrev.y + shadowOffset);
                    moveFlag = true;
                }
                // The x distance is truncated to an int and halved with integer division; 25.6
                // becomes 25, then 12.
                int xx = (int) (pointNext.x - pointPrev.x);

                if (pointNext.y != pointPrev.y) {
                    float topControlY = pointPrev.y;
                    float bottomControlY = pointNext.y;
                    // Both control points sit at the horizontal midpoint, one at the previous y
                    // and one at the next y. This gives a smooth S-shaped step with level tangents
                    // at each data point.
                    float topControlX = pointPrev.x + xx / 2;
                    float bottomControlX = pointPrev.x + xx / 2;
                    float shadowControlTopY = topControlY + shadowOffset;
                    float shadowControlBottomY = bottomControlY + shadowOffset;
                    fillPath.cubicTo(topControlX, topControlY, bottomControlX, bottomControlY, pointNext.x, pointNext.y);
                    curvePath.cubicTo(topControlX, pointPrev.y, bottomControlX, pointNext.y, pointNext.x, pointNext.y);
                    // The shadow control points shift left when the curve goes down on screen and
                    // right when it goes up, by shadowOffset; at 0 they match the curve.
                    if (pointNext.y > pointPrev.y) {

                        shadowPath.cubicTo(topControlX - shadowOffset, shadowControlTopY, bottomControlX - shadowOffset, shadowControlBottomY, pointNext.x, shadowControlBottomY);

                    } else {
                        shadowPath.cubicTo(topControlX + shadowOffset, shadowControlTopY, bottomControlX + shadowOffset, shadowControlBottomY, pointNext.x, shadowControlBottomY);
                    }
                } else {
                    // Equal heights get a straight segment instead of a cubic.
                    fillPath.lineTo(pointNext.x, pointNext.y);
                    curvePath.lineTo(pointNext.x, pointNext.y);
                    shadowPath.lineTo(pointNext.x, pointNext.y + shadowOffset);
                }
            }
        }
        // Only shadowPath is drawn here; curvePath and fillPath stay in their fields for
        // drawCurveFill.
        drawShadow(canvas);
    }

    private void layoutTooltip(PointF point) {
        float gap = tooltipGap;
        // The box normally goes below the point but flips above it when its bottom would pass the
        // chart bottom (getCharHight). For a point near the bottom axis, point.y + 25 dp + 20 dp
        // exceeds the limit, so it flips.
        boolean reverse = (point.y + gap + tooltipHeight) > getCharHight();
        tooltipRect = new RectF();
        // The left edge is truncated to whole pixels so the box is centred on the point.
        tooltipRect.left = (int) (point.x - tooltipWidth / 2);
        tooltipArrow = new Path();
        if (reverse) {
            tooltipRect.bottom = point.y - gap;
            tooltipRect.top = tooltipRect.bottom - tooltipHeight;
            // The connector starts 3 dp from the point (one dotRadius) and ends at the near edge
            // of the box.
            tooltipArrow.moveTo(point.x, point.y - DensityUtil.dpToPx(3));
            tooltipArrow.lineTo(point.x, tooltipRect.bottom);
        } else {
            tooltipRect.top = point.y + gap;
            tooltipRect.bottom = tooltipRect.top + tooltipHeight;
            tooltipArrow.moveTo(point.x, point.y + DensityUtil.dpToPx(3));
            tooltipArrow.lineTo(point.x, tooltipRect.top);
        }
        tooltipRect.right = tooltipRect.left + tooltipWidth;
    }

    private void drawTooltipText(Canvas canvas, PointF point, String value) {
        if (points.size() <= 0) {
            return;
        }
        textBounds = new Rect();
        tooltipTextPaint.getTextBounds(value, 0, value.length(), textBounds);
        // The baseline sits half the spare height above the box bottom. For a 60 px box and 24 px
        // text, it is 18 px above the bottom, centring the text vertically.
        int baseline = (int) (tooltipRect.bottom - (tooltipRect.bottom - tooltipRect.top - textBounds.height()) / 2);
        // The text is centred horizontally on point.x, which is also the box's centre.
        canvas.drawText(value, point.x - textBounds.width() / 2, baseline, tooltipTextPaint);
    }
}

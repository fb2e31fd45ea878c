/*
 * Draws a training-report chart: a baseline, a smooth curve through the positive values of a
 * ReportBarBean list with a gradient-filled area under it, marker circles and value labels on the
 * first and last points, and a time label at each end. setData stores the lists, computes the max,
 * the min and the point index of the max, then asks for a redraw. onDraw either shows a no-data
 * message or runs drawCurve, which rebuilds the point list and paths. drawPoints and
 * drawValueLabels then read those points.
 */
package com.fenvatia.scale.ui.activity.cydetor.report;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

/**
 * 自定义跟练课程-已完成课程-完成报告
 * 训练曲线图
 *
 */
public class NewTrainReportCurveView extends View {
    private final float paddingStart;//绘图区域距离ParentView的左padding（距离左边的距离）
    private final float paddingEnd;//绘图区域距离ParentView的右padding
    protected float bottomPadding;//曲线图距离底部x坐标轴的高度
    private final float axisStrokeWidth;//X-Y轴坐标系的画线宽度
    private final int pointOuterRadius;//曲线折线图中点外层的大圆半径
    private final int pointInnerRadius;//曲线图中点内部的小圆半径
    private final int labelMargin;//底部x坐标轴时间距离坐标轴的距离
    private final int labelOffset;//顶部数字文字距离坐标轴最高处的距离
    private final int curveStrokeWidth;//曲线图曲线宽度

    private final int axisColor;//坐标系画线颜色
    private final int labelColor;//坐标系左侧、底部时间轴的文字颜色
    private final int lineColor;//顶部line图曲线颜色
    private final int gradientStartColor;//曲线下面的圆滑曲线的渐变颜色
    private final int gradientEndColor;//曲线下面的圆滑曲线的渐变颜色
    private final int pointBorderColor;//曲线端点外圈颜色

    private final int highlightColor;
    private final String noDataText;//无数据时显示的文字

    private Paint pointPaint = null;// 画的时候笔的样式
    private Path linePath = null;
    private Path areaPath = null;
    private PointF currentPoint = null;
    private Paint curvePaint = null;// 画的时候笔的样式
    private Paint valuePaint = null;// 画的时候笔的样式
    private Paint axisPaint;//x-y轴
    private Paint labelPaint;//x轴的时间描述(左、底)
    private Paint noDataPaint;//无数据的文字展示
    private String startText;
    private String endText;
    /**
     * Cleared and refilled on every drawCurve. drawPoints and drawValueLabels rely on it being
     * filled earlier in the same onDraw.
     */
    private List<PointF> points = null;
    private List<ReportBarBean> barBeans;
    private List<ReportBarBean> valueBeans;
    /**
     * Starts at 0 and only grows through Math.max. If every value is 0 or negative it stays 0, and
     * onDraw treats that as no data.
     */
    private float maxValue;
    /**
     * Start value for the minimum search; setData resets it to the same value before each scan.
     */
    private float minValue=999999;
    /**
     * An index into points, not into barBeans: it counts only positive entries, the same way
     * drawCurve skips values of 0 or less.
     */
    private int maxIndex;

    public NewTrainReportCurveView(Context context) {
        this(context, null);
    }

    public NewTrainReportCurveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTrainReportCurveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paddingStart = DensityUtils.dpToPx(10.0f);
        paddingEnd = DensityUtils.dpToPx(10.0f);
        bottomPadding = DensityUtils.dpToPx(30.0f);
        axisStrokeWidth = DensityUtils.dpToPx(0.5f);
        pointOuterRadius = DensityUtils.dpToPx(3.0f);
        pointInnerRadius = DensityUtils.dpToPx(2.0f);
        labelMargin = DensityUtils.dpToPx(10.0f);
        labelOffset = DensityUtils.dpToPx(6.0f);
        curveStrokeWidth = DensityUtils.dpToPx(1.5f);

        axisColor = getResources().getColor(R.color.menstrual_desc_color_10);
        labelColor = getResources().getColor(R.color.menstrual_desc_color_50);
        lineColor = getResources().getColor(R.color.color_5386EC);
        gradientStartColor = getResources().getColor(R.color.color_85ADED_30);
        gradientEndColor = getResources().getColor(R.color.color_E2EDFF_30);
        pointBorderColor = getResources().getColor(R.color.train_report_weight_line_color);
        highlightColor = Color.parseColor("#7f3795F4");
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Index 0 of the styleable array is read as the no-data text. It is null when the
        // attribute is absent, and drawNoData then falls back to a string resource.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NewTrainReportCurveView, defStyleAttr, 0);
        noDataText = array.getString(0);
        array.recycle();
        initPaints();
    }

    /**
     * Each segment between neighbouring points is a cubic Bezier. Both control points sit at the
     * segment's horizontal midpoint, one at each endpoint's height, so the curve is flat at every
     * point. Example: (10,100) to (50,60) uses control points (30,100) and (30,60). Equal heights
     * get a straight line. areaPath and linePath get the same segments, and drawGradientArea later
     * closes areaPath down to the baseline.
     */
    private void buildCurvePath(Canvas canvas) {
        // Returns before drawGradientArea, which reads points.get(0).
        if (points.size() <= 0) {
            return;
        }
        linePath = new Path();
        areaPath = new Path();
        boolean first = true;
        for (int i = 0; i < points.size(); i++) {
            PointF point = points.get(i);
            int nextIndex = i + 1;
            if (nextIndex < points.size()) {
                PointF nextPoint = points.get(nextIndex);
                if (first) {
                    areaPath.moveTo(point.x, point.y);
                    linePath.moveTo(point.x, point.y);
                    first = false;
                }
                // offsetX is cut to an int and offsetX / 2 is integer division, so an offset of 41
                // puts the control x at point.x + 20.
                int offsetX = (int) (nextPoint.x - point.x);
                if (nextPoint.y != point.y) {
                    float baseX = point.x + offsetX / 2;
                    areaPath.cubicTo(baseX, point.y, baseX, nextPoint.y, nextPoint.x, nextPoint.y);
                    linePath.cubicTo(baseX, point.y, baseX,  nextPoint.y, nextPoint.x, nextPoint.y);
                }else{
                    areaPath.lineTo(nextPoint.x, nextPoint.y);
                    linePath.lineTo(nextPoint.x, nextPoint.y);
                }
            }
        }
        drawGradientArea(canvas);
    }

    /**
     * Draws only the horizontal baseline at getBottomY(), spanning the width minus both side
     * paddings.
     */
    private void drawAxis(Canvas c) {
        float axisStartX = paddingStart;
        float axisEndX = getWidth() - paddingEnd;

        c.drawLine(axisStartX, getBottomY(), axisEndX, getBottomY(), axisPaint);
    }

    private float getBottomY() {
        return getHeight() - bottomPadding;
    }

    /**
     * 绘制曲线
     *
     * @param canvas
     */
    private void drawCurve(Canvas canvas) {
        Logger.e("jdoe", "drawCurve height = " + getHeight() + " chartHeight = " + getCharHight());
        points.clear();
        int size = barBeans.size();
        // If all values are equal the spread becomes 1 to avoid dividing by zero, and every point
        // then sits on the baseline because val - minValue is 0.
        float mMaxAndMinDistance = maxValue - minValue;
        if (mMaxAndMinDistance == 0) {
            mMaxAndMinDistance = 1;
        }
        // The value range is mapped onto getCurveLineHeight(), which is 64% of the chart height,
        // leaving room above for value labels. Example: height 200 px and bottomPadding 60 px give
        // a chart height of 140 px and a curve height of 140 / 5 * 4 * 0.8 = 89.6 px. With values
        // from 60 to 64, each unit is then 22.4 px.
        float maxAndMinDistanceItemPx = getCurveLineHeight() / mMaxAndMinDistance;//体重每天的间距所占的px
        // Spacing divides by the full bar count less one, so skipped entries still take an x slot.
        // With a single bar the divisor is forced to 1 and the point sits at paddingStart.
        float itemWidth = getCharWidth() / (size - 1 == 0 ? 1 : size - 1);
        for (int i = 0; i < barBeans.size(); i++) {
            float val = barBeans.get(i).getValuesF();//体重数组

            // Values of 0 or less make no point, and the path joins their neighbours directly.
            if (val <= 0) {
                continue;
            } else {
                currentPoint = new PointF();
            }

            // Screen y grows downward, so the minimum lands on the baseline and larger values rise
            // above it. With the numbers above, 64 lands 89.6 px above the baseline.
            float weightValAndMinDistance = getBottomY() - (val - minValue) * maxAndMinDistanceItemPx;//weight px bottom - (对应的体重-最小距离) * 距离
            Logger.e("jdoe", "drawCurve mMaxValue = " + maxValue + " mMinValue = " + minValue + " maxAndMinDistanceItemPx = " + maxAndMinDistanceItemPx +" val = "+val+ " weightValAndMinDistance " + weightValAndMinDistance);
            currentPoint.x = paddingStart + i * itemWidth;
            currentPoint.y = weightValAndMinDistance;
            points.add(currentPoint);
        }
        buildCurvePath(canvas);
    }


    //画时间
    private void drawTimeLabels(Canvas c) {
        // Uses the showTime of the first and last beans even if those beans made no point. The
        // first label is left-aligned at paddingStart and the last is right-aligned at the right
        // padding edge.
        if (barBeans.size() == 1) {
            drawLabel(c, barBeans.get(0).getShowTime(), paddingStart, true);
        } else if (barBeans.size() >= 2) {
            drawLabel(c, barBeans.get(0).getShowTime(), paddingStart, true);
            drawLabel(c, barBeans.get(barBeans.size() - 1).getShowTime(), getWidth() - paddingEnd, false);
        }
    }

    /**
     * The baseline is bottomY + text height + labelMargin, which puts the text below the axis. A
     * right-aligned label moves left by its measured width so that it ends at x.
     */
    private void drawLabel(Canvas c, String time, float x, boolean isLeft) {
        Rect bounds = new Rect();
        labelPaint.getTextBounds(time, 0, time.length(), bounds);

        if (isLeft) {
            /**
             * @param text 时间描述文字
             * @param x 绘制x起始点坐标
             * @param y 绘制y起始点坐标（当前文字基线）
             * @param paint 画笔（内置文字样式）
             */
            c.drawText(time, x, getBottomY() + bounds.height() + labelMargin, labelPaint);
        } else {
            c.drawText(time, x - bounds.width(), getBottomY() + bounds.height() + labelMargin, labelPaint);
        }
    }

    /**
     * Marks only the first and last points. Each gets a ring in pointBorderColor, stroked as wide
     * as the outer radius, with a white filled circle on top. pointPaint is shared, so style,
     * width and colour are set again before each circle. A single point is marked once.
     */
    private void drawPoints(Canvas c) {
        if (points.size() <= 0) {
            return;
        }
        int pointsCount = points.size();

        PointF startPoint = points.get(0);

        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(pointOuterRadius);
        pointPaint.setColor(pointBorderColor);
        c.drawCircle(startPoint.x, startPoint.y, pointOuterRadius, pointPaint);
        pointPaint.setShadowLayer(0, 0, 0, 0);

        pointPaint.setColor(Color.WHITE);
        pointPaint.setStrokeWidth(pointInnerRadius);
        pointPaint.setStyle(Paint.Style.FILL);
        c.drawCircle(startPoint.x, startPoint.y, pointInnerRadius, pointPaint);

        if (pointsCount > 1) {
            PointF endPoint = points.get(pointsCount - 1);

            pointPaint.setStyle(Paint.Style.STROKE);
            pointPaint.setStrokeWidth(pointOuterRadius);
            pointPaint.setColor(pointBorderColor);
            c.drawCircle(endPoint.x, endPoint.y, pointOuterRadius, pointPaint);
            pointPaint.setShadowLayer(0, 0, 0, 0);

            pointPaint.setColor(Color.WHITE);
            pointPaint.setStrokeWidth(pointInnerRadius);
            pointPaint.setStyle(Paint.Style.FILL);
            c.drawCircle(endPoint.x, endPoint.y, pointInnerRadius, pointPaint);
        }

    }

    /**
     * 绘制顶部小折线图的底部显示文字
     *
     * @param canvas 画布
     */
    private void drawValueLabels(Canvas canvas) {
        // Labels the first and last points with the first and last valueBeans values, formatted to
        // one decimal. The two lists are indexed separately, so the labels match the points only
        // when valueBeans lines up with the plotted points.
        if (valueBeans.size() > 0 && points.size() > 0) {
            int size = valueBeans.size();
            int pointSize = points.size();

            PointF pointFirst = points.get(0);
            String firstValue = "" + NumberUtils.formatDecimal(valueBeans.get(0).getValuesF(), 1);
            Rect firstBounds = new Rect();
            valuePaint.getTextBounds(firstValue, 0, firstValue.length(), firstBounds);

            // Centres the text on the point but keeps its left edge at 0 or more. Example: point x
            // 10 and text width 40 give -10, which is raised to 0. The baseline sits the text
            // height plus the outer radius above the point.
            float firstBoundsX =  Math.max(0, (pointFirst.x - firstBounds.width()/2));
            Logger.d("=======左边界"+(pointFirst.x - firstBounds.width() / 2) + "====修正后"+firstBoundsX);
            canvas.drawText(
                    firstValue,
                    firstBoundsX,
                    pointFirst.y - firstBounds.height() - pointOuterRadius,
                    valuePaint
            );

            if (size >= 2 && points.size() >= 2) {
                PointF pointEnd = points.get(pointSize - 1);
                String endValue = "" + NumberUtils.formatDecimal(valueBeans.get(size - 1).getValuesF(), 1);
                Rect endBounds = new Rect();
                valuePaint.getTextBounds(endValue, 0, endValue.length(), endBounds);

                // Keeps the text end inside the view. Example: width 310, point x 300 and text
                // width 40 give min(270, 280) = 270.
                float endBoundX = Math.min(getWidth() - endBounds.width(), (pointEnd.x - endBounds.width() / 2));
                Logger.d("=======右边界"+(pointEnd.x - endBounds.width() / 2) + "====修正后"+endBoundX);
                canvas.drawText(
                        endValue,
                        endBoundX,
                        pointEnd.y - endBounds.height() - pointOuterRadius,
                        valuePaint
                );
            }

        }
    }

    private float getCurveLineHeight() {
        return (getCharHight() / 5 * 4 * 0.8f);
    }

    private float getCharWidth() {
        return getWidth() - paddingStart - paddingEnd;
    }

    /**
     * The chart height equals getBottomY(), the space above the bottom padding.
     */
    private float getCharHight() {
        return (getHeight() - bottomPadding);
    }

    /**
     * The gradient runs straight down from the highest point (points at maxIndex) to the baseline,
     * so the start colour sits at the peak. The fill path closes along the baseline under the last
     * and first points. The same paint is then switched to a plain stroke, so the line is drawn
     * over the fill.
     */
    private void drawGradientArea(Canvas canvas) {
        curvePaint.setMaskFilter(null);
        curvePaint.setColor(gradientStartColor);
        PointF lastPoint = points.get(points.size() - 1);
        PointF firstPoint = points.get(0);
        PointF maxPoint = points.get(maxIndex);
        Shader shader = new LinearGradient(maxPoint.x, maxPoint.y, maxPoint.x, getBottomY(),
                gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
        curvePaint.setShader(shader);
        curvePaint.setStyle(Paint.Style.FILL);
        areaPath.lineTo(lastPoint.x, getCharHight());
        areaPath.lineTo(firstPoint.x, getCharHight());
        areaPath.close();
        canvas.drawPath(areaPath, curvePaint);

        // The shader must be cleared here, or the outline would also be painted with the gradient.
        curvePaint.setShader(null);
        curvePaint.setColor(lineColor);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(curveStrokeWidth);
        canvas.drawPath(linePath, curvePaint);
    }

    /**
     * Also creates the points list. It runs from the constructor, so the list exists before any
     * draw clears it.
     */
    private void initPaints() {
        points = new ArrayList<>();
        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setDither(true);
        axisPaint.setStrokeWidth(axisStrokeWidth);
        axisPaint.setColor(axisColor);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setDither(true);
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(getResources().getDimension(R.dimen.textSP11));
        labelPaint.setStyle(Paint.Style.FILL);

        noDataPaint = new Paint();
        noDataPaint.setAntiAlias(true);
        noDataPaint.setDither(true);
        noDataPaint.setColor(labelColor);
        noDataPaint.setTextSize(getResources().getDimension(R.dimen.textSP14));
        noDataPaint.setStyle(Paint.Style.FILL);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setDither(true);
        valuePaint.setColor(lineColor);
        valuePaint.setTextSize(getResources().getDimension(R.dimen.textSP11));
        valuePaint.setStyle(Paint.Style.FILL);

        curvePaint = new Paint();
        curvePaint.setStrokeWidth(curveStrokeWidth);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setColor(lineColor);
        curvePaint.setAntiAlias(true);
        curvePaint.setDither(true);

        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(pointOuterRadius);
        pointPaint.setColor(pointBorderColor);
        pointPaint.setAntiAlias(true);
        pointPaint.setDither(true);
    }

    /**
     * 绘制无数据时的图表
     */
    protected void drawNoData(Canvas canvas) {
        String noData = StringUtils.isNotEmpty(noDataText) ? noDataText : getResources().getString(R.string.train_report_no_data);
        Logger.e("jdoe", "trainCurveView drawNotData: ");
        Rect rect = new Rect();

        //返回包围整个字符串的最小的一个Rect区域
        noDataPaint.getTextBounds(noData, 0, noData.length(), rect);
        /**
         * @param text 文字
         * @param x 绘制x起始点坐标
         * @param y 绘制y起始点坐标（当前文字基线）
         * @param paint 画笔（内置文字样式）
         */
        canvas.drawText(noData, getWidth() / 2 - rect.width() / 2, getCharHight() / 2 + rect.height() / 2, noDataPaint);
        // Even with no data, the start and end texts passed to setData are drawn as axis labels.
        if (StringUtils.isNotEmpty(startText)) {
            drawLabel(canvas, startText, paddingStart, true);
        }
        if (StringUtils.isNotEmpty(endText)) {
            drawLabel(canvas, endText, getWidth() - paddingEnd, false);
        }
    }

    /**
     * 控件的大小和拉伸
     */
    public int measureDimension(int defaultSize, int measureSpec) {
        // EXACTLY takes the given size, AT_MOST takes the smaller of the default and the limit,
        // and UNSPECIFIED keeps the default. onMeasure passes 100 px, so wrap_content gives at
        // most 100 px per side.
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);//测量的类型
        int specSize = MeasureSpec.getSize(measureSpec);//测量的大小

        if (specMode == MeasureSpec.EXACTLY) {
            //MeasureSpec.EXACTLY是精确尺寸，当我们将控件的layout_width或layout_height指定为具体数值时如andorid:layout_width＝"50dip"，或者为FILL_PARENT是，都是控件大小已经确定的情况，都是精确尺寸。
            result = specSize;//由父布局决定大小，或者自己知道大小
        } else if (specMode == MeasureSpec.AT_MOST) {
            //MeasureSpec.AT_MOST是最大尺寸，当控件的layout_width或layout_height指定为WRAP_CONTENT时，控件大小一般随着控件的子空间或内容进行变化，此时控件尺寸只要不超过父控件允许的最大尺寸即可。因此，此时的mode是AT_MOST，size给出了父控件允许的最大尺寸。
            result = Math.min(defaultSize, specSize);
        }

        return result;
    }

    /**
     * 设置数据
     *
     * @param bars 体重 柱图数据
     * @param values 数值　顶部数值
     * @param startTxt 起始 时间
     * @param endTxt 结束 时间
     */
    public void setData(List<ReportBarBean> bars, List<ReportBarBean> values, String startTxt, String endTxt) {
        // Max, min and maxIndex are reset before scanning so no value carries over from earlier
        // data. A null list still replaces the stored one, and onDraw then shows no data.
        // postInvalidate lets this be called off the UI thread.
        this.startText = startTxt;
        this.endText = endTxt;
        maxValue = 0;
        minValue = 999999;
        maxIndex = 0;
        barBeans = bars;
        valueBeans = values;
        if (bars == null || values == null) {
            postInvalidate();
        } else {
            Logger.e("jdoe", "trainCurveView setData: " + bars);
            for (int i = 0; i < bars.size(); i++) {
                maxValue = Math.max(bars.get(i).getValuesF(), maxValue);
                // Values of 0 or less count toward the min here even though drawCurve skips them.
                // One zero entry therefore sets minValue to 0 and sets the scale to start from 0.
                minValue = Math.min(bars.get(i).getValuesF(), minValue);
            }

            int pointIndex = 0;
            // The second pass counts only positive values so that maxIndex points into points.
            // When the max repeats, the last copy wins. Example: bars 0, 62, 60, 62 become points
            // 62, 60, 62, so maxIndex is 2.
            for (int i = 0; i < bars.size(); i++) {
                if (bars.get(i).getValuesF() <= 0) {
                    continue;
                }
                if (bars.get(i).getValuesF() == maxValue) {
                    maxIndex = pointIndex;
                }
                pointIndex++;
            }
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawAxis(canvas);
        // A maxValue of 0 means no value is positive, so drawCurve would produce no points.
        if (barBeans == null ||
                barBeans.size() == 0 ||
                maxValue == 0 ||
                valueBeans == null ||
                valueBeans.size() == 0) {
            drawNoData(canvas);
            return;
        }
        drawTimeLabels(canvas);
        // drawCurve must run before drawPoints and drawValueLabels because it fills the points
        // they read.
        drawCurve(canvas);
        drawPoints(canvas);
        drawValueLabels(canvas);
    }

    //系统调用方法 当控件大小需要指定的时候
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measurement is overridden by setMeasuredDimension with the 100 px defaults
        // applied per axis.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //设置宽度
        int width = measureDimension(100, widthMeasureSpec);
        //设置高度
        int height = measureDimension(100, heightMeasureSpec);

        //保存控件宽高
        setMeasuredDimension(width, height);
    }
}

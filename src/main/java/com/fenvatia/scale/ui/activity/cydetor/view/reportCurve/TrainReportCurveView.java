/*
 * Renders a weight-trend chart: a solid axis with four dashed grid lines, the change between first
 * and last values in the user's unit at the top right, date labels under the axis, and a smoothed
 * curve over a gradient fill. setData stores the list, finds its maximum, minimum and index of the
 * maximum, and requests a redraw. On each draw computeCurvePoints maps values to screen points in
 * pointList, then drawCurve builds the paths that drawGradientFill paints. A null or empty list
 * shows a no-data message and image instead.
 */
package com.fenvatia.scale.ui.activity.cydetor.view.reportCurve;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.UserManager;
import app.date.DensityUtils;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.DateUtils2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrainReportCurveView extends View {

    /**
     * The caller's list reference is kept as given; maxValue, minValue and maxIndex are recomputed
     * only in setData.
     */
    private List<ReportBarBean> dataList;
    private final float leftPadding = DensityUtils.dpToPx(22);
    private final float rightPadding = DensityUtils.dpToPx(21);

    /**
     * Space under the axis for tick marks and date labels; the axis sits at view height minus this
     * value.
     */
    protected float bottomPadding = DensityUtils.dpToPx(36);
    protected float tickLength = DensityUtils.dpToPx(3);

    private Paint axisPaint;
    private Paint labelPaint;
    private Paint weightPaint;
    private Paint gridPaint;
    private final float strokeWidth = DensityUtils.dpToPx(1);
    private final int pointRadius = DensityUtils.dpToPx(3);

    /**
     * Set by setData: largest value, smallest value, and the first index holding the largest.
     */
    private float maxValue;
    private float minValue = 999999;
    private int maxIndex;

    private Paint pointPaint = null;
    private Path curvePath = null;
    private Path fillPath = null;
    private PointF tempPoint = null;
    private Paint curvePaint = null;

    /**
     * Screen positions of the entries, rebuilt on every draw and read by the curve, fill and
     * single-point drawing.
     */
    private List<PointF> pointList = null;

    private final int gridColor = getResources().getColor(R.color.train_bg_gary);
    private final int labelColor = getResources().getColor(R.color.black_50);
    private final int curveColor = getResources().getColor(R.color.train_report_weight_line_color);
    private final int gradientStartColor = Color.parseColor("#4C3795F4");
    private final int gradientEndColor = Color.parseColor("#193795F4");
    private final int pointColor = getResources().getColor(R.color.train_report_weight_line_color);
    private final int shadowColor = Color.parseColor("#7f3795F4");


    public TrainReportCurveView(Context context) {
        this(context, null);
    }

    public TrainReportCurveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainReportCurveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        /** 设置阴影，需要关闭硬件加速*/
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        initPaints();
    }


    // 画渐变曲线
    private void drawCurve(Canvas canvas) {
        // Nothing is drawn without points; with one point the loop finds no next neighbor and adds
        // no segment.
        if (pointList.size() <= 0) {
            return;
        }

        curvePath = new Path();
        fillPath = new Path();

        // Ensures both paths get exactly one moveTo, at the first point, so each later segment
        // continues from the previous end.
        boolean isFristPoint = false;
        int i = 0;
        while (i < pointList.size()) {
            PointF startPoint = pointList.get(i);// 获取下标为i的点
            i++;
            if (i < pointList.size()) {
                PointF endPoint = pointList.get(i);// 获取下标为i的点
                if (!isFristPoint) {
                    fillPath.moveTo(startPoint.x, startPoint.y);// 移动到起始点
                    curvePath.moveTo(startPoint.x, startPoint.y);
                    isFristPoint = true;
                }
                // Truncated to int before halving with integer division: x 0 to 41 gives distanceX
                // 41 and a control x of 20.
                int distanceX = (int) (endPoint.x - startPoint.x);
                // Points at equal height are joined by a straight line; otherwise both control
                // points share the midpoint x at each end's own height, so the curve leaves and
                // enters points flat, e.g. (0,100) to (40,60) becomes cubicTo(20,100, 20,60,
                // 40,60).
                if (endPoint.y != startPoint.y) {
                    // 当前点与下个点的距离的中间点位置，即控制点
                    float controlX = startPoint.x + distanceX / 2;
                    fillPath.cubicTo(controlX, startPoint.y, controlX, endPoint.y, endPoint.x, endPoint.y);
                    curvePath.cubicTo(controlX, startPoint.y, controlX, endPoint.y, endPoint.x, endPoint.y);
                } else {
                    fillPath.lineTo(endPoint.x, endPoint.y);
                    curvePath.lineTo(endPoint.x, endPoint.y);
                }
            }
        }

        drawGradientFill(canvas);
    }




    /**
     * 绘制数据网格线
     *
     * @param canvas
     */
    private void drawGrid(Canvas canvas) {
        // 绘制横轴（底部）
        canvas.drawLine(0, getBottomY(), getWidth(), getBottomY(), axisPaint);

        // 绘制虚线网格
        canvas.drawLine(0, getCharHight() / 5.0F * 1, getWidth(), getCharHight() / 5.0F * 1, gridPaint);
        // With the line above, the dashed lines split the chart height into fifths: for 300px they
        // fall at y 60, 120, 180 and 240, with the axis at 300.
        canvas.drawLine(0, getCharHight() / 5.0F * 2, getWidth(), getCharHight() / 5.0F * 2, gridPaint);
        canvas.drawLine(0, getCharHight() / 5.0F * 3, getWidth(), getCharHight() / 5.0F * 3, gridPaint);
        canvas.drawLine(0, getCharHight() / 5.0F * 4, getWidth(), getCharHight() / 5.0F * 4, gridPaint);



    }

    /**
     * 计算所有的点
     *
     * @param canvas
     */
    private void computeCurvePoints(Canvas canvas) {
        Log.d("report_debug", "drawCurve height = " + getHeight()+" chartHeight = "+getCharHight());
        pointList.clear();
        int count = dataList.size();
        float maxAndMinDistanceItemPx = 0;
        // With all values equal the scale falls back to the whole band per unit, but each point
        // still lands at one height because val minus minValue is zero.
        if (maxValue - minValue == 0) {
            maxAndMinDistanceItemPx = (getCurveLineHeight() / 1.0f / (1));
        } else {
            maxAndMinDistanceItemPx = (getCurveLineHeight() / (maxValue - minValue));
        }
        // Points spread over the width between the paddings; a single entry divides by 1 instead
        // of zero and sits at leftPadding.
        float distItemPx = getCharWidth() / (count - 1 == 0 ? 1 : count - 1);

        for (int i = 0; i < dataList.size(); i++) {
            tempPoint = new PointF();
            float val = dataList.get(i).getValuesF();
            // With chart height 300px the band is 144px; for max 70 and min 64 the scale is 24px
            // per unit, so 67 gives 72 plus the 75px quarter-height offset, 147, and y = 153.
            float weightValAndMinDistance = (maxAndMinDistanceItemPx * (val - minValue)) + getCharHight() / 4f;
            float y = getBottomY() - weightValAndMinDistance;
            Log.d("report_debug", "drawCurve mMaxValue = "+maxValue+" mMinValue = "+minValue+" maxAndMinDistanceItemPx = "+maxAndMinDistanceItemPx+" val = "+val+" weightValAndMinDistance "+y);

            // The last point lands at leftPadding plus the chart width, i.e. width minus
            // rightPadding, the same x as the right date label.
            tempPoint.x = leftPadding + (i * distItemPx);
            tempPoint.y = y;
            pointList.add(tempPoint);
        }
        drawCurve(canvas);
    }

    /**
     * 绘制底部刻度文本
     *
     * @param canvas
     */
    private void drawDateLabels(Canvas canvas) {
        // One entry is labeled at the center, two at the first and last point positions with their
        // showTime text, more at those positions with the first and last dates formatted as
        // DATE_MONTH_NUM_1.
        if (dataList.size() == 1) {
            drawDateLabel(canvas, dataList.get(0).getShowTime(), getWidth() / 2);
        } else if (dataList.size() == 2) {
            drawDateLabel(canvas, dataList.get(0).getShowTime(), leftPadding);
            drawDateLabel(canvas, dataList.get(1).getShowTime(), getWidth() - rightPadding);
        } else if (dataList.size() > 2) {
            Date startDate = dataList.get(0).getDate();
            Date endDate = dataList.get(dataList.size() -1).getDate();
            String startDateStr = DateUtils2.formatDate(startDate, EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter());
            String endDateStr = DateUtils2.formatDate(endDate, EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter());
            drawDateLabel(canvas, startDateStr, leftPadding);
            drawDateLabel(canvas, endDateStr, getWidth() - rightPadding);
        }
    }

    /**
     * @param canvas
     * @param label
     * @param x      对齐的位置，居中对齐用getWidth()/2即可；
     */
    private void drawDateLabel(Canvas canvas, String label, float x) {
        // Draws a tick below the axis at x, then centers the label on x with its baseline one text
        // height plus 5dp below the tick.
        canvas.drawLine(x, getBottomY(),
                x, getBottomY() + tickLength, axisPaint);

        //以x为中心居中绘制文本
        Rect textBounds = new Rect();
        labelPaint.getTextBounds(label, 0, label.length(), textBounds);
        //设置数值
        canvas.drawText(label,
                x - textBounds.width() /2,
                getBottomY() + tickLength + textBounds.height() + DensityUtils.dpToPx(5),
                labelPaint);

    }

    /**
     * 画单点
     *
     * @param canvas
     */
    private void drawSinglePoint(Canvas canvas) {
        if (pointList.size() <= 0) {
            return;
        }

        // The lone entry is marked at the horizontal center and the top of the curve band, not at
        // its pointList position: a shadowed ring, then a white dot of half the radius inside.
        if (pointList.size() == 1) {
            PointF point = pointList.get(0);
            pointPaint.setShadowLayer(10, 0, 3, shadowColor);
            pointPaint.setStyle(Paint.Style.STROKE);// 设置空心
            pointPaint.setStrokeWidth(pointRadius);// 设置空心边框宽度
            pointPaint.setColor(pointColor);
            PointF pointF = new PointF(getWidth() / 2f, getBottomY() - (getCurveLineHeight() + getCharHight() / 4f));
            canvas.drawCircle(pointF.x, pointF.y, pointRadius, pointPaint);
            pointPaint.setShadowLayer(0, 0, 0, 0);
            pointPaint.setColor(Color.WHITE);
            pointPaint.setStrokeWidth(pointRadius / 2);// 设置空心边框宽度
            pointPaint.setStyle(Paint.Style.FILL);// 设置填满
            canvas.drawCircle(pointF.x, pointF.y, pointRadius / 2, pointPaint);
        }
    }


    /**
     * Needs a non-empty pointList; maxIndex from setData picks the point where the gradient
     * starts.
     */
    private void drawGradientFill(Canvas canvas) {
        curvePaint.setMaskFilter(null);
        curvePaint.setColor(gradientStartColor);
        //LinearGradient是线性渐变
        PointF lastPoint = pointList.get(pointList.size() - 1);
        PointF firstPoint = pointList.get(0);
        PointF maxPoint = pointList.get(maxIndex);
        // The gradient runs vertically from the highest point's y down to the axis.
        Shader mShader = new LinearGradient(maxPoint.x, maxPoint.y, maxPoint.x, getBottomY(),
                gradientStartColor, gradientEndColor,
                Shader.TileMode.CLAMP);
        curvePaint.setShader(mShader);

        // 填充曲线下方的渐变色
        curvePaint.setStyle(Paint.Style.FILL);
        // Closes the fill by dropping from the last point to the axis, since getCharHight equals
        // getBottomY, and back to the first point's x.
        fillPath.lineTo(lastPoint.x, getCharHight());
        fillPath.lineTo(firstPoint.x, getCharHight());
        fillPath.close();
        canvas.drawPath(fillPath, curvePaint);

        curvePaint.setShader(null);
        curvePaint.setColor(curveColor);

        // 画曲线
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(DensityUtils.dpToPx(3));
        canvas.drawPath(curvePath, curvePaint);//绘制路径

    }

    /**
     * 获取纵轴底端Y坐标
     *
     * @return
     */
    private float getBottomY() {
        return getHeight() - bottomPadding;
    }

    /**
     * 获取图表高度，也就是纵轴长度
     *
     * @return
     */
    private float getCharHight() {
        // Returns the same value as getBottomY: the chart spans from the top of the view down to
        // the axis.
        return getHeight() - bottomPadding;
    }

    private float getCharWidth() {
        return getWidth() - leftPadding - rightPadding;
    }

    private float getCurveLineHeight() {

        // The curve band is 3/5 of the chart height times 0.8, i.e. 0.48 of it; 300px gives 144px.
        return getCharHight() / 5.0F * 3.0F * 0.8f;
    }


    private void drawWeightChange(Canvas canvas) {
        // Shows "0" with fewer than two entries, otherwise the last value minus the first,
        // formatted to one decimal by NumberUtils.
        String weightChangeStr = "0";

        if (dataList != null && dataList.size() >= 2) {
            weightChangeStr = "" +
                    NumberUtils.formatFloat((dataList.get(dataList.size() - 1).getValuesF() - dataList.get(0).getValuesF()),1);
        }

        Rect textBounds = new Rect();
        Rect textBoundsUnit = new Rect();
        // The unit label comes from the current user's unit setting, so drawing needs UserManager
        // to hold a user.
        String unitName = getResources().getString(EnumWeightUnit.get(UserManager.getInstance().getUser().getUnit()).getName());
        labelPaint.getTextBounds(unitName, 0, unitName.length(), textBoundsUnit);
        final int unitRightPadding = DensityUtils.dpToPx(6);
        int unitLeftPadding = textBoundsUnit.width() + unitRightPadding;


        weightPaint.getTextBounds(weightChangeStr, 0, weightChangeStr.length(), textBounds);
        // The unit is right-aligned 6dp from the edge and the number sits 3dp to its left; each
        // baseline is its own text height plus 9dp from the top.
        canvas.drawText(unitName,
                getWidth() - unitLeftPadding,
                textBoundsUnit.height() + DensityUtils.dpToPx(9),
                labelPaint);

        canvas.drawText(weightChangeStr,
                getWidth() - unitLeftPadding - textBounds.width() - DensityUtils.dpToPx(3),
                textBounds.height() + DensityUtils.dpToPx(9),
                weightPaint);
    }

    private void initPaints() {
        pointList = new ArrayList<>();

        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setStrokeWidth(strokeWidth);
        axisPaint.setColor(gridColor);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(getResources().getDimension(R.dimen.textSP10));
        labelPaint.setStyle(Paint.Style.FILL);

        weightPaint = new Paint();
        weightPaint.setAntiAlias(true);
        weightPaint.setColor(curveColor);
        weightPaint.setTypeface(FontUtils.getBoldTypeface(getContext()));
        weightPaint.setTextSize(getResources().getDimension(R.dimen.textSP20));
        weightPaint.setStyle(Paint.Style.FILL);

        gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(2);
        gridPaint.setAntiAlias(true);
        DashPathEffect pathEffect = new DashPathEffect(new float[]{10, 10}, 0);
        gridPaint.setPathEffect(pathEffect);

        curvePaint = new Paint();
        curvePaint.setStrokeWidth(DensityUtils.dpToPx(2.5f));
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setColor(curveColor);
        curvePaint.setAntiAlias(true);

        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.STROKE);// 设置空心
        pointPaint.setStrokeWidth(pointRadius);// 设置空心边框宽度
        pointPaint.setColor(pointColor);

    }

    /*
     * 无数据时的绘制，子类可以重写
     */
    protected void drawNoData(Canvas canvas) {
        String noWeight = getResources().getString(R.string.train_report_no_data);
        // The image is decoded on every no-data draw, and nothing is drawn if decoding fails.
        final Bitmap noWeightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tw_report_nodata);

        Log.d("report_debug", "trainCurveView drawNotData: ");

        if (noWeightBitmap != null && !noWeightBitmap.isRecycled()) {
            Rect textBounds = new Rect();
            labelPaint.getTextBounds(noWeight, 0, noWeight.length(), textBounds);
            float startX = getWidth() / 2;
            float startY = getCharHight() / 2f;
            //以startX为中心居中绘制文本
            canvas.drawText(noWeight,
                    startX - textBounds.width() / 2,
                    startY + textBounds.height() / 2,
                    labelPaint);
            // The image's corner sits one text width left and one text height above the text's
            // center: bounds 100x20 centered at (500,150) put the text at x 450, baseline 160, and
            // the image at (400,130).
            canvas.drawBitmap(
                    noWeightBitmap,
                    (startX - textBounds.width() / 2) - (textBounds.width() / 2),
                    startY - (textBounds.height() / 2) - (textBounds.height() / 2),
                    labelPaint);
        }
    }

    /**
     * Without an exact size the default caps the result: wrap_content with 500px available gives
     * min(100, 500) = 100, and UNSPECIFIED gives the default unchanged.
     */
    public int measureDimension(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {//测量模式为EXACTLY，说明XML为该view指定了宽度、高度，或在java代码中指定了宽高
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) { //测量模式为AT_MOST，说明XML布局中使用的是wrap_content. 子view的大小可以任意，但是最大不能超过父view的大小
            result = Math.min(result, specSize);
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The grid and weight change are drawn even without data; then labels, the curve with its
        // fill, and the single-entry marker on top.
        super.onDraw(canvas);
        drawGrid(canvas);

        drawWeightChange(canvas);

        if (dataList == null || dataList.size() == 0) {
            drawNoData(canvas);
            return;
        }

        drawDateLabels(canvas);

        computeCurvePoints(canvas);

        drawSinglePoint(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float testSize = 100;
        int width = measureDimension((int) testSize, widthMeasureSpec);
        int height = measureDimension((int) testSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * 对外的入口，数据用列表装载
     * @param dataList
     */
    public void setData(List<ReportBarBean> dataList) {
        this.dataList = dataList;

        // Resets the extremes before scanning; a null list keeps them reset and redraws the
        // no-data state.
        maxValue = 0;
        minValue = 999999;
        maxIndex = 0;
        if (dataList == null) {
            postInvalidate();
            return;
        }
        Log.d("report_debug", "trainCurveView setData: "+dataList);
        //找出最大值的下标以及最大值、最小值
        for (int i = 0; i != dataList.size(); i++) {
            // Strict greater-than keeps the first index of a repeated maximum: values 64, 70, 70,
            // 66 give maxIndex 1, maxValue 70 and minValue 64.
            if (dataList.get(i).getValuesF() > maxValue) {
                 maxIndex = i;
            }
            maxValue = dataList.get(i).getValuesF() > maxValue ? dataList.get(i).getValuesF() : maxValue;
            minValue = dataList.get(i).getValuesF() < minValue ? dataList.get(i).getValuesF() : minValue;
        }

        postInvalidate();
    }

}

/*
 * Draws a weight history chart for a keep-weight target: a shaded band for the target range, a
 * curve through the recorded weights placed by day, and rings on the first and last points. Around
 * the curve it draws a three-line grid with range labels, plus the start date and "当前" under the
 * axis. setData keeps the target range in rawMinValue and rawMaxValue, widens minValue and
 * maxValue to cover every recorded value, and requests a redraw. onDraw then runs drawAxes,
 * drawDataCurve (which rebuilds pointList, fills the band, strokes the path and draws the end
 * points) and drawDateLabels. Every y position comes from mapValueToY.
 */
package com.fenvatia.scale.ui.activity.newtarge.charview;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.UserManager;
import app.date.DensityUtils;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.DateUtils2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logging.Logger;

/**
 * 目标模式（新）—— 保持体重曲线view
 */
public class NewTargetKeepCharView extends View {
    //==========  尺寸  =============
    private final float marginStart = DensityUtils.dpToPx(25f);
    /**
     * marginTop is where the vertical grid lines start; marginStart is the x where the bottom axis
     * line starts.
     */
    private final float marginTop = DensityUtils.dpToPx(5f);
    private final float leftPadding = DensityUtils.dpToPx(34f); // 左边距
    private final float rightPadding = DensityUtils.dpToPx(10f); // 右边距
    /**
     * Also the y of the top grid line and of maxValue, because three grid intervals up from
     * getBottomY() land exactly here.
     */
    private final float topPadding = DensityUtils.dpToPx(30f); // 上边距
    /**
     * 底部 Y 轴向上偏移像素值
     */
    protected float bottomPadding = DensityUtils.dpToPx(26f);
    /**
     * X 轴上面数字偏移像素值
     */
    protected float headerPadding = DensityUtils.dpToPx(17f);
    protected float smallSpacing = DensityUtils.dpToPx(3f);
    private final float axisStrokeWidth = DensityUtils.dpToPx(0.75f); // 坐标轴线条宽度
    private final int pointRadius = DensityUtils.dpToPx(3f); // 点的半径
    private final float dashGap = DensityUtils.dpToPx(3f); // 分割线虚线间隔大小
    private final float dashLength = DensityUtils.dpToPx(2f); // 分割线虚线长度
    private final float textSize = DensityUtils.spToPx(11f); // 文字大小
    private final float labelOffset = DensityUtils.dpToPx(9f); // 标签偏移量
    private final float textPadding = DensityUtils.dpToPx(3f); // 单位文字上边距

    /**
     * Placeholder until setData overwrites it; onDraw draws nothing before a non-null list is set.
     */
    private float minValue = 999999f;
    private float maxValue;   //记录最高、低值
    private List<ReportBarBean> planModels; // 模式数据列表
    private Paint pointPaint = null; // 圆点画笔类
    private Paint linePaint = null; // 画线画笔对象
    private Paint fillPaint = null; // 填充画笔对象
    private Paint axisPaint; // 坐标系画笔对象
    private Paint gridPaint; // 网格的画笔
    private Paint textPaint; // 文字画布
    private Path curvePath = null; // 保存路径
    private float rawMinValue;  // 记录原始上限和下限值, minValue和maxValue 后面会被修改，
    private float rawMaxValue;  // 因为需要画背景的框，所以需要原始数据，才能画出框。
    /**
     * 虚拟点坐标类
     */
    private PointF currentPoint = null;

    /**
     * point 点列表
     */
    private List<PointF> pointList = null;
    private Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MaskFilter blurMaskFilter = null;
    /**
     * 线条的弯曲程度
     */
    private float curveTension = 0f;
    private final int gridColor = getResources().getColor(R.color.menstrual_desc_color_10); // 坐标轴及网格线的颜色

    private final int labelColor = getResources().getColor(R.color.black_4a_70); // 文字颜色

    private final int lineColor = getResources().getColor(R.color.new_target_actual_color);  // 线的颜色

    private final int fillColor = getResources().getColor(R.color.new_target_actual_color_10); // 填充色

    private final int pointColor = getResources().getColor(R.color.new_target_actual_color); // 数据点的颜色
    private final int shadowColor = Color.parseColor("#7f3795F4"); // 数据线的阴影颜色

    public NewTargetKeepCharView(Context context) {
        this(context, null);
    }

    public NewTargetKeepCharView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTargetKeepCharView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The paints and pointList are created once here and reused by every draw.
        initPaints();
    }

    public void initPaints() {
        pointList = new ArrayList<>();
        // Radius 15 px with SOLID keeps the shape opaque and adds a soft outer halo; drawWithBlur
        // is the only place that applies it.
        blurMaskFilter = new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID);

        axisPaint = new Paint();
        axisPaint.setAntiAlias(true); // 消除锯齿
        axisPaint.setDither(true); // 防抖
        axisPaint.setStrokeWidth(axisStrokeWidth); // 画笔的宽度
        axisPaint.setColor(gridColor); // 画笔的颜色

        // 初始化网格画笔
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setDither(true);
        gridPaint.setColor(gridColor);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(axisStrokeWidth);
        // 设置虚线参数
        gridPaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));

        // 初始化文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true); // 抗锯齿
        textPaint.setDither(true); // 防抖
        textPaint.setColor(labelColor); // 文字颜色
        // 设置文字大小
        textPaint.setTextSize(getResources().getDimension(R.dimen.textSP11));
        textPaint.setStyle(Paint.Style.FILL); // 设置画笔填充模式

        linePaint = new Paint();
        linePaint.setStrokeWidth(DensityUtils.dpToPx(1.5f)); // 画笔的宽度
        linePaint.setStyle(Paint.Style.STROKE);// 空心
        linePaint.setColor(lineColor); // 画笔的颜色
        linePaint.setAntiAlias(true); // 消除锯齿
        linePaint.setDither(true); // 防止抖动

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL); // 填充
        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);

        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.STROKE);// 空心
        pointPaint.setStrokeWidth(pointRadius); // 画笔的宽度
        pointPaint.setColor(pointColor); // 画笔的颜色
        pointPaint.setAntiAlias(true); // 抗锯齿
        pointPaint.setDither(true); // 防止抖动

        defaultPaint = new Paint();
        defaultPaint.setStyle(Paint.Style.FILL);
        defaultPaint.setStrokeWidth(1f);
        defaultPaint.setAntiAlias(true);
        defaultPaint.setDither(true);

        // Evaluates to 0 px, so drawCurvePath's control points sit exactly at each segment's x
        // midpoint, with no extra offset.
        curveTension = DensityUtils.dpToPx(0);
    }


    /**
     * 测量View尺寸的宽高
     */
    public int measureSize(int defaultSize, int measureSpec) {
        // Resolves one dimension: EXACTLY uses the spec size, AT_MOST caps defaultSize at the spec
        // size, and UNSPECIFIED keeps defaultSize. Example: wrap_content inside a 300 px parent is
        // AT_MOST 300, which gives 100.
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces what super measured; 100 px is the fallback whenever the parent does not fix
        // the size.
        setMeasuredDimension(measureSize(100, widthMeasureSpec), measureSize(100, heightMeasureSpec));
    }

    //========== 数据部分  =========================================

    /**
     * 设置数据
     */
    public void setData(List<ReportBarBean> planModels, float minValue, float maxValue) {
        // The list is kept by reference. minValue and maxValue widen to include the data so every
        // point fits, while the raw copies keep the target range for the band. Example: range
        // 60–65 with weights 58, 61 and 63 gives minValue 58 and maxValue 65, with raw values 60
        // and 65.
        this.planModels = planModels;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.rawMinValue = minValue;
        this.rawMaxValue = maxValue;
        // A null list returns before postInvalidate, so no redraw is requested from here.
        if (planModels == null) {
            return;
        }
        for (int i = 0; i < this.planModels.size(); i++) {
            this.maxValue = this.planModels.get(i).getValuesF() > this.maxValue ?
                    this.planModels.get(i).getValuesF() : this.maxValue;
            this.minValue = this.planModels.get(i).getValuesF() < this.minValue ?
                    this.planModels.get(i).getValuesF() : this.minValue;
        }
        Logger.d("jordan", " mPlanModels = " + this.planModels);
        // postInvalidate queues a redraw and may be called off the UI thread.
        postInvalidate();
    }

    //========== 绘制部分  ===========

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setData has supplied a list.
        if (planModels == null) {
            return;
        }

        // Order sets the overlap: grid lines first, then band, curve and points, then the date
        // labels.
        drawAxes(canvas); // 绘制坐标轴＋刻度文字

        drawDataCurve(canvas); // 绘制目标框、曲线和端点

        drawDateLabels(canvas); // 绘制日期标签
    }

    /**
     * 绘制坐标轴
     */
    private void drawAxes(Canvas canvas) {
        // The span from topPadding to getBottomY() is cut into thirds, and lines are drawn at the
        // bottom, one third up and three thirds up. Example: height 300, topPadding 90 and
        // bottomPadding 78 give intervalWeight 44 and lines at y 222, 178 and 90.
        if (planModels == null) {
            return;
        }
        // 计算绘制间隔
        float intervalWeight = (getHeight() - topPadding - bottomPadding) / 3;
        // 底部线
        canvas.drawLine(marginStart, getBottomY(), getWidth(), getBottomY() + axisStrokeWidth, axisPaint);
        // 中间线
        canvas.drawLine(leftPadding, getBottomY() - intervalWeight, getCurveRightX(),
                getBottomY() - intervalWeight + axisStrokeWidth, axisPaint);
        // 上面线
        canvas.drawLine(leftPadding, getBottomY() - intervalWeight * 3, getCurveRightX(),
                getBottomY() - intervalWeight * 3 + axisStrokeWidth, axisPaint);

        // 计算网格间隔
        float interval = NumberUtils.round(getCharWidth() / 6, 2) ;

        // 绘制垂直网格线,共七条
        for (int i = 0; i <= 6; i++) {
            // Seven dashed lines spaced at sixths of getCharWidth() from leftPadding. The last one
            // lands on getCurveRightX(), up to the rounding done by NumberUtils.round.
            float x = getCurveLeftX() + i * interval;
            canvas.drawLine(x, marginTop, x, getBottomY() + axisStrokeWidth, gridPaint);
        }
        // Labels show the widened minValue and maxValue, which mapValueToY places on the middle
        // and top lines, converted by NumberUtils.convertByUnit for the user's unit.
        String minWeight = "" + NumberUtils.convertByUnit(UserManager.getInstance().getUnit(), minValue, 1);
        String maxWeight = "" + NumberUtils.convertByUnit(UserManager.getInstance().getUnit(), maxValue, 1);
        String weightUnit = "(" + UserManager.getInstance().getUnitName() + ")";
        Rect rectMin = new Rect(); // 存放文字的边界
        Rect rectMax = new Rect();
        Rect weightUnitRect = new Rect();

        // Bounds are measured with the paint's size at this point, before setTextSize below
        // applies textSize.
        textPaint.getTextBounds(minWeight, 0, minWeight.length(), rectMin); // 测量文字的位置
        textPaint.getTextBounds(maxWeight, 0, maxWeight.length(), rectMax);
        textPaint.getTextBounds(weightUnit, 0, weightUnit.length(), weightUnitRect); // 测量文字的位置

        textPaint.setTextSize(textSize);
        // The min label is shifted right by the width difference so its right edge lines up with
        // the max label, which is drawn at x 0. Adding half the text height centres each label on
        // its line.
        canvas.drawText(minWeight, rectMax.width() - rectMin.width(), getBottomY() - intervalWeight + rectMin.height() / 2, textPaint);
        canvas.drawText(maxWeight, 0, getBottomY() - intervalWeight * 3 + rectMax.height() / 2, textPaint);
        // The unit label sits at the top, right-aligned with the max label, with its baseline at
        // textPadding plus its own height.
        canvas.drawText(weightUnit, rectMax.width() - weightUnitRect.width(), textPadding + weightUnitRect.height(), textPaint);
    }

    /**
     * 绘制 x 轴日期标签
     */
    private void drawDateLabels(Canvas canvas) {
        // At least one entry is needed, because the first entry's date is printed.
        if (planModels == null || planModels.size() == 0) {
            return;
        }
        // 取首尾数据
        ReportBarBean firstData = planModels.get(0);
        ReportBarBean lastData = planModels.get(planModels.size() - 1);
        // Only the first entry's date is printed; the right end of the axis is labelled 当前.
        String startStr = DateUtils2.formatDate(firstData.getDate(), EnumDateFormatter.DATE_TIME_STR_1);
        // 测量文字宽度和高度
        Rect startRect = new Rect();
        Rect currentRect = new Rect();
        textPaint.getTextBounds(startStr, 0, startStr.length(), startRect);
        textPaint.getTextBounds("当前", 0, 2, currentRect);
        textPaint.setTextSize(DensityUtils.spToPx(11));


        // 绘制起始日期
        canvas.drawText(startStr, getCurveLeftX(), getBottomY() + startRect.height() + labelOffset, textPaint);
        // 绘制当前
        canvas.drawText("当前", getCurveRightX() - currentRect.width(), getBottomY() + currentRect.height() + labelOffset, textPaint);
    }

    /**
     * 绘制曲线
     */
    private void drawDataCurve(Canvas canvas) {
        // 先清除上次点的集合
        pointList.clear();
        // pointList is cleared before this check, so an empty list leaves no stale points behind.
        if (planModels.isEmpty()) {
            return;
        }
        Date startDate = planModels.get(0).getDate();
        int mDataLength = planModels.size();
        float width = getCharWidth();
        // Two entries on the same calendar day would share one x by day count. Instead, the
        // second entry goes a full chart width to the right edge (k = 1).
        if (planModels.size() == 2 && DateUtils2.daysBetween(startDate, planModels.get(1).getDate()) == 0) {
            // k is 1 here, so curveWidth is the whole chart width and the second point lands on
            // getCurveRightX().
            int k = mDataLength - 1;
            float curveWidth = width / (k == 0 ? 1 : k);
            PointF firstPoint = new PointF();
            PointF endPoint = new PointF();
            ReportBarBean firstValue = planModels.get(0);
            ReportBarBean lastValue = planModels.get(1);
            float startY = mapValueToY(firstValue.getValuesF());
            float endY = mapValueToY(lastValue.getValuesF());

            // 横坐标
            firstPoint.x = getCurveLeftX();
            firstPoint.y = startY;
            endPoint.y = endY;
            endPoint.x = getCurveLeftX() + curveWidth * 1;

            pointList.add(firstPoint);
            pointList.add(endPoint);
        } else {
            // 获取数据长度
            if (planModels.size() >= 2) {
                // With two or more entries, the x scale spans the days from the first to the last
                // date; a single entry keeps mDataLength at 1.
                Date endDate = planModels.get(planModels.size() - 1).getDate();
                mDataLength = DateUtils2.daysBetween(startDate, endDate) + 1;
            }
            Logger.d("jordan", " mDataLength = " + mDataLength);

            // 计算 x 轴的步长
            int k = mDataLength - 1;
            // Width of one day on the x axis. Example: first and last entries six days apart give
            // mDataLength 7, k 6, and a step of one sixth of the chart width, matching the six
            // grid intervals. When k is 0 (one entry, or more than two entries whose first and
            // last share a day), the divisor falls back to 1.
            float curveWidth = width / (k == 0 ? 1 : k);

            for (int i = 0; i < planModels.size(); i++) {
                currentPoint = new PointF();
                ReportBarBean data = planModels.get(i);
                float height = mapValueToY(data.getValuesF());// 根据高度计算出中心点的位置
                if (i == 0) {
                    currentPoint.x = getCurveLeftX();
                    currentPoint.y = height;
                } else {
                    int diffDate = DateUtils2.daysBetween(startDate, data.getDate());
                    // x comes from the day offset to the first entry, not from the index, so gaps
                    // between recordings show as gaps on the chart. Example: an entry three days
                    // after the start sits at leftPadding + 3 × curveWidth.
                    currentPoint.x = getCurveLeftX() + diffDate * curveWidth;
                    currentPoint.y = height;
                }
                Logger.d("jordan", " calculatePoint = " + currentPoint.x + "  " + currentPoint.y);

                pointList.add(currentPoint);
            }
        }
        // The band uses the raw target range and is drawn before the path and points so they paint
        // over it. y grows downward, so the max value gives the band's top edge.
        drawHighlightRect(canvas, mapValueToY(rawMaxValue), mapValueToY(rawMinValue)); // 绘制目标框
        drawCurvePath(canvas);

        drawPoints(canvas);
    }

    /**
     * 绘制曲线路径
     */
    private void drawCurvePath(Canvas canvas) {
        // Adjacent points are joined segment by segment; a single point yields an empty path.
        if (pointList.size() <= 0)
            return;
        curvePath = new Path();
        PointF startPoint;
        PointF stopPoint;

        int pDeltaX;
        float pOffsetX;

        boolean isInitialized = false;

        // 依次连接相邻两点
        for (int i = 0; i < pointList.size(); ) {
            // i is advanced inside the body; once it reaches the end there is no stop point, and
            // continue ends the loop.
            startPoint = pointList.get(i);
            i++;
            if (i < pointList.size()) {
                stopPoint = pointList.get(i);
            } else {
                continue;
            }

            if (!isInitialized) {
                // The path is started only once, at the first point; each later segment continues
                // from where the previous one ended.
                this.curvePath.moveTo(startPoint.x, startPoint.y);
                isInitialized = true;
            }
            // Cast to int, and the later pDeltaX / 2 is integer division, so the midpoint is
            // truncated to whole pixels. Example: x 100 to 171 gives a delta of 71 and a midpoint
            // at 135.
            pDeltaX = (int) (stopPoint.x - startPoint.x);

            // Equal heights need no curve, so a straight line is added.
            if (stopPoint.y == startPoint.y) {
                curvePath.lineTo(stopPoint.x, stopPoint.y);
                continue;
            }

            // Both control points sit at the midpoint x, one at the start height and one at the
            // end height. That makes each segment an S-shape that leaves and arrives horizontally.
            // With curveTension 0, the two cubicTo branches below are identical.
            pOffsetX = startPoint.x + pDeltaX / 2;
            float pOffsetYStart = startPoint.y + curveTension;
            float pOffsetYEnd = stopPoint.y + curveTension;

            if (stopPoint.y > startPoint.y) {
                curvePath.cubicTo(pOffsetX - curveTension, pOffsetYStart, pOffsetX - curveTension, pOffsetYEnd, stopPoint.x, pOffsetYEnd);
            } else {
                curvePath.cubicTo(pOffsetX + curveTension, pOffsetYStart, pOffsetX + curveTension, pOffsetYEnd, stopPoint.x, pOffsetYEnd);
            }
        }
        canvas.drawPath(curvePath, linePaint);
    }

    /**
     * 绘制外圆和实心点圆
     */
    private void drawPoints(Canvas canvas) {
        // Only the first and last points get markers: a ring stroked as wide as pointRadius, then
        // a white disc of half the radius inside it.
        if (planModels.size() <= 0) return;
        int dataSize = planModels.size();

        PointF firstPoint = pointList.get(0);
        // 绘制空心点
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(pointRadius);
        pointPaint.setColor(pointColor);
        //只有一个点时，使用曲线左侧的 X 坐标
        if (dataSize == 1) {
            PointF point = new PointF(leftPadding, firstPoint.y);
            firstPoint = point;
        }
        PointF lastPoint = pointList.get(pointList.size() - 1);
        canvas.drawCircle(firstPoint.x, firstPoint.y, pointRadius, pointPaint);
        if (dataSize > 1) {
            canvas.drawCircle(lastPoint.x, lastPoint.y, pointRadius, pointPaint);
        }
        // 绘制圆形 (内部白色)
        pointPaint.setShadowLayer(0, 0, 0, 0);
        pointPaint.setColor(Color.WHITE);
        // pointRadius is an int, so halving truncates; for example, 9 px gives 4 px.
        pointPaint.setStrokeWidth(pointRadius / 2);
        pointPaint.setStyle(Paint.Style.FILL);

        if (dataSize > 1) {
            canvas.drawCircle(lastPoint.x, lastPoint.y, pointRadius / 2, pointPaint);
        }
        canvas.drawCircle(firstPoint.x, firstPoint.y, pointRadius / 2, pointPaint);
    }

    /**
     * 带阴影效果的路径绘制
     */
    private void drawWithBlur(Canvas canvas, Path path, Paint paint) {
        // The mask filter stays set on the passed paint after this call, so later draws with that
        // paint also blur.
        paint.setMaskFilter(blurMaskFilter); // 赋予 blurMaskFilter 绘制阴影
        canvas.drawPath(path, paint);
    }

    /**
     * 绘制背景框
     */
    private void drawHighlightRect(Canvas canvas, float top, float bottom) {
        // 矩形框
        canvas.drawRect(getCurveLeftX(), top, getCurveRightX(), bottom, fillPaint);
    }

    //=========== 一些计算的值  ================================

    /**
     * 将体重值映射到 Y 坐标。
     *
     * @param value The weight value
     * @return The mapped Y coordinate
     */
    private float mapValueToY(float value) {
        // Puts minValue half a curve height above getBottomY() (the middle grid line) and maxValue
        // one and a half curve heights above it (the top line at topPadding). Example: bottomY
        // 222, curve height 88 and range 58–65 map 61.5 to 222 − (3.5 × 88/7 + 44) = 134.
        float valueRange = maxValue - minValue;
        // Equal min and max would divide by zero; with a range of 1, every point lands on the
        // middle line.
        if (valueRange == 0) valueRange = 1; // 避免除以零

        float heightPerUnit = getCurveLineHeight() / valueRange;
        return getBottomY() - ((value - minValue) * heightPerUnit + getCurveLineHeight() / 2);
    }

    /**
     * 底部高度
     */
    private float getBottomY() {
        return getHeight() - bottomPadding;
    }

    /**
     * 获取曲线绘制的区域高度
     */
    private float getCurveLineHeight() {
        // Two thirds of the space between topPadding and the bottom line, which equals two grid
        // intervals.
        return (getCharHight() - topPadding) / 3 * 2;
    }

    // 图表的高度
    private float getCharHight() {
        // Same value as getBottomY().
        return getHeight() - bottomPadding;
    }

    /**
     * 图表的宽度
     */
    private float getCharWidth() {
        // Horizontal span available to the curve, from leftPadding to getCurveRightX().
        return getWidth() - leftPadding - rightPadding;
    }

    // 曲线左边的 X 坐标
    private float getCurveLeftX() {
        return leftPadding;
    }

    // 曲线右边的 X 坐标
    private float getCurveRightX() {
        return getWidth() - rightPadding;
    }

}

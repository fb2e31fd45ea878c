/*
 * Draws a ring chart for a menstrual cycle: a light base ring, a pink arc that starts at 12
 * o'clock, a purple arc further along the ring, and two dots placed on the ring. updateChart turns
 * day indices into angles in proportion to the cycle length, stores the arc sweeps and dot angles,
 * recomputes the dot coordinates and requests a redraw. onMeasure builds square arc bounds inside
 * the padding and recomputes the dots, and onDraw paints the pieces from these shared fields. A
 * dot is only drawn once its angle has been set, since both angles start as NaN.
 */
package com.fenvatia.scale.logic.bean.main.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fenvatia.scale.R;
import display.DensityUtil;
import app.date.DensityUtils;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;

import java.util.List;

public class PeriodCircularView extends View {

    private Paint mainPaint, secondPaint;
    private Paint basePaint;
    private Paint dot1Paint,dot2InnerPaint,dot2OuterPaint;
    /**
     * Canvas.drawArc measures degrees clockwise from 3 o'clock, so -90 is the top; the same value,
     * converted to radians, is the base for both dot angles.
     */
    private int startAngle=-90;//12点方向
    private int baseStartAngle, baseSweep;
    private int mainSweep;
    /**
     * Unlike the other sweeps, this is an offset in degrees from startAngle at which the purple
     * arc begins, not the arc's length.
     */
    private int overlapSweep=100;
    private int secondSweep;
    private float strokeWidth;
    private RectF arcBounds;
    private float dot1X,dot1Y,dot2X,dot2Y;
    /**
     * NaN marks the dot as unset; onDraw skips it until updateChart gives it an angle.
     */
    private float dot1Angle = Float.NaN;
    private float dot2Angle = Float.NaN;
    private int dot1Radius,dot2OuterRadius,dot2InnerRadius;

    public PeriodCircularView(Context context) {
        this(context, null);
    }

    public PeriodCircularView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PeriodCircularView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 配置get
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircularView);

        // Stroke width comes from index 1 of the CircularView attributes and defaults to 16dp; the
        // same width is used for all three arcs.
        strokeWidth = array.getDimension(1, DensityUtil.dp2px(context, 16));

        // 通过paint属性 配置画笔
        basePaint = new Paint();
        setupStrokePaint(basePaint,Color.parseColor("#F4F4F4"), strokeWidth);
        //底部粉色
        mainPaint = new Paint();
        setupStrokePaint(mainPaint,Color.parseColor("#FF6BA8"), strokeWidth);
        //底部蓝色
        secondPaint = new Paint();
        setupStrokePaint(secondPaint,Color.parseColor("#8479E9"), strokeWidth);
        //上面小圆点颜色
        int white= ContextCompat.getColor(context, R.color.white);
        int green= Color.parseColor("#0EBBCB");
        //小圆点外圈点
        dot1Paint = new Paint();
        setupFillPaint(dot1Paint,white);
        dot1Radius= DensityUtils.dp2px(2f);
        //下面小圆点外圈
        dot2OuterPaint= new Paint();
        setupFillPaint(dot2OuterPaint,white);
        dot2OuterRadius=DensityUtils.dp2px(8f);
        //下面小圆点里面点
        dot2InnerPaint=new Paint();
        setupFillPaint(dot2InnerPaint,green);
        dot2InnerRadius=DensityUtils.dp2px(3f);

        // The base ring defaults to a full circle starting at 0 degrees when indices 12 and 13 are
        // not set.
        baseStartAngle = array.getInteger(12, 0);
        baseSweep = array.getInteger(13, 360);

        array.recycle();

    }
    /**
     * Places both dots on the stroke's center line at (cx + r·cos a, cy + r·sin a); because screen
     * y grows downward, this matches drawArc's clockwise angles, so -90 degrees gives (cx, cy -
     * r), the top. It returns early until onMeasure has created arcBounds, and onMeasure calls it
     * again afterwards.
     */
    private void updateDotPositions() {
        if (arcBounds == null) {
            return;
        }

        // 计算半径
        float radius = (arcBounds.right - arcBounds.left) / 2f;

        // 计算小圆点1的位置
        dot1X = (float) (arcBounds.centerX() + radius * Math.cos(dot1Angle));
        dot1Y = (float) (arcBounds.centerY() + radius * Math.sin(dot1Angle));

        // 计算小圆点2的位置
        dot2X = (float) (arcBounds.centerX() + radius * Math.cos(dot2Angle));
        dot2Y = (float) (arcBounds.centerY() + radius * Math.sin(dot2Angle));


    }
    private void setupFillPaint(Paint paint, int color) {
        paint.setAntiAlias(true);// 抗锯齿
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    private void setupStrokePaint(Paint paint, int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);		// 抗锯齿
        paint.setDither(true);          //防抖动
        paint.setStrokeWidth(width);
        paint.setColor(color);
    }
    /**
     * With a cycle of 28, five menstrual cells starting at index 1 and six delay cells starting at
     * index 15: mainSweep = 5*360/28 = 64, overlapSweep = 14*360/28 = 180, and secondSweep =
     * 6*360/28 = 77, all in integer degrees. An estrus index of 14 puts dot 1 at 13*360/28 - 90 ≈
     * 77 degrees.
     */
    public void updateChart(List<MenstruationMonthBean.CellState> cellStateList, List<MenstruationMonthBean.CellState> delyEstrusStateList, MenstruationMonthBean.CellState estrusCellState, int estrusStartIndex, int menstrualCycle){
        // A cycle length of 0 gets fixed placeholder arcs, with dot 1 at 72 degrees and dot 2 at
        // the top, and returns before any division by menstrualCycle.
        if (menstrualCycle ==0){
            mainSweep = 50;
            overlapSweep=100;
            secondSweep=100;
            dot1Angle= (float) Math.toRadians(startAngle+162);
            dot2Angle = (float) Math.toRadians(startAngle);
            updateDotPositions();
            postInvalidate();
            return;
        }
        int menstrualStartIndex=0;
        // With empty lists, the sweeps keep their earlier values and index offsets are taken from
        // 0.
        if (cellStateList.size()>0){
            // Multiplying before dividing keeps integer precision; dividing first would make the
            // sweep 0 whenever the cycle is longer than 360 days.
            mainSweep=cellStateList.size() * 360 / menstrualCycle;
            menstrualStartIndex=cellStateList.get(0).getMenstrualChartIndex();
        }
        int cellDelaySize=delyEstrusStateList.size();
        if (cellDelaySize>0){
            overlapSweep=(delyEstrusStateList.get(0).getMenstrualChartIndex()-menstrualStartIndex) * 360 / menstrualCycle;
            secondSweep=cellDelaySize * 360 / menstrualCycle;
        }
        int estrusMenstrualChartIndex=estrusCellState.getMenstrualChartIndex();
        // An index of 0 is treated as unset, so the dot keeps its earlier angle, which may still
        // be NaN.
        if (estrusMenstrualChartIndex!=0){
            dot1Angle =  (float) Math.toRadians((estrusMenstrualChartIndex-menstrualStartIndex) * 360.0f / menstrualCycle+startAngle);
        }

        if (estrusStartIndex !=0){
            dot2Angle = (float) Math.toRadians((estrusStartIndex -menstrualStartIndex) * 360.0f / menstrualCycle+startAngle);
        }

        updateDotPositions();

        // When both dots fall on the same index, the inner dot gets a different color from the
        // default.
        if (estrusMenstrualChartIndex==estrusStartIndex){
            dot2InnerPaint.setColor(Color.parseColor("#5143D3"));
        }else {
            dot2InnerPaint.setColor(Color.parseColor("#0EBBCB"));
        }
        postInvalidate();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draw order sets the layering: the base ring first, then pink, then purple, so purple
        // covers pink where they overlap, and the dots last on top.
        super.onDraw(canvas);

        // 绘制底部剩余的部分
        canvas.drawArc(arcBounds, baseStartAngle, baseSweep, false, basePaint);

        // 绘制第一块：粉色部分
        canvas.drawArc(arcBounds, startAngle, mainSweep, false, mainPaint);

        // 绘制第二块：蓝色部分
        canvas.drawArc(arcBounds, startAngle +overlapSweep , secondSweep, false, secondPaint);

        // 绘制小圆点1
        if (!Float.isNaN(dot1Angle)){
            canvas.drawCircle(dot1X, dot1Y, dot1Radius, dot1Paint);
        }

        // 绘制小圆点2
        if (!Float.isNaN(dot2Angle)){
            canvas.drawCircle(dot2X, dot2Y, dot2OuterRadius, dot2OuterPaint);
            canvas.drawCircle(dot2X, dot2Y, dot2InnerRadius, dot2InnerPaint);
        }



    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int dw = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int dh = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        // The stroke is centered on the arc path, so subtracting the wider stroke leaves half a
        // stroke of room on each side. For example, with a 300x200 content area and a 48px stroke,
        // side = 152, giving a left edge of 74 and a top of 24 past the padding.
        int side = (int) (Math.min(dw, dh) - Math.max(basePaint.getStrokeWidth(), mainPaint.getStrokeWidth()));
        arcBounds = new RectF((dw - side) / 2 + getPaddingLeft(), (dh - side) / 2 + getPaddingTop(),
                (dw - side) / 2 + getPaddingLeft() + side, (dh - side) / 2 + getPaddingTop() + side);

        // The bounds may have changed size, so the dot coordinates are recomputed from the stored
        // angles.
        updateDotPositions();
    }
}

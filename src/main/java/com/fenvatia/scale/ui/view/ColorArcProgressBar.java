/*
 * Draws an animated arc gauge: a thin background arc over the full sweep, a thick gradient-shaded
 * progress arc over the animated sweep, optional tick marks around the outside, and optional
 * value, unit and title text at the center. XML attributes are read first; then initPaints derives
 * the size from the screen width and builds the paints, the bounding box and the gradient.
 * setCurrentValues clamps a value, converts it to degrees through degreesPerValue and animates
 * animatedSweep toward it. onDraw reads animatedSweep and invalidates itself at the end, so each
 * animator step gets drawn. onMeasure reports a fixed size from the same geometry and fills margin
 * and x270 for callers.
 */
package com.fenvatia.scale.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtil;

public class ColorArcProgressBar extends View {

    private float bottomOffset;
    private String grayColor = "#575757"; // 灰色颜色
    private String dialColor = "#111111"; // 刻度颜色
    private String contentColor = "#3CCDB1"; // 文字颜色
    private String minorTickColor = "#111111"; // 小刻度颜色
    private int arcBgColor; // 背景圆弧颜色
    private int arcProgressColor; // 进度圆弧颜色
    private Paint backArcPaint; // 背景圆弧画笔
    private Paint frontArcPaint; // 进度圆弧画笔

    private Paint dialPaint; // 刻度线画笔
    private Paint contentPaint; // 文本画笔
    private Paint hintPaint;
    private Paint titlePaint;
    private RectF arcRect; // 圆弧绘制所需要的矩形对象


    private boolean enabledFlag = true;
    private float margin;

    private boolean needDial; // 是否需要刻度
    private boolean needTitle; // 是否需要显示标题
    private boolean needUnit;
    private String unit;
    private String title;
    private boolean needContent;

    private int diameter = 500;

    /**
     * Angles follow Canvas.drawArc: 0 is the 3 o'clock position and positive values run clockwise,
     * so 180 starts the arc on the left side.
     */
    private float startAngle = 180; // 圆弧起始角度

    private float sweepAngle = 270; // 圆弧扫过的角度，顺时针方向

    /**
     * Set only by setMaxValues as sweepAngle / maxValue, e.g. 270 / 60 = 4.5. It stays 0 until
     * then, so a view built with the one-argument constructor needs setMaxValues before
     * setCurrentValues.
     */
    private float degreesPerValue; // 每个单位值对应的角度

    /**
     * Sweep of the progress arc as actually drawn, in degrees; the animator moves it toward
     * currentValue * degreesPerValue.
     */
    private float animatedSweep = 0;
    /**
     * Rotation applied to the sweep gradient around the center on every draw.
     */
    private float rotateDegrees = 128;

    private ValueAnimator animator;

    private int[] gradientColors = new int[]{
            0xff00ff00,
            0xffffff00,
            0xffff0000,
            0xffff0000,
    };

    private SweepGradient sweepGradient;

    private Matrix gradientMatrix;

    private PaintFlagsDrawFilter drawFilter; // 抗锯齿

    private float currentValue = 0; // 当前进度值

    /**
     * Filled in by onMeasure together with margin; both read 0 before the first measure.
     */
    private float x270;
    private float maxValue = 60; // 进度条最大值

    private float animStart;

    // back_width = 2dp
    /**
     * 给背景圆弧使用的画笔宽度
     */
    private float backWidth = dpToPx(2);

    /**
     * 给进度圆弧使用的画笔宽度
     */
    private float frontWidth = dpToPx(10);

    /**
     * 显示的数字大小
     */
    private float contentTextSize = dpToPx(60);

    /**
     * 单位文字大小
     */
    private float hintTextSize = dpToPx(15);
    private float titleTextSize = dpToPx(25);

    private int animDuration = 1000;

    private float dialOffset = dpToPx(13); // 刻度偏移量
    private float dialTickLength = dpToPx(5); // 刻度长度
    private float centerX;
    private float centerY;

    private final int padding = dpToPx(8);

    /**
     * Field initializers such as backWidth = dpToPx(2) run after super() returns, so getContext()
     * is already usable. This constructor skips readAttributes, so the arc colors and
     * degreesPerValue stay 0.
     */
    public ColorArcProgressBar(Context context) {
        super(context, null);
        initPaints();
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        readAttributes(context, attrs);
        initPaints();
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaints();
    }

    private int dpToPx(float dp) {
        return DensityUtil.dip2px(getContext(), dp);
    }

    /**
     * Must run before initPaints, which builds the paints and the SweepGradient from the colors
     * and widths read here. color2, color3 and both arc colors fall back to color1, and color3 is
     * repeated so the gradient has four stops.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorArcProgressBar);
        int color1 = typedArray.getColor(R.styleable.ColorArcProgressBar_front_color1, 0xFF00FF00);
        int color2 = typedArray.getColor(R.styleable.ColorArcProgressBar_front_color2, color1);
        int color3 = typedArray.getColor(R.styleable.ColorArcProgressBar_front_color3, color1);
        arcBgColor = typedArray.getColor(R.styleable.ColorArcProgressBar_arc_bgcolor, color1);
        arcProgressColor = typedArray.getColor(R.styleable.ColorArcProgressBar_arc_progresscolor, color1);
        gradientColors = new int[]{
                color1,
                color2,
                color3,
                color3,
        };
        sweepAngle = typedArray.getInteger(R.styleable.ColorArcProgressBar_total_engle, 270);
        backWidth = typedArray.getDimension(R.styleable.ColorArcProgressBar_back_width, dpToPx(2));
        frontWidth = typedArray.getDimension(R.styleable.ColorArcProgressBar_front_width, dpToPx(10));
        needTitle = typedArray.getBoolean(R.styleable.ColorArcProgressBar_is_need_title, false);
        needContent = typedArray.getBoolean(R.styleable.ColorArcProgressBar_is_need_content, false);
        needUnit = typedArray.getBoolean(R.styleable.ColorArcProgressBar_is_need_unit, false);
        needDial = typedArray.getBoolean(R.styleable.ColorArcProgressBar_is_need_dial, false);
        unit = typedArray.getString(R.styleable.ColorArcProgressBar_string_unit);
        title = typedArray.getString(R.styleable.ColorArcProgressBar_string_title);
        currentValue = typedArray.getFloat(R.styleable.ColorArcProgressBar_current_value, 0);
        maxValue = typedArray.getFloat(R.styleable.ColorArcProgressBar_maxvalue, 60);
        // the maximum must be known before the current value is converted to an angle
        setMaxValues(maxValue);
        setCurrentValues(currentValue);
        typedArray.recycle();
    }

    private void initPaints() {
        // The diameter comes from the screen width, not from the measure specs: three fifths of it
        // with integer division, so a 1080 px screen gives 648.
        diameter = DensityUtil.getScreenWidth(getContext()) * 3 / 5;
        arcRect = new RectF();
        // The box is inset on every side by half the progress stroke plus dialOffset plus padding,
        // which leaves room for the thick stroke and the tick band. With diameter 648 and an inset
        // of 78, the box runs from 78 to 726.
        arcRect.top = (frontWidth / 2) + dialOffset + padding;
        arcRect.left = (frontWidth / 2) + dialOffset + padding;
        arcRect.right = diameter + (frontWidth / 2) + dialOffset + padding;
        arcRect.bottom = diameter + (frontWidth / 2) + dialOffset + padding;
        // Half the full measured size, which equals the box's center because the box is inset
        // equally on both sides.
        centerX = (diameter + 2 * dialOffset + frontWidth + 2 * padding) / 2;
        centerY = (diameter + 2 * dialOffset + frontWidth + 2 * padding) / 2;
        Log.d("tubage12:", centerX + " : " + centerY + " right:" + arcRect.right + " left:" + arcRect.left + " top:" + arcRect.top + " bottom:" + arcRect.bottom);

        //刻度灰色线
        dialPaint = new Paint();
        dialPaint.setColor(Color.parseColor(dialColor));
        // Works out to diameter / 2, the distance from the center to the bottom of the box;
        // onMeasure uses it to compute margin.
        bottomOffset = arcRect.bottom - centerY;

        // 底部圆弧，整个弧形
        backArcPaint = new Paint();
        backArcPaint.setAntiAlias(true);
        backArcPaint.setStyle(Paint.Style.STROKE);
        backArcPaint.setStrokeWidth(backWidth);
        backArcPaint.setColor(arcBgColor);
        backArcPaint.setStrokeCap(Paint.Cap.ROUND); // 设置圆弧为圆头
        // 进度圆弧
        frontArcPaint = new Paint();
        frontArcPaint.setAntiAlias(true);
        frontArcPaint.setStyle(Paint.Style.STROKE);
        frontArcPaint.setStrokeCap(Paint.Cap.ROUND); // 设置圆弧为圆头
        frontArcPaint.setStrokeWidth(frontWidth);


        // 中间数值文字
        contentPaint = new Paint();
        contentPaint.setTextSize(contentTextSize);
        contentPaint.setColor(Color.parseColor(contentColor));
        contentPaint.setTextAlign(Paint.Align.CENTER);


        // 单位文字
        hintPaint = new Paint();
        hintPaint.setTextSize(hintTextSize);
        hintPaint.setColor(Color.parseColor(grayColor));
        hintPaint.setTextAlign(Paint.Align.CENTER);

        // 标题文字
        titlePaint = new Paint();
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setColor(Color.parseColor(grayColor));
        titlePaint.setTextAlign(Paint.Align.CENTER);

        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG);

        // The gradient is built once here; onDraw only rotates it through gradientMatrix.
        sweepGradient = new SweepGradient(centerX, centerY, gradientColors, null);
        gradientMatrix = new Matrix();
    }


    /**
     * 启动一个动画来显示更新的值
     */
    private void animateSweep(float from, float to, int duration) {
        // Cancelling the previous animator stops two animators from writing animatedSweep at once
        // when values arrive quickly.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.setTarget(animatedSweep);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Deriving currentValue back from the swept angle makes the center number count
                // along with the arc; e.g. at 90 degrees with 4.5 degrees per unit it shows 20.
                animatedSweep = (float) animation.getAnimatedValue();
                currentValue = animatedSweep / degreesPerValue;
            }
        });
        animator.start();
    }

    private void setIsNeedDial(boolean needDial) {
        this.needDial = needDial;
    }

    private void setIsNeedTitle(boolean needTitle) {
        this.needTitle = needTitle;
    }

    private void setIsNeedUnit(boolean needUnit) {
        this.needUnit = needUnit;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    public float getMargin() {
        return margin;
    }

    public float getX270() {
        return x270;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // 抗锯齿
        canvas.setDrawFilter(drawFilter);

        if (needDial) {
            // Forty steps of 9 degrees make one full turn, so the canvas ends in its starting
            // orientation and the arcs below are not rotated. Each tick is drawn straight above
            // the center, and then the canvas turns clockwise. Steps 16 to 24 only rotate, which
            // leaves a gap with no ticks centered on the bottom. Every fifth remaining step (0, 5,
            // 10, 15, 25, 30, 35) gets a long tick.
            for (int i = 0; i < 40; ++i) {
                if (i > 15 && i < 25) {
                    canvas.rotate(9f, centerX, centerY);
                } else {
                    if (i % 5 == 0) {
                        // 大刻度线
                        dialPaint.setStrokeWidth(dpToPx(2f));
                        dialPaint.setColor(Color.parseColor(dialColor));
                        // In the unrotated frame this runs from y = dialOffset up to the view's
                        // top edge, covering the whole dial band, which sits one padding outside
                        // the outer edge of the progress stroke.
                        canvas.drawLine(centerX, centerY - diameter / 2 - frontWidth / 2 - padding, centerX,
                                centerY -diameter / 2  - frontWidth / 2 - padding - dialOffset, dialPaint);

                    } else {
                        // 小刻度线
                        dialPaint.setStrokeWidth(dpToPx(1.4f));
                        dialPaint.setColor(Color.parseColor(minorTickColor));

                        // Short ticks are dialTickLength long and centered inside the same
                        // dialOffset band.
                        canvas.drawLine(centerX, centerY -diameter / 2 - frontWidth / 2 - padding - (dialOffset - dialTickLength) / 2, centerX,
                                centerY -diameter / 2  - frontWidth / 2 - padding - (dialOffset - dialTickLength) / 2 - dialTickLength, dialPaint);
                    }
                    canvas.rotate(9, centerX, centerY);
                }
            }
        }


        // The background arc always covers the full sweepAngle; the progress arc below uses the
        // same box and start angle but animatedSweep.
        canvas.drawArc(arcRect, startAngle, sweepAngle, false,
                backArcPaint);


        // 渐变颜色
        gradientMatrix.setRotate(rotateDegrees, centerX, centerY);
        sweepGradient.setLocalMatrix(gradientMatrix);
        frontArcPaint.setShader(sweepGradient);
        canvas.drawArc(arcRect, startAngle, animatedSweep, false,
                frontArcPaint);

        if (needContent) {
            // %.0f rounds the animated value to a whole number, so 19.6 shows as 20.
            String textHeight = String.format("%.0f", currentValue);
            canvas.drawText(textHeight, centerX, centerY + contentTextSize / 3,
                    contentPaint);
        }


        if (needUnit) {
            canvas.drawText(unit, centerX, centerY + contentTextSize * 2 / 3, hintPaint);
        }

        if (needTitle) {
            canvas.drawText(title, centerX, centerY - contentTextSize * 2 / 3, titlePaint);
        }

        // Requesting another draw at the end keeps the view redrawing every frame. This is what
        // makes the animator's changes to animatedSweep visible, because its update listener does
        // not invalidate.
        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width and height ignore the measure specs. Each equals the diameter, plus the dial band
        // and padding on both sides, plus one full progress stroke. With diameter 648, dialOffset
        // 39, frontWidth 30 and padding 24, both come to 804.
        int width = (int) (diameter + 2 * dialOffset + frontWidth + padding * 2);
        int height = (int) (diameter + 2 * dialOffset + frontWidth + padding * 2);
        Log.d("tubage12", " width: " + width + " : " + height);
        // Continuing the example: margin = (804 - 648) / 2 = 78, the gap from the view edge to the
        // box, and x270 = 804 - 78 = 726, the x of the box's right edge.
        margin = (width - bottomOffset * 2) / 2;
        x270 = width - margin;
        setMeasuredDimension(width, height);
    }

    /**
     * 设置圆弧背景宽度
     */
    public void setBgArcWidth(int bgArcWidth) {
        this.backWidth = bgArcWidth;
    }


    /**
     * 设置当前值
     */
    public void setCurrentValues(float currentValue) {
        // Values are clamped to 0..maxValue before animating. With max 60 and 270 degrees, 80
        // becomes 60 and the arc animates to 270 degrees, starting from wherever animatedSweep
        // currently is.
        if (currentValue > maxValue) {
            currentValue = maxValue;
        }
        if (currentValue < 0) {
            currentValue = 0;
        }
        this.currentValue = currentValue;
        animStart = animatedSweep;
        animateSweep(animatedSweep, currentValue * degreesPerValue,
                animDuration);
    }

    /**
     * 设置直径
     */
    public void setDiameter(int diameter) {
        // The argument is in dp and is converted to pixels here.
        this.diameter = dpToPx(diameter);
    }

    public void setHintSize(int hintSize) {
        this.hintTextSize = hintSize;
        hintPaint.setTextSize(hintTextSize);
    }

    /**
     * 设置最大值
     */
    public void setMaxValues(float maxValues) {
        this.maxValue = maxValues;
        // Uses the sweepAngle current at this call, so setSweepAngle has to come before
        // setMaxValues for degreesPerValue to reflect it.
        this.degreesPerValue = sweepAngle / maxValues;
    }

    /**
     * 设置进度条弧形宽度
     */
    public void setProgressWidth(int progreeWidth) {
        this.frontWidth = progreeWidth;
    }

    public void setRotateDegrees(float rotateDegrees) {
        this.rotateDegrees = rotateDegrees;
    }

    /**
     * 设置圆弧开始角度
     */
    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    /**
     * 设置圆弧扫过的角度
     */
    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }

    /**
     * 设置数值文字的大小
     */
    public void setTextSize(int textSize) {
        // The size is in pixels; it also moves the unit and title lines, whose baselines sit at
        // multiples of contentTextSize from the center.
        this.contentTextSize = textSize;
        contentPaint.setTextSize(contentTextSize);
    }

    /**
     * 设置显示的单位
     */
    public void setUnit(String value) {
        this.unit = value;
        invalidate();
    }
}

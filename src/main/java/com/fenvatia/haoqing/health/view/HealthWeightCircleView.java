/*
 * Draws a fixed-size circular gauge made of a thin inner ring, a background track, a progress arc
 * that switches to a second colour past the maximum, and three centred lines of text. The
 * constructor converts dp and sp sizes to pixels, builds the paints and rectangles, and then
 * measures the texts, in that order because each step reads fields set by the one before it.
 * Callers chain the setters and then call reloadAndInvalidate or reloadAndAnimate, because the
 * setters alone neither remeasure nor redraw. Animation uses two linear ValueAnimators that write
 * currentValue and valueText, which onDraw reads on each frame.
 */
package com.fenvatia.haoqing.health.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

public class HealthWeightCircleView extends View {

    public Context context = null;

    //view的宽高
    public int viewWidth = 0;
    public int viewHeight = 0;

    //内圈弧的区域，外圈弧的区域
    public RectF arcBounds = null;//外圈弧范围
    public RectF innerArcBounds = null;//内圈弧范围

    public Rect mainTextBounds = null;//位于圈上方的文字
    public Rect valueTextBounds = null;//中间的数字
    public Rect unitTextBounds = null;//下方的单位

    public Paint trackPaint = null; //未进度的圈的画笔
    public Paint progressPaint = null; //进度的画笔
    public Paint overflowPaint = null; //溢出最大值后的进度画笔
    public Paint innerRingPaint = null;
    public Paint mainTextPaint = null;
    public Paint valueTextPaint = null;
    public Paint unitTextPaint = null;

    /** 默认的配置项 */
    public int trackColor = Color.parseColor("#e5f2ff");//底色
    public int progressColor = Color.parseColor("#4a90ec");//进度色
    public int overflowColor = Color.parseColor("#fbd335");//超过进度色
    public int innerRingColor = Color.parseColor("#e5f2ff");//内圈颜色
    public int mainTextColor = Color.parseColor("#6493b7");//上方的文字颜色
    public int valueTextColor = Color.parseColor("#013c69");//数字颜色
    public int unitTextColor = Color.parseColor("#6493b7");//下方的文字颜色

    public int trackStrokeWidth = 0;//底色圈的宽度
    public int progressStrokeWidth = 0;//进度圈的宽度
    public int overflowStrokeWidth = 0;//超过进度圈的宽度
    public int innerRingStrokeWidth = 0;//内圈的宽度

    public int innerRingMargin = 0;//内圈与外圈的距离
    public int arcPadding = 0;//外圈距离view的边距

    public int textGap = 0;//中间的文字与中心线的距离

    /**
     * measureTexts fills this with the height of the value text, and drawTexts uses it to space
     * the upper and lower lines around the number.
     */
    public int mainTextHeight = 0;//中间数字的高度

    //开始角度，扫描角度，进度开始角度，最大值，当前值
    public int startAngle = 0;
    public int sweepAngle = 360;
    /**
     * In Canvas angles, -90 degrees is the top of the circle, so progress grows clockwise from
     * twelve o'clock.
     */
    public int progressStartAngle = -90;
    /**
     * currentValue goes straight to drawArc as a sweep in degrees, so with maxValue 360 one unit
     * is one degree. Above maxValue, drawRings paints a full progress ring and then the excess in
     * overflowColor from the same start: 450 gives a full ring plus a 90 degree overflow arc.
     */
    public int maxValue = 360;
    public int currentValue = 0;

    /**
     * Guards initDimensions so the pixel sizes are computed only once per instance.
     */
    public boolean sizesInitialized = false; //大小是否初始化过

    //文字内容
    public String mainText = "今日还可以摄入";
    public String valueText = "0";
    public String unitText = "体重趋势>";

    //文字大小
    public int mainTextSize = 0;
    public int valueTextSize = 0;
    public int unitTextSize = 0;

    public int animationDuration = 1000;//动画的时间
    public int valueAnimationDuration = 1000;//值的动画的时间

    private ValueAnimator progressAnimator = null;//圈的动画
    private ValueAnimator valueTextAnimator = null;//数字的动画
    /**
     * End value of the ring animation, restored by stopRunningAnimations when it cancels the ring
     * animator part way.
     */
    private int progressTarget = 0;//圈动画的目标值
    private String valueTextTarget = null;//数字动画的目标文字

    public HealthWeightCircleView(Context context) {
        this(context, null);
        this.context = context;
    }

    public HealthWeightCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public HealthWeightCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // context must be stored before initDimensions, because dpToPx and spToPx read its display
        // metrics.
        this.context = context;

        initDimensions();

        // initPaints reads the stroke widths and text sizes set just above, so it must follow
        // initDimensions.
        initPaints();

        initRects();

        // measureTexts needs both the paints and the Rect objects, so it runs last.
        measureTexts();
    }

    //初始化大小
    public final void initDimensions() {
        if (!sizesInitialized) {
            sizesInitialized = true;

            // Strokes are centred on the arc path, so a 4dp inset leaves room for half of the 8dp
            // overflow stroke inside the 180dp view.
            arcPadding = dpToPx(4);
            innerRingMargin = dpToPx(9);
            viewWidth = dpToPx(180);
            viewHeight = dpToPx(180);
            trackStrokeWidth = dpToPx(7);
            progressStrokeWidth = dpToPx(7);
            overflowStrokeWidth = dpToPx(8);
            innerRingStrokeWidth = dpToPx(1);
            mainTextSize = spToPx(12);
            valueTextSize = spToPx(39);
            unitTextSize = spToPx(12);
            textGap = dpToPx(12);
        }
    }

    public final void initPaints() {
        trackPaint = createPaint();
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(trackStrokeWidth);
        trackPaint.setStyle(Paint.Style.STROKE);

        progressPaint = createPaint();
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        // Round caps shape both ends of the progress arc. The track needs none because it is a
        // closed circle.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        overflowPaint = createPaint();
        overflowPaint.setColor(overflowColor);
        overflowPaint.setStrokeWidth(overflowStrokeWidth);
        overflowPaint.setStyle(Paint.Style.STROKE);
        overflowPaint.setStrokeCap(Paint.Cap.ROUND);

        innerRingPaint = createPaint();
        innerRingPaint.setColor(innerRingColor);
        innerRingPaint.setStrokeWidth(innerRingStrokeWidth);
        innerRingPaint.setStyle(Paint.Style.STROKE);

        mainTextPaint = createPaint();
        mainTextPaint.setColor(mainTextColor);
        mainTextPaint.setTextSize(mainTextSize);
        mainTextPaint.setStyle(Paint.Style.STROKE);

        valueTextPaint = createPaint();
        valueTextPaint.setColor(valueTextColor);
        valueTextPaint.setTextSize(valueTextSize);
        valueTextPaint.setStyle(Paint.Style.STROKE);
        valueTextPaint.setFakeBoldText(true);

        unitTextPaint = createPaint();
        unitTextPaint.setColor(unitTextColor);
        unitTextPaint.setTextSize(unitTextSize);
        unitTextPaint.setStyle(Paint.Style.STROKE);
    }

    public final Paint createPaint() {
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        return paint;
    }

    public final void initRects() {
        arcBounds = new RectF();
        arcBounds.left = arcPadding;
        arcBounds.top = arcPadding;
        arcBounds.right = viewWidth - arcPadding;
        arcBounds.bottom = viewHeight - arcPadding;

        innerArcBounds = new RectF();
        // The inner ring sits a further innerRingMargin inside the outer one, a 154dp square by
        // default (180 - 2*4 - 2*9).
        innerArcBounds.left = innerRingMargin + arcPadding;
        innerArcBounds.top = innerRingMargin + arcPadding;
        innerArcBounds.right = viewWidth - innerRingMargin - arcPadding;
        innerArcBounds.bottom = viewHeight - innerRingMargin - arcPadding;

        mainTextBounds = new Rect();
        valueTextBounds = new Rect();
        unitTextBounds = new Rect();
    }

    /**
     * 测量各个文字的大小和位置
     */
    public final void measureTexts() {
        //测量主文字
        mainTextPaint.getTextBounds(mainText, 0, mainText.length(), mainTextBounds);

        //测量数字
        valueTextPaint.getTextBounds(valueText, 0, valueText.length(), valueTextBounds);
        // This depends on the digits being measured at that moment, for example "0" at start-up.
        mainTextHeight = valueTextBounds.height();

        //测量单位文字
        unitTextPaint.getTextBounds(unitText, 0, unitText.length(), unitTextBounds);
    }

    /** OnDraw 方法  主要操作 */

    @Override
    public void onDraw(Canvas canvas) {
        // Rings are drawn before the texts, so the text appears over any arc it overlaps.
        super.onDraw(canvas);

        // 绘制圆环
        drawRings(canvas);

        //绘制文字
        drawTexts(canvas);
    }

    /**
     * 绘制圆环
     */
    public final void drawRings(Canvas canvas) {
        //绘制内圈
        canvas.drawArc(innerArcBounds, startAngle, sweepAngle, false, innerRingPaint);

        //绘制底色圈
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, trackPaint);

        //绘制进度圈
        if (currentValue > maxValue) {
            //超出最大值，先画最大值的进度圈
            canvas.drawArc(arcBounds, progressStartAngle, maxValue, false, progressPaint);
            //接着画超出的部分
            canvas.drawArc(arcBounds, progressStartAngle, currentValue - maxValue, false, overflowPaint);
        } else {
            //正常绘制进度圈
            canvas.drawArc(arcBounds, progressStartAngle, currentValue, false, progressPaint);
        }
    }

    /**
     * 绘制文字
     */
    public final void drawTexts(Canvas canvas) {
        //view的中心线
        int centerX = viewWidth / 2;
        int centerY = viewWidth / 2;

        //主文字
        int mainStartX = centerX - mainTextBounds.width() / 2;
        // The main text's baseline sits textGap plus half the number's height above the centre,
        // which keeps it clear of the number.
        int mainStartY = centerY - textGap - mainTextHeight / 2 ;
        canvas.drawText(mainText, mainStartX, mainStartY , mainTextPaint);

        //数字
        valueTextPaint.getTextBounds(valueText, 0, valueText.length(), valueTextBounds);
        // The value is measured again on every draw because the text animator changes valueText on
        // each frame without calling measureTexts.
        int valueStartX = centerX - valueTextBounds.width() / 2;
        // Putting the baseline at the centre plus half the glyph height roughly centres the number
        // vertically: a 40px number around a 270px centre gets its baseline at 155.
        int valueStartY = centerY + valueTextBounds.height() / 2;
        canvas.drawText(valueText, valueStartX, valueStartY , valueTextPaint);

        //单位
        int unitStartX = centerX - unitTextBounds.width() / 2;
        int unitStartY = centerY + unitTextBounds.height() + textGap + mainTextHeight / 2 ;
        canvas.drawText(unitText, unitStartX, unitStartY , unitTextPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so the view always reports viewWidth by viewHeight
        // whatever the layout asks.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /** ------------ dp px sp的转换 -------------- */
    /**
     * dp转 px
     */
    public int dpToPx(float dpValue) {
        final float scale =  context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 7dp at density 2.75 is 19.25
        // and becomes 19.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * sp转 px
     */
    public int spToPx(float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // This uses the same rounding, but with scaledDensity, so text sizes follow the user's
        // font scale.
        return (int) (spValue * scale + 0.5f);
    }

    /** ----------------- 调用的方法 --------------------*/
    /**
     * set 主文字
     */
    public HealthWeightCircleView setMainText(String mainTextStr) {
        mainText = mainTextStr;
        return this;
    }

    /**
     * set 中间的值
     */
    public HealthWeightCircleView setValueText(String text) {
        // This must be an integer string if an animation follows, because animateValueText parses
        // it with Integer.parseInt.
        valueText = text;
        return this;
    }

    /**
     * set 底部的单位
     */
    public HealthWeightCircleView setUnitText(String text) {
        unitText = text;
        return this;
    }

    /**
     * 设置当前的值
     *
     * @param value 当前的值
     */
    public HealthWeightCircleView setCurrentValue(int value) {
        currentValue = value;
        return this;
    }

    /**
     * 设置当前的值 为百分比
     *
     * @param percent 当前的值
     */
    public HealthWeightCircleView setPercent(float percent) {
        // Scales the fraction to maxValue and truncates: 0.25 gives 90, and 1.2 gives 432, which
        // is drawn as a full ring plus a 72 degree overflow arc.
        currentValue = (int) (percent * maxValue);
        return this;
    }

    /**
     * 重新加载并动画
     */
    public void reloadAndAnimate() {
        // Cancelling first lets currentValue and valueText snap to their targets before they are
        // remeasured and animated again.
        stopRunningAnimations();
        measureTexts();
        animateProgress(currentValue);
    }

    /**
     * 重新加载并刷新
     */
    public void reloadAndInvalidate() {
        measureTexts();
        postInvalidate();
    }

    /**
     * Works like reloadAndAnimate, but without remeasuring the texts.
     */
    public void animateToCurrentValue() {
        stopRunningAnimations();
        animateProgress(currentValue);
    }

    private void stopRunningAnimations() {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            // If currentValue still equals the animator's last frame, nothing changed it from
            // outside, so it jumps to the target. A value set during the animation is kept.
            // Animating 0 to 300 and cancelled at 120, it leaves 300.
            if (currentValue == (int) progressAnimator.getAnimatedValue()) {
                currentValue = progressTarget;
            }
            progressAnimator.cancel();
        }
        if (valueTextAnimator != null && valueTextAnimator.isRunning()) {
            // The same check applies to the text: valueText is restored only while it still shows
            // the animator's last number.
            if (String.valueOf(valueTextAnimator.getAnimatedValue()).equals(valueText)) {
                valueText = valueTextTarget;
            }
            valueTextAnimator.cancel();
        }
    }

    /** ------------以下的是动画的实现 -------------- */
    public final void animateProgress(int targetValue) {
        stopRunningAnimations();
        //数字的动画
        animateValueText();

        //圈的动画
        ValueAnimator animator = ValueAnimator.ofInt(0, targetValue);
        // The animator always starts from 0, so each call regrows the ring from empty rather than
        // from the current arc.
        progressAnimator = animator;
        progressTarget = targetValue;
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Each frame writes currentValue, and invalidate requests onDraw so the arc
                // follows.
                setAnimatedValue(HealthWeightCircleView.this, value);
                invalidate();
            }
        });
        animator.start();
    }

    public final void animateValueText() {
        // The number counts up from 0. A non-integer string such as "12.5" makes parseInt throw
        // NumberFormatException before the ring animator is created.
        ValueAnimator animator = ValueAnimator.ofInt(0, Integer.parseInt(valueText));
        valueTextAnimator = animator;
        // Keeps the original string, because the update listener overwrites valueText on every
        // frame.
        valueTextTarget = valueText;
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(valueAnimationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Frames are plain digits, so a target of "007" ends as "7".
                setValueTextFromAnimation(HealthWeightCircleView.this, String.valueOf(value));
                invalidate();
            }
        });
        animator.start();
    }

    // 设置方法供动画回调调用
    public static void setAnimatedValue(HealthWeightCircleView view, int value) {
        // Writes the field without invalidating, so the caller must trigger the redraw.
        view.currentValue = value;
    }

    public static void setValueTextFromAnimation(HealthWeightCircleView view, String value) {
        view.valueText = value;
    }
}

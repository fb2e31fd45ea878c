/*
 * Draws a fixed-size square gauge made of a thin inner ring, a full background track, a progress
 * arc starting at the top, and three centred lines of text: title, value and trend. Setters only
 * store values. Calling refresh or startAnimation then animates the arc and the numeric value up
 * from zero together, redrawing on every frame, while refreshAsync only remeasures the text and
 * schedules a redraw. Sizes are fixed in dp and sp at construction and the rectangles derive from
 * them. Text bounds are cached by measureTexts and reused while drawing.
 */
package com.fenvatia.scale.ui.activity.healthsignin.signinsuccess;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class HealthWeightCircleView extends View {
    private Context context = null;

    /**
     * Makes initDimensions compute the sizes only once per instance.
     */
    private boolean initialized = false;

    private int viewWidth = 0;
    private int viewHeight = 0;

    private RectF outerRect = null;
    private RectF innerRect = null;

    private Rect titleBounds = null;
    private Rect valueBounds = null;
    private Rect trendBounds = null;

    private Paint trackPaint = null;
    private Paint progressPaint = null;
    private Paint overflowPaint = null;
    private Paint innerRingPaint = null;
    private Paint titlePaint = null;
    private Paint valuePaint = null;
    private Paint trendPaint = null;

    private int trackColor = Color.parseColor("#e5f2ff");
    private int progressColor = Color.parseColor("#4a90ec");
    private int overflowColor = Color.parseColor("#fbd335");
    private int innerRingColor = Color.parseColor("#e5f2ff");

    private int titleColor = Color.parseColor("#6493b7");
    private int valueColor = Color.parseColor("#013c69");
    private int trendColor = Color.parseColor("#6493b7");

    private int trackStrokeWidth = 0;
    private int progressStrokeWidth = 0;
    private int overflowStrokeWidth = 0;
    private int innerRingStrokeWidth = 0;

    private int innerPadding = 0;
    private int outerPadding = 0;
    private int textSpacing = 0;

    /**
     * Height of the value text as of the last measureTexts call; the title and trend lines are
     * placed from it, so they stay put while the animated value changes.
     */
    private int valueTextHeight = 0;

    private int arcStartAngle = 0;
    private int fullSweep = 360;
    /**
     * Angles are in degrees, and -90 starts the progress arc at the top of the circle; any sweep
     * beyond maxProgressSweep is drawn as overflow.
     */
    private int progressStartAngle = -90;
    private int maxProgressSweep = 360;
    private int progressSweep = 0;

    private String titleText = "今日还可以摄入";
    private String valueText = "0";
    private String trendText = "体重趋势>";

    private int titleTextSize = 0;
    private int valueTextSize = 0;
    private int trendTextSize = 0;

    private int animDuration = 1000;

    private int valueTextAnimDuration = 1000;

    private ValueAnimator progressAnimator = null;
    private ValueAnimator valueTextAnimator = null;
    /**
     * Final values of the last started animations, restored by stopRunningAnimations when an
     * animation is cut short.
     */
    private int progressTarget = 0;
    private String valueTextTarget = null;


    public HealthWeightCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // The order matters: the paints need the stroke widths and text sizes from initDimensions,
        // and measureTexts needs those paints and the Rect objects from initRects.
        initDimensions();
        initPaints();
        initRects();
        measureTexts();

    }

    public HealthWeightCircleView(Context context) {
        // Both shorter constructors chain to the three-argument one, where all initialization
        // runs.
        this(context, null);
        this.context = context;
    }

    public HealthWeightCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    private void initDimensions() {
        if (initialized) return;

        initialized = true;

        // At density 2 this gives outerPadding 8px, innerPadding 18px, a 360px square view and
        // 14px track and progress strokes.
        outerPadding = dpToPx(4);
        innerPadding = dpToPx(9);
        viewWidth = dpToPx(180) ;
        viewHeight = dpToPx(180);

        trackStrokeWidth = dpToPx(7);
        progressStrokeWidth = dpToPx(7);
        overflowStrokeWidth = dpToPx(8);
        innerRingStrokeWidth = dpToPx(1);

        titleTextSize = spToPx(12);
        valueTextSize = spToPx(39);
        trendTextSize = spToPx(12);
        textSpacing = dpToPx(12);
    }

    private Paint createPaint() {
        Paint paint = new Paint();
        paint.setDither(true); //设置防抖动
        paint.setAntiAlias(true); //设置抗锯齿
        return paint;
    }

    private void initPaints() {
        //进度条背景
        trackPaint = createPaint();
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(trackStrokeWidth);
        trackPaint.setStyle(Paint.Style.STROKE);

        // 进度条超界部分
        overflowPaint = createPaint();
        overflowPaint.setColor(overflowColor);
        overflowPaint.setStrokeWidth(overflowStrokeWidth);
        overflowPaint.setStyle(Paint.Style.STROKE);
        overflowPaint.setStrokeCap(Paint.Cap.ROUND);

        //内圈
        innerRingPaint = createPaint();
        innerRingPaint.setColor(innerRingColor);
        innerRingPaint.setStrokeWidth(innerRingStrokeWidth);
        innerRingPaint.setStyle(Paint.Style.STROKE);

        //进度条
        progressPaint = createPaint();
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        //标题
        titlePaint = createPaint();
        titlePaint.setColor(titleColor);
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setStyle(Paint.Style.STROKE);

        //值
        valuePaint = createPaint();
        valuePaint.setColor(valueColor);
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setFakeBoldText(true);


        //趋势
        trendPaint = createPaint();
        trendPaint.setColor(trendColor);
        trendPaint.setTextSize(trendTextSize);
        trendPaint.setStyle(Paint.Style.STROKE);

    }

    private void initRects() {
        // The outer rectangle carries the track, progress and overflow arcs; the inner one sits
        // innerPadding further in and carries the thin ring, so with the density-2 numbers
        // outerRect spans 8..352 and innerRect 26..334 on each axis.
        outerRect = new RectF();
        outerRect.left = outerPadding;
        outerRect.top = outerPadding;
        outerRect.right = viewWidth - outerPadding;
        outerRect.bottom = viewHeight - outerPadding;

        innerRect = new RectF();
        innerRect.left = innerPadding + outerPadding;
        innerRect.top = innerPadding + outerPadding;
        innerRect.right = viewWidth - innerPadding - outerPadding;
        innerRect.bottom = viewHeight - innerPadding - outerPadding;

        titleBounds = new Rect();
        valueBounds = new Rect();
        trendBounds = new Rect();
    }

    private void measureTexts() {
        // Title and trend positions come from these cached bounds, so after setTitle or setTrend
        // they follow the new text only once this runs again, as refresh and refreshAsync do.
        titlePaint.getTextBounds(titleText, 0, titleText.length(), titleBounds);
        valuePaint.getTextBounds(valueText, 0, valueText.length(), valueBounds);
        valueTextHeight = valueBounds.height();

        trendPaint.getTextBounds(trendText, 0, trendText.length(), trendBounds);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored; the view always requests its fixed dp size.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawArcs(canvas);
        drawTexts(canvas);
    }

    private void drawArcs(Canvas canvas) {
        canvas.drawArc(innerRect, arcStartAngle, fullSweep, false, innerRingPaint);
        canvas.drawArc(outerRect, arcStartAngle, fullSweep, false, trackPaint);
        // Past a full turn, the whole ring is drawn in the progress colour and the excess is drawn
        // over it from the same start in the overflow colour; a sweep of 450 gives a full ring
        // plus a 90-degree overflow arc from the top to the right-hand side.
        if (progressSweep > maxProgressSweep) {
            canvas.drawArc(outerRect, progressStartAngle, maxProgressSweep, false, progressPaint);
            canvas.drawArc(outerRect, progressStartAngle, progressSweep - maxProgressSweep, false, overflowPaint);
        } else {
            canvas.drawArc(outerRect, progressStartAngle, progressSweep, false, progressPaint);
        }
    }

    private void drawTexts(Canvas canvas) {
        int halfViewWidth = viewWidth / 2;
        int halfViewHeight = viewWidth / 2;

        // Each line is centred horizontally by subtracting half its measured width, and the y
        // values are text baselines.
        int titleX = halfViewWidth - titleBounds.width() / 2;
        // The title baseline sits textSpacing above the top half of the value text; the trend line
        // mirrors this below and adds its own height, because a baseline lies at the bottom of the
        // text.
        int titleY = halfViewHeight - textSpacing - valueTextHeight / 2;
        canvas.drawText(titleText, titleX, titleY, titlePaint);

        // The value is remeasured on every draw because the animation changes its digits and
        // width; valueTextHeight is not updated here.
        valuePaint.getTextBounds(valueText, 0, valueText.length(), valueBounds);
        int valueX = halfViewWidth - valueBounds.width() / 2;
        int valueY = valueBounds.height() / 2 + halfViewHeight;
        canvas.drawText(valueText, valueX, valueY, valuePaint);

        int trendX = halfViewWidth - trendBounds.width() / 2;
        int trendY = halfViewHeight + trendBounds.height() + textSpacing + valueTextHeight / 2;
        canvas.drawText(trendText, trendX, trendY, trendPaint);
    }

    /**
     * The value animation starts first, then the arc runs linearly from 0 to sweep, overwriting
     * progressSweep on each frame so that it ends at sweep.
     */
    private void animateProgress(int sweep) {
        animateValueText();
        ValueAnimator animator = ValueAnimator.ofInt(0, sweep);
        progressAnimator = animator;
        progressTarget = sweep;
        animator.setInterpolator(new LinearInterpolator()); //线性变化
        animator.setDuration(animDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                progressSweep = value;
                invalidate();

            }
        });

        animator.start();
    }

    private void animateValueText() {
        // valueText must parse as an int at this point, or parseInt throws NumberFormatException;
        // for example "72" counts 0, 1, … 72 over valueTextAnimDuration.
        ValueAnimator animator = ValueAnimator.ofInt(0, Integer.parseInt(valueText));
        valueTextAnimator = animator;
        // The target string is saved before valueText starts being overwritten with intermediate
        // counts.
        valueTextTarget = valueText;
        animator.setInterpolator(new LinearInterpolator()); //线性变化
        animator.setDuration(valueTextAnimDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                valueText = String.valueOf(value);
                invalidate();

            }
        });
        animator.start();
    }

    /**
     * The value is a sweep in degrees, 360 for a full ring; nothing is redrawn until refresh,
     * refreshAsync or startAnimation runs.
     */
    public HealthWeightCircleView setProgress(int progress) {
        this.progressSweep = progress;
        return this;
    }

    public HealthWeightCircleView setProgressRatio(float ratio) {
        // Scales the ratio to degrees and truncates: 0.5 gives 180, and 1.25 gives 450, which
        // shows a 90-degree overflow arc.
        progressSweep = (int) (ratio * maxProgressSweep);
        return this;
    }

    public HealthWeightCircleView setTitle(String title) {
        titleText = title;
        return this;
    }

    /**
     * Must hold an integer string if the view is going to be animated, because the animation
     * parses it.
     */
    public HealthWeightCircleView setValue(String value) {
        valueText = value;
        return this;
    }

    public HealthWeightCircleView setTrend(String trend) {
        trendText = trend;
        return this;
    }

    /** 启动动画 */
    public void refresh() {
        // Cancelling first restores the final values, so the new animation targets them rather
        // than the frame where the old one stopped.
        stopRunningAnimations();
        measureTexts();
        animateProgress(progressSweep);
    }

    /** 启动视图更新 */
    public void refreshAsync() {
        measureTexts();
        // postInvalidate may be called off the UI thread; the view redraws with the current values
        // and no animation.
        postInvalidate();
    }

    /** 启动数值动画 */
    public void startAnimation() {
        stopRunningAnimations();
        // Unlike refresh, this does not remeasure the cached text bounds.
        animateProgress(progressSweep);
    }

    /**
     * Cancels a running animation; a value no setter has replaced since goes back to its target, so
     * the next animation does not start from a mid-animation value.
     */
    private void stopRunningAnimations() {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            // When animating to 270 and stopped at 120, the field still holds 120 and is reset to
            // 270; after setProgress(90) it no longer matches and keeps 90.
            if (progressSweep == (Integer) progressAnimator.getAnimatedValue()) {
                progressSweep = progressTarget;
            }
            progressAnimator.cancel();
        }
        if (valueTextAnimator != null && valueTextAnimator.isRunning()) {
            // Compared as strings because the animator yields an Integer.
            if (String.valueOf(valueTextAnimator.getAnimatedValue()).equals(valueText)) {
                valueText = valueTextTarget;
            }
            valueTextAnimator.cancel();
        }
    }

    /**
     * Converts device independent pixel to (rounded) absolute pixel.
     *
     * @param dp Input density pixel.
     * @return Absolute pixel.
     */
    public int dpToPx(final float dp) {
        // For example, 7dp at density 2.75 is 19.25, plus 0.5 gives 19.75, which the cast
        // truncates to 19.
        return (int) (dp * this.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Converts sp (scale-independent pixel) to (rounded) absolute pixel
     * which depends on user's font size option.
     *
     * @param sp Input scale-independent pixel.
     * @return Absolute pixel.
     */
    public int spToPx(final float sp) {
        // For example, 12sp at a scaledDensity of 3.3 is 39.6, plus 0.5 gives 40.1, which
        // truncates to 40.
        return (int) (sp * this.context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }


}

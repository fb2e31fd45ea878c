/*
 * Shows a waiting ring while a bind weighing is processed, then a white arc that sweeps once
 * around it. startProcessing fades the view in and spins a gradient ring forever. startProgress
 * stops the spin and plays the white arc from 0 to 360 degrees over one second; when it ends, the
 * ImageNumAnimationListener's onProgressEnd is called. stopProcessing fades the view out and makes
 * it INVISIBLE. The animators change startAngle, progressSweepAngle and the other fields through
 * the property-name strings. Each setter posts a redraw, and onDraw reads the fields back. An
 * infinite spin that is running when the view detaches is cancelled, then restarted from 0 on the
 * next attach.
 */
package com.fenvatia.scale.ui.view.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fenvatia.scale.R;
import com.ly.fastdevelop.util.ScreenUtil;
import anim.AnimatorHelper;
import com.fenvatia.haoqing.ui.view.main.imagenumview.WeightProgressImageNumView;

/**
 * 绑定称重的等待处理view
 *
 */
public class BindWeightProcessingView extends View {
    private final String tag = "BindWeightProcessingView";
    // 绘制处理转圈的
    private Paint basePaint;
    // 白色的画笔
    private Paint whitePaint;
    // 白色的画笔
    private Paint progressPaint;
    private final int padding = ScreenUtil.dp2px(10f);
    private final int smallPadding = ScreenUtil.dp2px(5f);
    private final int tinyPadding = ScreenUtil.dp2px(2f);
    private final int largePadding = ScreenUtil.dp2px(20f);
    // 圆形的半径
    private final int outerRadius = ScreenUtil.dp2px(99f);
    private final int radius = ScreenUtil.dp2px(107.5f);
    private final float ringWidth = 24;
    private final int strokeInset = ScreenUtil.dp2px(2.5f);
    private RectF arcBounds;

    // 淡入的动画
    private ObjectAnimator fadeAnimator;
    private ObjectAnimator circleStartAnimator;
    private ObjectAnimator sweepAnimator;
    private ObjectAnimator colorFadeAnimator;
    // 白色进度条动画
    private ObjectAnimator progressSweepAnimator;
    private int animDuration = 500;
    private final int animDurationSmall = 400;
    private final int animDurationLong = 500;

    private ObjectAnimator processingRotateAnimator;
    private boolean rotateOnAttach = false;

    // 动画声明的对应的属性名称
    private String startAngleProperty = "startAngle";
    private String progressCircleStartAngleProperty = "progressCircleStartAngle";
    private String progressSweepAngleProperty = "progressSweepAngle";
    private String arcPaintAlphaProperty = "arcPaintAlpha";
    private LinearGradient gradient;
    private WeightProgressImageNumView.ImageNumAnimationListener imageNumAnimationListener;

    // 实际参与绘制的开始角度
    private float startAngle = 0.0f;

    // 实际参与绘制的开始角度
    private float progressCircleStartAngle = 0.0f;
    // 白色进度条扫过的角度
    private float progressSweepAngle = 0.0f;
    // 白色弧形的透明度值
    private float arcPaintAlpha = 1f;

    private SweepGradient sweepGradient;
    private boolean showProgressArc = false;
    private boolean completed = false;
    private boolean showProcessingArc = true;
    private boolean shaderDisabled = false;

    public BindWeightProcessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRect();
        initPaints();
    }

    private void reset() {
    }

    /**
     * Any earlier fade and spin are cancelled first, so repeated calls do not stack animators. The
     * spin goes from 0 to 360 degrees in 1000ms with linear timing and repeats without end.
     */
    @SuppressLint("WrongConstant")
    public void startProcessing() {
        AnimatorHelper.cancel(fadeAnimator);
        AnimatorHelper.cancel(processingRotateAnimator);
        fadeAnimator = AnimatorHelper.createAlphaAnimator(this, 0f, 1f, animDuration);

        // 执行旋转动画
        processingRotateAnimator = AnimatorHelper.createFloatAnimator(this, startAngleProperty, 0, 360f, 1000, new LinearInterpolator() , null);
        processingRotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        processingRotateAnimator.setRepeatMode(ObjectAnimator.INFINITE);

        // The flags are set before postInvalidate because the two flag setters do not redraw on
        // their own.
        setVisibility(VISIBLE);
        setIsShowProcessingArc(true);
        setIsShowProgressArc(false);
        postInvalidate();

        AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeAnimator, processingRotateAnimator);
        set.start();
    }

    /**
     * Clearing rotateOnAttach here stops onAttachedToWindow from restarting the spin after the
     * view has been told to stop. INVISIBLE, set when the fade ends, keeps the view's layout
     * space.
     */
    public void stopProcessing() {
        AnimatorHelper.cancel(fadeAnimator);
        AnimatorHelper.cancel(processingRotateAnimator);
        rotateOnAttach = false;
        fadeAnimator = AnimatorHelper.createAlphaAnimator(this, 1f, 0f, animDuration, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(INVISIBLE);
            }
        });
        fadeAnimator.start();
    }

    public void initRect() {
        arcBounds = new RectF();
    }

    public void initPaints() {
        basePaint = getBasePaint();
        basePaint.setStrokeWidth(ScreenUtil.dp2px(2.5f));
        basePaint.setStyle(Paint.Style.STROKE);
        basePaint.setStrokeCap(Paint.Cap.ROUND);

        whitePaint = new Paint(basePaint);
        whitePaint.setColor(Color.WHITE);

        progressPaint = new Paint(whitePaint);
    }

    public boolean isShowProgressArc() {
        return showProgressArc;
    }

    /**
     * Both the spin and the fade are cancelled. The last fade animator built by any of the start,
     * stop or show methods, if there is one, is then replayed in full before the sweep begins. The
     * processing ring stays drawn, frozen at its last angle, because showProcessingArc is left
     * true.
     */
    public void startProgress() {
        AnimatorHelper.cancel(processingRotateAnimator);
        rotateOnAttach = false;
        AnimatorHelper.cancel(fadeAnimator);

        progressSweepAnimator = AnimatorHelper.createFloatAnimator(this, progressSweepAngleProperty, 0, 360f, 1000, new LinearInterpolator() , new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (imageNumAnimationListener != null) {
                    imageNumAnimationListener.onProgressEnd();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setIsShowProgressArc(true);
            }
        });
        AnimatorSet set = new AnimatorSet();
        if (fadeAnimator != null) {
            set.play(fadeAnimator).before(progressSweepAnimator);
        }
        set.play(progressSweepAnimator);
        set.start();
    }

    public float getArcPaintAlpha() {
        return arcPaintAlpha;
    }

    /**
     * Returns a new antialiased, dithered paint on every call; initPaints copies from it to build
     * the other paints.
     */
    @Deprecated
    public Paint getBasePaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    public float getProgressCircleStartAngle() {
        return progressCircleStartAngle;
    }

    public float getProgressSweepAngle() {
        return progressSweepAngle;
    }

    public float getStartAngle() {
        return startAngle;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The spin restarts from its first frame, not from the angle where it was cancelled.
        if (rotateOnAttach && processingRotateAnimator != null) {
            rotateOnAttach = false;
            processingRotateAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The flag is set only when the spin was running, so a stopped view does not start
        // spinning when it is attached again.
        if (processingRotateAnimator != null && processingRotateAnimator.isStarted()) {
            rotateOnAttach = true;
            AnimatorHelper.cancel(processingRotateAnimator);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float centerX = getWidth() / 2f;
        final float centerY = getHeight() / 2f;

        if (showProcessingArc) {
            int save = canvas.save();
            // The sweep gradient is created on the first draw, centred on that draw's centre, and
            // then reused. If the view is later resized, the gradient keeps the old centre.
            if ((basePaint.getShader() == null) && !shaderDisabled) {
                sweepGradient = new SweepGradient(centerX, centerY, new int[] {getResources().getColor(R.color.white_shadow_click), Color.WHITE}, new float[] {0, 1});
                basePaint.setShader(sweepGradient);
            }
            arcBounds.setEmpty();
            // The oval's radius is 107.5dp - 2.5dp = 105dp around the view centre, so the 2.5dp
            // stroke stays inside the 107.5dp circle.
            arcBounds.left = centerX - radius + strokeInset;
            arcBounds.top = centerY - radius + strokeInset;
            arcBounds.right = centerX + radius - strokeInset;
            arcBounds.bottom = centerY + radius - strokeInset;

            // A full 360-degree circle looks the same at any angle, so the rotation shows only
            // through where the gradient's light and dark ends fall.
            canvas.rotate(progressCircleStartAngle + startAngle, centerX, centerY);
            // The fraction is mapped onto 0-255; for example 0.5 gives 127.
            basePaint.setAlpha((int) (arcPaintAlpha * 255));
            canvas.drawArc(arcBounds, 0.0f, 360.0f, false, basePaint);

            // The canvas is restored here so that the progress arc below is drawn without the
            // ring's rotation.
            canvas.restoreToCount(save);
        }

        if (showProgressArc) {
            arcBounds.setEmpty();
            arcBounds.left = centerX - radius + strokeInset;
            arcBounds.top = centerY - radius + strokeInset;
            arcBounds.right = centerX + radius - strokeInset;
            arcBounds.bottom = centerY + radius - strokeInset;
            progressPaint.setAlpha(255);
            // The arc starts at 0 degrees (3 o'clock) and runs clockwise; progressSweepAngle 90
            // ends it at 6 o'clock, and 360 closes the circle.
            canvas.drawArc(arcBounds, 0.0f, progressSweepAngle, false, progressPaint);
        }
    }

    public void setArcPaintAlpha(float arcPaintAlpha) {
        this.arcPaintAlpha = arcPaintAlpha;
        postInvalidate();
    }

    public void setIsShowProcessingArc(boolean isShowProcessingArc) {
        this.showProcessingArc = isShowProcessingArc;
    }

    public void setIsShowProgressArc(boolean isShowProgressArc) {
        this.showProgressArc = isShowProgressArc;
    }

    public void setProgressCircleStartAngle(float progressCircleStartAngle) {
        this.progressCircleStartAngle = progressCircleStartAngle;
        postInvalidate();
    }

    public void setProgressSweepAngle(float progressSweepAngle) {
        this.progressSweepAngle = progressSweepAngle;
        postInvalidate();
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        postInvalidate();
    }

    public void setWeightProgressImageNumAnimationListener(WeightProgressImageNumView.ImageNumAnimationListener imageNumAnimationListener) {
        this.imageNumAnimationListener = imageNumAnimationListener;
    }

    /**
     * Only fades the view in, becoming VISIBLE when the fade starts. It does not start the spin,
     * so the ring is drawn at its current angle.
     */
    public void showProcessing() {
        AnimatorHelper.cancel(fadeAnimator);
        fadeAnimator = AnimatorHelper.createAlphaAnimator(this, 0f, 1f, animDuration, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setVisibility(VISIBLE);
            }
        });
        fadeAnimator.start();
    }
}

/*
 * Draws a row of numbered step dots and animates progress within the current step as a ring around
 * its dot. Steps before completedCount are filled with a check bitmap, and the ring is centred on
 * the dot at index completedCount; its sweep shows currentStep out of totalSteps. updateProgress
 * stores the new values and either redraws at once or runs a 500 ms sweep from the previously
 * drawn angle. When the sweep reaches the full count, a 250 ms fade shrinks the ring, grows the
 * filled dot and fades in the check, then calls AnimStatusListener.onAnimEnd; animState, set by
 * the animator callbacks, selects what onDraw adds on top of the row.
 */
package com.fenvatia.scale.ui.activity.habit.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.ui.view.AbstractView;

public class TaskArcProgress extends AbstractView {

    public static final int FULL_ANGLE = 360;

    private int startPadding = DensityUtil.dpToPx(15.0f);
    private Paint arcPaint;
    private Paint textPaint;
    private Rect textBounds = new Rect();
    private Paint dotPaint;
    private Paint iconPaint;
    private float dotRadius = DensityUtil.dpToPx(19.0f);
    private int stepCount = 3;
    private int stepOffset = 0;
    private int textColor = Color.parseColor("#FF7A8596");
    private float textSize = DensityUtil.spToPx(23.0f);
    private int activeColor = Color.parseColor("#FF42CECD");
    private int inactiveColor = Color.parseColor("#FFEAEEF1");
    private int stepSpacing = DensityUtil.dpToPx(15.0f);
    private int strokeWidth = DensityUtil.dpToPx(2.0f);
    private int arcGap = DensityUtil.dpToPx(2.0f);
    private int startAngle = -90;
    private int arcTrackColor = Color.parseColor("#FFEAEEF1");
    ValueAnimator sweepAnimator;
    ValueAnimator pulseAnimator;
    ValueAnimator fadeAnimator;
    private int animState;
    private AnimStatusListener animListener;
    /**
     * Extra angle in degrees that the sweep animation adds on top of the angle already drawn for
     * sweepStep.
     */
    private int sweepTarget = 0;
    private int totalSteps;
    private int arcColor = Color.parseColor("#FF42CECD");
    private int currentStep;
    /**
     * Number of finished steps, and also the index of the dot the ring is drawn around.
     */
    private int completedCount = 0;
    private Bitmap checkBitmap;
    /**
     * Step count already shown on the ring before the running sweep; set to currentStep when a
     * sweep ends or when progress is set without animation, and reset to 0 when completedCount
     * changes.
     */
    private int sweepStep;

    public interface AnimStatusListener {
        void onAnimEnd();
    }

    // Animation states stored in animState
    private final int STATE_SWEEP_START = 1;
    private final int STATE_SWEEPING = 2;
    private final int STATE_SWEEP_END = 3;


    private final int STATE_FADE_START = 7;
    private final int STATE_FADING = 8;

    private final int STATE_PULSE = 9;
    private final int STATE_DONE = 10;

    public TaskArcProgress(Context context) {
        this(context, null);
    }

    private void initPaints() {
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setAntiAlias(true);
        arcPaint.setAlpha(100);
        arcPaint.setStrokeJoin(Paint.Join.ROUND);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        textPaint = getBasePaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(FontUtils.getTypeface(getContext()));
        dotPaint = getBasePaint();
        iconPaint = getBasePaint();
        checkBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hq_habit_select_reason_yes);

    }

    private void drawStepLabel(Canvas canvas, int index) {
        String label = String.valueOf(index + 1);
        textPaint.getTextBounds(label, 0, label.length(), textBounds);
        // Centres the number horizontally on the dot and puts its baseline half the text height
        // below the middle, which roughly centres it vertically.
        canvas.drawText(label,
                getStepCenterX(index) - textBounds.width() / 2,
                getHeight() / 2 + textBounds.height() / 2,
                textPaint);
    }

    /**
     * Centres are spaced by one diameter plus stepSpacing after a left padding: taking the
     * defaults as dp, index 0 is at 15 + 19 = 34 and index 2 at 15 + 30 + 76 + 19 = 140.
     */
    private float getStepCenterX(int index) {
        return startPadding + stepSpacing * index + dotRadius * 2 * index + dotRadius;
    }

    private void drawSteps(Canvas canvas) {
        dotPaint.setColor(activeColor);
        // Indices below completedCount are drawn as finished; the rest up to stepCount are drawn
        // as inactive numbered dots.
        for (int i = 0; i < completedCount; i++) {
            drawCompletedStep(canvas, i);
        }
        dotPaint.setColor(inactiveColor);
        for (int i = completedCount; i < stepCount; i++) {
            drawStepDot(canvas, i);
        }
    }

    private void drawStepDot(Canvas canvas, int index) {
        canvas.drawCircle(getStepCenterX(index), getHeight() / 2, dotRadius, dotPaint);
        drawStepLabel(canvas, index);
    }

    public TaskArcProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void drawSweepArc(Canvas canvas) {
        final RectF arcBounds = getArcBounds(getArcRadius());
        arcPaint.setColor(arcTrackColor);
        canvas.drawArc(arcBounds, startAngle, FULL_ANGLE, false, arcPaint);
        arcPaint.setColor(arcColor);
        canvas.drawArc(arcBounds,
                startAngle,
                angleForStep(currentStep),
                false,
                arcPaint);
    }

    private void drawAnimatedSweep(Canvas canvas) {
        arcPaint.setColor(arcTrackColor);
        RectF arcBounds = getArcBounds(getArcRadius());
        canvas.drawArc(arcBounds, startAngle, FULL_ANGLE, false, arcPaint);
        arcPaint.setColor(arcColor);
        // The animated value runs from 0 to sweepTarget, so the ring grows from the angle of
        // sweepStep toward that of currentStep.
        int startSweep = (int) sweepAnimator.getAnimatedValue();
        canvas.drawArc(arcBounds, startAngle, startSweep + angleForStep(sweepStep), false, arcPaint);
    }

    private void drawFadeIn(Canvas canvas) {
        dotPaint.setColor(activeColor);
        float animatedValue = (float) fadeAnimator.getAnimatedValue();
        iconPaint.setAlpha((int) (animatedValue * 255));
        float circleProgress = dotRadius * animatedValue;
        arcPaint.setColor(arcColor);
        // Over the fade the ring radius shrinks from full size to 0, while the dot grows from 0 to
        // dotRadius and the check goes from transparent to opaque.
        canvas.drawArc(getArcBounds(getArcRadius() * (1 - animatedValue)), startAngle, FULL_ANGLE, false, arcPaint);
        canvas.drawCircle(getStepCenterX(completedCount), getHeight() / 2, circleProgress, dotPaint);
        canvas.drawBitmap(checkBitmap,
                getStepCenterX(completedCount) - checkBitmap.getWidth() / 2,
                getMeasuredHeight() / 2 - checkBitmap.getHeight() / 2,
                iconPaint);
    }

    private float getArcRadius() {
        // Places the ring outside the dot; with the defaults taken as dp the radius is 2 + 2 + 19
        // = 23.
        return arcGap + strokeWidth + dotRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSteps(canvas);
        // Only these three states add to the row; in the start, sweep-end and fade-start states
        // onDraw draws the step row alone.
        if (animState == STATE_SWEEPING) {
            drawAnimatedSweep(canvas);
        } else if (animState == STATE_DONE) {
            drawCurrentStep(canvas);
        } else if (animState == STATE_FADING) {
            drawFadeIn(canvas);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width fits stepCount dots (see measureWidthForSteps); height falls back to 110 px.
        int width = measureSize(measureWidthForSteps(stepCount), widthMeasureSpec);
        int height = measureSize(110, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public void setOnAnimStatusListener(AnimStatusListener listener) {
        animListener = listener;
    }

    public TaskArcProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void drawCompletedStep(Canvas canvas, int i) {
        dotPaint.setColor(activeColor);
        // Resets the alpha because the fade leaves iconPaint partly transparent.
        iconPaint.setAlpha(255);
        canvas.drawCircle(getStepCenterX(i), getHeight() / 2, dotRadius, dotPaint);
        canvas.drawBitmap(checkBitmap,
                getStepCenterX(i) - checkBitmap.getWidth() / 2,
                getMeasuredHeight() / 2 - checkBitmap.getHeight() / 2,
                iconPaint);

    }

    private void drawCurrentStep(Canvas canvas) {
        // No dot exists at index completedCount once every step is finished, so nothing is added.
        if (completedCount >= stepCount) return;
        // A full count shows the step as finished, matching how the fade ends; otherwise the
        // static ring shows currentStep.
        if (totalSteps == currentStep) {
            drawCompletedStep(canvas, completedCount);
        } else {
            drawSweepArc(canvas);
        }
    }

    private RectF getArcBounds(float radius) {
        float left = getStepCenterX(completedCount) - radius;
        float top = getHeight() / 2 - radius;
        return new RectF(left, top, left + radius * 2, top + radius * 2);
    }

    public void updateProgress(boolean needAnim, int completedCount, int currentPro, int totalPro) {
        // A new completed count means a new step, so the ring starts again from 0 rather than from
        // the old step's angle.
        if (completedCount != this.completedCount) {
            sweepStep = 0;
        }
        this.completedCount = completedCount;
        this.currentStep = currentPro;
        this.totalSteps = totalPro;
        // totalPro must not be 0, or the integer division throws ArithmeticException. Example:
        // totalPro 4 gives 90 per step; with sweepStep 1 and currentPro 3, sweepTarget is 180 and
        // the ring animates from 90 to 270 degrees.
        int perAngle = FULL_ANGLE / totalSteps;
        sweepTarget = perAngle * (currentStep - sweepStep);
        if (needAnim) {
            startSweepAnimation();
        } else {
            // Records the drawn step so a later animated call sweeps only the difference.
            sweepStep = currentStep;
            animState = STATE_DONE;
            invalidate();
        }
    }

    private void startSweepAnimation() {
        // Stops the older animator so its updates no longer change animState alongside the new
        // one.
        if (sweepAnimator != null) {
            sweepAnimator.cancel();
        }
        animState = STATE_SWEEP_START;
        sweepAnimator = ValueAnimator.ofInt(0, sweepTarget);
        sweepAnimator.setDuration(500);
        sweepAnimator.addUpdateListener(animation -> {
            invalidate();
            int animatedValue = (int) animation.getAnimatedValue();
            // The int value reaches sweepTarget on the last frame, and that frame ends the sweep.
            if (animatedValue == sweepTarget) {
                animState = STATE_SWEEP_END;
                onSweepFinished();
            } else {
                animState = STATE_SWEEPING;
            }
        });
        sweepAnimator.start();
    }

    private void onSweepFinished() {
        sweepStep = currentStep;
        // Only a sweep that reaches totalSteps triggers the fade and, through it, the listener;
        // partial progress just settles in STATE_DONE.
        if (totalSteps == sweepStep) {
            startFadeAnimation();
        } else {
            animState = STATE_DONE;
        }
    }

    private void startFadeAnimation() {
        animState = STATE_FADE_START;
        fadeAnimator = ValueAnimator.ofFloat(0, 1);
        fadeAnimator.setDuration(250);
        fadeAnimator.addUpdateListener(animation -> {
            invalidate();
            float value = (float) animation.getAnimatedValue();
            if (value == 1f) {
                animState = STATE_DONE;
                if (animListener != null) {
                    animListener.onAnimEnd();
                }
            } else {
                animState = STATE_FADING;
            }
        });
        fadeAnimator.start();
    }



    private int angleForStep(int step) {
        // Divides before multiplying, so the per-step angle is truncated: with 7 steps each is 51
        // degrees and step 7 sweeps 357.
        return FULL_ANGLE / totalSteps * step;
    }


    public int measureWidthForSteps(int stepCount) {
        // Right edge of the last dot plus the same padding as on the left: with the defaults as
        // dp, 3 steps give 140 + 19 + 15 = 174.
        float centerX = getStepCenterX(stepCount - 1);
        return (int) (centerX + dotRadius + startPadding);
    }

    /**
     * Width depends on stepCount, so layout is requested rather than only a redraw.
     */
    public void setSteps(int stepCount, int stepOffset) {
        this.stepCount = stepCount;
        this.stepOffset = stepOffset;
        requestLayout();
    }


    /**
     * Same rule as in HabitColorView: an exact size wins, AT_MOST caps the default, and otherwise
     * the default is kept.
     */
    public int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }
}

/*
 * Draws a rounded yellow progress bar over an optional translucent white track, with a formatted
 * progress caption centred below it. The filled width is progressValue / totalValue scaled by
 * progressRate, which an ObjectAnimator moves from 0 to 1 after restartAnimation, so the bar grows
 * into place. The chained setters store the values and rebuild the caption but do not redraw, so
 * their values appear on the next draw, such as an animation frame. setTotalValue should be called
 * before setProgressValue, because the track decision reads the total held at that moment.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.fenvatia.scale.R;
import display.DensityUtil;
import anim.AnimatorHelper;
import app.date.StringUtil;
import com.fenvatia.scale.ui.view.AbstractBaseCustomView;

public class HotgroupSelfMedalProgressBar extends AbstractBaseCustomView {
    private final int textSize = DensityUtil.sp2px(14);
    /**
     * This is the bar thickness; half of it is used as the corner radius, which gives pill-shaped
     * ends.
     */
    private final int barHeight = DensityUtil.dip2px(9);
    /**
     * Vertical space between the bottom of the bar and the caption.
     */
    private final int tipsGap = DensityUtil.dip2px(7);
    private final RectF progressRect = new RectF();

    private String progressTips;
    /**
     * The animated fraction, from 0 to 1, of the target fill; it starts at 0, so the fill stays
     * empty until the animation runs.
     */
    private float progressRate = 0;  // animation

    private int progressValue, totalValue;
    private boolean showTrack;

    private Paint paint;
    private ObjectAnimator animator;
    /**
     * ObjectAnimator drives a property through the setter named after it, so this string must stay
     * matched to setProgressRate.
     */
    private String propertyName = "progressRate";

    /**
     * Every constructor chains to the three-argument one.
     */
    public HotgroupSelfMedalProgressBar(Context context) {
        this(context, null);
    }

    @Override
    public void initViews() {

    }

    private void createAnimator() {
        animator = AnimatorHelper.ofFloat(this, propertyName, 0f, 1f,
                500, null, null);
        animator.setStartDelay(500);
    }

    /**
     * Formats the caption from the current progressValue and totalValue; both setters call this so
     * the text follows the latest pair.
     */
    private void updateTips() {
        progressTips = getResources().getString(R.string.hotgroup_self_clock_progress_tips,
                progressValue, totalValue);
    }

    @Override
    public void initPaints() {
        paint = createPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(DensityUtil.sp2px(14));
        // onDraw overwrites this colour, so the caption ends up painted in the bar's yellow.
        paint.setColor(0xFFFFFFFF);
    }

    public HotgroupSelfMedalProgressBar setTotalValue(int totalValue) {
        this.totalValue = totalValue;
        updateTips();

        return this;
    }

    /**
     * Cancels any current run, creates the animator on first use (800 passed as the duration, with
     * a 500 ms start delay) and starts it again from 0, so the bar regrows on every call.
     */
    public void restartAnimation() {
        AnimatorHelper.cancel(animator);
        if (animator == null) {
            animator = AnimatorHelper.ofFloat(this, propertyName, 0f, 1f, 800, null, null);
            animator.setStartDelay(500);
        }
        animator.start();
    }

    public float getProgressRate() {
        return progressRate;
    }

    public int getProgressValue() {
        return progressValue;
    }

    public int getTotalValue() {
        return totalValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();

        int viewLeft = getPaddingLeft();
        int viewTop = getPaddingTop();

        // The track spans the full inner width at about 30 % white.
        if (showTrack) {
            progressRect.setEmpty();
            progressRect.left = viewLeft;
            progressRect.top = viewTop;
            progressRect.right = getWidth() - getPaddingRight();
            progressRect.bottom = progressRect.top + barHeight;
            paint.setColor(0x4cffffff);
            canvas.drawRoundRect(progressRect, barHeight / 2f, barHeight / 2f, paint);
        }

        progressRect.setEmpty();
        progressRect.left = viewLeft;
        progressRect.top = viewTop;

        float rate = 0;
        // A total of 0 or less leaves rate at 0, so nothing is filled and the division by zero is
        // avoided.
        if (totalValue > 0) {
            rate = (float) progressValue / totalValue;
        }
        // Example: an inner width of 200, progress 3 of 4 and a progressRate of 0.5 give 200 ×
        // 0.75 × 0.5 = 75 px of fill.
        progressRect.right = progressRect.left + width * rate * progressRate;
        progressRect.bottom = progressRect.top + barHeight;

        paint.setColor(0xfffffc00);

        canvas.drawRoundRect(progressRect, barHeight / 2f, barHeight / 2f, paint);

        if (StringUtil.isNotEmpty(progressTips)) {
            float textWidth = measureTextWidth(progressTips, paint);
            float textHeight = measureTextHeight(paint, progressTips);
            // The caption is centred on the view width; drawText takes a baseline, which is placed
            // one text height below the bar bottom plus the gap.
            canvas.drawText(progressTips, getWidth() / 2f - textWidth / 2f,
                    progressRect.bottom + tipsGap + textHeight, paint);
        }
    }

    /**
     * The animator calls this on each frame, and postInvalidate queues a redraw so every frame
     * repaints.
     */
    public void setProgressRate(float progressRate) {
        this.progressRate = progressRate;
        postInvalidate();
    }

    public HotgroupSelfMedalProgressBar setProgressValue(int progressValue) {
        this.progressValue = progressValue;

        // The track is hidden only when the bar is full, meaning the total is above 0, the
        // progress is above 0 and the two are equal. For example, 5 of 5 hides the track, while 0
        // of 5 or 3 of 5 shows it.
        if (totalValue <= 0 || this.progressValue <= 0 || this.progressValue != totalValue) {
            showTrack = true;
        } else {
            showTrack = false;
        }

        updateTips();
        return this;
    }

    public HotgroupSelfMedalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotgroupSelfMedalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

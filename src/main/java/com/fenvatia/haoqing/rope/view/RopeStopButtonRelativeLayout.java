/*
 * Hold-to-confirm stop button. A press grows the button from 97 dp to 110 dp over 150 ms and then
 * fills the progress ring from 0 to 100 over 1200 ms, running finishCallback when it reaches 100.
 * Releasing earlier cancels both and winds the ring back from its current value to 0 over 700 ms
 * before the normal size returns. The three animators are fields so a later touch can cancel the
 * one still running: startProgress cancels the collapse, and stopProgress cancels the expansion
 * and the fill.
 */
package com.fenvatia.haoqing.rope.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.activity.run.view.RunRoundProgressBar;

import logging.Logger;

import app.date.DensityUtils;

public class RopeStopButtonRelativeLayout extends RopeButtonRelativeLayout {

    public int startSize;
    public int normalSize;
    public int rightMargin;
    public RunRoundProgressBar progressBar;
    public int progress; // 0-100
    /**
     * Each is replaced by a new animator on every press or release, and only the latest one is
     * kept for cancelling.
     */
    public ValueAnimator expandAnimator, progressAnimator, collapseAnimator;

    /**
     * Runs when the fill reaches 100; set through setRunnable and may be null.
     */
    public Runnable finishCallback;




    public RopeStopButtonRelativeLayout(Context context) {
        super(context);
        initViews();
    }

    public RopeStopButtonRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RopeStopButtonRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public RunRoundProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * Called from every constructor and again from onFinishInflate, because child views declared
     * in XML are added only after the constructor returns, so the progress bar is found by the
     * later call.
     */
    public void initViews() {
        startSize = DensityUtils.dip2px(getContext(), 110.0F);
        normalSize = DensityUtils.dip2px(getContext(), 97.0F);
        rightMargin = DensityUtils.dip2px(getContext(), 55.0F);
        progressBar = (RunRoundProgressBar) findViewById(R.id.running_stop_pb);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        Logger.e("lina init onFinishInflate....");
        initViews();

    }

    /**
     * Always returns true so this view receives the whole gesture; DOWN starts the hold, and both
     * UP and CANCEL end it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.e("lina onTouchEvent " + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startProgress();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopProgress();
                break;
        }
        return true;
    }

    /**
     * One layout params object is created per call and reused on every frame, with width and
     * height set to the animated size. When aligned right, the right margin shrinks by half the
     * growth so the button grows evenly around its centre: with 194 px normal, 220 px start and a
     * 110 px margin, the last frame sets 110 - (220 - 194) / 2 = 97 px. The runnable runs when the
     * expansion ends.
     */
    public void animateSize(final Runnable runnable) {
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        expandAnimator = ValueAnimator.ofInt(normalSize, startSize);
        expandAnimator.setDuration(150);
        expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentSize = (Integer) animation.getAnimatedValue();
                layoutParams.height = currentSize;
                layoutParams.width = currentSize;
                if (isRight) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.rightMargin = rightMargin - (currentSize - normalSize) / 2;
                } else {
                    layoutParams.addRule(CENTER_HORIZONTAL);
                }
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                setLayoutParams(layoutParams);
            }
        });
        expandAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                runnable.run();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        expandAnimator.start();
    }

    /**
     * Restores the 97 dp size and the full 55 dp right margin, using the same alignment rule as
     * the expansion.
     */
    public void applyNormalLayout() {
        int currentSize = normalSize;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        params.height = currentSize;
        params.width = currentSize;
        params.rightMargin =  rightMargin ;
        if (isRight) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            params.addRule(CENTER_HORIZONTAL);
        }
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        setLayoutParams(params);
    }

    /**
     * A new press stops any running wind-back and starts the fill only after the expansion has
     * finished.
     */
    public void startProgress() {
        if (collapseAnimator != null) {
            collapseAnimator.cancel();
        }
        progress = 0;
        animateSize(new Runnable() {
            @Override
            public void run() {
                progressAnimator = ValueAnimator.ofInt(0, 100);
                progressAnimator.setDuration(1200);
                progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        progress = (Integer) animation.getAnimatedValue();
                        progressBar.setProgress(progress);
                        if (progress == 100) {
                            if (finishCallback != null) {
                                finishCallback.run();
                            }
                        }
                    }
                });
                progressAnimator.addListener(new Animator.AnimatorListener() {
                    // Set by onAnimationCancel, which the animator calls before onAnimationEnd.
                    private boolean cancelled;

                    @Override
                    public void onAnimationStart(Animator animation) {
                        progressBar.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // After a cancel with the ring partly filled, the collapse animator owns
                        // the reset, so this end call leaves layout and visibility alone. After a
                        // normal finish, or a cancel at 0, the button returns to normal size and
                        // the ring is hidden.
                        if (cancelled && progressBar.getProgress() != 0) {
                            return;
                        }
                        applyNormalLayout();
                        progressBar.setVisibility(INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        cancelled = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                progressAnimator.start();
            }
        });
    }


    public void stopProgress() {
        if (expandAnimator != null) {
            expandAnimator.cancel();
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        int currentProgress = progressBar.getProgress();
        // With an empty ring there is nothing to wind back, so no collapse animator is started.
        if (currentProgress == 0) {
            return;
        }
        // Example: released at 60, the ring counts down from 60 to 0 over 700 ms, then is hidden
        // and the normal layout is applied.
        collapseAnimator = ValueAnimator.ofInt(currentProgress, 0);
        collapseAnimator.setDuration(700);
        collapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                progressBar.setProgress(currentValue);
            }
        });
        collapseAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                progressBar.setVisibility(INVISIBLE);
                applyNormalLayout();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        collapseAnimator.start();
    }

    public void setRunnable(Runnable finishCallback) {
        this.finishCallback = finishCallback;
    }




}

/*
 * A hold-to-stop button. Pressing grows it over 150 ms and then fills the inner ring from 0 to 100
 * over 1200 ms, and when the fill reaches 100 the action set through setRunnable runs. Releasing
 * or cancelling the gesture stops the grow and the fill, drains the ring from its current value to
 * 0 over 700 ms, then hides the ring and restores the normal size. The animators are kept in
 * fields so each phase can cancel the one it replaces, and the parent must be a ConstraintLayout
 * for the resize steps.
 */
package com.fenvatia.haoqing.running.activity.run.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvatia.scale.R;
import com.fenvatia.lib.application.BaseApplication;

import logging.Logger;

import fold.FoldUtil;

import app.date.DensityUtils;

public class RunStopButtonRelativeLayout extends RunButtonRelativeLayout {
    public RunRoundProgressBar progressBar;
    public ValueAnimator fillAnimator;
    public int progressValue;
    public ValueAnimator reverseAnimator;
    public Runnable runnable;
    public ValueAnimator expandAnimator;

    public RunStopButtonRelativeLayout(Context context) {
        super(context);
        initProgressBar();
    }

    public RunStopButtonRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProgressBar();
    }

    public RunStopButtonRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initProgressBar();
    }

    public RunRoundProgressBar getProgressBar() {
        return progressBar;
    }

    public final void initProgressBar() {
        // Inside the constructors the XML children are not attached yet, so the lookup that finds
        // the ring is the one repeated in onFinishInflate.
        progressBar = (RunRoundProgressBar) findViewById(R.id.running_stop_pb);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        Logger.e("wenny init onFinishInflate....");
        initProgressBar();
    }

    /**
     * 放大
     */
    public final void shrinkAndRun(Runnable runnable) {
        // Grows the button from 97 to 110dp, or from 80 to 90dp on a foldable, over 150 ms, then
        // runs the given step when the animation ends.
        int endSize;
        int startSize;
        boolean isOnFold = FoldUtil.isFoldScreen(BaseApplication.mContext);
        endSize = DensityUtils.dip2px(getContext(), isOnFold ? 90f : 110f);
        startSize = DensityUtils.dip2px(getContext(), isOnFold ? 80f : 97f);
        int[] sizes = {startSize, endSize};
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
        expandAnimator = ValueAnimator.ofInt(sizes);
        expandAnimator.setDuration(150);
        expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                int currentSize = (int) animation.getAnimatedValue();
                layoutParams.height = currentSize;
                layoutParams.width = currentSize;
                // The same params object is changed and set again on every frame, so the size
                // change is laid out.
                setLayoutParams(layoutParams);
            }
        });
        expandAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
            }

            @Override public void onAnimationEnd(Animator animation) {
                runnable.run();
            }

            @Override public void onAnimationCancel(Animator animation) {
            }

            @Override public void onAnimationRepeat(Animator animation) {
            }
        });
        expandAnimator.start();
    }


    public final void startFill() {

        // A drain still running from an earlier release is stopped first, so it cannot pull
        // progress down while the new fill raises it.
        if (reverseAnimator != null) {
            reverseAnimator.cancel();
        }
        progressValue = 0;
        shrinkAndRun(new Runnable() {
            @Override public void run() {
                fillAnimator = ValueAnimator.ofInt(0, 100);
                // With the 150 ms grow before it, the user holds for about 1350 ms before the
                // action runs.
                fillAnimator.setDuration(1200);
                fillAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (int) animation.getAnimatedValue();
                        progressValue = currentValue;
                        progressBar.setProgress(progressValue);
                        // The int evaluator truncates, so 100 comes only from the final frame of a
                        // completed fill, and a fill cancelled earlier never runs the action. A
                        // null runnable is skipped.
                        if (progressValue == 100) {
                            if (runnable != null) {
                                runnable.run();
                            }
                        }
                    }
                });
                fillAnimator.addListener(new Animator.AnimatorListener() {
                    private boolean cancelled;

                    @Override public void onAnimationStart(Animator animation) {
                        progressBar.setVisibility(VISIBLE);
                    }

                    // After a full fill the button returns to normal size and the ring is hidden.
                    // A cancelled fill with progress left is hidden and reset by the drain instead.
                    @Override public void onAnimationEnd(Animator animation) {
                        if (cancelled && progressBar.getProgress() != 0) {
                            return;
                        }
                        resetSize();
                        progressBar.setVisibility(INVISIBLE);
                    }

                    @Override public void onAnimationCancel(Animator animation) {
                        cancelled = true;
                    }

                    @Override public void onAnimationRepeat(Animator animation) {
                    }
                });
                fillAnimator.start();
            }
        });
    }



    public final void startReverse() {
        if (expandAnimator != null) {
            expandAnimator.cancel();
        }
        if (fillAnimator != null) {
            fillAnimator.cancel();
        }
        // Draining starts from wherever the fill stopped. At 0 there is nothing to drain, and the
        // fill's own end handler hides the ring and resets the size.
        int startVal = progressBar.getProgress();
        if (startVal == 0) {
            return;
        }

        reverseAnimator = ValueAnimator.ofInt(startVal, 0);
        // The drain always lasts 700 ms, so a ring at 60 empties in the same time as one at 100,
        // just more slowly.
        reverseAnimator.setDuration(700);
        reverseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                progressBar.setProgress(currentValue);
            }
        });
        reverseAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
            }

            // A cancel from startFill also reaches this end callback, so the button returns to
            // normal size before it grows again.
            @Override public void onAnimationEnd(Animator animation) {
                progressBar.setVisibility(INVISIBLE);
                resetSize();
            }

            @Override public void onAnimationCancel(Animator animation) {
            }

            @Override public void onAnimationRepeat(Animator animation) {
            }
        });
        reverseAnimator.start();
    }


    /**
     * DOWN starts the fill and UP drains it. Returning true keeps the gesture here. ACTION_CANCEL
     * drains it like UP.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.e("wenny onTouchEvent " + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startFill();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startReverse();
                break;
        }
        return true;
    }

    /**
     * Restores the normal size at once, with no animation; the sizes match the start of the grow.
     */
    private void resetSize() {
        boolean isOnFold = FoldUtil.isFoldScreen(BaseApplication.mContext);
        int endSize;
        endSize = DensityUtils.dip2px(getContext(), isOnFold ? 80f : 97f);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
        layoutParams.height = endSize;
        layoutParams.width = endSize;
        setLayoutParams(layoutParams);
    }

    /**
     * The action run at full fill; if it is null, the fill completes with no action.
     */
    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }
}

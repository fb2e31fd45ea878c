/*
 * Implements a press-and-hold unlock button. Pressing grows the view, then fills a round progress
 * bar from 0 to 100 over two seconds; at 100 the view hides itself and runs the unlock callback.
 * Releasing early cancels the growth and the fill. A fill of 10 or more then drains back to 0
 * before the bar hides and the size is restored, while a smaller fill is reset at once by the fill
 * animator's end handler. The progress field is shared between the fill animator and the release
 * handler.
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

public class RunUnLockRelativeLayout extends RunCenterButtonRelativeLayout {

    /**
     * Found by id after inflation, or in the three-argument constructor. The fill and drain
     * animators use it without a null check, so the layout must contain that child.
     */
    public RunRoundProgressBar progressBar;
    public ValueAnimator progressAnimator;
    public ValueAnimator sizeAnimator;
    public ValueAnimator rollbackAnimator;
    /**
     * Last value of the fill animation, zeroed on each press. The release handler reads it to
     * choose between an instant reset and the drain animation.
     */
    public int progress;
    /**
     * Run once, when the fill reaches 100 and just after the view is made invisible. It may be
     * null.
     */
    public Runnable unlockOkCallback;

    public RunUnLockRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        findProgressBar();
    }

    public RunUnLockRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RunUnLockRelativeLayout(Context context) {
        super(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        findProgressBar();
    }

    public final void findProgressBar() {
        progressBar = findViewById(R.id.running_unlock_pb);
    }

    public void setUnlockOk(Runnable unlockOkCallback) {
        this.unlockOkCallback = unlockOkCallback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.e("jordan onTouchEvent " + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startLongClickAnim();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopLongClickAnim();
                return false;
        }
        return true;
    }

    // Grows the button from its default size, then runs the given callback.
    public final void expandSize(Runnable endAnimator) {
        // The size depends on whether a flip device is closed: 80dp grows to 90dp when closed,
        // otherwise 97dp grows to 110dp. Width and height take the same value each frame, so the
        // button stays square.
        boolean isClose = FoldUtil.isFlipDeviceClosed(BaseApplication.mContext);
        int startWidth = isClose ? 80 : 97;
        int endWidth = isClose ? 90 : 110;

        int pixStart = DensityUtils.dpToPx(getContext(), startWidth);
        int pixEnd = DensityUtils.dpToPx(getContext(), endWidth);
        int[] destSize = new int[]{pixStart, pixEnd};

        // The cast assumes the parent is a ConstraintLayout. The same params object is changed and
        // reapplied on every frame.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();

        sizeAnimator = ValueAnimator.ofInt(destSize);
        sizeAnimator.setDuration(150);
        sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                layoutParams.height = value;
                layoutParams.width = value;
                setLayoutParams(layoutParams);
            }
        });
        sizeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                endAnimator.run();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        sizeAnimator.start();
    }

    /**
     * Snaps to the start size without animation, using the same dp choice as expandSize.
     */
    public final void applyDefaultSize() {
        boolean isClose = FoldUtil.isFlipDeviceClosed(BaseApplication.mContext);
        int startWidth = isClose ? 80 : 97;
        int pixStart = DensityUtils.dpToPx(getContext(), startWidth);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
        layoutParams.height = pixStart;
        layoutParams.width = pixStart;
        setLayoutParams(layoutParams);
    }

    public final void startLongClickAnim() {
        // Stops a drain still running from the last release so it does not overwrite the new fill.
        if (rollbackAnimator != null) {
            rollbackAnimator.cancel();
        }

        // Zeroed before the growth starts, so a release during the 150ms growth sees a value under
        // 10 and skips the drain.
        progress = 0;
        expandSize(new Runnable() {
            @Override
            public void run() {
                // The fill starts only after the growth's end callback. 0 to 100 over 2000ms is
                // about one step every 20ms.
                progressAnimator = ValueAnimator.ofInt(0, 100);
                progressAnimator.setDuration(2000);
                progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        progress = (int) animation.getAnimatedValue();
                        progressBar.setProgress(progress);
                        // ValueAnimator delivers its end value on the last frame, so this branch
                        // runs only when a hold lasts the full two seconds.
                        if (progress == 100) {
                            setVisibility(INVISIBLE);
                            if (unlockOkCallback != null) {
                                unlockOkCallback.run();
                            }
                        }

                    }
                });
                progressAnimator.addListener(new Animator.AnimatorListener() {
                    // Set by onAnimationCancel, which the animator calls before onAnimationEnd
                    // when cancelled. This lets the end handler tell a release apart from a full
                    // fill.
                    private boolean cancelled;

                    @Override
                    public void onAnimationStart(Animator animation) {
                        progressBar.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // A cancel at 10 or more leaves the reset to the rollback animation.
                        if (cancelled && progress >= 10) {
                            return;
                        }
                        // Reached after a full fill or after a release below 10, for example at 6:
                        // the button shrinks at once and the bar hides with no drain.
                        applyDefaultSize();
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

    public final void stopLongClickAnim() {

        // Cancelling makes the fill listener's cancel and end callbacks run here, and those read
        // progress before the check below.
        if (sizeAnimator != null) {
            sizeAnimator.cancel();
        }

        if (progressAnimator != null) {
            progressAnimator.cancel();
        }

        // Below 10 the fill's end handler has already restored the default size, so no drain is
        // started.
        if (progress < 10) {
            Logger.e("morgan:stopLongClickAnim startPorgress<5");
            return;
        }

        Logger.e("morgan:stopLongClickAnim end。。。。。。" + progress);
        // Drains from the current value, for example 40 down to 0 over 1000ms. The bar stays
        // visible and the button stays enlarged until the drain ends.
        rollbackAnimator = ValueAnimator.ofInt(progress, 0);
        rollbackAnimator.setDuration(1000);
        rollbackAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                progressBar.setProgress(value);
            }
        });
        rollbackAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs when the drain reaches 0, and also when a new press cancels the drain,
                // since a cancelled animator still ends. Either way the bar hides and the default
                // size returns before any new growth.
                progressBar.setVisibility(INVISIBLE);
                applyDefaultSize();
                Logger.e("morgan:endAnimator onAnimationEnd....");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Logger.e("morgan:endAnimator onAnimationCancel....");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        rollbackAnimator.start();
    }

}

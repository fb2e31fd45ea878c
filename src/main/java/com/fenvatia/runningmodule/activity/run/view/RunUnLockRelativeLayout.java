/*
 * Hold-to-unlock button centred in its parent. Touch-down cancels any rewind, grows the view from
 * 97 dp to 110 dp over 150 ms, then fills the child ring from 0 to 100 over 2000 ms; at 100 it
 * hides this whole layout and runs the callback from setUnlockOk. Touch-up or cancel stops both
 * animations and, when the fill had reached at least 10, runs the ring back to 0 over 1000 ms
 * before hiding it and restoring the size. The progress field is shared by the fill, its end
 * handler and cancelUnlock, and their tests on 10 and 100 decide which of them resets the layout.
 */
package com.fenvatia.runningmodule.activity.run.view;
import com.fenvatia.haoqing.running.activity.run.view.RunCenterButtonRelativeLayout;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtil;

import timber.log.Timber;

public class RunUnLockRelativeLayout extends RunCenterButtonRelativeLayout {
    /**
     * Last value set by the fill animator, kept after a cancel; 10 and 100 on this scale are the
     * thresholds used below.
     */
    private int progress;

    private RunRoundProgressBar progressBar;

    //开始放大动画
    private ValueAnimator shrinkAnimator;

    //终止进退度动画
    private ValueAnimator progressAnimator;
    private ValueAnimator resetAnimator;

    private Runnable unlockOk;

    public RunUnLockRelativeLayout(Context context) {
        super(context);
    }

    public RunUnLockRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RunUnLockRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initProgressBar();
    }

    private void initProgressBar() {
        progressBar = (RunRoundProgressBar) findViewById(R.id.running_unlock_pb);
    }

    /**
     * Inflated views get their children only after the constructor, so the ring with id
     * running_unlock_pb is looked up here.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initProgressBar();
    }


    private void animateExpand(final Runnable runnable) {
        int expandedSize = DensityUtil.dip2px(getContext(), 110);
        final int normalSize = DensityUtil.dip2px(getContext(), 97);
        final int marginRight = DensityUtil.dip2px(getContext(), 55);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        shrinkAnimator = ValueAnimator.ofInt(normalSize, expandedSize);
        shrinkAnimator.setDuration(150);

        shrinkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                layoutParams.height = value;
                layoutParams.width = value;
                // Centring in the parent keeps the view's centre fixed while it grows, so no
                // margin is needed.
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                Timber.e("tuange  params.rightMargin:" + layoutParams.rightMargin);
                setLayoutParams(layoutParams);
            }
        });

        shrinkAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            // Android also reports end after cancel(), so the fill is started even when a release
            // cancelled the grow; cancelUnlock then cancels that fill at progress 0.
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

        shrinkAnimator.start();
    }

    /**
     * Snaps back to the 97 dp resting size, centred, without animation.
     */
    private void resetLayout() {
        int normalSize = DensityUtil.dip2px(getContext(), 97);
        final int size = normalSize;
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = size;
        layoutParams.width = size;
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(layoutParams);
    }

    private void startUnlock() {
        // Cancelling the rewind fires its end callback, which hides the ring and restores the size
        // before the new grow.
        if (resetAnimator != null) {
            resetAnimator.cancel();
        }
        progress = 0;
        animateExpand(new Runnable() {
            @Override
            public void run() {
                progressAnimator = ValueAnimator.ofInt(0, 100);
                progressAnimator.setDuration(2000);
                progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        progress = (Integer) valueAnimator.getAnimatedValue();
                        progressBar.setProgress(progress);
                        // Reached on the final frame of a full 2000 ms hold. The layout hides
                        // itself before the callback runs, and a null callback is skipped.
                        if (progress == 100) {
                            RunUnLockRelativeLayout.this.setVisibility(View.INVISIBLE);
                            if (unlockOk != null) {
                                unlockOk.run();
                            }
                        }
                    }
                });
                progressAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Between 10 and 99 the end comes from a cancel that cancelUnlock follows
                        // with a rewind, and the rewind does the reset. Below 10, such as a
                        // release at 5, or at 100, the reset happens here.
                        if (progress >= 10 && progress < 100) {
                            return;
                        }
                        resetLayout();
                        progressBar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                progressAnimator.start();
            }
        });

    }

    private void cancelUnlock() {
        if (shrinkAnimator != null) {
            shrinkAnimator.cancel();
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // Below 10 no rewind runs. The fill's end handler, called during the cancel above, has
        // already reset the layout and hidden the ring.
        if (progress < 10) {

            Timber.e("tubage:stopLongClickAnim startPorgress<5");
            return;
        }
        Timber.e("tubage:stopLongClickAnim end。。。。。。" + progress);
        // The rewind starts from the field's value and always lasts 1000 ms, from 50 or from 90
        // alike.
        resetAnimator = ValueAnimator.ofInt(progress, 0);
        resetAnimator.setDuration(1000);
        resetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                progressBar.setProgress(value);
            }
        });

        resetAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs when startUnlock cancels this rewind, so a new press starts from the
                // resting layout.
                progressBar.setVisibility(View.INVISIBLE);
                resetLayout();
                Timber.e("tubage:endAnimator onAnimationEnd....");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Timber.e("tubage:endAnimator onAnimationCancel....");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        resetAnimator.start();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Timber.e("wenny onTouchEvent " + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startUnlock();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                cancelUnlock();
                // Up and cancel report the event as not consumed, unlike down.
                return false;
            default:
                break;
        }
        return true;
    }

    /**
     * Action run once a hold fills the ring to 100; it may be null.
     */
    public void setUnlockOk(Runnable unlockOk) {
        this.unlockOk = unlockOk;
    }
}

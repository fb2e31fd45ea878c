/*
 * Hold-to-confirm stop button. Touch-down cancels any rewind in flight, grows the view from 97 dp
 * to 110 dp over 150 ms, and only then fills the child RunRoundProgressBar from 0 to 100 over 1200
 * ms, running the callback from setRunnable when it reaches 100. Touch-up or cancel stops both
 * animations and, if the ring shows progress, runs it back to 0 over 700 ms before hiding it and
 * snapping the size back. The alignRight flag decides between a right-edge position with a 55 dp
 * margin and horizontal centring, in both the grow and the reset.
 */
package com.fenvatia.runningmodule.activity.run.view;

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

public class RunStopButtonRelativeLayout extends RunButtonRelativeLayout {
    //存储放大的初始大小
    private int expandedSize;
    //存储正常的初始大小
    private int normalSize;

    private int marginRight;

    private int progress;

    /**
     * The ring child with id running_stop_pb; its own progress value, not the progress field,
     * decides whether a rewind is needed.
     */
    private RunRoundProgressBar progressBar;

    //开始放大动画
    private ValueAnimator shrinkAnimator;

    //终止进退度动画
    private ValueAnimator progressAnimator;
    private ValueAnimator resetAnimator;

    private Runnable runnable;

    public RunStopButtonRelativeLayout(Context context) {
        super(context);
        initViews();
    }

    public RunStopButtonRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RunStopButtonRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Sizes are in px for the current density. The ring lookup is repeated from onFinishInflate
     * because an inflated layout gets its children only after the constructor.
     */
    private void initViews() {
        expandedSize = DensityUtil.dip2px(getContext(), 110);
        normalSize = DensityUtil.dip2px(getContext(), 97);
        marginRight = DensityUtil.dip2px(getContext(), 55);
        progressBar = (RunRoundProgressBar) findViewById(R.id.running_stop_pb);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Timber.e("wenny init onFinishInflate....");
        initViews();
    }


    private void animateExpand(final Runnable runnable) {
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
                if (alignRight) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    // Pulling the right margin in by half the growth keeps the centre the same
                    // distance from the right edge: 55 - (110 - 97) / 2 = 48.5 dp at the last
                    // frame.
                    layoutParams.rightMargin = marginRight - (value - normalSize) / 2;
                } else {
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                }
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                setLayoutParams(layoutParams);
            }
        });

        shrinkAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            // Android also reports end after cancel(), so the callback runs whether the grow
            // finished or was cancelled.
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
     * Snaps straight to the 97 dp resting size and position, with the same alignment choice as the
     * grow.
     */
    private void resetLayout() {
        final int size = normalSize;
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = size;
        layoutParams.width = size;
        layoutParams.rightMargin = marginRight;
        if (alignRight) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        setLayoutParams(layoutParams);
    }

    private void startProgress() {
        // Cancelling the rewind fires its end callback, which hides the ring and restores the size
        // before the new grow starts.
        if (resetAnimator != null) {
            resetAnimator.cancel();
        }
        // Only the field is zeroed; the ring keeps its old value until the first frame of the new
        // fill.
        progress = 0;
        animateExpand(new Runnable() {
            @Override
            public void run() {
                progressAnimator = ValueAnimator.ofInt(0, 100);
                progressAnimator.setDuration(1200);
                progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        progress = (Integer) valueAnimator.getAnimatedValue();
                        progressBar.setProgress(progress);
                        // An int animator delivers its end value on the final frame, so the
                        // callback runs once per completed hold; a null callback is skipped.
                        if (progress == 100) {
                            if (runnable != null) {
                                runnable.run();
                            }
                        }
                    }
                });
                progressAnimator.addListener(new Animator.AnimatorListener() {
                    // Set by onAnimationCancel, which Android calls before onAnimationEnd, so the
                    // end handler below can tell a release from a finished fill.
                    private boolean canceled;

                    @Override
                    public void onAnimationStart(Animator animation) {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // After a cancel with progress shown, the reverse animation does the reset.
                        if (canceled && progressBar.getProgress() > 0) {
                            return;
                        }
                        // Reached after a full fill, or after a cancel while the ring is at 0,
                        // where no rewind will follow.
                        resetLayout();
                        progressBar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        canceled = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                progressAnimator.start();
            }
        });

    }

    private void reverseProgress() {
        if (shrinkAnimator != null) {
            shrinkAnimator.cancel();
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }

        // The ring's value is read after both cancels, so it is where the fill stopped.
        int currentProgress = progressBar.getProgress();
        if (currentProgress == 0) {//为0时不再播放
            return;
        }
        // The rewind always takes 700 ms, whatever the start: from 60 or from 100 alike.
        resetAnimator = ValueAnimator.ofInt(currentProgress, 0);
        resetAnimator.setDuration(700);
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
                progressBar.setVisibility(View.INVISIBLE);
                resetLayout();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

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
                startProgress();

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                reverseProgress();
                break;
            default:
                break;
        }
        // All events are consumed, so up and cancel arrive after a down.
        return true;
    }

    public RunRoundProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * Action run when a hold fills the ring to 100; it may be null.
     */
    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }
}

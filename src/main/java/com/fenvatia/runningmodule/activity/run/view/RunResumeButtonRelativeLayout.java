/*
 * Press-feedback button. A touch-down grows it from 97 dp to 110 dp over 150 ms while pulling the
 * left margin in so its centre stays put. A release or cancel snaps it back to 97 dp at a 55 dp
 * left margin and posts a RunningEventBusIds.RunMileEvent on the default EventBus. The release
 * handler uses the time of the last touch-down to hold the snap-back until the grow animation has
 * ended, so the two never overlap.
 */
package com.fenvatia.runningmodule.activity.run.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenvatia.runningmodule.RunUiHelper;
import com.fenvatia.runningmodule.RunningEventBusIds;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.DensityUtil;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class RunResumeButtonRelativeLayout extends RunButtonRelativeLayout {
    /**
     * Wall-clock time in ms of the latest ACTION_DOWN, read on up or cancel to measure how long
     * the press lasted.
     */
    private long pressTime;

    //当前的左边距
    private int currentLeftMargin;

    //开始放大动画
    private ValueAnimator scaleAnimator;

    public RunResumeButtonRelativeLayout(Context context) {
        super(context);
    }

    public RunResumeButtonRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RunResumeButtonRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void showButton() {
        RunUiHelper.animateButtonShow(getContext(), this);
    }


    public void hideButton() {
        RunUiHelper.animateButtonHide(getContext(), this);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }


    private void animateExpand() {
        int expandedSize = DensityUtil.dip2px(getContext(), 110);
        final int normalSize = DensityUtil.dip2px(getContext(), 97);
        final int marginLeft = DensityUtil.dip2px(getContext(), 55);
        // A fresh LayoutParams replaces whatever the parent had, so every rule and margin the
        // layout needs is set again on each frame.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        scaleAnimator = ValueAnimator.ofInt(normalSize, expandedSize);
        scaleAnimator.setDuration(150);

        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                layoutParams.height = value;
                layoutParams.width = value;
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                // Shrinking the margin by half the growth keeps the centre fixed: at the last
                // frame the margin is 55 - (110 - 97) / 2 = 48.5 dp and the width 110 dp, centre
                // at 103.5 dp, the same as 55 + 97 / 2 at rest (integer pixel division may round
                // this).
                layoutParams.leftMargin = marginLeft - (value - normalSize) / 2;
                Timber.e("tuange  params.rightMargin:" + layoutParams.rightMargin);
                currentLeftMargin = layoutParams.leftMargin;
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                setLayoutParams(layoutParams);
            }
        });
        scaleAnimator.start();
    }

    /**
     * Restores the resting size and position in one step, not animated, then posts the mile event,
     * so the event goes out on every release or cancel, however short the press.
     */
    private void scaleToNormal() {
        final int normalSize = DensityUtil.dip2px(getContext(), 97);
        final int marginLeft = DensityUtil.dip2px(getContext(), 55);

        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = normalSize;
        layoutParams.width = normalSize;
        layoutParams.leftMargin = marginLeft;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        setLayoutParams(layoutParams);

        EventBus.getDefault().post(new RunningEventBusIds.RunMileEvent());
        Log.d("tubage", "onTouchEvent scaleNomalLayout!!!!");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Timber.e("wenny onTouchEvent " + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressTime = System.currentTimeMillis();
                animateExpand();
                Log.d("tubage", "onTouchEvent down!!!!");
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                long time = System.currentTimeMillis() - pressTime;
                Log.d("tubage", "onTouchEvent up!!!!" + time);
                // Past 160 ms the 150 ms grow is already over, so the reset can happen at once.
                if (time > 160) {
                    scaleToNormal();
                } else {
                    // Otherwise wait out the rest of the grow plus 10 ms: a release at 40 ms gives
                    // 150 - 40 + 10 = 120 ms, so the reset lands at 160 ms.
                    final long delayTime = 150 - time + 10;
                    Log.d("tubage", "onTouchEvent up delayTime!!!!" + delayTime);
                    ActivityStack.getInstance().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            scaleToNormal();
                        }
                    }, delayTime);
                }
                break;
            default:
                break;
        }
        // Consuming ACTION_DOWN is what makes the later up or cancel event reach this view.
        return true;
    }
}

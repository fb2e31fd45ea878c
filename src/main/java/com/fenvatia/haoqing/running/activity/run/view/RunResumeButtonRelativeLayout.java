/*
 * A resume button that grows while pressed and, on release, shrinks back and posts a RunPauseEvent
 * on the default EventBus. A press records its start time and starts a 150 ms grow. The release
 * path makes the shrink happen no sooner than 160 ms after the press, so even a quick tap shows
 * the grow. The parent must be a ConstraintLayout, since both resize steps cast the layout params
 * to that type.
 */
package com.fenvatia.haoqing.running.activity.run.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.RunningUtils;
import com.fenvatia.lib.application.BaseApplication;

import logging.Logger;

import fold.FoldUtil;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.date.DensityUtils;

public class RunResumeButtonRelativeLayout extends RunButtonRelativeLayout {
    /**
     * Wall-clock time of the last ACTION_DOWN, read on release to measure how long the press
     * lasted.
     */
    public long touchDownTime;
    public ValueAnimator sizeAnimator;

    public RunResumeButtonRelativeLayout(Context context) {
        super(context);
    }

    public RunResumeButtonRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RunResumeButtonRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Show and hide delegate to the shared large scale animations and do not change visibility
     * here.
     */
    public void showButton() {
        RunningUtils.startBigScaleIn(getContext(), this);
    }

    public void hideButton() {
        RunningUtils.startBigScaleOut(getContext(), this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

    }


    /**
     * Returning true for every event keeps the whole gesture here, so the UP arrives after the
     * DOWN. ACTION_CANCEL is handled like ACTION_UP, so a cancelled press also shrinks the button
     * and sends the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.e("wenny onTouchEvent " + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = System.currentTimeMillis();
                animateExpand();
                Log.d("tubage", "onTouchEvent down!!!!");
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                long timeDisTance = System.currentTimeMillis() - touchDownTime;
                Log.d("tubage", "onTouchEvent up!!!!" + timeDisTance);
                // Example: a release 100 ms after the press gives a delay of 60 ms, so the shrink
                // lands at 160 ms, after the 150 ms grow has ended. A release at 200 ms shrinks at
                // once. Exactly 160 takes the delayed path with a 0 ms delay.
                if (timeDisTance > 160) {
                    scaleNormal();
                } else {
                    long delayTime = 160 - timeDisTance;
                    Log.d("tubage", "onTouchEvent up delayTime!!!!" + delayTime);
                    ActivityStack.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scaleNormal();
                        }
                    }, delayTime);
                }
                break;
        }
        return true;
    }

    public final void animateExpand() {
        int startSize;
        int endSize;
        boolean isOnFold = FoldUtil.isFoldScreen(BaseApplication.mContext);
        // Foldable screens grow from 80 to 90dp and others from 97 to 110dp; the start sizes match
        // the size scaleNormal restores.
        endSize = DensityUtils.dip2px(getContext(), isOnFold ? 90f : 110f);
        startSize = DensityUtils.dip2px(getContext(), isOnFold ? 80f : 97f);
        int[] sizes = {startSize, endSize};
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
        sizeAnimator = ValueAnimator.ofInt(sizes);
        sizeAnimator.setDuration(150);
        sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                int currentSize = (int) animation.getAnimatedValue();
                layoutParams.height = currentSize;
                layoutParams.width = currentSize;
                // The same params object is changed and set again on every frame, so each new size
                // is laid out.
                setLayoutParams(layoutParams);
            }
        });
        sizeAnimator.start();
    }

    public final void scaleNormal() {
        boolean isOnFold = FoldUtil.isFoldScreen(BaseApplication.mContext);
        int normalSize = DensityUtils.dip2px(getContext(), isOnFold ? 80.0f : 97.0f);
        ConstraintLayout.LayoutParams normalLayoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
        normalLayoutParams.height = normalSize;
        normalLayoutParams.width = normalSize;
        setLayoutParams(normalLayoutParams);

        // Posted on every release, cancelled gestures included, and only after the delay when one
        // was needed.
        org.greenrobot.eventbus.EventBus.getDefault().post(new RunningEventBusIds.RunPauseEvent());
        Log.d("tubage", "onTouchEvent scaleNomalLayout!!!!");
    }
}

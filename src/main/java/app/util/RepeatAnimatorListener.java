/*
 * Turns the end of a wrap's run into a repeat schedule. It times the run, and on end it removes
 * itself, adds a CancelOnDetachListener to the view and calls scheduleRepeat. That starts an
 * executor running RepeatTask at a fixed rate equal to the measured run time.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.util.AnimatorUtils.AnimatorSetWrap;

public class RepeatAnimatorListener extends AnimatorListenerAdapter {

    public RepeatAnimatorListener(AnimatorSetWrap wrap) {
        this.wrap = wrap;
    }

    public final AnimatorSetWrap wrap;

    public long startTime;

    public long endTime;

    public static void scheduleRepeatOf(RepeatAnimatorListener listener) {
        listener.scheduleRepeat();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        endTime = System.currentTimeMillis();
        AnimatorSetWrap.getAnimatorSetOf(wrap).removeListener(this);
        AnimatorSetWrap.getViewOf(wrap).addOnAttachStateChangeListener(new CancelOnDetachListener(this));
        scheduleRepeat();
    }

    /**
     * 当前动画传入的时间定时执行循环
     */
    public final void scheduleRepeat() {
        if (AnimatorSetWrap.getViewOf(wrap) == null || AnimatorSetWrap.isCancelledOf(wrap)) { // 如果 wrap view 为空
            AnimatorSetWrap.shutdownSchedulerOf(wrap);
            return;
        }

        AnimatorSetWrap.setSchedulerOf(wrap, Executors.newSingleThreadScheduledExecutor());
        //执行间隔 时间
        long diff = Math.max(1L, endTime - startTime);
        AnimatorSetWrap.getSchedulerOf(wrap).scheduleAtFixedRate(new RepeatTask(this), 0, diff, TimeUnit.MILLISECONDS);
    }
}

/*
 * Runs on the repeat executor's thread once per period. Each tick it stops on cancel, pauses until
 * the view is visible again, or posts an AnimatorRestartTask to the view and counts that restart
 * against repeatCount.
 */
package app.util;

import app.util.AnimatorUtils.AnimatorSetWrap;
import logging.Logger;

public class RepeatTask implements Runnable {

    public RepeatTask(RepeatAnimatorListener repeatListener) {
        this.repeatListener = repeatListener;
    }

    public final RepeatAnimatorListener repeatListener;
    @Override
    public void run() {

        Logger.debug("anim", "animator schedule");

        if (AnimatorSetWrap.isCancelledOf(repeatListener.wrap)) {
            AnimatorSetWrap.shutdownSchedulerOf(repeatListener.wrap);
            return;
        }

        //当前view是否显示
        if (!AnimatorUtils.isViewVisible(AnimatorSetWrap.getViewOf(repeatListener.wrap))) {
            // The executor stops here, and the pre-draw listener is added on the view's thread;
            // DrawReadyListener later starts a new schedule.
            AnimatorSetWrap.shutdownSchedulerOf(repeatListener.wrap);
            //view不可见
            AnimatorSetWrap.getViewOf(repeatListener.wrap).post(new Runnable() {
                @Override
                public void run() {
                    AnimatorSetWrap.getViewOf(repeatListener.wrap).getViewTreeObserver().addOnPreDrawListener(new DrawReadyListener(RepeatTask.this));
                }
            });
            return;
        }

        //启动下一个动画
        AnimatorSetWrap.getViewOf(repeatListener.wrap).post(new AnimatorRestartTask(this));

        // 如果动画需要重复执行
        // repeatCount = 0  =  不重复执行

        if (AnimatorSetWrap.getRepeatCountOf(repeatListener.wrap) > 0) {
            //每执行一次 +1
            AnimatorSetWrap.incrementRunCountOf(repeatListener.wrap);
            //如果已经达到设置的动画重复次数
            if (AnimatorSetWrap.getRunCountOf(repeatListener.wrap) == AnimatorSetWrap.getRepeatCountOf(repeatListener.wrap)) {
                // Reached after this tick's restart is already posted, so repeatCount 2 plays the
                // set three times; a negative repeatCount never gets here.
                AnimatorSetWrap.shutdownSchedulerOf(repeatListener.wrap);
            }
        }
    }
}

/*
 * Restarts a repeating animation: RepeatTask posts this to the view, and it cancels the wrap's
 * AnimatorSet and starts it again from the beginning.
 */
package app.util;

import app.util.AnimatorUtils.AnimatorSetWrap;

public class AnimatorRestartTask implements Runnable {


    public final RepeatTask repeatTask;

    public AnimatorRestartTask(RepeatTask repeatTask) {
        this.repeatTask = repeatTask;
    }

    @Override
    public void run() {

        AnimatorSetWrap.getAnimatorSetOf(repeatTask.repeatListener.wrap).cancel();
        AnimatorSetWrap.getAnimatorSetOf(repeatTask.repeatListener.wrap).start();

    }
}

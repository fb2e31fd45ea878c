/*
 * Resumes repeats once a hidden view is visible again. RepeatTask registers this as a pre-draw
 * listener; on the first pre-draw with the view visible it removes itself and calls
 * scheduleRepeat, which starts a new scheduler.
 */
package app.util;

import android.view.ViewTreeObserver;

import app.util.AnimatorUtils.AnimatorSetWrap;

public class DrawReadyListener implements ViewTreeObserver.OnPreDrawListener {
    public final RepeatTask repeatTask;

    public DrawReadyListener(RepeatTask repeatTask) {
        this.repeatTask = repeatTask;
    }

    @Override
    public boolean onPreDraw() {

        boolean visible = AnimatorUtils.isViewVisible(AnimatorSetWrap.getViewOf(repeatTask.repeatListener.wrap));
        if (visible) {
            //view 可见 取消监听
            AnimatorSetWrap.getViewOf(repeatTask.repeatListener.wrap).getViewTreeObserver().removeOnPreDrawListener(this);
            //继续重复执行动画
            RepeatAnimatorListener.scheduleRepeatOf(repeatTask.repeatListener);
        }
        return true;
    }
}

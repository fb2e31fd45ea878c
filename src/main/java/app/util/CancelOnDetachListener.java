/*
 * Stops a repeating animation when its view is detached from the window: RepeatAnimatorListener
 * adds this to the view, and detaching cancels the wrap's set and scheduler.
 */
package app.util;

import android.view.View;

public class CancelOnDetachListener implements View.OnAttachStateChangeListener {

    public final RepeatAnimatorListener repeatListener;

    public CancelOnDetachListener(RepeatAnimatorListener repeatListener) {
        this.repeatListener = repeatListener;
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        //view 被移除 自动停止动画
        repeatListener.wrap.cancel();
    }
}

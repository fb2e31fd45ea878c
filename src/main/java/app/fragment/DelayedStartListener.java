/*
 * Animator listener that, after the watched animation ends, waits 200 ms on the ActivityStack
 * handler and then starts the fragment's looping scaleAnimator, unless the fragment's view has
 * been destroyed in the meantime.
 */
package app.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenvatia.haoqing.ui.ActivityStack;

public class DelayedStartListener extends AnimatorListenerAdapter {
    public final TrainBaseFragment fragment;

    public DelayedStartListener(TrainBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ActivityStack.getInstance().postDelayed(() -> { if (!fragment.viewDestroyed) fragment.scaleAnimator.start(); }, 200L);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);

    }
}

package anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Builds view animators. Each is returned unstarted, so callers can set an interpolator, repeats
 * or put it into an AnimatorSet first.
 */
public class AnimatorHelper {

    /** Fades view's alpha from one value to another over duration ms. */
    public static ObjectAnimator alphaAnimator(View view, float from, float to, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, from, to);
        animator.setDuration(duration);
        return animator;
    }

    /** As alphaAnimator, with listener added. */
    public static ObjectAnimator alphaAnimatorWithListener(View view, float from, float to, long duration,
                                                           Animator.AnimatorListener listener) {
        ObjectAnimator animator = alphaAnimator(view, from, to, duration);
        animator.addListener(listener);
        return animator;
    }

    /** Cancels the animator if there is one and it is running. */
    public static void cancel(Animator animator) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }
}

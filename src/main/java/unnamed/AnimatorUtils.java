/*
 * Builds float ObjectAnimators for a view or for any object with a matching setter. Every builder
 * ends in setUp, which sets the duration and adds the interpolator and listener only when they are
 * non-null. The many public overloads just fix the property to "alpha", or pass null for the
 * interpolator or listener, before calling animateProperty. createBlinkAnimator adds infinite
 * reversing repeats to an alpha animator, and animateScale drives two properties in one animator.
 * cancel and stop let callers end an animator held in a field that may still be null.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Float property animators of views. Each builder returns the animator unstarted (the caller
 * starts it or puts it in a set), except animateFade, which starts it.
 */
public final class AnimatorUtils {

    private AnimatorUtils() {
    }

    /** The named float property (a setter on the target) from one value to another. */
    public static ObjectAnimator animateProperty(Object target, String propertyName, float from, float to, long duration,
                                                 TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        // The property name is turned into a setter on the target ("alpha" into setAlpha), so the
        // target must offer a public float setter of that name.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, propertyName, from, to);
        return setUp(animator, duration, interpolator, listener);
    }

    public static ObjectAnimator createFloatAnimator(Object target, String propertyName, float from, float to, long duration,
                                                     TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        return animateProperty(target, propertyName, from, to, duration, interpolator, listener);
    }

    public static ObjectAnimator propertyAnimator(Object target, String propertyName, float from, float to, long duration) {
        return animateProperty(target, propertyName, from, to, duration, null, null);
    }

    public static ObjectAnimator propertyAnimatorWithListener(Object target, String propertyName, float from, float to,
                                                              long duration, Animator.AnimatorListener listener) {
        return animateProperty(target, propertyName, from, to, duration, null, listener);
    }

    /** The view's alpha. */
    public static ObjectAnimator animateFloat(View view, float from, float to, long duration,
                                              TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        return animateProperty(view, "alpha", from, to, duration, interpolator, listener);
    }

    public static ObjectAnimator alpha(View view, float from, float to, long duration) {
        return animateProperty(view, "alpha", from, to, duration, null, null);
    }

    public static ObjectAnimator alphaAnimator(View view, float from, float to, long duration, Animator.AnimatorListener listener) {
        return animateProperty(view, "alpha", from, to, duration, null, listener);
    }

    public static ObjectAnimator createAlphaAnimator(View view, float from, float to, long duration, Animator.AnimatorListener listener) {
        return animateProperty(view, "alpha", from, to, duration, null, listener);
    }

    /** The view's alpha, started at once. */
    public static ObjectAnimator animateFade(View view, float from, float to, long duration,
                                             TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        ObjectAnimator animator = animateProperty(view, "alpha", from, to, duration, interpolator, listener);
        animator.start();
        return animator;
    }

    /** The view's alpha going to and fro between the two values, one way per duration. */
    public static ObjectAnimator createBlinkAnimator(View view, float from, float to, int duration) {
        if (view == null) {
            // A null view gives a null animator instead of an exception, so callers check the
            // result; cancel also accepts that null.
            return null;
        }
        ObjectAnimator animator = alpha(view, from, to, duration);
        // With REVERSE and INFINITE, from 1 to 0.3 over 500 ms fades from 1 to 0.3 in the first
        // 500 ms and back to 1 in the next, repeating until cancelled.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }

    /** The view's scaleX and scaleY together. */
    public static ObjectAnimator animateScale(View view, float from, float to, long duration,
                                              TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        // Both holders share from and to in one animator, so the two axes stay in step and the
        // view keeps its proportions.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", from, to),
                PropertyValuesHolder.ofFloat("scaleY", from, to));
        return setUp(animator, duration, interpolator, listener);
    }

    /** Cancels the animator when there is one. */
    public static void cancel(Animator animator) {
        if (animator != null) {
            animator.cancel();
        }
    }

    public static void stop(Animator animator) {
        // Same as cancel: the view keeps its current value instead of jumping to the end value as
        // end() would.
        cancel(animator);
    }

    private static ObjectAnimator setUp(ObjectAnimator animator, long duration, TimeInterpolator interpolator,
                                        Animator.AnimatorListener listener) {
        animator.setDuration(duration);
        // A null interpolator leaves the animator's default interpolator in place rather than
        // clearing it.
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        if (listener != null) {
            // addListener adds to any listeners already on the animator; it does not replace them.
            animator.addListener(listener);
        }
        return animator;
    }
}

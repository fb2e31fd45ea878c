/*
 * Makes ObjectAnimators for a view's alpha, for its X and Y scale together, or for any named float
 * property of an object. Nearly every public method is a thin route into one of three builders:
 * ofFloat, createAlphaAnimator and createScaleAnimator. Each of these hands the new animator to
 * configure for its duration and, when given, its interpolator and listener. The run and play
 * variants start the animator before returning it, and the others leave starting to the caller.
 */
package anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * Builds view animators. Each is returned unstarted, so callers can set an interpolator, repeats
 * or put it into an AnimatorSet first.
 */
public class AnimatorHelper {

    /** Fades view's alpha from one value to another over duration ms. */
    public static ObjectAnimator alphaAnimator(View view, float from, float to, long duration) {
        // View.ALPHA is a typed Property, so alpha is set on the view directly rather than through
        // a setter looked up by name. For example, from 0 to 1 over 300 ms fades the view in.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, from, to);
        animator.setDuration(duration);
        return animator;
    }

    /** As alphaAnimator, with listener added. */
    public static ObjectAnimator alphaAnimatorWithListener(View view, float from, float to, long duration,
                                                           Animator.AnimatorListener listener) {
        // Reuses alphaAnimator for the fade, so this method only adds the listener on top.
        ObjectAnimator animator = alphaAnimator(view, from, to, duration);
        animator.addListener(listener);
        return animator;
    }

    /** Cancels the animator if there is one and it is running. */
    public static void cancel(Animator animator) {
        // A null animator is skipped. isRunning is false while an animator is still waiting out
        // its start delay, so such an animator is not cancelled here. Cancelling leaves the
        // property at its current value and calls onAnimationCancel, then onAnimationEnd.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /** Stops the animator where it is. */
    public static void stop(Animator animator) {
        // Delegates to cancel, so the same null and running checks apply. The property stays where
        // the animation left it instead of jumping to the end value.
        cancel(animator);
    }

    /** A float animator of the target's named property, not started; interpolator and listener may be null. */
    public static ObjectAnimator ofFloat(Object target, String property, float from, float to, long duration,
                                         TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        // The property is found by name on the target, so "translationY" resolves to
        // setTranslationY(float). A name with no matching setter leaves the target unanimated.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, property, from, to);
        return configure(animator, duration, interpolator, listener);
    }

    /**
     * Each method from here through animatePropertySimple forwards to ofFloat unchanged. Those
     * without an interpolator pass null, and animatePropertySimple also passes no listener, so
     * configure only sets the duration.
     */
    public static ObjectAnimator animateProperty(Object target, String property, float from, float to, long duration,
                                                 TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        return ofFloat(target, property, from, to, duration, interpolator, listener);
    }

    public static ObjectAnimator createFloatAnimator(Object target, String property, float from, float to, long duration,
                                                     TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        return ofFloat(target, property, from, to, duration, interpolator, listener);
    }

    public static ObjectAnimator createInterpolatedFloatAnimator(Object target, String property, float from, float to,
                                                                 long duration, TimeInterpolator interpolator,
                                                                 Animator.AnimatorListener listener) {
        return ofFloat(target, property, from, to, duration, interpolator, listener);
    }

    public static ObjectAnimator createFloatAnimator(Object target, String property, float from, float to, long duration,
                                                     Animator.AnimatorListener listener) {
        return ofFloat(target, property, from, to, duration, null, listener);
    }

    public static ObjectAnimator createListenedFloatAnimator(Object target, String property, float from, float to,
                                                             long duration, Animator.AnimatorListener listener) {
        return ofFloat(target, property, from, to, duration, null, listener);
    }

    public static ObjectAnimator animatePropertyWithListener(Object target, String property, float from, float to,
                                                             long duration, Animator.AnimatorListener listener) {
        return ofFloat(target, property, from, to, duration, null, listener);
    }

    public static ObjectAnimator animatePropertySimple(Object target, String property, float from, float to, long duration) {
        return ofFloat(target, property, from, to, duration, null, null);
    }

    /** An alpha animator of the view, not started. */
    public static ObjectAnimator createAlphaAnimator(View view, float from, float to, long duration,
                                                     TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        // Goes through configure, so a null interpolator keeps the animator's default, which for
        // ValueAnimator is accelerate-decelerate.
        return configure(ObjectAnimator.ofFloat(view, View.ALPHA, from, to), duration, interpolator, listener);
    }

    /** The same without an interpolator (the animator's default). */
    public static ObjectAnimator createAlphaAnimator(View view, float from, float to, long duration,
                                                     Animator.AnimatorListener listener) {
        return createAlphaAnimator(view, from, to, duration, null, listener);
    }

    /**
     * Animates alpha only, by calling createAlphaAnimator with the same arguments.
     */
    public static ObjectAnimator animateValue(View view, float from, float to, long duration,
                                              TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        return createAlphaAnimator(view, from, to, duration, interpolator, listener);
    }

    /** Starts an alpha animation of the view at once. */
    public static ObjectAnimator runAlphaAnimator(View view, float from, float to, long duration,
                                                  TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        ObjectAnimator animator = createAlphaAnimator(view, from, to, duration, interpolator, listener);
        // The listener is attached inside configure before start, so its onAnimationStart fires
        // during this call instead of being missed.
        animator.start();
        return animator;
    }

    /**
     * playAlphaAnimation and animateValueChained both forward to runAlphaAnimator, so they too
     * return an animator that is already started.
     */
    public static ObjectAnimator playAlphaAnimation(View view, float from, float to, long duration,
                                                    TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        return runAlphaAnimator(view, from, to, duration, interpolator, listener);
    }

    public static ObjectAnimator animateValueChained(View view, float from, float to, long duration,
                                                     TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        return runAlphaAnimator(view, from, to, duration, interpolator, listener);
    }

    /** A scale animator (X and Y together) of the view, not started. */
    public static ObjectAnimator createScaleAnimator(View view, float from, float to, long duration,
                                                     TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        // One animator drives both holders, so X and Y scale stay equal on every frame. For
        // example, from 0.9 to 1.0 grows the view evenly about its pivot, which is its centre by
        // default.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, from, to), PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to));
        return configure(animator, duration, interpolator, listener);
    }

    /**
     * Forwards to createScaleAnimator, so the animator is returned unstarted.
     */
    public static ObjectAnimator animateValueBounce(View view, float from, float to, long duration,
                                                    TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        return createScaleAnimator(view, from, to, duration, interpolator, listener);
    }

    private static ObjectAnimator configure(ObjectAnimator animator, long duration, TimeInterpolator interpolator,
                                            Animator.AnimatorListener listener) {
        // The duration is set on every path. Interpolator and listener are applied only when
        // non-null, so a null keeps the animator's default and adds no callback.
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        if (listener != null) {
            animator.addListener(listener);
        }
        return animator;
    }
}

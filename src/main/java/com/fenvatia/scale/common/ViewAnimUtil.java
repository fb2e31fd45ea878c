package com.fenvatia.scale.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;

/**
 * The older version's view animations (older-version helper, written from its callers): views appear
 * and disappear by fading (animator or view animation), a dialog's content enters from below and
 * leaves downwards, a seal is stamped and a medal pops in. A listener may be null.
 */
public final class ViewAnimUtil {

    private static final long DEFAULT_DURATION = 300L;
    private static final long ENTER_DURATION = 500L;

    private ViewAnimUtil() {
    }

    /** Shows the view, fading it in over 300 ms. */
    public static void appear(View view, Animator.AnimatorListener listener) {
        appear(view, listener, DEFAULT_DURATION);
    }

    /** Shows the view, fading it in over duration ms. */
    public static void appear(View view, Animator.AnimatorListener listener, long duration) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /** Fades the view out over 300 ms, then hides it (GONE). */
    public static void disappear(View view, Animator.AnimatorListener listener) {
        disappear(view, listener, DEFAULT_DURATION);
    }

    /** Fades the view out over duration ms, then hides it (GONE). */
    public static void disappear(View view, Animator.AnimatorListener listener, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0f);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /** Shows the view with a 300 ms fade-in view animation. */
    public static void fadeIn(View view, Animation.AnimationListener listener) {
        fadeIn(view, listener, DEFAULT_DURATION);
    }

    /** Shows the view with a fade-in view animation of duration ms. */
    public static void fadeIn(View view, Animation.AnimationListener listener, long duration) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(duration);
        animation.setAnimationListener(listener);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    /** Fades the view out with a 300 ms view animation, then hides it (GONE). */
    public static void fadeOut(View view, Animation.AnimationListener listener) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(DEFAULT_DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                if (listener != null) {
                    listener.onAnimationStart(a);
                }
            }

            @Override
            public void onAnimationEnd(Animation a) {
                view.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onAnimationEnd(a);
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
                if (listener != null) {
                    listener.onAnimationRepeat(a);
                }
            }
        });
        view.startAnimation(animation);
    }

    /** Slides the view up from below its own height and fades it in, over 500 ms. */
    public static void animateEnter(View view, Animator.AnimatorListener listener) {
        view.setVisibility(View.VISIBLE);
        float from = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels / 2f;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "translationY", from, 0f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        set.setDuration(ENTER_DURATION);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }

    /** Slides the view down by its height and fades it out, over 300 ms. */
    public static void playExitAnim(View view, Animator.AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "translationY", 0f, view.getHeight()),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
        set.setDuration(DEFAULT_DURATION);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }

    /** Stamps the view: it shrinks from three times its size while fading in, over 300 ms. */
    public static void animateSeal(View view, Animator.AnimatorListener listener) {
        view.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 3f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 3f, 1f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        set.setDuration(DEFAULT_DURATION);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }

    /** Pops the view in from nothing, overshooting its size, over 500 ms. */
    public static void startAnim(View view) {
        view.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f));
        set.setInterpolator(new OvershootInterpolator());
        set.setDuration(ENTER_DURATION);
        set.start();
    }
}

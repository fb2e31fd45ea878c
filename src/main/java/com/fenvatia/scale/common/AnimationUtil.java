package com.fenvatia.scale.common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The older version's bind steps slide their views in and out, written from those steps: a view
 * enters from above or below, moving by the given offset while it fades in, and leaves the same
 * way while it fades out. Each run takes the steps' animation time, 210 ms
 * (AbstractBindDeviceFragment's animDuration); the listener, when given, hears the run. The older
 * weight report's curve page changes a value by {@link #animateChange}: the view fades out, the
 * change is made, and it fades in again.
 */
public final class AnimationUtil {

    private static final long DURATION = 210;

    private AnimationUtil() {
    }

    public static void enterTop(View view, Animator.AnimatorListener listener, int offset) {
        run(view, listener, -offset, 0f, 0f, 1f);
    }

    public static void exitTop(View view, Animator.AnimatorListener listener, int offset) {
        run(view, listener, 0f, -offset, 1f, 0f);
    }

    public static void enterBottom(View view, Animator.AnimatorListener listener, int offset) {
        run(view, listener, offset, 0f, 0f, 1f);
    }

    public static void exitBottom(View view, Animator.AnimatorListener listener, int offset) {
        run(view, listener, 0f, offset, 1f, 0f);
    }

    public static void animateChange(final View view, final Runnable change) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(DURATION / 2).withEndAction(new Runnable() {
            @Override
            public void run() {
                change.run();
                view.animate().alpha(1f).setDuration(DURATION / 2).start();
            }
        }).start();
    }

    private static void run(View view, Animator.AnimatorListener listener, float fromY, float toY,
                            float fromAlpha, float toAlpha) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, fromY, toY),
                ObjectAnimator.ofFloat(view, View.ALPHA, fromAlpha, toAlpha));
        set.setDuration(DURATION);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }
}

package com.fenvatia.scale.common.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The older version's animation helper (written from its caller, the clock list's rank toast): one float property
 * of a view animated from one value to another over the given milliseconds, the listener told of its course.
 */
public final class AnimationUtils {

    private AnimationUtils() {
    }

    public static ObjectAnimator createAnimator(View view, String property, float from, float to, long duration,
                                                Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, from, to);
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        return animator;
    }
}

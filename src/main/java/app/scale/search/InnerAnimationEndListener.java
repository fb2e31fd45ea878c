/*
 * Last step of the bind-failure chain. It clears the finished animations and only then attaches
 * the retry click listener, reaching the activity and listener through two outer links.
 */
package app.scale.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class InnerAnimationEndListener extends AnimatorListenerAdapter {

    public final BindHelpEndListener outer;

    public InnerAnimationEndListener(BindHelpEndListener bindHelpEndListener) {
        outer = bindHelpEndListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        outer.outer.activity.bindFailButtonLayout.clearAnimation();
        outer.outer.activity.bindFailTipsLayout.clearAnimation();
        outer.outer.activity.bindFailImage.clearAnimation();
        // Until this runs, the retry button does not have this listener.
        outer.outer.activity.retryButton.setOnClickListener(outer.outer.listener);
    }
}

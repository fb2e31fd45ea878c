/*
 * Second step of the bind-failure animation chain: when the scale image's animation ends, it fades
 * in the tips, scales in the fail image and hands over to InnerAnimationEndListener.
 */
package app.scale.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.util7.ViewAnimationHelper;

public class BindHelpEndListener extends AnimatorListenerAdapter {
    /**
     * Gives access to the activity and retry listener stored in BindAnimationListener.
     */
    public final BindAnimationListener outer;

    public BindHelpEndListener(BindAnimationListener bindAnimationListener) {
        this.outer = bindAnimationListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        outer.activity.bindFailScaleImage.clearAnimation();
        ViewAnimationHelper.playAlphaIn(outer.activity.bindFailTipsLayout, null);
        ViewAnimationHelper.overshootScaleIn(outer.activity.bindFailImage, 2.0F, 1.0F, new InnerAnimationEndListener(this));
    }
}

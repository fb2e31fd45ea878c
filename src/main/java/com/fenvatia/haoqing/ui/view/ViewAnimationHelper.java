/*
 * Wraps a view and keeps an animating flag in step with animators that use its listeners: start
 * sets the flag and end clears it. Callers either attach getAnimatorListener directly or pass
 * their own listener through wrapAnimatorListener. That method returns a combined listener which
 * updates the flag before forwarding each callback.
 */
package com.fenvatia.haoqing.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * desc   : 动画拓展类
 */
public class ViewAnimationHelper<VIEW extends View> {

    public VIEW view;

    public boolean animating = false;

    /**
     * Every animator that uses this listener shares it, so with overlapping animations the flag
     * clears when the first one ends.
     */
    public AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            setAnimating(false);
        }

        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            setAnimating(true);
        }
    };

    public ViewAnimationHelper(@NonNull VIEW view) {
        this.view = view;
    }


    public boolean isAnimating() {
        return animating;
    }

    public final void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public void setVisibility(int visibility){
        this.view.setVisibility(visibility);
    }

    public int getVisibility(){
        return this.view.getVisibility();
    }

    public AnimatorListenerAdapter getAnimatorListener() {
        return animatorListener;
    }

    public VIEW getView() {
        return view;
    }

    public Animator.AnimatorListener wrapAnimatorListener(Animator.AnimatorListener listener) {
        // A null listener gets the shared adapter rather than a new one. The wrapper leaves the
        // flag alone on cancel; Animator.cancel also delivers onAnimationEnd, which clears it.
        if (listener == null) {
            return this.animatorListener;
        } else {
            return new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    listener.onAnimationCancel(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setAnimating(false);
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                    listener.onAnimationRepeat(animation);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    setAnimating(true);
                    listener.onAnimationStart(animation);
                }
            };
        }

    }
}

/*
 * Shows a loading drawable and spins it endlessly, one full turn every 600 ms, while it is
 * attached and visible. Attaching starts the spin if the view is visible. Detaching or switching
 * to GONE ends it, and switching to VISIBLE from another state starts it again.
 */
package com.fenvatia.haoqing.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.fenvatia.haoqing.base.view.R;

public class RotationLoadingView extends ImageView {
    public ObjectAnimator animator;
    public RotateAnimation rotateAnimation;

    /**
     * Applied on each attach, so a change made before attaching takes effect.
     */
    public int loadingImageRes = R.drawable.bbs_loading_pic;

    public RotationLoadingView(Context context) {
        super(context);
    }

    public RotationLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does nothing if no animator has been created yet.
     */
    public final void stopAnimator() {
        if (animator != null) {
            animator.end();
        }
    }

    /**
     * The animator is built once on the rotation property, from 0 to 360 degrees, and reused by
     * later calls.
     */
    public final void startAnimator() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            animator.setDuration(600);
            animator.setRepeatCount(Animation.INFINITE);
            animator.setRepeatMode(ObjectAnimator.RESTART);
        }
        animator.start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Scale type and image are set again on every attach.
        setScaleType(ScaleType.CENTER_CROP);
        setImageResource(loadingImageRes);

        if (getVisibility() == View.VISIBLE) {
            startAnimator();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimator();
    }

    @Override
    public void setVisibility(int visibility) {

        // Checked before super.setVisibility, so getVisibility still returns the old state. Only
        // GONE and VISIBLE toggle the animation; switching to INVISIBLE neither stops nor starts it.
        if (visibility ==  View.GONE && getVisibility() == View.VISIBLE) {
            stopAnimator();
        } else if (visibility ==  View.VISIBLE && getVisibility() != View.VISIBLE) {
            startAnimator();
        }

        super.setVisibility(visibility);
    }
}

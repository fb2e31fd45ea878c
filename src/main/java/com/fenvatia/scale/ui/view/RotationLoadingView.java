/*
 * Shows a fixed loading drawable and spins it once every 600 ms while it is attached and visible.
 * The spin starts on attach and on a switch to VISIBLE, and stops on detach or on a switch from
 * VISIBLE to GONE. One ObjectAnimator on the rotation property is created lazily and reused.
 */
package com.fenvatia.scale.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.fenvatia.scale.R;

public class RotationLoadingView extends ImageView {
    private ObjectAnimator rotator;
    private int loadingResId = R.drawable.bbs_loading_pic;
    private RotateAnimation rotateAnimation;

    public RotationLoadingView(Context context) {
        super(context);
    }

    public RotationLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The drawable is set on attach, not in the constructors, so each attach shows the loading
        // image.
        setScaleType(ScaleType.CENTER_CROP);
        setImageResource(loadingResId);
        if (getVisibility() == View.VISIBLE) {
            startRotation();
        }
 }

    private void startRotation() {
        // Created once and restarted on later calls. It turns 0 to 360 degrees and repeats without
        // end.
        if (rotator == null) {
            rotator= ObjectAnimator.ofFloat(this, "rotation", 0, 360);
            rotator.setDuration(600);
            rotator.setRepeatCount(ObjectAnimator.INFINITE);
            rotator.setRepeatMode(ObjectAnimator.RESTART);
        }
        rotator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops the endless animator when the view leaves the window.
        stopRotation();
    }

    private void stopRotation() {
        if (rotator != null) {
            // end() moves rotation to its end value of 360, which looks the same as the starting
            // angle.
            rotator.end();
        }
    }

    @Override
    public void setVisibility(int v) {
        // This reads the old visibility before super changes it. GONE and VISIBLE stop or start
        // the spin; switching to INVISIBLE leaves it as is.
        if (v == View.GONE && getVisibility() == View.VISIBLE) {
            stopRotation();
        } else if (v == View.VISIBLE && getVisibility() != View.VISIBLE) {
            startRotation();
        }
        super.setVisibility(v);
    }
}

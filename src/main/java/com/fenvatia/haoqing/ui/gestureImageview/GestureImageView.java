/*
 * Zooms the view itself, rather than the image inside it, by passing every touch to a
 * ScaleGestureDetector and a GestureDetector. Pinches multiply one stored scale, which setZoom
 * clamps and applies to both axes. A double tap returns the scale to 1, and a confirmed single tap
 * goes to the listener, if one is set.
 */
package com.fenvatia.haoqing.ui.gestureImageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for browsing pictures: pinch to zoom (1x to 3x), double tap to reset, and a single
 * tap reported to the OnViewTapListener with the tap's position in the view.
 */
public class GestureImageView extends AppCompatImageView {

    /** Called on a confirmed single tap. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private static final float MAX_SCALE = 3f;

    private OnViewTapListener onViewTapListener;
    private final GestureDetector tapDetector;
    private final ScaleGestureDetector scaleDetector;
    /**
     * Current zoom on both axes, kept between 1 and MAX_SCALE; each pinch step builds on it.
     */
    private float scale = 1f;

    public GestureImageView(Context context) {
        this(context, null);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(GestureImageView.this, e.getX(), e.getY());
                }
                // Returns true even with no listener set, marking the tap as handled.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setZoom(1f);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event, so multiplying keeps the
                // zoom continuous. For example, 2.5 times 1.4 gives 3.5, which is clamped to 3.
                setZoom(scale * detector.getScaleFactor());
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.onViewTapListener = listener;
    }

    private void setZoom(float newScale) {
        // The clamp also stops a pinch-in from shrinking the view below its laid-out size.
        scale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        setScaleX(scale);
        setScaleY(scale);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, the scale detector first. Returning true keeps the rest
        // of the gesture coming to this view after ACTION_DOWN.
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        return true;
    }
}

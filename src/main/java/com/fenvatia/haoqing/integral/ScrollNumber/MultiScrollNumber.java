package com.fenvatia.haoqing.integral.ScrollNumber;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.Interpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The points number: shows a number and rolls it from one value to another.
 */
public class MultiScrollNumber extends AppCompatTextView {

    private static final long SCROLL_DURATION_MS = 1000;

    private Interpolator interpolator;

    private ValueAnimator animator;

    public MultiScrollNumber(Context context) {
        super(context);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Text size in pixels. */
    public void setTextSize(int px) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    /** A font file under assets, e.g. "fonts/x.otf". */
    public void setTextFont(String assetPath) {
        try {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), assetPath));
        } catch (RuntimeException e) {
            // A missing font keeps the default typeface.
        }
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** The digits' colour; the first one is used. */
    public void setTextColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            setTextColor(colors[0]);
        }
    }

    public void setNumber(int number) {
        cancelScroll();
        setText(String.valueOf(number));
    }

    /** Rolls the shown number from one value to the other. */
    public void scrollToNumber(int from, int to) {
        cancelScroll();
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(SCROLL_DURATION_MS);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(animation -> setText(String.valueOf(animation.getAnimatedValue())));
        animator.start();
    }

    private void cancelScroll() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelScroll();
        super.onDetachedFromWindow();
    }
}

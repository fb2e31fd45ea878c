/*
 * Counts an integer shown in a TextView from a start value to a target over a set duration,
 * writing each whole number in between as text and finishing on the exact target string.
 * animateNumber and setNumberText always start from "0", while animateText can instead start from
 * whatever text is displayed. One animator field is shared: starting a new count cancels a running
 * one, and detaching from the window ends it so the target is shown before it is discarded.
 */
package com.fenvatia.scale.ui.view.main.imagenumview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class NumberDanceTextView extends AppCompatTextView {
    private final String tag = NumberDanceTextView.class.getSimpleName();

    /**
     * The one count in progress, or null before the first call and after cancelAnimation.
     */
    private ValueAnimator animator;

    public NumberDanceTextView(@NonNull Context context) {
        super(context);
    }

    public NumberDanceTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberDanceTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Listeners are removed before cancel() because cancelling a ValueAnimator still fires
     * onAnimationEnd, which would otherwise write the old target over the text of the count that
     * replaces it.
     */
    private void cancelAnimation() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    /**
     * 设置数字跳舞效果
     *
     * @param number     string型数字
     * @param durationMs 时长
     */
    public void animateNumber(final String number, final int durationMs) {
        animateText(number, durationMs, true, "0");
    }

    /**
     * 设置数字跳舞效果
     *
     * @param number     string型数字
     * @param durationMs 时长
     */
    public void animateText(final String number, final int durationMs, final boolean isOriginal, String startNumber) {

        // A finished animator is not cancelled here; the assignment below simply replaces it.
        if (animator != null && animator.isRunning()) {
            cancelAnimation();
        }
        try {
            // With isOriginal false the start is the displayed text, so that text must itself be
            // an integer string, such as the result of an earlier count.
            String currentNumberTemp = isOriginal ? startNumber : getText().toString();
            // Both strings must be plain integers. For example, "12.5" throws
            // NumberFormatException, nothing animates and the target is shown as it is.
            animator = ObjectAnimator.ofObject(new IntEvaluator(), Integer.valueOf(currentNumberTemp), Integer.valueOf(number));
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(durationMs);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // IntEvaluator yields Integer values, so each frame shows a whole number.
                    String text = String.valueOf(animation.getAnimatedValue());
                    setText(text);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Writes the target string as passed, not its parsed integer: for "007" the
                    // frames end on "7" and this then shows "007".
                    setText(number);
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, a NumberFormatException included, shows the target directly, without
            // animating.
            setText(String.valueOf(number));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * 离场时取消动画
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // end() jumps to the final value and fires the end listener, so the target text is in
        // place before cancelAnimation drops the animator.
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
        cancelAnimation();
    }

    public void setNumberText(String text) {
        // Always counts up from zero over a fixed 500 ms, whatever is currently shown.
        animateNumber(text, 500);
    }
}

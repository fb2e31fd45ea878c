/*
 * Shows a number by counting up or down to it. Each call builds one linear ValueAnimator from a
 * start integer to the target integer, rewrites the text on every frame, and puts the exact target
 * string back when the count ends. The animator field is shared state: a new call stops the
 * running count first, and detaching from the window ends it and releases it. Text that does not
 * parse as an int is shown at once, with no count.
 */
package com.fenvatia.haoqing.ui.view.main.imagenumview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class NumberDanceTextView extends AppCompatTextView {
    /**
     * Null whenever no count is set up, because cancelAnimator clears it after each stop.
     */
    public ValueAnimator animator;
    public final String tag = NumberDanceTextView.class.getSimpleName();

    public NumberDanceTextView(@NonNull Context context) {
        super(context);
    }

    public NumberDanceTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberDanceTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void cancelAnimator(){
        if (animator != null){
            // The listeners are removed before cancel. cancel fires onAnimationEnd, which would
            // otherwise write the old target text over the next one.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    public void animateNumber(String text, int duration) {
        // Passing true makes every count start from "0". For example, animateNumber("25", 500)
        // shows 0, 1, …, 25.
        animateNumberFrom(text, duration, true, "0");
    }

    public void animateNumberFrom(String text, int duration, boolean allowDisplayData, String defaultNumber) {
        if (animator != null && animator.isRunning()) {
            cancelAnimator();
        }
        try {
            String startText;
            // False starts from the text shown now, so going from "10" to "25" counts 10 to 25.
            // True starts from defaultNumber instead.
            if (!allowDisplayData) {
                startText = getText().toString();
            } else {
                startText = defaultNumber;
            }
            // Both strings must parse as int. "12.5" or "" throws NumberFormatException, which is
            // caught below and shows the given text as it is.
            animator = ValueAnimator.ofObject(new IntEvaluator(), Integer.valueOf(startText),Integer.valueOf(text));
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(duration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    String animatedValue = String.valueOf(animator.getAnimatedValue());
                    setText(animatedValue);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The original string is restored here, so "007" ends as "007" even though the
                    // frames showed 0 to 7.
                    setText(text);
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
            // A null text also fails in Integer.valueOf and is shown as "null".
            setText(String.valueOf(text));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null && animator.isRunning()) {
            // end jumps to the last frame and runs onAnimationEnd, so the target text stays on
            // screen before cancelAnimator drops the animator.
            animator.end();
        }
        cancelAnimator();
    }

    public void setNumberText(String text) {
        // Always a 500 ms count that starts from zero.
        animateNumber(text, 500);
    }
}

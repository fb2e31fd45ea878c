/*
 * Measures like a FrameLayout, but also records the width from its measure spec and the tallest
 * visible child height. It then tells a listener that measuring is done, so callers can read
 * getWeightVal and getHeightVal.
 */
package com.fenvatia.scale.ui.activity.main.measure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class ShadowMeasureLineLayout extends FrameLayout {

    public interface OnMeasureOverListener {
        void onMeasureOver();
    }


    private Context context = null;
    /**
     * Holds the width, despite its name. It is set on every onMeasure.
     */
    private int weightVal = 0;
    /**
     * Only ever grows. It keeps the largest child height seen in any pass and is never reset.
     */
    private int heightVal = 0;
    private OnMeasureOverListener onMeasureOverListener = null;

    public ShadowMeasureLineLayout(Context context) {
        this(context, null);
    }

    public ShadowMeasureLineLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowMeasureLineLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public int dpToPx(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getHeightVal() {
        return heightVal;
    }

    public int getWeightVal() {
        return weightVal;
    }

    @Override
    protected void measureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        // super.measureChildren already measures every child that is not gone. The loop below
        // measures them again and records heights.
        super.measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Find out how big everyone wants to be
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                // Gone children are skipped. Example: visible children of 40 and 60px with a gone
                // one of 90px give 60.
                if (child.getMeasuredHeight() > heightVal) {
                    heightVal = child.getMeasuredHeight();
                }
            }
        }
        // Fires at the end of every measureChildren call, which can happen several times in one
        // layout.
        if (onMeasureOverListener != null) {
            onMeasureOverListener.onMeasureOver();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // getDefaultSize returns the spec size in all three modes here, because its first argument
        // is also that size. So weightVal equals the width spec size.
        this.weightVal = getDefaultSize(measureWidth, widthMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnMeasureOverListener(OnMeasureOverListener onMeasureOverListener) {
        this.onMeasureOverListener = onMeasureOverListener;
    }
}

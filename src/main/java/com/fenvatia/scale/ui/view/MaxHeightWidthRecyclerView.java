/*
 * RecyclerView that can cap its measured width and height at pixel limits read from the maxRvWidth
 * and maxRvHeight XML attributes. The limits are read during construction and applied on every
 * measure pass by rewriting the incoming measure specs before the normal RecyclerView measuring
 * runs.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;

public class MaxHeightWidthRecyclerView extends RecyclerView {
    /**
     * Stays 0 when the attribute is absent, and onMeasure treats any value of 0 or below as no
     * cap.
     */
    private int maxHeight;
    private int maxWidth;

    public MaxHeightWidthRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightWidthRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        readAttributes(attrs);
    }

    public MaxHeightWidthRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        if (getContext() == null || attrs == null) {
            return;
        }
        // The TypedArray is recycled in finally so it is returned even when reading throws.
        TypedArray typedArray = null;
        try {
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MaxHeightWidthRecyclerView);
            if (typedArray.hasValue(R.styleable.MaxHeightWidthRecyclerView_maxRvHeight)) {
                maxHeight = typedArray.getDimensionPixelOffset(R.styleable.MaxHeightWidthRecyclerView_maxRvHeight, -1);
            }
            if (typedArray.hasValue(R.styleable.MaxHeightWidthRecyclerView_maxRvWidth)) {
                maxWidth = typedArray.getDimensionPixelOffset(R.styleable.MaxHeightWidthRecyclerView_maxRvWidth, -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    // Limit the measured size to the configured maximums, if any
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean hasMaxHeight = maxHeight > 0;
        boolean hasMaxWidth = maxWidth > 0;
        // The cap combines with the parent's spec. Example: cap 300px under a parent EXACTLY 800px
        // gives AT_MOST 300. Under a parent AT_MOST 200, the parent's spec is kept.
        int finalWidthSpec = hasMaxWidth ? capSpec(widthSpec, maxWidth) : widthSpec;
        int finalHeightSpec = hasMaxHeight ? capSpec(heightSpec, maxHeight) : heightSpec;
        super.onMeasure(finalWidthSpec, finalHeightSpec);
    }

    /**
     * Keeps the parent's spec when it is bounded and already within the cap; otherwise, including
     * UNSPECIFIED, it becomes AT_MOST cap. Example: cap 300 under EXACTLY 200 keeps EXACTLY 200,
     * and under UNSPECIFIED gives AT_MOST 300.
     */
    private static int capSpec(int spec, int cap) {
        if (MeasureSpec.getMode(spec) != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(spec) <= cap) {
            return spec;
        }
        return MeasureSpec.makeMeasureSpec(cap, MeasureSpec.AT_MOST);
    }
}

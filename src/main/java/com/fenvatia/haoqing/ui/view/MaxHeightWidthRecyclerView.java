/*
 * A RecyclerView that caps its own measured height and width. The caps come from the maxRvHeight
 * and maxRvWidth XML attributes during construction, or later from the public fields and setters.
 * onMeasure narrows the parent's measure specs to AT_MOST the cap before RecyclerView measures
 * itself. A cap of zero or less means no limit on that axis.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;

public class MaxHeightWidthRecyclerView extends RecyclerView {
    public MaxHeightWidthRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightWidthRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        readAttributes(attrs);
    }

    public MaxHeightWidthRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    /**
     * With no attribute set, both caps stay at their default of 0, meaning no limit. A present
     * attribute is read in pixels with -1 as fallback, which onMeasure also treats as no limit.
     * The TypedArray is recycled in finally, even when reading throws.
     */
    private void readAttributes(@Nullable AttributeSet attrs){

        if (getContext() == null || attrs == null){
            return;
        }

        TypedArray a = null;
        try{
            a = getContext().obtainStyledAttributes(attrs, R.styleable.MaxHeightWidthRecyclerView);
            if(a.hasValue(R.styleable.MaxHeightWidthRecyclerView_maxRvHeight)){
                maxHeight = a.getDimensionPixelOffset(R.styleable.MaxHeightWidthRecyclerView_maxRvHeight, -1);
            }
            if(a.hasValue(R.styleable.MaxHeightWidthRecyclerView_maxRvWidth)){
                maxWidth = a.getDimensionPixelOffset(R.styleable.MaxHeightWidthRecyclerView_maxRvWidth, -1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(a != null) {
                a.recycle();
            }
        }
    }

    /**
     * Pixel cap that onMeasure enforces only when it is above 0.
     */
    public int maxHeight;

    public int maxWidth;


    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        final boolean hasMaxHeightLimit = maxHeight > 0;
        final boolean hasMaxWidthLimit = maxWidth > 0;
        int w = widthSpec;
        int h = heightSpec;
        // A parent limit within the cap is kept. With maxHeight 300, the child gets AT_MOST 300 if
        // the parent offered EXACTLY 500, and keeps the parent's AT_MOST 200.
        if(hasMaxHeightLimit && (MeasureSpec.getMode(h) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(h) > maxHeight)){
            h = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        // Same rule for width: a parent spec within maxWidth is kept, and a larger or UNSPECIFIED
        // one becomes AT_MOST maxWidth.
        if(hasMaxWidthLimit && (MeasureSpec.getMode(w) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(w) > maxWidth)){
            w = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
        }
        super.onMeasure(w, h);
    }

    /**
     * onMeasure reads the new value on the next measure pass. A value of 0 or less removes the
     * limit.
     */
    public void setMaxHeight(int height){
        this.maxHeight = height;
        this.invalidate();
    }

    public void setMaxWidth(int width){
        this.maxWidth = width;
        this.invalidate();
    }
}

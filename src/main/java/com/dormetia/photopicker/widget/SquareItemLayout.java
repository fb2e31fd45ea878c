/*
 * Relative layout for picture list items that forces each item to be square, taking the width its
 * parent offers as the exact height too.
 */
package com.dormetia.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 图片列表的项目布局
 *
 */
public class SquareItemLayout extends RelativeLayout {

    public SquareItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareItemLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        // Both axes get an EXACTLY spec built from the measured width, so a 300 px wide cell
        // measures itself and its children at 300×300 whatever height the parent offered.
        int childHeightMode = MeasureSpec
                .makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        super.onMeasure(childHeightMode, childHeightMode);
    }
}

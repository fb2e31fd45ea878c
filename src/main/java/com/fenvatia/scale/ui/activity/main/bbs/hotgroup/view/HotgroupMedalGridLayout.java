/*
 * Places a GridLayout's children in a row-major grid of its own. Each child keeps its measured
 * size, and the columns are spread so the first starts at the left padding and the last ends at
 * the right padding. Rows start at multiples of the inner height divided by getRowCount.
 * GridLayout's own placement is used only when there are no children.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

public class HotgroupMedalGridLayout  extends GridLayout {


    public HotgroupMedalGridLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childCount = getChildCount();
        // With no children there is nothing to place, so GridLayout lays out as usual.
        if (childCount == 0) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }

        View child;
        int rowIndex, col, childWidth, childHeight, childSpaceX, childOffsetX, childSpaceY, childLeft, childTop;
        int width = right - left - getPaddingLeft() - getPaddingRight();
        int height = bottom - top - getPaddingTop() - getPaddingBottom();

        // rowNum holds the column count and colNum holds the row count.
        int rowNum = getColumnCount();
        int colNum = getRowCount();

        // rowSpace is the cell width and colSpace the cell height, in pixels.
        int rowSpace = width / rowNum;
        int colSpace = height / colNum;

        for (int i = 0; i < childCount; i++) {
            child = getChildAt(i);

            // Children fill rows first: with 3 columns, child 4 goes to row 1, column 1.
            rowIndex = i / rowNum;
            col = i % rowNum;

            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();

            // This gap between neighbours makes the columns fill the inner width. For example,
            // width 300 with 3 columns of children 60 wide gives (300 - 180) / 2 = 60.
            childSpaceX = (width - rowNum * childWidth) / (rowNum - 1);    // 间距平分
            childOffsetX = (rowSpace - childWidth) / 2;
            childSpaceY = (colSpace - childHeight) / 2;                      // 居中

            if (col == 0) {
                childLeft = 0;
            } else if (col == rowNum) {
                childLeft = width - childWidth;
            } else {
                // Continuing the example, column 1 starts at 120 and column 2 at 240, so the last
                // child ends at 300, flush with the right padding.
                childLeft = col * childWidth + col * childSpaceX;
            }

            // Rows step by the full cell height from the top padding, so a child shorter than its
            // cell sits at the top of it.
            childTop = getPaddingTop() + rowIndex * colSpace;

            child.layout(getPaddingLeft() + childLeft, childTop, getPaddingLeft() + childLeft + childWidth, childTop + childHeight);
        }

    }

    public HotgroupMedalGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotgroupMedalGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

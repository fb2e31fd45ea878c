/*
 * Lays its children out in rows, left to right, and starts a new row whenever the next child, with
 * its horizontal margins and the right padding, would pass the available width. onMeasure measures
 * every child and runs this wrapping pass to size the group. onLayout repeats the same pass
 * against the final width to place each child, so the two wrap tests must stay alike or children
 * land outside the measured area. Both passes cast each child's layout params to
 * MarginLayoutParams, which RadioGroup's own params satisfy.
 */
package com.fenvatia.haoqing.running.activity.target.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

public class RunFlowRadioGroup extends RadioGroup {


    public RunFlowRadioGroup(Context context) {
        super(context);
    }

    public RunFlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int x = getPaddingLeft(), y = getPaddingTop();
        int height = 0;

        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            // Wrap test against the group's width. With width 300, padding 10 on each side, x at
            // 200 and a child 80 wide with margins of 5: 200 + 90 + 10 = 300 is not greater than
            // 300, so the child stays on the row. On a wrap, y moves down by the finished row's
            // tallest height and the new row's height starts from this child.
            if (x + child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + getPaddingRight() > (r - l)) {
                x = getPaddingLeft(); //换行
                y += height;
                height = getChildAt(i).getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            } else {

                height = Math.max(
                        height,
                        child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }

            int cl = x + lp.leftMargin;
            int ct = y + lp.topMargin;

            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());

            // x moves past the child and both of its margins, so the next child starts after the
            // right margin.
            x += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;

        int innerWidth = 0;
        int innerHeight = 0;

        // 先处理孩子的大小
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int widthUsed = 0;

        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            widthUsed = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            innerWidth +=  widthUsed;

            // Same wrap test as onLayout, but checked against the spec size. On a wrap the
            // finished row's width is innerWidth minus this child, and innerWidth restarts at this
            // child's width.
            if(getPaddingLeft()+innerWidth + getPaddingRight() >widthSpecSize){
                width = Math.max(innerWidth -widthUsed,width);
                //换行
                height += innerHeight;
                innerHeight =  child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                innerWidth = widthUsed;

            }else {
                innerHeight = Math.max(innerHeight, child.getMeasuredHeight()
                        + lp.topMargin + lp.bottomMargin);
            }
            // The last child closes the open row. With no children the loop never runs, so the
            // size is just the padding.
            if (i == childCount - 1) {
                    height += innerHeight;
                    width = Math.max(innerWidth, width);
            }
        }

        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();

        // An EXACTLY spec replaces the computed size; in other modes the content size plus padding
        // is reported.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        }

        setMeasuredDimension(width, height);
    }
}

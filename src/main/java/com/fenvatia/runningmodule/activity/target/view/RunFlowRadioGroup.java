/*
 * Arranges its radio buttons in wrapping rows, replacing RadioGroup's single line. Each child goes
 * to the right of the previous one until it would pass the right padding. It then starts a new row
 * below the tallest child of the current row. onMeasure measures all children and sums the rows to
 * size the group. onLayout repeats the same fit test against its assigned width to place each
 * child. Margins are read through MarginLayoutParams, which RadioGroup's layout params extend.
 */
package com.fenvatia.runningmodule.activity.target.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

public class RunFlowRadioGroup extends RadioGroup {


    public RunFlowRadioGroup(Context context) {
        super(context);
    }

    public RunFlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Walks the children in index order with a pen at (x, y). x advances by each child's width
     * plus margins. On a wrap, y advances by the height of the tallest child in the row just
     * finished.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        //layout摆放位置
        final int count = getChildCount();
        int x = getPaddingLeft(); //当前摆放的childView的left定位
        int y = getPaddingTop();  //当前摆放的childView的top定位

        int lineHeight = 0; //每行最高的view
        for (int i = 0; i < count; i++) {
            final View childView = getChildAt(i);

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();

            int childW = childView.getMeasuredWidth();

            // The right padding counts only in this fit test. A child stays on the row only while
            // its right margin edge plus the right padding fits inside r - l.
            int childTotalWidth = childW + lp.leftMargin + lp.rightMargin + getPaddingRight();
            if (x + childTotalWidth > r - l) {//如果累计叠加起来的大于父view的宽度，则下一行摆放
                x = getPaddingLeft();
                // If the very first child already does not fit, lineHeight is still 0, so that
                // child stays on the top row.
                y = y + lineHeight;
                //换行时，需要重新计算lineHeight
                lineHeight = getChildAt(i).getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                //当前view会替换掉lineHeight，需要判断最大的lineHeight
                lineHeight = Math.max(lineHeight, childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            int right = left + childW;
            int bottom = top + childView.getMeasuredHeight();
            //摆放childView
            childView.layout(left, top, right, bottom);
            //叠加计算定位
            x = x + lp.leftMargin + childW + lp.rightMargin ;
        }

    }

    /**
     * Example: spec width 300, padding 10 on each side, and three 100-wide children with no
     * margins. Children one and two fit (120 and 220 are both ≤ 300), making a 200-wide row. The
     * third tests 320 > 300, so it opens a new row. Measured width is max(200, 100) + 20 = 220.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int pWidth = MeasureSpec.getSize(widthMeasureSpec);
        int pWidthModel = MeasureSpec.getMode(widthMeasureSpec);
        int pHeight = MeasureSpec.getSize(heightMeasureSpec);
        int pHeightModel = MeasureSpec.getMode(heightMeasureSpec);

        //测量子view
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        //真实的宽高
        int realWidth = 0, realHeight = 0;

        //累加的高.每行最高的view高度。换行累计
        int totalHeight = 0;
        //累加的宽.每添加一个view宽度 = 当前行累计的View的总宽度。换行重置
        int totalWidth = 0;


        //每行最高的View，值=该行最高view的（高+边距）
        int lineHeight = 0;

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View childView = getChildAt(i);

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
            int childW = childView.getMeasuredWidth();

            //子view宽+左右margin
            int widthTmp = childW + lp.leftMargin + lp.rightMargin;

            // If the spec size is 0, as it can be under UNSPECIFIED, every child fails this test
            // and gets its own row.
            if (getPaddingLeft() + totalWidth + widthTmp + getPaddingRight() > pWidth) { //换行的判断
                //重置一行的totalWidth，记录最大的这行宽度
                realWidth = Math.max(totalWidth, realWidth);
                totalWidth = widthTmp;
                //累计总高度
                totalHeight = totalHeight + lineHeight;
                //该行新加的child的（高+边距）
                lineHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                //累计同一行的总宽
                totalWidth = totalWidth + widthTmp;
                //该行最高的child的（高+边距）
                lineHeight = Math.max(lineHeight, childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }

            //最后一个view
            if (i == count - 1) {
                //累计所有的view总高度
                totalHeight += +lineHeight;
                //取最后一行与max 总宽度比较
                realWidth = Math.max(totalWidth, realWidth);
            }
        }

        //将左右间距算进来
        realWidth = realWidth + getPaddingLeft() + getPaddingRight();
        realHeight = totalHeight + getPaddingTop() + getPaddingBottom();

        // Only an EXACTLY spec is used as given. AT_MOST and UNSPECIFIED both get the content
        // size, which is not clamped to the spec size.
        setMeasuredDimension(pWidthModel == MeasureSpec.EXACTLY ? pWidth : realWidth, pHeightModel == MeasureSpec.EXACTLY ? pHeight : realHeight);
    }
}

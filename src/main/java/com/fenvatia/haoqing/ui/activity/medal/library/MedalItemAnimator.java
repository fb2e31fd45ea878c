package com.fenvatia.haoqing.ui.activity.medal.library;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out the items of a horizontal medal carousel: each item takes widthPercent of the list's
 * width, and the first and last items get a side margin that lets them settle in the middle too.
 * CarouselSnapHelper must be built with the same widthPercent.
 */
public class MedalItemAnimator {
    private final int widthPercent;
    private int parentWidth;

    public MedalItemAnimator(int widthPercent) {
        this.widthPercent = widthPercent;
    }

    public static int itemWidth(int parentWidth, int widthPercent) {
        return parentWidth * widthPercent / 100;
    }

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        parentWidth = parent.getWidth();
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.width = itemWidth(parentWidth, widthPercent);
        itemView.setLayoutParams(lp);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        int side = (parentWidth - itemWidth(parentWidth, widthPercent)) / 2;
        lp.leftMargin = position == 0 ? side : 0;
        lp.rightMargin = position == itemCount - 1 ? side : 0;
        itemView.setLayoutParams(lp);
    }
}

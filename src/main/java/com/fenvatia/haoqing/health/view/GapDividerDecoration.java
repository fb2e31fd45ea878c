/*
 * Draws a thin horizontal line in dividerColor above every visible RecyclerView row except adapter
 * position 0. Each line is inset from the left and right by the list's padding plus startPadding
 * and endPadding, which are 16 dp each by default. The lines are painted in onDraw, so they sit
 * beneath the rows, and no item offsets are added to make room for them.
 */
package com.fenvatia.haoqing.health.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import display.DensityUtil;

public class GapDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * 距离边界线起始值
     */
    private float startPadding = DensityUtil.dpToPx(16);
    /**
     * 距离边界线结束值
     */
    private float endPadding = DensityUtil.dpToPx(16);

    /**
     * Light grey default, kept by the two constructors that take no colour.
     */
    private int dividerColor = Color.parseColor("#e8ecf0");

    /**
     * 初始化
     *
     * @param startPadding 距离边界线起始值
     * @param endPadding   距离边界线结束值
     */
    public GapDividerDecoration(float startPadding, float endPadding, int dividerColor) {
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.dividerColor = dividerColor;
    }

    public GapDividerDecoration(float startPadding, float endPadding) {
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }

    public GapDividerDecoration() {
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        c.drawColor(Color.TRANSPARENT);
        int childCount = parent.getChildCount();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(dividerColor);
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Uses the adapter position, not the child index, so only the real first item skips
            // its line, even after scrolling moves other rows to the top.
            int pos = parent.getChildAdapterPosition(child);
            // no divider above the first item
            if (pos == 0) {
                continue;
            }
            // The rectangle is 0.75 dp tall, as converted by DensityUtil, and ends exactly at the
            // row's top edge, so it covers the strip just above the row.
            float top = child.getTop() - DensityUtil.dpToPx(.75f);
            float bottom = child.getTop();
            float left = parent.getPaddingLeft() + startPadding;
            // The right edge mirrors the left: the list width minus its right padding minus
            // endPadding.
            float right = parent.getWidth() - parent.getPaddingRight() - endPadding;
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}

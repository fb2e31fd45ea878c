/*
 * Draws a thin horizontal divider above every visible list item except the one at adapter position
 * 0. Each bar is inset from the list's own padding by a left and right margin of 16 dp unless a
 * constructor overrides them. It is drawn beneath the items in `onDraw`, in a configurable colour.
 */
package com.fenvatia.haoqing.health.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.date.DensityUtils;

public class CustomRecyDecoration extends RecyclerView.ItemDecoration {
    /**
     * Horizontal insets in pixels, added on top of the parent's own left and right padding.
     */
    float leftPadding = DensityUtils.dp2px(16.0F);
    float rightPadding = DensityUtils.dp2px(16.0F);
    private int dividerColor = Color.parseColor("#e8ecf0");

    public CustomRecyDecoration() {
    }

    public CustomRecyDecoration(float leftPadding, float rightPadding) {
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
    }

    public CustomRecyDecoration(float leftPadding, float rightPadding, int dividerColor) {
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.dividerColor = dividerColor;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        //设置透明
        c.drawColor(Color.TRANSPARENT);
        int childCount = parent.getChildCount();
        // A new anti-aliased Paint is built on each draw pass, so a colour passed to the
        // constructor applies to every bar.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(dividerColor);
        for (int i = 0; i < childCount; i++) {
            //获取每个child view
            View view = parent.getChildAt(i);
            //第一个条目不需要绘制分割线
            if (parent.getChildAdapterPosition(view) != 0) {
                float l = parent.getPaddingLeft() + leftPadding;
                // Example: a 1080 px wide parent with no padding and 48 px insets gives bars from
                // x=48 to x=1032.
                float r = parent.getWidth() - parent.getPaddingRight() - rightPadding;
                float bottom = view.getTop();
                // The bar sits just above the child, from 0.75 dp above its top edge down to that
                // edge.
                float top = view.getTop() - DensityUtils.dp2px(0.75f);
                c.drawRect(l, top, r, bottom, paint);
            }
        }
    }
}

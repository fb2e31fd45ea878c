/*
 * Reserves a fixed gap under every RecyclerView item and paints a colored bar into those gaps.
 * getItemOffsets sets the gap, and onDraw fills a band of the same height above each visible child
 * except adapter position 0.
 */
package com.fenvatia.haoqing.ui.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyDecoration extends RecyclerView.ItemDecoration {
    private float spacing;
    private float leftOffset;
    private float rightOffset;
    private int color;

    public CustomRecyDecoration(float spacing, float leftOffset, float rightOffset, int color) {
        this.spacing = spacing;
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
        this.color = color;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The cast truncates, so a spacing of 2.7 reserves 2 px.
        outRect.bottom = (int) spacing;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // A color of 0 is fully transparent, so drawing would show nothing.
        if (spacing == 0 || color == 0) {
            return;
        }
        c.drawColor(Color.TRANSPARENT);
        //获取item个数
        int itemCount = parent.getChildCount();
        //构造画笔
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(color);
        //遍历item item的个数
        for (int i = 0; i < itemCount; i++) {
            // Only children currently laid out are visited, not the whole adapter.
            View view = parent.getChildAt(i);
            //第一个item上方不画分割线
            if (parent.getChildAdapterPosition(view) == 0) {
                continue;
            }
            //把item的左上右下到给rectf
            float top = view.getTop() - spacing;
            float left = parent.getPaddingLeft() + leftOffset;
            float botom = view.getTop();
            // The band spans the padded width minus both offsets.
            float right = parent.getWidth() - parent.getPaddingRight() - rightOffset;
            //把底层画上

            RectF rectF = new RectF(left, top, right, botom);
            c.drawRect(rectF, paint);

        }

    }

}

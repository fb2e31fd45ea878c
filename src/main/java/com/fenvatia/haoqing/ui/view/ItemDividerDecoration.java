/*
 * A RecyclerView decoration that reserves a strip below each item and paints a coloured divider in
 * it. The divider is inset by the list's padding plus its own left and right insets.
 * getItemOffsets adds the strip height as each item's bottom offset. onDraw paints a rectangle of
 * that height just above every laid-out child except the one at adapter position 0.
 */
package com.fenvatia.haoqing.ui.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDividerDecoration extends RecyclerView.ItemDecoration {

    public float dividerHeight;   // item 分割线的高度
    public int dividerColor; // item 分割线的颜色
    public float dividerPaddingLeft; // item 分割线距离左边的距离
    public float dividerPaddingRight; // item 分割线距离右边的距离

    public ItemDividerDecoration( float dividerHeight, float dividerPaddingLeft, float dividerPaddingRight, int dividerColor) {
        this.dividerHeight = dividerHeight;
        this.dividerPaddingLeft = dividerPaddingLeft;
        this.dividerPaddingRight = dividerPaddingRight;
        this.dividerColor = dividerColor;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Truncated to whole pixels, so a height of 1.5f reserves 1 px while onDraw paints 1.5 px.
        outRect.bottom = (int) dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int top;
        // A zero height, or a colour of 0 (fully transparent), draws nothing, but the gap from
        // getItemOffsets is still reserved when the height is nonzero.
        if (dividerHeight == 0 || dividerColor == 0) {
            return;
        }

        //清除画布
        c.drawColor(Color.TRANSPARENT);

        //绘制分隔线  （作为Item的分隔，很明显需要其与RecyclerView的左右边距和Item的上下边距相等）
        int childCount = parent.getChildCount();

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(dividerColor);

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            //如果是第一个Item就跳过，给分隔线的地方留出空间
            if (parent.getChildAdapterPosition(child) == 0) {
                continue;
            }
            top = child.getTop();

            float l = parent.getPaddingLeft() + dividerPaddingLeft;
            // The bar fills the gap directly above this child, which is the bottom strip reserved
            // for the item before it.
            float t = top - dividerHeight;
            float r = parent.getWidth() - parent.getPaddingRight() - dividerPaddingRight;
            float b = child.getTop();
            c.drawRect(l, t, r, b, paint);
        }
    }
}

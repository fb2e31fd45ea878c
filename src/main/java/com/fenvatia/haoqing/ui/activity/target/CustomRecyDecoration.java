package com.fenvatia.haoqing.ui.activity.target;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.date.DensityUtils;
import app.date.DensityUtils;

/**
 * Draws a divider above every item except the one at adapter position 0. Each divider is inset by
 * leftOffset and rightOffset from the padded edges.
 */
public class CustomRecyDecoration extends RecyclerView.ItemDecoration {

    private int dividerColor;
    float leftOffset = DensityUtils.dp2px(16f);
    float rightOffset = DensityUtils.dp2px(16f);

    public CustomRecyDecoration(float leftOffset, float rightOffset) {
        this.dividerColor = Color.parseColor("#e8ecf0");
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
    }

    public CustomRecyDecoration(float leftOffset, float rightOffset, int dividerColor) {
        this.dividerColor = Color.parseColor("#e8ecf0");
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
        this.dividerColor = dividerColor;
    }

    public CustomRecyDecoration() {
        this.dividerColor = Color.parseColor("#e8ecf0");
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        c.drawColor(Color.TRANSPARENT);
        int count = parent.getChildCount();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(dividerColor);
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // Position 0 gets no divider. A child with no adapter position (NO_POSITION, -1) still
            // gets one.
            if (parent.getChildAdapterPosition(child) != 0) {
                float left = leftOffset + parent.getPaddingLeft();
                float right = parent.getWidth() - rightOffset - parent.getPaddingRight();
                // The 0.75dp bar sits entirely above the child's top edge. For example, at density
                // 3 with the child top at 300px, the bar spans 297.75 to 300.
                float top = child.getTop() - DensityUtils.dp2px(0.75f);
                float bottom = child.getTop();
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}

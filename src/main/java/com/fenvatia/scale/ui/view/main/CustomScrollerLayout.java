/*
 * Lets the user drag this layout's content up and down, with the scroll offset held between 0 and
 * 65dp. It takes every touch event and asks its parent not to intercept while dragging.
 */
package com.fenvatia.scale.ui.view.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import display.DensityUtil;

public class CustomScrollerLayout extends RelativeLayout {

    private float lastY;
    private int maxScrollY;

    public CustomScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxScrollY = DensityUtil.dp2px(context, 65.0f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = touchY;
                // Returning true on ACTION_DOWN is what makes the later MOVE events come to this
                // view.
                return true;

            case MotionEvent.ACTION_MOVE:
                // A positive dy means the finger moved up, so the content scrolls up. The int cast
                // drops each move's fractional part.
                int dy = (int) (lastY - touchY);
                boolean scrollDown = dy > 0;
                int sy = getScrollY();
                // 将滚动范围限制在 0 到 maxScrollY 之间
                if (scrollDown) {
                    // Example: maxScrollY 195 (65dp at density 3), scrollY 180 and dy 30 clamp to
                    // 15, so scrolling stops exactly at 195.
                    if (sy + dy >= maxScrollY) {
                        dy = maxScrollY - getScrollY();
                    }
                } else {
                    if (sy + dy <= 0) {
                        dy = -getScrollY();
                    }
                }
                // This keeps a parent that scrolls from taking over the gesture partway through.
                getParent().requestDisallowInterceptTouchEvent(true);
                scrollBy(0, dy);
                lastY = touchY;
                break;
        }

        return true;
    }
}

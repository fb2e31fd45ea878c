/*
 * A ScrollView whose first child can be dragged past the top or bottom and springs back on
 * release. Each touch goes to handleTouch. While the scroll position sits at either edge,
 * handleTouch records the child's bounds once and shifts the child by half the finger movement; on
 * ACTION_UP, resetPosition animates it back. Interception also needs a GestureDetector to judge
 * the drag as mostly vertical.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * ScrollView加入overScroll效果的实现
 */
public class OverScrollView extends ScrollView {

    private View contentView;   // ScrollView的contentView
    private float lastY;
    
    View.OnTouchListener touchListener;

    private Rect originalRect = new Rect();
    private boolean isMoving = false;

    private GestureDetector gestureDetector = new GestureDetector(new VerticalScrollListener());
    private boolean allowVerticalScroll = true;

    public OverScrollView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public boolean hasOriginalRect() {
        return !originalRect.isEmpty();
    }

    public boolean isAtScrollEdge() {
        // The maximum scroll offset is the child's height minus the view's height; for example, a
        // 1500 px child in a 1000 px view has its edges at 0 and 500.
        int middle = contentView.getMeasuredHeight() - getHeight();
        int scrollY = getScrollY();
        return (scrollY == 0 || scrollY == middle);
    }

    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP) {
            allowVerticalScroll = true;
        }
        // Because && short-circuits, the detector sees only the events that ScrollView itself
        // would intercept.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView != null) {
            handleTouch(ev);
        }
        return super.onTouchEvent(ev);
    }

    public void handleTouch(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                final float preY = lastY;
                float nowY = ev.getY();
                // A positive delta means the finger moved up: lastY 400 and nowY 379 give 21, and
                // 21 / 2 shifts the child up by 10 px.
                int deltaY = (int) (preY - nowY);
                // 首次移动时没有上一次的位置，不产生位移
                if (!isMoving) {
                    deltaY = 0;
                }
                lastY = nowY;
                if (isAtScrollEdge()) {
                    // The bounds are recorded only once per drag, so the reset returns the child
                    // to its resting place and not to a shifted one.
                    if (originalRect.isEmpty()) {
                        originalRect.set(contentView.getLeft(), contentView.getTop(),
                                contentView.getRight(), contentView.getBottom());
                    }
                    contentView.layout(contentView.getLeft(), contentView.getTop() - deltaY / 2,
                            contentView.getRight(), contentView.getBottom() - deltaY / 2);
                }
                isMoving = true;
                break;
            case MotionEvent.ACTION_UP:
                if (hasOriginalRect()) {
                    resetPosition();
                    isMoving = false;
                }
                break;
        }
    }

    public void resetPosition() {
        // 开启移动动画
        TranslateAnimation ta = new TranslateAnimation(0, 0, contentView.getTop(),
                originalRect.top);
        ta.setDuration(200);
        // The animation's offsets are relative to the child's restored position; with
        // originalRect.top at 0 and a dragged top of 40, the child appears to glide from 40 back
        // to 0 over 200 ms.
        contentView.startAnimation(ta);
        // 设置回到正常的布局位置
        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        originalRect.setEmpty();
    }

    class VerticalScrollListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (allowVerticalScroll) {
                // Once a step is more horizontal than vertical, the flag stays false until
                // ACTION_UP resets it; for example, dx 12 and dy 5 give false.
                allowVerticalScroll = Math.abs(distanceY) >= Math.abs(distanceX);
            }
            return allowVerticalScroll;
        }
    }
}

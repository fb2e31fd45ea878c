/*
 * Extends NestedScrollView so that its first child can be dragged past the top or bottom scroll
 * edge at one third of the finger travel, then animated back on release. onFinishInflate captures
 * the child, and onTouchEvent runs handleTouch before the normal scroll handling. originalRect
 * holds the child's resting bounds, and an empty rect means the child is not displaced. Releasing
 * with the child's top at 200 px or more calls ScrollListener.onPullRelease.
 */
package com.fenvatia.scale.ui.activity.target;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class DialogScrollView extends NestedScrollView {
    /**
     * The child moves one pixel for every three pixels dragged, which gives resistance past the
     * edge.
     */
    private static final int DRAG_DIVIDER = 3;
    private Context context;
    private float lastTouchY;
    private View contentView;
    private Rect originalRect = new Rect();
    private ScrollListener scrollListener;

    public DialogScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DialogScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 移动contentView到原始位置
     */
    private void resetPosition() {
        // The animation's from-value is read before layout() snaps the child back, and setEmpty
        // then marks the child as unmoved for isMoved and the next drag.
        TranslateAnimation animation = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);
        animation.setDuration(200L);
        contentView.startAnimation(animation);
        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        originalRect.setEmpty();
    }

    /**
     * 处理touch事件
     */
    private void handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float nowY = event.getY();
                // The cast applies to the difference before the integer division. Example:
                // lastTouchY 100, nowY 40 gives 60/3 = 20, and lastTouchY becomes 40. With nowY
                // 95, 5/3 = 1 and lastTouchY becomes 97, so the leftover 2 px carries into the
                // next move.
                int dragY = (int) (lastTouchY - nowY) / DRAG_DIVIDER;
                lastTouchY -= dragY * DRAG_DIVIDER;
                // 未滚到边界时不处理移动
                if (!isAtScrollEdge()) {
                    break;
                }
                // 记录初始位置，后续移动窗口基于初始位置移动
                if (originalRect.isEmpty()) {
                    originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(),
                            contentView.getBottom());
                    return;
                }
                // 按拖动距离移动contentView
                int top = contentView.getTop() - dragY;
                contentView.layout(contentView.getLeft(), top, contentView.getRight(),
                        contentView.getBottom() - dragY);
                break;
            case MotionEvent.ACTION_UP:
                // UP has no break: after the release check it falls into CANCEL, which snaps a
                // displaced child back, and then into default.
                if (scrollListener != null && contentView.getTop() >= 200) {
                    scrollListener.onPullRelease();
                }
            case MotionEvent.ACTION_CANCEL:
                if (isMoved()) {
                    resetPosition();
                }
            default:
                break;
        }
    }

    public boolean isMoved() {
        return !originalRect.isEmpty();
    }

    /**
     * 判断当前滚动是否到边界
     */
    public boolean isAtScrollEdge() {
        // lastY is the largest scroll offset, and scrollY 0 always counts as an edge, so content
        // no taller than the view is always at an edge.
        int lastY = contentView.getMeasuredHeight() - getHeight();
        int nowY = getScrollY();
        return nowY == 0 || nowY == lastY;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // Only the first child is tracked; with no children contentView stays null and
            // onTouchEvent skips the drag handling.
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (contentView == null) {
            return super.onTouchEvent(event);
        }
        // The drag handling runs alongside normal scrolling, and the super result is returned
        // either way.
        handleTouch(event);
        return super.onTouchEvent(event);
    }

    public interface ScrollListener {
        void onPullRelease();
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}

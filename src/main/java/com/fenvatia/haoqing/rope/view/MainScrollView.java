/*
 * Adds a rubber-band pull to a NestedScrollView. While the scroll position is at the top or
 * bottom, a drag moves the first child by a third of the finger movement through layout(). On
 * release or cancel the child snaps back with a short slide, and a release with the child top at
 * 200 px or more also calls ScrollListener.onPulledDown. originalRect holds the child's bounds
 * before the drag and is empty whenever the child is in place. The child is looked up 50 ms after
 * inflation; until then touches go only to normal scrolling.
 */
package com.fenvatia.haoqing.rope.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.fenvatia.haoqing.ui.ActivityStack;

public class MainScrollView extends NestedScrollView {
    public static final int DRAG_DIVISOR = 3; // 阻尼系数，调整此值可改变拖动敏感度

    public View contentView;
    public float lastTouchY;
    public Rect originalRect = new Rect();

    public ScrollListener scrollListener;
    public boolean hasTriggered = false;

    public Context context;

    public MainScrollView(@NonNull Context context) {
        this(context, null);
    }

    public MainScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Lays the child back at originalRect at once while a 200 ms TranslateAnimation plays from its
     * dragged top to its original top; clearing the rect afterwards marks it as not moved.
     */
    public void restoreContentPosition() {
        Animation ta = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);
        ta.setDuration(200);
        contentView.startAnimation(ta);
        contentView.layout(
                originalRect.left,
                originalRect.top,
                originalRect.right,
                originalRect.bottom
        );
        originalRect.setEmpty();
    }

    public void handleMove(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float currentY = ev.getY();
                // The cast applies to the difference before the division, so the step is truncated
                // toward zero. Example: lastTouchY 100 and currentY 110 give -10 / 3 = -3,
                // lastTouchY becomes 109, and the leftover 1 px counts toward the next move.
                int deltaY = (int) (lastTouchY - currentY) / DRAG_DIVISOR; // 应用阻尼系数
                lastTouchY -= deltaY * DRAG_DIVISOR;

                if (isAtEdge()) {
                    // The first move at an edge only records the bounds; the child starts moving
                    // on the next event.
                    if (originalRect.isEmpty()) {
                        originalRect.set(
                                contentView.getLeft(),
                                contentView.getTop(),
                                contentView.getRight(),
                                contentView.getBottom()
                        );
                    } else {
                        int newTop = contentView.getTop() - deltaY;
                        contentView.layout(
                                contentView.getLeft(),
                                newTop,
                                contentView.getRight(),
                                contentView.getBottom() - deltaY
                        );
                    }
                }
                break;

            // No break here: after the listener check the case falls through, so the child is
            // restored on release just as on cancel.
            case MotionEvent.ACTION_UP:
                if (scrollListener != null && contentView.getTop() >= 200 && !hasTriggered) {
                    scrollListener.onPulledDown();
                }
            case MotionEvent.ACTION_CANCEL:
                if (isContentMoved()) {
                    restoreContentPosition();
                }
                break;
        }
    }

    public boolean isContentMoved() {
        return !originalRect.isEmpty();
    }

    /**
     * When the child is shorter than this view the range is negative, so only a scroll position of
     * 0 counts as an edge.
     */
    public boolean isAtEdge() {
        int scrollRange = contentView.getMeasuredHeight() - getHeight();
        int scrollY = getScrollY();
        return scrollY == 0 || scrollY == scrollRange;
    }

    public void findContentView() {
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                findContentView();
            }
        }, 50L);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView != null) {
            handleMove(ev);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 接口：用于监听下拉完成事件
     */
    public interface ScrollListener {
        void onPulledDown();
    }

    /**
     * 设置下拉完成监听器
     *
     * @param listener 要设置的监听器
     */
    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }
}

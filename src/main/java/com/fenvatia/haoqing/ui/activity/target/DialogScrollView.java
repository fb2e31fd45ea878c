/*
 * NestedScrollView that lets its first child be pulled past the top or bottom scroll edge, then
 * springs it back on release and reports a far enough downward pull. While the view sits at a
 * scroll edge, move events shift the child's layout by a third of the finger movement. The first
 * such move only records the child's resting bounds in contentBounds. On release or cancel the
 * child is laid back to those bounds with a 200 ms slide, and on release a listener is told when
 * the child's top had reached 200 px or more.
 */
package com.fenvatia.haoqing.ui.activity.target;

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
     * First child, set once inflation finishes; while it is null, touch events skip the drag
     * handling.
     */
    public View contentView;
    /**
     * Resting bounds of contentView during a pull; an empty rect means the child is not offset.
     */
    public Rect contentBounds = new Rect();
    public float lastTouchY;
    public Context context;
    /**
     * Finger movement is divided by this, so the content moves a third as far as the finger.
     */
    public static final int DRAG_DIVISOR = 3;
    public ScrollListener scrollListener;

    public interface ScrollListener {
        void onPullReleased();
    }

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

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.onTouchEvent(ev);
        }
        // Drag bookkeeping runs first, and the event still reaches the superclass, so normal
        // scrolling keeps working.
        handleDrag(ev);
        return super.onTouchEvent(ev);
    }

    private void handleDrag(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentTouchY = ev.getY();
                // Positive dy means the finger moved up. (int) dy / 3 cuts toward zero: dy = 10
                // gives mv = 3, and dy = -7 gives mv = -2.
                float dy = lastTouchY - currentTouchY;
                int mv = (int) dy / DRAG_DIVISOR;
                // Only the distance applied is taken off, so a move under 3 px carries over to the
                // next event.
                lastTouchY -= mv * DRAG_DIVISOR;
                // Checked on every move, so the pull only starts once scrolling has reached the
                // top or bottom.
                if (isAtScrollEdge()) {
                    // An empty rect marks the first move at an edge; that move only records where
                    // the child rests, and later moves shift it.
                    if (contentBounds.isEmpty()) {
                        // 保存内容视图的初始位置
                        contentBounds.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
                    } else {
                        // 拖动时跟随手指移动 contentView
                        int newTop = contentView.getTop() - mv;
                        // Top and bottom move by the same mv, so the height stays the same.
                        // Example: top 0 and dy = -30 give mv = -10 and a new top of 10, pulling
                        // the content down.
                        contentView.layout(contentView.getLeft(), newTop, contentView.getRight(), contentView.getBottom() - mv);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // The child's top is in pixels, so starting from a top of 0 this needs about 600
                // px of downward finger travel at the one-third rate.
                if (scrollListener != null && contentView.getTop() >= 200) {
                    scrollListener.onPullReleased();
                }
            // ACTION_UP has no break, so after notifying it falls through here and the child
            // springs back on both release and cancel.
            case MotionEvent.ACTION_CANCEL:
                // 松开手指时候弹回contentView
                if (isContentOffset()) {
                    resetContentPosition();
                }
                break;
        }
    }


    /**
     * Lays the child back at the saved bounds at once and plays a 200 ms vertical translation from
     * an offset equal to its dragged top to one equal to its saved top. It then clears
     * contentBounds so the next pull records the bounds again.
     */
    private void resetContentPosition() {
        int top = contentView.getTop();
        TranslateAnimation animation = new TranslateAnimation(0, 0, top, contentBounds.top);
        animation.setDuration(200);
        contentView.startAnimation(animation);
        contentView.layout(contentBounds.left, contentBounds.top, contentBounds.right, contentBounds.bottom);
        contentBounds.setEmpty();
    }


    public boolean isContentOffset() {
        // True from the first edge move of a pull until the next release or cancel.
        return !contentBounds.isEmpty();
    }


    public boolean isAtScrollEdge() {
        // Largest scroll offset is child height minus this view's height. Example: a 1500 px child
        // in a 1000 px view gives 500, so scrollY 0 or 500 counts as an edge. A shorter child
        // gives a negative range, so only scrollY 0 matches.
        int scrollRange = contentView.getMeasuredHeight() - (getHeight());
        int scrollY = getScrollY();
        return scrollY == 0 || scrollY == scrollRange;
    }

    // 设置滚动监听器
    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }
}

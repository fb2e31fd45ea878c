/*
 * A NestedScrollView that lets its child be dragged past the top or bottom edge with damping and
 * springs it back on release. onFinishInflate schedules a lookup of the first child 50 ms later;
 * until that child is found, touches go only to the base scroll handling. While the view is at an
 * edge, handleTouch records the child's original bounds and then shifts the child by a third of
 * each finger move. On release, a listener fires if the child's top has reached 200 px or more,
 * and the child is animated back. originalRect is the shared state: when it is not empty, the
 * child is displaced.
 */
package com.fenvatia.scale.rope.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.fenvatia.haoqing.ui.ActivityStack;

public class MainScrollView extends NestedScrollView {
    private float lastTouchY;
    private static final int DRAG_DIVISOR = 3; // 阻尼系数，值越大越难拖动
    private Rect originalRect = new Rect();   //存放原来的位置
    private View contentView;   //NestedScrollView的子view
    private Context context;
    private boolean triggered;

    public interface ScrollListener {
        void onPullRelease();
    }

    private MainScrollView.ScrollListener scrollListener;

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

    //恢复位置
    private void restoreLayout() {
        // The animation is built from the displaced top before layout() moves the child back, so
        // the child slides from where it was dragged to its recorded position over 200 ms.
        TranslateAnimation taa = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);
        taa.setDuration(200);
        contentView.startAnimation(taa);
        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        // Emptying the rectangle marks the child as not displaced, so the next drag at an edge
        // records fresh bounds.
        originalRect.setEmpty();
    }

    private void handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                final float dy = lastTouchY - event.getY();
                // The float is cast before the division, so dy = 10.7 gives 10 / 3 = 3 px of
                // movement and lastTouchY moves by 9. A positive dy means the finger moved up.
                int distance = (int) dy / DRAG_DIVISOR;
                // Only the distance applied is taken off, so a move under 3 px carries over to the
                // next event.
                lastTouchY -= distance * DRAG_DIVISOR;
                if (isAtScrollEdge()) {
                    // The first move at an edge only records the bounds; shifting starts with the
                    // next move.
                    if (originalRect.isEmpty()) {
                        originalRect.set(contentView.getLeft(), contentView.getTop(),
                                contentView.getRight(), contentView.getBottom());
                    } else {
                        // A negative distance, from a finger moving down, raises top and moves the
                        // child down. Both edges shift by the same amount, so the child's height
                        // stays fixed.
                        final int top = contentView.getTop() - distance;
                        contentView.layout(contentView.getLeft(), top, contentView.getRight(),
                                contentView.getBottom() - distance);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                //如果滑动超过想要的位置并且没有触发事件,则执行事件
                if (scrollListener != null && contentView.getTop() >= 200 && !triggered) {
                    scrollListener.onPullRelease();
                }
            // With no break above, ACTION_UP falls through to here, so the child is restored after
            // a release as well as after a cancel.
            case MotionEvent.ACTION_CANCEL:
                //恢复layout
                if (hasOffset()) {
                    restoreLayout();
                }
                break;
        }
    }

    public boolean hasOffset() {
        return !originalRect.isEmpty();
    }

    /**
     * 判断是否滚动到顶部或底部
     *
     * @return
     */
    public boolean isAtScrollEdge() {
        final int scrollViewMeasuredHeight = getHeight();
        final int contentViewMeasureHeight = contentView.getMeasuredHeight();
        final int scrollY = getScrollY();
        final int diff = contentViewMeasureHeight - scrollViewMeasuredHeight;
        // scrollY 0 is the top edge, and scrollY equal to the child's height minus this view's
        // height is the bottom edge. A child shorter than the view gives a negative difference,
        // and scrollY 0 still counts as an edge.
        if (scrollY == 0 || scrollY == diff) {
            return true;
        }
        return false;
    }

    /**
     * 寻找本scrollView的子view
     */
    public void findContentView() {
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookup is posted with a 50 ms delay through ActivityStack, and contentView stays
        // null until it runs.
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
            handleTouch(ev);
        }
        // The base scroll handling always runs as well, and its result is returned.
        return super.onTouchEvent(ev);
    }

    public void setScrollListener(MainScrollView.ScrollListener listener) {
        this.scrollListener = listener;
    }
}

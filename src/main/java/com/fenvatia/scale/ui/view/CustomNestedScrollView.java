/*
 * Lets the single child be dragged past the top of the scroll range and springs it back on
 * release. The child is taken in onFinishInflate. While the view is scrolled to the top, each move
 * shifts the child by half the finger's travel, and the first shift remembers its bounds. On UP or
 * CANCEL the child is laid out at those bounds again with a 200 ms slide. An UP after a pull of at
 * least 250 px calls the registered ReleaseListener first.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 滑动到顶部后可下拉内容View、松手回弹的布局
 */
public class CustomNestedScrollView extends NestedScrollView {
    private View contentView; // 子View
    private float lastY; // 滑动的最后Y轴坐标
    private Rect originalBounds = new Rect();// 保存原始的位置矩形
    private ReleaseListener scrollListener;//滑动状态监听器

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        // No edge glow is drawn over the pulled content.
        setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        // With no inflated child, contentView stays null and moves are ignored; isAtTop and
        // resetLayout need a child.
        if (getChildAt(0) != null) {
            contentView = getChildAt(0);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldX, int oldY) {
                    int contentViewHeight = view.getChildAt(0).getMeasuredHeight();
                    int scrollViewHeight = view.getMeasuredHeight();
                }
            });
        }


    }

    /**
     * 判断是否滑动到顶部
     *
     */
    public boolean isAtTop() {
        int contentViewHeight = contentView.getMeasuredHeight();
        int scrollViewHeight = this.getHeight();
        int scrollY = this.getScrollY();
        // Only the scroll offset decides: 0 or less counts as the top.
        return scrollY <= 0;
    }

    public void resetLayout() {
        // 开启动画
        TranslateAnimation animation = new TranslateAnimation(0, 0, contentView.getTop() - originalBounds.top,
                0);
        animation.setDuration(200);
        contentView.startAnimation(animation);
        contentView.layout(originalBounds.left, originalBounds.top, originalBounds.right,
                originalBounds.bottom);
    }


    @Override
    protected void onFinishInflate() {
        // initView runs before super so that contentView comes from the child just inflated.
        initView();
        super.onFinishInflate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                try {
                    // onRelease fires only when the child's top has been pulled to at least 250
                    // px. Any exception is logged so the reset in finally still runs.
                    if (event.getAction() == MotionEvent.ACTION_UP && scrollListener != null && contentView.getTop() >= 250) {
                        Log.d("devuser", "scrollListener.onStart()");
                        scrollListener.onRelease();
                    }
                } catch (Exception e) {
                    Log.e("devuser", "onRelease failed", e);
                } finally {
                    // A reset happens only if a pull moved the child. lastY always goes back to 0
                    // so the next move only records a position.
                    if (!originalBounds.isEmpty()) {
                        resetLayout();
                        originalBounds.setEmpty();
                    }
                    lastY = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float nowY = event.getY();
                // Positive when the finger moves up. Example: lastY 100 and nowY 140 give -40, and
                // the child moves down 20 px, half the travel.
                int deltaY = (int) (lastY - nowY);
                // 滑动时移动布局
                if (contentView != null && isAtTop()&&lastY!=0) {
                    // The bounds are stored once per pull, so the reset returns the child to where
                    // it was before the first shift.
                    if (originalBounds.isEmpty()) {
                        originalBounds.set(contentView.getLeft(), contentView.getTop(),
                                contentView.getRight(), contentView.getBottom());
                    }
                    contentView.layout(contentView.getLeft(), contentView.getTop() - deltaY / 2,
                            contentView.getRight(), contentView.getBottom() - deltaY / 2);
                }
                lastY = nowY;

                break;

            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Only one listener is kept; a new call replaces it, and null turns the callback off.
     */
    public void setScrollListener(ReleaseListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * 松手监听器
     */
    public interface ReleaseListener {
        public void onRelease();
    }
}

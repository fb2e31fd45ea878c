/*
 * Adds a pull-down effect to a NestedScrollView. While the scroll is at the top, a finger drag
 * moves the first child by half the finger's travel by calling layout on it directly. On release
 * or cancel the child animates back to the bounds recorded when the drag began. On release, if the
 * child's top has reached 250px, the listener's onStart is called. lastY and originalBounds carry
 * the gesture between events; an empty originalBounds means the child has not been moved.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

// 自定义NestedScrollView
public class CustomNestedScrollView extends NestedScrollView {
  /**
   * A value of 0 means "no previous point", so the first MOVE after a reset only records y and
   * moves nothing.
   */
  public float lastY; // 上一次触摸点的Y坐标
  /**
   * This stays empty until a drag starts and is emptied again after the child is restored.
   */
  public Rect originalBounds = new Rect(); // 原始帧大小
  public View contentView;  // 需要下拉的内容区域

  public CustomNestedScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private void initScrollListener() {
    // Turning off the built-in overscroll effect leaves this pull effect as the only feedback at
    // the top.
    this.setOverScrollMode(OVER_SCROLL_NEVER);
    // Without a child, contentView stays null and onTouchEvent never moves anything.
    if (getChildAt(0) != null) {
      contentView = getChildAt(0);
    }
    this.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override
      public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int childHeight = v.getChildAt(0).getMeasuredHeight();
        int scrollViewHeight = v.getMeasuredHeight();
      }
    });
  }

  @Override
  public void onFinishInflate() {
    initScrollListener();
    super.onFinishInflate();
  }

  public boolean isAtTop() {
    int childHeight = contentView.getMeasuredHeight();
    int scrollViewHeight = getHeight();
    return getScrollY() <= 0;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    int action = ev.getAction();
    switch (action) {
      case MotionEvent.ACTION_MOVE:
        float y = ev.getY();
        // offsetY is positive when the finger moves up. The child moves by minus half of it, so
        // dragging down 100px lowers the child by 50px, using integer division.
        int offsetY = (int) (lastY - y);
        if (contentView != null && isAtTop() && lastY != 0) {
          // 记录原始位置，并按一半的位移下拉内容
          if (originalBounds.isEmpty()) {
            // The bounds are recorded only at the start of a gesture, so the restore always
            // returns to the pre-drag position.
            originalBounds.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
          }
          contentView.layout(
            contentView.getLeft(),
            contentView.getTop() - offsetY / 2,
            contentView.getRight(),
            contentView.getBottom() - offsetY / 2);
        }
        lastY = y;
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        try {
          // The 250 threshold is in pixels and compared with the child's top inside this view. The
          // catch also absorbs exceptions thrown by the listener.
          if (action == MotionEvent.ACTION_UP && scrollListener != null && contentView.getTop() >= 250) {
            Log.d("pullview", "scrollListener.onStart()");
            scrollListener.onStart();
          }
        } catch (Exception e) {
          Log.e("pullview", "onStart failed", e);
        } finally {
          // 恢复布局
          if (!originalBounds.isEmpty()) {
            restoreContent();
            originalBounds.setEmpty();
          }
          lastY = 0;
        }

        break;
    }
    // Every event still reaches NestedScrollView, so normal scrolling keeps working alongside the
    // pull.
    return super.onTouchEvent(ev);
  }

  public void restoreContent() {
    // The animation starts at the child's current offset and slides to 0, while layout jumps
    // straight back. On screen the child appears to return over 200ms from where the finger left
    // it.
    Animation animation = new TranslateAnimation(0, 0, contentView.getTop() - originalBounds.top, 0);
    animation.setDuration(200L);
    contentView.startAnimation(animation);
    contentView.layout(originalBounds.left, originalBounds.top, originalBounds.right, originalBounds.bottom);
  }

  // 定义一个回调接口，用于接收滑动开始的事件
  public interface OnScrollStartListener {
    void onStart();
  }

  // 设置滑动状态改变的监听器
  public void setScrollListener(OnScrollStartListener listener) {
    this.scrollListener = listener;
  }

  public OnScrollStartListener scrollListener;

}

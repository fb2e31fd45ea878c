/*
 * A NestedScrollView that reports scroll offsets and a simple scroll state, and can refuse touch
 * scrolling. Touch events drive the state: DOWN, or a MOVE while idle, makes it dragging; UP or
 * CANCEL turns dragging into settling; and a delayed task on the handler from ActivityStack sets
 * it back to idle. Each state change calls the state listener.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import com.fenvatia.haoqing.ui.ActivityStack;

public class CustomScrollView extends NestedScrollView {
  public static final int SCROLL_STATE_IDLE = 0;
  public static final int SCROLL_STATE_DRAGGING = 1;
  public static final int SCROLL_STATE_SETTLING = 2;
  /**
   * When false, touch events are consumed here as onTouchEvent describes; scrolling from code is
   * not affected.
   */
  private boolean canScroll = true;

  public CustomScrollView(Context context) {
    super(context);
  }

  public CustomScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public interface ScrollChangeListener {
    public void onScrolled(int x, int y, int oldx, int oldy);
  }

  public interface ScrollStateListener {
    public void onStateChanged(int state);
  }

  private ScrollChangeListener scrollChangeListener;
  private ScrollStateListener stateListener;

  private void dispatchState(int state) {
    if (stateListener != null) {
      stateListener.onStateChanged(state);
    }
  }

  /**
   * Starts at 0, the idle state.
   */
  private int scrollState;

  @Override
  protected void onScrollChanged(int x, int y, int oldx, int oldy) {
    super.onScrollChanged(x, y, oldx, oldy);
    if (scrollChangeListener != null) {
      scrollChangeListener.onScrolled(x, y, oldx, oldy);
    }

  }

  /**
   * Runs on the shared handler; it is removed before each repost, so at most one idle report is
   * pending.
   */
  private Runnable idleRunnable = new Runnable() {
    @Override
    public void run() {
      scrollState = SCROLL_STATE_IDLE;
      dispatchState(scrollState);
    }
  };

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      // While canScroll is false, DOWN, MOVE and UP are consumed without reaching super, so no
      // scroll starts; CANCEL still passes through, and an UP still ends a drag.
      if (!canScroll) return true;
      scrollState = SCROLL_STATE_DRAGGING;
      dispatchState(scrollState);

      // A pending idle report from an earlier release is dropped so it cannot end this new drag.
      ActivityStack.getInstance().getHandler().removeCallbacks(idleRunnable);
    } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
      if (!canScroll) return true;
      // A MOVE that arrives while idle, for example with no DOWN seen first, still starts a drag.
      if (scrollState == SCROLL_STATE_IDLE) {
        scrollState = SCROLL_STATE_DRAGGING;
        dispatchState(scrollState);
        ActivityStack.getInstance().getHandler().removeCallbacks(idleRunnable);
      }
    } else if (ev.getAction() == MotionEvent.ACTION_UP
        || ev.getAction() == MotionEvent.ACTION_CANCEL) {
      boolean consume = !canScroll && ev.getAction() == MotionEvent.ACTION_UP;
      // With scrolling off, an UP that ends no drag is swallowed without scheduling idle.
      if (consume && scrollState != SCROLL_STATE_DRAGGING) return true;
      if (scrollState == SCROLL_STATE_DRAGGING) {
        scrollState = SCROLL_STATE_SETTLING;
        dispatchState(scrollState);
      }
      ActivityStack.getInstance().getHandler().removeCallbacks(idleRunnable);
      // Idle is reported 500 ms after the last UP or CANCEL, whether or not a fling is still
      // moving; a new touch cancels it first.
      ActivityStack.getInstance().getHandler().postDelayed(idleRunnable, 500);
      if (consume) return true;
    }
    return super.onTouchEvent(ev);
  }

  public void setCanScroll(boolean canScroll) {
    this.canScroll = canScroll;
  }

  /**
   * Takes this class's own listener type, so it overloads the NestedScrollView setter instead of
   * replacing it; onScrollChanged passes each offset change to it.
   */
  public void setOnScrollChangeListener(ScrollChangeListener listener) {
    scrollChangeListener = listener;
  }

  public void setScrollStateChangedListener(ScrollStateListener listener) {
    stateListener = listener;
  }
}

/*
 * Wraps a CustomScrollView so that a mostly vertical downward drag, begun while the content is
 * scrolled to the top, enlarges a zoom view with the pull and, when zoomEnabled, drags and spins a
 * separate container. onInterceptTouchEvent claims such drags and sets pullingZoom. onTouchEvent
 * then resizes and moves the views during the drag. On release it restores the size, notifies the
 * refresh listener, and either spins or hides the container. Touches do nothing here until
 * setZoomView has read the zoom view's size.
 */
package com.fenvatia.haoqing.ui.pulltorefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.fenvatia.haoqing.ui.view.CustomScrollView;

public class PullToZoomScrollview extends PullToRefreshBase<CustomScrollView> {

  public static final String TAG = "PullToZoomScrollview";
  /**
   * A move counts as a zoom pull only when its downward distance is more than this many times its
   * sideways distance.
   */
  private static final int DEFAULT_TRIGGER_FACTOR = 2;
  public CustomScrollView scrollView;
  public View zoomView;
  public int zoomViewHeight = 0;
  public int zoomViewWidth = 0;
  public boolean zooming;
  public boolean zoomViewLoaded;

  public boolean pullingZoom = false;

  /**
   * These three values are computed during field initialization, after the base constructor
   * returns. A 1080-pixel-wide display gives 360, 360 and 72, and the fallback width of 300 gives
   * 100, 100 and 20.
   */
  public int maxZoomWidth = getScreenWidth() / 3;
  public int zoomTriggerDistance = getScreenWidth() / 3;
  public int zoomMargin = getScreenWidth() / 15;
  public boolean zoomEnabled = false;
  public View zoomContainer;

  public PullToZoomScrollview(Context context) {
    super(context);
  }

  public PullToZoomScrollview(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PullToZoomScrollview(Context context, Mode mode) {
    super(context, mode);
  }

  /**
   * The size is read in a Runnable posted to the view rather than immediately. Until that Runnable
   * runs, isZoomViewReady is false and drags do not zoom.
   */
  public PullToZoomScrollview setZoomView(View view) {
    zoomView = view;
    view.post(new Runnable() {
      @Override public void run() {
        zoomViewHeight = zoomView.getHeight();
        zoomViewWidth = zoomView.getWidth();
        zoomViewLoaded = true;
      }
    });
    return this;
  }

  public CustomScrollView getScrollView() {
    return scrollView;
  }

  @Override public final Orientation getPullToRefreshScrollDirection() {
    return Orientation.VERTICAL;
  }

  @Override public CustomScrollView createRefreshableView(Context context,
      AttributeSet attrs) {
    scrollView = new CustomScrollView(context, attrs);
    return scrollView;
  }

  @Override public boolean isReadyForPullStart() {
    return refreshableView.getScrollY() == 0;
  }

  @Override public boolean isReadyForPullEnd() {
    View scrollViewChild = refreshableView.getChildAt(0);
    if (null != scrollViewChild) {
      // The content is at its end once scrollY reaches the child's height minus this view's
      // height; with no child, this returns false.
      return refreshableView.getScrollY() >= (scrollViewChild.getHeight() - getHeight());
    }
    return false;
  }

  private int getScreenWidth() {
    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics outMetrics = new DisplayMetrics();
    if (wm != null) {
      wm.getDefaultDisplay().getMetrics(outMetrics);
      return outMetrics.widthPixels;
    }
    return 300;
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent event) {
    Log.d(TAG, "onInterceptTouchEvent"+event.getAction());
      switch (event.getAction()) {
        // A down event resets the start point and clears any earlier zoom gesture.
        case MotionEvent.ACTION_DOWN:
          lastMotionY = initialMotionY = event.getY();
          lastMotionX = initialMotionX = event.getX();
          pullingZoom = false;
          break;
        case MotionEvent.ACTION_MOVE:
          float diffY = event.getY() - initialMotionY;
          float diffX = event.getX() - initialMotionX;
          Log.d(TAG, "onInterceptTouchEvent MORE diffY = " + diffY + " diffX " + diffX);
          // With diffY 50 and diffX 20 the ratio is 2.5, which passes. A purely vertical move
          // divides by a zero float, which yields infinity and also passes.
          if (diffY > 0 && (diffY / Math.abs(diffX) > DEFAULT_TRIGGER_FACTOR) && isReadyForPullStart()) {
            lastMotionY = event.getY();
            lastMotionX = event.getX();
            pullingZoom = true;
            Log.d(TAG, "onInterceptTouchEvent pullZoom");
            return true;
          }
          break;
        default:
          break;
      }
      return super.onInterceptTouchEvent(event);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    Log.d(TAG, "onTouchEvent "+event.getAction());
    // The base class always handles the event first, and its result is ignored.
    super.onTouchEvent(event);
    if (isZoomViewReady()) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_MOVE:
          if (pullingZoom) {
            float deltaDistance = event.getY() - initialMotionY;
            Log.d(TAG, "onTouchEvent Move diffY = " + deltaDistance);
            // Movement back above the start point falls through, and the event is reported as
            // unhandled.
            if (deltaDistance >= 0) {
              updateZoomView((int) deltaDistance);
              moveZoomContainer((int) deltaDistance);
              return true;
            }
          } else {
            return false;
          }
          break;
        // Both end the zoom gesture the same way.
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          if (pullingZoom) {
            resetZoomView();
            final OnRefreshListener<CustomScrollView> onRefreshListener = refreshListener;
            // The zoom view is restored in every case, but the listener is told only when
            // zoomEnabled is true.
            if (onRefreshListener != null && zoomEnabled) {
              onRefreshListener.onPullDownToRefresh(this);
            }
            onPullReleased((int) (event.getY() - initialMotionY));
            return true;
          } else {
            break;
          }
      }
    }
    return false;
  }

  public void updateZoomView(int yDiff) {
    ZoomAnimationHelper.resizeForPull(zoomView, zoomViewHeight, zoomViewWidth, yDiff, maxZoomWidth);
  }

  public void moveZoomContainer(int yDiff) {
    if (zoomEnabled) {
      // The container follows the finger only while isReadyForPull returns false.
      if (zoomContainer != null && !isReadyForPull()) {
        ZoomAnimationHelper.moveForPull(zoomContainer, yDiff, zoomMargin, zoomTriggerDistance);
      }
    }
  }

  public void onPullReleased(int yDiff) {
    if (zoomEnabled) {
      if (zoomContainer != null && !isReadyForPull()) {
        this.zooming = true;
        // A release beyond the trigger distance, for example 400 against 360, starts an endless
        // spin and leaves zooming set. A shorter pull slides the container away, and the listener
        // clears zooming when that slide ends or is cancelled.
        if (yDiff > zoomTriggerDistance) {
          ZoomAnimationHelper.startRotation(zoomContainer);
        } else {
          ZoomAnimationHelper.animateHide(zoomContainer, zoomMargin, zoomAnimatorListener);
        }
      }
    }
  }

  public boolean isZoomViewReady() {
    return zoomView != null && zoomViewLoaded;
  }

  public void resetZoomView() {
    ZoomAnimationHelper.animateToSize(zoomView, zoomViewHeight, zoomViewWidth);
  }

  public PullToZoomScrollview.ZoomAnimatorListener zoomAnimatorListener =
      new ZoomAnimatorListener();

  /**
   * Attached to the hide animation, so zooming returns to false on either end or cancel.
   */
  public class ZoomAnimatorListener extends AnimatorListenerAdapter {
    @Override public void onAnimationCancel(Animator animation) {
      super.onAnimationCancel(animation);
      zooming = false;
    }

    @Override public void onAnimationEnd(Animator animation) {
      super.onAnimationEnd(animation);
      zooming = false;
    }
  }

}

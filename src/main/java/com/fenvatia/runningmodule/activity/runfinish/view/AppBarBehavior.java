/*
 * Lets an AppBarLayout collapse and expand in step with a vertically scrolling child, by adjusting
 * the scroll amount it receives before the base behavior applies it. While the child is at its own
 * top, each pre-scroll delta is added to a running total that is held between zero and a range
 * computed from the layout heights. Deltas that would push the total past those bounds are trimmed
 * before being handed to AppBarLayout.Behavior. Apart from touch interception and scroll
 * acceptance, the other overrides pass straight through to the base class.
 */
package com.fenvatia.runningmodule.activity.runfinish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarBehavior extends AppBarLayout.Behavior {

    /**
     * Running sum of the vertical deltas seen while the target is at its top, clamped on both
     * sides in onNestedPreScroll.
     */
    int scrolledDistance = 0;
    /**
     * Zero means "not yet computed", so the range is measured lazily on the first pre-scroll and
     * then kept; if the heights work out to exactly zero it is recomputed on every call.
     */
    private int scrollRange = 0;

    public AppBarBehavior() {
        super();
    }

    public AppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Returning false means this behavior never intercepts touch events routed through
        // CoordinatorLayout.
        return false;
    }

    //AppBarLayout竖直滑动开始
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Accepts any nested scroll whose axes include vertical, for both touch and fling types,
        // with no further checks on the bar or the target.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return super.onTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // Example: target 1200 px, bar 400 px and coordinator 1000 px give a range of 600 px, the
        // overflow of the two stacked views beyond the visible height.
        if (scrollRange == 0) {
            scrollRange = target.getHeight() + child.getHeight() - coordinatorLayout.getHeight();
        }

        // Only counts and trims deltas while the target has not scrolled its own content;
        // otherwise dy reaches the base class unchanged.
        if (target.getScrollY() <= 0) {
            scrolledDistance += dy;
            // Upward overshoot keeps only the part of dy that fits, e.g. range 600, total 580, dy
            // 50: the total becomes 630, dy becomes 50 + 600 - 630 = 20, and the total is pinned
            // at 600.
            if (dy > 0 && scrolledDistance >= scrollRange) {
                dy = dy + scrollRange - scrolledDistance;
                scrolledDistance = scrollRange;
            }
            // Downward overshoot drops dy entirely rather than trimming it, e.g. total 10 and dy
            // -30 give -20, so dy becomes 0 and the total resets to 0.
            if (dy < 0 && scrolledDistance <= 0) {
                dy = 0;
                scrolledDistance = 0;
            }
        }

        // The base behavior receives the possibly reduced dy, so the bar moves by at most the
        // clamped amount and fills consumed accordingly.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }
}

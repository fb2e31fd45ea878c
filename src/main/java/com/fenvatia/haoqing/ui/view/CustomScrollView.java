/*
 * A NestedScrollView whose touch scrolling can be switched off and which reports a coarse gesture
 * state to a listener. DOWN, or a MOVE while idle, reports TOUCHING. UP or CANCEL reports
 * RELEASED. A runnable posted on the main handler from ActivityStack reports IDLE 500ms after
 * release. Every new touch removes that pending runnable, so IDLE cannot arrive in the middle of a
 * gesture. Scroll offset changes are forwarded separately to a ScrollChangeCallback.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import com.fenvatia.haoqing.ui.ActivityStack;

/**
 * 可禁止触摸滚动并回调滚动状态的View
 */
public class CustomScrollView extends NestedScrollView {
    public static final int STATE_IDLE = 0;
    public static final int STATE_TOUCHING = 1;
    public static final int STATE_RELEASED = 2;

    /**
     * This starts at 0, which equals STATE_IDLE.
     */
    public int scrollState;

    public boolean scrollEnabled = true;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface ScrollStateListener {
        void onScrollStateChanged(int state);
    }

    public ScrollStateListener scrollStateListener;

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // This runs after the parent has handled the change and fires for every offset change,
        // including ones not caused by touch.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeCallback != null) {
            scrollChangeCallback.onScrollChanged2(l, t, oldl, oldt);
        }
    }

    /**
     * Each time this runs it sets and reports IDLE, even if the state is already IDLE.
     */
    public Runnable resetStateRunnable = new Runnable() {
        @Override
        public void run() {
            scrollState = STATE_IDLE;
            dispatchScrollState(scrollState);
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When scrolling is disabled, DOWN, MOVE and UP are consumed here and never reach
        // NestedScrollView, so there is no scrolling; an UP still releases an ongoing touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if(!scrollEnabled)
            return true;

            scrollState = STATE_TOUCHING;
            dispatchScrollState(scrollState);

            // Removing the pending reset stops a timer from an earlier release from reporting IDLE
            // during this touch.
            ActivityStack.getInstance().getMainHandler().removeCallbacks(resetStateRunnable);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if(!scrollEnabled)
                return true;

            // This covers a gesture whose DOWN did not set TOUCHING, such as one that began while
            // scrolling was disabled and was then re-enabled mid-gesture.
            if (scrollState == STATE_IDLE) {
                scrollState = STATE_TOUCHING;
                dispatchScrollState(scrollState);

                ActivityStack.getInstance().getMainHandler().removeCallbacks(resetStateRunnable);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // When disabled, an UP is consumed. If the touch had started while enabled, the state
            // is still moved to RELEASED and the IDLE timer still scheduled first. A CANCEL always
            // reaches the parent.
            boolean consume = !scrollEnabled && ev.getAction() == MotionEvent.ACTION_UP;
            if (consume && scrollState != STATE_TOUCHING)
                return true;

            if (scrollState == STATE_TOUCHING) {
                scrollState = STATE_RELEASED;
                dispatchScrollState(scrollState);
            }

            ActivityStack.getInstance().getMainHandler().removeCallbacks(resetStateRunnable);
            // The delay of 500ms sets how long RELEASED lasts before IDLE is reported.
            ActivityStack.getInstance().getMainHandler().postDelayed(resetStateRunnable, 500L);
            if (consume)
                return true;
        }

        return super.onTouchEvent(ev);
    }

    /**
     * 是否可以滚动（true可滚动）
     */
    public void setCanScroll(boolean can) {
        this.scrollEnabled = can;
    }

    public void setScrollStateChangedListener(ScrollStateListener l) {
        this.scrollStateListener = l;
    }

    public final void dispatchScrollState(int scrollState) {
        if (scrollStateListener != null) {
            scrollStateListener.onScrollStateChanged(scrollState);
        }
    }

    public ScrollChangeCallback scrollChangeCallback;

    /**
     * This overloads NestedScrollView's setOnScrollChangeListener with a different parameter type.
     * A listener registered through the parent's method is kept separately and still receives its
     * own calls.
     */
    public void setOnScrollChangeListener(ScrollChangeCallback scrollChangeCallback) {
        this.scrollChangeCallback = scrollChangeCallback;
    }

    public interface ScrollChangeCallback {
        void onScrollChanged2(int l, int t, int oldl, int oldt);
    }
}

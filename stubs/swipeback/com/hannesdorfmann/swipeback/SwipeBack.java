// Stand-in for the SwipeBack library (com.hannesdorfmann.swipeback).
package com.hannesdorfmann.swipeback;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.hannesdorfmann.swipeback.transformer.DefaultSwipeBackTransformer;
import com.hannesdorfmann.swipeback.transformer.SwipeBackTransformer;

/**
 * Wraps an activity's content; a drag from the chosen edge over a third of the screen completes
 * the swipe back, which by default closes the activity.
 */
public class SwipeBack extends FrameLayout {

    /** Lets a child view keep a drag for itself (return true). */
    public interface OnInterceptMoveEventListener {
        boolean isViewDraggable(View v, int delta, int x, int y);
    }

    private final Activity activity;
    private final Position position;
    private SwipeBackTransformer transformer = new DefaultSwipeBackTransformer();
    private OnInterceptMoveEventListener interceptListener;
    private float downX;
    private float downY;
    private boolean dragging;

    private SwipeBack(Activity activity, Position position) {
        super(activity);
        this.activity = activity;
        this.position = position;
    }

    public static SwipeBack attach(Activity activity, Position position) {
        return new SwipeBack(activity, position);
    }

    public SwipeBack setContentView(int layoutResId) {
        removeAllViews();
        LayoutInflater.from(activity).inflate(layoutResId, this, true);
        activity.setContentView(this);
        return this;
    }

    public SwipeBack setContentView(View view) {
        removeAllViews();
        addView(view);
        activity.setContentView(this);
        return this;
    }

    public SwipeBack setOnInterceptMoveEventListener(OnInterceptMoveEventListener listener) {
        this.interceptListener = listener;
        return this;
    }

    public SwipeBack setSwipeBackTransformer(SwipeBackTransformer transformer) {
        this.transformer = transformer;
        return this;
    }

    private float distance(MotionEvent ev) {
        switch (position) {
            case RIGHT:
                return downX - ev.getX();
            case TOP:
                return ev.getY() - downY;
            case BOTTOM:
                return downY - ev.getY();
            default:
                return ev.getX() - downX;
        }
    }

    private int span() {
        return position == Position.TOP || position == Position.BOTTOM ? getHeight() : getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            int delta = (int) distance(ev);
            boolean childKeeps = interceptListener != null
                    && interceptListener.isViewDraggable(getChildCount() > 0 ? getChildAt(0) : this, delta, (int) ev.getX(), (int) ev.getY());
            dragging = !childKeeps && delta > span() / 20;
        }
        return dragging;
    }

    /**
     * Only the distance at ACTION_UP counts here, so the content does not move during a drag and a
     * short drag changes nothing on screen; the SwipeBack library instead slides the content along
     * with the finger.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (action == MotionEvent.ACTION_UP && distance(ev) > span() / 3f) {
            dragging = false;
            if (transformer != null) {
                transformer.onSwipeBackCompleted(this, activity);
            }
        }
        return true;
    }
}

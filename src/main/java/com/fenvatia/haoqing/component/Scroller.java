package com.fenvatia.haoqing.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

/**
 * Horizontal drag, fling and settle for RulerWheel. Drags and flings report their movement through
 * Callback.onScrollBy (positive when the finger moves right). When the motion stops the owner is
 * asked to settle, then told the scroll has finished. startScroll(distance, time) animates a total
 * of -distance.
 */
public class Scroller {

    public interface Callback {
        void onDragStart();

        /** The motion has stopped; the owner may start a final correcting scroll. */
        void onSettle();

        void onScrollBy(int delta);

        void onFinished();
    }

    private static final int DEFAULT_DURATION = 400;
    private static final int MESSAGE_SCROLL = 0;
    private static final int MESSAGE_SETTLE = 1;

    private final Callback callback;
    private final android.widget.Scroller scroller;
    private final GestureDetector gestureDetector;
    private float lastTouchX;
    private int lastScrollX;
    private boolean scrolling;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            scroller.computeScrollOffset();
            int currX = scroller.getCurrX();
            int delta = lastScrollX - currX;
            lastScrollX = currX;
            if (delta != 0) {
                callback.onScrollBy(delta);
            }
            // Near the end of a fling the remaining distance is too small to show; stop there.
            if (Math.abs(currX - scroller.getFinalX()) < 1) {
                scroller.forceFinished(true);
            }
            if (!scroller.isFinished()) {
                handler.sendEmptyMessage(msg.what);
            } else if (msg.what == MESSAGE_SCROLL) {
                settle();
            } else {
                finish();
            }
        }
    };

    public Scroller(Context context, Callback callback) {
        this.callback = callback;
        this.scroller = new android.widget.Scroller(context, (Interpolator) null);
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollX = 0;
                scroller.fling(0, 0, (int) -velocityX, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2, 0, 0);
                next(MESSAGE_SCROLL);
                return true;
            }
        });
        this.gestureDetector.setIsLongpressEnabled(false);
    }

    /** Animates a scroll that reports a total of -distance; time 0 uses the default duration. */
    public void startScroll(int distance, int time) {
        scroller.forceFinished(true);
        lastScrollX = 0;
        scroller.startScroll(0, 0, distance, 0, time != 0 ? time : DEFAULT_DURATION);
        next(MESSAGE_SCROLL);
        start();
    }

    /** Stops any running animation where it is. */
    public void stop() {
        scroller.forceFinished(true);
    }

    public boolean handleTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                scroller.forceFinished(true);
                clearMessages();
                break;
            case MotionEvent.ACTION_MOVE:
                int distance = (int) (event.getX() - lastTouchX);
                if (distance != 0) {
                    start();
                    callback.onScrollBy(distance);
                    lastTouchX = event.getX();
                }
                break;
            default:
                break;
        }
        if (!gestureDetector.onTouchEvent(event) && (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            settle();
        }
        return true;
    }

    private void start() {
        if (!scrolling) {
            scrolling = true;
            callback.onDragStart();
        }
    }

    private void settle() {
        callback.onSettle();
        // onSettle may have started a correcting scroll; it settles again when that ends.
        if (scroller.isFinished()) {
            next(MESSAGE_SETTLE);
        }
    }

    private void finish() {
        if (scrolling) {
            callback.onFinished();
            scrolling = false;
        }
    }

    private void next(int what) {
        clearMessages();
        handler.sendEmptyMessage(what);
    }

    private void clearMessages() {
        handler.removeMessages(MESSAGE_SCROLL);
        handler.removeMessages(MESSAGE_SETTLE);
    }
}

package com.fenvatia.haoqing.ui.pulltorefresh;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Base of the pull-to-refresh views: holds one refreshable view, and when the user pulls it past its
 * start (or end) while the subclass reports it ready, drags the content and, on release beyond the
 * threshold, enters the refreshing state and tells the listener. onRefreshComplete ends it.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum AnimationStyle {ROTATE, FLIP}

    public enum Orientation {VERTICAL, HORIZONTAL}

    public enum State {RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING}

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        default void onPullUpToRefresh(PullToRefreshBase<V> refreshView) {
        }
    }

    public interface OnRefreshListener2<V extends View> extends OnRefreshListener<V> {
        @Override
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Told when a pull starts (true) and when the view settles back (false). */
    public interface PullStatusListener {
        void onPullStatusChanged(boolean pulling);
    }

    private static final float FRICTION = 2.0f;
    private static final String STATE_SUPER = "ptr_super";

    public T refreshableView;
    private Mode mode;
    private Mode currentMode;
    private State state = State.RESET;
    private OnRefreshListener<T> onRefreshListener;
    private PullStatusListener pullStatusListener;
    private final int touchSlop;
    private float initialMotion;
    private float lastMotion;
    private boolean beingDragged;

    public PullToRefreshBase(Context context) {
        this(context, (AttributeSet) null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        init(context, attrs, Mode.PULL_FROM_START);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        init(context, null, mode);
    }

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
        this(context, mode);
    }

    private void init(Context context, AttributeSet attrs, Mode startMode) {
        mode = startMode;
        currentMode = startMode == Mode.PULL_FROM_END ? Mode.PULL_FROM_END : Mode.PULL_FROM_START;
        refreshableView = createRefreshableView(context, attrs);
        if (refreshableView != null) {
            super.addView(refreshableView, -1, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public abstract Orientation getPullToRefreshScrollDirection();

    public abstract T createRefreshableView(Context context, AttributeSet attrs);

    public abstract boolean isReadyForPullEnd();

    public abstract boolean isReadyForPullStart();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final Mode getCurrentMode() {
        return currentMode;
    }

    public final void setMode(Mode mode) {
        if (mode != null && mode != this.mode) {
            this.mode = mode;
            currentMode = mode == Mode.PULL_FROM_END ? Mode.PULL_FROM_END : Mode.PULL_FROM_START;
        }
    }

    public final State getState() {
        return state;
    }

    public final boolean isRefreshing() {
        return state == State.REFRESHING || state == State.MANUAL_REFRESHING;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener = listener;
    }

    public void setPullStatusListener(PullStatusListener listener) {
        pullStatusListener = listener;
    }

    /** Shows the refreshing state without telling the listener (the caller is already loading). */
    public final void setRefreshing() {
        setRefreshing(true);
    }

    public final void setRefreshing(boolean doScroll) {
        if (!isRefreshing()) {
            state = State.MANUAL_REFRESHING;
        }
    }

    public final void onRefreshComplete() {
        if (isRefreshing() || state != State.RESET) {
            reset();
        }
    }

    private void reset() {
        state = State.RESET;
        beingDragged = false;
        scrollTo(0, 0);
        if (pullStatusListener != null) {
            pullStatusListener.onPullStatusChanged(false);
        }
    }

    private boolean vertical() {
        return getPullToRefreshScrollDirection() == Orientation.VERTICAL;
    }

    private boolean isReadyForPull() {
        return (mode.permitsPullFromStart() && isReadyForPullStart())
                || (mode.permitsPullFromEnd() && isReadyForPullEnd());
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || mode == Mode.MANUAL_REFRESH_ONLY || isRefreshing()) {
            return false;
        }
        float pos = vertical() ? event.getY() : event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialMotion = lastMotion = pos;
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged && isReadyForPull()) {
                    float diff = pos - lastMotion;
                    if (Math.abs(diff) > touchSlop) {
                        if (diff > 0 && mode.permitsPullFromStart() && isReadyForPullStart()) {
                            currentMode = Mode.PULL_FROM_START;
                            beingDragged = true;
                        } else if (diff < 0 && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                            currentMode = Mode.PULL_FROM_END;
                            beingDragged = true;
                        }
                        if (beingDragged) {
                            lastMotion = pos;
                            if (pullStatusListener != null) {
                                pullStatusListener.onPullStatusChanged(true);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!beingDragged) {
            return super.onTouchEvent(event);
        }
        float pos = vertical() ? event.getY() : event.getX();
        int threshold = (vertical() ? getHeight() : getWidth()) / 6;
        int offset = Math.round((initialMotion - pos) / FRICTION);
        offset = currentMode == Mode.PULL_FROM_START ? Math.min(0, offset) : Math.max(0, offset);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                lastMotion = pos;
                if (vertical()) {
                    scrollTo(0, offset);
                } else {
                    scrollTo(offset, 0);
                }
                state = Math.abs(offset) >= threshold ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                if (state == State.RELEASE_TO_REFRESH && onRefreshListener != null) {
                    state = State.REFRESHING;
                    if (currentMode == Mode.PULL_FROM_START) {
                        onRefreshListener.onPullDownToRefresh(this);
                    } else {
                        onRefreshListener.onPullUpToRefresh(this);
                    }
                } else {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    /** Subclass hook: restore the refreshable view's own state. */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    /** Subclass hook: save the refreshable view's own state. */
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected final Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        onSaveInstanceState(bundle);
        bundle.putParcelable(STATE_SUPER, super.onSaveInstanceState());
        return bundle;
    }

    @Override
    protected final void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER));
            onRestoreInstanceState(bundle);
            return;
        }
        super.onRestoreInstanceState(state);
    }
}

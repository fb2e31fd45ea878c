/*
 * Turns a drag past the start or end of the wrapped view into a refresh. The subclass supplies the
 * view, the scroll direction, and whether the view sits at either edge. onInterceptTouchEvent
 * takes the gesture once it passes touch slop towards a pullable end. From then on onTouchEvent
 * feeds pullEvent, which scrolls this layout by half the drag and moves the state between
 * PULL_TO_REFRESH and RELEASE_TO_REFRESH. A release in RELEASE_TO_REFRESH enters REFRESHING and
 * scrolls the loading layout fully into view before calling the listeners; onRefreshComplete
 * returns to RESET and scrolls back to 0. currentMode, shared by all of these steps, names the end
 * the current pull or refresh belongs to.
 */
package com.fenvatia.haoqing.ui.pulltorefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenvatia.haoqing.ui.pulltorefresh.internal.LoadingLayout;

/**
 * Layout wrapping a refreshable view T between a header and a footer loading layout. Both sit
 * outside the visible area (negative padding); pulling past the edge of T scrolls this layout to
 * reveal one of them, and releasing past its size starts a refresh.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout
    implements PullToRefreshView<T> {

  /** Pulled distance is this many times the finger movement's inverse: 2 px of drag move 1 px. */
  private static final float FRICTION = 2.0f;
  /**
   * Length of every animated scroll, whether back to 0 or out to a loading layout.
   */
  private static final int SMOOTH_SCROLL_DURATION_MS = 200;

  public T refreshableView;
  /**
   * Set on ACTION_DOWN when the wrapped view is ready for a pull. The initial values stay fixed
   * for the gesture and pullEvent measures from them, while the last values follow each move.
   */
  public float initialMotionX, initialMotionY, lastMotionX, lastMotionY;
  public OnRefreshListener<T> refreshListener;

  private FrameLayout refreshableViewWrapper;
  private LoadingLayout headerLoadingLayout;
  private LoadingLayout footerLoadingLayout;
  private Mode mode = Mode.getDefault();
  /**
   * Equals mode unless mode is BOTH, in which case the drag that starts a pull picks the end.
   */
  private Mode currentMode;
  private State state = State.RESET;
  private final AnimationStyle animationStyle;
  /**
   * True from the move that passes the slop until the finger lifts or a reset. While it is true,
   * interception takes every event and onTouchEvent drives the pull.
   */
  private boolean isBeingDragged;
  private int touchSlop;
  private boolean filterTouchEvents = true;
  private boolean showViewWhileRefreshing = true;
  private boolean scrollingWhileRefreshingEnabled;
  private boolean overScrollEnabled = true;
  private Interpolator scrollAnimationInterpolator = new DecelerateInterpolator();
  /**
   * Kept so that a new smooth scroll can cancel the one still running.
   */
  private ValueAnimator scrollAnimator;
  private OnPullEventListener<T> onPullEventListener;
  private PullStatusListener pullStatusListener;

  public PullToRefreshBase(Context context) {
    this(context, null, Mode.getDefault(), AnimationStyle.ROTATE);
  }

  public PullToRefreshBase(Context context, AttributeSet attrs) {
    this(context, attrs, Mode.getDefault(), AnimationStyle.ROTATE);
  }

  public PullToRefreshBase(Context context, Mode mode) {
    this(context, null, mode, AnimationStyle.ROTATE);
  }

  public PullToRefreshBase(Context context, Mode mode, AnimationStyle style) {
    this(context, null, mode, style);
  }

  private PullToRefreshBase(Context context, AttributeSet attrs, Mode mode, AnimationStyle style) {
    super(context, attrs);
    this.mode = mode;
    this.animationStyle = style;
    // Distance a finger may move before the move counts as a drag.
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    setOrientation(getPullToRefreshScrollDirection() == Orientation.HORIZONTAL
        ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
    setGravity(Gravity.CENTER);

    // Called from the constructor, so a subclass override runs before that subclass's own field
    // initializers have run.
    refreshableView = createRefreshableView(context, attrs);
    refreshableViewWrapper = new FrameLayout(context);
    if (refreshableView != null) {
      refreshableViewWrapper.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
    }
    // super.addView skips this class's addView override, which would put the wrapper inside the
    // refreshable view. Weight 1 lets the wrapper take the space left beside the loading layouts.
    super.addView(refreshableViewWrapper, -1, new LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

    headerLoadingLayout = new LoadingLayout(context, Mode.PULL_FROM_START, style);
    footerLoadingLayout = new LoadingLayout(context, Mode.PULL_FROM_END, style);
    // Needs both loading layouts to exist, because it adds and pads whichever ones the mode shows.
    updateUIForMode();
  }

  // ---- what subclasses provide

  public abstract Orientation getPullToRefreshScrollDirection();

  public abstract T createRefreshableView(Context context, AttributeSet attrs);

  public abstract boolean isReadyForPullStart();

  public abstract boolean isReadyForPullEnd();

  // ---- children added from XML go into the refreshable view when it is a ViewGroup

  @Override public void addView(View child, int index, ViewGroup.LayoutParams params) {
    // ViewGroup's other addView overloads end in this one, so children inflated from XML land
    // inside the refreshable view.
    if (refreshableView instanceof ViewGroup) {
      ((ViewGroup) refreshableView).addView(child, index, params);
    } else {
      throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
    }
  }

  // ---- state

  @Override public final T getRefreshableView() {
    return refreshableView;
  }

  @Override public final Mode getMode() {
    return mode;
  }

  @Override public final Mode getCurrentMode() {
    return currentMode;
  }

  @Override public final State getState() {
    return state;
  }

  @Override public void setMode(Mode mode) {
    if (mode != this.mode) {
      this.mode = mode;
      updateUIForMode();
    }
  }

  @Override public final boolean isPullToRefreshEnabled() {
    return mode.permitsPullToRefresh();
  }

  @Override public final boolean isRefreshing() {
    return state == State.REFRESHING || state == State.MANUAL_REFRESHING;
  }

  @Override public final boolean isReadyForPull() {
    switch (mode) {
      case PULL_FROM_START:
        return isReadyForPullStart();
      case PULL_FROM_END:
        return isReadyForPullEnd();
      case BOTH:
        return isReadyForPullEnd() || isReadyForPullStart();
      default:
        return false;
    }
  }

  @Override public final boolean getFilterTouchEvents() {
    return filterTouchEvents;
  }

  @Override public final void setFilterTouchEvents(boolean filterEvents) {
    filterTouchEvents = filterEvents;
  }

  @Override public final boolean getShowViewWhileRefreshing() {
    return showViewWhileRefreshing;
  }

  @Override public final void setShowViewWhileRefreshing(boolean showView) {
    showViewWhileRefreshing = showView;
  }

  @Override public final boolean isScrollingWhileRefreshingEnabled() {
    return scrollingWhileRefreshingEnabled;
  }

  @Override public final void setScrollingWhileRefreshingEnabled(boolean allow) {
    scrollingWhileRefreshingEnabled = allow;
  }

  /** Only kept as a flag: subclasses that feed over-scroll into the pull read it. */
  @Override public final boolean isPullToRefreshOverScrollEnabled() {
    return overScrollEnabled;
  }

  @Override public final void setPullToRefreshOverScrollEnabled(boolean enabled) {
    overScrollEnabled = enabled;
  }

  @Override public final void setScrollAnimationInterpolator(Interpolator interpolator) {
    scrollAnimationInterpolator = interpolator;
  }

  @Override public final LoadingLayoutProxy getLoadingLayoutProxy() {
    return getLoadingLayoutProxy(true, true);
  }

  @Override public final LoadingLayoutProxy getLoadingLayoutProxy(boolean includeStart,
      boolean includeEnd) {
    // Only the layouts the mode shows are included, so with PULL_FROM_START a request for the end
    // alone yields an empty group.
    LoadingLayoutGroup group = new LoadingLayoutGroup();
    if (includeStart && mode.showHeaderLoadingLayout()) {
      group.addLayout(headerLoadingLayout);
    }
    if (includeEnd && mode.showFooterLoadingLayout()) {
      group.addLayout(footerLoadingLayout);
    }
    return group;
  }

  // ---- listeners

  @Override public final void setOnPullEventListener(OnPullEventListener<T> listener) {
    onPullEventListener = listener;
  }

  @Override public final void setOnRefreshListener(OnRefreshListener<T> listener) {
    refreshListener = listener;
  }

  @Override public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
    refreshListener = listener;
  }

  /** The R8-named listener: a is the pull from the start, b the pull from the end. */
  public final void setOnRefreshListener(final g<T> listener) {
    // A null listener clears the refresh listener rather than wrapping null.
    refreshListener = listener == null ? null : new OnRefreshListener<T>() {
      @Override public void onPullDownToRefresh(PullToRefreshBase<T> refreshView) {
        listener.a(refreshView);
      }

      @Override public void onPullUpToRefresh(PullToRefreshBase<T> refreshView) {
        listener.b(refreshView);
      }
    };
  }

  public final void setPullStatusListener(PullStatusListener listener) {
    pullStatusListener = listener;
  }

  /** The R8-named status listener: a is onLoadMore, S is goBack. */
  public final void setPullStatusListener(final j listener) {
    // As with the refresh listener, null clears the status listener instead of wrapping it.
    pullStatusListener = listener == null ? null : new PullStatusListener() {
      @Override public void onLoadMore() {
        listener.a();
      }

      @Override public void goBack() {
        listener.S();
      }
    };
  }

  // ---- refreshing

  /** Starts a refresh as if the user had pulled from the start: the refresh listener is called. */
  @Override public final void refresh() {
    // Ignored while a refresh runs, and in DISABLED or MANUAL_REFRESH_ONLY mode, where
    // isPullToRefreshEnabled is false.
    if (!isRefreshing() && isPullToRefreshEnabled()) {
      // BOTH and PULL_FROM_START both refresh at the start; only PULL_FROM_END uses the footer.
      currentMode = mode == Mode.PULL_FROM_END ? Mode.PULL_FROM_END : Mode.PULL_FROM_START;
      setState(State.REFRESHING, true);
    }
  }

  public final void setRefreshing() {
    setRefreshing(true);
  }

  /**
   * Shows the refreshing state for work the caller starts itself; the refresh listener is not
   * called. Does nothing while already refreshing, so it may be called from the listener.
   */
  @Override public final void setRefreshing(boolean doScroll) {
    if (!isRefreshing()) {
      setState(State.MANUAL_REFRESHING, doScroll);
    }
  }

  @Override public final void onRefreshComplete() {
    // Only a running refresh is ended, so a call made during a pull leaves that pull alone.
    if (isRefreshing()) {
      setState(State.RESET);
    }
  }

  /** R8-named onRefreshComplete. */
  public final void f() {
    onRefreshComplete();
  }

  /**
   * The state is assigned before acting, so onReset, onRefreshing and the pull event listener all
   * see the new value. params[0] is the doScroll flag; it matters only for the two refreshing
   * states and counts as false when absent.
   */
  final void setState(State newState, final boolean... params) {
    state = newState;
    switch (state) {
      case RESET:
        onReset();
        break;
      case PULL_TO_REFRESH:
        currentLayout().pullToRefresh();
        break;
      case RELEASE_TO_REFRESH:
        currentLayout().releaseToRefresh();
        break;
      case REFRESHING:
      case MANUAL_REFRESHING:
        onRefreshing(params.length > 0 && params[0]);
        break;
    }
    if (onPullEventListener != null) {
      onPullEventListener.onPullEvent(this, state, currentMode);
    }
  }

  protected void onRefreshing(boolean doScroll) {
    if (mode.showHeaderLoadingLayout()) {
      headerLoadingLayout.refreshing();
    }
    if (mode.showFooterLoadingLayout()) {
      footerLoadingLayout.refreshing();
    }
    // Captured now because the end-of-scroll callback runs later, when the state may already have
    // changed.
    final boolean notify = state == State.REFRESHING;
    if (doScroll && showViewWhileRefreshing) {
      // Scrolls to reveal the whole loading layout: a positive value for the footer, a negative
      // one for the header. For example, a 120 px header gives -120.
      int target = currentMode == Mode.PULL_FROM_END
          ? footerLoadingLayout.getContentSize() : -headerLoadingLayout.getContentSize();
      smoothScrollTo(target, new Runnable() {
        @Override public void run() {
          if (notify) {
            callRefreshListener();
          }
        }
      });
    } else {
      // When the view is not to be shown, a requested scroll goes back to 0 and the listeners are
      // called at once instead of after an animation.
      if (doScroll) {
        smoothScrollTo(0, null);
      }
      if (notify) {
        callRefreshListener();
      }
    }
  }

  protected void onReset() {
    // Clearing the flag here means a reset from outside also ends the drag, so the next move does
    // not continue the old pull.
    isBeingDragged = false;
    headerLoadingLayout.reset();
    footerLoadingLayout.reset();
    smoothScrollTo(0, null);
  }

  private void callRefreshListener() {
    if (refreshListener != null) {
      if (currentMode == Mode.PULL_FROM_END) {
        refreshListener.onPullUpToRefresh(this);
      } else {
        refreshListener.onPullDownToRefresh(this);
      }
    }
    // onLoadMore is called only for the end, and after the refresh listener.
    if (pullStatusListener != null && currentMode == Mode.PULL_FROM_END) {
      pullStatusListener.onLoadMore();
    }
  }

  private LoadingLayout currentLayout() {
    return currentMode == Mode.PULL_FROM_END ? footerLoadingLayout : headerLoadingLayout;
  }

  // ---- touch handling

  @Override public boolean onInterceptTouchEvent(MotionEvent event) {
    // In DISABLED and MANUAL_REFRESH_ONLY modes no touch is taken, so the wrapped view handles
    // every gesture.
    if (!isPullToRefreshEnabled()) {
      return false;
    }
    int action = event.getAction();
    // An ended gesture clears the drag and is never intercepted, so the child still receives its
    // UP or CANCEL.
    if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
      isBeingDragged = false;
      return false;
    }
    // Once dragging, every later event of the gesture is taken without further checks.
    if (action != MotionEvent.ACTION_DOWN && isBeingDragged) {
      return true;
    }
    switch (action) {
      case MotionEvent.ACTION_MOVE:
        // Taking moves during a refresh stops the wrapped view from scrolling while its loading
        // layout is shown.
        if (!scrollingWhileRefreshingEnabled && isRefreshing()) {
          return true;
        }
        if (isReadyForPull()) {
          boolean vertical = getPullToRefreshScrollDirection() == Orientation.VERTICAL;
          float x = event.getX(), y = event.getY();
          // The difference runs from the down point, because lastMotion only changes on
          // ACTION_DOWN or in startDrag. Example: with touchSlop 16, a finger 20 px down and 5 px
          // sideways gives 20 > 16 and 20 > 5, so the drag begins as PULL_FROM_START if the header
          // is shown and the view is at its start.
          float diff = vertical ? y - lastMotionY : x - lastMotionX;
          float oppositeDiff = vertical ? x - lastMotionX : y - lastMotionY;
          if (Math.abs(diff) > touchSlop
              && (!filterTouchEvents || Math.abs(diff) > Math.abs(oppositeDiff))) {
            // The sign of the move picks the end: a positive move pulls the start and a negative
            // one the end, each only if that end's layout is shown.
            if (mode.showHeaderLoadingLayout() && diff >= 1f && isReadyForPullStart()) {
              startDrag(x, y, Mode.PULL_FROM_START);
            } else if (mode.showFooterLoadingLayout() && diff <= -1f && isReadyForPullEnd()) {
              startDrag(x, y, Mode.PULL_FROM_END);
            }
          }
        }
        break;
      case MotionEvent.ACTION_DOWN:
        if (isReadyForPull()) {
          // A new gesture measures from its down point, and any earlier drag is cleared.
          lastMotionY = initialMotionY = event.getY();
          lastMotionX = initialMotionX = event.getX();
          isBeingDragged = false;
        }
        break;
    }
    return isBeingDragged;
  }

  /**
   * lastMotion moves to the point where the slop was passed, but initialMotion stays at the down
   * point, so pullEvent measures the whole drag, slop included. Only in BOTH mode does the drag
   * choose currentMode.
   */
  private void startDrag(float x, float y, Mode direction) {
    lastMotionX = x;
    lastMotionY = y;
    isBeingDragged = true;
    if (mode == Mode.BOTH) {
      currentMode = direction;
    }
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    if (!isPullToRefreshEnabled()) {
      return false;
    }
    if (!scrollingWhileRefreshingEnabled && isRefreshing()) {
      return true;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Edge-flagged downs are skipped. Returning true claims the gesture, so later moves also
        // come here.
        if (event.getEdgeFlags() == 0 && isReadyForPull()) {
          lastMotionY = initialMotionY = event.getY();
          lastMotionX = initialMotionX = event.getX();
          return true;
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (isBeingDragged) {
          lastMotionY = event.getY();
          lastMotionX = event.getX();
          pullEvent();
          return true;
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (isBeingDragged) {
          isBeingDragged = false;
          // A release past the refresh point starts a refresh only if a listener is set. Otherwise
          // it falls through to the reset below and scrolls back.
          if (state == State.RELEASE_TO_REFRESH
              && (refreshListener != null || pullStatusListener != null)) {
            setState(State.REFRESHING, true);
            return true;
          }
          // Released during a refresh, which is possible only with scrolling while refreshing
          // enabled: the layout scrolls back to 0 and the refresh carries on.
          if (isRefreshing()) {
            smoothScrollTo(0, null);
            return true;
          }
          // goBack runs before the reset, for every release that starts no refresh.
          if (pullStatusListener != null) {
            pullStatusListener.goBack();
          }
          setState(State.RESET);
          return true;
        }
        break;
    }
    return false;
  }

  /**
   * Example: with initialMotionY 500 and lastMotionY 700 in PULL_FROM_START, min(-200, 0) / 2
   * gives -100, so the layout shows 100 px of header. With a 120 px header, onPull gets 100/120
   * and the state becomes PULL_TO_REFRESH; once the scroll passes 120 px it becomes
   * RELEASE_TO_REFRESH. The min and max keep the scroll on the pulled side, so dragging back past
   * the down point leaves it at 0.
   */
  private void pullEvent() {
    boolean vertical = getPullToRefreshScrollDirection() == Orientation.VERTICAL;
    float initial = vertical ? initialMotionY : initialMotionX;
    float last = vertical ? lastMotionY : lastMotionX;
    int newScroll;
    int itemDimension;
    if (currentMode == Mode.PULL_FROM_END) {
      newScroll = Math.round(Math.max(initial - last, 0) / FRICTION);
      itemDimension = footerLoadingLayout.getContentSize();
    } else {
      newScroll = Math.round(Math.min(initial - last, 0) / FRICTION);
      itemDimension = headerLoadingLayout.getContentSize();
    }
    setHeaderScroll(newScroll);
    // itemDimension > 0 guards the division before the loading layout has a size.
    // RELEASE_TO_REFRESH is reached only from PULL_TO_REFRESH, and moving back within the layout's
    // size returns to PULL_TO_REFRESH.
    if (newScroll != 0 && !isRefreshing() && itemDimension > 0) {
      currentLayout().onPull(Math.abs(newScroll) / (float) itemDimension);
      if (state != State.PULL_TO_REFRESH && itemDimension >= Math.abs(newScroll)) {
        setState(State.PULL_TO_REFRESH);
      } else if (state == State.PULL_TO_REFRESH && itemDimension < Math.abs(newScroll)) {
        setState(State.RELEASE_TO_REFRESH);
      }
    }
  }

  // ---- scrolling and layout

  /** Negative values reveal the header, positive ones the footer. */
  protected final void setHeaderScroll(int value) {
    if (getPullToRefreshScrollDirection() == Orientation.VERTICAL) {
      scrollTo(0, value);
    } else {
      scrollTo(value, 0);
    }
  }

  protected final void smoothScrollTo(int target) {
    smoothScrollTo(target, null);
  }

  private void smoothScrollTo(int target, final Runnable onEnd) {
    // Cancelling first means only the newest target is animated; the cancelled animation's
    // listener skips its onEnd.
    if (scrollAnimator != null) {
      scrollAnimator.cancel();
    }
    int current = getPullToRefreshScrollDirection() == Orientation.VERTICAL
        ? getScrollY() : getScrollX();
    // When the layout is already at the target, onEnd runs at once and synchronously, so a refresh
    // with its layout already shown calls the listener straight away.
    if (current == target) {
      if (onEnd != null) {
        onEnd.run();
      }
      return;
    }
    scrollAnimator = ValueAnimator.ofInt(current, target);
    scrollAnimator.setDuration(SMOOTH_SCROLL_DURATION_MS);
    scrollAnimator.setInterpolator(scrollAnimationInterpolator);
    scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator animation) {
        setHeaderScroll((Integer) animation.getAnimatedValue());
      }
    });
    if (onEnd != null) {
      scrollAnimator.addListener(new AnimatorListenerAdapter() {
        // Animator calls onAnimationEnd after onAnimationCancel as well; this flag keeps a
        // cancelled scroll from running onEnd.
        private boolean cancelled;

        @Override public void onAnimationCancel(Animator animation) {
          cancelled = true;
        }

        @Override public void onAnimationEnd(Animator animation) {
          if (!cancelled) {
            onEnd.run();
          }
        }
      });
    }
    scrollAnimator.start();
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Padding changes need a new layout pass, which cannot be requested from inside this one.
    post(new Runnable() {
      @Override public void run() {
        refreshLoadingViewsSize();
      }
    });
  }

  /** Hides the loading layouts just outside the visible area with negative padding. */
  private void refreshLoadingViewsSize() {
    // Example: a 120 px header in vertical mode gives a top padding of -120, which places the
    // header just above the visible top.
    int header = mode.showHeaderLoadingLayout() ? headerLoadingLayout.getContentSize() : 0;
    int footer = mode.showFooterLoadingLayout() ? footerLoadingLayout.getContentSize() : 0;
    if (getPullToRefreshScrollDirection() == Orientation.VERTICAL) {
      setPadding(getPaddingLeft(), -header, getPaddingRight(), -footer);
    } else {
      setPadding(-header, getPaddingTop(), -footer, getPaddingBottom());
    }
  }

  private void updateUIForMode() {
    boolean vertical = getPullToRefreshScrollDirection() == Orientation.VERTICAL;
    LayoutParams lp = vertical
        ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // Removing before re-adding lets this run on every mode change, because a view that still has
    // a parent cannot be added again.
    if (headerLoadingLayout.getParent() == this) {
      removeView(headerLoadingLayout);
    }
    if (mode.showHeaderLoadingLayout()) {
      // super.addView bypasses the override that forwards into the refreshable view. The header
      // goes first and the footer last, at index -1.
      super.addView(headerLoadingLayout, 0, lp);
    }
    if (footerLoadingLayout.getParent() == this) {
      removeView(footerLoadingLayout);
    }
    if (mode.showFooterLoadingLayout()) {
      super.addView(footerLoadingLayout, -1, lp);
    }
    refreshLoadingViewsSize();
    // BOTH starts on the header side until a drag sets currentMode.
    currentMode = mode != Mode.BOTH ? mode : Mode.PULL_FROM_START;
  }

  // ---- types

  public enum Mode {
    DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

    static Mode getDefault() {
      return PULL_FROM_START;
    }

    public boolean permitsPullToRefresh() {
      // MANUAL_REFRESH_ONLY shows the footer but takes no pulls and ignores refresh(), so a
      // refresh can come only from setRefreshing.
      return !(this == DISABLED || this == MANUAL_REFRESH_ONLY);
    }

    public boolean showHeaderLoadingLayout() {
      return this == PULL_FROM_START || this == BOTH;
    }

    public boolean showFooterLoadingLayout() {
      return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
    }
  }

  public enum State {
    RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING
  }

  public enum Orientation {
    VERTICAL, HORIZONTAL
  }

  /** ROTATE turns the loading icon with the pull; FLIP turns it over at the release point. */
  public enum AnimationStyle {
    ROTATE, FLIP
  }

  /** Called when a pull from the start (down) or from the end (up) is released into a refresh. */
  public interface OnRefreshListener<V extends View> {
    void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

    void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
  }

  public interface OnRefreshListener2<V extends View> extends OnRefreshListener<V> {
  }

  public interface OnPullRefreshListener<V extends View> extends OnRefreshListener<V> {
  }

  /** R8-named copy of OnRefreshListener. */
  public interface d<V extends View> extends OnRefreshListener<V> {
  }

  /** R8-named refresh listener: a is the pull from the start, b the pull from the end. */
  public interface g<V extends View> {
    void a(PullToRefreshBase<V> refreshView);

    void b(PullToRefreshBase<V> refreshView);
  }

  /** Second R8-named copy of g. */
  public interface g_2<V extends View> extends g<V> {
  }

  public interface OnPullEventListener<V extends View> {
    void onPullEvent(PullToRefreshBase<V> refreshView, State state, Mode direction);
  }

  /**
   * onLoadMore: a pull from the end was released into a refresh. goBack: a pull was released
   * before reaching the refresh point, and the layout scrolls back.
   */
  public interface PullStatusListener {
    void onLoadMore();

    void goBack();
  }

  /** R8-named PullStatusListener: a is onLoadMore, S is goBack. */
  public interface j {
    void a();

    void S();
  }
}

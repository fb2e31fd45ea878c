/*
 * Declares the operations a pull-to-refresh widget exposes for its wrapped view type T. These
 * cover readiness and state queries, mode and loading-layout access, refreshing and its
 * completion, and listener registration. They also include switches for touch filtering,
 * overscroll, scrolling while refreshing, and showing the view while refreshing. The Mode, State
 * and listener types come from PullToRefreshBase.
 */
package com.fenvatia.haoqing.ui.pulltorefresh;

import android.view.View;
import android.view.animation.Interpolator;

public interface PullToRefreshView<T extends View> {
  public boolean isReadyForPull();

  public boolean isPullToRefreshEnabled();

  public boolean isPullToRefreshOverScrollEnabled();

  public boolean isRefreshing();

  public PullToRefreshBase.Mode getCurrentMode();

  public boolean getFilterTouchEvents();

  public LoadingLayoutProxy getLoadingLayoutProxy();

  public PullToRefreshBase.Mode getMode();

  public T getRefreshableView();

  public boolean getShowViewWhileRefreshing();

  public PullToRefreshBase.State getState();

  public LoadingLayoutProxy getLoadingLayoutProxy(boolean includeStart, boolean includeEnd);

  public void refresh();

  public boolean isScrollingWhileRefreshingEnabled();

  public void onRefreshComplete();

  public void setFilterTouchEvents(boolean filterEvents);

  public void setMode(PullToRefreshBase.Mode mode);

  public void setOnPullEventListener(PullToRefreshBase.OnPullEventListener<T> listener);

  /**
   * This method is overloaded for OnRefreshListener and OnRefreshListener2, and both are typed by
   * the same view type T.
   */
  public void setOnRefreshListener(PullToRefreshBase.OnRefreshListener<T> refreshListener);

  public void setOnRefreshListener(PullToRefreshBase.OnRefreshListener2<T> refreshListener);

  public void setPullToRefreshOverScrollEnabled(boolean enabled);

  public void setRefreshing(boolean doScroll);

  public void setScrollAnimationInterpolator(Interpolator interpolator);

  public void setScrollingWhileRefreshingEnabled(boolean allowScrollingWhileRefreshing);

  public void setShowViewWhileRefreshing(boolean showView);
}

/*
 * Connects the fragment's recyclerView and mLoadingView fields to the views with ids listview and
 * loading_view inside a given view, and clears them again in unbind.
 */
package com.fenvatia.scale.ui.activity.community.follow;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public class BBSFollowFragment_ViewBinding implements Unbinder {
  private BBSFollowFragment target;

  @UiThread
  public BBSFollowFragment_ViewBinding(BBSFollowFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is absent or has another type, so the layout
    // must contain both ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one sets target to null.
    BBSFollowFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.mLoadingView = null;
  }
}

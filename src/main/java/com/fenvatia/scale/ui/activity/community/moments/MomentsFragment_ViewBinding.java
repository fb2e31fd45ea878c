/*
 * ButterKnife binding for MomentsFragment: the constructor sets the fragment's recyclerView and
 * mLoadingView from source using their layout ids, and unbind sets both back to null.
 */
package com.fenvatia.scale.ui.activity.community.moments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public class MomentsFragment_ViewBinding implements Unbinder {
  private MomentsFragment target;

  @UiThread
  public MomentsFragment_ViewBinding(MomentsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.c(source, R.id.recycler_view, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.mLoadingView = Utils.c(source, R.id.loading_view, "field 'mLoadingView'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentsFragment target = this.target;
    // A second unbind throws; the target reference is dropped before its fields are cleared, so
    // the binder keeps nothing afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mLoadingView = null;
  }
}

/*
 * Butter Knife binding for SportAddCollenceFragment: it looks up the refresh list, spinner and
 * no-data text under the inflated root and assigns them to the fragment's fields, and unbind
 * clears them again.
 */
package com.fenvatia.scale.ui.activity.health.sport;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public class SportAddCollenceFragment_ViewBinding implements Unbinder {
  private SportAddCollenceFragment target;

  @UiThread
  public SportAddCollenceFragment_ViewBinding(SportAddCollenceFragment target, View source) {
    this.target = target;

    target.refreshRecyclerView = Utils.f(source, R.id.recyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.progressBar = Utils.f(source, R.id.pd_loading, "field 'progressBar'", ProgressBar.class);
    target.mNoDataTv = Utils.f(source, R.id.tv_nodata, "field 'mNoDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportAddCollenceFragment target = this.target;
    // A second unbind fails fast, so the fields are cleared only once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.refreshRecyclerView = null;
    target.progressBar = null;
    target.mNoDataTv = null;
  }
}

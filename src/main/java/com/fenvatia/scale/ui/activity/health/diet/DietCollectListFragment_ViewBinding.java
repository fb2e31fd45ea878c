/*
 * Butter Knife binding for DietCollectListFragment: the constructor fills the list, spinner and
 * no-data text fields from the inflated layout, and unbind sets all three to null so the fragment
 * no longer holds the views.
 */
package com.fenvatia.scale.ui.activity.health.diet;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public class DietCollectListFragment_ViewBinding implements Unbinder {
  private DietCollectListFragment target;

  @UiThread
  public DietCollectListFragment_ViewBinding(DietCollectListFragment target, View source) {
    this.target = target;

    target.refreshRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pd_loading, "field 'progressBar'", ProgressBar.class);
    // Unlike the other diet list bindings, this one also needs a TextView with id tv_nodata in the
    // layout, or construction fails with an error naming mNoDataTv.
    target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mNoDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietCollectListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
    target.progressBar = null;
    target.mNoDataTv = null;
  }
}

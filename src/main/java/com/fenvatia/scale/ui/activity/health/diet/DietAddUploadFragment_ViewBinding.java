/*
 * Butter Knife binding for DietAddUploadFragment: the constructor fills the list and spinner
 * fields from the inflated layout, and unbind sets both back to null.
 */
package com.fenvatia.scale.ui.activity.health.diet;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public class DietAddUploadFragment_ViewBinding implements Unbinder {
  private DietAddUploadFragment target;

  @UiThread
  public DietAddUploadFragment_ViewBinding(DietAddUploadFragment target, View source) {
    this.target = target;

    target.refreshRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    // The quoted field name is used only in the error raised when pd_loading is missing or is not
    // a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pd_loading, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeping the target in a local lets the field be nulled first, so any repeat call throws.
    DietAddUploadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
    target.progressBar = null;
  }
}

/*
 * Fills SuggentCollectFragment's list, empty-state, loading and radio-group fields from a root
 * view, and nulls them again in unbind. Only the two-argument constructor exists, so the caller
 * must pass the fragment's inflated view.
 */
package com.fenvatia.scale.ui.activity.setting.collect;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;

public class SuggentCollectFragment_ViewBinding implements Unbinder {
  private SuggentCollectFragment target;

  @UiThread
  public SuggentCollectFragment_ViewBinding(SuggentCollectFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so all four fields are
    // non-null after binding.
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.null_data_layout, "field 'mNoDataLayout'", CustomListNoDataLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", ProgressBar.class);
    target.mTypeRg = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'mTypeRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be nulled after this.target is cleared; a second call throws.
    SuggentCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
    target.mNoDataLayout = null;
    target.mLoadingView = null;
    target.mTypeRg = null;
  }
}

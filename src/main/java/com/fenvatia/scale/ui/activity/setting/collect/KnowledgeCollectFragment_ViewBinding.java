/*
 * Fills KnowledgeCollectFragment's list, empty-state and loading fields from a given root view,
 * and nulls them again in unbind. Only the two-argument constructor exists, so the caller must
 * supply the fragment's root view.
 */
package com.fenvatia.scale.ui.activity.setting.collect;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;

public class KnowledgeCollectFragment_ViewBinding implements Unbinder {
  private KnowledgeCollectFragment target;

  @UiThread
  public KnowledgeCollectFragment_ViewBinding(KnowledgeCollectFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so all three fields are
    // non-null after binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.null_data_layout, "field 'mNoDataLayout'", CustomListNoDataLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeCollectFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mNoDataLayout = null;
    target.mLoadingView = null;
  }
}

/*
 * Connects the fragment's recyclerView and mNoDataLayout fields to the views with ids listview and
 * custom_no_data_layout inside a given view, and nulls them in unbind.
 */
package com.fenvatia.scale.ui.activity.community.knowledge;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;

public class KnowledgePageFargment_ViewBinding implements Unbinder {
  private KnowledgePageFargment target;

  @UiThread
  public KnowledgePageFargment_ViewBinding(KnowledgePageFargment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.custom_no_data_layout, "field 'mNoDataLayout'", CustomListNoDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind again throws, because target is cleared on the first call.
    KnowledgePageFargment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.mNoDataLayout = null;
  }
}

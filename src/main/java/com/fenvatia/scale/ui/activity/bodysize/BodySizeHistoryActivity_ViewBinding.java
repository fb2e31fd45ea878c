/*
 * Assigns the activity's three view fields from views found by id under a source view, and clears
 * them again on unbind. It must be built on the UI thread before the fields are used, and unbind
 * may run only once.
 */
package com.fenvatia.scale.ui.activity.bodysize;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class BodySizeHistoryActivity_ViewBinding implements Unbinder {
  private BodySizeHistoryActivity target;

  @UiThread
  public BodySizeHistoryActivity_ViewBinding(BodySizeHistoryActivity target) {
    // With no source given, the window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodySizeHistoryActivity_ViewBinding(BodySizeHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CustomTitleView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_nodate, "field 'mNoDataLayout'", CustomListNoDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodySizeHistoryActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
    target.titleView = null;
    target.mNoDataLayout = null;
  }
}

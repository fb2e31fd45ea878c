/*
 * Fills FeedbackHistoryActivity's pull-to-refresh list and no-data layout fields from its layout.
 * By default it searches the activity window's decor view. unbind nulls both fields and throws if
 * it is called a second time.
 */
package com.fenvatia.scale.ui.activity.setting.feedback;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;

public class FeedbackHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterward marks the binding as already released.
   */
  private FeedbackHistoryActivity target;

  @UiThread
  public FeedbackHistoryActivity_ViewBinding(FeedbackHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackHistoryActivity_ViewBinding(FeedbackHistoryActivity target, View source) {
    this.target = target;

    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'mNoDataLayout'", CustomListNoDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackHistoryActivity target = this.target;
    // Throwing here means each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
    target.mNoDataLayout = null;
  }
}

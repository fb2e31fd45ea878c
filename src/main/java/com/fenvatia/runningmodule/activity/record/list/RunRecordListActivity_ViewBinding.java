/*
 * Looks up the title bar and the pull-to-refresh list in the activity's view tree and assigns them
 * to its fields, and nulls them on unbind. Both lookups are required, so a layout missing either
 * id fails during binding.
 */
package com.fenvatia.runningmodule.activity.record.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class RunRecordListActivity_ViewBinding implements Unbinder {
  private RunRecordListActivity target;

  @UiThread
  public RunRecordListActivity_ViewBinding(RunRecordListActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunRecordListActivity_ViewBinding(RunRecordListActivity target, View source) {
    this.target = target;

    target.customTitleView = Utils.findRequiredViewAsType(source, R.id.run_title, "field 'customTitleView'", CustomTitleView.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunRecordListActivity target = this.target;
    // A second unbind throws, because the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitleView = null;
    target.refreshRecyclerView = null;
  }
}

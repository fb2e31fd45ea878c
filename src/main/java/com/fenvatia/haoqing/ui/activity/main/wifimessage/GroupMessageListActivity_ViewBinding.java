/*
 * Binds the message list activity's pull-to-refresh list and title view by id. No click listeners
 * are installed, so unbind only nulls these two fields and throws if called a second time.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.scale.R;

public class GroupMessageListActivity_ViewBinding implements Unbinder {
  private GroupMessageListActivity target;

  @UiThread
  public GroupMessageListActivity_ViewBinding(GroupMessageListActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // otherwise both required lookups throw an IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMessageListActivity_ViewBinding(GroupMessageListActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception thrown when the id is missing or the
    // view has another type.
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'refreshRecyclerView'",
        PullToRefreshRecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", CustomTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMessageListActivity target = this.target;
    // Guards against unbinding twice, since target is cleared on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.refreshRecyclerView = null;
    target.titleView = null;
  }
}

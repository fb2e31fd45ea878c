/*
 * Assigns MomentsNewestActivity's title view, pull-to-refresh list and no-data layout from a
 * source view, throwing if any of them is missing or has another type; unbind nulls those fields.
 * The one-argument constructor searches the window's decor view. No click listeners are set, so
 * unbind only clears the fields.
 */
package com.fenvatia.scale.ui.activity.community.moments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public class MomentsNewestActivity_ViewBinding implements Unbinder {
  private MomentsNewestActivity target;

  @UiThread
  public MomentsNewestActivity_ViewBinding(MomentsNewestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MomentsNewestActivity_ViewBinding(MomentsNewestActivity target, View source) {
    this.target = target;

    target.customTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'customTitleView'", CustomTitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'mNoDataLayout'", CustomListNoDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentsNewestActivity target = this.target;
    // target is cleared before the fields are, so a second unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitleView = null;
    target.recyclerView = null;
    target.mNoDataLayout = null;
  }
}

/*
 * Looks up HabitRecordActivity's four views by id from a root view and stores them in the
 * activity's fields; unbind sets them back to null. No click listeners are attached, so unbind
 * only clears fields. The one-argument constructor uses the window's decor view as the root, and a
 * second unbind throws IllegalStateException.
 */
package com.fenvatia.scale.ui.activity.habit.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.RotationLoadingView;

public class HabitRecordActivity_ViewBinding implements Unbinder {
  private HabitRecordActivity target;

  @UiThread
  public HabitRecordActivity_ViewBinding(HabitRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HabitRecordActivity_ViewBinding(HabitRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the string
    // names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", CustomTitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.follow_recyclerview, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.follow_loadingview, "field 'loadingView'", RotationLoadingView.class);
    target.mNoRecordLayout = Utils.findRequiredViewAsType(source, R.id.fl_not_record, "field 'mNoRecordLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HabitRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, and that null is what makes a repeated unbind fail at
    // the check above.
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.mNoRecordLayout = null;
  }
}

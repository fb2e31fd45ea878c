/*
 * Butter Knife binding that finds the refreshable list and the loading bar by id in the fragment's
 * root view and assigns them to the fragment's fields. unbind clears them again.
 */
package com.fenvatia.scale.ui.activity.health.habit;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

/**
 * Provides unbinding capabilities for <T>.
 */
public class HealthHabitListFragment_ViewBinding implements Unbinder {
  private HealthHabitListFragment target;

  @UiThread
  public HealthHabitListFragment_ViewBinding(HealthHabitListFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the source view or the view has a different type.
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pd_loading, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthHabitListFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
    target.progressBar = null;
  }
}

/*
 * Connects HabitAddCustomFragment to its inflated layout. It finds the pull-to-refresh list,
 * progress bar, add-custom row and no-data view by id and assigns them to the fragment's fields.
 * Both the add-custom row and the tv_add_custom_habit view get debouncing click listeners that
 * call addCustomHabit. tv_add_custom_habit has no field and is kept only so unbind can detach its
 * listener. unbind clears the fields and both listeners and may be called only once.
 */
package com.fenvatia.scale.ui.activity.health.habit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public class HabitAddCustomFragment_ViewBinding implements Unbinder {
  private HabitAddCustomFragment target;

  private View addCustomHabitView;

  private View addCustomHabitTextView;

  @UiThread
  public HabitAddCustomFragment_ViewBinding(final HabitAddCustomFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has a different
    // type.
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pd_loading, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ll_add_custom_habit, "field 'mLinearLayoutAddCustomHabit' and method 'addCustomHabit'");
    target.mLinearLayoutAddCustomHabit = Utils.castView(view, R.id.ll_add_custom_habit, "field 'mLinearLayoutAddCustomHabit'", LinearLayout.class);
    addCustomHabitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCustomHabit();
      }
    });
    target.mLinearLayoutNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLinearLayoutNoData'", LinearLayout.class);
    // This view is bound only for its click, so its reference lives in addCustomHabitTextView
    // rather than in a fragment field.
    view = Utils.findRequiredView(source, R.id.tv_add_custom_habit, "method 'addCustomHabit'");
    addCustomHabitTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCustomHabit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HabitAddCustomFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
    target.progressBar = null;
    target.mLinearLayoutAddCustomHabit = null;
    target.mLinearLayoutNoData = null;

    addCustomHabitView.setOnClickListener(null);
    addCustomHabitView = null;
    addCustomHabitTextView.setOnClickListener(null);
    addCustomHabitTextView = null;
  }
}

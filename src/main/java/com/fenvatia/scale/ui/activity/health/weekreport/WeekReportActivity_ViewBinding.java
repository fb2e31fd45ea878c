/*
 * Binds WeekReportActivity's annotated views and the upgrade-tip click handler, and clears them
 * again in unbind. The constructor finds each required view under the given root and assigns the
 * matching activity fields. unbind nulls those fields and detaches the click listener, so the view
 * no longer refers back to the activity.
 */
package com.fenvatia.scale.ui.activity.health.weekreport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;

public class WeekReportActivity_ViewBinding implements Unbinder {
  private WeekReportActivity target;
  /**
   * Kept so unbind can remove the listener it attached.
   */
  private View upgradeTipView;

  @UiThread
  public WeekReportActivity_ViewBinding(WeekReportActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeekReportActivity_ViewBinding(final WeekReportActivity target, View source) {
    this.target = target;

    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_nodate, "field 'mNoDataLayout'", CustomListNoDataLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_week_report_upgrade_tip, "field 'mTvWeekReportUpgrade' and method 'toAppStore'");
    target.mTvWeekReportUpgrade = Utils.castView(view, R.id.tv_week_report_upgrade_tip, "field 'mTvWeekReportUpgrade'", TextView.class);
    upgradeTipView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before toAppStore
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAppStore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekReportActivity target = this.target;
    // A second unbind call fails fast, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
    target.mNoDataLayout = null;
    target.mTvWeekReportUpgrade = null;

    upgradeTipView.setOnClickListener(null);
    upgradeTipView = null;
  }
}

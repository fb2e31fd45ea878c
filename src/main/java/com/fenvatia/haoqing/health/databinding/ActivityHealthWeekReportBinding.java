/*
 * Binds the activity_health_week_report layout: a title view, a pull-to-refresh list, a no-data
 * layout and an included layout. bind looks these up in order and wraps the included view in its
 * own nested binding, so callers reach its children through includeLayout rather than by id. A
 * missing view stops bind with a NullPointerException that names its id.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityHealthWeekReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object for the included layout, not a View, so its children are reached
   * through this object's fields.
   */
  @NonNull
  public final ViewWeekReportUpgradeTipBinding includeLayout;

  @NonNull
  public final CustomListNoDataLayout llNodate;

  @NonNull
  public final PullToRefreshRecyclerView recyclerView;

  @NonNull
  public final CustomTitleView titleView;

  private ActivityHealthWeekReportBinding(@NonNull LinearLayout rootView,
      @NonNull ViewWeekReportUpgradeTipBinding includeLayout,
      @NonNull CustomListNoDataLayout llNodate,
      @NonNull PullToRefreshRecyclerView recyclerView, @NonNull CustomTitleView titleView) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.llNodate = llNodate;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthWeekReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthWeekReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand after inflating with attachToRoot false, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_health_week_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthWeekReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The nested bind runs before ll_nodate and the later ids are checked, so any exception it
      // throws comes before the remaining lookups.
      ViewWeekReportUpgradeTipBinding binding_includeLayout = ViewWeekReportUpgradeTipBinding.bind(includeLayout);

      id = R.id.ll_nodate;
      CustomListNoDataLayout llNodate = ViewBindings.findChildViewById(rootView, id);
      if (llNodate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      PullToRefreshRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityHealthWeekReportBinding((LinearLayout) rootView, binding_includeLayout,
          llNodate, recyclerView, titleView);
    }
    // Reached only through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

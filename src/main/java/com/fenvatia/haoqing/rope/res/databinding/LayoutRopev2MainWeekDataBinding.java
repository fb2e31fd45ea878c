/*
 * Binds the week-data layout, whose LinearLayout root holds a column chart and a tab layout. Both
 * inflate() variants end in bind(), which looks up the two views and builds the binding only if
 * both exist.
 */
package com.fenvatia.haoqing.rope.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.rope.res.R;
import com.fenvatia.haoqing.dralerex.views.main.main_column.RopeV2MainColumnChartView;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;

/**
 * Holds the column chart and tab layout of layout_dralerex_main_week_data. Both are required, so
 * bind() fails if either is absent.
 */
public final class LayoutRopev2MainWeekDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RopeV2MainColumnChartView columnChartView;

  @NonNull
  public final EnhanceTabLayout tabLayout;

  /**
   * Private, so instances come only from bind(), after both views are found.
   */
  private LayoutRopev2MainWeekDataBinding(@NonNull LinearLayout rootView,
      @NonNull RopeV2MainColumnChartView columnChartView, @NonNull EnhanceTabLayout tabLayout) {
    this.rootView = rootView;
    this.columnChartView = columnChartView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRopev2MainWeekDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2MainWeekDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params from parent
    // and returns the root itself; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.layout_dralerex_main_week_data, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2MainWeekDataBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // The chart is searched first and then the tabs, so if both are absent the message reports
    // columnChartView.
    missingId: {
      id = R.id.columnChartView;
      RopeV2MainColumnChartView columnChartView = ViewBindings.findChildViewById(rootView, id);
      if (columnChartView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      EnhanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a non-LinearLayout root fails with
      // ClassCastException rather than the missing-view message.
      return new LayoutRopev2MainWeekDataBinding((LinearLayout) rootView, columnChartView,
          tabLayout);
    }
    // The message carries the full resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds header_statistics_habit_month: a ConstraintLayout root holding one required
 * HealthHabitStatisticsView, found by the id candlerView. Instances come only from bind, called
 * directly or through either inflate overload.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.statistics.view.HealthHabitStatisticsView;

/**
 * 习惯按月统计
 */public final class HeaderStatisticsHabitMonthBinding implements ViewBinding {
  
  @NonNull
  private final ConstraintLayout rootView;
  
  /**
   * Uses the same id name, candlerView, as the drink header binding, but here the found view is
   * assigned as a HealthHabitStatisticsView, so a view of another class fails the cast.
   */
  @NonNull
  public final HealthHabitStatisticsView candlerView;
  
  private HeaderStatisticsHabitMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull HealthHabitStatisticsView candlerView) {
    this.rootView = rootView;
    this.candlerView = candlerView;
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static HeaderStatisticsHabitMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static HeaderStatisticsHabitMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take LayoutParams for that parent
    // without being added; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.header_statistics_habit_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static HeaderStatisticsHabitMonthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.candlerView;
      HealthHabitStatisticsView candlerView = rootView.findViewById(id);
      if (candlerView == null) {
        break missingId;
      }
      
      return new HeaderStatisticsHabitMonthBinding((ConstraintLayout) rootView, candlerView);
    }
    // getResourceName turns the numeric id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

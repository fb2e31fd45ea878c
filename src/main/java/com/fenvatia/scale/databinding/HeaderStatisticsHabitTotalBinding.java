/*
 * Binds header_statistics_habit_total, a ConstraintLayout holding two ImageViews and three
 * TextViews for habit counts and a title. bind resolves all five children in a fixed order and
 * stops at the first one missing, throwing with its resource name. The binding object is created
 * only when all five are present. Callers reach bind directly or through the inflate overloads.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * 习惯统计总数
 */public final class HeaderStatisticsHabitTotalBinding implements ViewBinding {
  
  @NonNull
  private final ConstraintLayout rootView;
  
  /**
   * All public view fields are final and set once in the private constructor, so a binding always
   * refers to the views it was built from.
   */
  @NonNull
  public final ImageView ivContinuousClock;
  
  @NonNull
  public final ImageView ivFinished;
  
  @NonNull
  public final TextView tvHabitMonthCount;
  
  @NonNull
  public final TextView tvHabitMonthCountTitle;
  
  @NonNull
  public final TextView tvHabitTotalCount;
  
  private HeaderStatisticsHabitTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContinuousClock, @NonNull ImageView ivFinished, @NonNull TextView tvHabitMonthCount,
      @NonNull TextView tvHabitMonthCountTitle, @NonNull TextView tvHabitTotalCount) {
    this.rootView = rootView;
    this.ivContinuousClock = ivContinuousClock;
    this.ivFinished = ivFinished;
    this.tvHabitMonthCount = tvHabitMonthCount;
    this.tvHabitMonthCountTitle = tvHabitMonthCountTitle;
    this.tvHabitTotalCount = tvHabitTotalCount;
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static HeaderStatisticsHabitTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static HeaderStatisticsHabitTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_statistics_habit_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes straight to bind, so any inflate call throws if the layout lacks one
    // of the five ids.
    return bind(root);
  }
  
  @NonNull
  public static HeaderStatisticsHabitTotalBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups: iv_continuous_clock, iv_finished, tv_habit_month_count,
    // tv_habit_month_count_title, tv_habit_total_count. If iv_finished and tv_habit_total_count
    // are both missing, only iv_finished is reported, because the block is left at the first
    // failure.
    missingId: {
      id = R.id.iv_continuous_clock;
      ImageView ivContinuousClock = rootView.findViewById(id);
      if (ivContinuousClock == null) {
        break missingId;
      }
      
      id = R.id.iv_finished;
      ImageView ivFinished = rootView.findViewById(id);
      if (ivFinished == null) {
        break missingId;
      }
      
      id = R.id.tv_habit_month_count;
      TextView tvHabitMonthCount = rootView.findViewById(id);
      if (tvHabitMonthCount == null) {
        break missingId;
      }
      
      id = R.id.tv_habit_month_count_title;
      TextView tvHabitMonthCountTitle = rootView.findViewById(id);
      if (tvHabitMonthCountTitle == null) {
        break missingId;
      }
      
      id = R.id.tv_habit_total_count;
      TextView tvHabitTotalCount = rootView.findViewById(id);
      if (tvHabitTotalCount == null) {
        break missingId;
      }
      
      return new HeaderStatisticsHabitTotalBinding((ConstraintLayout) rootView, ivContinuousClock,
          ivFinished, tvHabitMonthCount, tvHabitMonthCountTitle, tvHabitTotalCount);
    }
    // Every break comes right after an assignment to id, so id here always names the view whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the header_statistics_habit_total layout, two image views
 * and three text views under a ConstraintLayout root, so callers can reach them without their own
 * id lookups. Both inflate overloads create that layout and pass its root to bind, which is also
 * the entry point for a root inflated elsewhere. bind looks up every required view by id in a
 * fixed order and builds the holder only when all five are found. The first missing view stops the
 * search and raises a NullPointerException naming that id, so the layout and this class must agree
 * on ids and root type.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class HeaderStatisticsHabitTotalBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot; bind casts the given root to
   * ConstraintLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
      @NonNull ImageView ivContinuousClock, @NonNull ImageView ivFinished,
      @NonNull TextView tvHabitMonthCount, @NonNull TextView tvHabitMonthCountTitle,
      @NonNull TextView tvHabitTotalCount) {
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
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching is left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.header_statistics_habit_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStatisticsHabitTotalBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // For example, if iv_finished is absent, id still holds R.id.iv_finished at the break and the
    // message names that entry; the three later ids are never searched, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.iv_continuous_clock;
      ImageView ivContinuousClock = ViewBindings.findChildViewById(rootView, id);
      if (ivContinuousClock == null) {
        break missingId;
      }

      id = R.id.iv_finished;
      ImageView ivFinished = ViewBindings.findChildViewById(rootView, id);
      if (ivFinished == null) {
        break missingId;
      }

      id = R.id.tv_habit_month_count;
      TextView tvHabitMonthCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitMonthCount == null) {
        break missingId;
      }

      id = R.id.tv_habit_month_count_title;
      TextView tvHabitMonthCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitMonthCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_habit_total_count;
      TextView tvHabitTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitTotalCount == null) {
        break missingId;
      }

      return new HeaderStatisticsHabitTotalBinding((ConstraintLayout) rootView, ivContinuousClock,
          ivFinished, tvHabitMonthCount, tvHabitMonthCountTitle, tvHabitTotalCount);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

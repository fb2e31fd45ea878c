/*
 * Binds the views of one habit history row, a plain View, a LinearLayout and three TextViews
 * beneath a LinearLayout root, into final fields. Either inflate overload inflates the row layout
 * and calls bind, which finds the five children by id in order. bind throws on the first absent
 * child; otherwise it hands all five to the private constructor.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemHealthHabitHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * line is typed as a plain View, so any view class with that id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llHabitDays;

  @NonNull
  public final TextView tvHabitDate;

  @NonNull
  public final TextView tvHabitDays;

  @NonNull
  public final TextView tvHabitRepair;

  private ItemHealthHabitHistoryBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llHabitDays, @NonNull TextView tvHabitDate,
      @NonNull TextView tvHabitDays, @NonNull TextView tvHabitRepair) {
    this.rootView = rootView;
    this.line = line;
    this.llHabitDays = llHabitDays;
    this.tvHabitDate = tvHabitDate;
    this.tvHabitDays = tvHabitDays;
    this.tvHabitRepair = tvHabitRepair;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthHabitHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthHabitHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make fitting layout params for the root, while attachment
    // is deferred to the check below.
    View root = inflater.inflate(R.layout.item_health_habit_history, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthHabitHistoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id before searching, so a break reports the first absent view. For example,
    // if tv_habit_days is missing, the three lookups before it succeeded and tv_habit_repair is
    // never tried.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_habit_days;
      LinearLayout llHabitDays = ViewBindings.findChildViewById(rootView, id);
      if (llHabitDays == null) {
        break missingId;
      }

      id = R.id.tv_habit_date;
      TextView tvHabitDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitDate == null) {
        break missingId;
      }

      id = R.id.tv_habit_days;
      TextView tvHabitDays = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitDays == null) {
        break missingId;
      }

      id = R.id.tv_habit_repair;
      TextView tvHabitRepair = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitRepair == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemHealthHabitHistoryBinding((LinearLayout) rootView, line, llHabitDays,
          tvHabitDate, tvHabitDays, tvHabitRepair);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_health_habit_history layout under a LinearLayout root: a plain View named line, a
 * days container, and the date, days and repair texts. inflate creates the tree and passes it to
 * bind. bind resolves the five ids in order and throws a NullPointerException naming the first one
 * not found, so callers get either every field set or no binding at all.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemHealthHabitHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any widget class with this id satisfies bind.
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

  /**
   * Always inflates with attach false and adds to parent separately, so bind gets the item root. A
   * true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ItemHealthHabitHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_habit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthHabitHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_habit_days;
      LinearLayout llHabitDays = rootView.findViewById(id);
      if (llHabitDays == null) {
        break missingId;
      }

      id = R.id.tv_habit_date;
      TextView tvHabitDate = rootView.findViewById(id);
      if (tvHabitDate == null) {
        break missingId;
      }

      id = R.id.tv_habit_days;
      TextView tvHabitDays = rootView.findViewById(id);
      if (tvHabitDays == null) {
        break missingId;
      }

      id = R.id.tv_habit_repair;
      TextView tvHabitRepair = rootView.findViewById(id);
      if (tvHabitRepair == null) {
        break missingId;
      }

      return new ItemHealthHabitHistoryBinding((LinearLayout) rootView, line, llHabitDays,
          tvHabitDate, tvHabitDays, tvHabitRepair);
    }
    // Example: if tv_habit_days is absent, the block exits after tv_habit_date matched and the
    // message names tv_habit_days; tv_habit_repair is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

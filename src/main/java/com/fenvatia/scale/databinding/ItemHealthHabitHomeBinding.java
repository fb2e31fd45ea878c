/*
 * Gives typed access to the eight child views of the item_health_habit_home layout, whose root is
 * a ConstraintLayout. The inflate overloads inflate the layout and delegate to bind. bind checks
 * each child by id in a fixed order and then either constructs the binding or throws a
 * NullPointerException naming the first id not found, so no field of a returned binding is null.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemHealthHabitHomeBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivHabitIcon;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Typed as LinearLayout; if the view under ll_punch is of another class, bind throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout llPunch;

  @NonNull
  public final TextView tvHabitDays;

  @NonNull
  public final TextView tvHabitName;

  @NonNull
  public final TextView tvIconName;

  @NonNull
  public final TextView tvPunch;

  /**
   * Typed only as View, so bind accepts any view class under view_selected_bg.
   */
  @NonNull
  public final View viewSelectedBg;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private ItemHealthHabitHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivHabitIcon, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llPunch, @NonNull TextView tvHabitDays, @NonNull TextView tvHabitName,
      @NonNull TextView tvIconName, @NonNull TextView tvPunch, @NonNull View viewSelectedBg) {
    this.rootView = rootView;
    this.ivHabitIcon = ivHabitIcon;
    this.ivStatus = ivStatus;
    this.llPunch = llPunch;
    this.tvHabitDays = tvHabitDays;
    this.tvHabitName = tvHabitName;
    this.tvIconName = tvIconName;
    this.tvPunch = tvPunch;
    this.viewSelectedBg = viewSelectedBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthHabitHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied and the caller
    // must supply LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthHabitHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_habit_home, parent, false);
    if (attachToParent) {
      // Adds the root to parent only after inflation; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthHabitHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: if iv_status is missing, the lookup of iv_habit_icon has succeeded, the break
    // leaves id as R.id.iv_status, and the six later ids are never checked.
    missingId: {
      id = R.id.iv_habit_icon;
      ImageDraweeView ivHabitIcon = rootView.findViewById(id);
      if (ivHabitIcon == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_punch;
      LinearLayout llPunch = rootView.findViewById(id);
      if (llPunch == null) {
        break missingId;
      }

      id = R.id.tv_habit_days;
      TextView tvHabitDays = rootView.findViewById(id);
      if (tvHabitDays == null) {
        break missingId;
      }

      id = R.id.tv_habit_name;
      TextView tvHabitName = rootView.findViewById(id);
      if (tvHabitName == null) {
        break missingId;
      }

      id = R.id.tv_icon_name;
      TextView tvIconName = rootView.findViewById(id);
      if (tvIconName == null) {
        break missingId;
      }

      id = R.id.tv_punch;
      TextView tvPunch = rootView.findViewById(id);
      if (tvPunch == null) {
        break missingId;
      }

      id = R.id.view_selected_bg;
      View viewSelectedBg = rootView.findViewById(id);
      if (viewSelectedBg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ItemHealthHabitHomeBinding((ConstraintLayout) rootView, ivHabitIcon, ivStatus,
          llPunch, tvHabitDays, tvHabitName, tvIconName, tvPunch, viewSelectedBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null references to the eight child views of the item_health_habit_home layout
 * and to its ConstraintLayout root. Both inflate overloads end in bind. bind looks up each child
 * by id in a fixed order and calls the private constructor only when every lookup succeeds. The
 * first failed lookup stops bind with a NullPointerException that names that id, so a layout
 * lacking a view fails when it is bound, not later when the field is used.
 */
package com.fenvatia.haoqing.health.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemHealthHabitHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivHabitIcon;

  @NonNull
  public final ImageView ivStatus;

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

  @NonNull
  public final View viewSelectedBg;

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
    // With no parent, the inflater builds no LayoutParams for the root, so the layout_* attributes
    // on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthHabitHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, LayoutInflater would return the
    // parent instead of the item root, and bind would search and cast the wrong view. The parent
    // still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.item_health_habit_home, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthHabitHomeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the code after the block can name the missing view. For
    // example, with both tv_punch and view_selected_bg absent, the break at tv_punch leaves id at
    // R.id.tv_punch, and the message names it.
    int id;
    missingId: {
      id = R.id.iv_habit_icon;
      ImageDraweeView ivHabitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHabitIcon == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_punch;
      LinearLayout llPunch = ViewBindings.findChildViewById(rootView, id);
      if (llPunch == null) {
        break missingId;
      }

      id = R.id.tv_habit_days;
      TextView tvHabitDays = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitDays == null) {
        break missingId;
      }

      id = R.id.tv_habit_name;
      TextView tvHabitName = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitName == null) {
        break missingId;
      }

      id = R.id.tv_icon_name;
      TextView tvIconName = ViewBindings.findChildViewById(rootView, id);
      if (tvIconName == null) {
        break missingId;
      }

      id = R.id.tv_punch;
      TextView tvPunch = ViewBindings.findChildViewById(rootView, id);
      if (tvPunch == null) {
        break missingId;
      }

      id = R.id.view_selected_bg;
      View viewSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedBg == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException rather than the
      // missing-id error.
      return new ItemHealthHabitHomeBinding((ConstraintLayout) rootView, ivHabitIcon, ivStatus,
          llPunch, tvHabitDays, tvHabitName, tvIconName, tvPunch, viewSelectedBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_health_add_habit layout, whose root is a LinearLayout, and exposes its five child
 * views as final fields. Inflation goes through the three-argument inflate, which always hands the
 * new tree to bind. bind checks the views one by one and either returns a binding with every field
 * set or throws a NullPointerException carrying the resource name of the missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemHealthAddHabitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageDraweeView ivHabitIcon;

  @NonNull
  public final TextView tvHabitName;

  @NonNull
  public final TextView tvIconName;

  @NonNull
  public final TextView tvReadyAdd;

  private ItemHealthAddHabitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageDraweeView ivHabitIcon, @NonNull TextView tvHabitName,
      @NonNull TextView tvIconName, @NonNull TextView tvReadyAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivHabitIcon = ivHabitIcon;
    this.tvHabitName = tvHabitName;
    this.tvIconName = tvIconName;
    this.tvReadyAdd = tvReadyAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthAddHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthAddHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added to parent by hand
    // afterwards, so a true flag with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.item_health_add_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthAddHabitBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    // Each lookup stores its id before searching, so when the block is left early, id is the first
    // of iv_add, iv_habit_icon, tv_habit_name, tv_icon_name and tv_ready_add that is missing.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_habit_icon;
      ImageDraweeView ivHabitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHabitIcon == null) {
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

      id = R.id.tv_ready_add;
      TextView tvReadyAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyAdd == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast needs a LinearLayout root.
      return new ItemHealthAddHabitBinding((LinearLayout) rootView, ivAdd, ivHabitIcon, tvHabitName,
          tvIconName, tvReadyAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

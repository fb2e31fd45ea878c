/*
 * Collects the add and delete images, the habit icon, and the habit and icon name texts of the
 * item_health_edit_habit layout into one binding object. inflate builds the tree from the layout
 * resource, and bind validates it. Five ids are looked up in order, and the private constructor is
 * called with the LinearLayout root only when every one resolves.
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
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemHealthEditHabitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageDraweeView ivHabitIcon;

  @NonNull
  public final TextView tvHabitName;

  @NonNull
  public final TextView tvIconName;

  private ItemHealthEditHabitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivDel, @NonNull ImageDraweeView ivHabitIcon,
      @NonNull TextView tvHabitName, @NonNull TextView tvIconName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDel = ivDel;
    this.ivHabitIcon = ivHabitIcon;
    this.tvHabitName = tvHabitName;
    this.tvIconName = tvIconName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthEditHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params. When attachToParent is true it must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static ItemHealthEditHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_edit_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthEditHabitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      // The lookup result is cast to ImageDraweeView on assignment, so a view of another class
      // with this id throws ClassCastException.
      id = R.id.iv_habit_icon;
      ImageDraweeView ivHabitIcon = rootView.findViewById(id);
      if (ivHabitIcon == null) {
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

      return new ItemHealthEditHabitBinding((LinearLayout) rootView, ivAdd, ivDel, ivHabitIcon,
          tvHabitName, tvIconName);
    }
    // Example: with iv_add and iv_del present but iv_habit_icon absent, the exception message
    // names iv_habit_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the add habit item layout, whose root is a LinearLayout, and exposes an add image, a habit
 * icon image and three text views as typed fields. inflate inflates the layout and delegates to
 * bind. bind looks up all five children in a fixed order, and a single missing child aborts the
 * whole binding with an exception naming it.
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

public final class ItemHealthAddHabitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once by the constructor. bind only reaches the constructor after every one of the
   * five lookups returned a view, so all public fields are non-null.
   */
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
    // A null parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthAddHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params here. attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_health_add_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthAddHabitBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_add, iv_habit_icon, tv_habit_name, tv_icon_name, tv_ready_add, with id
    // reassigned before each lookup. For example, if the first three exist and tv_icon_name is
    // missing, the break leaves id at tv_icon_name and tv_ready_add is never looked up.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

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

      id = R.id.tv_ready_add;
      TextView tvReadyAdd = rootView.findViewById(id);
      if (tvReadyAdd == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemHealthAddHabitBinding((LinearLayout) rootView, ivAdd, ivHabitIcon,
          tvHabitName, tvIconName, tvReadyAdd);
    }
    // id is the one lookup that failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

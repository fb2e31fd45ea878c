/*
 * Wraps the custom color choice item of the habit screen, exposing a plain color view and a choice
 * image view as typed fields. inflate produces the view and delegates to bind, which checks both
 * children and either constructs the binding or throws naming the first one missing.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemHabitAddCustomColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View because nothing more specific than View is required of it. Non-null once
   * bound.
   */
  @NonNull
  public final View colorView;

  @NonNull
  public final ImageView ivChoice;

  private ItemHabitAddCustomColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View colorView, @NonNull ImageView ivChoice) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.ivChoice = ivChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHabitAddCustomColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitAddCustomColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. Attachment is the
    // explicit addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_habit_add_custom_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitAddCustomColorBinding bind(@NonNull View rootView) {
    int id;
    // color_view is checked before iv_choice. If both are missing, id still holds color_view at
    // the break and that is the name reported.
    missingId: {
      id = R.id.color_view;
      View colorView = rootView.findViewById(id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.iv_choice;
      ImageView ivChoice = rootView.findViewById(id);
      if (ivChoice == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown.
      return new ItemHabitAddCustomColorBinding((ConstraintLayout) rootView, colorView, ivChoice);
    }
    // id holds the lookup that returned null when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

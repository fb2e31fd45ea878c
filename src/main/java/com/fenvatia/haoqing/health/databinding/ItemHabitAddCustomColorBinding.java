/*
 * Binds the item_habit_add_custom_color layout to typed fields for its root and two child views.
 * The inflate overloads create the tree and pass it to bind, which resolves colorView and then
 * ivChoice, and either returns a binding with both set or throws naming the first absent id.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemHabitAddCustomColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitAddCustomColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is left to the next step, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_habit_add_custom_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitAddCustomColorBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    // Lookup order decides the reported id: if both views are absent, the message names
    // color_view, since the break happens before iv_choice is tried.
    missingId: {
      id = R.id.color_view;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.iv_choice;
      ImageView ivChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivChoice == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a ConstraintLayout.
      return new ItemHabitAddCustomColorBinding((ConstraintLayout) rootView, colorView, ivChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

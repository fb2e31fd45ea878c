/*
 * Binds the views of the item_food_sync_child layout. inflate builds the view tree and hands it to
 * bind, which looks up eight required children by ID and wraps them, with the ConstraintLayout
 * root, in an immutable holder. Callers read the public final fields instead of repeating view
 * lookups. A layout lacking any of the IDs makes bind throw rather than return a partial binding.
 */
package com.fenvatia.haoqing.health.export.databinding;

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

import com.fenvatia.haoqing.health.export.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemEvnoVelChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivFoodLogo;

  @NonNull
  public final ImageView ivFoodSelect;

  @NonNull
  public final TextView tvFoodCalorie;

  @NonNull
  public final TextView tvFoodCalorieUnit;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvFoodNum;

  @NonNull
  public final TextView tvFoodWeight;

  @NonNull
  public final TextView tvIsSmart;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ItemEvnoVelChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivFoodLogo, @NonNull ImageView ivFoodSelect,
      @NonNull TextView tvFoodCalorie, @NonNull TextView tvFoodCalorieUnit,
      @NonNull TextView tvFoodName, @NonNull TextView tvFoodNum, @NonNull TextView tvFoodWeight,
      @NonNull TextView tvIsSmart) {
    this.rootView = rootView;
    this.ivFoodLogo = ivFoodLogo;
    this.ivFoodSelect = ivFoodSelect;
    this.tvFoodCalorie = tvFoodCalorie;
    this.tvFoodCalorieUnit = tvFoodCalorieUnit;
    this.tvFoodName = tvFoodName;
    this.tvFoodNum = tvFoodNum;
    this.tvFoodWeight = tvFoodWeight;
    this.tvIsSmart = tvIsSmart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvnoVelChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvnoVelChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; it is given the parent only to produce fitting layout
    // parameters. Attaching is done below so that the item root itself is what bind receives.
    View root = inflater.inflate(R.layout.item_food_sync_child, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvnoVelChildBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // A break leaves this labelled block at the first lookup that fails, with id still set to that
    // view's ID for the error below. Each lookup searches under rootView.
    missingId: {
      id = R.id.iv_food_logo;
      ImageDraweeView ivFoodLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodLogo == null) {
        break missingId;
      }

      id = R.id.iv_food_select;
      ImageView ivFoodSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodSelect == null) {
        break missingId;
      }

      id = R.id.tv_food_calorie;
      TextView tvFoodCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCalorie == null) {
        break missingId;
      }

      id = R.id.tv_food_calorie_unit;
      TextView tvFoodCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tv_food_num;
      TextView tvFoodNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodNum == null) {
        break missingId;
      }

      id = R.id.tv_food_weight;
      TextView tvFoodWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodWeight == null) {
        break missingId;
      }

      id = R.id.tv_isSmart;
      TextView tvIsSmart = ViewBindings.findChildViewById(rootView, id);
      if (tvIsSmart == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast assumes the root passed in is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemEvnoVelChildBinding((ConstraintLayout) rootView, ivFoodLogo, ivFoodSelect,
          tvFoodCalorie, tvFoodCalorieUnit, tvFoodName, tvFoodNum, tvFoodWeight, tvIsSmart);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

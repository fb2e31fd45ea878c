/*
 * Binds one nutrient progress row: a ProgressBar plus name and progress TextViews, under a
 * ConstraintLayout root. inflate builds the row unattached, optionally adds it to a parent, and
 * calls bind. bind fetches the three children in order and throws NullPointerException for the
 * first id it cannot find.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemPunchNutrientProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbNutrient;

  @NonNull
  public final TextView tvNutrientName;

  @NonNull
  public final TextView tvNutrientProgress;

  private ItemPunchNutrientProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbNutrient, @NonNull TextView tvNutrientName,
      @NonNull TextView tvNutrientProgress) {
    this.rootView = rootView;
    this.pbNutrient = pbNutrient;
    this.tvNutrientName = tvNutrientName;
    this.tvNutrientProgress = tvNutrientProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPunchNutrientProgressBinding bind(@NonNull View rootView) {
    // The id lives outside the labelled block, so its last value identifies the missing child once
    // a break exits the block.
    int id;
    missingId: {
      id = R.id.pb_nutrient;
      ProgressBar pbNutrient = ViewBindings.findChildViewById(rootView, id);
      if (pbNutrient == null) {
        break missingId;
      }

      id = R.id.tv_nutrient_name;
      TextView tvNutrientName = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrientName == null) {
        break missingId;
      }

      id = R.id.tv_nutrient_progress;
      TextView tvNutrientProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrientProgress == null) {
        break missingId;
      }

      // Runs only when all three lookups succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemPunchNutrientProgressBinding((ConstraintLayout) rootView, pbNutrient,
          tvNutrientName, tvNutrientProgress);
    }
    // Converts the failed id to its resource name, for example the entry for tv_nutrient_name, so
    // the exception message reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPunchNutrientProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPunchNutrientProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, root is the row itself. A caller passing attachToParent true must also pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_punch_nutrient_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

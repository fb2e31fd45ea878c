/*
 * Wraps one recipe-highlight row, inflated from R.layout.item_recipe_highlights_list, whose
 * ConstraintLayout root holds an ImageView and a TextView. Both inflate variants end in bind. bind
 * finds iv_circle and then tv_recipe_highlights_desc, and builds the binding only if both are
 * found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.fenvatia.haoqing.velrono.databinding;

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

import com.fenvatia.haoqing.velrono.R;

public final class ItemRecipeHighlightsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final TextView tvRecipeHighlightsDesc;

  private ItemRecipeHighlightsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCircle, @NonNull TextView tvRecipeHighlightsDesc) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.tvRecipeHighlightsDesc = tvRecipeHighlightsDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeHighlightsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeHighlightsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the root is added to parent
    // afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_recipe_highlights_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeHighlightsListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a failure leaves it holding the ID of the view that
    // was not found.
    missingId: {
      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.tv_recipe_highlights_desc;
      TextView tvRecipeHighlightsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeHighlightsDesc == null) {
        break missingId;
      }

      return new ItemRecipeHighlightsListBinding((ConstraintLayout) rootView, ivCircle,
          tvRecipeHighlightsDesc);
    }
    // The message carries the resource name, such as the full name of R.id.iv_circle, so the
    // failing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

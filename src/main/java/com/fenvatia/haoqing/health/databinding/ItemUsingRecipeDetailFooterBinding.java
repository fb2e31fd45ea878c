/*
 * Binds a recipe detail footer: a ConstraintLayout root with three TextViews, tvGenerateDish,
 * tvNoPreparedFood and tvTryUsing. inflate loads item_using_recipe_detail_footer, optionally adds
 * it to parent, and hands the root to bind. bind finds the three children in order and only
 * constructs the binding when all of them exist, so every field is set.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemUsingRecipeDetailFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGenerateDish;

  @NonNull
  public final TextView tvNoPreparedFood;

  @NonNull
  public final TextView tvTryUsing;

  private ItemUsingRecipeDetailFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGenerateDish, @NonNull TextView tvNoPreparedFood,
      @NonNull TextView tvTryUsing) {
    this.rootView = rootView;
    this.tvGenerateDish = tvGenerateDish;
    this.tvNoPreparedFood = tvNoPreparedFood;
    this.tvTryUsing = tvTryUsing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsingRecipeDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsingRecipeDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below does that when asked, so parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_using_recipe_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsingRecipeDetailFooterBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup so a break leaves the failing one; e.g. a missing
    // tv_try_using yields a message naming tv_try_using after the other two were found.
    int id;
    missingId: {
      id = R.id.tv_generate_dish;
      TextView tvGenerateDish = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateDish == null) {
        break missingId;
      }

      id = R.id.tv_no_prepared_food;
      TextView tvNoPreparedFood = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPreparedFood == null) {
        break missingId;
      }

      id = R.id.tv_try_using;
      TextView tvTryUsing = ViewBindings.findChildViewById(rootView, id);
      if (tvTryUsing == null) {
        break missingId;
      }

      return new ItemUsingRecipeDetailFooterBinding((ConstraintLayout) rootView, tvGenerateDish,
          tvNoPreparedFood, tvTryUsing);
    }
    // Builds the message from the full resource name of the missing id rather than its raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

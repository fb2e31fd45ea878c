/*
 * Binds the item_recommend_detail_recipe_tab layout, a ConstraintLayout root holding two
 * Guidelines and five TextViews, into a holder of typed final fields. Both inflate overloads call
 * bind, and an existing root can also be passed to bind directly. bind resolves all seven children
 * in alphabetical order of their field names. It returns the holder only when all seven are
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemRecommendDetailRecipeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both guidelines are exposed as fields, so callers can reach them, for example to adjust their
   * position from code.
   */
  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * The parameters follow the alphabetical field order rather than the visual order one to five,
   * and they are all TextViews, so swapping arguments would still compile but bind the wrong text.
   */
  private ItemRecommendDetailRecipeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideLine, @NonNull Guideline startGuideLine, @NonNull TextView tvFive,
      @NonNull TextView tvFour, @NonNull TextView tvOne, @NonNull TextView tvThree,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.endGuideLine = endGuideLine;
    this.startGuideLine = startGuideLine;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendDetailRecipeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendDetailRecipeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that adding it is controlled by attachToParent,
    // and the parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_recommend_detail_recipe_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendDetailRecipeTabBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // Lookup order is end_guide_line, start_guide_line, then tv_five, tv_four, tv_one, tv_three
    // and tv_two; with tv_one and tv_two both missing, only tv_one is reported because it is
    // checked first.
    missingId: {
      id = R.id.end_guide_line;
      Guideline endGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.start_guide_line;
      Guideline startGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_five;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // The arguments must keep the constructor's order; the root cast requires a
      // ConstraintLayout.
      return new ItemRecommendDetailRecipeTabBinding((ConstraintLayout) rootView, endGuideLine,
          startGuideLine, tvFive, tvFour, tvOne, tvThree, tvTwo);
    }
    // getResourceName turns the failing numeric id into its resource name, so the message names
    // the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the popu_recommend_recipe_action layout, a FrameLayout root with two TextViews, to typed
 * fields. A caller inflates through either inflate overload, or passes an existing root to bind.
 * Both paths verify that every view exists before the object is built.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class PopuRecommendRecipeActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvShareRecommendRecipe;

  @NonNull
  public final TextView tvStopRecommendRecipe;

  private PopuRecommendRecipeActionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvShareRecommendRecipe, @NonNull TextView tvStopRecommendRecipe) {
    this.rootView = rootView;
    this.tvShareRecommendRecipe = tvShareRecommendRecipe;
    this.tvStopRecommendRecipe = tvStopRecommendRecipe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuRecommendRecipeActionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and has no parent-derived layout params. The caller has to add
    // it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuRecommendRecipeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only shapes the layout params. Attaching happens separately below, so
    // that the root itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.popu_recommend_recipe_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuRecommendRecipeActionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_share_recommend_recipe;
      TextView tvShareRecommendRecipe = rootView.findViewById(id);
      if (tvShareRecommendRecipe == null) {
        break missingId;
      }

      id = R.id.tv_stop_recommend_recipe;
      TextView tvStopRecommendRecipe = rootView.findViewById(id);
      if (tvStopRecommendRecipe == null) {
        break missingId;
      }

      // rootView must be the FrameLayout root of this layout, or the cast throws
      // ClassCastException.
      return new PopuRecommendRecipeActionBinding((FrameLayout) rootView, tvShareRecommendRecipe,
          tvStopRecommendRecipe);
    }
    // id still holds the ID tried last. For example, if tv_share_recommend_recipe is found and
    // tv_stop_recommend_recipe is not, the message ends with the full resource name of
    // tv_stop_recommend_recipe, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the recommend-recipe action popup layout to typed fields: a FrameLayout root with share
 * and stop texts. Both inflate overloads inflate the layout and pass the root to bind. bind finds
 * both texts by id and builds an immutable holder, or throws a NullPointerException naming the
 * first missing id.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuRecommendRecipeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching is done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popu_recommend_recipe_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuRecommendRecipeActionBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The share text is searched first, so if both are missing, the message names
      // tv_share_recommend_recipe.
      id = R.id.tv_share_recommend_recipe;
      TextView tvShareRecommendRecipe = ViewBindings.findChildViewById(rootView, id);
      if (tvShareRecommendRecipe == null) {
        break missingId;
      }

      id = R.id.tv_stop_recommend_recipe;
      TextView tvStopRecommendRecipe = ViewBindings.findChildViewById(rootView, id);
      if (tvStopRecommendRecipe == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both texts are found, so a different root type fails
      // here with a ClassCastException.
      return new PopuRecommendRecipeActionBinding((FrameLayout) rootView, tvShareRecommendRecipe,
          tvStopRecommendRecipe);
    }
    // getResourceName turns the id of the first failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

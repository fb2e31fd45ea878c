/*
 * Holds direct references to the views of the activity_using_recipe_detail layout so an activity
 * can reach them without repeated ID lookups. A caller either inflates the layout through one of
 * the inflate methods, which always end in bind, or passes an already inflated root to bind
 * directly. bind resolves the five children by ID and builds the holder only when all of them are
 * found. If any child is missing, it throws before creating a holder.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;

public final class ActivityUsingRecipeDetailBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to ConstraintLayout, so binding a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutSyncFood;

  @NonNull
  public final EnhanceTabLayout recipeDayNumTabLl;

  @NonNull
  public final RecyclerView rvUsingRecipeDetail;

  @NonNull
  public final TextView tvRecipeSyncFood;

  @NonNull
  public final CustomTitleView usingRecipeTitle;

  private ActivityUsingRecipeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutSyncFood, @NonNull EnhanceTabLayout recipeDayNumTabLl,
      @NonNull RecyclerView rvUsingRecipeDetail, @NonNull TextView tvRecipeSyncFood,
      @NonNull CustomTitleView usingRecipeTitle) {
    this.rootView = rootView;
    this.layoutSyncFood = layoutSyncFood;
    this.recipeDayNumTabLl = recipeDayNumTabLl;
    this.rvUsingRecipeDetail = rvUsingRecipeDetail;
    this.tvRecipeSyncFood = tvRecipeSyncFood;
    this.usingRecipeTitle = usingRecipeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsingRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned tree is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsingRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, while a non-null parent still supplies layout
    // parameters. Attaching is done by hand just below, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_using_recipe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsingRecipeDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.HealthIdRes.layout_sync_food;
      LinearLayout layoutSyncFood = ViewBindings.findChildViewById(rootView, id);
      if (layoutSyncFood == null) {
        // Leaving the labelled block this way keeps id holding the resource ID of the view that
        // was not found, and the code after the block turns that ID into its error message.
        break missingId;
      }

      id = R.HealthIdRes.recipe_day_num_tab_ll;
      EnhanceTabLayout recipeDayNumTabLl = ViewBindings.findChildViewById(rootView, id);
      if (recipeDayNumTabLl == null) {
        break missingId;
      }

      id = R.HealthIdRes.rv_using_recipe_detail;
      RecyclerView rvUsingRecipeDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvUsingRecipeDetail == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_recipe_sync_food;
      TextView tvRecipeSyncFood = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeSyncFood == null) {
        break missingId;
      }

      id = R.HealthIdRes.using_recipe_title;
      CustomTitleView usingRecipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (usingRecipeTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityUsingRecipeDetailBinding((ConstraintLayout) rootView, layoutSyncFood,
          recipeDayNumTabLl, rvUsingRecipeDetail, tvRecipeSyncFood, usingRecipeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_using_recipe_detail layout, exposing five of its child views as typed final
 * fields. The inflate overloads inflate the layout detached, optionally add it to a parent, and
 * then call bind. bind looks the views up in a fixed order. It returns a binding only when every
 * one is present; otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id. No state is shared between instances, and each field is set once in the
 * private constructor.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

public final class ActivityUsingRecipeDetailBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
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
    // Equivalent to inflate(inflater, null, false): the result is detached and its root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsingRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; passing parent lets the inflater build matching layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_using_recipe_detail, parent, false);
    if (attachToParent) {
      // Adds the root to parent only on request; passing true with a null parent fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsingRecipeDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break to the shared error path with id still set,
    // e.g. a missing tv_recipe_sync_food leaves id as R.id.tv_recipe_sync_food.
    missingId: {
      id = R.id.layout_sync_food;
      LinearLayout layoutSyncFood = (LinearLayout) rootView.findViewById(id);
      if (layoutSyncFood == null) {
        break missingId;
      }

      id = R.id.recipe_day_num_tab_ll;
      // The cast assumes the view with this id is an EnhanceTabLayout; a view of another type
      // throws ClassCastException rather than the missing-view error.
      EnhanceTabLayout recipeDayNumTabLl = (EnhanceTabLayout) rootView.findViewById(id);
      if (recipeDayNumTabLl == null) {
        break missingId;
      }

      id = R.id.rv_using_recipe_detail;
      RecyclerView rvUsingRecipeDetail = (RecyclerView) rootView.findViewById(id);
      if (rvUsingRecipeDetail == null) {
        break missingId;
      }

      id = R.id.tv_recipe_sync_food;
      TextView tvRecipeSyncFood = (TextView) rootView.findViewById(id);
      if (tvRecipeSyncFood == null) {
        break missingId;
      }

      id = R.id.using_recipe_title;
      CustomTitleView usingRecipeTitle = (CustomTitleView) rootView.findViewById(id);
      if (usingRecipeTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, so a missing child is reported before a
      // wrong root type.
      return new ActivityUsingRecipeDetailBinding((ConstraintLayout) rootView, layoutSyncFood,
          recipeDayNumTabLl, rvUsingRecipeDetail, tvRecipeSyncFood, usingRecipeTitle);
    }
    // Resolves the int id to its full resource name so the message is readable; Resources throws
    // NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

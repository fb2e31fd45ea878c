/*
 * Binds the activity_recipe_list layout. Unlike the other views, llContainer is not looked up by
 * id: bind takes the root itself for it, so llContainer and getRoot return the same LinearLayout.
 * Only recipe_list_container and recipe_title are searched for, and a missing one makes bind throw
 * a NullPointerException that names its id.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityRecipeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final FrameLayout recipeListContainer;

  @NonNull
  public final CustomTitleView recipeTitle;

  private ActivityRecipeListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull FrameLayout recipeListContainer,
      @NonNull CustomTitleView recipeTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.recipeListContainer = recipeListContainer;
    this.recipeTitle = recipeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because the root is added by hand after
    // inflating with attachToRoot false.
    View root = inflater.inflate(R.layout.activity_recipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as llContainer, and this cast throws ClassCastException before any lookup
      // if the root is not a LinearLayout. It cannot break, so id is always assigned before any
      // break is reached.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.recipe_list_container;
      FrameLayout recipeListContainer = ViewBindings.findChildViewById(rootView, id);
      if (recipeListContainer == null) {
        break missingId;
      }

      // recipe_list_container is checked first, so if both views are missing, the message names
      // recipe_list_container.
      id = R.id.recipe_title;
      CustomTitleView recipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeTitle == null) {
        break missingId;
      }

      return new ActivityRecipeListBinding((LinearLayout) rootView, llContainer,
          recipeListContainer, recipeTitle);
    }
    // Reached only after a failed lookup, so id holds either recipe_list_container or
    // recipe_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

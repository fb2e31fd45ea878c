/*
 * Gives typed access to the views of the activity_recipe_method_list layout. inflate builds the
 * layout, adds it to a parent if asked, and then passes the root to bind. bind finds each required
 * child by id and wraps them in an immutable holder, or throws naming the first id it could not
 * find. The root ConstraintLayout is exposed both through getRoot and as layoutTrainPlanSet, so
 * both refer to the same view object.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.velrono.R;

public final class ActivityRecipeMethodListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTrainPlanSet;

  @NonNull
  public final RecyclerView rvRecipeMethodList;

  @NonNull
  public final CustomTitleView titleView;

  /**
   * Private, so bind is the only way to build an instance, and it passes only non-null views.
   */
  private ActivityRecipeMethodListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTrainPlanSet, @NonNull RecyclerView rvRecipeMethodList,
      @NonNull CustomTitleView titleView) {
    this.rootView = rootView;
    this.layoutTrainPlanSet = layoutTrainPlanSet;
    this.rvRecipeMethodList = rvRecipeMethodList;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipeMethodListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the layout's root gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeMethodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params and the call returns the
    // layout's own root; with true, inflate would return the parent and bind would search from the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_recipe_method_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeMethodListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    missingId: {
      // The root itself serves as this field without any lookup, so it can never trigger the
      // missing-id path; a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout layoutTrainPlanSet = (ConstraintLayout) rootView;

      id = R.id.rv_recipe_method_list;
      RecyclerView rvRecipeMethodList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipeMethodList == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityRecipeMethodListBinding((ConstraintLayout) rootView, layoutTrainPlanSet,
          rvRecipeMethodList, titleView);
    }
    // Reached only through a break, with id still holding the last id tried; for example, a
    // missing title_view gives the resource name of R.id.title_view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

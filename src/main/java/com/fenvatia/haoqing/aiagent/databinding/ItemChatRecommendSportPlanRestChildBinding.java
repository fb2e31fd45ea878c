/*
 * Binds item_chat_recommend_sport_plan_rest_child, a ConstraintLayout root holding one required
 * ImageView, through an inflate step that always ends in bind.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.aiagent.R;

public final class ItemChatRecommendSportPlanRestChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSportPlanRest;

  private ItemChatRecommendSportPlanRestChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSportPlanRest) {
    this.rootView = rootView;
    this.ivSportPlanRest = ivSportPlanRest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRecommendSportPlanRestChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecommendSportPlanRestChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root rather than parent.
    View root = inflater.inflate(R.layout.item_chat_recommend_sport_plan_rest_child, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecommendSportPlanRestChildBinding bind(@NonNull View rootView) {
    // With one required view there is no lookup order to track, so the check and throw sit inline
    // with no labeled block.
    int id = R.id.iv_sport_plan_rest;
    ImageView ivSportPlanRest = ViewBindings.findChildViewById(rootView, id);
    if (ivSportPlanRest == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if rootView is not a ConstraintLayout.
    return new ItemChatRecommendSportPlanRestChildBinding((ConstraintLayout) rootView, ivSportPlanRest);
  }
}

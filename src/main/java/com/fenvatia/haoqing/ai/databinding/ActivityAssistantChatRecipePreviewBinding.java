/*
 * Holds typed references to the views of the recipe preview layout: inflate inflates the layout
 * and hands its root to bind, which looks up each of the eleven TextViews by id and passes them
 * with the root to the private constructor. bind checks the views in a fixed order and stops at
 * the first one it cannot find, throwing with that view's resource name, so a binding is never
 * built with a null view field. getRoot returns the root LinearLayout the binding was built on.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Binds activity_assistant_chat_recipe_preview: the meal plan lines, the two other-advice lines
 * and the meat/carb ingredient lines the recipe preview page fills.
 */
public final class ActivityAssistantChatRecipePreviewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMealBreakfastContent;

  @NonNull
  public final TextView tvMealDinnerContent;

  @NonNull
  public final TextView tvMealLunchContent;

  @NonNull
  public final TextView tvMealOtherContent1;

  @NonNull
  public final TextView tvMealOtherContent2;

  @NonNull
  public final TextView tvRecipePreviewCarbAlternative;

  @NonNull
  public final TextView tvRecipePreviewCarbNotAllow;

  @NonNull
  public final TextView tvRecipePreviewCarbRecommend;

  @NonNull
  public final TextView tvRecipePreviewMeatAlternative;

  @NonNull
  public final TextView tvRecipePreviewMeatNotAllow;

  @NonNull
  public final TextView tvRecipePreviewMeatRecommend;

  /**
   * Private, so a binding can only come from bind (directly or through inflate), after every view
   * has been found.
   */
  private ActivityAssistantChatRecipePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMealBreakfastContent,
      @NonNull TextView tvMealDinnerContent,
      @NonNull TextView tvMealLunchContent,
      @NonNull TextView tvMealOtherContent1,
      @NonNull TextView tvMealOtherContent2,
      @NonNull TextView tvRecipePreviewCarbAlternative,
      @NonNull TextView tvRecipePreviewCarbNotAllow,
      @NonNull TextView tvRecipePreviewCarbRecommend,
      @NonNull TextView tvRecipePreviewMeatAlternative,
      @NonNull TextView tvRecipePreviewMeatNotAllow,
      @NonNull TextView tvRecipePreviewMeatRecommend) {
    this.rootView = rootView;
    this.tvMealBreakfastContent = tvMealBreakfastContent;
    this.tvMealDinnerContent = tvMealDinnerContent;
    this.tvMealLunchContent = tvMealLunchContent;
    this.tvMealOtherContent1 = tvMealOtherContent1;
    this.tvMealOtherContent2 = tvMealOtherContent2;
    this.tvRecipePreviewCarbAlternative = tvRecipePreviewCarbAlternative;
    this.tvRecipePreviewCarbNotAllow = tvRecipePreviewCarbNotAllow;
    this.tvRecipePreviewCarbRecommend = tvRecipePreviewCarbRecommend;
    this.tvRecipePreviewMeatAlternative = tvRecipePreviewMeatAlternative;
    this.tvRecipePreviewMeatNotAllow = tvRecipePreviewMeatNotAllow;
    this.tvRecipePreviewMeatRecommend = tvRecipePreviewMeatRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistantChatRecipePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached; the caller
    // adds it where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistantChatRecipePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so it returns the layout's own root
    // rather than the parent. The parent, when given, only supplies layout params, and the root is
    // added by hand below.
    View root = inflater.inflate(R.layout.activity_assistant_chat_recipe_preview, parent, false);
    // parent must be non-null when attachToParent is true, since it is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistantChatRecipePreviewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and reaching its end
    // returns, so the throw runs only when a view is missing.
    missingId: {
      id = R.id.tv_meal_breakfast_content;
      // A null result means no view with this id exists under rootView; the later lookups are then
      // skipped.
      TextView tvMealBreakfastContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMealBreakfastContent == null) {
        break missingId;
      }

      id = R.id.tv_meal_dinner_content;
      TextView tvMealDinnerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMealDinnerContent == null) {
        break missingId;
      }

      id = R.id.tv_meal_lunch_content;
      TextView tvMealLunchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMealLunchContent == null) {
        break missingId;
      }

      id = R.id.tv_meal_other_content1;
      TextView tvMealOtherContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMealOtherContent1 == null) {
        break missingId;
      }

      id = R.id.tv_meal_other_content2;
      TextView tvMealOtherContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMealOtherContent2 == null) {
        break missingId;
      }

      id = R.id.tv_recipe_preview_carb_alternative;
      TextView tvRecipePreviewCarbAlternative = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipePreviewCarbAlternative == null) {
        break missingId;
      }

      id = R.id.tv_recipe_preview_carb_not_allow;
      TextView tvRecipePreviewCarbNotAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipePreviewCarbNotAllow == null) {
        break missingId;
      }

      id = R.id.tv_recipe_preview_carb_recommend;
      TextView tvRecipePreviewCarbRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipePreviewCarbRecommend == null) {
        break missingId;
      }

      id = R.id.tv_recipe_preview_meat_alternative;
      TextView tvRecipePreviewMeatAlternative = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipePreviewMeatAlternative == null) {
        break missingId;
      }

      id = R.id.tv_recipe_preview_meat_not_allow;
      TextView tvRecipePreviewMeatNotAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipePreviewMeatNotAllow == null) {
        break missingId;
      }

      id = R.id.tv_recipe_preview_meat_recommend;
      TextView tvRecipePreviewMeatRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipePreviewMeatRecommend == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ActivityAssistantChatRecipePreviewBinding((LinearLayout) rootView, tvMealBreakfastContent, tvMealDinnerContent, tvMealLunchContent, tvMealOtherContent1, tvMealOtherContent2, tvRecipePreviewCarbAlternative, tvRecipePreviewCarbNotAllow, tvRecipePreviewCarbRecommend, tvRecipePreviewMeatAlternative, tvRecipePreviewMeatNotAllow, tvRecipePreviewMeatRecommend);
    }
    // Turns the failing id into its full resource name. For example, a missing lunch line gives a
    // name of the form package:id/tv_meal_lunch_content, which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

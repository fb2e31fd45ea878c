/*
 * Binds the views of the recipe detail layout to typed final fields so callers reach each widget
 * without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which hand the new root to bind, or pass an already inflated root to bind directly.
 * bind resolves twenty-three child views by resource ID in declaration order and only then runs
 * the private constructor, so a returned binding has every field filled. If any ID is absent from
 * the hierarchy, bind stops at the first gap and throws instead of returning a partial binding.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ExpandableTextView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

/**
 * Holds one reference per child view, all resolved once in bind, so repeated access costs nothing
 * and no field changes after construction.
 */
public final class ActivityRecommendRecipeDetailBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the view handed to bind, cast to
   * ConstraintLayout, and is separate from the constraintLayout field, which is a descendant found
   * by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivRecipeEffectTip;

  @NonNull
  public final ImageDraweeView ivRecipeLogo;

  @NonNull
  public final ImageView ivUseRecipeLock;

  @NonNull
  public final LinearLayout layoutUseRecipe;

  @NonNull
  public final Space logoBottom;

  @NonNull
  public final View recipeInfoBg;

  @NonNull
  public final CustomTitleView recipeTitle;

  @NonNull
  public final RecyclerView rvRecommendRecipe;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvLockTip;

  @NonNull
  public final TextView tvRecipeContentDuration;

  @NonNull
  public final TextView tvRecipeContentTitle;

  @NonNull
  public final TextView tvRecipeDesc;

  @NonNull
  public final TextView tvRecipeDuration;

  @NonNull
  public final TextView tvRecipeDurationTitle;

  @NonNull
  public final TextView tvRecipeEffect;

  @NonNull
  public final TextView tvRecipeEffectRange;

  @NonNull
  public final ExpandableTextView tvRecipeIntro;

  @NonNull
  public final TextView tvRecipeIntroTitle;

  @NonNull
  public final TextView tvRecipeName;

  @NonNull
  public final TextView tvUseRecipe;

  /**
   * Private so that bind is the only way to build an instance; bind calls it only after every
   * lookup has succeeded, which is why each field can carry NonNull.
   */
  private ActivityRecommendRecipeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull ImageView ivRecipeEffectTip, @NonNull ImageDraweeView ivRecipeLogo,
      @NonNull ImageView ivUseRecipeLock, @NonNull LinearLayout layoutUseRecipe,
      @NonNull Space logoBottom, @NonNull View recipeInfoBg, @NonNull CustomTitleView recipeTitle,
      @NonNull RecyclerView rvRecommendRecipe, @NonNull Space space, @NonNull TextView tvLockTip,
      @NonNull TextView tvRecipeContentDuration, @NonNull TextView tvRecipeContentTitle,
      @NonNull TextView tvRecipeDesc, @NonNull TextView tvRecipeDuration,
      @NonNull TextView tvRecipeDurationTitle, @NonNull TextView tvRecipeEffect,
      @NonNull TextView tvRecipeEffectRange, @NonNull ExpandableTextView tvRecipeIntro,
      @NonNull TextView tvRecipeIntroTitle, @NonNull TextView tvRecipeName,
      @NonNull TextView tvUseRecipe) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.ivRecipeEffectTip = ivRecipeEffectTip;
    this.ivRecipeLogo = ivRecipeLogo;
    this.ivUseRecipeLock = ivUseRecipeLock;
    this.layoutUseRecipe = layoutUseRecipe;
    this.logoBottom = logoBottom;
    this.recipeInfoBg = recipeInfoBg;
    this.recipeTitle = recipeTitle;
    this.rvRecommendRecipe = rvRecommendRecipe;
    this.space = space;
    this.tvLockTip = tvLockTip;
    this.tvRecipeContentDuration = tvRecipeContentDuration;
    this.tvRecipeContentTitle = tvRecipeContentTitle;
    this.tvRecipeDesc = tvRecipeDesc;
    this.tvRecipeDuration = tvRecipeDuration;
    this.tvRecipeDurationTitle = tvRecipeDurationTitle;
    this.tvRecipeEffect = tvRecipeEffect;
    this.tvRecipeEffectRange = tvRecipeEffectRange;
    this.tvRecipeIntro = tvRecipeIntro;
    this.tvRecipeIntroTitle = tvRecipeIntroTitle;
    this.tvRecipeName = tvRecipeName;
    this.tvUseRecipe = tvUseRecipe;
  }

  /**
   * Returns the root stored at construction, which is exactly the view given to bind or produced
   * by inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout params are not resolved
   * against any container and the caller must install the view itself.
   */
  @NonNull
  public static ActivityRecommendRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the view.
   */
  @NonNull
  public static ActivityRecommendRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling LayoutInflater not to attach lets the parent generate layout
    // params for the root, and keeps bind receiving the inflated root itself rather than the
    // parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_recommend_recipe_detail, parent, false);
    // Attachment happens before bind runs, so if a required view is missing the exception is
    // thrown after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child with ViewBindings.findChildViewById, which searches beneath rootView. The
   * generic result is cast to each local's declared type, so a view with the right ID but a
   * different class throws ClassCastException at that assignment rather than reaching the
   * missing-ID path.
   */
  @NonNull
  public static ActivityRecommendRecipeDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the error path after the block can still read the
    // ID whose lookup failed.
    int id;
    // Each null result breaks out of this block, skipping the constructor and falling through to
    // the throw; reaching the return means all lookups succeeded.
    missingId: {
      // The ID is stored before every lookup, so if, say, logo_bottom is absent, id still holds
      // R.HealthIdRes.logo_bottom when control leaves the block and the message names that view.
      id = R.HealthIdRes.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.HealthIdRes.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_recipe_effect_tip;
      ImageView ivRecipeEffectTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipeEffectTip == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_recipe_logo;
      ImageDraweeView ivRecipeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipeLogo == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_use_recipe_lock;
      ImageView ivUseRecipeLock = ViewBindings.findChildViewById(rootView, id);
      if (ivUseRecipeLock == null) {
        break missingId;
      }

      id = R.HealthIdRes.layout_use_recipe;
      LinearLayout layoutUseRecipe = ViewBindings.findChildViewById(rootView, id);
      if (layoutUseRecipe == null) {
        break missingId;
      }

      id = R.HealthIdRes.logo_bottom;
      Space logoBottom = ViewBindings.findChildViewById(rootView, id);
      if (logoBottom == null) {
        break missingId;
      }

      id = R.HealthIdRes.recipe_info_bg;
      View recipeInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (recipeInfoBg == null) {
        break missingId;
      }

      id = R.HealthIdRes.recipe_title;
      CustomTitleView recipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.rv_recommend_recipe;
      RecyclerView rvRecommendRecipe = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendRecipe == null) {
        break missingId;
      }

      id = R.HealthIdRes.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_lock_tip;
      TextView tvLockTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTip == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_recipe_content_duration;
      TextView tvRecipeContentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeContentDuration == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_recipe_content_title;
      TextView tvRecipeContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeContentTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_recipe_desc;
      TextView tvRecipeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeDesc == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_recipe_duration;
      TextView tvRecipeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeDuration == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_recipe_duration_title;
      TextView tvRecipeDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeDurationTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_recipe_effect;
      TextView tvRecipeEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeEffect == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_recipe_effect_range;
      TextView tvRecipeEffectRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeEffectRange == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_recipe_intro;
      ExpandableTextView tvRecipeIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeIntro == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_recipe_intro_title;
      TextView tvRecipeIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeIntroTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_recipe_name;
      TextView tvRecipeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeName == null) {
        break missingId;
      }

      // Last lookup; if only this view is missing, the twenty-two views already found are dropped
      // and the exception is thrown anyway.
      id = R.HealthIdRes.tv_use_recipe;
      TextView tvUseRecipe = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRecipe == null) {
        break missingId;
      }

      // Downcast of the root: a root of any other type throws ClassCastException here, after all
      // child lookups have passed.
      return new ActivityRecommendRecipeDetailBinding((ConstraintLayout) rootView, constraintLayout,
          imageView, ivRecipeEffectTip, ivRecipeLogo, ivUseRecipeLock, layoutUseRecipe, logoBottom,
          recipeInfoBg, recipeTitle, rvRecommendRecipe, space, tvLockTip, tvRecipeContentDuration,
          tvRecipeContentTitle, tvRecipeDesc, tvRecipeDuration, tvRecipeDurationTitle, tvRecipeEffect,
          tvRecipeEffectRange, tvRecipeIntro, tvRecipeIntroTitle, tvRecipeName, tvUseRecipe);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // The first missing view in lookup order is the one reported; later missing views are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

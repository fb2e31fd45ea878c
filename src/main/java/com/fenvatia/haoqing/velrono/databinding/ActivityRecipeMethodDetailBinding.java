/*
 * Binds the views of the activity_recipe_method_detail layout to typed fields, so callers can
 * reach them without doing their own lookups. A caller either uses an inflate overload, which
 * inflates the layout and passes the root to bind, or calls bind directly with a root it already
 * holds. bind looks up each required id under the root and uses the root itself for
 * layoutTrainPlanSet. It then passes everything to the private constructor, so every binding it
 * returns has every field set. If any id is absent, bind throws a NullPointerException that names
 * that id instead of returning a partial binding.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.velrono.R;
import com.fenvatia.haoqing.velrono.main.view.VelroNoVipQAView;

/**
 * Implements ViewBinding so that code written against that interface can take this binding and get
 * its root through getRoot.
 */
public final class ActivityRecipeMethodDetailBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, and the same object as layoutTrainPlanSet, because bind passes
   * the root in for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
   * one call shows or hides that whole set.
   */
  @NonNull
  public final Group groupDiet;

  /**
   * A Group like groupDiet: one visibility change covers every view it references.
   */
  @NonNull
  public final Group groupPlateSuggestions;

  /**
   * A Group like groupDiet: one visibility change covers every view it references.
   */
  @NonNull
  public final Group groupSport;

  @NonNull
  public final ImageView ivArcBg;

  @NonNull
  public final ImageView ivEffect;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final FrameLayout layoutPost;

  @NonNull
  public final FrameLayout layoutTitle;

  /**
   * Not a looked-up child: bind assigns the root view itself here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout layoutTrainPlanSet;

  @NonNull
  public final LinearLayout llDietPlan;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final Space placeholder;

  @NonNull
  public final VelroNoVipQAView qAndAView;

  @NonNull
  public final RecyclerView rcExerciseSuggestionsPreview;

  @NonNull
  public final RecyclerView rcPlateSuggestions;

  @NonNull
  public final RecyclerView rcRecipeHighlights;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomTitleView targetTitle;

  @NonNull
  public final TextView tvCustomizedDiet;

  @NonNull
  public final TextView tvCustomizedSport;

  @NonNull
  public final TextView tvDietPlan;

  @NonNull
  public final TextView tvDietPlanDesc;

  @NonNull
  public final TextView tvEffectWeight;

  @NonNull
  public final TextView tvEffectWeightUnit;

  @NonNull
  public final TextView tvPlateSuggestions;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvRecipeHighlights;

  @NonNull
  public final TextView tvRecipeIntro;

  @NonNull
  public final TextView tvRecipeIntroDesc;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after each view has passed its null check; keeping it private
   * means no binding can exist with a missing field.
   */
  private ActivityRecipeMethodDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupDiet, @NonNull Group groupPlateSuggestions, @NonNull Group groupSport,
      @NonNull ImageView ivArcBg, @NonNull ImageView ivEffect, @NonNull ImageView ivHeadBg,
      @NonNull ImageView ivState, @NonNull FrameLayout layoutPost, @NonNull FrameLayout layoutTitle,
      @NonNull ConstraintLayout layoutTrainPlanSet, @NonNull LinearLayout llDietPlan,
      @NonNull LinearLayout llState, @NonNull Space placeholder,
      @NonNull VelroNoVipQAView qAndAView,
      @NonNull RecyclerView rcExerciseSuggestionsPreview,
      @NonNull RecyclerView rcPlateSuggestions, @NonNull RecyclerView rcRecipeHighlights,
      @NonNull NestedScrollView scrollView, @NonNull CustomTitleView targetTitle,
      @NonNull TextView tvCustomizedDiet, @NonNull TextView tvCustomizedSport,
      @NonNull TextView tvDietPlan, @NonNull TextView tvDietPlanDesc,
      @NonNull TextView tvEffectWeight, @NonNull TextView tvEffectWeightUnit,
      @NonNull TextView tvPlateSuggestions, @NonNull TextView tvPost,
      @NonNull TextView tvRecipeHighlights, @NonNull TextView tvRecipeIntro,
      @NonNull TextView tvRecipeIntroDesc, @NonNull TextView tvState,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupDiet = groupDiet;
    this.groupPlateSuggestions = groupPlateSuggestions;
    this.groupSport = groupSport;
    this.ivArcBg = ivArcBg;
    this.ivEffect = ivEffect;
    this.ivHeadBg = ivHeadBg;
    this.ivState = ivState;
    this.layoutPost = layoutPost;
    this.layoutTitle = layoutTitle;
    this.layoutTrainPlanSet = layoutTrainPlanSet;
    this.llDietPlan = llDietPlan;
    this.llState = llState;
    this.placeholder = placeholder;
    this.qAndAView = qAndAView;
    this.rcExerciseSuggestionsPreview = rcExerciseSuggestionsPreview;
    this.rcPlateSuggestions = rcPlateSuggestions;
    this.rcRecipeHighlights = rcRecipeHighlights;
    this.scrollView = scrollView;
    this.targetTitle = targetTitle;
    this.tvCustomizedDiet = tvCustomizedDiet;
    this.tvCustomizedSport = tvCustomizedSport;
    this.tvDietPlan = tvDietPlan;
    this.tvDietPlanDesc = tvDietPlanDesc;
    this.tvEffectWeight = tvEffectWeight;
    this.tvEffectWeightUnit = tvEffectWeightUnit;
    this.tvPlateSuggestions = tvPlateSuggestions;
    this.tvPost = tvPost;
    this.tvRecipeHighlights = tvRecipeHighlights;
    this.tvRecipeIntro = tvRecipeIntro;
    this.tvRecipeIntroDesc = tvRecipeIntroDesc;
    this.tvState = tvState;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the narrower ConstraintLayout type in place of View, so callers need no cast to use
   * ConstraintLayout methods on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout_* attributes are not resolved against a
   * container; the caller is responsible for attaching the returned root.
   */
  @NonNull
  public static ActivityRecipeMethodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeMethodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root gets LayoutParams that suit it, but attachToRoot stays
    // false so that inflate returns the root itself rather than the parent; attaching happens just
    // below.
    View root = inflater.inflate(R.layout.activity_recipe_method_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The id checks live in bind, so an inflate call fails the same way bind does if the layout
    // lacks a required id.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or a view with the same child ids, and must be a
   * ConstraintLayout, because it is cast to that type twice below.
   */
  @NonNull
  public static ActivityRecipeMethodDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Each step sets id before its lookup, so whichever lookup returns null leaves its own id
    // behind. For example, if group_diet and group_plate_suggestions are found but group_sport is
    // not, the block exits with id equal to R.id.group_sport and no later view is looked up.
    missingId: {
      id = R.id.group_diet;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null rather than throwing when the id is not found.
      Group groupDiet = ViewBindings.findChildViewById(rootView, id);
      if (groupDiet == null) {
        break missingId;
      }

      id = R.id.group_plate_suggestions;
      Group groupPlateSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (groupPlateSuggestions == null) {
        break missingId;
      }

      id = R.id.group_sport;
      Group groupSport = ViewBindings.findChildViewById(rootView, id);
      if (groupSport == null) {
        break missingId;
      }

      id = R.id.iv_arc_bg;
      ImageView ivArcBg = ViewBindings.findChildViewById(rootView, id);
      if (ivArcBg == null) {
        break missingId;
      }

      id = R.id.iv_effect;
      ImageView ivEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivEffect == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.layout_post;
      FrameLayout layoutPost = ViewBindings.findChildViewById(rootView, id);
      if (layoutPost == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The root is taken here by a cast with no lookup. If rootView is not a ConstraintLayout,
      // this throws ClassCastException, but only after the nine lookups above succeed, since a
      // missing view among them exits the block first.
      ConstraintLayout layoutTrainPlanSet = (ConstraintLayout) rootView;

      id = R.id.ll_diet_plan;
      LinearLayout llDietPlan = ViewBindings.findChildViewById(rootView, id);
      if (llDietPlan == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.placeholder;
      Space placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.q_and_a_view;
      VelroNoVipQAView qAndAView = ViewBindings.findChildViewById(rootView, id);
      if (qAndAView == null) {
        break missingId;
      }

      id = R.id.rc_exercise_suggestions_preview;
      RecyclerView rcExerciseSuggestionsPreview = ViewBindings.findChildViewById(rootView, id);
      if (rcExerciseSuggestionsPreview == null) {
        break missingId;
      }

      id = R.id.rc_plate_suggestions;
      RecyclerView rcPlateSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rcPlateSuggestions == null) {
        break missingId;
      }

      id = R.id.rc_recipe_highlights;
      RecyclerView rcRecipeHighlights = ViewBindings.findChildViewById(rootView, id);
      if (rcRecipeHighlights == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.target_title;
      CustomTitleView targetTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetTitle == null) {
        break missingId;
      }

      id = R.id.tv_customized_diet;
      TextView tvCustomizedDiet = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizedDiet == null) {
        break missingId;
      }

      id = R.id.tv_customized_sport;
      TextView tvCustomizedSport = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizedSport == null) {
        break missingId;
      }

      id = R.id.tv_diet_plan;
      TextView tvDietPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvDietPlan == null) {
        break missingId;
      }

      id = R.id.tv_diet_plan_desc;
      TextView tvDietPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDietPlanDesc == null) {
        break missingId;
      }

      id = R.id.tv_effect_weight;
      TextView tvEffectWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectWeight == null) {
        break missingId;
      }

      id = R.id.tv_effect_weight_unit;
      TextView tvEffectWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_plate_suggestions;
      TextView tvPlateSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateSuggestions == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_recipe_highlights;
      TextView tvRecipeHighlights = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeHighlights == null) {
        break missingId;
      }

      id = R.id.tv_recipe_intro;
      TextView tvRecipeIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeIntro == null) {
        break missingId;
      }

      id = R.id.tv_recipe_intro_desc;
      TextView tvRecipeIntroDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeIntroDesc == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 32 lookups found their view. The root is cast again for the rootView
      // parameter, so rootView and layoutTrainPlanSet hold the same object.
      return new ActivityRecipeMethodDetailBinding((ConstraintLayout) rootView, groupDiet,
          groupPlateSuggestions, groupSport, ivArcBg, ivEffect, ivHeadBg, ivState, layoutPost,
          layoutTitle, layoutTrainPlanSet, llDietPlan, llState, placeholder, qAndAView,
          rcExerciseSuggestionsPreview, rcPlateSuggestions, rcRecipeHighlights, scrollView,
          targetTitle, tvCustomizedDiet, tvCustomizedSport, tvDietPlan, tvDietPlanDesc,
          tvEffectWeight, tvEffectWeightUnit, tvPlateSuggestions, tvPost, tvRecipeHighlights,
          tvRecipeIntro, tvRecipeIntroDesc, tvState, tvSubtitle, tvTitle);
    }
    // Reached only through a break. getResourceName turns the stored id into its full name in
    // package:type/entry form, so for the group_sport case above the name ends in id/group_sport.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and of both inflate overloads need no try block,
    // and a missing view surfaces at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

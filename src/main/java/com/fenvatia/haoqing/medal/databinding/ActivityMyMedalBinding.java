/*
 * Holds typed references to the views of the activity_my_medal layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind. bind can
 * also be called directly on a view tree that is already inflated. bind looks up each of the
 * eighteen child views by id and builds an instance through the private constructor only when all
 * of them are found; otherwise it throws and names the first missing id. Every field is final and
 * set once, so the references stay tied to the views that existed when bind ran.
 */
package com.fenvatia.haoqing.medal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomScrollView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;
import com.fenvatia.haoqing.ui.view.rope.RopeV2AutoMeasureViewPager;

public final class ActivityMyMedalBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed through getRoot, so the ViewBinding contract hands
   * it back typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMedalTop;

  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final ImageView ivMeadlNum;

  /**
   * Declared as a TextView, so the view with this id in the layout must be a TextView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final TextView ivMedalUnwear;

  @NonNull
  public final ImageDraweeView ivMedalWear;

  @NonNull
  public final ImageView ivMyMedalTxt;

  @NonNull
  public final ConstraintLayout medalWearLayout;

  @NonNull
  public final CustomLottieView medalWearLightView;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final ConstraintLayout tabGroup;

  @NonNull
  public final EnhanceTabLayout tabLayout;

  @NonNull
  public final CustomScrollView targetHomeScrollview;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvMeadlNum;

  @NonNull
  public final TextView tvMeadlNumUnit;

  @NonNull
  public final TextView tvMeadlStr1;

  @NonNull
  public final TextView tvMedalGrowth;

  @NonNull
  public final RopeV2AutoMeasureViewPager viewPager;

  /**
   * Private so that bind is the only way to build an instance, which ensures every argument was
   * checked as non-null before it gets here.
   */
  private ActivityMyMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMedalTop, @NonNull Guideline endGuideLine,
      @NonNull ImageView ivMeadlNum, @NonNull TextView ivMedalUnwear,
      @NonNull ImageDraweeView ivMedalWear, @NonNull ImageView ivMyMedalTxt,
      @NonNull ConstraintLayout medalWearLayout, @NonNull CustomLottieView medalWearLightView,
      @NonNull Guideline startGuideLine, @NonNull ConstraintLayout tabGroup,
      @NonNull EnhanceTabLayout tabLayout, @NonNull CustomScrollView targetHomeScrollview,
      @NonNull CustomTitleView titleView, @NonNull TextView tvMeadlNum,
      @NonNull TextView tvMeadlNumUnit, @NonNull TextView tvMeadlStr1,
      @NonNull TextView tvMedalGrowth, @NonNull RopeV2AutoMeasureViewPager viewPager) {
    this.rootView = rootView;
    this.clMedalTop = clMedalTop;
    this.endGuideLine = endGuideLine;
    this.ivMeadlNum = ivMeadlNum;
    this.ivMedalUnwear = ivMedalUnwear;
    this.ivMedalWear = ivMedalWear;
    this.ivMyMedalTxt = ivMyMedalTxt;
    this.medalWearLayout = medalWearLayout;
    this.medalWearLightView = medalWearLightView;
    this.startGuideLine = startGuideLine;
    this.tabGroup = tabGroup;
    this.tabLayout = tabLayout;
    this.targetHomeScrollview = targetHomeScrollview;
    this.titleView = titleView;
    this.tvMeadlNum = tvMeadlNum;
    this.tvMeadlNumUnit = tvMeadlNumUnit;
    this.tvMeadlStr1 = tvMeadlStr1;
    this.tvMedalGrowth = tvMedalGrowth;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root that bind received, never the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ActivityMyMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout_ attributes on the layout's root are not resolved into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still supplies the root's layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_my_medal, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent in that case throws
      // NullPointerException here.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws only after root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyMedalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so when a null check breaks out of this labelled
    // block, id still holds the id that failed. The lookups run in field-name order, so if several
    // views are missing, the earliest one in this sequence is reported.
    missingId: {
      id = R.id.cl_medal_top;
      // findChildViewById is generic, so the declared type is enforced by an implicit cast at this
      // assignment. A view of another class under this id throws ClassCastException, not the
      // missing-view error.
      ConstraintLayout clMedalTop = ViewBindings.findChildViewById(rootView, id);
      if (clMedalTop == null) {
        break missingId;
      }

      id = R.id.end_guide_line;
      Guideline endGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.iv_meadl_num;
      ImageView ivMeadlNum = ViewBindings.findChildViewById(rootView, id);
      if (ivMeadlNum == null) {
        break missingId;
      }

      id = R.id.iv_medal_unwear;
      TextView ivMedalUnwear = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalUnwear == null) {
        break missingId;
      }

      id = R.id.iv_medal_wear;
      ImageDraweeView ivMedalWear = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalWear == null) {
        break missingId;
      }

      id = R.id.iv_my_medal_txt;
      ImageView ivMyMedalTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivMyMedalTxt == null) {
        break missingId;
      }

      id = R.id.medal_wear_layout;
      ConstraintLayout medalWearLayout = ViewBindings.findChildViewById(rootView, id);
      if (medalWearLayout == null) {
        break missingId;
      }

      id = R.id.medal_wear_light_view;
      CustomLottieView medalWearLightView = ViewBindings.findChildViewById(rootView, id);
      if (medalWearLightView == null) {
        break missingId;
      }

      id = R.id.start_guide_line;
      Guideline startGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      ConstraintLayout tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      EnhanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.target_home_scrollview;
      CustomScrollView targetHomeScrollview = ViewBindings.findChildViewById(rootView, id);
      if (targetHomeScrollview == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_meadl_num;
      TextView tvMeadlNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMeadlNum == null) {
        break missingId;
      }

      id = R.id.tv_meadl_num_unit;
      TextView tvMeadlNumUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMeadlNumUnit == null) {
        break missingId;
      }

      id = R.id.tv_meadl_str1;
      TextView tvMeadlStr1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMeadlStr1 == null) {
        break missingId;
      }

      id = R.id.tv_medal_growth;
      TextView tvMedalGrowth = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalGrowth == null) {
        break missingId;
      }

      id = R.id.viewPager;
      RopeV2AutoMeasureViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. A root that is not a
      // ConstraintLayout then fails this cast with ClassCastException.
      return new ActivityMyMedalBinding((ConstraintLayout) rootView, clMedalTop, endGuideLine,
          ivMeadlNum, ivMedalUnwear, ivMedalWear, ivMyMedalTxt, medalWearLayout, medalWearLightView,
          startGuideLine, tabGroup, tabLayout, targetHomeScrollview, titleView, tvMeadlNum,
          tvMeadlNumUnit, tvMeadlStr1, tvMedalGrowth, viewPager);
    }
    // Converts the int id into its resource name in package:type/entry form, so the message shows
    // a readable view id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with any field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_my_medal layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind finds each of the eighteen required child views by ID and passes
 * them, with the root, to the private constructor. Every field is final and set once, so a binding
 * stays tied to the single tree it was built from. If any required view is absent, bind throws
 * before any binding object exists.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomScrollView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;
import com.fenvatia.scale.ui.view.rope.RopeV2AutoMeasureViewPager;

public final class ActivityMyMedalBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot; it is typed ConstraintLayout
   * because bind casts the root to that type.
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
   * The view under iv_medal_unwear must really be a TextView; the typed findViewById assignment in
   * bind throws ClassCastException otherwise.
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
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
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
    return rootView;
  }

  @NonNull
  public static ActivityMyMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's layout params
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build the root's layout params. Attaching
    // happens separately below, so bind always receives the layout's own root and not the parent,
    // which the inflater would return if it attached.
    View root = inflater.inflate(R.layout.activity_my_medal, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMedalBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // Every branch assigns id before it can break, so id is definitely assigned at the throw after
    // the block and holds the ID tried last. For example, if cl_medal_top is found but
    // end_guide_line is not, the break leaves id = R.id.end_guide_line.
    missingId: {
      id = R.id.cl_medal_top;
      // Lookup order decides which ID is reported when several views are missing: only the first
      // one in this sequence is named, and later views are never searched.
      ConstraintLayout clMedalTop = rootView.findViewById(id);
      if (clMedalTop == null) {
        break missingId;
      }

      id = R.id.end_guide_line;
      Guideline endGuideLine = rootView.findViewById(id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.iv_meadl_num;
      ImageView ivMeadlNum = rootView.findViewById(id);
      if (ivMeadlNum == null) {
        break missingId;
      }

      id = R.id.iv_medal_unwear;
      TextView ivMedalUnwear = rootView.findViewById(id);
      if (ivMedalUnwear == null) {
        break missingId;
      }

      id = R.id.iv_medal_wear;
      ImageDraweeView ivMedalWear = rootView.findViewById(id);
      if (ivMedalWear == null) {
        break missingId;
      }

      id = R.id.iv_my_medal_txt;
      ImageView ivMyMedalTxt = rootView.findViewById(id);
      if (ivMyMedalTxt == null) {
        break missingId;
      }

      id = R.id.medal_wear_layout;
      ConstraintLayout medalWearLayout = rootView.findViewById(id);
      if (medalWearLayout == null) {
        break missingId;
      }

      id = R.id.medal_wear_light_view;
      CustomLottieView medalWearLightView = rootView.findViewById(id);
      if (medalWearLightView == null) {
        break missingId;
      }

      id = R.id.start_guide_line;
      Guideline startGuideLine = rootView.findViewById(id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      ConstraintLayout tabGroup = rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      EnhanceTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.target_home_scrollview;
      CustomScrollView targetHomeScrollview = rootView.findViewById(id);
      if (targetHomeScrollview == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_meadl_num;
      TextView tvMeadlNum = rootView.findViewById(id);
      if (tvMeadlNum == null) {
        break missingId;
      }

      id = R.id.tv_meadl_num_unit;
      TextView tvMeadlNumUnit = rootView.findViewById(id);
      if (tvMeadlNumUnit == null) {
        break missingId;
      }

      id = R.id.tv_meadl_str1;
      TextView tvMeadlStr1 = rootView.findViewById(id);
      if (tvMeadlStr1 == null) {
        break missingId;
      }

      id = R.id.tv_medal_growth;
      TextView tvMedalGrowth = rootView.findViewById(id);
      if (tvMedalGrowth == null) {
        break missingId;
      }

      id = R.id.viewPager;
      RopeV2AutoMeasureViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other root
      // type throws ClassCastException here, after all lookups have succeeded.
      return new ActivityMyMedalBinding((ConstraintLayout) rootView, clMedalTop, endGuideLine,
          ivMeadlNum, ivMedalUnwear, ivMedalWear, ivMyMedalTxt, medalWearLayout,
          medalWearLightView, startGuideLine, tabGroup, tabLayout, targetHomeScrollview, titleView,
          tvMeadlNum, tvMeadlNumUnit, tvMeadlStr1, tvMedalGrowth, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message. The local variable reuses the label's name legally,
    // because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as NullPointerException carrying the resource name, and no partial binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

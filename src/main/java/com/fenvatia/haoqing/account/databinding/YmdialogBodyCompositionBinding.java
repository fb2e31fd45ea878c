/*
 * Gives typed access to the views of the body-composition dialog layout, whose root must be a
 * ConstraintLayout. The inflate overloads create the layout from its resource, optionally add it
 * to a parent, and always finish by calling bind on the new root. bind finds every required child
 * by id in a fixed order. It builds the binding only when all of them are found, and otherwise
 * throws with the resource name of the first missing id. Callers then read the public final
 * fields, which are set once in the private constructor and never reassigned.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.MainBaseProfileLayout;

import org.libpag.PAGView;

public final class YmdialogBodyCompositionBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class, so getRoot can return it
   * without a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView guideBirth;

  /**
   * The three bottom lines are held as plain View, so the layout may use any view class for them
   * without changing this class.
   */
  @NonNull
  public final View guideBirthBottomLine;

  @NonNull
  public final TextView guideHeight;

  @NonNull
  public final View guideHeightBottomLine;

  @NonNull
  public final TextView guideInputTipsBirth;

  @NonNull
  public final TextView guideInputTipsHeight;

  @NonNull
  public final TextView guideInputTipsWeight;

  @NonNull
  public final View guideWeightBottomLine;

  @NonNull
  public final Space hiBottom;

  @NonNull
  public final Space hiStart;

  @NonNull
  public final TextView idTitleTv;

  @NonNull
  public final ImageView ivMen;

  @NonNull
  public final ImageView ivWomen;

  @NonNull
  public final TextView mainBaseProfileCompleteAndWeight;

  /**
   * A view class of this app. findChildViewById returns it through a generic cast, so a view of
   * another class under this id fails with a ClassCastException during bind.
   */
  @NonNull
  public final MainBaseProfileLayout mainBaseProfileLayout;

  @NonNull
  public final Space pagEndLine;

  @NonNull
  public final PAGView pagXiaoqing;

  @NonNull
  public final TextView tvGuideWeight;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvSexTitle;

  @NonNull
  public final NestedScrollView userInfoNsLayout;

  @NonNull
  public final Space xiaoqingBottom;

  private YmdialogBodyCompositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descTv, @NonNull TextView guideBirth, @NonNull View guideBirthBottomLine,
      @NonNull TextView guideHeight, @NonNull View guideHeightBottomLine,
      @NonNull TextView guideInputTipsBirth, @NonNull TextView guideInputTipsHeight,
      @NonNull TextView guideInputTipsWeight, @NonNull View guideWeightBottomLine,
      @NonNull Space hiBottom, @NonNull Space hiStart, @NonNull TextView idTitleTv,
      @NonNull ImageView ivMen, @NonNull ImageView ivWomen,
      @NonNull TextView mainBaseProfileCompleteAndWeight,
      @NonNull MainBaseProfileLayout mainBaseProfileLayout, @NonNull Space pagEndLine,
      @NonNull PAGView pagXiaoqing, @NonNull TextView tvGuideWeight, @NonNull TextView tvLoginOut,
      @NonNull TextView tvSexTitle, @NonNull NestedScrollView userInfoNsLayout,
      @NonNull Space xiaoqingBottom) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.guideBirth = guideBirth;
    this.guideBirthBottomLine = guideBirthBottomLine;
    this.guideHeight = guideHeight;
    this.guideHeightBottomLine = guideHeightBottomLine;
    this.guideInputTipsBirth = guideInputTipsBirth;
    this.guideInputTipsHeight = guideInputTipsHeight;
    this.guideInputTipsWeight = guideInputTipsWeight;
    this.guideWeightBottomLine = guideWeightBottomLine;
    this.hiBottom = hiBottom;
    this.hiStart = hiStart;
    this.idTitleTv = idTitleTv;
    this.ivMen = ivMen;
    this.ivWomen = ivWomen;
    this.mainBaseProfileCompleteAndWeight = mainBaseProfileCompleteAndWeight;
    this.mainBaseProfileLayout = mainBaseProfileLayout;
    this.pagEndLine = pagEndLine;
    this.pagXiaoqing = pagXiaoqing;
    this.tvGuideWeight = tvGuideWeight;
    this.tvLoginOut = tvLoginOut;
    this.tvSexTitle = tvSexTitle;
    this.userInfoNsLayout = userInfoNsLayout;
    this.xiaoqingBottom = xiaoqingBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the layout_
   * attributes on the root element of the XML are dropped.
   */
  @NonNull
  public static YmdialogBodyCompositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YmdialogBodyCompositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params that fit
    // parent's class. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.ymdialog_body_composition, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the same order as the constructor's parameters. id is reassigned before
   * each lookup, so when a lookup returns null, id still holds the value that failed.
   */
  @NonNull
  public static YmdialogBodyCompositionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.guide_birth;
      TextView guideBirth = ViewBindings.findChildViewById(rootView, id);
      if (guideBirth == null) {
        break missingId;
      }

      id = R.id.guide_birth_bottom_line;
      View guideBirthBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (guideBirthBottomLine == null) {
        break missingId;
      }

      id = R.id.guide_height;
      TextView guideHeight = ViewBindings.findChildViewById(rootView, id);
      if (guideHeight == null) {
        break missingId;
      }

      id = R.id.guide_height_bottom_line;
      View guideHeightBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (guideHeightBottomLine == null) {
        break missingId;
      }

      id = R.id.guide_input_tips_birth;
      TextView guideInputTipsBirth = ViewBindings.findChildViewById(rootView, id);
      if (guideInputTipsBirth == null) {
        break missingId;
      }

      id = R.id.guide_input_tips_height;
      TextView guideInputTipsHeight = ViewBindings.findChildViewById(rootView, id);
      if (guideInputTipsHeight == null) {
        break missingId;
      }

      id = R.id.guide_input_tips_weight;
      TextView guideInputTipsWeight = ViewBindings.findChildViewById(rootView, id);
      if (guideInputTipsWeight == null) {
        break missingId;
      }

      id = R.id.guide_weight_bottom_line;
      View guideWeightBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (guideWeightBottomLine == null) {
        break missingId;
      }

      id = R.id.hi_bottom;
      Space hiBottom = ViewBindings.findChildViewById(rootView, id);
      if (hiBottom == null) {
        break missingId;
      }

      id = R.id.hi_start;
      Space hiStart = ViewBindings.findChildViewById(rootView, id);
      if (hiStart == null) {
        break missingId;
      }

      id = R.id.id_title_tv;
      TextView idTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_men;
      ImageView ivMen = ViewBindings.findChildViewById(rootView, id);
      if (ivMen == null) {
        break missingId;
      }

      id = R.id.iv_women;
      ImageView ivWomen = ViewBindings.findChildViewById(rootView, id);
      if (ivWomen == null) {
        break missingId;
      }

      id = R.id.main_base_profile_complete_and_weight;
      TextView mainBaseProfileCompleteAndWeight = ViewBindings.findChildViewById(rootView, id);
      if (mainBaseProfileCompleteAndWeight == null) {
        break missingId;
      }

      // For example, if this lookup returns null, the block is left with id equal to
      // R.id.main_base_profile_layout. The message then names that resource, even if lookups
      // further down would also have failed.
      id = R.id.main_base_profile_layout;
      MainBaseProfileLayout mainBaseProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainBaseProfileLayout == null) {
        break missingId;
      }

      id = R.id.pag_end_line;
      Space pagEndLine = ViewBindings.findChildViewById(rootView, id);
      if (pagEndLine == null) {
        break missingId;
      }

      id = R.id.pag_xiaoqing;
      PAGView pagXiaoqing = ViewBindings.findChildViewById(rootView, id);
      if (pagXiaoqing == null) {
        break missingId;
      }

      id = R.id.tv_guide_weight;
      TextView tvGuideWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideWeight == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_sex_title;
      TextView tvSexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSexTitle == null) {
        break missingId;
      }

      id = R.id.user_info_ns_layout;
      NestedScrollView userInfoNsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNsLayout == null) {
        break missingId;
      }

      id = R.id.xiaoqing_bottom;
      Space xiaoqingBottom = ViewBindings.findChildViewById(rootView, id);
      if (xiaoqingBottom == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child has been found. A root of
      // another class therefore raises ClassCastException here, not the missing-view exception.
      return new YmdialogBodyCompositionBinding((ConstraintLayout) rootView, descTv, guideBirth,
          guideBirthBottomLine, guideHeight, guideHeightBottomLine, guideInputTipsBirth,
          guideInputTipsHeight, guideInputTipsWeight, guideWeightBottomLine, hiBottom, hiStart,
          idTitleTv, ivMen, ivWomen, mainBaseProfileCompleteAndWeight, mainBaseProfileLayout,
          pagEndLine, pagXiaoqing, tvGuideWeight, tvLoginOut, tvSexTitle, userInfoNsLayout,
          xiaoqingBottom);
    }
    // Reached only through a break, so id is the first missing view's id. getResourceName turns it
    // into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

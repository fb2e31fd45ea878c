/*
 * Gives typed access to the fourteen child views of the activity_weight_target_vip_home layout.
 * These include four custom VelroNoVip section views, a PAGView from the org.libpag library, a
 * NestedScrollView, and several images and texts. inflate builds the layout and passes its root to
 * bind. bind looks up each child by id in the order the fields are declared and builds the holder
 * only when all fourteen are found. The first missing child stops the process with an exception
 * that names its resource id. Callers keep the returned object and work through its fields, never
 * through repeated findViewById calls.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.velrono.R;
import com.fenvatia.haoqing.velrono.main.view.VelroNoVipAssessmentResultView;
import com.fenvatia.haoqing.velrono.main.view.VelroNoVipBasicInfoView;
import com.fenvatia.haoqing.velrono.main.view.VelroNoVipDietAndSportView;
import com.fenvatia.haoqing.velrono.main.view.VelroNoVipProgressView;

import org.libpag.PAGView;

/**
 * Immutable holder: every view reference is fixed at construction, so it stays valid only for as
 * long as the inflated hierarchy is in use.
 */
public final class ActivityVelroNoVipHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout that is looked up as a child by id, unlike the root, so it is a separate
   * view from getRoot().
   */
  @NonNull
  public final ConstraintLayout adjustTipView;

  @NonNull
  public final VelroNoVipAssessmentResultView assessmentResultView;

  @NonNull
  public final VelroNoVipBasicInfoView basicInfoView;

  @NonNull
  public final VelroNoVipDietAndSportView dietAndSportView;

  @NonNull
  public final ImageView ivAiVelroNoChangeLogo;

  @NonNull
  public final ImageView ivAiVelroNoChangeShadow;

  /**
   * An animation view from the org.libpag library; the binding only holds the reference and does
   * not load or play anything.
   */
  @NonNull
  public final PAGView pagVelroNoProgress;

  @NonNull
  public final VelroNoVipProgressView progressView;

  @NonNull
  public final ImageView scaleFamilyMemberMainAdultBg;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final TextView tvVelroNoAdjustTips;

  @NonNull
  public final TextView tvVelroNoCurrWeek;

  @NonNull
  public final TextView tvVelroNoSlogan;

  /**
   * The parameter order must match the argument list in bind exactly, because many parameters
   * share a type, such as the three ImageViews and three TextViews; swapping two of them would
   * compile and silently give a field the wrong view.
   */
  private ActivityVelroNoVipHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adjustTipView,
      @NonNull VelroNoVipAssessmentResultView assessmentResultView,
      @NonNull VelroNoVipBasicInfoView basicInfoView,
      @NonNull VelroNoVipDietAndSportView dietAndSportView,
      @NonNull ImageView ivAiVelroNoChangeLogo,
      @NonNull ImageView ivAiVelroNoChangeShadow, @NonNull PAGView pagVelroNoProgress,
      @NonNull VelroNoVipProgressView progressView,
      @NonNull ImageView scaleFamilyMemberMainAdultBg, @NonNull NestedScrollView scrollView,
      @NonNull CustomTitleView titleLayout, @NonNull TextView tvVelroNoAdjustTips,
      @NonNull TextView tvVelroNoCurrWeek, @NonNull TextView tvVelroNoSlogan) {
    this.rootView = rootView;
    this.adjustTipView = adjustTipView;
    this.assessmentResultView = assessmentResultView;
    this.basicInfoView = basicInfoView;
    this.dietAndSportView = dietAndSportView;
    this.ivAiVelroNoChangeLogo = ivAiVelroNoChangeLogo;
    this.ivAiVelroNoChangeShadow = ivAiVelroNoChangeShadow;
    this.pagVelroNoProgress = pagVelroNoProgress;
    this.progressView = progressView;
    this.scaleFamilyMemberMainAdultBg = scaleFamilyMemberMainAdultBg;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    this.tvVelroNoAdjustTips = tvVelroNoAdjustTips;
    this.tvVelroNoCurrWeek = tvVelroNoCurrWeek;
    this.tvVelroNoSlogan = tvVelroNoSlogan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVelroNoVipHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the hierarchy detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVelroNoVipHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns this layout's root and not the parent;
    // attaching happens afterwards with addView when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_weight_target_vip_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVelroNoVipHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // All fourteen lookups share one exit: any null result breaks out of the block to the throw,
    // so a partly filled binding is never returned.
    missingId: {
      // id is assigned before each search so the error path below can report the exact view that
      // was absent.
      id = R.id.adjust_tip_view;
      ConstraintLayout adjustTipView = ViewBindings.findChildViewById(rootView, id);
      if (adjustTipView == null) {
        break missingId;
      }

      id = R.id.assessment_result_view;
      VelroNoVipAssessmentResultView assessmentResultView = ViewBindings.findChildViewById(rootView, id);
      if (assessmentResultView == null) {
        break missingId;
      }

      id = R.id.basic_info_view;
      VelroNoVipBasicInfoView basicInfoView = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoView == null) {
        break missingId;
      }

      id = R.id.diet_and_sport_view;
      VelroNoVipDietAndSportView dietAndSportView = ViewBindings.findChildViewById(rootView, id);
      if (dietAndSportView == null) {
        break missingId;
      }

      id = R.id.iv_ai_weight_target_change_logo;
      ImageView ivAiVelroNoChangeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAiVelroNoChangeLogo == null) {
        break missingId;
      }

      id = R.id.iv_ai_weight_target_change_shadow;
      ImageView ivAiVelroNoChangeShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivAiVelroNoChangeShadow == null) {
        break missingId;
      }

      id = R.id.pag_weight_target_progress;
      PAGView pagVelroNoProgress = ViewBindings.findChildViewById(rootView, id);
      if (pagVelroNoProgress == null) {
        break missingId;
      }

      id = R.id.progress_view;
      VelroNoVipProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_adult_bg;
      ImageView scaleFamilyMemberMainAdultBg = ViewBindings.findChildViewById(rootView, id);
      if (scaleFamilyMemberMainAdultBg == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // R.id constants are app-wide, so the title_layout id used here is the same constant used by
      // other layouts that declare it.
      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_adjust_tips;
      TextView tvVelroNoAdjustTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoAdjustTips == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_curr_week;
      TextView tvVelroNoCurrWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoCurrWeek == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_slogan;
      TextView tvVelroNoSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoSlogan == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a root of any other type would fail with
      // ClassCastException only after all fourteen children had been found.
      return new ActivityVelroNoVipHomeBinding((ConstraintLayout) rootView, adjustTipView,
          assessmentResultView, basicInfoView, dietAndSportView, ivAiVelroNoChangeLogo,
          ivAiVelroNoChangeShadow, pagVelroNoProgress, progressView,
          scaleFamilyMemberMainAdultBg, scrollView, titleLayout, tvVelroNoAdjustTips,
          tvVelroNoCurrWeek, tvVelroNoSlogan);
    }
    // For example, if only tv_weight_target_slogan is missing, the thirteen earlier lookups
    // succeed, id holds R.id.tv_weight_target_slogan, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

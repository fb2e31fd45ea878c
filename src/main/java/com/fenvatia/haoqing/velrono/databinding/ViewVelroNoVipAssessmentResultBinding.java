/*
 * Holds typed references to the child views of the assessment result layout, so callers can reach
 * them without doing their own lookups. The static inflate places the layout inside a required
 * parent and then hands that parent to bind, so the parent becomes the binding root. bind resolves
 * every view id under the given root in a fixed order. It either builds the binding with all of
 * them or throws on the first one that is absent. Once built, the fields are final and never
 * looked up again, so views replaced later are not reflected here.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.velrono.R;
import com.fenvatia.haoqing.velrono.main.view.BodyCompositionDetailCardView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every public field is
 * a child reference fixed at construction.
 */
public final class ViewVelroNoVipAssessmentResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BodyCompositionDetailCardView bmiProgressCard;

  @NonNull
  public final View lineVelroNoAssessmentResultBmiTitle;

  @NonNull
  public final TextView tvVelroNoAssessmentResultBmiTitle;

  @NonNull
  public final TextView tvVelroNoAssessmentResultBmr;

  @NonNull
  public final TextView tvVelroNoAssessmentResultBmrUnit;

  @NonNull
  public final TextView tvVelroNoAssessmentResultEveryWeek;

  @NonNull
  public final TextView tvVelroNoAssessmentResultEveryWeekUnit;

  @NonNull
  public final TextView tvVelroNoAssessmentResultHeight;

  @NonNull
  public final TextView tvVelroNoAssessmentResultHeightUnit;

  @NonNull
  public final TextView tvVelroNoAssessmentResultTarget;

  @NonNull
  public final TextView tvVelroNoAssessmentResultTitle;

  @NonNull
  public final TextView tvVelroNoAssessmentResultWeightUnit;

  @NonNull
  public final TextView tvVelroNoBmrTitle;

  @NonNull
  public final TextView tvVelroNoEveryWeekTitle;

  @NonNull
  public final TextView tvVelroNoHeightTitle;

  @NonNull
  public final TextView tvVelroNoReset;

  @NonNull
  public final TextView tvVelroNoTypeTitle;

  @NonNull
  public final View viewAssessmentResultContentBg;

  @NonNull
  public final ConstraintLayout viewBmr;

  @NonNull
  public final ConstraintLayout viewEveryWeekTarget;

  @NonNull
  public final ConstraintLayout viewHeight;

  @NonNull
  public final ConstraintLayout viewTarget;

  /**
   * Private so instances come only from bind, which has already checked that each argument was
   * found and is non-null.
   */
  private ViewVelroNoVipAssessmentResultBinding(@NonNull View rootView,
      @NonNull BodyCompositionDetailCardView bmiProgressCard,
      @NonNull View lineVelroNoAssessmentResultBmiTitle,
      @NonNull TextView tvVelroNoAssessmentResultBmiTitle,
      @NonNull TextView tvVelroNoAssessmentResultBmr,
      @NonNull TextView tvVelroNoAssessmentResultBmrUnit,
      @NonNull TextView tvVelroNoAssessmentResultEveryWeek,
      @NonNull TextView tvVelroNoAssessmentResultEveryWeekUnit,
      @NonNull TextView tvVelroNoAssessmentResultHeight,
      @NonNull TextView tvVelroNoAssessmentResultHeightUnit,
      @NonNull TextView tvVelroNoAssessmentResultTarget,
      @NonNull TextView tvVelroNoAssessmentResultTitle,
      @NonNull TextView tvVelroNoAssessmentResultWeightUnit,
      @NonNull TextView tvVelroNoBmrTitle, @NonNull TextView tvVelroNoEveryWeekTitle,
      @NonNull TextView tvVelroNoHeightTitle, @NonNull TextView tvVelroNoReset,
      @NonNull TextView tvVelroNoTypeTitle, @NonNull View viewAssessmentResultContentBg,
      @NonNull ConstraintLayout viewBmr, @NonNull ConstraintLayout viewEveryWeekTarget,
      @NonNull ConstraintLayout viewHeight, @NonNull ConstraintLayout viewTarget) {
    this.rootView = rootView;
    this.bmiProgressCard = bmiProgressCard;
    this.lineVelroNoAssessmentResultBmiTitle = lineVelroNoAssessmentResultBmiTitle;
    this.tvVelroNoAssessmentResultBmiTitle = tvVelroNoAssessmentResultBmiTitle;
    this.tvVelroNoAssessmentResultBmr = tvVelroNoAssessmentResultBmr;
    this.tvVelroNoAssessmentResultBmrUnit = tvVelroNoAssessmentResultBmrUnit;
    this.tvVelroNoAssessmentResultEveryWeek = tvVelroNoAssessmentResultEveryWeek;
    this.tvVelroNoAssessmentResultEveryWeekUnit = tvVelroNoAssessmentResultEveryWeekUnit;
    this.tvVelroNoAssessmentResultHeight = tvVelroNoAssessmentResultHeight;
    this.tvVelroNoAssessmentResultHeightUnit = tvVelroNoAssessmentResultHeightUnit;
    this.tvVelroNoAssessmentResultTarget = tvVelroNoAssessmentResultTarget;
    this.tvVelroNoAssessmentResultTitle = tvVelroNoAssessmentResultTitle;
    this.tvVelroNoAssessmentResultWeightUnit = tvVelroNoAssessmentResultWeightUnit;
    this.tvVelroNoBmrTitle = tvVelroNoBmrTitle;
    this.tvVelroNoEveryWeekTitle = tvVelroNoEveryWeekTitle;
    this.tvVelroNoHeightTitle = tvVelroNoHeightTitle;
    this.tvVelroNoReset = tvVelroNoReset;
    this.tvVelroNoTypeTitle = tvVelroNoTypeTitle;
    this.viewAssessmentResultContentBg = viewAssessmentResultContentBg;
    this.viewBmr = viewBmr;
    this.viewEveryWeekTarget = viewEveryWeekTarget;
    this.viewHeight = viewHeight;
    this.viewTarget = viewTarget;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored root unchanged; when built through inflate this is the parent that
    // received the layout.
    return rootView;
  }

  @NonNull
  public static ViewVelroNoVipAssessmentResultBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this explicit check makes a null parent fail at once with
    // the message parent instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root to the two-argument inflate attaches the inflated content to parent;
    // the return value is not kept because the views are then found by searching parent.
    inflater.inflate(R.layout.view_weight_target_vip_assessment_result, parent);
    // Binding against parent means lookups search the parent's whole subtree, so another child of
    // parent that uses one of these ids may be found in place of the layout's own view.
    return bind(parent);
  }

  @NonNull
  public static ViewVelroNoVipAssessmentResultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the last id tried when a lookup
    // fails and control leaves the block.
    int id;
    // Each lookup below that returns null breaks out of this block, skipping the constructor and
    // reaching the throw; the order of lookups decides which id is reported. For example, if both
    // view_bmr and view_height are absent, view_bmr is checked first, so only its name appears in
    // the message.
    missingId: {
      // findChildViewById searches the children of rootView rather than rootView itself, so the
      // root can never satisfy one of these ids.
      id = R.id.bmi_progress_card;
      BodyCompositionDetailCardView bmiProgressCard = ViewBindings.findChildViewById(rootView, id);
      if (bmiProgressCard == null) {
        break missingId;
      }

      id = R.id.line_weight_target_assessment_result_bmi_title;
      View lineVelroNoAssessmentResultBmiTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineVelroNoAssessmentResultBmiTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_assessment_result_bmi_title;
      TextView tvVelroNoAssessmentResultBmiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoAssessmentResultBmiTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_assessment_result_bmr;
      TextView tvVelroNoAssessmentResultBmr = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoAssessmentResultBmr == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_assessment_result_bmr_unit;
      TextView tvVelroNoAssessmentResultBmrUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoAssessmentResultBmrUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_assessment_result_every_week;
      TextView tvVelroNoAssessmentResultEveryWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoAssessmentResultEveryWeek == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_assessment_result_every_week_unit;
      TextView tvVelroNoAssessmentResultEveryWeekUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoAssessmentResultEveryWeekUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_assessment_result_height;
      TextView tvVelroNoAssessmentResultHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoAssessmentResultHeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_assessment_result_height_unit;
      TextView tvVelroNoAssessmentResultHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoAssessmentResultHeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_assessment_result_target;
      TextView tvVelroNoAssessmentResultTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoAssessmentResultTarget == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_assessment_result_title;
      TextView tvVelroNoAssessmentResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoAssessmentResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_assessment_result_weight_unit;
      TextView tvVelroNoAssessmentResultWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoAssessmentResultWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_bmr_title;
      TextView tvVelroNoBmrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoBmrTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_every_week_title;
      TextView tvVelroNoEveryWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoEveryWeekTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_height_title;
      TextView tvVelroNoHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoHeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_reset;
      TextView tvVelroNoReset = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoReset == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_type_title;
      TextView tvVelroNoTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoTypeTitle == null) {
        break missingId;
      }

      id = R.id.view_assessment_result_content_bg;
      View viewAssessmentResultContentBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAssessmentResultContentBg == null) {
        break missingId;
      }

      id = R.id.view_bmr;
      ConstraintLayout viewBmr = ViewBindings.findChildViewById(rootView, id);
      if (viewBmr == null) {
        break missingId;
      }

      id = R.id.view_every_week_target;
      ConstraintLayout viewEveryWeekTarget = ViewBindings.findChildViewById(rootView, id);
      if (viewEveryWeekTarget == null) {
        break missingId;
      }

      id = R.id.view_height;
      ConstraintLayout viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      id = R.id.view_target;
      ConstraintLayout viewTarget = ViewBindings.findChildViewById(rootView, id);
      if (viewTarget == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded, so every final field receives a
      // non-null view.
      return new ViewVelroNoVipAssessmentResultBinding(rootView, bmiProgressCard,
          lineVelroNoAssessmentResultBmiTitle, tvVelroNoAssessmentResultBmiTitle,
          tvVelroNoAssessmentResultBmr, tvVelroNoAssessmentResultBmrUnit,
          tvVelroNoAssessmentResultEveryWeek, tvVelroNoAssessmentResultEveryWeekUnit,
          tvVelroNoAssessmentResultHeight, tvVelroNoAssessmentResultHeightUnit,
          tvVelroNoAssessmentResultTarget, tvVelroNoAssessmentResultTitle,
          tvVelroNoAssessmentResultWeightUnit, tvVelroNoBmrTitle,
          tvVelroNoEveryWeekTitle, tvVelroNoHeightTitle, tvVelroNoReset,
          tvVelroNoTypeTitle, viewAssessmentResultContentBg, viewBmr, viewEveryWeekTarget,
          viewHeight, viewTarget);
    }
    // getResourceName turns the numeric id into its package:type/entry form; a failure on the
    // reset text, for example, yields a name ending in id/tv_weight_target_reset, which points at
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as an unchecked NullPointerException, so a caller that does not catch it
    // crashes at binding time rather than later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

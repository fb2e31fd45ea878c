/*
 * Binds the dialog_sport_plan_day_complete layout, a ConstraintLayout root holding nested layouts,
 * images, text views, a progress view and a divider, to eleven public fields. inflate creates the
 * tree and passes it to bind. bind resolves ten of the children by ID in declaration order and
 * takes the eleventh, rootLayout, from the root view itself. The first child that cannot be found
 * aborts the block, and its resource name is reported in a NullPointerException. No partially
 * filled binding is returned.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.ui.activity.cydetor.view.SportPlanProgressView;

public final class DialogSportPlanDayCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSportPlanDayComplete;

  @NonNull
  public final View contentBg;

  @NonNull
  public final ImageView ivSportPlanDayComplete;

  @NonNull
  public final ImageView ivStarTip;

  @NonNull
  public final LinearLayout llSportPlanDayCourse;

  @NonNull
  public final SportPlanProgressView planProgress;

  /**
   * Same object as the private root returned by getRoot; it is not looked up by ID, so it can
   * never be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout stepLayout;

  @NonNull
  public final TextView tvSportPlanDayCompleteTitle;

  @NonNull
  public final TextView tvSportPlanNextDayContinue;

  @NonNull
  public final View viewDivider;

  private DialogSportPlanDayCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSportPlanDayComplete, @NonNull View contentBg,
      @NonNull ImageView ivSportPlanDayComplete, @NonNull ImageView ivStarTip,
      @NonNull LinearLayout llSportPlanDayCourse, @NonNull SportPlanProgressView planProgress,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout stepLayout,
      @NonNull TextView tvSportPlanDayCompleteTitle, @NonNull TextView tvSportPlanNextDayContinue,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clSportPlanDayComplete = clSportPlanDayComplete;
    this.contentBg = contentBg;
    this.ivSportPlanDayComplete = ivSportPlanDayComplete;
    this.ivStarTip = ivStarTip;
    this.llSportPlanDayCourse = llSportPlanDayCourse;
    this.planProgress = planProgress;
    this.rootLayout = rootLayout;
    this.stepLayout = stepLayout;
    this.tvSportPlanDayCompleteTitle = tvSportPlanDayCompleteTitle;
    this.tvSportPlanNextDayContinue = tvSportPlanNextDayContinue;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSportPlanDayCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSportPlanDayCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the root is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sport_plan_day_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSportPlanDayCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so after a break id names the view that was not found; for
    // example, if only step_layout is absent, the six lookups before it pass and the message names
    // step_layout.
    missingId: {
      id = com.fenvatia.scale.R.id.cl_sport_plan_day_complete;
      ConstraintLayout clSportPlanDayComplete = ViewBindings.findChildViewById(rootView, id);
      if (clSportPlanDayComplete == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.content_bg;
      View contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_sport_plan_day_complete;
      ImageView ivSportPlanDayComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPlanDayComplete == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_star_tip;
      ImageView ivStarTip = ViewBindings.findChildViewById(rootView, id);
      if (ivStarTip == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_sport_plan_day_course;
      LinearLayout llSportPlanDayCourse = ViewBindings.findChildViewById(rootView, id);
      if (llSportPlanDayCourse == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.plan_progress;
      // The result is assigned to SportPlanProgressView, so a view of another class under this ID
      // fails with ClassCastException instead of taking the missing-ID path.
      SportPlanProgressView planProgress = ViewBindings.findChildViewById(rootView, id);
      if (planProgress == null) {
        break missingId;
      }

      // The root view itself is also exposed as rootLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = com.fenvatia.scale.R.id.step_layout;
      ConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_sport_plan_day_complete_title;
      TextView tvSportPlanDayCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSportPlanDayCompleteTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_sport_plan_next_day_continue;
      TextView tvSportPlanNextDayContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvSportPlanNextDayContinue == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root appears twice in the new binding, once as the private root and once as
      // rootLayout; both are the same ConstraintLayout cast.
      return new DialogSportPlanDayCompleteBinding((ConstraintLayout) rootView,
          clSportPlanDayComplete, contentBg, ivSportPlanDayComplete, ivStarTip,
          llSportPlanDayCourse, planProgress, rootLayout, stepLayout,
          tvSportPlanDayCompleteTitle, tvSportPlanNextDayContinue, viewDivider);
    }
    // Reached only through a break; getResourceName turns the numeric id into the full
    // package:type/name form used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

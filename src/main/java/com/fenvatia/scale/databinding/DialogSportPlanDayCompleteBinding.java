/*
 * Holds typed references to the views of the sport-plan day-complete dialog layout, so callers
 * reach them without doing their own lookups. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks up each required child by id in a fixed order and builds the
 * instance only when every one is found. A missing child stops the lookup at once and raises a
 * NullPointerException naming that id. The root must be a ConstraintLayout or the casts fail, and
 * all fields are set once by the private constructor, tying the binding to one view tree.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.cydetor.view.SportPlanProgressView;

public final class DialogSportPlanDayCompleteBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootLayout, because bind passes the root view
   * for both.
   */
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
   * Not looked up by id: bind casts the root itself into this field, so it can never be reported
   * as missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout stepLayout;

  @NonNull
  public final TextView tvIntegralTip;

  @NonNull
  public final TextView tvSportPlanDayCompleteTitle;

  @NonNull
  public final TextView tvSportPlanNextDayContinue;

  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this, and only after every argument was checked to be non-null, which is what
   * keeps the NonNull fields true.
   */
  private DialogSportPlanDayCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSportPlanDayComplete, @NonNull View contentBg,
      @NonNull ImageView ivSportPlanDayComplete, @NonNull ImageView ivStarTip,
      @NonNull LinearLayout llSportPlanDayCourse, @NonNull SportPlanProgressView planProgress,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout stepLayout,
      @NonNull TextView tvIntegralTip, @NonNull TextView tvSportPlanDayCompleteTitle,
      @NonNull TextView tvSportPlanNextDayContinue, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clSportPlanDayComplete = clSportPlanDayComplete;
    this.contentBg = contentBg;
    this.ivSportPlanDayComplete = ivSportPlanDayComplete;
    this.ivStarTip = ivStarTip;
    this.llSportPlanDayCourse = llSportPlanDayCourse;
    this.planProgress = planProgress;
    this.rootLayout = rootLayout;
    this.stepLayout = stepLayout;
    this.tvIntegralTip = tvIntegralTip;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSportPlanDayCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent while leaving the attach to the explicit addView below; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_sport_plan_day_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSportPlanDayCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so with several views missing only the first is reported: if
      // content_bg and view_divider are both absent, the exception names content_bg.
      id = R.id.cl_sport_plan_day_complete;
      ConstraintLayout clSportPlanDayComplete = rootView.findViewById(id);
      if (clSportPlanDayComplete == null) {
        break missingId;
      }

      id = R.id.content_bg;
      View contentBg = rootView.findViewById(id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.iv_sport_plan_day_complete;
      ImageView ivSportPlanDayComplete = rootView.findViewById(id);
      if (ivSportPlanDayComplete == null) {
        break missingId;
      }

      id = R.id.iv_star_tip;
      ImageView ivStarTip = rootView.findViewById(id);
      if (ivStarTip == null) {
        break missingId;
      }

      id = R.id.ll_sport_plan_day_course;
      LinearLayout llSportPlanDayCourse = rootView.findViewById(id);
      if (llSportPlanDayCourse == null) {
        break missingId;
      }

      id = R.id.plan_progress;
      SportPlanProgressView planProgress = rootView.findViewById(id);
      if (planProgress == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it gets no null check, and the cast throws
      // ClassCastException if the root is another type.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.step_layout;
      ConstraintLayout stepLayout = rootView.findViewById(id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.tv_integral_tip;
      TextView tvIntegralTip = rootView.findViewById(id);
      if (tvIntegralTip == null) {
        break missingId;
      }

      id = R.id.tv_sport_plan_day_complete_title;
      TextView tvSportPlanDayCompleteTitle = rootView.findViewById(id);
      if (tvSportPlanDayCompleteTitle == null) {
        break missingId;
      }

      id = R.id.tv_sport_plan_next_day_continue;
      TextView tvSportPlanNextDayContinue = rootView.findViewById(id);
      if (tvSportPlanNextDayContinue == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again for the private
      // rootView field.
      return new DialogSportPlanDayCompleteBinding((ConstraintLayout) rootView,
          clSportPlanDayComplete, contentBg, ivSportPlanDayComplete, ivStarTip, llSportPlanDayCourse,
          planProgress, rootLayout, stepLayout, tvIntegralTip, tvSportPlanDayCompleteTitle,
          tvSportPlanNextDayContinue, viewDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

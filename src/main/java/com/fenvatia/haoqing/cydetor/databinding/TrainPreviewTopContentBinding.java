/*
 * Holds typed references to the views of the train_preview_top_content layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. A caller that already has an inflated tree can call bind directly. bind looks up
 * each required child by ID in a fixed order and hands them all to the private constructor. An
 * instance exists only when all 29 looked-up children were found, so every public field is
 * non-null. The first absent ID ends bind with a NullPointerException that carries that ID's
 * resource name.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. All fields are final
 * and set once in the constructor, so an instance never changes after bind returns it.
 */
public final class TrainPreviewTopContentBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View alterLine;

  @NonNull
  public final Space bottomLine;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clTrainCountDay;

  @NonNull
  public final View introLine;

  @NonNull
  public final ImageView ivTrainPreviewBg;

  @NonNull
  public final ImageView ivTrainPreviewBgBottomMask;

  @NonNull
  public final ImageView ivTrainPreviewBgMask;

  @NonNull
  public final FrameLayout layoutSwitch;

  @NonNull
  public final LinearLayout layoutTrainNotify;

  /**
   * Not looked up by ID: bind stores the root view itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final View spaceBottom;

  @NonNull
  public final ImageView tipsImg;

  @NonNull
  public final Switch trainSwitch;

  @NonNull
  public final TextView tvPlanDuration;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvTrainCountBurn;

  @NonNull
  public final TextView tvTrainCountBurnTitle;

  @NonNull
  public final TextView tvTrainCountBurnUnit;

  @NonNull
  public final TextView tvTrainCountDay;

  @NonNull
  public final TextView tvTrainCountDayTitle;

  @NonNull
  public final TextView tvTrainCountDuration;

  @NonNull
  public final TextView tvTrainCountDurationTitle;

  @NonNull
  public final TextView tvTrainCountDurationUnit;

  @NonNull
  public final TextView tvTrainCountGrade;

  @NonNull
  public final TextView tvTrainCountGradeTitle;

  @NonNull
  public final TextView tvTrainNotifyTime;

  @NonNull
  public final TextView tvTrainPlanNameTip;

  @NonNull
  public final TextView tvTrainWeekCountDay;

  @NonNull
  public final TextView tvTrainWeekCountDayTitle;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check. The argument order must match the call at the end of bind.
   */
  private TrainPreviewTopContentBinding(@NonNull ConstraintLayout rootView, @NonNull View alterLine,
      @NonNull Space bottomLine, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clTrainCountDay, @NonNull View introLine,
      @NonNull ImageView ivTrainPreviewBg, @NonNull ImageView ivTrainPreviewBgBottomMask,
      @NonNull ImageView ivTrainPreviewBgMask, @NonNull FrameLayout layoutSwitch,
      @NonNull LinearLayout layoutTrainNotify, @NonNull ConstraintLayout parentLayout,
      @NonNull View spaceBottom, @NonNull ImageView tipsImg, @NonNull Switch trainSwitch,
      @NonNull TextView tvPlanDuration, @NonNull TextView tvPlanName,
      @NonNull TextView tvTrainCountBurn, @NonNull TextView tvTrainCountBurnTitle,
      @NonNull TextView tvTrainCountBurnUnit, @NonNull TextView tvTrainCountDay,
      @NonNull TextView tvTrainCountDayTitle, @NonNull TextView tvTrainCountDuration,
      @NonNull TextView tvTrainCountDurationTitle, @NonNull TextView tvTrainCountDurationUnit,
      @NonNull TextView tvTrainCountGrade, @NonNull TextView tvTrainCountGradeTitle,
      @NonNull TextView tvTrainNotifyTime, @NonNull TextView tvTrainPlanNameTip,
      @NonNull TextView tvTrainWeekCountDay, @NonNull TextView tvTrainWeekCountDayTitle) {
    this.rootView = rootView;
    this.alterLine = alterLine;
    this.bottomLine = bottomLine;
    this.cl = cl;
    this.clTrainCountDay = clTrainCountDay;
    this.introLine = introLine;
    this.ivTrainPreviewBg = ivTrainPreviewBg;
    this.ivTrainPreviewBgBottomMask = ivTrainPreviewBgBottomMask;
    this.ivTrainPreviewBgMask = ivTrainPreviewBgMask;
    this.layoutSwitch = layoutSwitch;
    this.layoutTrainNotify = layoutTrainNotify;
    this.parentLayout = parentLayout;
    this.spaceBottom = spaceBottom;
    this.tipsImg = tipsImg;
    this.trainSwitch = trainSwitch;
    this.tvPlanDuration = tvPlanDuration;
    this.tvPlanName = tvPlanName;
    this.tvTrainCountBurn = tvTrainCountBurn;
    this.tvTrainCountBurnTitle = tvTrainCountBurnTitle;
    this.tvTrainCountBurnUnit = tvTrainCountBurnUnit;
    this.tvTrainCountDay = tvTrainCountDay;
    this.tvTrainCountDayTitle = tvTrainCountDayTitle;
    this.tvTrainCountDuration = tvTrainCountDuration;
    this.tvTrainCountDurationTitle = tvTrainCountDurationTitle;
    this.tvTrainCountDurationUnit = tvTrainCountDurationUnit;
    this.tvTrainCountGrade = tvTrainCountGrade;
    this.tvTrainCountGradeTitle = tvTrainCountGradeTitle;
    this.tvTrainNotifyTime = tvTrainNotifyTime;
    this.tvTrainPlanNameTip = tvTrainPlanNameTip;
    this.tvTrainWeekCountDay = tvTrainWeekCountDay;
    this.tvTrainWeekCountDayTitle = tvTrainWeekCountDayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root gets no layout params from a container and
   * is not added anywhere. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static TrainPreviewTopContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainPreviewTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a non-null parent only supplies layout params
    // for the root. Attaching is done separately below, so that the inflated root, not the parent,
    // is what this call returns and what bind receives.
    View root = inflater.inflate(R.layout.train_preview_top_content, parent, false);
    // When attachToParent is true, parent must be non-null despite the Nullable annotation, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, not only one made by inflate, as long as the root
   * is a ConstraintLayout and every required ID exists among its children.
   */
  @NonNull
  public static TrainPreviewTopContentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and overwritten before each lookup. After a break it
    // still holds the ID that was not found, which the code after the block turns into the error
    // message.
    int id;
    // The labeled block acts as a forward jump. Any failed lookup breaks out to the throw below,
    // and success returns from inside, so the statements after the block run only on failure.
    missingId: {
      // IDs are read from the com.fenvatia.scale.R class rather than the R imported for the
      // layout, so the view IDs in the layout must equal these constants for the lookups to
      // succeed.
      id = com.fenvatia.scale.R.id.alter_line;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when no descendant has the ID. A view with the right ID but a different class
      // fails with ClassCastException at this assignment, not with the missing-ID error.
      View alterLine = ViewBindings.findChildViewById(rootView, id);
      if (alterLine == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.bottom_line;
      Space bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.cl_train_count_day;
      ConstraintLayout clTrainCountDay = ViewBindings.findChildViewById(rootView, id);
      if (clTrainCountDay == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.intro_line;
      View introLine = ViewBindings.findChildViewById(rootView, id);
      if (introLine == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_train_preview_bg;
      ImageView ivTrainPreviewBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainPreviewBg == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_train_preview_bg_bottom_mask;
      ImageView ivTrainPreviewBgBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainPreviewBgBottomMask == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_train_preview_bg_mask;
      ImageView ivTrainPreviewBgMask = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainPreviewBgMask == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.layout_switch;
      FrameLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.layout_train_notify;
      LinearLayout layoutTrainNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainNotify == null) {
        break missingId;
      }

      // Casts the root itself. If bind is handed a view that is not a ConstraintLayout, this
      // throws ClassCastException before the remaining lookups run.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = com.fenvatia.scale.R.id.space_bottom;
      View spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tipsImg;
      ImageView tipsImg = ViewBindings.findChildViewById(rootView, id);
      if (tipsImg == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.train_switch;
      Switch trainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trainSwitch == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_plan_duration;
      TextView tvPlanDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDuration == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_count_burn;
      TextView tvTrainCountBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCountBurn == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_count_burn_title;
      TextView tvTrainCountBurnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCountBurnTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_count_burn_unit;
      TextView tvTrainCountBurnUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCountBurnUnit == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_count_day;
      TextView tvTrainCountDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCountDay == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_count_day_title;
      TextView tvTrainCountDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCountDayTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_count_duration;
      TextView tvTrainCountDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCountDuration == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_count_duration_title;
      TextView tvTrainCountDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCountDurationTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_count_duration_unit;
      TextView tvTrainCountDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCountDurationUnit == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_count_grade;
      TextView tvTrainCountGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCountGrade == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_count_grade_title;
      TextView tvTrainCountGradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCountGradeTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_notify_time;
      TextView tvTrainNotifyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainNotifyTime == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_plan_name_tip;
      TextView tvTrainPlanNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainPlanNameTip == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_week_count_day;
      TextView tvTrainWeekCountDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainWeekCountDay == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_week_count_day_title;
      TextView tvTrainWeekCountDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainWeekCountDayTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and parentLayout end up as
      // the same instance.
      return new TrainPreviewTopContentBinding((ConstraintLayout) rootView, alterLine, bottomLine,
          cl, clTrainCountDay, introLine, ivTrainPreviewBg, ivTrainPreviewBgBottomMask,
          ivTrainPreviewBgMask, layoutSwitch, layoutTrainNotify, parentLayout, spaceBottom, tipsImg,
          trainSwitch, tvPlanDuration, tvPlanName, tvTrainCountBurn, tvTrainCountBurnTitle,
          tvTrainCountBurnUnit, tvTrainCountDay, tvTrainCountDayTitle, tvTrainCountDuration,
          tvTrainCountDurationTitle, tvTrainCountDurationUnit, tvTrainCountGrade,
          tvTrainCountGradeTitle, tvTrainNotifyTime, tvTrainPlanNameTip, tvTrainWeekCountDay,
          tvTrainWeekCountDayTitle);
    }
    // Reached only through a break. getResourceName gives the qualified package:id/name form. For
    // example, if tv_plan_name is absent while the 14 lookups before it succeeded, id still holds
    // that constant and the message ends with its qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported because the lookups stop at the first failure. Fixing
    // that ID can expose the next missing one later in the fixed order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

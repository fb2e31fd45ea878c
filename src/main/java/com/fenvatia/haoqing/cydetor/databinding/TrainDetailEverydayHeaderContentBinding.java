/*
 * Binds the train_detail_everyday_header_content layout, a ConstraintLayout-rooted header, to 33
 * typed, final view references. Both inflate overloads build the tree and pass its root to bind,
 * which resolves each reference by id in a fixed order and stops at the first absent one, throwing
 * a NullPointerException that names it. A binding is therefore either complete or never
 * constructed, so callers can use every field without null checks. Instances hold references only;
 * setting text, images or visibility is left to the code that owns the binding.
 */
package com.fenvatia.haoqing.cydetor.databinding;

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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.ProgressView;

public final class TrainDetailEverydayHeaderContentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout instead
   * of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Space view, which reserves room in the layout but draws nothing.
   */
  public final @NonNull Space bottomLine;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references in the
   * XML, so one call can show or hide several header views together.
   */
  public final @NonNull Group groupOldExtra;

  /**
   * Typed as the ImageDraweeView class from com.fenvatia.haoqing.ui.view, so the view with this id
   * in the XML must be of that class.
   */
  public final @NonNull ImageDraweeView ivTrainDetailTopBg;

  public final @NonNull ImageView ivTrainPreviewBg;

  public final @NonNull LinearLayout llTrainCountAverageBurn;

  public final @NonNull LinearLayout llTrainCountBurn;

  /**
   * Typed as the ProgressView class; the binding only locates it and sets no progress value.
   */
  public final @NonNull ProgressView planProgress;

  public final @NonNull TextView tvPlanDuration;

  public final @NonNull TextView tvPlanName;

  public final @NonNull TextView tvPlanProgress;

  public final @NonNull TextView tvPlanProgressValue;

  public final @NonNull TextView tvProgressDayUnit;

  public final @NonNull TextView tvProgressTitle;

  /**
   * From here the statistics come in triples of value, title and unit text views for average burn,
   * average duration, burn, completed course, day and duration, eighteen fields in all.
   */
  public final @NonNull TextView tvTrainCountAverageBurn;

  public final @NonNull TextView tvTrainCountAverageBurnTitle;

  public final @NonNull TextView tvTrainCountAverageBurnUnit;

  public final @NonNull TextView tvTrainCountAverageDuration;

  public final @NonNull TextView tvTrainCountAverageDurationTitle;

  public final @NonNull TextView tvTrainCountAverageDurationUnit;

  public final @NonNull TextView tvTrainCountBurn;

  public final @NonNull TextView tvTrainCountBurnTitle;

  public final @NonNull TextView tvTrainCountBurnUnit;

  public final @NonNull TextView tvTrainCountCompleteCourse;

  public final @NonNull TextView tvTrainCountCompleteCourseTitle;

  public final @NonNull TextView tvTrainCountCompleteCourseUnit;

  public final @NonNull TextView tvTrainCountDay;

  public final @NonNull TextView tvTrainCountDayTitle;

  public final @NonNull TextView tvTrainCountDayUnit;

  public final @NonNull TextView tvTrainCountDuration;

  public final @NonNull TextView tvTrainCountDurationTitle;

  public final @NonNull TextView tvTrainCountDurationUnit;

  /**
   * Declared as plain View, so whatever class the XML uses for this id is accepted without a
   * narrower type check.
   */
  public final @NonNull View viewBgProgress;

  public final @NonNull View viewLine;

  /**
   * Private and reached only from bind after all 33 lookups succeed; each argument is stored once
   * into a final field, and because many parameters share the type TextView, the argument order in
   * bind must match this list exactly or views end up in the wrong fields without any compile
   * error.
   */
  private TrainDetailEverydayHeaderContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomLine, @NonNull Group groupOldExtra,
      @NonNull ImageDraweeView ivTrainDetailTopBg, @NonNull ImageView ivTrainPreviewBg,
      @NonNull LinearLayout llTrainCountAverageBurn, @NonNull LinearLayout llTrainCountBurn,
      @NonNull ProgressView planProgress, @NonNull TextView tvPlanDuration,
      @NonNull TextView tvPlanName, @NonNull TextView tvPlanProgress,
      @NonNull TextView tvPlanProgressValue, @NonNull TextView tvProgressDayUnit,
      @NonNull TextView tvProgressTitle, @NonNull TextView tvTrainCountAverageBurn,
      @NonNull TextView tvTrainCountAverageBurnTitle, @NonNull TextView tvTrainCountAverageBurnUnit,
      @NonNull TextView tvTrainCountAverageDuration,
      @NonNull TextView tvTrainCountAverageDurationTitle,
      @NonNull TextView tvTrainCountAverageDurationUnit, @NonNull TextView tvTrainCountBurn,
      @NonNull TextView tvTrainCountBurnTitle, @NonNull TextView tvTrainCountBurnUnit,
      @NonNull TextView tvTrainCountCompleteCourse,
      @NonNull TextView tvTrainCountCompleteCourseTitle,
      @NonNull TextView tvTrainCountCompleteCourseUnit, @NonNull TextView tvTrainCountDay,
      @NonNull TextView tvTrainCountDayTitle, @NonNull TextView tvTrainCountDayUnit,
      @NonNull TextView tvTrainCountDuration, @NonNull TextView tvTrainCountDurationTitle,
      @NonNull TextView tvTrainCountDurationUnit, @NonNull View viewBgProgress,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.groupOldExtra = groupOldExtra;
    this.ivTrainDetailTopBg = ivTrainDetailTopBg;
    this.ivTrainPreviewBg = ivTrainPreviewBg;
    this.llTrainCountAverageBurn = llTrainCountAverageBurn;
    this.llTrainCountBurn = llTrainCountBurn;
    this.planProgress = planProgress;
    this.tvPlanDuration = tvPlanDuration;
    this.tvPlanName = tvPlanName;
    this.tvPlanProgress = tvPlanProgress;
    this.tvPlanProgressValue = tvPlanProgressValue;
    this.tvProgressDayUnit = tvProgressDayUnit;
    this.tvProgressTitle = tvProgressTitle;
    this.tvTrainCountAverageBurn = tvTrainCountAverageBurn;
    this.tvTrainCountAverageBurnTitle = tvTrainCountAverageBurnTitle;
    this.tvTrainCountAverageBurnUnit = tvTrainCountAverageBurnUnit;
    this.tvTrainCountAverageDuration = tvTrainCountAverageDuration;
    this.tvTrainCountAverageDurationTitle = tvTrainCountAverageDurationTitle;
    this.tvTrainCountAverageDurationUnit = tvTrainCountAverageDurationUnit;
    this.tvTrainCountBurn = tvTrainCountBurn;
    this.tvTrainCountBurnTitle = tvTrainCountBurnTitle;
    this.tvTrainCountBurnUnit = tvTrainCountBurnUnit;
    this.tvTrainCountCompleteCourse = tvTrainCountCompleteCourse;
    this.tvTrainCountCompleteCourseTitle = tvTrainCountCompleteCourseTitle;
    this.tvTrainCountCompleteCourseUnit = tvTrainCountCompleteCourseUnit;
    this.tvTrainCountDay = tvTrainCountDay;
    this.tvTrainCountDayTitle = tvTrainCountDayTitle;
    this.tvTrainCountDayUnit = tvTrainCountDayUnit;
    this.tvTrainCountDuration = tvTrainCountDuration;
    this.tvTrainCountDurationTitle = tvTrainCountDurationTitle;
    this.tvTrainCountDurationUnit = tvTrainCountDurationUnit;
    this.viewBgProgress = viewBgProgress;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainDetailEverydayHeaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and its root layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainDetailEverydayHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for LayoutInflater here so that it returns the inflated root
    // itself; when the caller asks for attachment, the root is added to parent afterwards, so
    // parent must be non-null in that case. parent is still passed so that it can supply layout
    // parameters.
    View root = inflater.inflate(R.layout.train_detail_everyday_header_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainDetailEverydayHeaderContentBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress; when a lookup yields null the break leaves
    // the labelled block with id unchanged, and the code after the block reports it. For example,
    // if every view up to tv_plan_name is found but that one is not, id equals the id of
    // tv_plan_name and the message names it, even if later views are missing too.
    int id;
    missingId: {
      // Ids are taken from com.fenvatia.scale.R, while this module's R supplies only the layout
      // resource.
      id = com.fenvatia.scale.R.id.bottom_line;
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // generic result is cast to the variable's type, so a view with this id but of another class
      // fails with ClassCastException instead of the missing-id exception.
      Space bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.group_old_extra;
      // A Group is looked up like any other child; it has an id in the tree even though it only
      // controls the views it references.
      Group groupOldExtra = ViewBindings.findChildViewById(rootView, id);
      if (groupOldExtra == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_train_detail_top_bg;
      ImageDraweeView ivTrainDetailTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainDetailTopBg == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_train_preview_bg;
      ImageView ivTrainPreviewBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainPreviewBg == null) {
        break missingId;
      }

      // Both LinearLayout containers are resolved by their own ids; whether they contain the burn
      // text views looked up later is not checked, because each lookup is independent.
      id = com.fenvatia.scale.R.id.ll_train_count_average_burn;
      LinearLayout llTrainCountAverageBurn = ViewBindings.findChildViewById(rootView, id);
      if (llTrainCountAverageBurn == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_train_count_burn;
      LinearLayout llTrainCountBurn = ViewBindings.findChildViewById(rootView, id);
      if (llTrainCountBurn == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.plan_progress;
      ProgressView planProgress = ViewBindings.findChildViewById(rootView, id);
      if (planProgress == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name; the order has no effect on success, only on
      // which id is reported when more than one view is missing.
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

      id = com.fenvatia.scale.R.id.tv_plan_progress;
      TextView tvPlanProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanProgress == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_plan_progress_value;
      TextView tvPlanProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanProgressValue == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_progress_day_unit;
      TextView tvProgressDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDayUnit == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_progress_title;
      TextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      // Each statistic is checked value first, then title, then unit, so a layout that drops a
      // whole triple is reported by its value view's id.
      id = com.fenvatia.scale.R.id.tv_train_count_average_burn;
      TextView tvTrainCountAverageBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCountAverageBurn == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_count_average_burn_title;
      TextView tvTrainCountAverageBurnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCountAverageBurnTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_count_average_burn_unit;
      TextView tvTrainCountAverageBurnUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCountAverageBurnUnit == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_count_average_duration;
      TextView tvTrainCountAverageDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCountAverageDuration == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_count_average_duration_title;
      TextView tvTrainCountAverageDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCountAverageDurationTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_count_average_duration_unit;
      TextView tvTrainCountAverageDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCountAverageDurationUnit == null) {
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

      id = com.fenvatia.scale.R.id.tv_train_count_complete_course;
      TextView tvTrainCountCompleteCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCountCompleteCourse == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_count_complete_course_title;
      TextView tvTrainCountCompleteCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCountCompleteCourseTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_count_complete_course_unit;
      TextView tvTrainCountCompleteCourseUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCountCompleteCourseUnit == null) {
        break missingId;
      }

      // This day triple is distinct from tv_progress_day_unit checked above; the two unit views
      // have separate ids and fields.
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

      id = com.fenvatia.scale.R.id.tv_train_count_day_unit;
      TextView tvTrainCountDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCountDayUnit == null) {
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

      // Both remaining views are typed as plain View, so these two lookups can fail only by
      // absence, never by a class mismatch.
      id = com.fenvatia.scale.R.id.view_bg_progress;
      View viewBgProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewBgProgress == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned views; the cast of rootView to ConstraintLayout
      // is not checked before this point, so a root of another class fails here with
      // ClassCastException rather than the missing-id exception.
      return new TrainDetailEverydayHeaderContentBinding((ConstraintLayout) rootView, bottomLine,
          groupOldExtra, ivTrainDetailTopBg, ivTrainPreviewBg, llTrainCountAverageBurn,
          llTrainCountBurn, planProgress, tvPlanDuration, tvPlanName, tvPlanProgress,
          tvPlanProgressValue, tvProgressDayUnit, tvProgressTitle, tvTrainCountAverageBurn,
          tvTrainCountAverageBurnTitle, tvTrainCountAverageBurnUnit, tvTrainCountAverageDuration,
          tvTrainCountAverageDurationTitle, tvTrainCountAverageDurationUnit, tvTrainCountBurn,
          tvTrainCountBurnTitle, tvTrainCountBurnUnit, tvTrainCountCompleteCourse,
          tvTrainCountCompleteCourseTitle, tvTrainCountCompleteCourseUnit, tvTrainCountDay,
          tvTrainCountDayTitle, tvTrainCountDayUnit, tvTrainCountDuration,
          tvTrainCountDurationTitle, tvTrainCountDurationUnit, viewBgProgress, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; if
    // the id is unknown to rootView's resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated layout by looking up each of its child views by resource id once and exposing
 * them as final fields, so callers avoid repeated searches. Control starts either at an inflate
 * overload, which builds the view tree and passes its root to bind, or at bind directly for a tree
 * inflated elsewhere. bind resolves every id in a fixed order and constructs the object only when
 * all lookups succeed. Otherwise it throws with the resource name of the first id not found. The
 * fields never change after construction, so one instance stays tied to one view tree.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.ProgressView;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot without knowing this
 * class's field set.
 */
public final class TrainDetailEverydayHeaderContentBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot with the narrower
   * ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Space takes part in layout but draws nothing.
   */
  @NonNull
  public final Space bottomLine;

  /**
   * A ConstraintLayout Group applies its own visibility to every view whose id it references, so
   * changing it overrides visibility set on those views one by one.
   */
  @NonNull
  public final Group groupOldExtra;

  /**
   * Typed as the app's ImageDraweeView, so the view carrying this id in the layout must be of that
   * class, or bind fails with a cast error.
   */
  @NonNull
  public final ImageDraweeView ivTrainDetailTopBg;

  @NonNull
  public final ImageView ivTrainPreviewBg;

  @NonNull
  public final LinearLayout llTrainCountAverageBurn;

  @NonNull
  public final LinearLayout llTrainCountBurn;

  @NonNull
  public final ProgressView planProgress;

  @NonNull
  public final TextView tvPlanDuration;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanProgress;

  @NonNull
  public final TextView tvPlanProgressValue;

  @NonNull
  public final TextView tvProgressDayUnit;

  @NonNull
  public final TextView tvProgressTitle;

  /**
   * From here the text fields come in value, Title and Unit triples. Every field added must also
   * get a constructor parameter, an assignment and a lookup in bind, each in the matching
   * position.
   */
  @NonNull
  public final TextView tvTrainCountAverageBurn;

  @NonNull
  public final TextView tvTrainCountAverageBurnTitle;

  @NonNull
  public final TextView tvTrainCountAverageBurnUnit;

  @NonNull
  public final TextView tvTrainCountAverageDuration;

  @NonNull
  public final TextView tvTrainCountAverageDurationTitle;

  @NonNull
  public final TextView tvTrainCountAverageDurationUnit;

  @NonNull
  public final TextView tvTrainCountBurn;

  @NonNull
  public final TextView tvTrainCountBurnTitle;

  @NonNull
  public final TextView tvTrainCountBurnUnit;

  @NonNull
  public final TextView tvTrainCountCompleteCourse;

  @NonNull
  public final TextView tvTrainCountCompleteCourseTitle;

  @NonNull
  public final TextView tvTrainCountCompleteCourseUnit;

  @NonNull
  public final TextView tvTrainCountDay;

  @NonNull
  public final TextView tvTrainCountDayTitle;

  @NonNull
  public final TextView tvTrainCountDayUnit;

  @NonNull
  public final TextView tvTrainCountDuration;

  @NonNull
  public final TextView tvTrainCountDurationTitle;

  @NonNull
  public final TextView tvTrainCountDurationUnit;

  /**
   * Declared only as View, so just the View methods, such as visibility or background, are
   * available without a cast.
   */
  @NonNull
  public final View viewBgProgress;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already ensured every argument is
   * non-null; the constructor itself checks nothing. Parameter order must match the argument order
   * in bind's return statement, since most parameters share the TextView type and a swap would
   * still compile.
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

  /**
   * Returns the same root passed to bind, so after inflate it is the view inflated from the
   * layout; callers must add it to a parent themselves when they did not ask inflate to attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
   * returned view is left detached.
   */
  @NonNull
  public static TrainDetailEverydayHeaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainDetailEverydayHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, yet passing parent still lets the inflater build
    // LayoutParams for that parent type. Attaching is done separately below, so the returned view
    // is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.train_detail_everyday_header_content, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a failed lookup leaves the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Expects the root of an already inflated tree. Passing a child or an unrelated view fails
   * either on a missing id or, if every id happens to resolve, on the ConstraintLayout cast at the
   * end.
   */
  @NonNull
  public static TrainDetailEverydayHeaderContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Labelled block: a break jumps past the return to the error path with id still holding the
    // failed lookup, so no flag or separate throw per view is needed.
    missingId: {
      // Lookups run in this order, so when several ids are absent the exception names the first
      // one in this sequence; for example, if both bottom_line and view_line are missing, the
      // message reports bottom_line.
      id = R.id.bottom_line;
      // findViewById searches this view and its descendants. The result is cast to the declared
      // type on assignment, so an id bound to a different view class throws ClassCastException
      // here instead of yielding null.
      Space bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.group_old_extra;
      // A Group is itself a View in the tree, so it is found the same way as visible widgets.
      Group groupOldExtra = rootView.findViewById(id);
      if (groupOldExtra == null) {
        break missingId;
      }

      id = R.id.iv_train_detail_top_bg;
      ImageDraweeView ivTrainDetailTopBg = rootView.findViewById(id);
      if (ivTrainDetailTopBg == null) {
        break missingId;
      }

      id = R.id.iv_train_preview_bg;
      ImageView ivTrainPreviewBg = rootView.findViewById(id);
      if (ivTrainPreviewBg == null) {
        break missingId;
      }

      id = R.id.ll_train_count_average_burn;
      LinearLayout llTrainCountAverageBurn = rootView.findViewById(id);
      if (llTrainCountAverageBurn == null) {
        break missingId;
      }

      id = R.id.ll_train_count_burn;
      LinearLayout llTrainCountBurn = rootView.findViewById(id);
      if (llTrainCountBurn == null) {
        break missingId;
      }

      id = R.id.plan_progress;
      ProgressView planProgress = rootView.findViewById(id);
      if (planProgress == null) {
        break missingId;
      }

      id = R.id.tv_plan_duration;
      TextView tvPlanDuration = rootView.findViewById(id);
      if (tvPlanDuration == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = rootView.findViewById(id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_progress;
      TextView tvPlanProgress = rootView.findViewById(id);
      if (tvPlanProgress == null) {
        break missingId;
      }

      id = R.id.tv_plan_progress_value;
      TextView tvPlanProgressValue = rootView.findViewById(id);
      if (tvPlanProgressValue == null) {
        break missingId;
      }

      id = R.id.tv_progress_day_unit;
      TextView tvProgressDayUnit = rootView.findViewById(id);
      if (tvProgressDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_progress_title;
      TextView tvProgressTitle = rootView.findViewById(id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_train_count_average_burn;
      TextView tvTrainCountAverageBurn = rootView.findViewById(id);
      if (tvTrainCountAverageBurn == null) {
        break missingId;
      }

      id = R.id.tv_train_count_average_burn_title;
      TextView tvTrainCountAverageBurnTitle = rootView.findViewById(id);
      if (tvTrainCountAverageBurnTitle == null) {
        break missingId;
      }

      id = R.id.tv_train_count_average_burn_unit;
      TextView tvTrainCountAverageBurnUnit = rootView.findViewById(id);
      if (tvTrainCountAverageBurnUnit == null) {
        break missingId;
      }

      id = R.id.tv_train_count_average_duration;
      TextView tvTrainCountAverageDuration = rootView.findViewById(id);
      if (tvTrainCountAverageDuration == null) {
        break missingId;
      }

      id = R.id.tv_train_count_average_duration_title;
      TextView tvTrainCountAverageDurationTitle = rootView.findViewById(id);
      if (tvTrainCountAverageDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_train_count_average_duration_unit;
      TextView tvTrainCountAverageDurationUnit = rootView.findViewById(id);
      if (tvTrainCountAverageDurationUnit == null) {
        break missingId;
      }

      id = R.id.tv_train_count_burn;
      TextView tvTrainCountBurn = rootView.findViewById(id);
      if (tvTrainCountBurn == null) {
        break missingId;
      }

      id = R.id.tv_train_count_burn_title;
      TextView tvTrainCountBurnTitle = rootView.findViewById(id);
      if (tvTrainCountBurnTitle == null) {
        break missingId;
      }

      id = R.id.tv_train_count_burn_unit;
      TextView tvTrainCountBurnUnit = rootView.findViewById(id);
      if (tvTrainCountBurnUnit == null) {
        break missingId;
      }

      id = R.id.tv_train_count_complete_course;
      TextView tvTrainCountCompleteCourse = rootView.findViewById(id);
      if (tvTrainCountCompleteCourse == null) {
        break missingId;
      }

      id = R.id.tv_train_count_complete_course_title;
      TextView tvTrainCountCompleteCourseTitle = rootView.findViewById(id);
      if (tvTrainCountCompleteCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_train_count_complete_course_unit;
      TextView tvTrainCountCompleteCourseUnit = rootView.findViewById(id);
      if (tvTrainCountCompleteCourseUnit == null) {
        break missingId;
      }

      id = R.id.tv_train_count_day;
      TextView tvTrainCountDay = rootView.findViewById(id);
      if (tvTrainCountDay == null) {
        break missingId;
      }

      id = R.id.tv_train_count_day_title;
      TextView tvTrainCountDayTitle = rootView.findViewById(id);
      if (tvTrainCountDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_train_count_day_unit;
      TextView tvTrainCountDayUnit = rootView.findViewById(id);
      if (tvTrainCountDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_train_count_duration;
      TextView tvTrainCountDuration = rootView.findViewById(id);
      if (tvTrainCountDuration == null) {
        break missingId;
      }

      id = R.id.tv_train_count_duration_title;
      TextView tvTrainCountDurationTitle = rootView.findViewById(id);
      if (tvTrainCountDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_train_count_duration_unit;
      TextView tvTrainCountDurationUnit = rootView.findViewById(id);
      if (tvTrainCountDurationUnit == null) {
        break missingId;
      }

      id = R.id.view_bg_progress;
      // Declared as View, so this lookup accepts any view class for the id.
      View viewBgProgress = rootView.findViewById(id);
      if (viewBgProgress == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Last check; reaching the next statement means every lookup above returned non-null.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; a tree rooted in another class passes
      // all lookups above yet throws ClassCastException here.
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
    // Reached only through a break, with id holding the first failed lookup; getResourceName turns
    // it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported by throwing rather than by returning null, so callers never receive
    // a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

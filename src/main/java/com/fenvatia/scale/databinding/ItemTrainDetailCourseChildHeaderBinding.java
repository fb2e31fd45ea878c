/*
 * Binds the item_train_detail_course_child_header layout, a ConstraintLayout holding fifteen
 * required views: a Group, a nested ConstraintLayout, a divider View and twelve TextViews for
 * course and run figures with their titles. inflate reads the layout against an optional parent
 * and hands the root to bind. bind looks up each view by id in a fixed order and stops at the
 * first one that is absent. Otherwise it stores all fifteen in final fields, so callers reach them
 * with no further lookups.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemTrainDetailCourseChildHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group has no children of its own. Changing its visibility changes every
   * view it references in the layout at once.
   */
  @NonNull
  public final Group groupCourse;

  /**
   * Unlike groupCourse, this is typed as a ConstraintLayout, so its views are real nested
   * children. If the view with this id is not a ConstraintLayout, bind throws ClassCastException
   * when it assigns the lookup result.
   */
  @NonNull
  public final ConstraintLayout groupRun;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCourseActionNum;

  @NonNull
  public final TextView tvCourseActionTitle;

  @NonNull
  public final TextView tvCourseBurn;

  @NonNull
  public final TextView tvCourseBurnTitle;

  @NonNull
  public final TextView tvCourseDuration;

  @NonNull
  public final TextView tvCourseDurationTitle;

  @NonNull
  public final TextView tvCourseLevel;

  @NonNull
  public final TextView tvCourseLevelTitle;

  @NonNull
  public final TextView tvCourseRunBurn;

  @NonNull
  public final TextView tvCourseRunBurnTitle;

  @NonNull
  public final TextView tvCourseRunDuration;

  @NonNull
  public final TextView tvCourseRunDurationTitle;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private ItemTrainDetailCourseChildHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupCourse, @NonNull ConstraintLayout groupRun, @NonNull View line,
      @NonNull TextView tvCourseActionNum, @NonNull TextView tvCourseActionTitle,
      @NonNull TextView tvCourseBurn, @NonNull TextView tvCourseBurnTitle,
      @NonNull TextView tvCourseDuration, @NonNull TextView tvCourseDurationTitle,
      @NonNull TextView tvCourseLevel, @NonNull TextView tvCourseLevelTitle,
      @NonNull TextView tvCourseRunBurn, @NonNull TextView tvCourseRunBurnTitle,
      @NonNull TextView tvCourseRunDuration, @NonNull TextView tvCourseRunDurationTitle) {
    this.rootView = rootView;
    this.groupCourse = groupCourse;
    this.groupRun = groupRun;
    this.line = line;
    this.tvCourseActionNum = tvCourseActionNum;
    this.tvCourseActionTitle = tvCourseActionTitle;
    this.tvCourseBurn = tvCourseBurn;
    this.tvCourseBurnTitle = tvCourseBurnTitle;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseDurationTitle = tvCourseDurationTitle;
    this.tvCourseLevel = tvCourseLevel;
    this.tvCourseLevelTitle = tvCourseLevelTitle;
    this.tvCourseRunBurn = tvCourseRunBurn;
    this.tvCourseRunBurnTitle = tvCourseRunBurnTitle;
    this.tvCourseRunDuration = tvCourseRunDuration;
    this.tvCourseRunDurationTitle = tvCourseRunDurationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainDetailCourseChildHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root in the layout file are not resolved
    // against any container. The caller must set them if it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDetailCourseChildHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so the root gets layout params suited to that parent
    // and the inflater returns the root rather than the parent. Adding it by hand afterwards keeps
    // the returned view the row root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_train_detail_course_child_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDetailCourseChildHeaderBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that view's id, so
    // the code after the block runs only on failure. On success the method returns from inside the
    // block.
    missingId: {
      // Lookups run in this order, so the error names the earliest missing view. For example, if
      // group_course is found but group_run is not, the block exits at group_run and the thirteen
      // views after it are never looked up.
      id = R.id.group_course;
      Group groupCourse = rootView.findViewById(id);
      if (groupCourse == null) {
        break missingId;
      }

      id = R.id.group_run;
      ConstraintLayout groupRun = rootView.findViewById(id);
      if (groupRun == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_course_action_num;
      TextView tvCourseActionNum = rootView.findViewById(id);
      if (tvCourseActionNum == null) {
        break missingId;
      }

      id = R.id.tv_course_action_title;
      TextView tvCourseActionTitle = rootView.findViewById(id);
      if (tvCourseActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_burn;
      TextView tvCourseBurn = rootView.findViewById(id);
      if (tvCourseBurn == null) {
        break missingId;
      }

      id = R.id.tv_course_burn_title;
      TextView tvCourseBurnTitle = rootView.findViewById(id);
      if (tvCourseBurnTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_duration;
      TextView tvCourseDuration = rootView.findViewById(id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      id = R.id.tv_course_duration_title;
      TextView tvCourseDurationTitle = rootView.findViewById(id);
      if (tvCourseDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_level;
      TextView tvCourseLevel = rootView.findViewById(id);
      if (tvCourseLevel == null) {
        break missingId;
      }

      id = R.id.tv_course_level_title;
      TextView tvCourseLevelTitle = rootView.findViewById(id);
      if (tvCourseLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_run_burn;
      TextView tvCourseRunBurn = rootView.findViewById(id);
      if (tvCourseRunBurn == null) {
        break missingId;
      }

      id = R.id.tv_course_run_burn_title;
      TextView tvCourseRunBurnTitle = rootView.findViewById(id);
      if (tvCourseRunBurnTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_run_duration;
      TextView tvCourseRunDuration = rootView.findViewById(id);
      if (tvCourseRunDuration == null) {
        break missingId;
      }

      id = R.id.tv_course_run_duration_title;
      TextView tvCourseRunDurationTitle = rootView.findViewById(id);
      if (tvCourseRunDurationTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout. Any other type
      // throws ClassCastException here, even when every child was found.
      return new ItemTrainDetailCourseChildHeaderBinding((ConstraintLayout) rootView, groupCourse,
          groupRun, line, tvCourseActionNum, tvCourseActionTitle, tvCourseBurn, tvCourseBurnTitle,
          tvCourseDuration, tvCourseDurationTitle, tvCourseLevel, tvCourseLevelTitle, tvCourseRunBurn,
          tvCourseRunBurnTitle, tvCourseRunDuration, tvCourseRunDurationTitle);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing
    // tv_course_level gives a message ending in id/tv_course_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

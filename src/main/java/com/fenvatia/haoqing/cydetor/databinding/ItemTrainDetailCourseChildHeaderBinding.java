/*
 * Binds the item_train_detail_course_child_header layout to typed fields, so callers reach its
 * sixteen child views without repeated lookups. Either inflate overload inflates the layout and
 * hands its root to bind. Callers can also call bind directly on a view already inflated from the
 * same layout. bind resolves each required id in a fixed order. It either returns a fully
 * populated binding or throws, naming the first id it could not find, so no field is null on a
 * binding it returns.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Holds the layout root and its child views. Instances come only from bind, because the
 * constructor is private.
 */
public final class ItemTrainDetailCourseChildHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is a ConstraintLayout because bind casts
   * the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references in the
   * layout rather than containing them.
   */
  @NonNull
  public final Group groupCourse;

  /**
   * Typed as a ConstraintLayout, unlike groupCourse, so the lookup in bind fails with a
   * ClassCastException if the view under group_run is some other type.
   */
  @NonNull
  public final ConstraintLayout groupRun;

  /**
   * Typed as a plain View, so any view carrying this id is accepted.
   */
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

  @NonNull
  public final TextView tvPlusMemberTag;

  /**
   * Stores the views exactly as bind found them. Being private, it is reached only after every
   * lookup in bind has succeeded.
   */
  private ItemTrainDetailCourseChildHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupCourse, @NonNull ConstraintLayout groupRun, @NonNull View line,
      @NonNull TextView tvCourseActionNum, @NonNull TextView tvCourseActionTitle,
      @NonNull TextView tvCourseBurn, @NonNull TextView tvCourseBurnTitle,
      @NonNull TextView tvCourseDuration, @NonNull TextView tvCourseDurationTitle,
      @NonNull TextView tvCourseLevel, @NonNull TextView tvCourseLevelTitle,
      @NonNull TextView tvCourseRunBurn, @NonNull TextView tvCourseRunBurnTitle,
      @NonNull TextView tvCourseRunDuration, @NonNull TextView tvCourseRunDurationTitle,
      @NonNull TextView tvPlusMemberTag) {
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
    this.tvPlusMemberTag = tvPlusMemberTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and is not attached to
   * anything.
   */
  @NonNull
  public static ItemTrainDetailCourseChildHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDetailCourseChildHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater returns the layout's own root rather than parent.
    // A non-null parent still supplies layout params for the root, and attaching, when asked, is
    // done by the addView below.
    View root = inflater.inflate(R.layout.item_train_detail_course_child_header, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated view. Each child lookup is typed by the field it fills, so a view
   * with the right id but the wrong class throws ClassCastException rather than being skipped.
   */
  @NonNull
  public static ItemTrainDetailCourseChildHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.group_course;
      Group groupCourse = ViewBindings.findChildViewById(rootView, id);
      if (groupCourse == null) {
        break missingId;
      }

      id = R.id.group_run;
      ConstraintLayout groupRun = ViewBindings.findChildViewById(rootView, id);
      if (groupRun == null) {
        break missingId;
      }

      // Example: if group_course and group_run are found but line is not, id holds R.id.line when
      // the break runs, the remaining thirteen lookups never happen, and the message ends with
      // line's resource name.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_course_action_num;
      TextView tvCourseActionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseActionNum == null) {
        break missingId;
      }

      id = R.id.tv_course_action_title;
      TextView tvCourseActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_burn;
      TextView tvCourseBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseBurn == null) {
        break missingId;
      }

      id = R.id.tv_course_burn_title;
      TextView tvCourseBurnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseBurnTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_duration;
      TextView tvCourseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      id = R.id.tv_course_duration_title;
      TextView tvCourseDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_level;
      TextView tvCourseLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLevel == null) {
        break missingId;
      }

      id = R.id.tv_course_level_title;
      TextView tvCourseLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_run_burn;
      TextView tvCourseRunBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseRunBurn == null) {
        break missingId;
      }

      id = R.id.tv_course_run_burn_title;
      TextView tvCourseRunBurnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseRunBurnTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_run_duration;
      TextView tvCourseRunDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseRunDuration == null) {
        break missingId;
      }

      id = R.id.tv_course_run_duration_title;
      TextView tvCourseRunDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseRunDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_plus_member_tag;
      TextView tvPlusMemberTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusMemberTag == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the root view itself to
      // be a ConstraintLayout.
      return new ItemTrainDetailCourseChildHeaderBinding((ConstraintLayout) rootView, groupCourse,
          groupRun, line, tvCourseActionNum, tvCourseActionTitle, tvCourseBurn, tvCourseBurnTitle,
          tvCourseDuration, tvCourseDurationTitle, tvCourseLevel, tvCourseLevelTitle, tvCourseRunBurn,
          tvCourseRunBurnTitle, tvCourseRunDuration, tvCourseRunDurationTitle, tvPlusMemberTag);
    }
    // Only reached through a break. getResourceName turns the integer id into its
    // package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the @NonNull promise on every public field, rather than returning a
    // binding with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

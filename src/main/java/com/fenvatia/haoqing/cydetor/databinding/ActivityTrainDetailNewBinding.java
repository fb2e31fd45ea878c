/*
 * Binds the fourteen views of the activity_train_detail_new layout to final fields, so screen code
 * updates them without looking them up by id. Both inflate overloads funnel into bind, which
 * resolves each id below the given root in a fixed order. Either every view is found and the
 * private constructor stores them, or a NullPointerException names the first absent id. The root
 * must be a ConstraintLayout, because bind casts it before constructing.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ActivityTrainDetailNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivCourseCover;

  @NonNull
  public final FrameLayout layoutClose;

  @NonNull
  public final ConstraintLayout layoutStart;

  @NonNull
  public final LinearLayout layoutTrainCourseNum;

  @NonNull
  public final ProgressBar pbStartExercise;

  @NonNull
  public final RecyclerView rvCourseDetail;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCurrentNum;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartProgress;

  /**
   * Declared as plain View, unlike the other tv fields, so only View methods such as setVisibility
   * are available without a cast. bind accepts whatever view carries tv_start_status without
   * checking its class.
   */
  @NonNull
  public final View tvStartStatus;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTrainCourseStatus;

  private ActivityTrainDetailNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivCourseCover, @NonNull FrameLayout layoutClose,
      @NonNull ConstraintLayout layoutStart, @NonNull LinearLayout layoutTrainCourseNum,
      @NonNull ProgressBar pbStartExercise, @NonNull RecyclerView rvCourseDetail,
      @NonNull TextView tvCourseName, @NonNull TextView tvCurrentNum, @NonNull TextView tvStart,
      @NonNull TextView tvStartProgress, @NonNull View tvStartStatus, @NonNull TextView tvTotalNum,
      @NonNull TextView tvTrainCourseStatus) {
    this.rootView = rootView;
    this.ivCourseCover = ivCourseCover;
    this.layoutClose = layoutClose;
    this.layoutStart = layoutStart;
    this.layoutTrainCourseNum = layoutTrainCourseNum;
    this.pbStartExercise = pbStartExercise;
    this.rvCourseDetail = rvCourseDetail;
    this.tvCourseName = tvCourseName;
    this.tvCurrentNum = tvCurrentNum;
    this.tvStart = tvStart;
    this.tvStartProgress = tvStartProgress;
    this.tvStartStatus = tvStartStatus;
    this.tvTotalNum = tvTotalNum;
    this.tvTrainCourseStatus = tvTrainCourseStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params matching the parent
    // while still returning the layout's own root to bind.
    View root = inflater.inflate(R.layout.activity_train_detail_new, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainDetailNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order fixes which id the error reports. If iv_course_cover and tv_start were
      // both absent, id would stay at iv_course_cover when the block is left.
      id = R.id.iv_course_cover;
      ImageDraweeView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.layout_close;
      FrameLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_start;
      ConstraintLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.layout_train_course_num;
      LinearLayout layoutTrainCourseNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainCourseNum == null) {
        break missingId;
      }

      id = R.id.pb_start_exercise;
      ProgressBar pbStartExercise = ViewBindings.findChildViewById(rootView, id);
      if (pbStartExercise == null) {
        break missingId;
      }

      id = R.id.rv_course_detail;
      RecyclerView rvCourseDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseDetail == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_current_num;
      TextView tvCurrentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNum == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_progress;
      TextView tvStartProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartProgress == null) {
        break missingId;
      }

      id = R.id.tv_start_status;
      // The result is stored as View, so this lookup succeeds for any view class the layout uses
      // under this id.
      View tvStartStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStartStatus == null) {
        break missingId;
      }
      id = R.id.tv_total_num;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_train_course_status;
      TextView tvTrainCourseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCourseStatus == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws a ClassCastException if the layout's root is some
      // other type.
      return new ActivityTrainDetailNewBinding((ConstraintLayout) rootView, ivCourseCover,
          layoutClose, layoutStart, layoutTrainCourseNum, pbStartExercise, rvCourseDetail,
          tvCourseName, tvCurrentNum, tvStart, tvStartProgress, tvStartStatus, tvTotalNum,
          tvTrainCourseStatus);
    }
    // getResourceName maps the int left by the break to a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course_share_train_view layout, whose root ConstraintLayout carries background and
 * cover images, header and footer views from the share compose package, and text views for name,
 * duration, completion count, action count and burn. Both inflate methods end in bind, which
 * resolves each child by id before calling the private constructor and raises NullPointerException
 * naming the first absent one. The root is exposed twice, through getRoot and through the public
 * field courseShareTrainLayout, which refer to the same object.
 */
package com.fenvatia.haoqing.course.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareFooterView;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class CourseShareTrainViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout burnLayout;

  /**
   * Holds the very same ConstraintLayout as rootView, since bind assigns the root to it by cast
   * instead of by id lookup.
   */
  @NonNull
  public final ConstraintLayout courseShareTrainLayout;

  @NonNull
  public final ImageDraweeView imgLayoutBkg;

  @NonNull
  public final ImageView ivCourseCoverForeground;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout llShareRecordInfo;

  @NonNull
  public final TextView tvActionNum;

  @NonNull
  public final TextView tvActionNumTitle;

  @NonNull
  public final TextView tvBurn;

  @NonNull
  public final TextView tvCompleteNum;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final YMShareFooterView ymShareFooter;

  @NonNull
  public final YMShareHeaderView ymShareHeader;

  /**
   * Private; bind passes the same object as rootView and courseShareTrainLayout, so the two must
   * keep their positions when parameters are edited.
   */
  private CourseShareTrainViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout burnLayout, @NonNull ConstraintLayout courseShareTrainLayout,
      @NonNull ImageDraweeView imgLayoutBkg, @NonNull ImageView ivCourseCoverForeground,
      @NonNull LinearLayout layoutAction, @NonNull LinearLayout llShareRecordInfo,
      @NonNull TextView tvActionNum, @NonNull TextView tvActionNumTitle, @NonNull TextView tvBurn,
      @NonNull TextView tvCompleteNum, @NonNull TextView tvCourseName, @NonNull TextView tvDuration,
      @NonNull YMShareFooterView ymShareFooter, @NonNull YMShareHeaderView ymShareHeader) {
    this.rootView = rootView;
    this.burnLayout = burnLayout;
    this.courseShareTrainLayout = courseShareTrainLayout;
    this.imgLayoutBkg = imgLayoutBkg;
    this.ivCourseCoverForeground = ivCourseCoverForeground;
    this.layoutAction = layoutAction;
    this.llShareRecordInfo = llShareRecordInfo;
    this.tvActionNum = tvActionNum;
    this.tvActionNumTitle = tvActionNumTitle;
    this.tvBurn = tvBurn;
    this.tvCompleteNum = tvCompleteNum;
    this.tvCourseName = tvCourseName;
    this.tvDuration = tvDuration;
    this.ymShareFooter = ymShareFooter;
    this.ymShareHeader = ymShareHeader;
  }

  /**
   * Returns the root as a ConstraintLayout, identical to courseShareTrainLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseShareTrainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseShareTrainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent adds the root by hand afterwards and needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.course_share_train_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseShareTrainViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.burn_layout;
      LinearLayout burnLayout = ViewBindings.findChildViewById(rootView, id);
      if (burnLayout == null) {
        break missingId;
      }

      // The root itself is bound by cast rather than by lookup, since findChildViewById only
      // searches rootView's descendants. A root that is not a ConstraintLayout throws
      // ClassCastException here, after burn_layout was already found.
      ConstraintLayout courseShareTrainLayout = (ConstraintLayout) rootView;

      id = R.id.img_layout_bkg;
      ImageDraweeView imgLayoutBkg = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutBkg == null) {
        break missingId;
      }

      id = R.id.iv_course_cover_foreground;
      ImageView ivCourseCoverForeground = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCoverForeground == null) {
        break missingId;
      }

      id = R.id.layout_action;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.ll_share_record_info;
      LinearLayout llShareRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (llShareRecordInfo == null) {
        break missingId;
      }

      id = R.id.tv_action_num;
      TextView tvActionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvActionNum == null) {
        break missingId;
      }

      id = R.id.tv_action_num_title;
      TextView tvActionNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_burn;
      TextView tvBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvBurn == null) {
        break missingId;
      }

      id = R.id.tv_complete_num;
      TextView tvCompleteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteNum == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.ym_share_footer;
      // A view under this id of another class fails with ClassCastException at this assignment
      // rather than with the NullPointerException used for absent views.
      YMShareFooterView ymShareFooter = ViewBindings.findChildViewById(rootView, id);
      if (ymShareFooter == null) {
        break missingId;
      }

      id = R.id.ym_share_header;
      YMShareHeaderView ymShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (ymShareHeader == null) {
        break missingId;
      }

      // courseShareTrainLayout is passed twice because the constructor takes both the root and the
      // same layout as a public field.
      return new CourseShareTrainViewBinding(courseShareTrainLayout, burnLayout,
          courseShareTrainLayout, imgLayoutBkg, ivCourseCoverForeground, layoutAction,
          llShareRecordInfo, tvActionNum, tvActionNumTitle, tvBurn, tvCompleteNum, tvCourseName,
          tvDuration, ymShareFooter, ymShareHeader);
    }
    // Example: if every view through tv_duration exists but ym_share_footer does not, id still
    // holds R.id.ym_share_footer and the message names that entry, while ym_share_header is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

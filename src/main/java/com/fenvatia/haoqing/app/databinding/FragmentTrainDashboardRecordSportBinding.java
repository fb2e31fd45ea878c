/*
 * Gives typed access to a sport-record layout: a ConstraintLayout root with a tip row, a nested
 * title section and text views for course and step information. inflate builds the tree from the
 * layout resource and passes it to bind, which finds each child by id in field order and wraps the
 * title in its own binding. The instance is created only when all eight children are found; the
 * first one missing ends the bind with an exception naming it.
 */
package com.fenvatia.haoqing.app.databinding;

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

public final class FragmentTrainDashboardRecordSportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecordTip;

  /**
   * This container is bound by id alongside its own tip image and text, so all three must be
   * present for the bind to succeed.
   */
  @NonNull
  public final LinearLayout layoutRecordTip;

  /**
   * Holds a nested binding for the included title layout, not the raw view; its fields expose the
   * title's children.
   */
  @NonNull
  public final ItemCommonMainTitleBinding layoutTitle;

  @NonNull
  public final TextView tvRecordTip;

  @NonNull
  public final TextView tvSportCourseInfo;

  @NonNull
  public final TextView tvSportCourseTitle;

  @NonNull
  public final TextView tvSportStepInfo;

  @NonNull
  public final TextView tvSportStepTitle;

  private FragmentTrainDashboardRecordSportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRecordTip, @NonNull LinearLayout layoutRecordTip,
      @NonNull ItemCommonMainTitleBinding layoutTitle, @NonNull TextView tvRecordTip,
      @NonNull TextView tvSportCourseInfo, @NonNull TextView tvSportCourseTitle,
      @NonNull TextView tvSportStepInfo, @NonNull TextView tvSportStepTitle) {
    this.rootView = rootView;
    this.ivRecordTip = ivRecordTip;
    this.layoutRecordTip = layoutRecordTip;
    this.layoutTitle = layoutTitle;
    this.tvRecordTip = tvRecordTip;
    this.tvSportCourseInfo = tvSportCourseInfo;
    this.tvSportCourseTitle = tvSportCourseTitle;
    this.tvSportStepInfo = tvSportStepInfo;
    this.tvSportStepTitle = tvSportStepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainDashboardRecordSportBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainDashboardRecordSportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this point; attaching is left to the step
    // below so that the root is added once.
    View root = inflater.inflate(R.layout.fragment_train_dashboard_record_sport, parent, false);
    // attachToParent true requires a non-null parent, since the next line calls a method on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainDashboardRecordSportBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Children are checked in field order, and id is rewritten before each check. For example,
      // if iv_record_tip and layout_record_tip are found but layout_title is not, the break leaves
      // R.id.layout_title in id and that name is reported.
      id = R.id.iv_record_tip;
      ImageView ivRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordTip == null) {
        break missingId;
      }

      id = R.id.layout_record_tip;
      LinearLayout layoutRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordTip == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // This is a plain View because the nested binding, not this class, resolves the title
      // layout's own children.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method before tv_record_tip and the later
      // ids are checked.
      ItemCommonMainTitleBinding binding_layoutTitle = ItemCommonMainTitleBinding.bind(layoutTitle);

      id = R.id.tv_record_tip;
      TextView tvRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTip == null) {
        break missingId;
      }

      id = R.id.tv_sport_course_info;
      TextView tvSportCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSportCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_sport_course_title;
      TextView tvSportCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSportCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_sport_step_info;
      TextView tvSportStepInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSportStepInfo == null) {
        break missingId;
      }

      id = R.id.tv_sport_step_title;
      TextView tvSportStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSportStepTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails on this cast with
      // ClassCastException.
      return new FragmentTrainDashboardRecordSportBinding((ConstraintLayout) rootView, ivRecordTip,
          layoutRecordTip, binding_layoutTitle, tvRecordTip, tvSportCourseInfo, tvSportCourseTitle,
          tvSportStepInfo, tvSportStepTitle);
    }
    // Only a break reaches this line, so id always names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

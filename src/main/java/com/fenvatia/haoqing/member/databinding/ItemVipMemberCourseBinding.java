/*
 * Binds the course item layout, which has a tag image, a cover image, a description and a name.
 * inflate builds the tree and hands it to bind, which requires all four children and returns a
 * binding whose fields are fixed from then on. A layout change that drops or renames one of these
 * ids turns every bind call into a thrown error.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.member.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemVipMemberCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved before the cover, so it is the one reported when both images are missing.
   */
  @NonNull
  public final ImageDraweeView ivVipMemberCenterTag;

  @NonNull
  public final ImageDraweeView ivVipMemberCourseCover;

  @NonNull
  public final TextView tvVipMemberCourseDesc;

  @NonNull
  public final TextView tvVipMemberCourseName;

  /**
   * Takes the root already cast by bind; the fields mirror the arguments one to one.
   */
  private ItemVipMemberCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivVipMemberCenterTag,
      @NonNull ImageDraweeView ivVipMemberCourseCover, @NonNull TextView tvVipMemberCourseDesc,
      @NonNull TextView tvVipMemberCourseName) {
    this.rootView = rootView;
    this.ivVipMemberCenterTag = ivVipMemberCenterTag;
    this.ivVipMemberCourseCover = ivVipMemberCourseCover;
    this.tvVipMemberCourseDesc = tvVipMemberCourseDesc;
    this.tvVipMemberCourseName = tvVipMemberCourseName;
  }

  /**
   * Part of the ViewBinding contract; returns the root exactly as it was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipMemberCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent; callers must add it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipMemberCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching is left to the check below, so it happens
    // exactly once.
    View root = inflater.inflate(R.layout.item_vip_member_course, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipMemberCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_vip_member_center_tag;
      // With a root that is not a ViewGroup this returns null, and the error names
      // iv_vip_member_center_tag.
      ImageDraweeView ivVipMemberCenterTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMemberCenterTag == null) {
        break missingId;
      }

      id = R.id.iv_vip_member_course_cover;
      ImageDraweeView ivVipMemberCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMemberCourseCover == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_course_desc;
      TextView tvVipMemberCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_course_name;
      TextView tvVipMemberCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberCourseName == null) {
        break missingId;
      }

      // All four references are non-null here, matching the @NonNull fields.
      return new ItemVipMemberCourseBinding((ConstraintLayout) rootView, ivVipMemberCenterTag,
          ivVipMemberCourseCover, tvVipMemberCourseDesc, tvVipMemberCourseName);
    }
    // Converts the failing id to its resource name, so the error identifies the view by name
    // instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

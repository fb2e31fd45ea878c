/*
 * Gives typed access to the views of one course_action_fold_preview_item under a ConstraintLayout:
 * two image views, three text views and a plain marker view. inflate creates the tree, optionally
 * adds it to a parent, and passes the root to bind. bind looks up six ids in a fixed order and
 * builds the binding only when all are present. A missing one raises an exception carrying its
 * resource name.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class CourseActionFoldPreviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivCover;

  @NonNull
  public final ImageDraweeView ivFasciaCover;

  @NonNull
  public final TextView tvCourseActionCurrentTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final View viewCourseActionPreviewTag;

  /**
   * Private so every instance comes from bind with all six views resolved.
   */
  private CourseActionFoldPreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivCover, @NonNull ImageDraweeView ivFasciaCover,
      @NonNull TextView tvCourseActionCurrentTag, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull View viewCourseActionPreviewTag) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivFasciaCover = ivFasciaCover;
    this.tvCourseActionCurrentTag = tvCourseActionCurrentTag;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.viewCourseActionPreviewTag = viewCourseActionPreviewTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActionFoldPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActionFoldPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent without attaching it,
    // and keeps the returned view the layout root for bind.
    View root = inflater.inflate(R.layout.course_action_fold_preview_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActionFoldPreviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each id is assigned right before its lookup, so a break carries the failing id. If tv_number
    // is absent, four lookups succeed and the message names tv_number.
    missingId: {
      id = R.id.iv_cover;
      ImageDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_fascia_cover;
      ImageDraweeView ivFasciaCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFasciaCover == null) {
        break missingId;
      }

      id = R.id.tv_course_action_current_tag;
      TextView tvCourseActionCurrentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseActionCurrentTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.view_course_action_preview_tag;
      // Looked up as a plain View, since bind only needs it to exist, not any subtype.
      View viewCourseActionPreviewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewCourseActionPreviewTag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CourseActionFoldPreviewItemBinding((ConstraintLayout) rootView, ivCover,
          ivFasciaCover, tvCourseActionCurrentTag, tvName, tvNumber, viewCourseActionPreviewTag);
    }
    // getResourceName turns the integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

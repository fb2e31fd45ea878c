/*
 * Binds the course_special_topics_item layout to a fixed set of view references. inflate builds
 * the view tree from that layout and hands its root to bind. bind looks up four required children
 * by id and wraps them, with the root, in an immutable holder. Callers either inflate a new tree
 * or bind one that already exists, then read the public final fields and getRoot. Nothing changes
 * after construction.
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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class CourseSpecialTopicsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivCourseTag;

  @NonNull
  public final TextView topicsListItemDescTv;

  @NonNull
  public final ImageDraweeView topicsListItemImg;

  @NonNull
  public final TextView topicsListItemNameTv;

  private CourseSpecialTopicsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivCourseTag, @NonNull TextView topicsListItemDescTv,
      @NonNull ImageDraweeView topicsListItemImg, @NonNull TextView topicsListItemNameTv) {
    this.rootView = rootView;
    this.ivCourseTag = ivCourseTag;
    this.topicsListItemDescTv = topicsListItemDescTv;
    this.topicsListItemImg = topicsListItemImg;
    this.topicsListItemNameTv = topicsListItemNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSpecialTopicsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSpecialTopicsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view. The add happens below only on request, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.course_special_topics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseSpecialTopicsItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path while id still holds the id
    // that was not found. The first missing view in this order is the one reported, even if later
    // ones are missing too.
    missingId: {
      id = R.id.iv_course_tag;
      ImageDraweeView ivCourseTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseTag == null) {
        break missingId;
      }

      id = R.id.topics_list_item_desc_tv;
      TextView topicsListItemDescTv = ViewBindings.findChildViewById(rootView, id);
      if (topicsListItemDescTv == null) {
        break missingId;
      }

      id = R.id.topics_list_item_img;
      ImageDraweeView topicsListItemImg = ViewBindings.findChildViewById(rootView, id);
      if (topicsListItemImg == null) {
        break missingId;
      }

      id = R.id.topics_list_item_name_tv;
      TextView topicsListItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (topicsListItemNameTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast assumes the layout's root element is
      // a ConstraintLayout; any other root type would throw ClassCastException here.
      return new CourseSpecialTopicsItemBinding((ConstraintLayout) rootView, ivCourseTag,
          topicsListItemDescTv, topicsListItemImg, topicsListItemNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the bbs_dynamic_course_tag_layout layout: a ConstraintLayout root with an ImageView and a
 * TextView. inflate creates the tree and hands it to bind. bind resolves the two children by id
 * and throws on the first one missing; otherwise it returns a binding whose courseTagLayout field
 * and getRoot result are the same root object.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class BbsDynamicCourseTagLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, not a child; see the cast at the start of bind.
   */
  @NonNull
  public final ConstraintLayout courseTagLayout;

  @NonNull
  public final ImageView ivCourseTag;

  @NonNull
  public final TextView tvCourseTagLink;

  private BbsDynamicCourseTagLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout courseTagLayout, @NonNull ImageView ivCourseTag,
      @NonNull TextView tvCourseTagLink) {
    this.rootView = rootView;
    this.courseTagLayout = courseTagLayout;
    this.ivCourseTag = ivCourseTag;
    this.tvCourseTagLink = tvCourseTagLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsDynamicCourseTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsDynamicCourseTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params at this step; a true attachToParent calls addView on it
    // below, so it must then be non-null.
    View root = inflater.inflate(R.layout.bbs_dynamic_course_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsDynamicCourseTagLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is set, so a root that is not a ConstraintLayout fails with a
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout courseTagLayout = (ConstraintLayout) rootView;

      id = R.id.iv_course_tag;
      ImageView ivCourseTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseTag == null) {
        break missingId;
      }

      id = R.id.tv_course_tag_link;
      TextView tvCourseTagLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTagLink == null) {
        break missingId;
      }

      return new BbsDynamicCourseTagLayoutBinding((ConstraintLayout) rootView, courseTagLayout,
          ivCourseTag, tvCourseTagLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds course_hot_item, a ConstraintLayout with two image views: a tag badge and a main image.
 * inflate builds the view tree and passes its root to bind. bind finds both images by id and
 * throws a NullPointerException naming the first absent one, so an instance exists only when both
 * were found.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class CourseHotItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view found under iv_course_tag, an id the course_home_item layout also uses. Each
   * binding searches only inside its own root, so the two never clash.
   */
  @NonNull
  public final ImageDraweeView ivCourseTag;

  @NonNull
  public final ImageDraweeView topicsListItemImg;

  private CourseHotItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivCourseTag, @NonNull ImageDraweeView topicsListItemImg) {
    this.rootView = rootView;
    this.ivCourseTag = ivCourseTag;
    this.topicsListItemImg = topicsListItemImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when given. The flag below adds the view and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.course_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHotItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // The tag image is checked before the main image, so it is the one reported when both are
      // absent.
      id = R.id.iv_course_tag;
      ImageDraweeView ivCourseTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseTag == null) {
        break missingId;
      }

      id = R.id.topics_list_item_img;
      ImageDraweeView topicsListItemImg = ViewBindings.findChildViewById(rootView, id);
      if (topicsListItemImg == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top-level
      // element has another type.
      return new CourseHotItemBinding((ConstraintLayout) rootView, ivCourseTag, topicsListItemImg);
    }
    // For example, if topics_list_item_img is absent, id holds that value and the message ends in
    // ":id/topics_list_item_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

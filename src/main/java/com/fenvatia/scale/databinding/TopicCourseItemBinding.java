/*
 * Binds the topic_course_item layout, whose root is a RelativeLayout holding a description
 * TextView, a name TextView and an ImageDraweeView. bind looks up the three children by id, then
 * reuses the root itself as topicsItemView, so that field and getRoot return the same object.
 * inflate feeds bind, optionally adding the root to a parent first.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class TopicCourseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView topicCourseItemDescTv;

  @NonNull
  public final ImageDraweeView topicCourseItemImg;

  @NonNull
  public final TextView topicCourseItemNameTv;

  /**
   * Always the same instance as rootView, set from the root by cast rather than found by id.
   */
  @NonNull
  public final RelativeLayout topicsItemView;

  private TopicCourseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView topicCourseItemDescTv, @NonNull ImageDraweeView topicCourseItemImg,
      @NonNull TextView topicCourseItemNameTv, @NonNull RelativeLayout topicsItemView) {
    this.rootView = rootView;
    this.topicCourseItemDescTv = topicCourseItemDescTv;
    this.topicCourseItemImg = topicCourseItemImg;
    this.topicCourseItemNameTv = topicCourseItemNameTv;
    this.topicsItemView = topicsItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params; the inflater never attaches it, only the addView below
    // does when attachToParent is true.
    View root = inflater.inflate(R.layout.topic_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicCourseItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.topic_course_item_desc_tv;
      TextView topicCourseItemDescTv = rootView.findViewById(id);
      if (topicCourseItemDescTv == null) {
        break missingId;
      }

      id = R.id.topic_course_item_img;
      ImageDraweeView topicCourseItemImg = rootView.findViewById(id);
      if (topicCourseItemImg == null) {
        break missingId;
      }

      id = R.id.topic_course_item_name_tv;
      TextView topicCourseItemNameTv = rootView.findViewById(id);
      if (topicCourseItemNameTv == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it adds no missing-id case; a root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout topicsItemView = (RelativeLayout) rootView;

      return new TopicCourseItemBinding((RelativeLayout) rootView, topicCourseItemDescTv,
          topicCourseItemImg, topicCourseItemNameTv, topicsItemView);
    }
    // Any of the three lookups can land here; e.g. a layout without topic_course_item_img reports
    // that name even if the name TextView is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

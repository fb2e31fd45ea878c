/*
 * Wraps a topic course item layout, whose root is a RelativeLayout, in an object with typed
 * fields. inflate loads the layout without attaching it, adds it to the parent if asked, and
 * passes the root to bind. bind finds the description text view, the image and the name text view
 * in that order, stores the root a second time as topicsItemView, and builds the object. The first
 * missing child stops the process with a NullPointerException naming its id.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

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
   * This is the root view itself, not a child. bind stores the same instance here and in rootView.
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
    // The layout is inflated unattached, so the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.topic_course_item, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicCourseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Setting id before each lookup lets the break report the right view. For example, if only
      // topic_course_item_name_tv is absent, the first two lookups pass and the message names that
      // view.
      id = R.id.topic_course_item_desc_tv;
      TextView topicCourseItemDescTv = ViewBindings.findChildViewById(rootView, id);
      if (topicCourseItemDescTv == null) {
        break missingId;
      }

      id = R.id.topic_course_item_img;
      ImageDraweeView topicCourseItemImg = ViewBindings.findChildViewById(rootView, id);
      if (topicCourseItemImg == null) {
        break missingId;
      }

      id = R.id.topic_course_item_name_tv;
      TextView topicCourseItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (topicCourseItemNameTv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout. It runs only
      // after all three children are found.
      RelativeLayout topicsItemView = (RelativeLayout) rootView;

      return new TopicCourseItemBinding((RelativeLayout) rootView, topicCourseItemDescTv,
          topicCourseItemImg, topicCourseItemNameTv, topicsItemView);
    }
    // id holds the id of the lookup that failed, and getResourceName turns it into its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to three children of the activity_topic_course layout: a title bar, a back
 * image and a pull-to-refresh list. inflate builds the tree and delegates to bind. bind checks the
 * three ids in order and returns a binding only when each exists; otherwise it throws with the
 * first missing id's resource name.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public final class ActivityTopicCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView topicCourseBackImg;

  @NonNull
  public final PullToRefreshRecyclerView topicCourseScrollView;

  /**
   * Private; bind is the only path to an instance, so the fields are never null.
   */
  private ActivityTopicCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView topicCourseBackImg,
      @NonNull PullToRefreshRecyclerView topicCourseScrollView) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.topicCourseBackImg = topicCourseBackImg;
    this.topicCourseScrollView = topicCourseScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the returned value as the layout
    // root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_topic_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is updated before each lookup so the throw below reports exactly which child was absent.
    // If only topic_course_scrollView is missing, id ends as that id after two passes.
    missingId: {
      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topic_course_back_img;
      ImageView topicCourseBackImg = ViewBindings.findChildViewById(rootView, id);
      if (topicCourseBackImg == null) {
        break missingId;
      }

      id = R.id.topic_course_scrollView;
      PullToRefreshRecyclerView topicCourseScrollView = ViewBindings.findChildViewById(rootView, id);
      if (topicCourseScrollView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityTopicCourseBinding((ConstraintLayout) rootView, titleLayout,
          topicCourseBackImg, topicCourseScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

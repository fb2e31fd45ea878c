/*
 * Binds the eight children of the course_topics_top_item layout, among them image, text, layout
 * and video views, under a ConstraintLayout root. The three-argument inflate inflates without
 * attaching, adds the root to the parent only when asked, and then calls bind. The one-argument
 * overload and direct calls to bind reach the same lookup. Every field is final and set once in
 * the private constructor, so a binding always refers to the tree it was built from, and the
 * fields stay valid as long as that tree is.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.MomentVideoPlayView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class CourseTopicsTopItemBinding implements ViewBinding {
  /**
   * Root handed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View rvBaseline;

  @NonNull
  public final ImageDraweeView topicCourseImg;

  @NonNull
  public final TextView topicCourseInfoDescTv;

  @NonNull
  public final RelativeLayout topicCourseInfoLayout;

  @NonNull
  public final LinearLayout topicCourseInfoMore;

  @NonNull
  public final TextView topicCourseInfoNameTv;

  @NonNull
  public final ImageView topicCoursePlayBtn;

  @NonNull
  public final MomentVideoPlayView topicCourseVideoPlay;

  private CourseTopicsTopItemBinding(@NonNull ConstraintLayout rootView, @NonNull View rvBaseline,
      @NonNull ImageDraweeView topicCourseImg, @NonNull TextView topicCourseInfoDescTv,
      @NonNull RelativeLayout topicCourseInfoLayout, @NonNull LinearLayout topicCourseInfoMore,
      @NonNull TextView topicCourseInfoNameTv, @NonNull ImageView topicCoursePlayBtn,
      @NonNull MomentVideoPlayView topicCourseVideoPlay) {
    this.rootView = rootView;
    this.rvBaseline = rvBaseline;
    this.topicCourseImg = topicCourseImg;
    this.topicCourseInfoDescTv = topicCourseInfoDescTv;
    this.topicCourseInfoLayout = topicCourseInfoLayout;
    this.topicCourseInfoMore = topicCourseInfoMore;
    this.topicCourseInfoNameTv = topicCourseInfoNameTv;
    this.topicCoursePlayBtn = topicCoursePlayBtn;
    this.topicCourseVideoPlay = topicCourseVideoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTopicsTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The root is neither attached nor given parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTopicsTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned view is always the layout
    // root and bind can cast it directly.
    View root = inflater.inflate(R.layout.course_topics_top_item, parent, false);
    // Callers that pass true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTopicsTopItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Checks run in field order. When several views are absent, only the first one reached,
    // starting with rv_baseline, is named in the exception.
    missingId: {
      id = R.id.rv_baseline;
      View rvBaseline = rootView.findViewById(id);
      if (rvBaseline == null) {
        break missingId;
      }

      id = R.id.topic_course_img;
      ImageDraweeView topicCourseImg = rootView.findViewById(id);
      if (topicCourseImg == null) {
        break missingId;
      }

      id = R.id.topic_course_info_desc_tv;
      TextView topicCourseInfoDescTv = rootView.findViewById(id);
      if (topicCourseInfoDescTv == null) {
        break missingId;
      }

      id = R.id.topic_course_info_layout;
      RelativeLayout topicCourseInfoLayout = rootView.findViewById(id);
      if (topicCourseInfoLayout == null) {
        break missingId;
      }

      id = R.id.topic_course_info_more;
      LinearLayout topicCourseInfoMore = rootView.findViewById(id);
      if (topicCourseInfoMore == null) {
        break missingId;
      }

      id = R.id.topic_course_info_name_tv;
      TextView topicCourseInfoNameTv = rootView.findViewById(id);
      if (topicCourseInfoNameTv == null) {
        break missingId;
      }

      id = R.id.topic_course_play_btn;
      ImageView topicCoursePlayBtn = rootView.findViewById(id);
      if (topicCoursePlayBtn == null) {
        break missingId;
      }

      id = R.id.topic_course_video_play;
      // findViewById is generic and the cast to the declared type is implicit. A view with this id
      // but of another class throws ClassCastException here instead of breaking to the
      // missing-view path.
      MomentVideoPlayView topicCourseVideoPlay = rootView.findViewById(id);
      if (topicCourseVideoPlay == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout. The constructor arguments
      // follow the field order.
      return new CourseTopicsTopItemBinding((ConstraintLayout) rootView, rvBaseline, topicCourseImg,
          topicCourseInfoDescTv, topicCourseInfoLayout, topicCourseInfoMore, topicCourseInfoNameTv,
          topicCoursePlayBtn, topicCourseVideoPlay);
    }
    // getResourceName turns the failing id into a package, type and name string. An id unknown to
    // these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

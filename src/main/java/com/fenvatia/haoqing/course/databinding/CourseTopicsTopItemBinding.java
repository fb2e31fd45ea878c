/*
 * Binds the course_topics_top_item layout, which carries eight required children: an
 * ImageDraweeView, name and description TextViews, a RelativeLayout info container, a LinearLayout
 * more container, a play ImageView, a MomentVideoPlayView and rvBaseline. inflate builds the tree
 * under an optional parent and calls bind. bind checks the children one by one and either returns
 * a holder with every reference set or throws, naming the first id it could not find. The holder
 * keeps no other state, and its fields never change after construction.
 */
package com.fenvatia.haoqing.course.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.MomentVideoPlayView;

public final class CourseTopicsTopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup below accepts any view class that carries this id.
   */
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
    // Uses no parent, so the root has no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTopicsTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params. The
    // explicit add follows only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.course_topics_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTopicsTopItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. A null from findChildViewById, which searches the views beneath
    // rootView, exits the block with id still set. Example: a layout lacking topic_course_play_btn
    // passes the first six checks and fails on the seventh, so that id is reported.
    missingId: {
      id = R.id.rv_baseline;
      View rvBaseline = ViewBindings.findChildViewById(rootView, id);
      if (rvBaseline == null) {
        break missingId;
      }

      id = R.id.topic_course_img;
      ImageDraweeView topicCourseImg = ViewBindings.findChildViewById(rootView, id);
      if (topicCourseImg == null) {
        break missingId;
      }

      id = R.id.topic_course_info_desc_tv;
      TextView topicCourseInfoDescTv = ViewBindings.findChildViewById(rootView, id);
      if (topicCourseInfoDescTv == null) {
        break missingId;
      }

      id = R.id.topic_course_info_layout;
      RelativeLayout topicCourseInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicCourseInfoLayout == null) {
        break missingId;
      }

      id = R.id.topic_course_info_more;
      LinearLayout topicCourseInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (topicCourseInfoMore == null) {
        break missingId;
      }

      id = R.id.topic_course_info_name_tv;
      TextView topicCourseInfoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (topicCourseInfoNameTv == null) {
        break missingId;
      }

      id = R.id.topic_course_play_btn;
      ImageView topicCoursePlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (topicCoursePlayBtn == null) {
        break missingId;
      }

      id = R.id.topic_course_video_play;
      MomentVideoPlayView topicCourseVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (topicCourseVideoPlay == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the layout's root element
      // to be a ConstraintLayout.
      return new CourseTopicsTopItemBinding((ConstraintLayout) rootView, rvBaseline, topicCourseImg,
          topicCourseInfoDescTv, topicCourseInfoLayout, topicCourseInfoMore, topicCourseInfoNameTv,
          topicCoursePlayBtn, topicCourseVideoPlay);
    }
    // The message is built from the resource name of the failing id, resolved through the
    // Resources of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds course_home_top_layout_new, a LinearLayout containing two recycler lists, "more" links, a
 * block with two avatar images and a count text, and a sleep and meditation panel. inflate builds
 * the tree and passes the root to bind. bind looks up twelve children in a fixed order and stops
 * at the first absent one with a NullPointerException naming it. Only a fully resolved set of
 * views reaches the private constructor, so every public field is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class CourseHomeTopLayoutNewBinding implements ViewBinding {
  /**
   * The top-level LinearLayout, which holds all twelve looked-up views as descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView courseRecommendRv;

  @NonNull
  public final LinearLayout flLately;

  @NonNull
  public final RelativeLayout guysTrainingLayout;

  @NonNull
  public final TextView guysTrainingNumTv;

  /**
   * Each of the two avatar images is looked up and required on its own, so a layout with only one
   * of them fails to bind.
   */
  @NonNull
  public final ImageDraweeView guysTrainingUser1Img;

  @NonNull
  public final ImageDraweeView guysTrainingUser2Img;

  @NonNull
  public final LinearLayout highQualityCourseMore;

  @NonNull
  public final ImageView ivSleepBg;

  /**
   * Declared with the library's rounded constraint layout type, so the element under
   * layout_sleep_meditation must be that class for the lookup to yield it.
   */
  @NonNull
  public final GeneralRoundConstraintLayout layoutSleepMeditation;

  @NonNull
  public final LinearLayout specialCourseMore;

  @NonNull
  public final RecyclerView specialCourseRv;

  @NonNull
  public final TextView tvSleepTitle;

  private CourseHomeTopLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView courseRecommendRv, @NonNull LinearLayout flLately,
      @NonNull RelativeLayout guysTrainingLayout, @NonNull TextView guysTrainingNumTv,
      @NonNull ImageDraweeView guysTrainingUser1Img,
      @NonNull ImageDraweeView guysTrainingUser2Img,
      @NonNull LinearLayout highQualityCourseMore, @NonNull ImageView ivSleepBg,
      @NonNull GeneralRoundConstraintLayout layoutSleepMeditation,
      @NonNull LinearLayout specialCourseMore, @NonNull RecyclerView specialCourseRv,
      @NonNull TextView tvSleepTitle) {
    this.rootView = rootView;
    this.courseRecommendRv = courseRecommendRv;
    this.flLately = flLately;
    this.guysTrainingLayout = guysTrainingLayout;
    this.guysTrainingNumTv = guysTrainingNumTv;
    this.guysTrainingUser1Img = guysTrainingUser1Img;
    this.guysTrainingUser2Img = guysTrainingUser2Img;
    this.highQualityCourseMore = highQualityCourseMore;
    this.ivSleepBg = ivSleepBg;
    this.layoutSleepMeditation = layoutSleepMeditation;
    this.specialCourseMore = specialCourseMore;
    this.specialCourseRv = specialCourseRv;
    this.tvSleepTitle = tvSleepTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHomeTopLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHomeTopLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and the flag below controls attachment, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.course_home_top_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeTopLayoutNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // The lookups run from the top of the layout down. Their order decides which id is reported
      // when several are missing, because only the first failure is kept in id.
      id = R.id.course_recommend_rv;
      RecyclerView courseRecommendRv = ViewBindings.findChildViewById(rootView, id);
      if (courseRecommendRv == null) {
        break missingId;
      }

      id = R.id.fl_lately;
      LinearLayout flLately = ViewBindings.findChildViewById(rootView, id);
      if (flLately == null) {
        break missingId;
      }

      id = R.id.guys_training_layout;
      RelativeLayout guysTrainingLayout = ViewBindings.findChildViewById(rootView, id);
      if (guysTrainingLayout == null) {
        break missingId;
      }

      id = R.id.guys_training_num_tv;
      TextView guysTrainingNumTv = ViewBindings.findChildViewById(rootView, id);
      if (guysTrainingNumTv == null) {
        break missingId;
      }

      // The two avatar lookups differ only in id, so swapping their ids in the layout would
      // silently swap the two fields.
      id = R.id.guys_training_user_1_img;
      ImageDraweeView guysTrainingUser1Img = ViewBindings.findChildViewById(rootView, id);
      if (guysTrainingUser1Img == null) {
        break missingId;
      }

      id = R.id.guys_training_user_2_img;
      ImageDraweeView guysTrainingUser2Img = ViewBindings.findChildViewById(rootView, id);
      if (guysTrainingUser2Img == null) {
        break missingId;
      }

      id = R.id.high_quality_course_more;
      LinearLayout highQualityCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (highQualityCourseMore == null) {
        break missingId;
      }

      id = R.id.iv_sleep_bg;
      ImageView ivSleepBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepBg == null) {
        break missingId;
      }

      // The assignment relies on the found view being a GeneralRoundConstraintLayout. Any other
      // class at this id gives a ClassCastException, not the missing-view error.
      id = R.id.layout_sleep_meditation;
      GeneralRoundConstraintLayout layoutSleepMeditation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSleepMeditation == null) {
        break missingId;
      }

      id = R.id.special_course_more;
      LinearLayout specialCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (specialCourseMore == null) {
        break missingId;
      }

      id = R.id.special_course_rv;
      RecyclerView specialCourseRv = ViewBindings.findChildViewById(rootView, id);
      if (specialCourseRv == null) {
        break missingId;
      }

      id = R.id.tv_sleep_title;
      TextView tvSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The arguments must follow the
      // constructor's order, since several neighbours share a type and a wrong order would still
      // compile.
      return new CourseHomeTopLayoutNewBinding((LinearLayout) rootView, courseRecommendRv, flLately,
          guysTrainingLayout, guysTrainingNumTv, guysTrainingUser1Img, guysTrainingUser2Img,
          highQualityCourseMore, ivSleepBg, layoutSleepMeditation, specialCourseMore,
          specialCourseRv, tvSleepTitle);
    }
    // For example, if only special_course_rv is absent, the ten earlier lookups succeed, id holds
    // R.id.special_course_rv, and the message ends in ":id/special_course_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

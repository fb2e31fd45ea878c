/*
 * Gives typed access to the course_home_top_layout_new layout: two RecyclerViews for recommended
 * and special courses, two "more" containers, a lately container, and a training block with a
 * count label and two user images. inflate builds the layout and passes its root to bind, which
 * looks up nine child views in a fixed order and stops at the first one missing, throwing with
 * that ID's resource name. The private constructor takes the LinearLayout root plus all nine
 * views, so a binding exists only when every view is present.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class CourseHomeTopLayoutNewBinding implements ViewBinding {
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

  @NonNull
  public final ImageDraweeView guysTrainingUser1Img;

  @NonNull
  public final ImageDraweeView guysTrainingUser2Img;

  @NonNull
  public final LinearLayout highQualityCourseMore;

  @NonNull
  public final LinearLayout specialCourseMore;

  @NonNull
  public final RecyclerView specialCourseRv;

  private CourseHomeTopLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView courseRecommendRv, @NonNull LinearLayout flLately,
      @NonNull RelativeLayout guysTrainingLayout, @NonNull TextView guysTrainingNumTv,
      @NonNull ImageDraweeView guysTrainingUser1Img,
      @NonNull ImageDraweeView guysTrainingUser2Img, @NonNull LinearLayout highQualityCourseMore,
      @NonNull LinearLayout specialCourseMore, @NonNull RecyclerView specialCourseRv) {
    this.rootView = rootView;
    this.courseRecommendRv = courseRecommendRv;
    this.flLately = flLately;
    this.guysTrainingLayout = guysTrainingLayout;
    this.guysTrainingNumTv = guysTrainingNumTv;
    this.guysTrainingUser1Img = guysTrainingUser1Img;
    this.guysTrainingUser2Img = guysTrainingUser2Img;
    this.highQualityCourseMore = highQualityCourseMore;
    this.specialCourseMore = specialCourseMore;
    this.specialCourseRv = specialCourseRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHomeTopLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHomeTopLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout parameters match it; the root is attached only
    // after inflation, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.course_home_top_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeTopLayoutNewBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. If only special_course_rv is missing, the first eight checks
    // pass and the exception names special_course_rv; if course_recommend_rv is also missing, the
    // first check breaks out and names that one instead.
    int id;
    missingId: {
      id = R.id.course_recommend_rv;
      RecyclerView courseRecommendRv = (RecyclerView) rootView.findViewById(id);
      if (courseRecommendRv == null) {
        break missingId;
      }

      id = R.id.fl_lately;
      LinearLayout flLately = (LinearLayout) rootView.findViewById(id);
      if (flLately == null) {
        break missingId;
      }

      id = R.id.guys_training_layout;
      // Each cast trusts the layout's view type: a guys_training_layout that is not a
      // RelativeLayout throws ClassCastException before the null check runs.
      RelativeLayout guysTrainingLayout = (RelativeLayout) rootView.findViewById(id);
      if (guysTrainingLayout == null) {
        break missingId;
      }

      id = R.id.guys_training_num_tv;
      TextView guysTrainingNumTv = (TextView) rootView.findViewById(id);
      if (guysTrainingNumTv == null) {
        break missingId;
      }

      // The two user images are separate required views; a layout that shows only one still fails
      // bind.
      id = R.id.guys_training_user_1_img;
      ImageDraweeView guysTrainingUser1Img = (ImageDraweeView) rootView.findViewById(id);
      if (guysTrainingUser1Img == null) {
        break missingId;
      }

      id = R.id.guys_training_user_2_img;
      ImageDraweeView guysTrainingUser2Img = (ImageDraweeView) rootView.findViewById(id);
      if (guysTrainingUser2Img == null) {
        break missingId;
      }

      id = R.id.high_quality_course_more;
      LinearLayout highQualityCourseMore = (LinearLayout) rootView.findViewById(id);
      if (highQualityCourseMore == null) {
        break missingId;
      }

      id = R.id.special_course_more;
      LinearLayout specialCourseMore = (LinearLayout) rootView.findViewById(id);
      if (specialCourseMore == null) {
        break missingId;
      }

      id = R.id.special_course_rv;
      RecyclerView specialCourseRv = (RecyclerView) rootView.findViewById(id);
      if (specialCourseRv == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, because several parameters
      // share a type (two RecyclerViews, three LinearLayouts besides the root, two
      // ImageDraweeViews), and a swap would still compile.
      return new CourseHomeTopLayoutNewBinding((LinearLayout) rootView, courseRecommendRv,
          flLately, guysTrainingLayout, guysTrainingNumTv, guysTrainingUser1Img,
          guysTrainingUser2Img, highQualityCourseMore, specialCourseMore, specialCourseRv);
    }
    // Reached only after a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

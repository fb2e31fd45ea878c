/*
 * Gives typed access to the views of the course_home_item layout so callers can reach them without
 * looking them up again. Either inflate overload builds the layout and passes its root to bind,
 * which finds each required child by ID and throws with that ID's resource name if one is missing.
 * The private constructor sets every field once, so an instance exists only when all views were
 * found. clItemLayout and the root are the same ConstraintLayout object.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomBlockLayout;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class CourseHomeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBlockLayout cblBacklayout;

  @NonNull
  public final ConstraintLayout clItemLayout;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final ImageDraweeView ivCourseCover;

  @NonNull
  public final ImageDraweeView ivCourseTag;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final TextView tvCourseInfo;

  @NonNull
  public final TextView tvCourseName;

  private CourseHomeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBlockLayout cblBacklayout, @NonNull ConstraintLayout clItemLayout,
      @NonNull ImageView deviceImg, @NonNull ImageDraweeView ivCourseCover,
      @NonNull ImageDraweeView ivCourseTag, @NonNull LinearLayout llAction,
      @NonNull TextView tvCourseInfo, @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.cblBacklayout = cblBacklayout;
    this.clItemLayout = clItemLayout;
    this.deviceImg = deviceImg;
    this.ivCourseCover = ivCourseCover;
    this.ivCourseTag = ivCourseTag;
    this.llAction = llAction;
    this.tvCourseInfo = tvCourseInfo;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached, so the caller must add getRoot() to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; attaching
    // happens by hand below, so bind always gets the inflated root itself. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.course_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeItemBinding bind(@NonNull View rootView) {
    // id always holds the ID looked up last, so after a break it names the first missing view. If
    // both deviceImg and tv_course_name are absent, the message names deviceImg because it is
    // checked first.
    int id;
    missingId: {
      id = R.id.cbl_backlayout;
      // findViewById searches rootView and its descendants; a view with this ID but of another
      // type throws ClassCastException here and never reaches the null check.
      CustomBlockLayout cblBacklayout = (CustomBlockLayout) rootView.findViewById(id);
      if (cblBacklayout == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as clItemLayout. A root that is not a
      // ConstraintLayout fails with ClassCastException, not with the missing-view exception.
      ConstraintLayout clItemLayout = (ConstraintLayout) rootView;

      id = R.id.deviceImg;
      ImageView deviceImg = (ImageView) rootView.findViewById(id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.iv_course_cover;
      ImageDraweeView ivCourseCover = (ImageDraweeView) rootView.findViewById(id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.iv_course_tag;
      ImageDraweeView ivCourseTag = (ImageDraweeView) rootView.findViewById(id);
      if (ivCourseTag == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = (LinearLayout) rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tv_course_info;
      TextView tvCourseInfo = (TextView) rootView.findViewById(id);
      if (tvCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = (TextView) rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      return new CourseHomeItemBinding((ConstraintLayout) rootView, cblBacklayout, clItemLayout,
          deviceImg, ivCourseCover, ivCourseTag, llAction, tvCourseInfo, tvCourseName);
    }
    // Turns the numeric ID into its full resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

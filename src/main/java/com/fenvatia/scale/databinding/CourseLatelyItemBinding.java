/*
 * Gives typed access to the cover image, name, info and last-time labels in the course_lately_item
 * layout, whose root is a ConstraintLayout. inflate builds the layout and passes its root to bind,
 * which looks up the four children in a fixed order and throws, naming the first missing ID, if
 * any is absent. The ID names are shared with other course layouts, but lookups run only under the
 * given root.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class CourseLatelyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivCover;

  @NonNull
  public final TextView tvCourseInfo;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLastTime;

  private CourseLatelyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivCover, @NonNull TextView tvCourseInfo,
      @NonNull TextView tvCourseName, @NonNull TextView tvLastTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCourseInfo = tvCourseInfo;
    this.tvCourseName = tvCourseName;
    this.tvLastTime = tvLastTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseLatelyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLatelyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, not by the inflater; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.course_lately_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseLatelyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_cover is checked first, so if it and tv_last_time are both absent the exception names
      // iv_cover.
      id = R.id.iv_cover;
      ImageDraweeView ivCover = (ImageDraweeView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_course_info;
      TextView tvCourseInfo = (TextView) rootView.findViewById(id);
      if (tvCourseInfo == null) {
        break missingId;
      }

      // tvCourseInfo and tvCourseName have the same type, so the constructor call below must keep
      // them in this order; a swap would compile but bind the wrong labels.
      id = R.id.tv_course_name;
      TextView tvCourseName = (TextView) rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = (TextView) rootView.findViewById(id);
      if (tvLastTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CourseLatelyItemBinding((ConstraintLayout) rootView, ivCover, tvCourseInfo,
          tvCourseName, tvLastTime);
    }
    // Converts the numeric ID left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

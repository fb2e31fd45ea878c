/*
 * Gives typed access to the views of the course_play_activity layout: a play-control view, a plain
 * view, a number view, a paragraph progress view and a step-name label, all under a FrameLayout
 * root. inflate creates the layout and passes its root to bind, which requires all five children
 * in a fixed order and throws, naming the first missing ID, if one is absent. Fields are set once
 * in the private constructor, so holders of the binding can use each view without null checks.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.course.play.CoursePlayControlView;
import com.fenvatia.scale.ui.activity.cydetor.view.NumberView;
import com.fenvatia.haoqing.ui.view.ProgressView;

public final class CoursePlayActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoursePlayControlView coursePlayControl;

  @NonNull
  public final View idBlackView;

  @NonNull
  public final NumberView idNumberView;

  @NonNull
  public final ProgressView idParagraphProgressView;

  @NonNull
  public final TextView tvCourseStepName;

  private CoursePlayActivityBinding(@NonNull FrameLayout rootView,
      @NonNull CoursePlayControlView coursePlayControl, @NonNull View idBlackView,
      @NonNull NumberView idNumberView, @NonNull ProgressView idParagraphProgressView,
      @NonNull TextView tvCourseStepName) {
    this.rootView = rootView;
    this.coursePlayControl = coursePlayControl;
    this.idBlackView = idBlackView;
    this.idNumberView = idNumberView;
    this.idParagraphProgressView = idParagraphProgressView;
    this.tvCourseStepName = tvCourseStepName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; the root is attached here only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.course_play_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePlayActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // course_play_control is checked first, so if it and tv_course_step_name are both missing
      // the error names course_play_control.
      id = R.id.course_play_control;
      CoursePlayControlView coursePlayControl = (CoursePlayControlView) rootView.findViewById(id);
      if (coursePlayControl == null) {
        break missingId;
      }

      id = R.id.id_black_view;
      // No cast here: any view type with this ID is accepted, so only its absence can fail this
      // step.
      View idBlackView = rootView.findViewById(id);
      if (idBlackView == null) {
        break missingId;
      }

      id = R.id.id_number_view;
      // A view with this ID that is not a NumberView throws ClassCastException rather than the
      // missing-view exception.
      NumberView idNumberView = (NumberView) rootView.findViewById(id);
      if (idNumberView == null) {
        break missingId;
      }

      id = R.id.id_paragraph_progress_view;
      ProgressView idParagraphProgressView = (ProgressView) rootView.findViewById(id);
      if (idParagraphProgressView == null) {
        break missingId;
      }

      id = R.id.tv_course_step_name;
      TextView tvCourseStepName = (TextView) rootView.findViewById(id);
      if (tvCourseStepName == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; another root type throws ClassCastException even
      // after all five children were found.
      return new CoursePlayActivityBinding((FrameLayout) rootView, coursePlayControl, idBlackView,
          idNumberView, idParagraphProgressView, tvCourseStepName);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null,
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course_action_rest_item layout, whose root is itself a TextView, so the binding holds
 * that one view under two names, rootView and tvRestTime. No child lookups are needed and bind
 * never reports a missing id.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.course.R;

public final class CourseActionRestItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as getRoot().
   */
  @NonNull
  public final TextView tvRestTime;

  private CourseActionRestItemBinding(@NonNull TextView rootView, @NonNull TextView tvRestTime) {
    this.rootView = rootView;
    this.tvRestTime = tvRestTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActionRestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActionRestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_action_rest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActionRestItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this guard a null root would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvRestTime = (TextView) rootView;

    return new CourseActionRestItemBinding((TextView) rootView, tvRestTime);
  }
}

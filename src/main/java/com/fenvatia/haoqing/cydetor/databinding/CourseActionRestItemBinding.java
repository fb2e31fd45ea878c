/*
 * Wraps the course_action_rest_item layout, whose root is itself a TextView, so getRoot and
 * tvRestTime return the same object. bind does no child lookup; it only checks for null and casts
 * the root.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.cydetor.R;

public final class CourseActionRestItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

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
    // A null root is rejected with a NullPointerException whose message is just "rootView", before
    // the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given root is not a TextView, so this binding only
    // accepts a bare TextView as its root.
    TextView tvRestTime = (TextView) rootView;

    return new CourseActionRestItemBinding((TextView) rootView, tvRestTime);
  }
}

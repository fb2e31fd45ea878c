/*
 * Wraps the course_action_rest_item layout, whose whole tree is a single TextView, so the root and
 * tvRestTime are the same view. Inflation still goes through bind, as in the other bindings, but
 * no child lookup happens.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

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
    // With no children to find, the only failure bind checks for is a null root, reported with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a TextView.
    TextView tvRestTime = (TextView) rootView;

    return new CourseActionRestItemBinding((TextView) rootView, tvRestTime);
  }
}

/*
 * Wraps the course_home_screen_item layout, whose whole content is a single TextView. bind does no
 * child lookup: it uses the root itself as checkbox, so getRoot() and checkbox always return the
 * same object.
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

public final class CourseHomeScreenItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView checkbox;

  private CourseHomeScreenItemBinding(@NonNull TextView rootView, @NonNull TextView checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHomeScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHomeScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_home_screen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeScreenItemBinding bind(@NonNull View rootView) {
    // The only failure path here is a null root, since no child IDs are searched.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the checkbox view; a root that is not a TextView throws
    // ClassCastException.
    TextView checkbox = (TextView) rootView;

    return new CourseHomeScreenItemBinding((TextView) rootView, checkbox);
  }
}

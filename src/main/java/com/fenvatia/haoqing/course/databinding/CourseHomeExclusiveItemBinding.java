/*
 * Binds the course_home_exclusive_item layout, a LinearLayout root with one required child
 * LinearLayout. inflate creates the tree and passes it to bind, which looks up that child and
 * throws if it is absent.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class CourseHomeExclusiveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flSearchLayout;

  private CourseHomeExclusiveItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flSearchLayout) {
    this.rootView = rootView;
    this.flSearchLayout = flSearchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHomeExclusiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHomeExclusiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.course_home_exclusive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeExclusiveItemBinding bind(@NonNull View rootView) {
    // With one required view a plain if is enough, so there is no labeled block. The missing-view
    // check runs before the root cast, so an absent child is reported before any
    // ClassCastException from a non-LinearLayout root.
    int id = R.id.fl_search_layout;
    LinearLayout flSearchLayout = ViewBindings.findChildViewById(rootView, id);
    if (flSearchLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CourseHomeExclusiveItemBinding((LinearLayout) rootView, flSearchLayout);
  }
}

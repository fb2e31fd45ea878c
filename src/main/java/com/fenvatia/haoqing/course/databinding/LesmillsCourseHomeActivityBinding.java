/*
 * Binds a screen layout made of a ConstraintLayout root holding a CustomTitleView and a
 * FrameLayout named content. Either inflate overload hands the inflated root to bind, which finds
 * content and then title by id and throws, naming whichever is missing first.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class LesmillsCourseHomeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final CustomTitleView title;

  private LesmillsCourseHomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull CustomTitleView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LesmillsCourseHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LesmillsCourseHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is attached only below, so
    // root stays the value that gets bound.
    View root = inflater.inflate(R.layout.lesmills_course_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LesmillsCourseHomeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.content here resolves through the imported course module R class, not
      // android.R.id.content.
      id = R.id.content;
      FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = (CustomTitleView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // content is checked first; if only title were missing, id would hold R.id.title at the
      // break and the exception would name it.
      return new LesmillsCourseHomeActivityBinding((ConstraintLayout) rootView, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

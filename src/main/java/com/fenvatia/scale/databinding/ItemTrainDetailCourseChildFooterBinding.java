/*
 * Wraps the item_train_detail_course_child_footer layout. Its root is a lone Space with no child
 * views to look up, so getRoot is the only view handle callers get.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemTrainDetailCourseChildFooterBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private ItemTrainDetailCourseChildFooterBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainDetailCourseChildFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDetailCourseChildFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for that parent and returns
    // the root itself. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_train_detail_course_child_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDetailCourseChildFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than Space throws ClassCastException here.
    return new ItemTrainDetailCourseChildFooterBinding((Space) rootView);
  }
}

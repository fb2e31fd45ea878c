/*
 * Wraps the item_train_detail_course_run layout in a binding that exposes only its root
 * ConstraintLayout and no child views. The inflate overloads inflate the layout and pass the root
 * to bind, which checks for null and casts.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.cydetor.R;

public final class ItemTrainDetailCourseRunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemTrainDetailCourseRunBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainDetailCourseRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDetailCourseRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned view is the layout root itself. Attaching
    // to parent, when asked, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_train_detail_course_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDetailCourseRunBinding bind(@NonNull View rootView) {
    // bind performs no child lookups that would touch rootView, so this check is what makes a null
    // root fail with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a ConstraintLayout.
    return new ItemTrainDetailCourseRunBinding((ConstraintLayout) rootView);
  }
}

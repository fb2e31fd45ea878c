/*
 * Binds the course_quit_feedback_dialog_item layout, which is a single TextView at its top. bind
 * does no child lookup: it checks the root for null, then exposes that same TextView both through
 * getRoot and as checkbox.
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

public final class CourseQuitFeedbackDialogItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView checkbox;

  private CourseQuitFeedbackDialogItemBinding(@NonNull TextView rootView,
      @NonNull TextView checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseQuitFeedbackDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseQuitFeedbackDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.course_quit_feedback_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseQuitFeedbackDialogItemBinding bind(@NonNull View rootView) {
    // Explicit null check: with no child lookup, this is the only place a null root is caught, and
    // the message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // checkbox is the root itself, so getRoot and checkbox return the same object; the cast throws
    // ClassCastException if the root is not a TextView.
    TextView checkbox = (TextView) rootView;

    return new CourseQuitFeedbackDialogItemBinding((TextView) rootView, checkbox);
  }
}

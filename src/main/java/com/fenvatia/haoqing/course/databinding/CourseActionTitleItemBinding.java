/*
 * Holds the LinearLayout root of the course_action_title_item layout together with its two
 * required children, titleLine as a plain View and tvTitle as a TextView. inflate builds the tree
 * and passes it to bind, which fails with the name of the first absent id and otherwise wraps all
 * three.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;

public final class CourseActionTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as View, so only View methods apply to titleLine.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvTitle;

  private CourseActionTitleItemBinding(@NonNull LinearLayout rootView, @NonNull View titleLine,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleLine = titleLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActionTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActionTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params without receiving it; addView then attaches only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.course_action_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActionTitleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // title_line is checked before tv_title, so when both are absent the exception names
    // title_line.
    missingId: {
      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CourseActionTitleItemBinding((LinearLayout) rootView, titleLine, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course_action_title_item layout, a LinearLayout root holding a title line view and a
 * title TextView. inflate builds the tree and calls bind, which finds the two children by ID in
 * turn and throws a NullPointerException naming the first one that is absent.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;

public final class CourseActionTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this ID is accepted without a cast failure.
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
    View root = inflater.inflate(R.layout.course_action_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActionTitleItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported: if both title_line and tv_title are absent, only
    // title_line is named, because the block is left at the first miss.
    missingId: {
      id = com.fenvatia.scale.R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new CourseActionTitleItemBinding((LinearLayout) rootView, titleLine, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course_topics_more_dialog layout, whose ConstraintLayout root holds a close ImageView
 * and a WebView. inflate creates the tree and passes it to bind, which resolves both children by
 * id and returns a holder with fixed references, or throws if either is missing.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class CourseTopicsMoreDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView courseTopicsMoreClose;

  @NonNull
  public final WebView courseTopicsMoreWebView;

  private CourseTopicsMoreDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView courseTopicsMoreClose, @NonNull WebView courseTopicsMoreWebView) {
    this.rootView = rootView;
    this.courseTopicsMoreClose = courseTopicsMoreClose;
    this.courseTopicsMoreWebView = courseTopicsMoreWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTopicsMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTopicsMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The view is attached only below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.course_topics_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTopicsMoreDialogBinding bind(@NonNull View rootView) {
    int id;
    // If the close image is absent, the WebView lookup is skipped and the error names
    // course_topics_more_close. The check order decides which id a broken layout reports.
    missingId: {
      id = R.id.course_topics_more_close;
      ImageView courseTopicsMoreClose = ViewBindings.findChildViewById(rootView, id);
      if (courseTopicsMoreClose == null) {
        break missingId;
      }

      id = R.id.course_topics_more_webView;
      WebView courseTopicsMoreWebView = ViewBindings.findChildViewById(rootView, id);
      if (courseTopicsMoreWebView == null) {
        break missingId;
      }

      return new CourseTopicsMoreDialogBinding((ConstraintLayout) rootView, courseTopicsMoreClose,
          courseTopicsMoreWebView);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

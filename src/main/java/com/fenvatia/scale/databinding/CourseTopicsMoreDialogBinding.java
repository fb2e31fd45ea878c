/*
 * Holds typed references to the close image and the web view of the course_topics_more_dialog
 * layout, whose root must be a ConstraintLayout. Both inflate overloads end in bind, and bind can
 * also be called on a view inflated elsewhere. bind looks up each child once, so later code reads
 * the fields instead of searching the view tree.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * 话题更多弹框
 */
public final class CourseTopicsMoreDialogBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, returned by getRoot.
   */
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
    // With a null parent, the root's layout attributes are not resolved against any container, and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTopicsMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so inflate returns the layout root itself. A true
    // attachToParent needs a non-null parent, or addView below fails.
    View root = inflater.inflate(R.layout.course_topics_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTopicsMoreDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.course_topics_more_close;
      ImageView courseTopicsMoreClose = rootView.findViewById(id);
      if (courseTopicsMoreClose == null) {
        break missingId;
      }

      id = R.id.course_topics_more_webView;
      WebView courseTopicsMoreWebView = rootView.findViewById(id);
      if (courseTopicsMoreWebView == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the cast throws ClassCastException rather than the
      // missing-view error.
      return new CourseTopicsMoreDialogBinding((ConstraintLayout) rootView, courseTopicsMoreClose,
          courseTopicsMoreWebView);
    }
    // id still holds the lookup that failed, so the message carries that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course_action_link_screen_dialog layout, a LinearLayout that holds a FrameLayout named
 * llClose and a WebView. bind looks up both views before building the binding, so code that loads
 * pages into webView or listens on llClose always gets non-null references.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class CourseActionLinkScreenDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout llClose;

  @NonNull
  public final WebView webView;

  private CourseActionLinkScreenDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout llClose, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActionLinkScreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActionLinkScreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // During inflation the parent only supplies layout params. When attachToParent is true the
    // view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.course_action_link_screen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActionLinkScreenDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // llClose is checked first, so when both views are missing the reported name is id/ll_close.
      // The WebView lookup is made only if llClose is found.
      id = R.id.ll_close;
      FrameLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new CourseActionLinkScreenDialogBinding((LinearLayout) rootView, llClose, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

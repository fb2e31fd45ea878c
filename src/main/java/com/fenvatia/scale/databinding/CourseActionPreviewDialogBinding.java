/*
 * Gives typed access to the views of the course_action_preview_dialog layout. Both inflate
 * overloads end in bind. bind looks up each child by id and calls the private constructor only
 * when all five are found, so every public field of a returned instance is non-null; otherwise
 * bind throws.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class CourseActionPreviewDialogBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to RelativeLayout and returned by
   * getRoot; it is not a child looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatTextView previewBtnTv;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final WebView webView;

  private CourseActionPreviewDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView ivClose,
      @NonNull AppCompatTextView previewBtnTv, @NonNull NestedScrollView scroll,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.ivClose = ivClose;
    this.previewBtnTv = previewBtnTv;
    this.scroll = scroll;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActionPreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActionPreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own top view, which bind needs,
    // and a non-null parent still supplies layout params. Attaching is then done by addView, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.course_action_preview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActionPreviewDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the view that was not found, so only the
    // first missing view in this order is reported.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.preview_btn_tv;
      AppCompatTextView previewBtnTv = rootView.findViewById(id);
      if (previewBtnTv == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new CourseActionPreviewDialogBinding((RelativeLayout) rootView, bottomLayout, ivClose,
          previewBtnTv, scroll, webView);
    }
    // For example, if iv_close is absent the message ends with the full resource name of iv_close,
    // and preview_btn_tv, scroll and webView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

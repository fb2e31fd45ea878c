/*
 * Gives typed access to the five children of the course_action_link_screen_dialog layout: a
 * Guideline, a plain View, two FrameLayouts and a WebView, all under a ConstraintLayout root.
 * Construction goes through inflate or bind; bind requires every child to be present and throws
 * otherwise, so holders of an instance can use each field without a null check.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;

public final class CourseActionLinkScreenDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline fold;

  /**
   * Typed as View because holder_view is bound with no narrower class, so only View methods are
   * available on holderView.
   */
  @NonNull
  public final View holderView;

  @NonNull
  public final FrameLayout llClose;

  @NonNull
  public final FrameLayout titleView;

  @NonNull
  public final WebView webView;

  private CourseActionLinkScreenDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline fold, @NonNull View holderView, @NonNull FrameLayout llClose,
      @NonNull FrameLayout titleView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.fold = fold;
    this.holderView = holderView;
    this.llClose = llClose;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActionLinkScreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActionLinkScreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params only; addView below attaches when attachToParent is
    // true, which makes a non-null parent a precondition in that case.
    View root = inflater.inflate(R.layout.course_action_link_screen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActionLinkScreenDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // Ids are tried in the order fold, holder_view, ll_close, title_view, webView; if, say,
    // ll_close is absent, id equals R.id.ll_close when the block is left, and getResourceName
    // turns it into the full resource name for the message.
    missingId: {
      id = R.id.fold;
      Guideline fold = ViewBindings.findChildViewById(rootView, id);
      if (fold == null) {
        break missingId;
      }

      id = R.id.holder_view;
      View holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.ll_close;
      FrameLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.title_view;
      FrameLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new CourseActionLinkScreenDialogBinding((ConstraintLayout) rootView, fold, holderView,
          llClose, titleView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

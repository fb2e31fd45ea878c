/*
 * Binds the course_action_preview_dialog layout, exposing nine views: a RelativeLayout, a
 * Guideline, a plain View, an ImageView, two ConstraintLayouts, an AppCompatTextView, a
 * NestedScrollView and a WebView. One of the ConstraintLayouts,
 * layoutCourseActionPreviewDialogRoot, is the root itself, while the other is a nested child.
 * inflate creates the tree and calls bind, which resolves the children by id and constructs the
 * instance only when all eight lookups succeed, throwing with the missing id otherwise.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;

public final class CourseActionPreviewDialogBinding implements ViewBinding {
  /**
   * Same object as layoutCourseActionPreviewDialogRoot; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final Guideline fold;

  @NonNull
  public final View holderView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Set from the root view itself rather than from a child lookup, so it is reference-equal to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutCourseActionPreviewDialogRoot;

  /**
   * A distinct ConstraintLayout found beneath the root by the id
   * layout_course_action_preview_root.
   */
  @NonNull
  public final ConstraintLayout layoutCourseActionPreviewRoot;

  @NonNull
  public final AppCompatTextView previewBtnTv;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final WebView webView;

  private CourseActionPreviewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull Guideline fold, @NonNull View holderView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutCourseActionPreviewDialogRoot,
      @NonNull ConstraintLayout layoutCourseActionPreviewRoot,
      @NonNull AppCompatTextView previewBtnTv, @NonNull NestedScrollView scroll,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.fold = fold;
    this.holderView = holderView;
    this.ivClose = ivClose;
    this.layoutCourseActionPreviewDialogRoot = layoutCourseActionPreviewDialogRoot;
    this.layoutCourseActionPreviewRoot = layoutCourseActionPreviewRoot;
    this.previewBtnTv = previewBtnTv;
    this.scroll = scroll;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActionPreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActionPreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params to the root during inflation, but attaching is left to
    // addView so that it happens only on request; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.course_action_preview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActionPreviewDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // Lookups follow field order; the first null jumps to the throw with id naming that view, and
    // the remaining ids are never searched.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // No lookup and no id assignment here: the root is cast directly, so a root of another type
      // raises ClassCastException rather than the missing-view exception, and id still holds
      // R.id.iv_close at this point.
      ConstraintLayout layoutCourseActionPreviewDialogRoot = (ConstraintLayout) rootView;

      id = R.id.layout_course_action_preview_root;
      ConstraintLayout layoutCourseActionPreviewRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseActionPreviewRoot == null) {
        break missingId;
      }

      id = R.id.preview_btn_tv;
      AppCompatTextView previewBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (previewBtnTv == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new CourseActionPreviewDialogBinding((ConstraintLayout) rootView, bottomLayout, fold,
          holderView, ivClose, layoutCourseActionPreviewDialogRoot, layoutCourseActionPreviewRoot,
          previewBtnTv, scroll, webView);
    }
    // Reached only by a break; e.g. if scroll is absent, id is R.id.scroll and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

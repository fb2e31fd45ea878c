/*
 * Binds the course_home_activity layout under a LinearLayout root. It exposes a FrameLayout title
 * bar, a close ImageView and its LinearLayout container, a search ImageView, a title TextView and
 * a FrameLayout named content. inflate builds the tree and passes it to bind. bind checks the six
 * ids in order and either constructs the binding or throws with the first missing id's name.
 * Callers reach the screen's root through getRoot and the children through the public final
 * fields.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class CourseHomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout clTitleBar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llCloseButton;

  @NonNull
  public final TextView titleviewTv;

  private CourseHomeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout clTitleBar, @NonNull ImageView closeButton, @NonNull FrameLayout content,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llCloseButton,
      @NonNull TextView titleviewTv) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.closeButton = closeButton;
    this.content = content;
    this.ivSearch = ivSearch;
    this.llCloseButton = llCloseButton;
    this.titleviewTv = titleviewTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get matching layout params while attachment is left to the
    // explicit addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.course_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeActivityBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // Order is cl_title_bar, close_button, content, iv_search, ll_close_button, titleview_tv. The
    // first null breaks out with id pointing at it; if only the title bar were missing, id would
    // stay cl_title_bar.
    missingId: {
      id = R.id.cl_title_bar;
      FrameLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_close_button;
      LinearLayout llCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (llCloseButton == null) {
        break missingId;
      }

      id = R.id.titleview_tv;
      TextView titleviewTv = ViewBindings.findChildViewById(rootView, id);
      if (titleviewTv == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new CourseHomeActivityBinding((LinearLayout) rootView, clTitleBar, closeButton,
          content, ivSearch, llCloseButton, titleviewTv);
    }
    // Turns the numeric id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

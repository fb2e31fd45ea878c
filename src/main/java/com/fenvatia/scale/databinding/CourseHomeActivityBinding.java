/*
 * Wraps course_home_activity: a LinearLayout root with two FrameLayouts, two ImageViews, a nested
 * LinearLayout and a TextView, all required. Whether inflated standalone or into a parent, the
 * tree ends up in bind, which checks the six ids in field order and builds the binding only when
 * every one resolves. The fields are final and set once in the constructor, so each keeps pointing
 * at the view it was bound to even if the tree changes later.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;

public final class CourseHomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout clTitleBar;

  @NonNull
  public final ImageView closeButton;

  /**
   * R.id.content is this app's id, and the lookup in bind is scoped to rootView and its
   * descendants.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llCloseButton;

  @NonNull
  public final TextView titleviewTv;

  private CourseHomeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout clTitleBar, @NonNull ImageView closeButton,
      @NonNull FrameLayout content, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llCloseButton, @NonNull TextView titleviewTv) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind then casts.
    // Adding it to parent afterwards only works when parent is non-null.
    View root = inflater.inflate(R.layout.course_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_title_bar;
      FrameLayout clTitleBar = rootView.findViewById(id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_close_button;
      LinearLayout llCloseButton = rootView.findViewById(id);
      if (llCloseButton == null) {
        break missingId;
      }

      id = R.id.titleview_tv;
      TextView titleviewTv = rootView.findViewById(id);
      if (titleviewTv == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast to LinearLayout matches the return
      // type of getRoot.
      return new CourseHomeActivityBinding((LinearLayout) rootView, clTitleBar, closeButton, content,
          ivSearch, llCloseButton, titleviewTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

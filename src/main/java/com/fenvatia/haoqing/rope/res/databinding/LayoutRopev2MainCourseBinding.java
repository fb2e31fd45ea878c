/*
 * Binds the course list layout, a LinearLayout root holding a moreBtn container and a
 * RecyclerView, to typed fields. inflate creates the root, optionally adds it to parent, and hands
 * it to bind. bind resolves both children or throws an exception naming the first missing id.
 */
package com.fenvatia.haoqing.rope.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutRopev2MainCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final RecyclerView ropev2MainCourseRv;

  private LayoutRopev2MainCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout moreBtn, @NonNull RecyclerView ropev2MainCourseRv) {
    this.rootView = rootView;
    this.moreBtn = moreBtn;
    this.ropev2MainCourseRv = ropev2MainCourseRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRopev2MainCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2MainCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params; attaching is left to the
    // attachToParent check, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_dralerex_main_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2MainCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.moreBtn;
      LinearLayout moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      // The RecyclerView field is named ropev2MainCourseRv while its id is
      // dralerex_main_course_rv; search the layout by id.
      id = R.id.dralerex_main_course_rv;
      RecyclerView ropev2MainCourseRv = ViewBindings.findChildViewById(rootView, id);
      if (ropev2MainCourseRv == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind accepts only that root type; any other view throws a
      // ClassCastException.
      return new LayoutRopev2MainCourseBinding((LinearLayout) rootView, moreBtn, ropev2MainCourseRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_dralerex_main_course layout: a LinearLayout root with a LinearLayout field
 * named moreBtn and a RecyclerView for the course list. The inflate overloads build the tree,
 * attach it only on request and hand it to bind, which fails on the first absent id with that id's
 * resource name.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Holds references to the more button and the course list of layout_dralerex_main_course. Its root
 * is a LinearLayout, and both fields are non-null once an instance exists.
 */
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
    View root = inflater.inflate(R.layout.layout_dralerex_main_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2MainCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.moreBtn;
      LinearLayout moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      // The list is bound from dralerex_main_course_rv, whose name differs from the field's ropev2
      // prefix; moreBtn is checked first, so it is the one reported when both are missing.
      id = R.id.dralerex_main_course_rv;
      RecyclerView ropev2MainCourseRv = rootView.findViewById(id);
      if (ropev2MainCourseRv == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means bind also fails, with ClassCastException, when
      // given a root of another type.
      return new LayoutRopev2MainCourseBinding((LinearLayout) rootView, moreBtn, ropev2MainCourseRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

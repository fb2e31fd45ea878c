/*
 * Binds the activity_course_exclusive_category layout. inflate builds the view tree and passes its
 * root to bind, which finds a RecyclerView and a PullToRefreshScrollView by id. bind keeps them,
 * with the root ConstraintLayout, in final fields. The constructor is private, so instances come
 * only from bind, directly or through either inflate overload, and a missing view ends bind with
 * an exception instead of a half-filled binding.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshScrollView;

public final class ActivityCourseExclusiveCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

  @NonNull
    public final RecyclerView courseExclusiveCategoryRv;

  @NonNull
    public final PullToRefreshScrollView courseExclusiveCategorySv;

  private ActivityCourseExclusiveCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView courseExclusiveCategoryRv,
      @NonNull PullToRefreshScrollView courseExclusiveCategorySv) {
    this.rootView = rootView;
    this.courseExclusiveCategoryRv = courseExclusiveCategoryRv;
    this.courseExclusiveCategorySv = courseExclusiveCategorySv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
    @NonNull
  public static ActivityCourseExclusiveCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseExclusiveCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params. When
    // attaching is asked for, the explicit addView below does it, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_course_exclusive_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseExclusiveCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id searched, so a break out of this labelled block reports exactly
    // the absent view. For example, if the RecyclerView is found but course_exclusive_category_sv
    // is not, the message names course_exclusive_category_sv.
    missingId: {
      id = R.id.course_exclusive_category_rv;
      RecyclerView courseExclusiveCategoryRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (courseExclusiveCategoryRv == null) {
        break missingId;
      }

      id = R.id.course_exclusive_category_sv;
      PullToRefreshScrollView courseExclusiveCategorySv = (PullToRefreshScrollView) ViewBindings.findChildViewById(rootView, id);
      if (courseExclusiveCategorySv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout rooted in another type
      // fails here with ClassCastException.
      return new ActivityCourseExclusiveCategoryBinding((ConstraintLayout) rootView,
          courseExclusiveCategoryRv, courseExclusiveCategorySv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

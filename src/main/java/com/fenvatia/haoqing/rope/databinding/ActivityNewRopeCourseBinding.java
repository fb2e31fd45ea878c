/*
 * Wraps the activity_new_rope_course layout, rooted at a LinearLayout, and keeps typed references
 * to a pull-to-refresh list and a title include. inflate builds the tree and passes it to bind,
 * which can also bind an existing tree. bind looks up both children once and throws, naming the
 * first absent id, if either is missing.
 */
package com.fenvatia.haoqing.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.ItemMainTitleLayoutBinding;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public final class ActivityNewRopeCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView ropeCourseRv;

  /**
   * Holds the nested binding built from the view with id title_layout, not the raw included view.
   */
  @NonNull
  public final ItemMainTitleLayoutBinding titleLayout;

  private ActivityNewRopeCourseBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshRecyclerView ropeCourseRv,
      @NonNull ItemMainTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.ropeCourseRv = ropeCourseRv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewRopeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewRopeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching LayoutParams without attaching it. Attachment happens
    // only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_rope_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewRopeCourseBinding bind(@NonNull View rootView) {
    // id keeps the most recent lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The list is checked before the title. If both are absent, the error reports ropeCourseRv.
      id = R.id.ropeCourseRv;
      PullToRefreshRecyclerView ropeCourseRv = ViewBindings.findChildViewById(rootView, id);
      if (ropeCourseRv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      ItemMainTitleLayoutBinding binding_titleLayout = ItemMainTitleLayoutBinding.bind(titleLayout);

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityNewRopeCourseBinding((LinearLayout) rootView, ropeCourseRv,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

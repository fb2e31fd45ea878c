/*
 * Gives typed access to the views of the activity_buddy_space_approval_list layout: a
 * pull-to-refresh list and a title bar under a ConstraintLayout root. Inflation goes through bind,
 * which finds rv_approval_list and then title_view and builds the binding only when both exist. A
 * missing view ends in a NullPointerException carrying its resource name. The class name and the
 * layout name differ, so search by the layout name when tracing where this binding is used.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityDalreDorApprovalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.rv_approval_list; the field name follows that ID, not the layout file name.
   */
  @NonNull
  public final PullToRefreshRecyclerView rvApprovalList;

  @NonNull
  public final CustomTitleView titleView;

  private ActivityDalreDorApprovalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullToRefreshRecyclerView rvApprovalList, @NonNull CustomTitleView titleView) {
    this.rootView = rootView;
    this.rvApprovalList = rvApprovalList;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDalreDorApprovalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDalreDorApprovalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, which bind later casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_buddy_space_approval_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDalreDorApprovalListBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, break out and report its ID.
    int id;
    missingId: {
      id = R.id.rv_approval_list;
      PullToRefreshRecyclerView rvApprovalList = ViewBindings.findChildViewById(rootView, id);
      if (rvApprovalList == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Both lookups succeeded by this point; the cast throws ClassCastException if the view
      // passed to bind is not a ConstraintLayout.
      return new ActivityDalreDorApprovalListBinding((ConstraintLayout) rootView, rvApprovalList,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_bbs_comment_child layout, whose RelativeLayout root also serves as
 * targetPlanShareLayout. bind resolves the pull-to-refresh list and the title directly, then hands
 * the view_reply subtree to ViewBbsReplyBinding.bind so the reply area comes back as its own
 * nested binding. A missing required ID stops binding with a NullPointerException carrying that
 * ID's resource name.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityBbsCommentChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView recycleview;

  @NonNull
  public final RelativeLayout targetPlanShareLayout;

  @NonNull
  public final CustomTitleView title;

  /**
   * Nested binding whose root is the view found under view_reply, not the whole screen.
   */
  @NonNull
  public final ViewBbsReplyBinding viewReply;

  private ActivityBbsCommentChildBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshRecyclerView recycleview,
      @NonNull RelativeLayout targetPlanShareLayout, @NonNull CustomTitleView title,
      @NonNull ViewBbsReplyBinding viewReply) {
    this.rootView = rootView;
    this.recycleview = recycleview;
    this.targetPlanShareLayout = targetPlanShareLayout;
    this.title = title;
    this.viewReply = viewReply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbsCommentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbsCommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_bbs_comment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbsCommentChildBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every break, so after this block it holds the ID whose lookup returned
    // null.
    missingId: {
      id = R.id.recycleview;
      PullToRefreshRecyclerView recycleview =
          (PullToRefreshRecyclerView) rootView.findViewById(id);
      if (recycleview == null) {
        break missingId;
      }

      // No lookup here: the root is reused and must be a RelativeLayout, or the cast throws
      // ClassCastException.
      RelativeLayout targetPlanShareLayout = (RelativeLayout) rootView;

      id = R.id.title;
      CustomTitleView title = (CustomTitleView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_reply;
      View viewReply = rootView.findViewById(id);
      if (viewReply == null) {
        break missingId;
      }
      // The nested bind runs only after view_reply was found, so it never receives null.
      ViewBbsReplyBinding binding_viewReply = ViewBbsReplyBinding.bind(viewReply);

      return new ActivityBbsCommentChildBinding((RelativeLayout) rootView, recycleview,
          targetPlanShareLayout, title, binding_viewReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

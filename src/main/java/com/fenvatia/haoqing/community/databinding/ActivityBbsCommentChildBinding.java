/*
 * View binding for the activity_bbs_comment_child layout, whose RelativeLayout root holds a
 * pull-to-refresh list, a title and an included reply bar. inflate inflates the layout detached,
 * adds it to the parent only when asked, then calls bind. bind finds each required child by id and
 * wraps the reply bar's view in its own ViewBbsReplyBinding. A missing child stops the lookups and
 * raises a NullPointerException that names the missing id.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityBbsCommentChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView recycleview;

  /**
   * Refers to the same RelativeLayout object as rootView.
   */
  @NonNull
  public final RelativeLayout targetPlanShareLayout;

  @NonNull
  public final CustomTitleView title;

  /**
   * A nested binding over the included reply view, not a plain View.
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
    // Inflated detached; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bbs_comment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbsCommentChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      id = R.id.recycleview;
      PullToRefreshRecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      // The root is cast and reused, with no lookup, so the layout root must be a RelativeLayout.
      RelativeLayout targetPlanShareLayout = (RelativeLayout) rootView;

      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_reply;
      // The included view is first found by id, then bound below; a missing include reports
      // R.id.view_reply.
      View viewReply = ViewBindings.findChildViewById(rootView, id);
      if (viewReply == null) {
        break missingId;
      }
      // The nested bind may throw its own exception for children missing inside the reply view.
      ViewBbsReplyBinding binding_viewReply = ViewBbsReplyBinding.bind(viewReply);

      return new ActivityBbsCommentChildBinding((RelativeLayout) rootView, recycleview,
          targetPlanShareLayout, title, binding_viewReply);
    }
    // The id left over from the failing lookup is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the message-group list layout's views so callers reach its pull-to-refresh list and title
 * view as typed fields instead of looking them up each time. Both inflate overloads end in bind,
 * and bind can also be handed an existing root; it looks up each required child by id and throws
 * if any is absent.
 */
package com.fenvatia.haoqing.messagepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.messagepush.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityMessageGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView recycleview;

  @NonNull
  public final CustomTitleView title;

  /**
   * Private, so only bind creates instances, and only after both lookups have succeeded.
   */
  private ActivityMessageGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshRecyclerView recycleview, @NonNull CustomTitleView title) {
    this.rootView = rootView;
    this.recycleview = recycleview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and no parent layout params are
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so root is the
    // layout's own root, which bind casts to LinearLayout. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_message_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageGroupListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the missing view's
    // id, which skips the return. For example, if recycleview is found but title is not, the
    // exception names R.ViewIds.title.
    missingId: {
      id = R.ViewIds.recycleview;
      PullToRefreshRecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityMessageGroupListBinding((LinearLayout) rootView, recycleview, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

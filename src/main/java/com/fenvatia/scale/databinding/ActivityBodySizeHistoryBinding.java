/*
 * Binds the body-size history layout: a LinearLayout root with a no-data placeholder, a
 * pull-to-refresh list and a title view. inflate creates the root and calls bind. bind resolves
 * the three children by id in that order and throws, naming the first id not found.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityBodySizeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomListNoDataLayout llNodate;

  /**
   * Typed as the PullToRefreshRecyclerView from the com.fenvatia.haoqing package, not a plain
   * RecyclerView, so the view under R.id.recyclerView must be of that class.
   */
  @NonNull
  public final PullToRefreshRecyclerView recyclerView;

  @NonNull
  public final CustomTitleView titleView;

  private ActivityBodySizeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomListNoDataLayout llNodate, @NonNull PullToRefreshRecyclerView recyclerView,
      @NonNull CustomTitleView titleView) {
    this.rootView = rootView;
    this.llNodate = llNodate;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodySizeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodySizeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, at this point it only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_body_size_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodySizeHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_nodate;
      CustomListNoDataLayout llNodate = rootView.findViewById(id);
      if (llNodate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      PullToRefreshRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up last, so it is reported missing only when the no-data view and the list are both
      // present.
      id = R.id.title_view;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The LinearLayout cast is the final check and runs only after all three views are found.
      return new ActivityBodySizeHistoryBinding((LinearLayout) rootView, llNodate, recyclerView,
          titleView);
    }
    // id stops at the failed step, so the message gives that view's full resource name, for
    // example ending in ll_nodate when the first view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

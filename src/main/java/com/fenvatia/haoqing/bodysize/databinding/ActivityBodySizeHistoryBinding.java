/*
 * Gives typed access to a no-data layout, a pull-to-refresh list and a title view inside the root
 * LinearLayout of activity_body_size_history. Both inflate overloads inflate detached and end in
 * bind. bind checks the three ids in order and throws a NullPointerException naming the first one
 * it cannot find; otherwise it returns a binding holding all of them.
 */
package com.fenvatia.haoqing.bodysize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.bodysize.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityBodySizeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomListNoDataLayout llNodate;

  @NonNull
  public final PullToRefreshRecyclerView recyclerView;

  @NonNull
  public final CustomTitleView titleView;

  private ActivityBodySizeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomListNoDataLayout llNodate,
      @NonNull PullToRefreshRecyclerView recyclerView, @NonNull CustomTitleView titleView) {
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
    // Inflates with neither a parent nor attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodySizeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the root is added to it afterwards, and
    // only when attachToParent is true, in which case parent has to be non-null.
    View root = inflater.inflate(R.layout.activity_body_size_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodySizeHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing view jump straight to the error below, with id still set
    // to that view's id.
    missingId: {
      id = R.id.ll_nodate;
      CustomListNoDataLayout llNodate = ViewBindings.findChildViewById(rootView, id);
      if (llNodate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      PullToRefreshRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a LinearLayout fails this
      // cast.
      return new ActivityBodySizeHistoryBinding((LinearLayout) rootView, llNodate, recyclerView,
          titleView);
    }
    // The resource name of the missing id makes the exception say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

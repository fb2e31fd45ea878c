/*
 * Binds the fragment_topic_child layout: a ConstraintLayout root and one required
 * pullToRefreshRecyclerView child. Callers use either inflate method, which inflates unattached
 * and attaches on request, or call bind on an existing tree. bind returns the binding, or throws a
 * NullPointerException naming the id when the child is missing.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public final class FragmentTopicChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView pullToRefreshRecyclerView;

  private FragmentTopicChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullToRefreshRecyclerView pullToRefreshRecyclerView) {
    this.rootView = rootView;
    this.pullToRefreshRecyclerView = pullToRefreshRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; attaching with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_topic_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicChildBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error message can name it.
    int id;
    missingId: {
      id = R.id.pullToRefreshRecyclerView;
      PullToRefreshRecyclerView pullToRefreshRecyclerView = (PullToRefreshRecyclerView) rootView.findViewById(id);
      if (pullToRefreshRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the layout root is not a
      // ConstraintLayout.
      return new FragmentTopicChildBinding((ConstraintLayout) rootView, pullToRefreshRecyclerView);
    }
    // Reached only when the lookup returned null; the message then ends in the
    // package:id/pullToRefreshRecyclerView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

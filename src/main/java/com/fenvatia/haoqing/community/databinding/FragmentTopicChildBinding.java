/*
 * Wraps the fragment_topic_child layout, whose only required child is a PullToRefreshRecyclerView
 * under a ConstraintLayout root. The inflate overloads inflate the layout unattached and pass the
 * root to bind. bind looks up that child and either returns the holder or throws an exception
 * naming the missing id.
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
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null and only supplies layout parameters during
   * inflation; with it true, parent must be non-null.
   */
  @NonNull
  public static FragmentTopicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_topic_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches beneath rootView, so the recycler must be a descendant rather than the
      // root itself; rootView must also be a ConstraintLayout for the cast below.
      id = R.id.pullToRefreshRecyclerView;
      PullToRefreshRecyclerView pullToRefreshRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshRecyclerView == null) {
        break missingId;
      }

      return new FragmentTopicChildBinding((ConstraintLayout) rootView, pullToRefreshRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_topic_detail_list layout, a FrameLayout root holding three required views:
 * nodataLayout, the pdLoading progress bar and the recycleview list. Both inflate methods inflate
 * unattached, attach when asked and end in bind. bind finds the views in that order and returns a
 * binding with all three set. If one is missing, it throws a NullPointerException naming the first
 * missing id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;

public final class FragmentTopicDetailListBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, and getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomListNoDataLayout nodataLayout;

  @NonNull
  public final ProgressBar pdLoading;

  @NonNull
  public final PullToRefreshRecyclerView recycleview;

  private FragmentTopicDetailListBinding(@NonNull FrameLayout rootView,
      @NonNull CustomListNoDataLayout nodataLayout, @NonNull ProgressBar pdLoading,
      @NonNull PullToRefreshRecyclerView recycleview) {
    this.rootView = rootView;
    this.nodataLayout = nodataLayout;
    this.pdLoading = pdLoading;
    this.recycleview = recycleview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are not applied until the view is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view at the layout root, not the parent; attaching on
    // the next line needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_topic_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicDetailListBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Each null lookup breaks out of this labeled block to the error path; the return is reached
    // only when all three views exist.
    missingId: {
      id = R.id.nodata_layout;
      // findViewById searches the root and its descendants; a view of another class at this id
      // fails the cast with ClassCastException.
      CustomListNoDataLayout nodataLayout = (CustomListNoDataLayout) rootView.findViewById(id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.pd_loading;
      ProgressBar pdLoading = (ProgressBar) rootView.findViewById(id);
      if (pdLoading == null) {
        break missingId;
      }

      id = R.id.recycleview;
      PullToRefreshRecyclerView recycleview = (PullToRefreshRecyclerView) rootView.findViewById(id);
      if (recycleview == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a FrameLayout.
      return new FragmentTopicDetailListBinding((FrameLayout) rootView, nodataLayout, pdLoading,
          recycleview);
    }
    // Example: if pd_loading is missing, nodataLayout is found, id stays at R.id.pd_loading, and
    // the message ends in its package:id/pd_loading name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the three children of a list page rooted in a FrameLayout: a no-data placeholder, a
 * loading ProgressBar and a pull-to-refresh RecyclerView. inflate creates the layout unattached,
 * optionally adds it to the parent, and delegates to bind. bind resolves the children in a fixed
 * order and throws NullPointerException naming the first missing id.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;

public final class FragmentBbsKnowledgePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomListNoDataLayout nodataLayout;

  @NonNull
  public final ProgressBar pdLoading;

  @NonNull
  public final PullToRefreshRecyclerView recycleview;

  private FragmentBbsKnowledgePageBinding(@NonNull FrameLayout rootView,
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
  public static FragmentBbsKnowledgePageBinding bind(@NonNull View rootView) {
    // The variable tracks the id currently being looked up. A break out of missingId leaves it
    // pointing at the absent view, which the message after the block uses.
    int id;
    missingId: {
      id = R.id.nodata_layout;
      CustomListNoDataLayout nodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.pd_loading;
      ProgressBar pdLoading = ViewBindings.findChildViewById(rootView, id);
      if (pdLoading == null) {
        break missingId;
      }

      id = R.id.recycleview;
      PullToRefreshRecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException even when
      // all three children exist.
      return new FragmentBbsKnowledgePageBinding((FrameLayout) rootView, nodataLayout, pdLoading,
          recycleview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentBbsKnowledgePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbsKnowledgePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the layout's own root instead of the parent,
    // which bind relies on.
    View root = inflater.inflate(R.layout.fragment_bbs_knowledge_page, parent, false);
    // A true attachToParent with a null parent fails on addView, so both overloads are safe only
    // with a parent or with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

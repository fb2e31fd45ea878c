/*
 * Binds the fragment_bbs_knowledge_page layout to typed fields: a FrameLayout root holding a
 * CustomListNoDataLayout, a ProgressBar and a PullToRefreshRecyclerView. The inflate overloads
 * inflate the layout and pass its root to bind. Bind looks the three views up by id and throws a
 * NullPointerException naming the first one it cannot find.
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
  public static FragmentBbsKnowledgePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbsKnowledgePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by inflate, so bind receives the layout root
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_bbs_knowledge_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbsKnowledgePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With nodata_layout present but pd_loading absent, the break leaves id at R.id.pd_loading,
    // and recycleview is never looked up.
    missingId: {
      id = R.id.nodata_layout;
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

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentBbsKnowledgePageBinding((FrameLayout) rootView, nodataLayout, pdLoading,
          recycleview);
    }
    // Resolves the id kept by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

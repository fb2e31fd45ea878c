/*
 * Links the inflated diet-list layout to typed final fields. Both inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind finds the progress bar, the
 * pull-to-refresh list and the no-data text by id and stores them with the FrameLayout root. A
 * missing view aborts with a NullPointerException, so every instance holds all three views from
 * one tree.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public final class FragmentHealthAddDietListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pdLoading;

  @NonNull
  public final PullToRefreshRecyclerView recyclerView;

  @NonNull
  public final TextView tvNodata;

  private FragmentHealthAddDietListBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pdLoading, @NonNull PullToRefreshRecyclerView recyclerView,
      @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.pdLoading = pdLoading;
    this.recyclerView = recyclerView;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthAddDietListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is left unattached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthAddDietListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs. parent is still passed so its layout params apply. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_health_add_diet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthAddDietListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pd_loading;
      ProgressBar pdLoading = ViewBindings.findChildViewById(rootView, id);
      if (pdLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      PullToRefreshRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      return new FragmentHealthAddDietListBinding((FrameLayout) rootView, pdLoading, recyclerView,
          tvNodata);
    }
    // id still holds the value set just before the failed lookup. For example, if only tv_nodata
    // is absent, the first two checks pass and the message names the tv_nodata resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

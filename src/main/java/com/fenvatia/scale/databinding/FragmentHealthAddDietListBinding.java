/*
 * Binds the fragment_health_add_diet_list layout, whose root is a FrameLayout, to references for
 * its ProgressBar, PullToRefreshRecyclerView and TextView. Callers go through inflate or bind.
 * bind checks the three ids in order and throws with the first missing one's resource name;
 * otherwise it returns the filled instance.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthAddDietListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_health_add_diet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthAddDietListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pd_loading;
      ProgressBar pdLoading = rootView.findViewById(id);
      if (pdLoading == null) {
        break missingId;
      }

      // The lookup uses R.id.recyclerView exactly as spelled here, so the layout's id must keep
      // that spelling for the view to be found.
      id = R.id.recyclerView;
      PullToRefreshRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      // The root is cast to FrameLayout to match getRoot's return type; a different root class
      // throws ClassCastException here, after all three lookups have passed.
      return new FragmentHealthAddDietListBinding((FrameLayout) rootView, pdLoading, recyclerView,
          tvNodata);
    }
    // getResourceName gives the full package:id/name form used in the message; for example, the
    // name ends in id/tv_nodata when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

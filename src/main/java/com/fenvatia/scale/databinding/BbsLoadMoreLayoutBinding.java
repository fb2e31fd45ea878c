/*
 * Gives typed access to the three child views of the bbs_load_more_layout layout, whose root is a
 * LinearLayout. Both inflate overloads funnel into bind. bind finds ll_load, loadingPb and
 * tv_status by ID and builds the binding only when all three exist, otherwise throwing with the
 * name of the first absent ID.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class BbsLoadMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoad;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final TextView tvStatus;

  private BbsLoadMoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLoad,
      @NonNull ProgressBar loadingPb, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.llLoad = llLoad;
    this.loadingPb = loadingPb;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout's own root. With attachToParent true,
    // the parent must be non-null and receives the root through addView.
    View root = inflater.inflate(R.layout.bbs_load_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsLoadMoreLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error report below.
    int id;
    missingId: {
      // Checks run in field order, so when several IDs are absent, the earliest one here is the
      // one named.
      id = R.id.ll_load;
      LinearLayout llLoad = rootView.findViewById(id);
      if (llLoad == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = rootView.findViewById(id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with
      // ClassCastException.
      return new BbsLoadMoreLayoutBinding((LinearLayout) rootView, llLoad, loadingPb, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the bbs_load_more_layout view tree and keeps its LinearLayout root plus three
 * required child views in final fields. Both inflate overloads end in bind, which looks up each
 * child by ID and either builds the holder or throws, so a returned binding never has a null
 * field.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;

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
    // The inflater is told not to attach, so the parent only supplies layout parameters and the
    // add happens just below; passing attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.bbs_load_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsLoadMoreLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the first view that was not
      // found.
      id = R.id.ll_load;
      LinearLayout llLoad = ViewBindings.findChildViewById(rootView, id);
      if (llLoad == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast directly, so a root of any other type fails here with a
      // ClassCastException rather than the missing-view error.
      return new BbsLoadMoreLayoutBinding((LinearLayout) rootView, llLoad, loadingPb, tvStatus);
    }
    // Example: if ll_load is found but loadingPb is not, id holds R.id.loadingPb and the message
    // ends with that ID's full resource name in the form package:id/loadingPb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

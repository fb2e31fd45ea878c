/*
 * Binds the ymdialog_loading_new layout, a RelativeLayout root with one progress bar. bind finds
 * that bar under the loadingPb id, which the ymdialog_loading binding also uses, so both bindings
 * expose the same field name and type.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.R;

public final class YmdialogLoadingNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingPb;

  private YmdialogLoadingNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingPb) {
    this.rootView = rootView;
    this.loadingPb = loadingPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YmdialogLoadingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place getRoot()
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YmdialogLoadingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps parent's layout parameters yet returns the
    // layout's own root.
    View root = inflater.inflate(R.layout.ymdialog_loading_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YmdialogLoadingNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing loadingPb breaks out with id still set, so the exception below names it.
      id = R.ViewIds.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      // Casting the root ties this binding to layouts whose root is a RelativeLayout, and any
      // other root type throws ClassCastException.
      return new YmdialogLoadingNewBinding((RelativeLayout) rootView, loadingPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the dialog_taldalix_scan_device layout: a FrameLayout root with
 * fl_refresh, iv_refresh and recyclerView beneath it. The inflate overloads build the layout and
 * hand the root to bind. bind casts the root, then checks the three children in that order,
 * throwing on the first one absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Binding for dialog_taldalix_scan_device. flClose and rootView refer to the same FrameLayout.
 */
public final class DialogTaldalixScanDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final FrameLayout flRefresh;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogTaldalixScanDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flClose, @NonNull FrameLayout flRefresh, @NonNull ImageView ivRefresh,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.flRefresh = flRefresh;
    this.ivRefresh = ivRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaldalixScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaldalixScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is this layout's own FrameLayout rather than parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_taldalix_scan_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaldalixScanDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if fl_refresh and iv_refresh are found but recyclerView is
    // not, the break leaves id equal to R.id.recyclerView.
    missingId: {
      // Cast directly rather than looked up, so a root of another type throws ClassCastException
      // before any ID is checked.
      FrameLayout flClose = (FrameLayout) rootView;

      id = R.id.fl_refresh;
      FrameLayout flRefresh = rootView.findViewById(id);
      if (flRefresh == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogTaldalixScanDeviceBinding((FrameLayout) rootView, flClose, flRefresh,
          ivRefresh, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of that ID, for example one ending in id/recyclerView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a dialog layout made of a FrameLayout root, a refresh frame with its
 * image, and a RecyclerView. Both inflate overloads end in bind, and bind can also take a view
 * that was inflated elsewhere. It looks up each required child by id and either builds the binding
 * or throws, so any instance it returns has every field set.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class DialogTaldalixScanDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind stores the cast root here instead of
   * looking up a child.
   */
  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final FrameLayout flRefresh;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogTaldalixScanDeviceBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flClose,
      @NonNull FrameLayout flRefresh, @NonNull ImageView ivRefresh,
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
    // The parent is passed only so the inflater can build layout parameters. Attachment is done
    // separately so that inflate returns the new view, which bind needs as its root, rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_taldalix_scan_device, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaldalixScanDeviceBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // No lookup is done for this field, so it can never take the missing-view path. A root that
      // is not a FrameLayout throws ClassCastException here.
      FrameLayout flClose = (FrameLayout) rootView;

      id = R.id.fl_refresh;
      FrameLayout flRefresh = ViewBindings.findChildViewById(rootView, id);
      if (flRefresh == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogTaldalixScanDeviceBinding((FrameLayout) rootView, flClose, flRefresh,
          ivRefresh, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

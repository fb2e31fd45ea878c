/*
 * Holds typed references to the dialog_rope_search_devices layout: a FrameLayout root, the
 * ll_close FrameLayout and the recycle RecyclerView. The inflate overloads build the layout and
 * hand its root to bind. bind looks both views up by ID and throws naming the first one absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class DialogRopeSearchDevicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llClose;

  @NonNull
  public final RecyclerView recycle;

  private DialogRopeSearchDevicesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llClose, @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRopeSearchDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRopeSearchDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the inflated layout and not parent; attaching is done by
    // hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rope_search_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRopeSearchDevicesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ll_close, then recycle, and id keeps the ID being searched so the
    // error names the first missing one.
    missingId: {
      id = R.id.ll_close;
      FrameLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      return new DialogRopeSearchDevicesBinding((FrameLayout) rootView, llClose, recycle);
    }
    // The numeric ID is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

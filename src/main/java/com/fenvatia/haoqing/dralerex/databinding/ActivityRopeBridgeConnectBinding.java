/*
 * Wraps the activity_rope_bridge_connect layout, rooted in a ConstraintLayout, in a holder with
 * five typed children: three TextViews, a CustomNestedScrollView and a libpag PAGView. Either
 * inflate overload builds the view tree and passes its root to bind. bind resolves the five ids in
 * a fixed order and stops at the first one not found, so later ids are never looked up and the
 * exception names only that first gap.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomNestedScrollView;

import org.libpag.PAGView;

public final class ActivityRopeBridgeConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final CustomNestedScrollView cvReConnect;

  @NonNull
  public final PAGView searchView;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvState;

  private ActivityRopeBridgeConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRetry, @NonNull CustomNestedScrollView cvReConnect,
      @NonNull PAGView searchView, @NonNull TextView titleName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.cvReConnect = cvReConnect;
    this.searchView = searchView;
    this.titleName = titleName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRopeBridgeConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout params from a container, and attaching it is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeBridgeConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rope_bridge_connect, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeBridgeConnectBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnRetry;
      // findChildViewById signals absence with null rather than an exception, so every lookup is
      // tested before the next one runs.
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.cvReConnect;
      CustomNestedScrollView cvReConnect = ViewBindings.findChildViewById(rootView, id);
      if (cvReConnect == null) {
        break missingId;
      }

      id = R.id.searchView;
      // If the layout holds some other view type under searchView, this assignment throws
      // ClassCastException instead of taking the null branch.
      PAGView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new ActivityRopeBridgeConnectBinding((ConstraintLayout) rootView, btnRetry,
          cvReConnect, searchView, titleName, tvState);
    }
    // Example: btnRetry is found but cvReConnect is absent, so id still holds cvReConnect's id and
    // the message reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the one text view of a small layout: inflate() builds the tree and hands
 * the root to bind(), which checks that child before wrapping it.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.taldalix.R;

/**
 * Binding for R.layout.item_dialog_scan_taldalix_device: a FrameLayout root with one required
 * TextView, tvBlename.
 */
public final class ItemDialogScanTaldalixDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBlename;

  private ItemDialogScanTaldalixDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvBlename) {
    this.rootView = rootView;
    this.tvBlename = tvBlename;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogScanTaldalixDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogScanTaldalixDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true, a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_dialog_scan_taldalix_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogScanTaldalixDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With a single lookup, any failure names tv_blename. A root that is not a FrameLayout fails
      // at the cast below with ClassCastException, not with this message.
      id = com.fenvatia.scale.R.id.tv_blename;
      TextView tvBlename = ViewBindings.findChildViewById(rootView, id);
      if (tvBlename == null) {
        break missingId;
      }

      return new ItemDialogScanTaldalixDeviceBinding((FrameLayout) rootView, tvBlename);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown to rootView's resources,
    // and that exception replaces the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

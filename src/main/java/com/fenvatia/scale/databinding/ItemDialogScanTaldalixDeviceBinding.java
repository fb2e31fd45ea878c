/*
 * Inflates or binds the item_dialog_scan_taldalix_device layout and exposes its text view. bind
 * performs a single ID lookup and either wraps the root and text view or throws a
 * NullPointerException naming the absent ID.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Binding for item_dialog_scan_taldalix_device. Its only required child is tvBlename, under a
 * FrameLayout root.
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
    // attachToParent is not forwarded to the inflater; the addView below attaches when asked, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_scan_taldalix_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogScanTaldalixDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, id can only hold this ID when the error path runs.
      id = R.id.tv_blename;
      TextView tvBlename = (TextView) rootView.findViewById(id);
      if (tvBlename == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the inflated or supplied root is
      // another type.
      return new ItemDialogScanTaldalixDeviceBinding((FrameLayout) rootView, tvBlename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

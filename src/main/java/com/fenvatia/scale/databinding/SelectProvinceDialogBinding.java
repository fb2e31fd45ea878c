/*
 * Inflates or wraps the province selection dialog layout, exposing its close icon, two location
 * rows, list and two text views through typed fields. Both inflate overloads end in bind. bind
 * checks the six children in field order and builds the holder only when all of them are found.
 * The first missing ID stops the checks and is reported in a NullPointerException.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class SelectProvinceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLocateCurrent;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvLocation;

  private SelectProvinceDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llLocateCurrent, @NonNull LinearLayout llLocation,
      @NonNull RecyclerView recycleview, @NonNull TextView tvCurrent,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llLocateCurrent = llLocateCurrent;
    this.llLocation = llLocation;
    this.recycleview = recycleview;
    this.tvCurrent = tvCurrent;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectProvinceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectProvinceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so it returns the dialog root; the parent, if any, only
    // supplies layout params. Manual attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.select_province_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectProvinceDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first. A break lands after the block with id naming the
    // missing view, and the checks that follow it are skipped.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The resource name here keeps its mixed case as written, and the lookup must match that
      // exact ID in the layout.
      id = R.id.ll_Locate_current;
      LinearLayout llLocateCurrent = rootView.findViewById(id);
      if (llLocateCurrent == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      // findViewById searches only below this root, so IDs that other layouts also use, such as
      // recycleview, still resolve within this dialog.
      id = R.id.recycleview;
      RecyclerView recycleview = rootView.findViewById(id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SelectProvinceDialogBinding((LinearLayout) rootView, ivClose, llLocateCurrent,
          llLocation, recycleview, tvCurrent, tvLocation);
    }
    // The numeric ID is converted to its resource name for a readable message, for example one
    // naming tv_location when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

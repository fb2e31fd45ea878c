/*
 * Wraps the preview data point item layout, a LinearLayout root with two TextViews stored as
 * tvDate and tvWeight. inflate builds the tree from its layout resource and passes the root to
 * bind. bind looks up both children in order and creates the binding only after both are found. A
 * missing child ends in a NullPointerException whose message holds that child's resource name.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemVelroNoPreviewDataPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeight;

  private ItemVelroNoPreviewDataPointBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVelroNoPreviewDataPointBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVelroNoPreviewDataPointBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weight_target_preview_data_point, parent, false);
    // The item is inflated detached so that root is the LinearLayout itself, then attached here. A
    // true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVelroNoPreviewDataPointBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // tv_date is looked up before tv_weight, so if both are missing the message names tv_date and
    // tv_weight is never looked up.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // This line runs only when both lookups succeed. A root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new ItemVelroNoPreviewDataPointBinding((LinearLayout) rootView, tvDate,
          tvWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package:type/entry name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

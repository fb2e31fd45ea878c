/*
 * Binds a list item layout with a ConstraintLayout root holding an image, three text views and a
 * nested ConstraintLayout, each exposed as a public final field. Both inflate paths hand the
 * inflated root to bind, which looks the five children up in a fixed order and builds the binding
 * only when all are present. Any absent child stops the lookup at once with a NullPointerException
 * naming it, so a returned binding has no null fields.
 */
package com.fenvatia.haoqing.device.databinding;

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
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemDeviceMainListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceMainListItemDescTv;

  @NonNull
  public final ImageDraweeView deviceMainListItemImg;

  /**
   * A ConstraintLayout found under the root, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout deviceMainListItemInfoLayout;

  @NonNull
  public final TextView deviceMainListItemNameTv;

  @NonNull
  public final TextView deviceMainListItemUseStateTv;

  private ItemDeviceMainListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceMainListItemDescTv, @NonNull ImageDraweeView deviceMainListItemImg,
      @NonNull ConstraintLayout deviceMainListItemInfoLayout,
      @NonNull TextView deviceMainListItemNameTv, @NonNull TextView deviceMainListItemUseStateTv) {
    this.rootView = rootView;
    this.deviceMainListItemDescTv = deviceMainListItemDescTv;
    this.deviceMainListItemImg = deviceMainListItemImg;
    this.deviceMainListItemInfoLayout = deviceMainListItemInfoLayout;
    this.deviceMainListItemNameTv = deviceMainListItemNameTv;
    this.deviceMainListItemUseStateTv = deviceMainListItemUseStateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the explicit addView below, so
    // it happens once and only when requested.
    View root = inflater.inflate(R.layout.item_device_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceMainListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.device_main_list_item_desc_tv;
      TextView deviceMainListItemDescTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceMainListItemDescTv == null) {
        break missingId;
      }

      id = R.id.device_main_list_item_img;
      ImageDraweeView deviceMainListItemImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceMainListItemImg == null) {
        break missingId;
      }

      id = R.id.device_main_list_item_info_layout;
      // The found view is assigned to a ConstraintLayout variable, so a view with this id of
      // another type fails with ClassCastException rather than the missing-view error.
      ConstraintLayout deviceMainListItemInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceMainListItemInfoLayout == null) {
        break missingId;
      }

      id = R.id.device_main_list_item_name_tv;
      TextView deviceMainListItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceMainListItemNameTv == null) {
        break missingId;
      }

      id = R.id.device_main_list_item_use_state_tv;
      TextView deviceMainListItemUseStateTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceMainListItemUseStateTv == null) {
        break missingId;
      }

      return new ItemDeviceMainListBinding((ConstraintLayout) rootView, deviceMainListItemDescTv,
          deviceMainListItemImg, deviceMainListItemInfoLayout, deviceMainListItemNameTv,
          deviceMainListItemUseStateTv);
    }
    // Control gets here only through break, with id set to the first absent child. For example, if
    // the desc, image and info layout exist but the name text view does not, the message names the
    // name text view's resource and the use-state lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_device_main_list layout to five typed children under a ConstraintLayout root. The
 * inflate overloads inflate the layout and forward the root to bind, and bind can also be called
 * on a view inflated elsewhere. bind looks the children up one by one and either returns a binding
 * holding all of them or throws, so users of the public fields never see null.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemDeviceMainListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceMainListItemDescTv;

  @NonNull
  public final ImageDraweeView deviceMainListItemImg;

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
    // Delegates with no parent and no attaching; without a parent the inflater has no container to
    // build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_main_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceMainListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path; checks run in the
    // order below, so if several children are missing only the first, the description text, is
    // reported.
    missingId: {
      id = R.id.device_main_list_item_desc_tv;
      TextView deviceMainListItemDescTv = (TextView) rootView.findViewById(id);
      if (deviceMainListItemDescTv == null) {
        break missingId;
      }

      id = R.id.device_main_list_item_img;
      ImageDraweeView deviceMainListItemImg = (ImageDraweeView) rootView.findViewById(id);
      if (deviceMainListItemImg == null) {
        break missingId;
      }

      id = R.id.device_main_list_item_info_layout;
      // This child is itself a ConstraintLayout, distinct from the root; the cast fails with
      // ClassCastException if the view with this ID has another type.
      ConstraintLayout deviceMainListItemInfoLayout = (ConstraintLayout) rootView.findViewById(id);
      if (deviceMainListItemInfoLayout == null) {
        break missingId;
      }

      id = R.id.device_main_list_item_name_tv;
      TextView deviceMainListItemNameTv = (TextView) rootView.findViewById(id);
      if (deviceMainListItemNameTv == null) {
        break missingId;
      }

      id = R.id.device_main_list_item_use_state_tv;
      TextView deviceMainListItemUseStateTv = (TextView) rootView.findViewById(id);
      if (deviceMainListItemUseStateTv == null) {
        break missingId;
      }

      return new ItemDeviceMainListBinding((ConstraintLayout) rootView, deviceMainListItemDescTv,
          deviceMainListItemImg, deviceMainListItemInfoLayout, deviceMainListItemNameTv,
          deviceMainListItemUseStateTv);
    }
    // Converts the numeric ID to its resource name, in package:type/entry form, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

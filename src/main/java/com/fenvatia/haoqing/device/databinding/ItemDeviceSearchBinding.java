/*
 * Binds an item layout whose ConstraintLayout root holds two text views and an image, exposing
 * them as public final fields. Both inflate overloads funnel into bind, which resolves the three
 * children by id one after another. It returns a fully filled binding, or throws a
 * NullPointerException naming the resource of the first child it could not find.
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

public final class ItemDeviceSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceSearchBleAddressTv;

  @NonNull
  public final ImageDraweeView deviceSearchImg;

  @NonNull
  public final TextView deviceSearchProductNameTv;

  private ItemDeviceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceSearchBleAddressTv, @NonNull ImageDraweeView deviceSearchImg,
      @NonNull TextView deviceSearchProductNameTv) {
    this.rootView = rootView;
    this.deviceSearchBleAddressTv = deviceSearchBleAddressTv;
    this.deviceSearchImg = deviceSearchImg;
    this.deviceSearchProductNameTv = deviceSearchProductNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order: address text, image, then product name; the first null stops
      // the chain.
      id = R.id.device_search_ble_address_tv;
      TextView deviceSearchBleAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchBleAddressTv == null) {
        break missingId;
      }

      id = R.id.device_search_img;
      // The generic lookup casts to ImageDraweeView on assignment, so a view of another type with
      // this id throws ClassCastException rather than breaking out.
      ImageDraweeView deviceSearchImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchImg == null) {
        break missingId;
      }

      id = R.id.device_search_product_name_tv;
      TextView deviceSearchProductNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchProductNameTv == null) {
        break missingId;
      }

      return new ItemDeviceSearchBinding((ConstraintLayout) rootView, deviceSearchBleAddressTv,
          deviceSearchImg, deviceSearchProductNameTv);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which becomes part
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_device_search layout to two text views and one image under a ConstraintLayout
 * root. inflate creates the view tree and passes its root to bind, and bind alone can serve a view
 * inflated elsewhere, such as a recycled row. Lookups run address text, image, product name text,
 * and the first that returns null ends binding with a NullPointerException carrying that view's
 * resource name.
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
    // No parent means no attachment and no container-based layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_search, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true; the parent passed for layout params is the same one the
      // view joins.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSearchBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still set to that lookup's ID, skipping the remaining
    // lookups.
    missingId: {
      id = R.id.device_search_ble_address_tv;
      TextView deviceSearchBleAddressTv = (TextView) rootView.findViewById(id);
      if (deviceSearchBleAddressTv == null) {
        break missingId;
      }

      id = R.id.device_search_img;
      ImageDraweeView deviceSearchImg = (ImageDraweeView) rootView.findViewById(id);
      if (deviceSearchImg == null) {
        break missingId;
      }

      id = R.id.device_search_product_name_tv;
      TextView deviceSearchProductNameTv = (TextView) rootView.findViewById(id);
      if (deviceSearchProductNameTv == null) {
        break missingId;
      }

      // Each found child is passed through unchanged; only the root is cast, and a
      // non-ConstraintLayout root throws ClassCastException.
      return new ItemDeviceSearchBinding((ConstraintLayout) rootView, deviceSearchBleAddressTv,
          deviceSearchImg, deviceSearchProductNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the item_device_group_list layout into typed references: inflate builds the view tree and
 * passes its root to bind, which finds the image and text children by ID and keeps them with the
 * ConstraintLayout root. bind throws rather than returning a partial binding, so each field is
 * non-null once an instance exists.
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

public final class ItemDeviceGroupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView deviceGroupItemImg;

  @NonNull
  public final TextView deviceGroupItemTv;

  private ItemDeviceGroupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView deviceGroupItemImg, @NonNull TextView deviceGroupItemTv) {
    this.rootView = rootView;
    this.deviceGroupItemImg = deviceGroupItemImg;
    this.deviceGroupItemTv = deviceGroupItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params; attaching is done
    // by hand below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_device_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceGroupListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID of the latest lookup, so a break out of this block leaves the failing ID
    // for the error message.
    missingId: {
      id = R.id.device_group_item_img;
      ImageDraweeView deviceGroupItemImg = (ImageDraweeView) rootView.findViewById(id);
      if (deviceGroupItemImg == null) {
        break missingId;
      }

      id = R.id.device_group_item_tv;
      TextView deviceGroupItemTv = (TextView) rootView.findViewById(id);
      if (deviceGroupItemTv == null) {
        break missingId;
      }

      return new ItemDeviceGroupListBinding((ConstraintLayout) rootView, deviceGroupItemImg,
          deviceGroupItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_my_device layout, whose root is a RelativeLayout, to a description text, an
 * ImageDraweeView and a name text. inflate creates the tree from the layout resource and passes it
 * to bind, which resolves the three children in order and either builds the binding or throws
 * NullPointerException naming the first missing ID.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemMyDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView myDeviceDesc;

  @NonNull
  public final ImageDraweeView myDeviceImg;

  @NonNull
  public final TextView myDeviceName;

  private ItemMyDeviceBinding(@NonNull RelativeLayout rootView, @NonNull TextView myDeviceDesc,
      @NonNull ImageDraweeView myDeviceImg, @NonNull TextView myDeviceName) {
    this.rootView = rootView;
    this.myDeviceDesc = myDeviceDesc;
    this.myDeviceImg = myDeviceImg;
    this.myDeviceName = myDeviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done afterwards through addView.
    View root = inflater.inflate(R.layout.item_my_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go description, image, name; if my_device_img is missing, id is R.id.my_device_img
    // at the break and my_device_name is not searched.
    missingId: {
      id = R.id.my_device_desc;
      TextView myDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (myDeviceDesc == null) {
        break missingId;
      }

      id = R.id.my_device_img;
      ImageDraweeView myDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (myDeviceImg == null) {
        break missingId;
      }

      id = R.id.my_device_name;
      TextView myDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (myDeviceName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemMyDeviceBinding((RelativeLayout) rootView, myDeviceDesc, myDeviceImg,
          myDeviceName);
    }
    // The resource name of the missing ID makes the failure readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

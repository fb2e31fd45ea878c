/*
 * Binds a list item layout that holds an image view and a text view under a ConstraintLayout root,
 * exposing both as public final fields. Inflating goes through bind, which looks both children up
 * by id in order and either returns a binding with all of them or throws, so a returned binding
 * never has a null field.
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
    View root = inflater.inflate(R.layout.item_device_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceGroupListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.device_group_item_img;
      ImageDraweeView deviceGroupItemImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceGroupItemImg == null) {
        break missingId;
      }

      id = R.id.device_group_item_tv;
      TextView deviceGroupItemTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceGroupItemTv == null) {
        break missingId;
      }

      return new ItemDeviceGroupListBinding((ConstraintLayout) rootView, deviceGroupItemImg,
          deviceGroupItemTv);
    }
    // Reached only by a break; for example, when the image is found but the text view is not, id
    // still holds the text view's id and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

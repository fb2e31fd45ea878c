/*
 * Binds an item layout whose root is a LinearLayout, not a ConstraintLayout, holding an ImageView
 * and a TextView exposed as public final fields. inflate passes the inflated root to bind, which
 * looks up both children in order and builds the binding only if both exist; otherwise it throws,
 * naming the first one missing. getRoot returns the LinearLayout type, so callers get that type
 * without casting.
 */
package com.fenvatia.haoqing.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemDeviceMainUsedNotBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deviceMainUsedButNotBindImg;

  @NonNull
  public final TextView deviceMainUsedButNotBindTv;

  private ItemDeviceMainUsedNotBindBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deviceMainUsedButNotBindImg,
      @NonNull TextView deviceMainUsedButNotBindTv) {
    this.rootView = rootView;
    this.deviceMainUsedButNotBindImg = deviceMainUsedButNotBindImg;
    this.deviceMainUsedButNotBindTv = deviceMainUsedButNotBindTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceMainUsedNotBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceMainUsedNotBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach; the addView below does
    // that only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_main_used_not_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceMainUsedNotBindBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.device_main_used_but_not_bind_img;
      ImageView deviceMainUsedButNotBindImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceMainUsedButNotBindImg == null) {
        break missingId;
      }

      id = R.id.device_main_used_but_not_bind_tv;
      TextView deviceMainUsedButNotBindTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceMainUsedButNotBindTv == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException after both children were found.
      return new ItemDeviceMainUsedNotBindBinding((LinearLayout) rootView,
          deviceMainUsedButNotBindImg, deviceMainUsedButNotBindTv);
    }
    // Only reached through a break, so id is the id of whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

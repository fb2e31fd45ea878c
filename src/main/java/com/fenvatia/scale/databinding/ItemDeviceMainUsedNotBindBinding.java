/*
 * Binds the item_device_main_used_not_bind layout, whose root is a LinearLayout, to one ImageView
 * and one TextView. inflate creates the tree and bind resolves the two children by ID, throwing
 * with the name of the first one absent.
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
import androidx.viewbinding.ViewBinding;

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
    // Typed as LinearLayout, narrowing the View return type of ViewBinding.getRoot, so callers can
    // use the root's LinearLayout API without casting.
    return rootView;
  }

  @NonNull
  public static ItemDeviceMainUsedNotBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceMainUsedNotBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_main_used_not_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceMainUsedNotBindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_main_used_but_not_bind_img;
      // Plain ImageView here, so any ImageView subclass with this ID passes the cast.
      ImageView deviceMainUsedButNotBindImg = (ImageView) rootView.findViewById(id);
      if (deviceMainUsedButNotBindImg == null) {
        break missingId;
      }

      id = R.id.device_main_used_but_not_bind_tv;
      TextView deviceMainUsedButNotBindTv = (TextView) rootView.findViewById(id);
      if (deviceMainUsedButNotBindTv == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ItemDeviceMainUsedNotBindBinding((LinearLayout) rootView,
          deviceMainUsedButNotBindImg, deviceMainUsedButNotBindTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the add image, the divider view and the name text of the device_cycle_rings_item layout
 * under a FrameLayout root. Inflation always goes through the three-argument inflate, which
 * inflates unattached, optionally adds the root to a parent, and calls bind. bind looks up the
 * three children in order and either builds the binding or throws with the first missing id's
 * name.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class DeviceCycleRingsItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cycleRingsAddImg;

  @NonNull
  public final View cycleRingsDivide;

  @NonNull
  public final TextView cycleRingsNameTv;

  private DeviceCycleRingsItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cycleRingsAddImg, @NonNull View cycleRingsDivide,
      @NonNull TextView cycleRingsNameTv) {
    this.rootView = rootView;
    this.cycleRingsAddImg = cycleRingsAddImg;
    this.cycleRingsDivide = cycleRingsDivide;
    this.cycleRingsNameTv = cycleRingsNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceCycleRingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceCycleRingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the returned view is the item root. Passing true
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.device_cycle_rings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceCycleRingsItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cycle_rings_add_img;
      ImageView cycleRingsAddImg = rootView.findViewById(id);
      if (cycleRingsAddImg == null) {
        break missingId;
      }

      // Field type is plain View, so any view with this id satisfies the lookup.
      id = R.id.cycle_rings__divide;
      View cycleRingsDivide = rootView.findViewById(id);
      if (cycleRingsDivide == null) {
        break missingId;
      }

      id = R.id.cycle_rings_name_tv;
      TextView cycleRingsNameTv = rootView.findViewById(id);
      if (cycleRingsNameTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new DeviceCycleRingsItemBinding((FrameLayout) rootView, cycleRingsAddImg,
          cycleRingsDivide, cycleRingsNameTv);
    }
    // Only reached by a break, when id is the lookup that returned null. A missing name text, for
    // example, reports cycle_rings_name_tv as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

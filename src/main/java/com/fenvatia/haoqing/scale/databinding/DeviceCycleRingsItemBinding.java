/*
 * Wraps the device_cycle_rings_item layout, a FrameLayout root with an image, a divider and a text
 * view, exposing each as a final field. Both inflate overloads inflate detached and optionally add
 * the view to the parent, then hand it to bind, which resolves the three children by ID or throws
 * for the first one not found.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class DeviceCycleRingsItemBinding implements ViewBinding {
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
    // Null parent and no attaching, so the result suits callers that add the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceCycleRingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root; with attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.device_cycle_rings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceCycleRingsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out here with id set to that view's ID; e.g. a missing name text
    // leaves id as R.id.cycle_rings_name_tv after both earlier views were found.
    missingId: {
      id = R.id.cycle_rings_add_img;
      ImageView cycleRingsAddImg = ViewBindings.findChildViewById(rootView, id);
      if (cycleRingsAddImg == null) {
        break missingId;
      }

      id = R.id.cycle_rings__divide;
      // Typed as a plain View, so any widget carrying this ID satisfies the lookup.
      View cycleRingsDivide = ViewBindings.findChildViewById(rootView, id);
      if (cycleRingsDivide == null) {
        break missingId;
      }

      id = R.id.cycle_rings_name_tv;
      TextView cycleRingsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cycleRingsNameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DeviceCycleRingsItemBinding((FrameLayout) rootView, cycleRingsAddImg,
          cycleRingsDivide, cycleRingsNameTv);
    }
    // The message carries the full resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

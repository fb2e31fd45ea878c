/*
 * Holds references to the three child views of the item_health_drink_quick_add layout, whose root
 * is a FrameLayout. bind is the single construction path: both inflate overloads reach it, and it
 * looks up ivWater, llWater and tvWater by id, throwing with the resource name of the first one
 * missing.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemHealthDrinkQuickAddBinding implements ViewBinding {
  /**
   * Root exposed through getRoot with its FrameLayout type, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivWater;

  @NonNull
  public final LinearLayout llWater;

  @NonNull
  public final TextView tvWater;

  private ItemHealthDrinkQuickAddBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivWater,
      @NonNull LinearLayout llWater, @NonNull TextView tvWater) {
    this.rootView = rootView;
    this.ivWater = ivWater;
    this.llWater = llWater;
    this.tvWater = tvWater;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthDrinkQuickAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthDrinkQuickAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_drink_quick_add, parent, false);
    // Only here is the root attached, and only when asked; a null parent with a true flag fails on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthDrinkQuickAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_water;
      ImageView ivWater = ViewBindings.findChildViewById(rootView, id);
      if (ivWater == null) {
        break missingId;
      }

      id = R.id.ll_water;
      LinearLayout llWater = ViewBindings.findChildViewById(rootView, id);
      if (llWater == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for a root of another type, even when all
      // three children exist.
      return new ItemHealthDrinkQuickAddBinding((FrameLayout) rootView, ivWater, llWater, tvWater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

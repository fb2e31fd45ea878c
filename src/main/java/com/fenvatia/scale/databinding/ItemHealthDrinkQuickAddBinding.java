/*
 * Wraps the item_health_drink_quick_add layout in a binding with one field per view: a FrameLayout
 * root holding a water image, a water container and a water text. Creation goes through inflate
 * and then bind. bind looks up iv_water, ll_water and tv_water in that order and constructs the
 * object only once all three are found.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;

public final class ItemHealthDrinkQuickAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivWater;

  @NonNull
  public final LinearLayout llWater;

  @NonNull
  public final TextView tvWater;

  private ItemHealthDrinkQuickAddBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivWater, @NonNull LinearLayout llWater, @NonNull TextView tvWater) {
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
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is called on it
   * directly.
   */
  @NonNull
  public static ItemHealthDrinkQuickAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_drink_quick_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthDrinkQuickAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup searches the root and its descendants; a null result ends the block with id left
    // at that lookup.
    missingId: {
      id = R.id.iv_water;
      ImageView ivWater = rootView.findViewById(id);
      if (ivWater == null) {
        break missingId;
      }

      id = R.id.ll_water;
      LinearLayout llWater = rootView.findViewById(id);
      if (llWater == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = rootView.findViewById(id);
      if (tvWater == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast then throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new ItemHealthDrinkQuickAddBinding((FrameLayout) rootView, ivWater, llWater, tvWater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

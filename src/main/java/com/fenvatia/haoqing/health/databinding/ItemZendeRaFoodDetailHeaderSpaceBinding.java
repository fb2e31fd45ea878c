/*
 * Wraps a layout whose root is a Space and that has no child fields, giving callers a ViewBinding
 * for it. Both inflate forms end in bind, which only checks for null and casts.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.health.R;

public final class ItemZendeRaFoodDetailHeaderSpaceBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private ItemZendeRaFoodDetailHeaderSpaceBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZendeRaFoodDetailHeaderSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no parent to supply layout
    // params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZendeRaFoodDetailHeaderSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView does the attaching instead of the inflater, so bind receives the inflated root
    // rather than parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_food_rank_food_detail_header_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZendeRaFoodDetailHeaderSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if rootView is not a Space.
    return new ItemZendeRaFoodDetailHeaderSpaceBinding((Space) rootView);
  }
}

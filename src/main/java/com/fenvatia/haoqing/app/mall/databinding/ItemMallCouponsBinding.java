/*
 * Binds the item_mall_coupons layout, whose ConstraintLayout root must hold one ImageDraweeView,
 * ivCoupons; both inflate methods end in bind, which throws if that child is absent.
 */
package com.fenvatia.haoqing.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemMallCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivCoupons;

  private ItemMallCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivCoupons) {
    this.rootView = rootView;
    this.ivCoupons = ivCoupons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to the parent by hand, so bind always gets the
    // item's own root; a null parent combined with attachToParent set to true throws in addView.
    View root = inflater.inflate(R.layout.item_mall_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallCouponsBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_coupons;
      ImageDraweeView ivCoupons = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupons == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws a ClassCastException instead of
      // the missing-view error.
      return new ItemMallCouponsBinding((ConstraintLayout) rootView, ivCoupons);
    }
    // The message ends with the full resource name of the missing view, for example the package
    // followed by "id/iv_coupons".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

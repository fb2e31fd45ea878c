/*
 * Wraps one inflated product item layout and hands out typed references to its background
 * container and four text views, so callers never call findViewById themselves. Either inflate
 * overload builds the view tree and then delegates to bind, which is also the entry point for a
 * view inflated elsewhere. bind looks up each required child in a fixed order and stops at the
 * first one that is absent. The binding holds no state beyond the final references set once in the
 * private constructor.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.member.R;

public final class ItemVipLesmillsMemberProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; the layout's root carries this id, so bind takes it from the
   * cast rather than from a child search.
   */
  @NonNull
  public final ConstraintLayout layoutVipMemberProductBg;

  @NonNull
  public final TextView tvVipMemberProductOriginPrice;

  @NonNull
  public final TextView tvVipMemberProductPrice;

  @NonNull
  public final TextView tvVipMemberProductPriceUnit;

  @NonNull
  public final TextView tvVipMemberProductTitle;

  private ItemVipLesmillsMemberProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutVipMemberProductBg,
      @NonNull TextView tvVipMemberProductOriginPrice,
      @NonNull TextView tvVipMemberProductPrice,
      @NonNull TextView tvVipMemberProductPriceUnit,
      @NonNull TextView tvVipMemberProductTitle) {
    this.rootView = rootView;
    this.layoutVipMemberProductBg = layoutVipMemberProductBg;
    this.tvVipMemberProductOriginPrice = tvVipMemberProductOriginPrice;
    this.tvVipMemberProductPrice = tvVipMemberProductPrice;
    this.tvVipMemberProductPriceUnit = tvVipMemberProductPriceUnit;
    this.tvVipMemberProductTitle = tvVipMemberProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipLesmillsMemberProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its XML layout_*
    // attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipLesmillsMemberProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately below; a non-null parent still lets the inflater
    // read the root's layout params.
    View root = inflater.inflate(R.layout.item_vip_lesmills_member_product, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipLesmillsMemberProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout layoutVipMemberProductBg = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it names exactly the view that was
      // not found.
      id = R.id.tv_vip_member_product_origin_price;
      TextView tvVipMemberProductOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberProductOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_product_price;
      TextView tvVipMemberProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_product_price_unit;
      TextView tvVipMemberProductPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberProductPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_product_title;
      TextView tvVipMemberProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberProductTitle == null) {
        break missingId;
      }

      // Passes the same root twice, once as the binding root and once as the background field.
      return new ItemVipLesmillsMemberProductBinding((ConstraintLayout) rootView,
          layoutVipMemberProductBg, tvVipMemberProductOriginPrice, tvVipMemberProductPrice,
          tvVipMemberProductPriceUnit, tvVipMemberProductTitle);
    }
    // Turns the numeric id into its full package-qualified resource name, ending in something like
    // id/tv_vip_member_product_title, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

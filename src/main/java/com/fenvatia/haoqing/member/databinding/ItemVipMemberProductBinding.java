/*
 * Binds a product card with eight required children: a rounded background layout, six text views
 * for title, tag, description, price, unit and original price, and a plain stroke view. The
 * inflate overloads create item_vip_member_product and hand the root to bind. bind looks up each
 * child by id in a fixed order and returns a binding only when all eight exist. The fields are
 * public and final, so callers style the card directly through them once bind returns.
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
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemVipMemberProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Because findChildViewById is generic, a view of another class carrying this id fails with
   * ClassCastException when it is assigned in bind, not with the missing-view exception.
   */
  @NonNull
  public final GeneralRoundConstraintLayout layoutVipMemberProductBg;

  @NonNull
  public final TextView tvVipMemberProductDesc;

  @NonNull
  public final TextView tvVipMemberProductOriginPrice;

  @NonNull
  public final TextView tvVipMemberProductPrice;

  @NonNull
  public final TextView tvVipMemberProductPriceUnit;

  @NonNull
  public final TextView tvVipMemberProductTag;

  @NonNull
  public final TextView tvVipMemberProductTitle;

  /**
   * Declared as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View viewVipMemberProductStroke;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private ItemVipMemberProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralRoundConstraintLayout layoutVipMemberProductBg,
      @NonNull TextView tvVipMemberProductDesc, @NonNull TextView tvVipMemberProductOriginPrice,
      @NonNull TextView tvVipMemberProductPrice, @NonNull TextView tvVipMemberProductPriceUnit,
      @NonNull TextView tvVipMemberProductTag, @NonNull TextView tvVipMemberProductTitle,
      @NonNull View viewVipMemberProductStroke) {
    this.rootView = rootView;
    this.layoutVipMemberProductBg = layoutVipMemberProductBg;
    this.tvVipMemberProductDesc = tvVipMemberProductDesc;
    this.tvVipMemberProductOriginPrice = tvVipMemberProductOriginPrice;
    this.tvVipMemberProductPrice = tvVipMemberProductPrice;
    this.tvVipMemberProductPriceUnit = tvVipMemberProductPriceUnit;
    this.tvVipMemberProductTag = tvVipMemberProductTag;
    this.tvVipMemberProductTitle = tvVipMemberProductTitle;
    this.viewVipMemberProductStroke = viewVipMemberProductStroke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipMemberProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipMemberProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the item root that bind expects. With
    // attachToParent true, addView is then called on parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.item_vip_member_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipMemberProductBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent child. For example, if both the
    // price and the tag views were removed from the layout, id is left at
    // tv_vip_member_product_price and only that name is reported, because price is checked before
    // tag.
    missingId: {
      id = R.id.layout_vip_member_product_bg;
      GeneralRoundConstraintLayout layoutVipMemberProductBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipMemberProductBg == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_product_desc;
      TextView tvVipMemberProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberProductDesc == null) {
        break missingId;
      }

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

      id = R.id.tv_vip_member_product_tag;
      TextView tvVipMemberProductTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberProductTag == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_product_title;
      TextView tvVipMemberProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberProductTitle == null) {
        break missingId;
      }

      id = R.id.view_vip_member_product_stroke;
      View viewVipMemberProductStroke = ViewBindings.findChildViewById(rootView, id);
      if (viewVipMemberProductStroke == null) {
        break missingId;
      }

      return new ItemVipMemberProductBinding((ConstraintLayout) rootView, layoutVipMemberProductBg,
          tvVipMemberProductDesc, tvVipMemberProductOriginPrice, tvVipMemberProductPrice,
          tvVipMemberProductPriceUnit, tvVipMemberProductTag, tvVipMemberProductTitle,
          viewVipMemberProductStroke);
    }
    // getResourceName converts id to its package:type/entry form, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

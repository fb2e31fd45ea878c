/*
 * Binds item_main_recommend_goods_child, whose root is a GeneralRoundConstraintLayout. The root
 * holds two ImageDraweeViews, one ImageView and six TextViews for name, prices, price unit, cart
 * label and tag. inflate produces the view tree and always finishes in bind. bind finds the nine
 * children in a fixed order and stops at the first missing one with a NullPointerException naming
 * its id. getRoot returns the root's own class instead of View, so callers can use it without
 * casting.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Only bind can create an instance, through the private constructor, and each view field is final.
 */
public final class ItemMainRecommendGoodsChildBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddShoppingCart;

  @NonNull
  public final ImageDraweeView ivRecommendGoodsCover;

  @NonNull
  public final ImageDraweeView ivRecommendGoodsOpera;

  @NonNull
  public final TextView tvAddShoppingCart;

  @NonNull
  public final TextView tvRecommendGoodsName;

  @NonNull
  public final TextView tvRecommendGoodsOriginPrice;

  @NonNull
  public final TextView tvRecommendGoodsPrice;

  @NonNull
  public final TextView tvRecommendGoodsPriceUnit;

  @NonNull
  public final TextView tvRecommendOperationTag;

  private ItemMainRecommendGoodsChildBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageView ivAddShoppingCart, @NonNull ImageDraweeView ivRecommendGoodsCover,
      @NonNull ImageDraweeView ivRecommendGoodsOpera, @NonNull TextView tvAddShoppingCart,
      @NonNull TextView tvRecommendGoodsName, @NonNull TextView tvRecommendGoodsOriginPrice,
      @NonNull TextView tvRecommendGoodsPrice, @NonNull TextView tvRecommendGoodsPriceUnit,
      @NonNull TextView tvRecommendOperationTag) {
    this.rootView = rootView;
    this.ivAddShoppingCart = ivAddShoppingCart;
    this.ivRecommendGoodsCover = ivRecommendGoodsCover;
    this.ivRecommendGoodsOpera = ivRecommendGoodsOpera;
    this.tvAddShoppingCart = tvAddShoppingCart;
    this.tvRecommendGoodsName = tvRecommendGoodsName;
    this.tvRecommendGoodsOriginPrice = tvRecommendGoodsOriginPrice;
    this.tvRecommendGoodsPrice = tvRecommendGoodsPrice;
    this.tvRecommendGoodsPriceUnit = tvRecommendGoodsPriceUnit;
    this.tvRecommendOperationTag = tvRecommendOperationTag;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainRecommendGoodsChildBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainRecommendGoodsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent shapes the layout params without attaching; addView below attaches only when
    // asked. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_recommend_goods_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainRecommendGoodsChildBinding bind(@NonNull View rootView) {

      // Declared ahead of the labeled block so the final throw can read the id of whichever lookup
      // failed.
      int _v;
      missingId: {
          // Each step assigns _v before its lookup. This keeps the reported id matched to the view
          // that actually came back null.
          _v = R.id.iv_add_shopping_cart;
          ImageView ivAddShoppingCart = ViewBindings.findChildViewById(rootView, _v);
          if (ivAddShoppingCart == null) {
              break missingId;
          }

          _v = R.id.iv_recommend_goods_cover;
          ImageDraweeView ivRecommendGoodsCover = ViewBindings.findChildViewById(rootView, _v);
          if (ivRecommendGoodsCover == null) {
              break missingId;
          }

          _v = R.id.iv_recommend_goods_opera;
          ImageDraweeView ivRecommendGoodsOpera = ViewBindings.findChildViewById(rootView, _v);
          if (ivRecommendGoodsOpera == null) {
              break missingId;
          }

          _v = R.id.tv_add_shopping_cart;
          TextView tvAddShoppingCart = ViewBindings.findChildViewById(rootView, _v);
          if (tvAddShoppingCart == null) {
              break missingId;
          }

          _v = R.id.tv_recommend_goods_name;
          TextView tvRecommendGoodsName = ViewBindings.findChildViewById(rootView, _v);
          if (tvRecommendGoodsName == null) {
              break missingId;
          }

          _v = R.id.tv_recommend_goods_origin_price;
          TextView tvRecommendGoodsOriginPrice = ViewBindings.findChildViewById(rootView, _v);
          // Worked case: if the first five views are found but tv_recommend_goods_origin_price is
          // not, this break leaves _v on that id. The message names it, and the price, price unit
          // and tag views are never searched.
          if (tvRecommendGoodsOriginPrice == null) {
              break missingId;
          }

          _v = R.id.tv_recommend_goods_price;
          TextView tvRecommendGoodsPrice = ViewBindings.findChildViewById(rootView, _v);
          if (tvRecommendGoodsPrice == null) {
              break missingId;
          }

          _v = R.id.tv_recommend_goods_price_unit;
          TextView tvRecommendGoodsPriceUnit = ViewBindings.findChildViewById(rootView, _v);
          if (tvRecommendGoodsPriceUnit == null) {
              break missingId;
          }

          _v = R.id.tv_recommend_operation_tag;
          TextView tvRecommendOperationTag = ViewBindings.findChildViewById(rootView, _v);
          if (tvRecommendOperationTag == null) {
              break missingId;
          }

          // Reached only when all nine lookups returned non-null. The cast fails with
          // ClassCastException if the root is not a GeneralRoundConstraintLayout.
          return new ItemMainRecommendGoodsChildBinding((GeneralRoundConstraintLayout) rootView, ivAddShoppingCart, ivRecommendGoodsCover, ivRecommendGoodsOpera, tvAddShoppingCart, tvRecommendGoodsName, tvRecommendGoodsOriginPrice, tvRecommendGoodsPrice, tvRecommendGoodsPriceUnit, tvRecommendOperationTag);
      }
      // Runs only after a break, so _v is always the id of the first view that was missing.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_v)));
  }
}

/*
 * Binds the item_main_recommend_goods_child layout, whose root is a GeneralRoundConstraintLayout
 * holding two ImageDraweeViews, one ImageView and six TextViews. Their names cover a goods cover,
 * name, current and original price, price unit, an operation tag, and an add-to-shopping-cart icon
 * and label. inflate builds the tree from the layout resource and hands it to bind; bind may also
 * be called directly on a root inflated elsewhere. Either way, the binding is produced only after
 * all nine children resolve.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;
import com.fenvatia.scale.R;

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

  /**
   * The return type is narrowed to GeneralRoundConstraintLayout, so callers get that type without
   * casting.
   */
  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainRecommendGoodsChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no LayoutParams from a parent, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainRecommendGoodsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root instead of parent. When
    // attachToParent is true, the root is then added with addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_main_recommend_goods_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainRecommendGoodsChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups follow the field order, and the first null ends the block with id still set to that
    // view's id. With both tv_recommend_goods_price and tv_recommend_goods_price_unit missing,
    // only tv_recommend_goods_price is reported.
    missingId: {
      id = R.id.iv_add_shopping_cart;
      ImageView ivAddShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddShoppingCart == null) {
        break missingId;
      }

      id = R.id.iv_recommend_goods_cover;
      ImageDraweeView ivRecommendGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendGoodsCover == null) {
        break missingId;
      }

      id = R.id.iv_recommend_goods_opera;
      ImageDraweeView ivRecommendGoodsOpera = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendGoodsOpera == null) {
        break missingId;
      }

      id = R.id.tv_add_shopping_cart;
      TextView tvAddShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShoppingCart == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_name;
      TextView tvRecommendGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_origin_price;
      TextView tvRecommendGoodsOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_price;
      TextView tvRecommendGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_price_unit;
      TextView tvRecommendGoodsPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_recommend_operation_tag;
      TextView tvRecommendOperationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendOperationTag == null) {
        break missingId;
      }

      // Requires the layout's root to be a GeneralRoundConstraintLayout; a root of any other type
      // throws ClassCastException here, even though every child lookup passed.
      return new ItemMainRecommendGoodsChildBinding((GeneralRoundConstraintLayout) rootView,
          ivAddShoppingCart, ivRecommendGoodsCover, ivRecommendGoodsOpera, tvAddShoppingCart,
          tvRecommendGoodsName, tvRecommendGoodsOriginPrice, tvRecommendGoodsPrice,
          tvRecommendGoodsPriceUnit, tvRecommendOperationTag);
    }
    // The exception is a NullPointerException built to carry the resource name, not a null
    // dereference, so callers see which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

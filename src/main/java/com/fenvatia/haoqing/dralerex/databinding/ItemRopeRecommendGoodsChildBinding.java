/*
 * Binds a recommended-goods card whose root is a rounded constraint layout type from a widget
 * library, holding a cover image and text views for name, price and price unit. inflate produces
 * the tree, and bind resolves the four children by id, returning a holder with all of them or
 * throwing for the first one absent. getRoot returns the root typed as that rounded layout, so
 * callers get its own API without casting.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.dralerex.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemRopeRecommendGoodsChildBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivRecommendGoodsCover;

  @NonNull
  public final TextView tvRecommendGoodsName;

  @NonNull
  public final TextView tvRecommendGoodsPrice;

  @NonNull
  public final TextView tvRecommendGoodsPriceUnit;

  private ItemRopeRecommendGoodsChildBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageDraweeView ivRecommendGoodsCover, @NonNull TextView tvRecommendGoodsName,
      @NonNull TextView tvRecommendGoodsPrice, @NonNull TextView tvRecommendGoodsPriceUnit) {
    this.rootView = rootView;
    this.ivRecommendGoodsCover = ivRecommendGoodsCover;
    this.tvRecommendGoodsName = tvRecommendGoodsName;
    this.tvRecommendGoodsPrice = tvRecommendGoodsPrice;
    this.tvRecommendGoodsPriceUnit = tvRecommendGoodsPriceUnit;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRopeRecommendGoodsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRopeRecommendGoodsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params here, and addView below attaches it, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_rope_recommend_goods_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRopeRecommendGoodsChildBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view id that was not found.
    int id;
    // Checks run cover, name, price, unit: with cover and name present but both price views
    // missing, the message names tv_recommend_goods_price, because the block exits at the third
    // check.
    missingId: {
      id = com.fenvatia.scale.R.id.iv_recommend_goods_cover;
      ImageDraweeView ivRecommendGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendGoodsCover == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_recommend_goods_name;
      TextView tvRecommendGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsName == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_recommend_goods_price;
      TextView tvRecommendGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsPrice == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_recommend_goods_price_unit;
      TextView tvRecommendGoodsPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsPriceUnit == null) {
        break missingId;
      }

      // A root of any type other than GeneralRoundConstraintLayout throws ClassCastException at
      // this cast.
      return new ItemRopeRecommendGoodsChildBinding((GeneralRoundConstraintLayout) rootView,
          ivRecommendGoodsCover, tvRecommendGoodsName, tvRecommendGoodsPrice,
          tvRecommendGoodsPriceUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to four views of the item_rope_recommend_goods_child layout: a cover
 * ImageDraweeView and name, price and price-unit TextViews under a GeneralRoundConstraintLayout
 * root. inflate builds the tree and hands it to bind. bind looks each child up by id and creates
 * the holder only when all four exist. Otherwise it throws with the resource name of the first one
 * missing.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;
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

  /**
   * The price unit has its own TextView, separate from tvRecommendGoodsPrice, so the two can be
   * set independently.
   */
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
    // parent is used only for layout params during inflation; the view is attached afterwards by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rope_recommend_goods_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRopeRecommendGoodsChildBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break reports the missing view.
    int id;
    // Lookups go cover, name, price, then price unit. For example, if only the price unit is
    // missing, three lookups succeed and the fourth breaks with id set to
    // tv_recommend_goods_price_unit.
    missingId: {
      id = R.id.iv_recommend_goods_cover;
      ImageDraweeView ivRecommendGoodsCover = (ImageDraweeView) rootView.findViewById(id);
      if (ivRecommendGoodsCover == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_name;
      TextView tvRecommendGoodsName = (TextView) rootView.findViewById(id);
      if (tvRecommendGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_price;
      TextView tvRecommendGoodsPrice = (TextView) rootView.findViewById(id);
      if (tvRecommendGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_price_unit;
      TextView tvRecommendGoodsPriceUnit = (TextView) rootView.findViewById(id);
      if (tvRecommendGoodsPriceUnit == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a GeneralRoundConstraintLayout.
      return new ItemRopeRecommendGoodsChildBinding((GeneralRoundConstraintLayout) rootView,
          ivRecommendGoodsCover, tvRecommendGoodsName, tvRecommendGoodsPrice,
          tvRecommendGoodsPriceUnit);
    }
    // Reached only by a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

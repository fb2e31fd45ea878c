/*
 * Binds the item_recommend_goods layout, a ConstraintLayout root holding an ImageDraweeView cover
 * and three TextViews for description, name and price. Callers get a holder with typed final
 * fields either from an inflate overload or by passing an existing root to bind. bind checks the
 * cover first, then the three text views in alphabetical order. It throws a NullPointerException
 * naming the first child it cannot find.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemRecommendGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivRecommendGoodsCover;

  @NonNull
  public final TextView tvRecommendGoodsDesc;

  @NonNull
  public final TextView tvRecommendGoodsName;

  @NonNull
  public final TextView tvRecommendGoodsPrice;

  /**
   * The three TextView parameters share a type, so their order (desc, name, price) must match the
   * call in bind or the fields would silently point at the wrong views.
   */
  private ItemRecommendGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivRecommendGoodsCover, @NonNull TextView tvRecommendGoodsDesc,
      @NonNull TextView tvRecommendGoodsName, @NonNull TextView tvRecommendGoodsPrice) {
    this.rootView = rootView;
    this.ivRecommendGoodsCover = ivRecommendGoodsCover;
    this.tvRecommendGoodsDesc = tvRecommendGoodsDesc;
    this.tvRecommendGoodsName = tvRecommendGoodsName;
    this.tvRecommendGoodsPrice = tvRecommendGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, it must be
    // non-null because the view is added to it below.
    View root = inflater.inflate(R.layout.item_recommend_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGoodsBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // Each failed lookup breaks out with id still set to the missing child; for example, with the
    // cover present but tv_recommend_goods_name absent, the error names tv_recommend_goods_name.
    missingId: {
      id = R.id.iv_recommend_goods_cover;
      ImageDraweeView ivRecommendGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendGoodsCover == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_desc;
      TextView tvRecommendGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_name;
      TextView tvRecommendGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_price;
      TextView tvRecommendGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsPrice == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws a ClassCastException if the layout root is of a different
      // type.
      return new ItemRecommendGoodsBinding((ConstraintLayout) rootView, ivRecommendGoodsCover,
          tvRecommendGoodsDesc, tvRecommendGoodsName, tvRecommendGoodsPrice);
    }
    // The id is turned into its resource name, which is added to a fixed prefix to form the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

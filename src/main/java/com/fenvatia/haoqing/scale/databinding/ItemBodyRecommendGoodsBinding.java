/*
 * Holds references to the views of the recommended goods item: a ConstraintLayout root with an
 * ImageDraweeView cover and three TextViews for name, description and price. Both inflate
 * overloads end in bind, which finds each child by id and stops at the first one missing.
 * Otherwise bind passes all four children to the private constructor. The fields are public and
 * final, so callers read them directly and cannot reassign them after binding.
 */
package com.fenvatia.haoqing.scale.databinding;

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

public final class ItemBodyRecommendGoodsBinding implements ViewBinding {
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

  private ItemBodyRecommendGoodsBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemBodyRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. addView runs separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_body_recommend_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyRecommendGoodsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups follow field order: cover, desc, name, price. For example, if the cover and desc are
    // found but tv_recommend_goods_name is missing, id holds that resource when the block is left,
    // and the exception names it.
    missingId: {
      id = R.id.iv_recommend_goods_cover;
      // The element with this id must be an ImageDraweeView or a subclass. Otherwise the cast
      // applied to the returned view throws ClassCastException.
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

      // This line is reached only when all four lookups succeed. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemBodyRecommendGoodsBinding((ConstraintLayout) rootView, ivRecommendGoodsCover,
          tvRecommendGoodsDesc, tvRecommendGoodsName, tvRecommendGoodsPrice);
    }
    // getResourceName converts the failing id into its resource name, so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

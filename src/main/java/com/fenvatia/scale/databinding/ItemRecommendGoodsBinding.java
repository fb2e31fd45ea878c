/*
 * Binds the item_recommend_goods layout to a cover image view and three text views: description,
 * name and price. The inflate overloads inflate the layout, optionally attach it, and give the
 * root to bind. bind finds each required child under the root and builds the binding, or throws a
 * NullPointerException naming the first ID it could not find. Callers then use the public fields
 * and getRoot, and the binding holds no other state.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * An instance exists only after all four children were found, so none of its view fields is ever
 * null.
 */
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
   * Private, so bind is the only way to create an instance.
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
    // Passes no parent, so the returned root is detached and has no layout params built from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params that fit that container. Attachment is left to
    // the check below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommend_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The order of the checks decides which ID is reported. For example, if the cover and the
      // price are both absent, the error names iv_recommend_goods_cover.
      id = R.id.iv_recommend_goods_cover;
      ImageDraweeView ivRecommendGoodsCover = rootView.findViewById(id);
      if (ivRecommendGoodsCover == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_desc;
      TextView tvRecommendGoodsDesc = rootView.findViewById(id);
      if (tvRecommendGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_name;
      TextView tvRecommendGoodsName = rootView.findViewById(id);
      if (tvRecommendGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_price;
      TextView tvRecommendGoodsPrice = rootView.findViewById(id);
      if (tvRecommendGoodsPrice == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new ItemRecommendGoodsBinding((ConstraintLayout) rootView, ivRecommendGoodsCover,
          tvRecommendGoodsDesc, tvRecommendGoodsName, tvRecommendGoodsPrice);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

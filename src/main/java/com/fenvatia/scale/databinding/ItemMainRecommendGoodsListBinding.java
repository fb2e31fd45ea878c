/*
 * Binds the item_main_recommend_goods_list layout: a ConstraintLayout root with a header
 * ImageView, a nested ConstraintLayout and a RecyclerView. Both inflate overloads end in bind.
 * bind resolves the three children in order and returns a binding only when none is missing;
 * otherwise it throws with the missing id's resource name.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemMainRecommendGoodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeaderLogo;

  /**
   * A nested ConstraintLayout found by id under the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutRecommendGoodsTitle;

  @NonNull
  public final RecyclerView rvRecommendGoods;

  private ItemMainRecommendGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeaderLogo, @NonNull ConstraintLayout layoutRecommendGoodsTitle,
      @NonNull RecyclerView rvRecommendGoods) {
    this.rootView = rootView;
    this.ivHeaderLogo = ivHeaderLogo;
    this.layoutRecommendGoodsTitle = layoutRecommendGoodsTitle;
    this.rvRecommendGoods = rvRecommendGoods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainRecommendGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainRecommendGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root; addView then attaches
    // it when asked, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.item_main_recommend_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainRecommendGoodsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Stops at the first missing child in the order iv_header_logo, layout_recommend_goods_title,
    // rv_recommend_goods. If only rv_recommend_goods is missing, the two earlier lookups succeed
    // and id ends as rv_recommend_goods.
    missingId: {
      id = R.id.iv_header_logo;
      ImageView ivHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderLogo == null) {
        break missingId;
      }

      id = R.id.layout_recommend_goods_title;
      ConstraintLayout layoutRecommendGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendGoodsTitle == null) {
        break missingId;
      }

      id = R.id.rv_recommend_goods;
      RecyclerView rvRecommendGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendGoods == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemMainRecommendGoodsListBinding((ConstraintLayout) rootView, ivHeaderLogo,
          layoutRecommendGoodsTitle, rvRecommendGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

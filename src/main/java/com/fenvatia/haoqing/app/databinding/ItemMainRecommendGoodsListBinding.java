/*
 * Binds item_main_recommend_goods_list, a ConstraintLayout root holding a header logo ImageView, a
 * nested ConstraintLayout title block and a RecyclerView. inflate creates the tree and passes its
 * root to bind. bind finds the three children in order and throws a NullPointerException naming
 * the first missing id, so a returned binding has no null field.
 */
package com.fenvatia.haoqing.app.databinding;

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
   * A separate child found by id, not the root, even though both are ConstraintLayouts.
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
    // Passes a null parent and false, giving a detached view without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainRecommendGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params, while addView below performs any attaching. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_recommend_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainRecommendGoodsListBinding bind(@NonNull View rootView) {

      int _v;
      // Each lookup sets _v first, so breaking out leaves the failing id for the throw. For
      // example, a missing rv_recommend_goods is reported only after the logo and the title block
      // are both found.
      missingId: {
          _v = R.id.iv_header_logo;
          ImageView ivHeaderLogo = ViewBindings.findChildViewById(rootView, _v);
          if (ivHeaderLogo == null) {
              break missingId;
          }

          _v = R.id.layout_recommend_goods_title;
          ConstraintLayout layoutRecommendGoodsTitle = ViewBindings.findChildViewById(rootView, _v);
          if (layoutRecommendGoodsTitle == null) {
              break missingId;
          }

          _v = R.id.rv_recommend_goods;
          RecyclerView rvRecommendGoods = ViewBindings.findChildViewById(rootView, _v);
          if (rvRecommendGoods == null) {
              break missingId;
          }

          // Reached only when all three lookups succeeded. The root must be a ConstraintLayout or
          // the cast throws ClassCastException.
          return new ItemMainRecommendGoodsListBinding((ConstraintLayout) rootView, ivHeaderLogo, layoutRecommendGoodsTitle, rvRecommendGoods);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_v)));
  }
}

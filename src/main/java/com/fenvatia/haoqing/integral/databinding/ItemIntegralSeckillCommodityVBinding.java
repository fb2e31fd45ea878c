/*
 * Binds six children of an item layout whose root is a CardView: an ImageDraweeView, a
 * CrossedTextView and four text views. inflate creates the tree from the layout, optionally
 * attaches it, and passes it to bind. bind finds each child by id in a fixed order and returns a
 * holder only when all six exist.
 */
package com.fenvatia.haoqing.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.integral.seckill.CrossedTextView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemIntegralSeckillCommodityVBinding implements ViewBinding {
  /**
   * Root typed as CardView because bind casts the passed view to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageDraweeView ivCover;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final CrossedTextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemIntegralSeckillCommodityVBinding(@NonNull CardView rootView,
      @NonNull ImageDraweeView ivCover, @NonNull TextView tvIntegral,
      @NonNull TextView tvInventory, @NonNull CrossedTextView tvPrice,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvIntegral = tvIntegral;
    this.tvInventory = tvInventory;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralSeckillCommodityVBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralSeckillCommodityVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the CardView root instead of parent.
    View root = inflater.inflate(R.layout.item_integral_seckill_commodity_v, parent, false);
    // Needs a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralSeckillCommodityVBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups start with iv_cover; if it is absent the block ends at once and the exception
      // names iv_cover without checking the other five.
      id = R.id.iv_cover;
      ImageDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_inventory;
      TextView tvInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tv_price;
      CrossedTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // tv_title is checked last, so it is reported only when the five earlier views were all
      // found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a CardView passes every lookup but throws ClassCastException at this
      // cast.
      return new ItemIntegralSeckillCommodityVBinding((CardView) rootView, ivCover, tvIntegral,
          tvInventory, tvPrice, tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

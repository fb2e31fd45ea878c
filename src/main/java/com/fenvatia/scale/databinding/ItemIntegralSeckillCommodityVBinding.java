/*
 * Binds the item_integral_seckill_commodity_v layout, whose root is itself a CardView, to a cover
 * image, a crossed-out price and four text views. inflate builds the view tree and passes it to
 * bind, which finds the six children by id in order and builds the binding only when every lookup
 * succeeds; otherwise it reports the first missing id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.integral.seckill.CrossedTextView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemIntegralSeckillCommodityVBinding implements ViewBinding {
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
      @NonNull TextView tvInventory, @NonNull CrossedTextView tvPrice, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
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
    // Returns the CardView root itself, so card properties can be set on it directly without
    // another lookup.
    return rootView;
  }

  @NonNull
  public static ItemIntegralSeckillCommodityVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralSeckillCommodityVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attachToRoot is false;
    // attaching happens below, and attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_integral_seckill_commodity_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralSeckillCommodityVBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, so for a layout missing both iv_cover and tv_status the error
      // names iv_cover.
      id = R.id.iv_cover;
      ImageDraweeView ivCover = (ImageDraweeView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = (TextView) rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_inventory;
      TextView tvInventory = (TextView) rootView.findViewById(id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tv_price;
      CrossedTextView tvPrice = (CrossedTextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a CardView; any other root fails here
      // with ClassCastException even when all children were found.
      return new ItemIntegralSeckillCommodityVBinding((CardView) rootView, ivCover, tvIntegral,
          tvInventory, tvPrice, tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

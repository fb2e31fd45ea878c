/*
 * Binds eight children of an item layout under a FrameLayout root: a CardView, an ImageDraweeView,
 * a CrossedTextView and five plain text views. inflate builds the tree and bind resolves each
 * child by id in declaration order. The holder is built only when all eight are present; otherwise
 * bind throws with the id of the first one missing. Its fields are final, so each instance refers
 * to one inflated tree for its whole life.
 */
package com.fenvatia.haoqing.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.integral.seckill.CrossedTextView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemIntegralSeckillCommodityHBinding implements ViewBinding {
  /**
   * FrameLayout root, matching the cast in bind; getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardCountdown;

  @NonNull
  public final ImageDraweeView ivSportPlanItemLogo;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvLeftUnit;

  /**
   * Declared as CrossedTextView, so the view under tv_price must be that class or a subclass, or
   * the lookup assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CrossedTextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemIntegralSeckillCommodityHBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardCountdown, @NonNull ImageDraweeView ivSportPlanItemLogo,
      @NonNull TextView tvCountDown, @NonNull TextView tvIntegral, @NonNull TextView tvInventory,
      @NonNull TextView tvLeftUnit, @NonNull CrossedTextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardCountdown = cardCountdown;
    this.ivSportPlanItemLogo = ivSportPlanItemLogo;
    this.tvCountDown = tvCountDown;
    this.tvIntegral = tvIntegral;
    this.tvInventory = tvInventory;
    this.tvLeftUnit = tvLeftUnit;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static ItemIntegralSeckillCommodityHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralSeckillCommodityHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflated root as the return value, so bind searches the new
    // tree rather than parent.
    View root = inflater.inflate(R.layout.item_integral_seckill_commodity_h, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralSeckillCommodityHBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Eight lookups in the order of the constructor's parameters; with card_countdown present
      // and iv_sport_plan_item_logo absent, bind stops at the second and reports that id.
      id = R.id.card_countdown;
      CardView cardCountdown = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdown == null) {
        break missingId;
      }

      id = R.id.iv_sport_plan_item_logo;
      ImageDraweeView ivSportPlanItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPlanItemLogo == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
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

      id = R.id.tv_left_unit;
      TextView tvLeftUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUnit == null) {
        break missingId;
      }

      id = R.id.tv_price;
      CrossedTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check: a root of another type fails here after every
      // child was found.
      return new ItemIntegralSeckillCommodityHBinding((FrameLayout) rootView, cardCountdown,
          ivSportPlanItemLogo, tvCountDown, tvIntegral, tvInventory, tvLeftUnit, tvPrice, tvTitle);
    }
    // Each step set id before its lookup, so id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

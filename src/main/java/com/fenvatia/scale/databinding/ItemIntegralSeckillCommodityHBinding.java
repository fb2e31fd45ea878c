/*
 * Binds the item_integral_seckill_commodity_h layout, whose root is a FrameLayout, to typed fields
 * for a countdown card, a logo image, a crossed-out price and five text views. inflate creates the
 * tree and passes it to bind, which resolves each child with findViewById in a fixed order and
 * constructs the binding only when all eight are found. The fields are final and set once, so a
 * binding stays tied to the view tree it was built from; another root needs another call to bind.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.integral.seckill.CrossedTextView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemIntegralSeckillCommodityHBinding implements ViewBinding {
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

  @NonNull
  public static ItemIntegralSeckillCommodityHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralSeckillCommodityHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only provides layout params; the view is added below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_integral_seckill_commodity_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralSeckillCommodityHBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_countdown;
      // Each cast assumes the layout declares that id with this exact class; a view of another
      // type under the same id fails with ClassCastException rather than the missing-view error.
      CardView cardCountdown = (CardView) rootView.findViewById(id);
      if (cardCountdown == null) {
        break missingId;
      }

      id = R.id.iv_sport_plan_item_logo;
      ImageDraweeView ivSportPlanItemLogo = (ImageDraweeView) rootView.findViewById(id);
      if (ivSportPlanItemLogo == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = (TextView) rootView.findViewById(id);
      if (tvCountDown == null) {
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

      id = R.id.tv_left_unit;
      TextView tvLeftUnit = (TextView) rootView.findViewById(id);
      if (tvLeftUnit == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // tvPrice must be a CrossedTextView in the layout, not just a TextView, for this cast to
      // pass.
      CrossedTextView tvPrice = (CrossedTextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemIntegralSeckillCommodityHBinding((FrameLayout) rootView, cardCountdown,
          ivSportPlanItemLogo, tvCountDown, tvIntegral, tvInventory, tvLeftUnit, tvPrice, tvTitle);
    }
    // If tv_count_down and tv_title are both absent, the block breaks at tv_count_down, so only
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_integral_seckill_tab layout: a LinearLayout root holding an indicator view and
 * two text views named for a status and a time. inflate builds the tree and passes it to bind,
 * which finds the three children by id and either returns the binding or throws naming the first
 * missing id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemIntegralSeckillTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so the layout may use any view type for this id; bind does no cast on
   * it.
   */
  @NonNull
  public final View tabItemIndicator;

  @NonNull
  public final TextView tvSeckillStatus;

  @NonNull
  public final TextView tvSeckillTime;

  private ItemIntegralSeckillTabBinding(@NonNull LinearLayout rootView,
      @NonNull View tabItemIndicator, @NonNull TextView tvSeckillStatus,
      @NonNull TextView tvSeckillTime) {
    this.rootView = rootView;
    this.tabItemIndicator = tabItemIndicator;
    this.tvSeckillStatus = tvSeckillStatus;
    this.tvSeckillTime = tvSeckillTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralSeckillTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralSeckillTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params; a true attachToParent adds the
    // view below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_integral_seckill_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralSeckillTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tab_item_indicator;
      // No cast here, so unlike the text views this lookup can only fail by returning null.
      View tabItemIndicator = rootView.findViewById(id);
      if (tabItemIndicator == null) {
        break missingId;
      }

      id = R.id.tv_seckill_status;
      TextView tvSeckillStatus = (TextView) rootView.findViewById(id);
      if (tvSeckillStatus == null) {
        break missingId;
      }

      id = R.id.tv_seckill_time;
      TextView tvSeckillTime = (TextView) rootView.findViewById(id);
      if (tvSeckillTime == null) {
        break missingId;
      }

      return new ItemIntegralSeckillTabBinding((LinearLayout) rootView, tabItemIndicator,
          tvSeckillStatus, tvSeckillTime);
    }
    // With only tv_seckill_time absent, id still holds R.id.tv_seckill_time when the block breaks,
    // and that name is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

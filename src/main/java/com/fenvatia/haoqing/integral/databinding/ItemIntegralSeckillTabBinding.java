/*
 * Holds typed references to the children of an inflated item_integral_seckill_tab layout: an
 * indicator view and two text views under a LinearLayout root. Both inflate overloads end in bind,
 * which looks up each child by id in a fixed order and either builds the binding or throws naming
 * the first id it could not find.
 */
package com.fenvatia.haoqing.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemIntegralSeckillTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    // Inflation never attaches here; parent only supplies layout params, and attaching happens
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_integral_seckill_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralSeckillTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup leaves the failing id in place after a break, for use in the
      // message below.
      id = R.id.tab_item_indicator;
      View tabItemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabItemIndicator == null) {
        break missingId;
      }

      id = R.id.tv_seckill_status;
      TextView tvSeckillStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeckillStatus == null) {
        break missingId;
      }

      id = R.id.tv_seckill_time;
      TextView tvSeckillTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeckillTime == null) {
        break missingId;
      }

      return new ItemIntegralSeckillTabBinding((LinearLayout) rootView, tabItemIndicator,
          tvSeckillStatus, tvSeckillTime);
    }
    // Reached only by a break; if tv_seckill_time is absent, id is R.id.tv_seckill_time and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

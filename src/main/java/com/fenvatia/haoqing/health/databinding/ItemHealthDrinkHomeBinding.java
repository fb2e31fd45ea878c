/*
 * Holds references to the three child views of the item_health_drink_home layout, rooted at a
 * LinearLayout. The inflate overloads create the root and pass it to bind. bind finds llDel,
 * tvTime and tvWater by id in that order and builds the holder, or throws naming the first missing
 * id.
 */
package com.fenvatia.haoqing.health.databinding;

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

public final class ItemHealthDrinkHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWater;

  private ItemHealthDrinkHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDel,
      @NonNull TextView tvTime, @NonNull TextView tvWater) {
    this.rootView = rootView;
    this.llDel = llDel;
    this.tvTime = tvTime;
    this.tvWater = tvWater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthDrinkHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthDrinkHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without
    // attaching; attachment happens below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_health_drink_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthDrinkHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemHealthDrinkHomeBinding((LinearLayout) rootView, llDel, tvTime, tvWater);
    }
    // id still holds the failed lookup's id, for example tv_time if ll_del was found but tv_time
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the two text views of the sync-diet section, one for tv_target_health_punch_card and one
 * for tv_target_sync_food. inflate attaches the layout to a parent and then binds that parent,
 * while bind can also be used alone. A binding is built only when both views are found.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.velrono.R;

public final class ViewVelroNoVipSyncDietBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTargetHealthPunchCard;

  @NonNull
  public final TextView tvTargetSyncFood;

  private ViewVelroNoVipSyncDietBinding(@NonNull View rootView,
      @NonNull TextView tvTargetHealthPunchCard, @NonNull TextView tvTargetSyncFood) {
    this.rootView = rootView;
    this.tvTargetHealthPunchCard = tvTargetHealthPunchCard;
    this.tvTargetSyncFood = tvTargetSyncFood;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVelroNoVipSyncDietBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This checks at run time what @NonNull only declares, so a null parent fails here with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout goes under parent and is not returned separately, so parent becomes the binding's
    // root.
    inflater.inflate(R.layout.view_weight_target_vip_sync_diet, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVelroNoVipSyncDietBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each lookup sets id first, so a break leaves the id of the view that was not found.
    missingId: {
      id = R.id.tv_target_health_punch_card;
      TextView tvTargetHealthPunchCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetHealthPunchCard == null) {
        break missingId;
      }

      id = R.id.tv_target_sync_food;
      TextView tvTargetSyncFood = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetSyncFood == null) {
        break missingId;
      }

      return new ViewVelroNoVipSyncDietBinding(rootView, tvTargetHealthPunchCard,
          tvTargetSyncFood);
    }
    // Only the first missing id is reported: if both are absent, the message names
    // tv_target_health_punch_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_target_food_footer layout, a ConstraintLayout root holding two TextViews, to
 * typed fields. inflate creates the tree and passes its root to bind. bind looks up both texts by
 * id and returns the binding, or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemTargetFoodFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTargetHealthPunchCard;

  @NonNull
  public final TextView tvTargetSyncFood;

  private ItemTargetFoodFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTargetHealthPunchCard, @NonNull TextView tvTargetSyncFood) {
    this.rootView = rootView;
    this.tvTargetHealthPunchCard = tvTargetHealthPunchCard;
    this.tvTargetSyncFood = tvTargetSyncFood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so no container layout params are
   * applied.
   */
  @NonNull
  public static ItemTargetFoodFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetFoodFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_target_food_footer, parent, false);
    // Attaching is done only here rather than by the inflater, which requires a non-null parent
    // when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv_target_health_punch_card is checked before tv_target_sync_food, so when both are absent
   * only the first is named in the message.
   */
  @NonNull
  public static ItemTargetFoodFooterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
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

      // The root cast comes after both lookups succeed, so a root that is not a ConstraintLayout
      // raises ClassCastException rather than the missing-view error.
      return new ItemTargetFoodFooterBinding((ConstraintLayout) rootView, tvTargetHealthPunchCard,
          tvTargetSyncFood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

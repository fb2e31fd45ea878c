/*
 * Finds the four children of the item_share_card_health_punch_diet_card layout (a RecyclerView and
 * three TextViews) and keeps them with its ConstraintLayout root, with ids from the
 * com.fenvatia.scale R class. inflate builds the view tree and calls bind, which can also be used
 * directly on an inflated view. bind checks the ids in order and either returns a binding with
 * every field set or throws at the first id it cannot find.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemShareCardHealthPunchDietCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvDietContent;

  @NonNull
  public final TextView tvDietType;

  @NonNull
  public final TextView tvRealCalorie;

  @NonNull
  public final TextView tvRecommendCalorie;

  private ItemShareCardHealthPunchDietCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDietContent, @NonNull TextView tvDietType,
      @NonNull TextView tvRealCalorie, @NonNull TextView tvRecommendCalorie) {
    this.rootView = rootView;
    this.rvDietContent = rvDietContent;
    this.tvDietType = tvDietType;
    this.tvRealCalorie = tvRealCalorie;
    this.tvRecommendCalorie = tvRecommendCalorie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareCardHealthPunchDietCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareCardHealthPunchDietCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is deferred to addView; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_share_card_health_punch_diet_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareCardHealthPunchDietCardBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out of the block; id then names the missing one.
    int id;
    // For example, if tv_real_calorie is missing, rv_diet_content and tv_diet_type were found, id
    // holds R.id.tv_real_calorie, and tv_recommend_calorie is never searched.
    missingId: {
      id = R.id.rv_diet_content;
      RecyclerView rvDietContent = ViewBindings.findChildViewById(rootView, id);
      if (rvDietContent == null) {
        break missingId;
      }

      id = R.id.tv_diet_type;
      TextView tvDietType = ViewBindings.findChildViewById(rootView, id);
      if (tvDietType == null) {
        break missingId;
      }

      id = R.id.tv_real_calorie;
      TextView tvRealCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvRealCalorie == null) {
        break missingId;
      }

      id = R.id.tv_recommend_calorie;
      TextView tvRecommendCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCalorie == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemShareCardHealthPunchDietCardBinding((ConstraintLayout) rootView, rvDietContent,
          tvDietType, tvRealCalorie, tvRecommendCalorie);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the four views of the item_train_dashboard_food_sync_child layout: a
 * food logo inside a rounded frame, plus name and weight text. Both inflate overloads inflate that
 * layout and pass the root to bind. bind resolves each view by id and throws on the first one
 * missing; the private constructor only stores the results.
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
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundFrameLayout;

/**
 * 列表项-同步的食物内容区域
 */
public final class ItemTrainDashboardEvnoVelChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivFoodLogo;

  @NonNull
  public final GeneralRoundFrameLayout layoutFoodLogo;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvFoodWeight;

  private ItemTrainDashboardEvnoVelChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivFoodLogo, @NonNull GeneralRoundFrameLayout layoutFoodLogo,
      @NonNull TextView tvFoodName, @NonNull TextView tvFoodWeight) {
    this.rootView = rootView;
    this.ivFoodLogo = ivFoodLogo;
    this.layoutFoodLogo = layoutFoodLogo;
    this.tvFoodName = tvFoodName;
    this.tvFoodWeight = tvFoodWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainDashboardEvnoVelChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDashboardEvnoVelChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_train_dashboard_food_sync_child, a resource name that differs from this
    // class's name. Changes to the views bound here belong in that layout.
    View root = inflater.inflate(R.layout.item_train_dashboard_food_sync_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDashboardEvnoVelChildBinding bind(@NonNull View rootView) {
    int id;
    // ivFoodLogo is looked up before layoutFoodLogo. Both ids are searched for below rootView, so
    // the logo's position in the tree does not matter as long as it lies under the root.
    missingId: {
      id = R.id.iv_food_logo;
      ImageDraweeView ivFoodLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodLogo == null) {
        break missingId;
      }

      id = R.id.layout_food_logo;
      GeneralRoundFrameLayout layoutFoodLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodLogo == null) {
        break missingId;
      }

      id = R.id.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tv_food_weight;
      TextView tvFoodWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodWeight == null) {
        break missingId;
      }

      // Constructed only when all four lookups found a view. Casting the root requires a
      // ConstraintLayout at the top of the layout.
      return new ItemTrainDashboardEvnoVelChildBinding((ConstraintLayout) rootView, ivFoodLogo,
          layoutFoodLogo, tvFoodName, tvFoodWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

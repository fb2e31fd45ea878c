/*
 * Finds the four children of the item_share_health_punch_diet layout (a LinearLayout and three
 * TextViews) and keeps them with its ConstraintLayout root, with ids from the com.fenvatia.scale R
 * class. inflate builds the view tree and calls bind, which also works on a view inflated
 * elsewhere. bind either returns a binding with every field set or throws at the first id it
 * cannot find, so no field is ever null.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemShareHealthPunchDietBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout, where the card layout in ItemShareCardHealthPunchDietCardBinding has a
   * RecyclerView; the three TextView ids are the same.
   */
  @NonNull
  public final LinearLayout llDietContent;

  @NonNull
  public final TextView tvDietType;

  @NonNull
  public final TextView tvRealCalorie;

  @NonNull
  public final TextView tvRecommendCalorie;

  private ItemShareHealthPunchDietBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDietContent, @NonNull TextView tvDietType,
      @NonNull TextView tvRealCalorie, @NonNull TextView tvRecommendCalorie) {
    this.rootView = rootView;
    this.llDietContent = llDietContent;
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
  public static ItemShareHealthPunchDietBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareHealthPunchDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params while attaching waits for addView; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_share_health_punch_diet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareHealthPunchDietBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out of the block; id then names the missing one.
    int id;
    // Ids are checked as ll_diet_content, tv_diet_type, tv_real_calorie, then
    // tv_recommend_calorie. If the first one is missing, id stays R.id.ll_diet_content and none of
    // the text views are searched.
    missingId: {
      id = R.id.ll_diet_content;
      LinearLayout llDietContent = ViewBindings.findChildViewById(rootView, id);
      if (llDietContent == null) {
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
      return new ItemShareHealthPunchDietBinding((ConstraintLayout) rootView, llDietContent,
          tvDietType, tvRealCalorie, tvRecommendCalorie);
    }
    // Converts the failing int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

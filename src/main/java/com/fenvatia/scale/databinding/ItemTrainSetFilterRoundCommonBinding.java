/*
 * Binds the item_train_set_filter_round_common layout, whose ConstraintLayout root also serves as
 * layoutFilterCommon, to two text views for a target description and a recommendation tip. The
 * inflate overloads build the tree and delegate to bind, which resolves the children in order and
 * throws on the first one missing.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemTrainSetFilterRoundCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutFilterCommon;

  @NonNull
  public final TextView tvPlanTargetDesc;

  @NonNull
  public final TextView tvPlanTargetRecommendTip;

  private ItemTrainSetFilterRoundCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutFilterCommon, @NonNull TextView tvPlanTargetDesc,
      @NonNull TextView tvPlanTargetRecommendTip) {
    this.rootView = rootView;
    this.layoutFilterCommon = layoutFilterCommon;
    this.tvPlanTargetDesc = tvPlanTargetDesc;
    this.tvPlanTargetRecommendTip = tvPlanTargetRecommendTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainSetFilterRoundCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainSetFilterRoundCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_train_set_filter_round_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainSetFilterRoundCommonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root stands in for layoutFilterCommon, so this cast is not an id lookup and cannot
      // cause a break; a root of the wrong type throws ClassCastException instead.
      ConstraintLayout layoutFilterCommon = (ConstraintLayout) rootView;

      // id is set before each search so that a break leaves it pointing at the failed lookup; if
      // only the tip view is missing, id ends as R.id.tv_plan_target_recommend_tip.
      id = R.id.tv_plan_target_desc;
      TextView tvPlanTargetDesc = rootView.findViewById(id);
      if (tvPlanTargetDesc == null) {
        break missingId;
      }

      id = R.id.tv_plan_target_recommend_tip;
      TextView tvPlanTargetRecommendTip = rootView.findViewById(id);
      if (tvPlanTargetRecommendTip == null) {
        break missingId;
      }

      // Both children were found by this point, so the binding is never built with a null field.
      return new ItemTrainSetFilterRoundCommonBinding((ConstraintLayout) rootView,
          layoutFilterCommon, tvPlanTargetDesc, tvPlanTargetRecommendTip);
    }
    // Only reached by a break; the numeric id is turned into its resource name so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_home_train_date layout, a ConstraintLayout with a status image and two text
 * labels for a date number and a weekday. inflate feeds bind, which looks up the three children by
 * id and builds the binding only when all of them are found.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;

public final class ItemHomeTrainDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDaySportPlanStatus;

  /**
   * Refers to the same object as the root returned by getRoot, since bind takes it from rootView
   * instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout planDateRoot;

  @NonNull
  public final TextView tvDateNum;

  @NonNull
  public final TextView tvWeekDay;

  private ItemHomeTrainDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDaySportPlanStatus, @NonNull ConstraintLayout planDateRoot,
      @NonNull TextView tvDateNum, @NonNull TextView tvWeekDay) {
    this.rootView = rootView;
    this.ivDaySportPlanStatus = ivDaySportPlanStatus;
    this.planDateRoot = planDateRoot;
    this.tvDateNum = tvDateNum;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTrainDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTrainDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned View as the layout root for bind; the parent, if any,
    // still shapes the LayoutParams and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_train_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTrainDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = com.fenvatia.scale.R.id.iv_day_sport_plan_status;
      ImageView ivDaySportPlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDaySportPlanStatus == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own view is taken by
      // casting; no id is assigned and no break is possible at this step.
      ConstraintLayout planDateRoot = (ConstraintLayout) rootView;

      id = com.fenvatia.scale.R.id.tv_date_num;
      TextView tvDateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDateNum == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_week_day;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      return new ItemHomeTrainDateBinding((ConstraintLayout) rootView, ivDaySportPlanStatus,
          planDateRoot, tvDateNum, tvWeekDay);
    }
    // id here is whichever of the three searched ids failed, named by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

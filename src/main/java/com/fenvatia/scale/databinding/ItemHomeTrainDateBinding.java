/*
 * Wraps the item_home_train_date layout, a ConstraintLayout root with a status image and two text
 * views. The inflate overloads create the tree and pass it to bind, which looks up the children by
 * id and stops at the first one missing. The root is also exposed a second time as planDateRoot.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemHomeTrainDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDaySportPlanStatus;

  /**
   * Same object as the root returned by getRoot; bind never looks it up by id.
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
    // Inflates with attach false so the root, not the parent, comes back; the root is added to
    // parent only on request, which then needs a non-null parent.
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
      id = R.id.iv_day_sport_plan_status;
      ImageView ivDaySportPlanStatus = rootView.findViewById(id);
      if (ivDaySportPlanStatus == null) {
        break missingId;
      }

      // The root is reused instead of searched for, so this step cannot report a missing view and
      // leaves id unchanged; a root that is not a ConstraintLayout throws ClassCastException here,
      // before the remaining lookups.
      ConstraintLayout planDateRoot = (ConstraintLayout) rootView;

      id = R.id.tv_date_num;
      TextView tvDateNum = rootView.findViewById(id);
      if (tvDateNum == null) {
        break missingId;
      }

      id = R.id.tv_week_day;
      TextView tvWeekDay = rootView.findViewById(id);
      if (tvWeekDay == null) {
        break missingId;
      }

      return new ItemHomeTrainDateBinding((ConstraintLayout) rootView, ivDaySportPlanStatus, planDateRoot,
          tvDateNum, tvWeekDay);
    }
    // id names the view that was missing, e.g. tv_week_day when the image and date number were
    // both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

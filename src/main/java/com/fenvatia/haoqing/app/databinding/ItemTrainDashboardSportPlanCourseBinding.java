/*
 * Binds the sport-plan course list item, whose root is a GeneralRoundConstraintLayout with four
 * child views: a logo, a status icon, an intro and a name. The inflate overloads create the root,
 * and bind then resolves each child by id in order. The binding exists only when every child is
 * present. The first absent child ends the search and raises a NullPointerException naming it.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemTrainDashboardSportPlanCourseBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivSportPlanItemLogo;

  @NonNull
  public final ImageView ivSportPlanItemStatus;

  @NonNull
  public final TextView tvSportPlanItemIntro;

  @NonNull
  public final TextView tvSportPlanItemName;

  /**
   * The private constructor ensures that only bind, after its checks, can create a binding.
   */
  private ItemTrainDashboardSportPlanCourseBinding(
      @NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageDraweeView ivSportPlanItemLogo, @NonNull ImageView ivSportPlanItemStatus,
      @NonNull TextView tvSportPlanItemIntro, @NonNull TextView tvSportPlanItemName) {
    this.rootView = rootView;
    this.ivSportPlanItemLogo = ivSportPlanItemLogo;
    this.ivSportPlanItemStatus = ivSportPlanItemStatus;
    this.tvSportPlanItemIntro = tvSportPlanItemIntro;
    this.tvSportPlanItemName = tvSportPlanItemName;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainDashboardSportPlanCourseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parentless form: the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDashboardSportPlanCourseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that attaching is decided by attachToParent below. If that
    // flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_train_dashboard_sport_plan_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDashboardSportPlanCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id always holds the id being searched, so the break reports it. For example, if
    // iv_sport_plan_item_logo and iv_sport_plan_item_status exist but tv_sport_plan_item_intro
    // does not, id is R.id.tv_sport_plan_item_intro and tv_sport_plan_item_name is never searched.
    missingId: {
      id = R.id.iv_sport_plan_item_logo;
      ImageDraweeView ivSportPlanItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPlanItemLogo == null) {
        break missingId;
      }

      id = R.id.iv_sport_plan_item_status;
      ImageView ivSportPlanItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPlanItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_sport_plan_item_intro;
      TextView tvSportPlanItemIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvSportPlanItemIntro == null) {
        break missingId;
      }

      id = R.id.tv_sport_plan_item_name;
      TextView tvSportPlanItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportPlanItemName == null) {
        break missingId;
      }

      // This line runs only after all four views are found. The cast assumes the root is a
      // GeneralRoundConstraintLayout.
      return new ItemTrainDashboardSportPlanCourseBinding((GeneralRoundConstraintLayout) rootView,
          ivSportPlanItemLogo, ivSportPlanItemStatus, tvSportPlanItemIntro, tvSportPlanItemName);
    }
    // Resolves the id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

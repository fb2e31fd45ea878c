/*
 * Holds typed references to the ten child views of the item_target_sport layout, including two
 * GeneralRoundConstraintLayout containers, an ImageDraweeView logo and a Space. Either inflate
 * overload inflates the layout and passes its root to bind. bind finds each child by id in a fixed
 * order, stops at the first one that is absent and throws with its resource name. Otherwise it
 * hands all of them, with the root, to the private constructor. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * 列表项-目标运动
 */
public final class ItemTargetSportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageDraweeView, so the view with id iv_sport_plan_item_logo must be of that type
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final ImageDraweeView ivSportPlanItemLogo;

  @NonNull
  public final ImageView ivSportPlanItemStatus;

  @NonNull
  public final GeneralRoundConstraintLayout layoutSport;

  @NonNull
  public final GeneralRoundConstraintLayout moreLayout;

  @NonNull
  public final TextView moreTv;

  /**
   * A Space is still a required view: if space_target_sport is removed from the layout, bind
   * throws even though the Space draws nothing.
   */
  @NonNull
  public final Space spaceTargetSport;

  @NonNull
  public final TextView tvCourseSource;

  @NonNull
  public final TextView tvCourseSourceTips;

  @NonNull
  public final TextView tvSportPlanItemIntro;

  @NonNull
  public final TextView tvSportPlanItemName;

  private ItemTargetSportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivSportPlanItemLogo, @NonNull ImageView ivSportPlanItemStatus,
      @NonNull GeneralRoundConstraintLayout layoutSport,
      @NonNull GeneralRoundConstraintLayout moreLayout, @NonNull TextView moreTv,
      @NonNull Space spaceTargetSport, @NonNull TextView tvCourseSource,
      @NonNull TextView tvCourseSourceTips, @NonNull TextView tvSportPlanItemIntro,
      @NonNull TextView tvSportPlanItemName) {
    this.rootView = rootView;
    this.ivSportPlanItemLogo = ivSportPlanItemLogo;
    this.ivSportPlanItemStatus = ivSportPlanItemStatus;
    this.layoutSport = layoutSport;
    this.moreLayout = moreLayout;
    this.moreTv = moreTv;
    this.spaceTargetSport = spaceTargetSport;
    this.tvCourseSource = tvCourseSource;
    this.tvCourseSourceTips = tvCourseSourceTips;
    this.tvSportPlanItemIntro = tvSportPlanItemIntro;
    this.tvSportPlanItemName = tvSportPlanItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below, not by LayoutInflater, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_target_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetSportBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several are missing. If both
    // more_layout and tv_course_source are absent, the break at more_layout fires first and the
    // message names more_layout.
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

      id = R.id.layout_sport;
      GeneralRoundConstraintLayout layoutSport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSport == null) {
        break missingId;
      }

      id = R.id.more_layout;
      GeneralRoundConstraintLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.space_target_sport;
      Space spaceTargetSport = ViewBindings.findChildViewById(rootView, id);
      if (spaceTargetSport == null) {
        break missingId;
      }

      id = R.id.tv_course_source;
      TextView tvCourseSource = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSource == null) {
        break missingId;
      }

      id = R.id.tv_course_source_tips;
      TextView tvCourseSourceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSourceTips == null) {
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

      // Every local here was checked non-null above. Casting rootView to ConstraintLayout throws
      // ClassCastException if the layout's root is another type.
      return new ItemTargetSportBinding((ConstraintLayout) rootView, ivSportPlanItemLogo,
          ivSportPlanItemStatus, layoutSport, moreLayout, moreTv, spaceTargetSport, tvCourseSource,
          tvCourseSourceTips, tvSportPlanItemIntro, tvSportPlanItemName);
    }
    // Converts the stored id, left in place by the failed lookup, to its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

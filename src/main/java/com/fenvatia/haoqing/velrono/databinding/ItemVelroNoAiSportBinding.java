/*
 * Wraps an inflated sport-plan item layout in typed fields. inflate builds the view tree from its
 * layout resource and passes the root to bind. bind finds six required children by id and gives
 * them, with the root, to the private constructor. All fields are final and set once, so a binding
 * holds the views that were present when it was bound. bind throws a NullPointerException naming
 * the first id it cannot find, and the root must be a ConstraintLayout.
 */
package com.fenvatia.haoqing.velrono.databinding;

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

import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemVelroNoAiSportBinding implements ViewBinding {
  /**
   * rootView is the same object that was passed to bind, and getRoot returns it. Unlike the child
   * fields it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivSportPlanItemLogo;

  @NonNull
  public final ImageView ivSportPlanItemStatus;

  @NonNull
  public final GeneralRoundConstraintLayout layoutSport;

  @NonNull
  public final Space spaceTargetSport;

  @NonNull
  public final TextView tvSportPlanItemIntro;

  @NonNull
  public final TextView tvSportPlanItemName;

  private ItemVelroNoAiSportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivSportPlanItemLogo, @NonNull ImageView ivSportPlanItemStatus,
      @NonNull GeneralRoundConstraintLayout layoutSport, @NonNull Space spaceTargetSport,
      @NonNull TextView tvSportPlanItemIntro, @NonNull TextView tvSportPlanItemName) {
    this.rootView = rootView;
    this.ivSportPlanItemLogo = ivSportPlanItemLogo;
    this.ivSportPlanItemStatus = ivSportPlanItemStatus;
    this.layoutSport = layoutSport;
    this.spaceTargetSport = spaceTargetSport;
    this.tvSportPlanItemIntro = tvSportPlanItemIntro;
    this.tvSportPlanItemName = tvSportPlanItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVelroNoAiSportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVelroNoAiSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, inflate returns the item root itself rather than the parent,
    // and a non-null parent still supplies layout params. Attaching is then done by hand below, so
    // passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_weight_target_ai_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVelroNoAiSportBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id holding the first child not
    // found, and later lookups are skipped. For example, if the logo is found but the status image
    // is not, id is R.id.iv_sport_plan_item_status when control reaches the error below.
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

      id = R.id.space_target_sport;
      Space spaceTargetSport = ViewBindings.findChildViewById(rootView, id);
      if (spaceTargetSport == null) {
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

      // This line runs only when all six lookups succeed. If the root is not a ConstraintLayout,
      // the cast throws ClassCastException.
      return new ItemVelroNoAiSportBinding((ConstraintLayout) rootView, ivSportPlanItemLogo,
          ivSportPlanItemStatus, layoutSport, spaceTargetSport, tvSportPlanItemIntro,
          tvSportPlanItemName);
    }
    // getResourceName returns the full package:type/entry name of the id, and that name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

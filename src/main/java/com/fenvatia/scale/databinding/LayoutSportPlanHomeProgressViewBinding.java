/*
 * Wraps the sport plan home progress layout in a holder of nine view references plus the root.
 * inflate builds the tree from the layout resource and hands its root to bind. bind resolves each
 * child by id in a fixed order and stops at the first missing one, which then names that view in
 * the thrown exception. The root must be a ConstraintLayout. layoutSportPlanHomeProgress and the
 * private rootView are the same object, so either field gives access to the container. The
 * ProgressView child comes from a different package than the rest of the views.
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
import com.fenvatia.haoqing.ui.view.ProgressView;

/**
 * The instance is built only by bind, so the fields are set once and never reassigned after
 * construction.
 */
public final class LayoutSportPlanHomeProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bound;

  @NonNull
  public final View boundVertical;

  @NonNull
  public final ImageView ivSportPlanHomeProgressTarget;

  @NonNull
  public final ConstraintLayout layoutSportPlanHomeProgress;

  @NonNull
  public final ProgressView pvSportPlanHomeProgress;

  @NonNull
  public final TextView tvSportPlanHomeProgressTitle;

  @NonNull
  public final TextView tvSportPlanHomeProgressTitleUnit;

  @NonNull
  public final TextView tvSportPlanHomeProgressValue;

  @NonNull
  public final View viewSportPlanScale;

  private LayoutSportPlanHomeProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bound, @NonNull View boundVertical,
      @NonNull ImageView ivSportPlanHomeProgressTarget,
      @NonNull ConstraintLayout layoutSportPlanHomeProgress,
      @NonNull ProgressView pvSportPlanHomeProgress, @NonNull TextView tvSportPlanHomeProgressTitle,
      @NonNull TextView tvSportPlanHomeProgressTitleUnit,
      @NonNull TextView tvSportPlanHomeProgressValue, @NonNull View viewSportPlanScale) {
    this.rootView = rootView;
    this.bound = bound;
    this.boundVertical = boundVertical;
    this.ivSportPlanHomeProgressTarget = ivSportPlanHomeProgressTarget;
    this.layoutSportPlanHomeProgress = layoutSportPlanHomeProgress;
    this.pvSportPlanHomeProgress = pvSportPlanHomeProgress;
    this.tvSportPlanHomeProgressTitle = tvSportPlanHomeProgressTitle;
    this.tvSportPlanHomeProgressTitleUnit = tvSportPlanHomeProgressTitleUnit;
    this.tvSportPlanHomeProgressValue = tvSportPlanHomeProgressValue;
    this.viewSportPlanScale = viewSportPlanScale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportPlanHomeProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot create layout params for the root. A caller that adds
    // the root to a container later must supply params there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportPlanHomeProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. This way inflate returns the
    // layout root and not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_sport_plan_home_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportPlanHomeProgressViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findViewById also matches the root itself, so an id placed on the root would satisfy any
      // of these lookups.
      id = R.id.bound;
      View bound = rootView.findViewById(id);
      if (bound == null) {
        break missingId;
      }

      id = R.id.bound_vertical;
      View boundVertical = rootView.findViewById(id);
      if (boundVertical == null) {
        break missingId;
      }

      id = R.id.iv_sport_plan_home_progress_target;
      ImageView ivSportPlanHomeProgressTarget = rootView.findViewById(id);
      if (ivSportPlanHomeProgressTarget == null) {
        break missingId;
      }

      // This entry is not looked up by id; it is the root cast to ConstraintLayout. It runs after
      // three successful lookups, so a root of another type fails with ClassCastException only
      // once bound, bound_vertical and the target image were all found.
      ConstraintLayout layoutSportPlanHomeProgress = (ConstraintLayout) rootView;

      id = R.id.pv_sport_plan_home_progress;
      // The result of findViewById is cast to the declared type on assignment. A view with this id
      // but a different class throws ClassCastException here instead of breaking out.
      ProgressView pvSportPlanHomeProgress = rootView.findViewById(id);
      if (pvSportPlanHomeProgress == null) {
        break missingId;
      }

      id = R.id.tv_sport_plan_home_progress_title;
      TextView tvSportPlanHomeProgressTitle = rootView.findViewById(id);
      if (tvSportPlanHomeProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_sport_plan_home_progress_title_unit;
      TextView tvSportPlanHomeProgressTitleUnit = rootView.findViewById(id);
      if (tvSportPlanHomeProgressTitleUnit == null) {
        break missingId;
      }

      id = R.id.tv_sport_plan_home_progress_value;
      TextView tvSportPlanHomeProgressValue = rootView.findViewById(id);
      if (tvSportPlanHomeProgressValue == null) {
        break missingId;
      }

      id = R.id.view_sport_plan_scale;
      View viewSportPlanScale = rootView.findViewById(id);
      if (viewSportPlanScale == null) {
        break missingId;
      }

      // Reached only when all eight id lookups found a view, so every reference passed is
      // non-null.
      return new LayoutSportPlanHomeProgressViewBinding((ConstraintLayout) rootView, bound,
          boundVertical, ivSportPlanHomeProgressTarget, layoutSportPlanHomeProgress,
          pvSportPlanHomeProgress, tvSportPlanHomeProgressTitle, tvSportPlanHomeProgressTitleUnit,
          tvSportPlanHomeProgressValue, viewSportPlanScale);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    // It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

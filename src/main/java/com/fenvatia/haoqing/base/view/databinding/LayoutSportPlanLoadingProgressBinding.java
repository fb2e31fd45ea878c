/*
 * Binds the sport-plan loading-progress layout, a ConstraintLayout holding a ProgressView, a title
 * TextView and a plain View. inflate builds the tree and passes it to bind. bind treats the root
 * as layoutSportPlanLoadingProgress and then finds the other three children by id, and the private
 * constructor just stores them. getRoot and layoutSportPlanLoadingProgress hand out the same
 * ConstraintLayout. A missing child ends binding with a NullPointerException naming the first
 * absent id.
 */
package com.fenvatia.haoqing.base.view.databinding;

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
import com.fenvatia.haoqing.ui.view.ProgressView;

public final class LayoutSportPlanLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutSportPlanLoadingProgress;

  @NonNull
  public final ProgressView pvSportPlanLoadingProgress;

  @NonNull
  public final TextView tvProgressTitle;

  /**
   * Typed only as View, so callers needing a specific widget must cast it themselves.
   */
  @NonNull
  public final View viewSportPlanLoadingScale;

  private LayoutSportPlanLoadingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSportPlanLoadingProgress,
      @NonNull ProgressView pvSportPlanLoadingProgress, @NonNull TextView tvProgressTitle,
      @NonNull View viewSportPlanLoadingScale) {
    this.rootView = rootView;
    this.layoutSportPlanLoadingProgress = layoutSportPlanLoadingProgress;
    this.pvSportPlanLoadingProgress = pvSportPlanLoadingProgress;
    this.tvProgressTitle = tvProgressTitle;
    this.viewSportPlanLoadingScale = viewSportPlanLoadingScale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportPlanLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root even when attachToParent is
   * false. With true, the root is then added to parent by hand, so parent must not be null.
   */
  @NonNull
  public static LayoutSportPlanLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sport_plan_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportPlanLoadingProgressBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // The cast is done first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout layoutSportPlanLoadingProgress = (ConstraintLayout) rootView;

      id = R.id.pv_sport_plan_loading_progress;
      ProgressView pvSportPlanLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (pvSportPlanLoadingProgress == null) {
        break missingId;
      }

      // Lookup order sets which id is reported: with both the title and the scale view missing,
      // the error names tvProgressTitle.
      id = R.id.tvProgressTitle;
      TextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.view_sport_plan_loading_scale;
      View viewSportPlanLoadingScale = ViewBindings.findChildViewById(rootView, id);
      if (viewSportPlanLoadingScale == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutSportPlanLoadingProgress, so both
      // fields refer to the same view.
      return new LayoutSportPlanLoadingProgressBinding((ConstraintLayout) rootView,
          layoutSportPlanLoadingProgress, pvSportPlanLoadingProgress, tvProgressTitle,
          viewSportPlanLoadingScale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

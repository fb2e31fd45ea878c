/*
 * Wraps the sport plan loading progress layout in a holder with the root, a progress view, a title
 * text and a scale view. inflate creates the tree from the layout resource and passes its root to
 * bind. bind checks the children in order and throws on the first id it cannot find. The root must
 * be a ConstraintLayout; layoutSportPlanLoadingProgress refers to that same root object.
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
    // The one-argument form inflates without a parent, so the root's layout_ attributes produce no
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportPlanLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so the returned view is the layout root. When
    // attaching is requested, addView is done as a separate step below.
    View root = inflater.inflate(R.layout.layout_sport_plan_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportPlanLoadingProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException before any missing child could be reported.
      ConstraintLayout layoutSportPlanLoadingProgress = (ConstraintLayout) rootView;

      id = R.id.pv_sport_plan_loading_progress;
      // findViewById searches the root and all of its descendants. Whatever matches first in that
      // walk is returned.
      ProgressView pvSportPlanLoadingProgress = rootView.findViewById(id);
      if (pvSportPlanLoadingProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressTitle;
      TextView tvProgressTitle = rootView.findViewById(id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.view_sport_plan_loading_scale;
      View viewSportPlanLoadingScale = rootView.findViewById(id);
      if (viewSportPlanLoadingScale == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded, so no field is null.
      return new LayoutSportPlanLoadingProgressBinding((ConstraintLayout) rootView,
          layoutSportPlanLoadingProgress, pvSportPlanLoadingProgress, tvProgressTitle,
          viewSportPlanLoadingScale);
    }
    // If pv_sport_plan_loading_progress and tvProgressTitle are found but
    // view_sport_plan_loading_scale is not, id holds the scale view's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

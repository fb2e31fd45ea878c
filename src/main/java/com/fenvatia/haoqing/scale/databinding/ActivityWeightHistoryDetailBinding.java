/*
 * Binds the activity_weight_history_detail layout, whose LinearLayout root holds a
 * body-composition list and a title bar. Both inflate overloads inflate the resource without
 * attaching it and hand the root to bind. bind checks the two children in order, throws with the
 * id's resource name at the first one missing, and otherwise builds the instance.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.bodycomponent.BodyCompositionListLayout;

public final class ActivityWeightHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BodyCompositionListLayout bodyComposition;

  @NonNull
  public final CustomTitleView titleLayout;

  private ActivityWeightHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BodyCompositionListLayout bodyComposition, @NonNull CustomTitleView titleLayout) {
    this.rootView = rootView;
    this.bodyComposition = bodyComposition;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is returned detached and without parent-derived
   * layout params.
   */
  @NonNull
  public static ActivityWeightHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens on the
    // next lines so that the returned binding still wraps the inflated root.
    View root = inflater.inflate(R.layout.activity_weight_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightHistoryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The body-composition list is checked first, so a layout missing both views reports
    // R.id.body_composition.
    missingId: {
      id = R.id.body_composition;
      BodyCompositionListLayout bodyComposition = ViewBindings.findChildViewById(rootView, id);
      if (bodyComposition == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; a different root type fails this cast
      // with a ClassCastException.
      return new ActivityWeightHistoryDetailBinding((LinearLayout) rootView, bodyComposition,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

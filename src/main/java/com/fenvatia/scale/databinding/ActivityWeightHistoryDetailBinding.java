/*
 * Wraps the activity_weight_history_detail layout so callers reach its views through typed fields
 * instead of repeated lookups. inflate builds the view tree, optionally adds it to a parent, and
 * passes the root to bind, which finds the body composition list and the title view and stores
 * them. bind can also be called directly on a root inflated elsewhere; both paths throw a
 * NullPointerException naming the first required id that is absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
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

  @NonNull
  public static ActivityWeightHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent shape the layout parameters while leaving
    // attachment to the addView call below; passing true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_weight_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightHistoryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The labeled block exits through break on the first null result, so only one id is reported:
    // body_composition if both views are absent.
    missingId: {
      id = R.id.body_composition;
      BodyCompositionListLayout bodyComposition = rootView.findViewById(id);
      if (bodyComposition == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException even when
      // both views were found.
      return new ActivityWeightHistoryDetailBinding((LinearLayout) rootView, bodyComposition,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is a NestedScrollView holding two TrainStepFilterRoundView options, a
 * LinearLayout and two text views. inflate builds R.layout.fragment_train_set_device_fascia_gun,
 * and then bind looks up the five children in order. The object exists only if all five are
 * present, so its final fields never need null checks. Its fields match those of
 * FragmentTrainSetDeviceRopeBinding, but the two classes have no common type beyond ViewBinding,
 * so code written for one cannot take the other.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.cydetor.export.view.TrainStepFilterRoundView;

public final class FragmentTrainSetDeviceGardaNiaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * layoutAdd and layoutNone are the same custom view type and differ only by the id they are
   * found under.
   */
  @NonNull
  public final TrainStepFilterRoundView layoutAdd;

  @NonNull
  public final TrainStepFilterRoundView layoutNone;

  @NonNull
  public final LinearLayout layoutRunFilter;

  @NonNull
  public final TextView tvPlanRunDesc;

  @NonNull
  public final TextView tvPlanRunTitle;

  private FragmentTrainSetDeviceGardaNiaBinding(@NonNull NestedScrollView rootView,
      @NonNull TrainStepFilterRoundView layoutAdd, @NonNull TrainStepFilterRoundView layoutNone,
      @NonNull LinearLayout layoutRunFilter, @NonNull TextView tvPlanRunDesc,
      @NonNull TextView tvPlanRunTitle) {
    this.rootView = rootView;
    this.layoutAdd = layoutAdd;
    this.layoutNone = layoutNone;
    this.layoutRunFilter = layoutRunFilter;
    this.tvPlanRunDesc = tvPlanRunDesc;
    this.tvPlanRunTitle = tvPlanRunTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainSetDeviceGardaNiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainSetDeviceGardaNiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the NestedScrollView root is returned; a given parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_train_set_device_fascia_gun, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainSetDeviceGardaNiaBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step records its id before the lookup, so a break leaves id pointing at the missing
    // view. For example, if tv_plan_run_desc is missing, id holds that id after three successful
    // lookups.
    missingId: {
      id = R.ViewIds.layout_add;
      TrainStepFilterRoundView layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.ViewIds.layout_none;
      TrainStepFilterRoundView layoutNone = ViewBindings.findChildViewById(rootView, id);
      if (layoutNone == null) {
        break missingId;
      }

      id = R.ViewIds.layout_run_filter;
      LinearLayout layoutRunFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutRunFilter == null) {
        break missingId;
      }

      id = R.ViewIds.tv_plan_run_desc;
      TextView tvPlanRunDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanRunDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_plan_run_title;
      TextView tvPlanRunTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanRunTitle == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws a ClassCastException.
      return new FragmentTrainSetDeviceGardaNiaBinding((NestedScrollView) rootView, layoutAdd,
          layoutNone, layoutRunFilter, tvPlanRunDesc, tvPlanRunTitle);
    }
    // Resolves the id of the missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout with a NestedScrollView root holding two TrainStepFilterRoundView entries, a
 * LinearLayout and two text views. inflate builds R.layout.fragment_train_set_device_rope and
 * hands it to bind. bind can also wrap a tree the caller inflated, as long as it has the same ids
 * and root type. All five children are required, and the object is built only after every lookup
 * succeeds.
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

/**
 * Has the same fields as FragmentTrainSetDeviceGardaNiaBinding but is a separate class tied to its
 * own layout resource.
 */
public final class FragmentTrainSetDeviceRopeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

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

  private FragmentTrainSetDeviceRopeBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentTrainSetDeviceRopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no parent layout params and stays unattached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainSetDeviceRopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout's own root comes back instead of the parent.
    View root = inflater.inflate(R.layout.fragment_train_set_device_rope, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainSetDeviceRopeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before each lookup, so a null result breaks out with id naming the missing view.
    // For example, if layout_run_filter is absent, layout_add and layout_none are found first, and
    // id then holds layout_run_filter's id.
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

      // The unchecked cast throws a ClassCastException when the root is not a NestedScrollView.
      return new FragmentTrainSetDeviceRopeBinding((NestedScrollView) rootView, layoutAdd,
          layoutNone, layoutRunFilter, tvPlanRunDesc, tvPlanRunTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout that does not match fails at bind time, before any
    // field can be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_train_set_run layout, a NestedScrollView root with two
 * TrainStepFilterRoundView options, a LinearLayout and two TextViews. The inflate overloads
 * produce the root view and hand it to bind. bind finds the five children by id and builds the
 * instance only when all of them exist. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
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

public final class FragmentTrainSetRunBinding implements ViewBinding {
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

  /**
   * Private, so bind is the only caller, and it supplies views it has already checked for null.
   */
  private FragmentTrainSetRunBinding(@NonNull NestedScrollView rootView,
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

  /**
   * Uses a null parent with no attaching, so no container supplies layout params for the root.
   */
  @NonNull
  public static FragmentTrainSetRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only for layout params, and attachment is done manually with addView.
   * This way bind always receives the layout root rather than the parent. The parent must not be
   * null when attachToParent is true.
   */
  @NonNull
  public static FragmentTrainSetRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_train_set_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be this layout's NestedScrollView, since it is cast once all five lookups have
   * returned views.
   */
  @NonNull
  public static FragmentTrainSetRunBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order, and the first null breaks out with id still set to that
    // view's id. If layout_add and tv_plan_run_title are both missing, only layout_add is
    // reported.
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

      // Reached only when no lookup was null. The cast throws ClassCastException for a root of any
      // other type.
      return new FragmentTrainSetRunBinding((NestedScrollView) rootView, layoutAdd, layoutNone,
          layoutRunFilter, tvPlanRunDesc, tvPlanRunTitle);
    }
    // Reached only through a break. The resource name of id makes the message point at the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

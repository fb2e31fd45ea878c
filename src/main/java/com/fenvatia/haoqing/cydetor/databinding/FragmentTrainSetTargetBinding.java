/*
 * Binds the fragment_train_set_target layout: a NestedScrollView root with three
 * TrainStepFilterRoundView options, a LinearLayout and two TextViews. Inflation through either
 * overload ends in bind. bind searches for all six children by id before it calls the private
 * constructor. The result is either an instance with every reference set or a NullPointerException
 * naming the first id that was not found.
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

public final class FragmentTrainSetTargetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TrainStepFilterRoundView layoutFat;

  @NonNull
  public final TrainStepFilterRoundView layoutKeep;

  @NonNull
  public final TrainStepFilterRoundView layoutMuscle;

  @NonNull
  public final LinearLayout layoutTargetFilter;

  @NonNull
  public final TextView tvPlanTargetDesc;

  @NonNull
  public final TextView tvPlanTargetTitle;

  /**
   * Private, so bind is the only caller, and it stores only views that were already checked for
   * null.
   */
  private FragmentTrainSetTargetBinding(@NonNull NestedScrollView rootView,
      @NonNull TrainStepFilterRoundView layoutFat, @NonNull TrainStepFilterRoundView layoutKeep,
      @NonNull TrainStepFilterRoundView layoutMuscle, @NonNull LinearLayout layoutTargetFilter,
      @NonNull TextView tvPlanTargetDesc, @NonNull TextView tvPlanTargetTitle) {
    this.rootView = rootView;
    this.layoutFat = layoutFat;
    this.layoutKeep = layoutKeep;
    this.layoutMuscle = layoutMuscle;
    this.layoutTargetFilter = layoutTargetFilter;
    this.tvPlanTargetDesc = tvPlanTargetDesc;
    this.tvPlanTargetTitle = tvPlanTargetTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with a null parent and does not attach, so the root has no container
   * layout params.
   */
  @NonNull
  public static FragmentTrainSetTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while keeping attach false lets the inflater create layout params and still
   * return this layout's root. The root is then added by hand when asked, which requires a
   * non-null parent.
   */
  @NonNull
  public static FragmentTrainSetTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_train_set_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be this layout's NestedScrollView. Lookups search only below rootView, so this
   * binding's layout_target_filter is found within this tree only.
   */
  @NonNull
  public static FragmentTrainSetTargetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step sets id before its search, so a break leaves id naming the missing view. For
    // example, if layout_muscle is absent, layout_fat and layout_keep have already been found, the
    // break happens at layout_muscle, and the last three lookups are skipped.
    missingId: {
      id = R.ViewIds.layout_fat;
      TrainStepFilterRoundView layoutFat = ViewBindings.findChildViewById(rootView, id);
      if (layoutFat == null) {
        break missingId;
      }

      id = R.ViewIds.layout_keep;
      TrainStepFilterRoundView layoutKeep = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeep == null) {
        break missingId;
      }

      id = R.ViewIds.layout_muscle;
      TrainStepFilterRoundView layoutMuscle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMuscle == null) {
        break missingId;
      }

      id = R.ViewIds.layout_target_filter;
      LinearLayout layoutTargetFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetFilter == null) {
        break missingId;
      }

      id = R.ViewIds.tv_plan_target_desc;
      TextView tvPlanTargetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTargetDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_plan_target_title;
      TextView tvPlanTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTargetTitle == null) {
        break missingId;
      }

      // Reached only after six successful lookups. The cast throws ClassCastException if the root
      // is some other view type.
      return new FragmentTrainSetTargetBinding((NestedScrollView) rootView, layoutFat, layoutKeep,
          layoutMuscle, layoutTargetFilter, tvPlanTargetDesc, tvPlanTargetTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the root ConstraintLayout of the layout and ten views inside it by resource id: two
 * LinearLayouts, seven TextViews and one chart view. Both inflate overloads lead into bind. bind
 * walks the required ids in a fixed order, stops at the first one it cannot find and throws, so
 * the constructor runs only after every lookup has succeeded.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.velrono.VelroNoMeterChartView;
import com.fenvatia.scale.R;

/**
 * Typed access to the views of item_home_new_target_underway, including the custom
 * VelroNoMeterChartView. All fields are non-null after a successful bind.
 */
public final class ItemHomeNewTargetUnderwayBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEndWeight;

  @NonNull
  public final LinearLayout llStartWeight;

  @NonNull
  public final TextView tvUnderwayNowWeek;

  @NonNull
  public final TextView tvUnderwayUnit1;

  @NonNull
  public final TextView tvUnderwayUnit3;

  @NonNull
  public final TextView tvWeekStartWeight;

  @NonNull
  public final TextView tvWeekStartWeightPrivacy;

  @NonNull
  public final TextView tvWeekTargetWeight;

  @NonNull
  public final TextView tvWeekTargetWeightPrivacy;

  /**
   * Looked up under R.id.weight_target_meter_view, an id that does not match the field name;
   * renaming either one means updating that pairing in bind.
   */
  @NonNull
  public final VelroNoMeterChartView velroNoMeterView;

  /**
   * Only stores what bind found; the constructor is private, so no caller can pass a null view
   * past the checks in bind.
   */
  private ItemHomeNewTargetUnderwayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llEndWeight, @NonNull LinearLayout llStartWeight,
      @NonNull TextView tvUnderwayNowWeek, @NonNull TextView tvUnderwayUnit1,
      @NonNull TextView tvUnderwayUnit3, @NonNull TextView tvWeekStartWeight,
      @NonNull TextView tvWeekStartWeightPrivacy, @NonNull TextView tvWeekTargetWeight,
      @NonNull TextView tvWeekTargetWeightPrivacy,
      @NonNull VelroNoMeterChartView velroNoMeterView) {
    this.rootView = rootView;
    this.llEndWeight = llEndWeight;
    this.llStartWeight = llStartWeight;
    this.tvUnderwayNowWeek = tvUnderwayNowWeek;
    this.tvUnderwayUnit1 = tvUnderwayUnit1;
    this.tvUnderwayUnit3 = tvUnderwayUnit3;
    this.tvWeekStartWeight = tvWeekStartWeight;
    this.tvWeekStartWeightPrivacy = tvWeekStartWeightPrivacy;
    this.tvWeekTargetWeight = tvWeekTargetWeight;
    this.tvWeekTargetWeightPrivacy = tvWeekTargetWeightPrivacy;
    this.velroNoMeterView = velroNoMeterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewTargetUnderwayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root carries no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewTargetUnderwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout params.
    // The explicit addView then does the attach, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_new_target_underway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewTargetUnderwayBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup, so at the throw it holds the id that failed.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing:
      // ll_end_weight is checked first, so a layout that lacks both it and the chart reports
      // ll_end_weight.
      id = R.id.ll_end_weight;
      LinearLayout llEndWeight = ViewBindings.findChildViewById(rootView, id);
      if (llEndWeight == null) {
        break missingId;
      }

      id = R.id.ll_start_weight;
      LinearLayout llStartWeight = ViewBindings.findChildViewById(rootView, id);
      if (llStartWeight == null) {
        break missingId;
      }

      id = R.id.tv_underway_now_week;
      TextView tvUnderwayNowWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderwayNowWeek == null) {
        break missingId;
      }

      id = R.id.tv_underway_unit_1;
      TextView tvUnderwayUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderwayUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_underway_unit_3;
      TextView tvUnderwayUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderwayUnit3 == null) {
        break missingId;
      }

      id = R.id.tv_week_start_weight;
      TextView tvWeekStartWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekStartWeight == null) {
        break missingId;
      }

      id = R.id.tv_week_start_weight_privacy;
      TextView tvWeekStartWeightPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekStartWeightPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_week_target_weight;
      TextView tvWeekTargetWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTargetWeight == null) {
        break missingId;
      }

      id = R.id.tv_week_target_weight_privacy;
      TextView tvWeekTargetWeightPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTargetWeightPrivacy == null) {
        break missingId;
      }

      // The last required lookup. The generic result of findChildViewById is assigned to
      // VelroNoMeterChartView, so a view of a different class under this id fails with
      // ClassCastException rather than with the missing-view error.
      id = R.id.weight_target_meter_view;
      VelroNoMeterChartView velroNoMeterView = ViewBindings.findChildViewById(rootView, id);
      if (velroNoMeterView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; calling bind on a root of another class fails here,
      // after all ten lookups have passed.
      return new ItemHomeNewTargetUnderwayBinding((ConstraintLayout) rootView, llEndWeight,
          llStartWeight, tvUnderwayNowWeek, tvUnderwayUnit1, tvUnderwayUnit3, tvWeekStartWeight,
          tvWeekStartWeightPrivacy, tvWeekTargetWeight, tvWeekTargetWeightPrivacy, velroNoMeterView);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // tv_week_target_weight yields a message ending in id/tv_week_target_weight. The exception
    // type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the item_home_new_target_underway layout and exposes its root ConstraintLayout
 * plus ten child views, one of them the project's VelroNoMeterChartView. Callers get an instance
 * from either inflate overload, both of which finish in bind, or from bind directly on a view that
 * is already inflated. bind checks each required child in turn and fails with a
 * NullPointerException naming the first missing ID, so a returned binding never holds a null
 * field. The fields are final and assigned once, which keeps the binding tied to the view tree it
 * was built from.
 */
package com.fenvatia.haoqing.app.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.velrono.VelroNoMeterChartView;

public final class ItemHomeNewTargetUnderwayBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind rather than a lookup result, so it is not
   * among the IDs checked below.
   */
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
   * Bound from the resource ID weight_target_meter_view, not from an ID matching this field's
   * name, so searching the layout XML for the field name will not find the view.
   */
  @NonNull
  public final VelroNoMeterChartView velroNoMeterView;

  /**
   * Assigns the eleven references in parameter order. bind must pass them in the same order,
   * because several share the type TextView or LinearLayout and a swap would still compile.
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
    // Convenience form for a detached view; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewTargetUnderwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_new_target_underway, parent, false);
    if (attachToParent) {
      // Added only after inflation with attachToRoot false, so bind below receives the inflated
      // root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewTargetUnderwayBinding bind(@NonNull View rootView) {
    int id;
    // For example, if ll_start_weight is missing, the first lookup finds ll_end_weight and the
    // second returns null. id still holds R.id.ll_start_weight, and the break jumps straight to
    // the throw below.
    missingId: {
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

      // Stored in id first so that, if this last lookup fails, the error reports
      // weight_target_meter_view.
      id = R.id.weight_target_meter_view;
      // The result type is inferred from the variable. If the view with this ID is not a
      // VelroNoMeterChartView, the assignment throws ClassCastException rather than returning
      // null.
      VelroNoMeterChartView velroNoMeterView = ViewBindings.findChildViewById(rootView, id);
      if (velroNoMeterView == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded; the root must itself be a
      // ConstraintLayout or the cast throws.
      return new ItemHomeNewTargetUnderwayBinding((ConstraintLayout) rootView, llEndWeight,
          llStartWeight, tvUnderwayNowWeek, tvUnderwayUnit1, tvUnderwayUnit3, tvWeekStartWeight,
          tvWeekStartWeightPrivacy, tvWeekTargetWeight, tvWeekTargetWeightPrivacy,
          velroNoMeterView);
    }
    // Thrown as an unchecked NullPointerException, so callers need no try block; the message
    // carries the resolved resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

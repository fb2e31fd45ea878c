/*
 * Binds the power-train report layout, whose ConstraintLayout root holds a day-count row, a custom
 * weight selector view and two TextViews. inflate builds the tree and hands the root to bind,
 * which checks the four children in a fixed order and either returns a binding with all of them or
 * throws naming the first absent ID. The resulting object only holds references and reads or
 * writes no view state.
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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.taldalix.home.TaldalixWeightSelectView;

/**
 * Binding for layout_taldalix_report_power_train. Once bind returns, all five fields are non-null,
 * and layoutPowerTrain is the root itself.
 */
public final class LayoutTaldalixReportPowerTrainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutPowerTrain;

  @NonNull
  public final LinearLayout llTainDays;

  @NonNull
  public final TaldalixWeightSelectView powerSelectView;

  @NonNull
  public final TextView tvPowerTrainDays;

  @NonNull
  public final TextView tvPowerTrainNumber;

  /**
   * Private; bind is the only caller, so every argument has been checked non-null and cast before
   * it arrives.
   */
  private LayoutTaldalixReportPowerTrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutPowerTrain, @NonNull LinearLayout llTainDays,
      @NonNull TaldalixWeightSelectView powerSelectView, @NonNull TextView tvPowerTrainDays,
      @NonNull TextView tvPowerTrainNumber) {
    this.rootView = rootView;
    this.layoutPowerTrain = layoutPowerTrain;
    this.llTainDays = llTainDays;
    this.powerSelectView = powerSelectView;
    this.tvPowerTrainDays = tvPowerTrainDays;
    this.tvPowerTrainNumber = tvPowerTrainNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaldalixReportPowerTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false and then calling addView lets the root take layout params
   * from parent while attachment stays under this method's control; when attachToParent is true,
   * parent must be non-null.
   */
  @NonNull
  public static LayoutTaldalixReportPowerTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_taldalix_report_power_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaldalixReportPowerTrainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      ConstraintLayout layoutPowerTrain = (ConstraintLayout) rootView;

      // The order of these lookups decides which ID is reported when several are absent: with
      // ll_tain_days and tv_power_train_days both missing, only ll_tain_days is named.
      id = R.id.ll_tain_days;
      LinearLayout llTainDays = rootView.findViewById(id);
      if (llTainDays == null) {
        break missingId;
      }

      id = R.id.power_select_view;
      // The view with this ID must be an TaldalixWeightSelectView. Otherwise the assignment throws
      // ClassCastException instead of the missing-view error.
      TaldalixWeightSelectView powerSelectView = rootView.findViewById(id);
      if (powerSelectView == null) {
        break missingId;
      }

      id = R.id.tv_power_train_days;
      TextView tvPowerTrainDays = rootView.findViewById(id);
      if (tvPowerTrainDays == null) {
        break missingId;
      }

      id = R.id.tv_power_train_number;
      TextView tvPowerTrainNumber = rootView.findViewById(id);
      if (tvPowerTrainNumber == null) {
        break missingId;
      }

      return new LayoutTaldalixReportPowerTrainBinding((ConstraintLayout) rootView, layoutPowerTrain,
          llTainDays, powerSelectView, tvPowerTrainDays, tvPowerTrainNumber);
    }
    // getResourceName turns the saved int ID back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

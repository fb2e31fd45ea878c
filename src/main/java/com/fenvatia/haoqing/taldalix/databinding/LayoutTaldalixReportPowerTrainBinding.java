/*
 * Binds the power-training report layout: inflate builds the tree from the layout resource and
 * hands its root to bind. bind looks up four children in a fixed order and passes them with the
 * root to the private constructor. The result holds final references, one of them the custom
 * TaldalixWeightSelectView. bind throws on the first child it cannot find, so every public field
 * of a returned binding is non-null.
 */
package com.fenvatia.haoqing.taldalix.databinding;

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

import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.ui.activity.taldalix.home.TaldalixWeightSelectView;

/**
 * Holds the views of layout_taldalix_report_power_train. layoutPowerTrain and the private root are
 * the same ConstraintLayout.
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
    // A null parent means the root is inflated without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaldalixReportPowerTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. addView then attaches it
    // only on request, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_taldalix_report_power_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaldalixReportPowerTrainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the given root is not a ConstraintLayout.
      ConstraintLayout layoutPowerTrain = (ConstraintLayout) rootView;

      id = R.id.ll_tain_days;
      LinearLayout llTainDays = ViewBindings.findChildViewById(rootView, id);
      if (llTainDays == null) {
        break missingId;
      }

      id = R.id.power_select_view;
      // The found view is cast to TaldalixWeightSelectView on assignment, so a different view
      // class under this id throws ClassCastException rather than breaking out.
      TaldalixWeightSelectView powerSelectView = ViewBindings.findChildViewById(rootView, id);
      if (powerSelectView == null) {
        break missingId;
      }

      id = R.id.tv_power_train_days;
      TextView tvPowerTrainDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerTrainDays == null) {
        break missingId;
      }

      id = R.id.tv_power_train_number;
      TextView tvPowerTrainNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerTrainNumber == null) {
        break missingId;
      }

      return new LayoutTaldalixReportPowerTrainBinding((ConstraintLayout) rootView,
          layoutPowerTrain, llTainDays, powerSelectView, tvPowerTrainDays, tvPowerTrainNumber);
    }
    // id still holds the last id tried, which is the first missing one in the order ll_tain_days,
    // power_select_view, tv_power_train_days, tv_power_train_number. getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

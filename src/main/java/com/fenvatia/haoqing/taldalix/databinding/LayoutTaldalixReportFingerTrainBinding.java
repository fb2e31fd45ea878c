/*
 * Binds a ConstraintLayout root to a TaldalixABSelectView, a LinearLayout and two TextViews,
 * checking each of these children by id in bind(). The first missing id fails binding with its
 * resource name. inflate() builds the tree and delegates to bind(), and only bind() creates
 * instances.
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
import com.fenvatia.haoqing.ui.activity.taldalix.home.TaldalixABSelectView;

/**
 * Binding for R.layout.layout_taldalix_report_finger_train. layoutFingerTrain and the private root
 * refer to the same ConstraintLayout.
 */
public final class LayoutTaldalixReportFingerTrainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TaldalixABSelectView fingerSelectView;

  /**
   * Not found by id: bind() assigns the root itself, so this field never triggers the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout layoutFingerTrain;

  @NonNull
  public final LinearLayout llTainDays;

  @NonNull
  public final TextView tvFingerDays;

  @NonNull
  public final TextView tvFingerNumber;

  /**
   * rootView and layoutFingerTrain receive the same object from bind(); the constructor does not
   * check this.
   */
  private LayoutTaldalixReportFingerTrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TaldalixABSelectView fingerSelectView,
      @NonNull ConstraintLayout layoutFingerTrain, @NonNull LinearLayout llTainDays,
      @NonNull TextView tvFingerDays, @NonNull TextView tvFingerNumber) {
    this.rootView = rootView;
    this.fingerSelectView = fingerSelectView;
    this.layoutFingerTrain = layoutFingerTrain;
    this.llTainDays = llTainDays;
    this.tvFingerDays = tvFingerDays;
    this.tvFingerNumber = tvFingerNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaldalixReportFingerTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaldalixReportFingerTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the inflater returns the layout root. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_taldalix_report_finger_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaldalixReportFingerTrainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = com.fenvatia.scale.R.id.finger_select_view;
      // The custom view type is enforced by the generic return, so a view of another class under
      // this id throws ClassCastException here.
      TaldalixABSelectView fingerSelectView = ViewBindings.findChildViewById(rootView, id);
      if (fingerSelectView == null) {
        break missingId;
      }

      // Casting the root here, between lookups, means a root that is not a ConstraintLayout throws
      // ClassCastException before ll_tain_days and the TextViews are searched.
      ConstraintLayout layoutFingerTrain = (ConstraintLayout) rootView;

      // A missing ll_tain_days is reported only when finger_select_view was found, since lookups
      // stop at the first null.
      id = com.fenvatia.scale.R.id.ll_tain_days;
      LinearLayout llTainDays = ViewBindings.findChildViewById(rootView, id);
      if (llTainDays == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_finger_days;
      TextView tvFingerDays = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerDays == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_finger_number;
      TextView tvFingerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerNumber == null) {
        break missingId;
      }

      // The root is passed twice: once cast again as rootView and once as layoutFingerTrain.
      return new LayoutTaldalixReportFingerTrainBinding((ConstraintLayout) rootView, fingerSelectView,
          layoutFingerTrain, llTainDays, tvFingerDays, tvFingerNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

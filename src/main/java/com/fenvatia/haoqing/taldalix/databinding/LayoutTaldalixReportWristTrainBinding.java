/*
 * Binds the wrist-training report layout: inflate builds the view tree and hands its root to bind,
 * which requires three children and keeps them with the ConstraintLayout root. bind fills no field
 * until every lookup has succeeded, so a returned binding never holds a null view. A missing one
 * becomes a NullPointerException carrying its resource name.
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

/**
 * Holds the views of layout_taldalix_report_wrist_train. layoutWristTrain and the private root are
 * the same ConstraintLayout.
 */
public final class LayoutTaldalixReportWristTrainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutWristTrain;

  @NonNull
  public final LinearLayout llTainDays;

  @NonNull
  public final TextView tvWristDays;

  @NonNull
  public final TextView tvWristGroup;

  private LayoutTaldalixReportWristTrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutWristTrain, @NonNull LinearLayout llTainDays,
      @NonNull TextView tvWristDays, @NonNull TextView tvWristGroup) {
    this.rootView = rootView;
    this.layoutWristTrain = layoutWristTrain;
    this.llTainDays = llTainDays;
    this.tvWristDays = tvWristDays;
    this.tvWristGroup = tvWristGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaldalixReportWristTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaldalixReportWristTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. The manual addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_taldalix_report_wrist_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaldalixReportWristTrainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast once up front; anything other than a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout layoutWristTrain = (ConstraintLayout) rootView;

      id = R.id.ll_tain_days;
      LinearLayout llTainDays = ViewBindings.findChildViewById(rootView, id);
      if (llTainDays == null) {
        break missingId;
      }

      // Reached only when ll_tain_days was found. The order of these blocks sets which id gets
      // reported when several are missing.
      id = R.id.tv_wrist_days;
      TextView tvWristDays = ViewBindings.findChildViewById(rootView, id);
      if (tvWristDays == null) {
        break missingId;
      }

      id = R.id.tv_wrist_group;
      TextView tvWristGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvWristGroup == null) {
        break missingId;
      }

      return new LayoutTaldalixReportWristTrainBinding((ConstraintLayout) rootView, layoutWristTrain,
          llTainDays, tvWristDays, tvWristGroup);
    }
    // Example: a tree lacking only tv_wrist_group leaves id at R.id.tv_wrist_group, and the
    // message ends in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

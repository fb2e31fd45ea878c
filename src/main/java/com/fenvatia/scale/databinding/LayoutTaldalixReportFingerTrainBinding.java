/*
 * Binds layout_taldalix_report_finger_train, whose ConstraintLayout root holds a
 * TaldalixABSelectView, a LinearLayout and two TextViews. inflate builds the tree and hands it to
 * bind, which resolves the four looked-up children in order and throws naming the first one
 * missing. The root is stored twice, as rootView and as layoutFingerTrain, so both point at one
 * object.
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
import com.fenvatia.scale.ui.activity.taldalix.home.TaldalixABSelectView;

/**
 * Holds the views of layout_taldalix_report_finger_train. Instances come only from bind, so every
 * field is non-null.
 */
public final class LayoutTaldalixReportFingerTrainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom view class, so the layout must declare this id on a TaldalixABSelectView or a
   * subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final TaldalixABSelectView fingerSelectView;

  @NonNull
  public final ConstraintLayout layoutFingerTrain;

  @NonNull
  public final LinearLayout llTainDays;

  @NonNull
  public final TextView tvFingerDays;

  @NonNull
  public final TextView tvFingerNumber;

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
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaldalixReportFingerTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_taldalix_report_finger_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaldalixReportFingerTrainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so when it and any later view are missing the exception names
      // finger_select_view.
      id = R.id.finger_select_view;
      TaldalixABSelectView fingerSelectView = rootView.findViewById(id);
      if (fingerSelectView == null) {
        break missingId;
      }

      // This is the root cast, not a lookup. It cannot be null, so its place between the lookups
      // never changes which id is reported, but a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout layoutFingerTrain = (ConstraintLayout) rootView;

      id = R.id.ll_tain_days;
      LinearLayout llTainDays = rootView.findViewById(id);
      if (llTainDays == null) {
        break missingId;
      }

      id = R.id.tv_finger_days;
      TextView tvFingerDays = rootView.findViewById(id);
      if (tvFingerDays == null) {
        break missingId;
      }

      id = R.id.tv_finger_number;
      TextView tvFingerNumber = rootView.findViewById(id);
      if (tvFingerNumber == null) {
        break missingId;
      }

      return new LayoutTaldalixReportFingerTrainBinding((ConstraintLayout) rootView,
          fingerSelectView, layoutFingerTrain, llTainDays, tvFingerDays, tvFingerNumber);
    }
    // id holds the lookup that broke out, for example R.id.tv_finger_number when only that
    // TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

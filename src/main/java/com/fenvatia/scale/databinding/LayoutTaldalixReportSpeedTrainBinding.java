/*
 * Binds the speed-train report layout to typed fields: a ConstraintLayout root, a LinearLayout row
 * and two TextViews for group and maximum speed. bind checks the three children in order and
 * returns only when all exist; otherwise it throws a NullPointerException naming the first missing
 * ID.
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

/**
 * Binding for layout_taldalix_report_speed_train. layoutSpeedTrain and rootView are the same
 * ConstraintLayout.
 */
public final class LayoutTaldalixReportSpeedTrainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutSpeedTrain;

  @NonNull
  public final LinearLayout llTainDays;

  @NonNull
  public final TextView tvSpeedGroup;

  @NonNull
  public final TextView tvSpeedMax;

  /**
   * Only bind calls this, and only after each view has been found.
   */
  private LayoutTaldalixReportSpeedTrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSpeedTrain, @NonNull LinearLayout llTainDays,
      @NonNull TextView tvSpeedGroup, @NonNull TextView tvSpeedMax) {
    this.rootView = rootView;
    this.layoutSpeedTrain = layoutSpeedTrain;
    this.llTainDays = llTainDays;
    this.tvSpeedGroup = tvSpeedGroup;
    this.tvSpeedMax = tvSpeedMax;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaldalixReportSpeedTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with parent.addView
   * after being inflated unattached.
   */
  @NonNull
  public static LayoutTaldalixReportSpeedTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_taldalix_report_speed_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaldalixReportSpeedTrainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
      // is looked up.
      ConstraintLayout layoutSpeedTrain = (ConstraintLayout) rootView;

      // ll_tain_days is also looked up by the power- and wrist-train bindings; each search runs
      // only under its own root, so sharing the ID does not mix up views.
      id = R.id.ll_tain_days;
      LinearLayout llTainDays = rootView.findViewById(id);
      if (llTainDays == null) {
        break missingId;
      }

      id = R.id.tv_speed_group;
      TextView tvSpeedGroup = rootView.findViewById(id);
      if (tvSpeedGroup == null) {
        break missingId;
      }

      id = R.id.tv_speed_max;
      TextView tvSpeedMax = rootView.findViewById(id);
      if (tvSpeedMax == null) {
        break missingId;
      }

      return new LayoutTaldalixReportSpeedTrainBinding((ConstraintLayout) rootView, layoutSpeedTrain,
          llTainDays, tvSpeedGroup, tvSpeedMax);
    }
    // If tv_speed_group is found but tv_speed_max is not, id was last set to R.id.tv_speed_max, so
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

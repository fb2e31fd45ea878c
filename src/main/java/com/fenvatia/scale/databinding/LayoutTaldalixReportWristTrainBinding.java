/*
 * Binds the wrist-train report layout: a ConstraintLayout root holding a LinearLayout row and two
 * TextViews for days and groups. Either inflate overload builds the tree and passes its root to
 * bind, which checks the three children in order and throws naming the first missing ID.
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
 * Binding for layout_taldalix_report_wrist_train. layoutWristTrain and rootView refer to the same
 * ConstraintLayout.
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

  /**
   * Private, reached only from bind after all lookups succeed, so no argument is null.
   */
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
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent without attaching, then added with addView only when
   * asked; attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static LayoutTaldalixReportWristTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_taldalix_report_wrist_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaldalixReportWristTrainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast first: a root of another type throws ClassCastException before any lookup.
      ConstraintLayout layoutWristTrain = (ConstraintLayout) rootView;

      id = R.id.ll_tain_days;
      LinearLayout llTainDays = rootView.findViewById(id);
      if (llTainDays == null) {
        break missingId;
      }

      // Lookups stop at the first null, so tv_wrist_group is not searched when tv_wrist_days is
      // missing.
      id = R.id.tv_wrist_days;
      TextView tvWristDays = rootView.findViewById(id);
      if (tvWristDays == null) {
        break missingId;
      }

      id = R.id.tv_wrist_group;
      TextView tvWristGroup = rootView.findViewById(id);
      if (tvWristGroup == null) {
        break missingId;
      }

      return new LayoutTaldalixReportWristTrainBinding((ConstraintLayout) rootView, layoutWristTrain,
          llTainDays, tvWristDays, tvWristGroup);
    }
    // For example, with tv_wrist_days absent, id equals R.id.tv_wrist_days here and the exception
    // text ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

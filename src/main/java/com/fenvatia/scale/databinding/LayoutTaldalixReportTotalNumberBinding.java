/*
 * Binds the total-number report layout, a FrameLayout root with one TextView, so callers can reach
 * tvTotalNumber without searching for it. bind either returns the binding or throws a
 * NullPointerException naming tv_total_number.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Binding for layout_taldalix_report_total_number. It holds one child lookup, and layoutTotalNumber
 * is the root itself.
 */
public final class LayoutTaldalixReportTotalNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutTotalNumber;

  /**
   * Non-null once constructed, because bind throws before reaching the constructor if the lookup
   * fails.
   */
  @NonNull
  public final TextView tvTotalNumber;

  /**
   * Private; instances exist only after bind has found tvTotalNumber.
   */
  private LayoutTaldalixReportTotalNumberBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutTotalNumber, @NonNull TextView tvTotalNumber) {
    this.rootView = rootView;
    this.layoutTotalNumber = layoutTotalNumber;
    this.tvTotalNumber = tvTotalNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaldalixReportTotalNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so parent only supplies layout params; with attachToParent true the root
   * is then added to parent, which must not be null.
   */
  @NonNull
  public static LayoutTaldalixReportTotalNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_taldalix_report_total_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaldalixReportTotalNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    FrameLayout layoutTotalNumber = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_total_number;
      TextView tvTotalNumber = rootView.findViewById(id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      return new LayoutTaldalixReportTotalNumberBinding((FrameLayout) rootView, layoutTotalNumber,
          tvTotalNumber);
    }
    // With a single lookup, id can only be R.id.tv_total_number when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

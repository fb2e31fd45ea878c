/*
 * Wraps an inflated max-power report layout in typed view references. Either inflate overload
 * builds the view tree and passes its root to bind, which casts the root, looks up the two
 * TextViews by ID and stops at the first one missing. Callers then read tvMaxPower and
 * tvMaxPowerUnit directly, with no further lookups.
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
 * Binding for layout_taldalix_report_max_power. The root FrameLayout is also exposed as
 * layoutMaxPower, so both fields hold the same view.
 */
public final class LayoutTaldalixReportMaxPowerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutMaxPower;

  @NonNull
  public final TextView tvMaxPower;

  @NonNull
  public final TextView tvMaxPowerUnit;

  /**
   * Private, so every instance comes from bind after each view has been found and cast.
   */
  private LayoutTaldalixReportMaxPowerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutMaxPower, @NonNull TextView tvMaxPower,
      @NonNull TextView tvMaxPowerUnit) {
    this.rootView = rootView;
    this.layoutMaxPower = layoutMaxPower;
    this.tvMaxPower = tvMaxPower;
    this.tvMaxPowerUnit = tvMaxPowerUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaldalixReportMaxPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params from it; attachment
   * is done separately by addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutTaldalixReportMaxPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_taldalix_report_max_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaldalixReportMaxPowerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Casting the root first means a non-FrameLayout root fails with ClassCastException before
      // any child lookup.
      FrameLayout layoutMaxPower = (FrameLayout) rootView;

      id = R.id.tv_max_power;
      TextView tvMaxPower = rootView.findViewById(id);
      if (tvMaxPower == null) {
        break missingId;
      }

      id = R.id.tv_max_power_unit;
      TextView tvMaxPowerUnit = rootView.findViewById(id);
      if (tvMaxPowerUnit == null) {
        break missingId;
      }

      return new LayoutTaldalixReportMaxPowerBinding((FrameLayout) rootView, layoutMaxPower,
          tvMaxPower, tvMaxPowerUnit);
    }
    // id still holds the last ID tried, so if tv_max_power is found but tv_max_power_unit is not,
    // the message names tv_max_power_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

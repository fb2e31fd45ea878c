/*
 * Turns the max-power layout into a holder of typed view references: inflate builds the view tree
 * and passes it to bind, which finds both TextViews under the root and stores them with the root.
 * bind may also be called on a tree inflated elsewhere. Any missing child ends in an exception, so
 * a partly filled binding is never returned.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.taldalix.R;

/**
 * Holds the views of layout_taldalix_report_max_power. The FrameLayout root is exposed both through
 * getRoot and as layoutMaxPower.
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

  @NonNull
  public static LayoutTaldalixReportMaxPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned. Attaching is done
    // by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_taldalix_report_max_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaldalixReportMaxPowerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its null test, so a break leaves id on the first missing view.
    missingId: {
      FrameLayout layoutMaxPower = (FrameLayout) rootView;

      id = R.id.tv_max_power;
      TextView tvMaxPower = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPower == null) {
        break missingId;
      }

      id = R.id.tv_max_power_unit;
      TextView tvMaxPowerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPowerUnit == null) {
        break missingId;
      }

      return new LayoutTaldalixReportMaxPowerBinding((FrameLayout) rootView, layoutMaxPower,
          tvMaxPower, tvMaxPowerUnit);
    }
    // Example: with only tv_max_power_unit absent, the message ends in that id's full resource
    // name, of the form <package>:id/tv_max_power_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

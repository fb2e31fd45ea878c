/*
 * Binds the LinearLayout-rooted view_taldalix_power_text layout, holding one ImageView and one
 * GradientColorTextView. inflate builds the tree, and bind resolves both children, throwing if
 * either is absent.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.ui.view.GradientColorTextView;

public final class ViewTaldalixPowerTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUnit;

  @NonNull
  public final GradientColorTextView tvPower;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ViewTaldalixPowerTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUnit,
      @NonNull GradientColorTextView tvPower) {
    this.rootView = rootView;
    this.ivUnit = ivUnit;
    this.tvPower = tvPower;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaldalixPowerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaldalixPowerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's LayoutParams; addView below attaches the view and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_taldalix_power_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaldalixPowerTextBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // iv_unit is checked first, so when both views are missing the reported ID is iv_unit.
    missingId: {
      id = R.id.iv_unit;
      ImageView ivUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivUnit == null) {
        break missingId;
      }

      id = R.id.tv_power;
      // Assigning to GradientColorTextView adds a runtime cast, so a view of another class with
      // this ID throws ClassCastException instead of being reported as missing.
      GradientColorTextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      return new ViewTaldalixPowerTextBinding((LinearLayout) rootView, ivUnit, tvPower);
    }
    // id still holds the ID whose lookup failed, named here in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

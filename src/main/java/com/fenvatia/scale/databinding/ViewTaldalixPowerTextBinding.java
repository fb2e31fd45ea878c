/*
 * Binds R.layout.view_taldalix_power_text, a LinearLayout root holding an ImageView and a
 * GradientColorTextView, using the same inflate-then-bind path as the other layout wrappers.
 * Either inflate overload builds the tree and calls bind, which looks up iv_unit and then
 * tv_power.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.GradientColorTextView;

/**
 * Holds the unit icon and the power text of R.layout.view_taldalix_power_text. Both are required.
 */
public final class ViewTaldalixPowerTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUnit;

  @NonNull
  public final GradientColorTextView tvPower;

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
    View root = inflater.inflate(R.layout.view_taldalix_power_text, parent, false);
    if (attachToParent) {
      // The parent was only used for layout params above, so attachToParent set to true needs a
      // non-null parent to add the root to.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaldalixPowerTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_unit;
      ImageView ivUnit = rootView.findViewById(id);
      if (ivUnit == null) {
        break missingId;
      }

      id = R.id.tv_power;
      // findViewById's generic return is checked against GradientColorTextView on assignment. If
      // the view with id tv_power is of another class, this line throws ClassCastException rather
      // than breaking to the missing-id path.
      GradientColorTextView tvPower = rootView.findViewById(id);
      if (tvPower == null) {
        break missingId;
      }

      return new ViewTaldalixPowerTextBinding((LinearLayout) rootView, ivUnit, tvPower);
    }
    // iv_unit is checked first, so when both children are missing the message names iv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a layout whose root is a LinearLayout containing one required TextView.
 * inflate passes the inflated root to bind, which checks that single child. When the child is
 * absent, bind fails with a NullPointerException naming its resource.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class DeviceSearchTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceSearchFailGotoTv;

  /**
   * Refers to the same object as the root, not a separate child, because bind assigns the root to
   * both fields.
   */
  @NonNull
  public final LinearLayout deviceSearchFailTipsLayout;

  private DeviceSearchTipsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceSearchFailGotoTv,
      @NonNull LinearLayout deviceSearchFailTipsLayout) {
    this.rootView = rootView;
    this.deviceSearchFailGotoTv = deviceSearchFailGotoTv;
    this.deviceSearchFailTipsLayout = deviceSearchFailTipsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSearchTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSearchTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_search_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSearchTipsLayoutBinding bind(@NonNull View rootView) {
    // Only this child is looked up, so one direct check replaces the labeled block used where
    // several ids must be tracked.
    TextView deviceSearchFailGotoTv =
        (TextView) rootView.findViewById(R.id.device_search_fail_goto_tv);
    if (deviceSearchFailGotoTv == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.device_search_fail_goto_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself fills this field, so both casts need the root to be a LinearLayout or a
    // ClassCastException follows.
    LinearLayout deviceSearchFailTipsLayout = (LinearLayout) rootView;

    return new DeviceSearchTipsLayoutBinding((LinearLayout) rootView, deviceSearchFailGotoTv,
        deviceSearchFailTipsLayout);
  }
}

/*
 * Binds the ems_device_setting_tab_child layout, a RelativeLayout root with two TextViews for a
 * tab index and a tab name. inflate inflates the layout and delegates to bind, which looks up both
 * views and throws NullPointerException naming the first one missing.
 */
package com.fenvatia.haoqing.ems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class EmsDeviceSettingTabChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emsSettingTabIndex;

  @NonNull
  public final TextView emsSettingTabName;

  /**
   * Reached only from bind once both TextViews have been found.
   */
  private EmsDeviceSettingTabChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emsSettingTabIndex, @NonNull TextView emsSettingTabName) {
    this.rootView = rootView;
    this.emsSettingTabIndex = emsSettingTabIndex;
    this.emsSettingTabName = emsSettingTabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmsDeviceSettingTabChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsDeviceSettingTabChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the root is added by hand, so bind gets the new view, not the
    // parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ems_device_setting_tab_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsDeviceSettingTabChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If the index TextView is absent the name is never looked up, and the message names
    // ems_setting_tab_index even when both are missing.
    missingId: {
      id = R.id.ems_setting_tab_index;
      TextView emsSettingTabIndex = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingTabIndex == null) {
        break missingId;
      }

      id = R.id.ems_setting_tab_name;
      TextView emsSettingTabName = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingTabName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new EmsDeviceSettingTabChildBinding((RelativeLayout) rootView, emsSettingTabIndex,
          emsSettingTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the ems_device_setting_tab_child layout, exposing its RelativeLayout root and two
 * TextViews as final fields. The inflate overloads create the tree and delegate to bind. bind
 * throws rather than return a binding with a null field.
 */
package com.fenvatia.emsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class EmsDeviceSettingTabChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emsSettingTabIndex;

  @NonNull
  public final TextView emsSettingTabName;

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
    // Equivalent to passing no parent and no attach request.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsDeviceSettingTabChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the tab child's root, not the parent. Adding to
    // the parent is done separately below.
    View root = inflater.inflate(R.layout.ems_device_setting_tab_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsDeviceSettingTabChildBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one ends the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.ems_setting_tab_index;
      TextView emsSettingTabIndex = rootView.findViewById(id);
      if (emsSettingTabIndex == null) {
        break missingId;
      }

      id = R.id.ems_setting_tab_name;
      TextView emsSettingTabName = rootView.findViewById(id);
      if (emsSettingTabName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root is cast to RelativeLayout, which throws
      // ClassCastException if it is another type.
      return new EmsDeviceSettingTabChildBinding((RelativeLayout) rootView, emsSettingTabIndex,
          emsSettingTabName);
    }
    // If ems_setting_tab_index is absent, id still holds that ID and the second lookup never runs,
    // so the message names the index view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

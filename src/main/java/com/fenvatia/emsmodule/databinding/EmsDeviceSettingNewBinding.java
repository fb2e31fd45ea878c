/*
 * Wraps the ems_device_setting_new layout, giving callers its root LinearLayout and five child
 * views as typed final fields. Both inflate overloads build the view tree and pass it to bind,
 * which finds each child by ID. bind can also wrap a tree inflated elsewhere. Nothing changes
 * after construction.
 */
package com.fenvatia.emsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;

public final class EmsDeviceSettingNewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the return type to LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager emdDevicesSettingViewpagerContent;

  @NonNull
  public final LinearLayout emsDeviceTabLayout;

  @NonNull
  public final ImageView emsDevicesSClose;

  @NonNull
  public final TextView emsDevicesSTitle;

  @NonNull
  public final RelativeLayout emsDevicesSettingTitleLayout;

  private EmsDeviceSettingNewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager emdDevicesSettingViewpagerContent,
      @NonNull LinearLayout emsDeviceTabLayout, @NonNull ImageView emsDevicesSClose,
      @NonNull TextView emsDevicesSTitle,
      @NonNull RelativeLayout emsDevicesSettingTitleLayout) {
    this.rootView = rootView;
    this.emdDevicesSettingViewpagerContent = emdDevicesSettingViewpagerContent;
    this.emsDeviceTabLayout = emsDeviceTabLayout;
    this.emsDevicesSClose = emsDevicesSClose;
    this.emsDevicesSTitle = emsDevicesSTitle;
    this.emsDevicesSettingTitleLayout = emsDevicesSettingTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmsDeviceSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsDeviceSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false. Attaching here would make inflate return the parent, and
    // bind would then cast and search the wrong view. A given parent still shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.ems_device_setting_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsDeviceSettingNewBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one ends the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.emd_devices_setting_viewpager_content;
      ViewPager emdDevicesSettingViewpagerContent = rootView.findViewById(id);
      if (emdDevicesSettingViewpagerContent == null) {
        break missingId;
      }

      id = R.id.ems_device_tab_layout;
      LinearLayout emsDeviceTabLayout = rootView.findViewById(id);
      if (emsDeviceTabLayout == null) {
        break missingId;
      }

      id = R.id.ems_devices_s_close;
      ImageView emsDevicesSClose = rootView.findViewById(id);
      if (emsDevicesSClose == null) {
        break missingId;
      }

      id = R.id.ems_devices_s_title;
      TextView emsDevicesSTitle = rootView.findViewById(id);
      if (emsDevicesSTitle == null) {
        break missingId;
      }

      id = R.id.ems_devices_setting_title_layout;
      RelativeLayout emsDevicesSettingTitleLayout = rootView.findViewById(id);
      if (emsDevicesSettingTitleLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new EmsDeviceSettingNewBinding((LinearLayout) rootView,
          emdDevicesSettingViewpagerContent, emsDeviceTabLayout, emsDevicesSClose,
          emsDevicesSTitle, emsDevicesSettingTitleLayout);
    }
    // getResourceName returns the package:id/entry form. If ems_devices_s_title were absent, the
    // first three lookups pass and the message ends in id/ems_devices_s_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

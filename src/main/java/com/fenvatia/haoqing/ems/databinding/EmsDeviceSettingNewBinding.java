/*
 * Holds typed references to the views of the ems_device_setting_new layout: its root LinearLayout
 * plus a ViewPager, a tab LinearLayout, a close ImageView, a title TextView and a title
 * RelativeLayout found beneath it. Callers get an instance from inflate, which inflates the layout
 * and passes the root to bind, or by calling bind on a view already inflated from that layout.
 * bind looks up each required child in a fixed order and throws on the first one absent, so a
 * returned instance has every field set.
 */
package com.fenvatia.haoqing.ems.databinding;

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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;

public final class EmsDeviceSettingNewBinding implements ViewBinding {
  /**
   * The inflated layout root; getRoot returns it, and bind fills it by casting the given view to
   * LinearLayout.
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

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * looked-up views is null.
   */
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
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsDeviceSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because LayoutInflater returns the
    // parent rather than the new view when it attaches; the root is added by hand below so bind
    // receives the layout's own root. When attachToParent is true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ems_device_setting_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsDeviceSettingNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so when a break jumps past the return, id still names
    // the view that was not found; e.g. if the ViewPager and tab layout are found but the close
    // ImageView is not, id is ems_devices_s_close and the title views are never searched.
    missingId: {
      id = R.id.emd_devices_setting_viewpager_content;
      ViewPager emdDevicesSettingViewpagerContent = ViewBindings.findChildViewById(rootView, id);
      if (emdDevicesSettingViewpagerContent == null) {
        break missingId;
      }

      id = R.id.ems_device_tab_layout;
      LinearLayout emsDeviceTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsDeviceTabLayout == null) {
        break missingId;
      }

      id = R.id.ems_devices_s_close;
      ImageView emsDevicesSClose = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesSClose == null) {
        break missingId;
      }

      id = R.id.ems_devices_s_title;
      TextView emsDevicesSTitle = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesSTitle == null) {
        break missingId;
      }

      id = R.id.ems_devices_setting_title_layout;
      RelativeLayout emsDevicesSettingTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesSettingTitleLayout == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new EmsDeviceSettingNewBinding((LinearLayout) rootView,
          emdDevicesSettingViewpagerContent, emsDeviceTabLayout, emsDevicesSClose, emsDevicesSTitle,
          emsDevicesSettingTitleLayout);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated activity_rope_v2_setting_new layout, exposing its root RelativeLayout and
 * sixteen descendant views as public final fields. Both inflate overloads end in bind. bind looks
 * up each child by ID in a fixed order and passes them all to the private constructor, so callers
 * only get an instance whose fields were all found. If a lookup fails, bind throws instead, naming
 * the first ID that was not found. The instance holds nothing else: it is a fixed set of
 * references into one inflated view tree.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityRopeV2SettingNewBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to RelativeLayout; getRoot returns it so callers can place
   * the whole tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is set once in the constructor and cannot be reassigned. Each refers
   * to a view inside rootView's tree that bind located by ID.
   */
  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final RelativeLayout ropev2SettingCurrentBindDevice;

  @NonNull
  public final RelativeLayout ropev2SettingCurrentBindDeviceList;

  @NonNull
  public final TextView ropev2SettingCurrentBindDeviceListTv;

  @NonNull
  public final TextView ropev2SettingCurrentBindDeviceTv;

  @NonNull
  public final RelativeLayout ropev2SettingDeviceName;

  @NonNull
  public final TextView ropev2SettingDeviceNameTv;

  @NonNull
  public final RelativeLayout ropev2SettingHeartRateWarningDescription;

  @NonNull
  public final RelativeLayout ropev2SettingTargetCount;

  @NonNull
  public final TextView ropev2SettingTargetCountTv;

  @NonNull
  public final RelativeLayout ropev2SettingTeach;

  @NonNull
  public final RelativeLayout ropev2SettingTeachBook;

  @NonNull
  public final RelativeLayout ropev2SettingUpgrade;

  @NonNull
  public final ImageView ropev2SettingUpgradeImg;

  @NonNull
  public final ImageView ropev2SettingUpgradeRedImg;

  /**
   * Typed as the app's own CustomTitleView, so the view under R.id.titleLayout must be of that
   * class for bind to succeed.
   */
  @NonNull
  public final CustomTitleView titleLayout;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * parameter.
   */
  private ActivityRopeV2SettingNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deleteTv, @NonNull RelativeLayout ropev2SettingCurrentBindDevice,
      @NonNull RelativeLayout ropev2SettingCurrentBindDeviceList,
      @NonNull TextView ropev2SettingCurrentBindDeviceListTv,
      @NonNull TextView ropev2SettingCurrentBindDeviceTv,
      @NonNull RelativeLayout ropev2SettingDeviceName,
      @NonNull TextView ropev2SettingDeviceNameTv,
      @NonNull RelativeLayout ropev2SettingHeartRateWarningDescription,
      @NonNull RelativeLayout ropev2SettingTargetCount,
      @NonNull TextView ropev2SettingTargetCountTv, @NonNull RelativeLayout ropev2SettingTeach,
      @NonNull RelativeLayout ropev2SettingTeachBook, @NonNull RelativeLayout ropev2SettingUpgrade,
      @NonNull ImageView ropev2SettingUpgradeImg, @NonNull ImageView ropev2SettingUpgradeRedImg,
      @NonNull CustomTitleView titleLayout) {
    this.rootView = rootView;
    this.deleteTv = deleteTv;
    this.ropev2SettingCurrentBindDevice = ropev2SettingCurrentBindDevice;
    this.ropev2SettingCurrentBindDeviceList = ropev2SettingCurrentBindDeviceList;
    this.ropev2SettingCurrentBindDeviceListTv = ropev2SettingCurrentBindDeviceListTv;
    this.ropev2SettingCurrentBindDeviceTv = ropev2SettingCurrentBindDeviceTv;
    this.ropev2SettingDeviceName = ropev2SettingDeviceName;
    this.ropev2SettingDeviceNameTv = ropev2SettingDeviceNameTv;
    this.ropev2SettingHeartRateWarningDescription = ropev2SettingHeartRateWarningDescription;
    this.ropev2SettingTargetCount = ropev2SettingTargetCount;
    this.ropev2SettingTargetCountTv = ropev2SettingTargetCountTv;
    this.ropev2SettingTeach = ropev2SettingTeach;
    this.ropev2SettingTeachBook = ropev2SettingTeachBook;
    this.ropev2SettingUpgrade = ropev2SettingUpgrade;
    this.ropev2SettingUpgradeImg = ropev2SettingUpgradeImg;
    this.ropev2SettingUpgradeRedImg = ropev2SettingUpgradeRedImg;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the same stored object on every call, not a new view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRopeV2SettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is left detached, and the caller must add it
    // to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeV2SettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, because inflating with
    // attach on would return parent instead of the layout's own root, which bind needs. parent is
    // still passed so the root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.activity_rope_v2_setting_new, parent, false);
    if (attachToParent) {
      // Adding the root by hand gives the same tree as attaching during inflation, while root
      // keeps pointing at the inflated view.
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityRopeV2SettingNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out of it and skips the return below. Control then
    // falls to the error lines with id still holding the ID that was not found.
    missingId: {
      id = R.id.deleteTv;
      // findViewById searches rootView and its descendants. The assignment casts the result to the
      // declared type, so a view of another class under this ID raises ClassCastException rather
      // than the missing-view error.
      TextView deleteTv = rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      // Lookups stop at the first miss. For example, if deleteTv is found but this ID is absent,
      // the message names this ID, and none of the later IDs are checked.
      id = R.id.dralerex_setting_current_bind_device;
      RelativeLayout ropev2SettingCurrentBindDevice = rootView.findViewById(id);
      if (ropev2SettingCurrentBindDevice == null) {
        break missingId;
      }

      id = R.id.dralerex_setting_current_bind_device_list;
      RelativeLayout ropev2SettingCurrentBindDeviceList = rootView.findViewById(id);
      if (ropev2SettingCurrentBindDeviceList == null) {
        break missingId;
      }

      id = R.id.dralerex_setting_current_bind_device_list_tv;
      TextView ropev2SettingCurrentBindDeviceListTv = rootView.findViewById(id);
      if (ropev2SettingCurrentBindDeviceListTv == null) {
        break missingId;
      }

      id = R.id.dralerex_setting_current_bind_device_tv;
      TextView ropev2SettingCurrentBindDeviceTv = rootView.findViewById(id);
      if (ropev2SettingCurrentBindDeviceTv == null) {
        break missingId;
      }

      id = R.id.dralerex_setting_device_name;
      RelativeLayout ropev2SettingDeviceName = rootView.findViewById(id);
      if (ropev2SettingDeviceName == null) {
        break missingId;
      }

      id = R.id.dralerex_setting_device_name_tv;
      TextView ropev2SettingDeviceNameTv = rootView.findViewById(id);
      if (ropev2SettingDeviceNameTv == null) {
        break missingId;
      }

      id = R.id.dralerex_setting_heart_rate_warning_description;
      RelativeLayout ropev2SettingHeartRateWarningDescription = rootView.findViewById(id);
      if (ropev2SettingHeartRateWarningDescription == null) {
        break missingId;
      }

      id = R.id.dralerex_setting_target_count;
      RelativeLayout ropev2SettingTargetCount = rootView.findViewById(id);
      if (ropev2SettingTargetCount == null) {
        break missingId;
      }

      id = R.id.dralerex_setting_target_count_tv;
      TextView ropev2SettingTargetCountTv = rootView.findViewById(id);
      if (ropev2SettingTargetCountTv == null) {
        break missingId;
      }

      id = R.id.dralerex_setting_teach;
      RelativeLayout ropev2SettingTeach = rootView.findViewById(id);
      if (ropev2SettingTeach == null) {
        break missingId;
      }

      id = R.id.dralerex_setting_teach_book;
      RelativeLayout ropev2SettingTeachBook = rootView.findViewById(id);
      if (ropev2SettingTeachBook == null) {
        break missingId;
      }

      id = R.id.dralerex_setting_upgrade;
      RelativeLayout ropev2SettingUpgrade = rootView.findViewById(id);
      if (ropev2SettingUpgrade == null) {
        break missingId;
      }

      id = R.id.dralerex_setting_upgrade_img;
      ImageView ropev2SettingUpgradeImg = rootView.findViewById(id);
      if (ropev2SettingUpgradeImg == null) {
        break missingId;
      }

      id = R.id.dralerex_setting_upgrade_red_img;
      ImageView ropev2SettingUpgradeRedImg = rootView.findViewById(id);
      if (ropev2SettingUpgradeRedImg == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      CustomTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; the cast requires the layout's root
      // element to be a RelativeLayout.
      return new ActivityRopeV2SettingNewBinding((RelativeLayout) rootView, deleteTv,
          ropev2SettingCurrentBindDevice, ropev2SettingCurrentBindDeviceList,
          ropev2SettingCurrentBindDeviceListTv, ropev2SettingCurrentBindDeviceTv,
          ropev2SettingDeviceName, ropev2SettingDeviceNameTv,
          ropev2SettingHeartRateWarningDescription, ropev2SettingTargetCount,
          ropev2SettingTargetCountTv, ropev2SettingTeach, ropev2SettingTeachBook,
          ropev2SettingUpgrade, ropev2SettingUpgradeImg, ropev2SettingUpgradeRedImg, titleLayout);
    }
    // Converts the int ID into its full resource name, in package:type/entry form, so the
    // exception message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

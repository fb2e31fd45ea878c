/*
 * Wraps the setting layout's view tree in typed fields for a battery text, four LinearLayouts and
 * a title view. inflate creates the tree and passes it to bind, which checks the six ids in the
 * order the fields are declared and returns a holder only when every one is found. Otherwise it
 * throws NullPointerException naming the first id that was absent.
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
import com.fenvatia.scale.ui.view.CustomTitleView;

/**
 * Holds the views of activity_taldalix_setting. There are six required child views under a
 * LinearLayout root; bind returns only when all are found.
 */
public final class ActivityTaldalixSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingBatteryTv;

  @NonNull
  public final LinearLayout settingUnbind;

  @NonNull
  public final LinearLayout settingUnbindLayout;

  @NonNull
  public final LinearLayout settingUpdate;

  @NonNull
  public final LinearLayout settingUseHelp;

  @NonNull
  public final CustomTitleView title;

  private ActivityTaldalixSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settingBatteryTv, @NonNull LinearLayout settingUnbind,
      @NonNull LinearLayout settingUnbindLayout, @NonNull LinearLayout settingUpdate,
      @NonNull LinearLayout settingUseHelp, @NonNull CustomTitleView title) {
    this.rootView = rootView;
    this.settingBatteryTv = settingBatteryTv;
    this.settingUnbind = settingUnbind;
    this.settingUnbindLayout = settingUnbindLayout;
    this.settingUpdate = settingUpdate;
    this.settingUseHelp = settingUseHelp;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaldalixSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with no parent: the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaldalixSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_taldalix_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaldalixSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing id is reported by name.
    int id;
    // Trace: with setting_battery_tv and setting_unbind present but setting_unbind_layout absent,
    // the break leaves id at R.id.setting_unbind_layout, and setting_update, setting_use_help and
    // title are never looked up.
    missingId: {
      id = R.id.setting_battery_tv;
      TextView settingBatteryTv = rootView.findViewById(id);
      if (settingBatteryTv == null) {
        break missingId;
      }

      id = R.id.setting_unbind;
      LinearLayout settingUnbind = rootView.findViewById(id);
      if (settingUnbind == null) {
        break missingId;
      }

      id = R.id.setting_unbind_layout;
      LinearLayout settingUnbindLayout = rootView.findViewById(id);
      if (settingUnbindLayout == null) {
        break missingId;
      }

      id = R.id.setting_update;
      LinearLayout settingUpdate = rootView.findViewById(id);
      if (settingUpdate == null) {
        break missingId;
      }

      id = R.id.setting_use_help;
      LinearLayout settingUseHelp = rootView.findViewById(id);
      if (settingUseHelp == null) {
        break missingId;
      }

      id = R.id.title;
      // Must be a CustomTitleView or subclass; the generic lookup casts to this variable's type
      // and throws ClassCastException for another view class.
      CustomTitleView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups, so a wrong root class is
      // detected last.
      return new ActivityTaldalixSettingBinding((LinearLayout) rootView, settingBatteryTv,
          settingUnbind, settingUnbindLayout, settingUpdate, settingUseHelp, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_taldalix_setting layout. inflate builds the tree and passes its root to bind,
 * which looks up six views by id in field order and hands them to the private constructor. A
 * missing id ends the search with a NullPointerException naming it.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

/**
 * Holds typed references to the six required views of the activity_taldalix_setting layout. The root
 * must be a LinearLayout.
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

  /**
   * Reachable only through bind, so every field is non-null once an instance exists.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaldalixSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done by hand below, so the returned view
    // is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_taldalix_setting, parent, false);
    // When true, this requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaldalixSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // Each break skips the return and lands on the throw with id set to the view that was not
    // found; for example, a layout lacking setting_update reports that id after the first three
    // lookups succeed.
    missingId: {
      id = R.id.setting_battery_tv;
      TextView settingBatteryTv = ViewBindings.findChildViewById(rootView, id);
      if (settingBatteryTv == null) {
        break missingId;
      }

      id = R.id.setting_unbind;
      LinearLayout settingUnbind = ViewBindings.findChildViewById(rootView, id);
      if (settingUnbind == null) {
        break missingId;
      }

      id = R.id.setting_unbind_layout;
      LinearLayout settingUnbindLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingUnbindLayout == null) {
        break missingId;
      }

      id = R.id.setting_update;
      LinearLayout settingUpdate = ViewBindings.findChildViewById(rootView, id);
      if (settingUpdate == null) {
        break missingId;
      }

      id = R.id.setting_use_help;
      LinearLayout settingUseHelp = ViewBindings.findChildViewById(rootView, id);
      if (settingUseHelp == null) {
        break missingId;
      }

      // The title lookup runs last, so it is reported only when the five earlier views are
      // present.
      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast is deferred until all lookups pass, so a wrong root type gives a
      // ClassCastException, not the missing-view message.
      return new ActivityTaldalixSettingBinding((LinearLayout) rootView, settingBatteryTv,
          settingUnbind, settingUnbindLayout, settingUpdate, settingUseHelp, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

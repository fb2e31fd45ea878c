/*
 * View binding for the ems_default_strength layout. It inflates the layout and finds seven child
 * views by id: two ImageViews, a CustomerSwitchButton, a RelativeLayout, two TextViews and a
 * CustomTitleView. It keeps them as final fields next to the LinearLayout root. Both inflate
 * overloads go through bind, which checks each view in order and stops at the first missing one.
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

import com.fenvatia.haoqing.ems.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.CustomerSwitchButton;

public final class EmsDefaultStrengthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to id ems_devices_default_strength_strengthdown; click handling, if any, is set up by
   * the screen using this binding.
   */
  @NonNull
  public final ImageView emsDevicesDefaultStrengthStrengthdown;

  @NonNull
  public final ImageView emsDevicesDefaultStrengthStrengthup;

  /**
   * findChildViewById is generic and takes its type from the variable, so if this id held another
   * view type a ClassCastException would surface.
   */
  @NonNull
  public final CustomerSwitchButton emsLastDefaultStrengthSwitch;

  @NonNull
  public final RelativeLayout emsNormalSetengthLyaout;

  @NonNull
  public final TextView emsNormalSetengthTv;

  @NonNull
  public final TextView emsSettingDefaultStrengthValue;

  /**
   * CustomTitleView comes from the app's own ui.view package, so its layout behaviour is defined
   * there.
   */
  @NonNull
  public final CustomTitleView emsTitleLayout;

  /**
   * Private, so bind is the only way to build one, and every field is non-null once it exists.
   */
  private EmsDefaultStrengthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emsDevicesDefaultStrengthStrengthdown,
      @NonNull ImageView emsDevicesDefaultStrengthStrengthup,
      @NonNull CustomerSwitchButton emsLastDefaultStrengthSwitch,
      @NonNull RelativeLayout emsNormalSetengthLyaout, @NonNull TextView emsNormalSetengthTv,
      @NonNull TextView emsSettingDefaultStrengthValue, @NonNull CustomTitleView emsTitleLayout) {
    this.rootView = rootView;
    this.emsDevicesDefaultStrengthStrengthdown = emsDevicesDefaultStrengthStrengthdown;
    this.emsDevicesDefaultStrengthStrengthup = emsDevicesDefaultStrengthStrengthup;
    this.emsLastDefaultStrengthSwitch = emsLastDefaultStrengthSwitch;
    this.emsNormalSetengthLyaout = emsNormalSetengthLyaout;
    this.emsNormalSetengthTv = emsNormalSetengthTv;
    this.emsSettingDefaultStrengthValue = emsSettingDefaultStrengthValue;
    this.emsTitleLayout = emsTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmsDefaultStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent layout params are applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsDefaultStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so layout params come from parent without adding the view; the next
    // lines add it only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.ems_default_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsDefaultStrengthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order. The first null breaks out with id still set to that view, so
    // later views are not searched, and the error names only the first missing one.
    missingId: {
      id = R.id.ems_devices_default_strength_strengthdown;
      ImageView emsDevicesDefaultStrengthStrengthdown = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesDefaultStrengthStrengthdown == null) {
        break missingId;
      }

      id = R.id.ems_devices_default_strength_strengthup;
      ImageView emsDevicesDefaultStrengthStrengthup = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesDefaultStrengthStrengthup == null) {
        break missingId;
      }

      // The resource name has a double underscore, while the Java field name collapses it to
      // emsLastDefaultStrengthSwitch.
      id = R.id.ems_last_default_strength__switch;
      CustomerSwitchButton emsLastDefaultStrengthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emsLastDefaultStrengthSwitch == null) {
        break missingId;
      }

      id = R.id.ems_normal_setength_lyaout;
      RelativeLayout emsNormalSetengthLyaout = ViewBindings.findChildViewById(rootView, id);
      if (emsNormalSetengthLyaout == null) {
        break missingId;
      }

      id = R.id.ems_normal_setength_tv;
      TextView emsNormalSetengthTv = ViewBindings.findChildViewById(rootView, id);
      if (emsNormalSetengthTv == null) {
        break missingId;
      }

      id = R.id.ems_setting_default_strength_value;
      TextView emsSettingDefaultStrengthValue = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingDefaultStrengthValue == null) {
        break missingId;
      }

      id = R.id.ems_title_layout;
      CustomTitleView emsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsTitleLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, not the missing-view error.
      return new EmsDefaultStrengthBinding((LinearLayout) rootView,
          emsDevicesDefaultStrengthStrengthdown, emsDevicesDefaultStrengthStrengthup,
          emsLastDefaultStrengthSwitch, emsNormalSetengthLyaout, emsNormalSetengthTv,
          emsSettingDefaultStrengthValue, emsTitleLayout);
    }
    // Builds the message from the resource name of the failed id, such as a package:id/name
    // string, and throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

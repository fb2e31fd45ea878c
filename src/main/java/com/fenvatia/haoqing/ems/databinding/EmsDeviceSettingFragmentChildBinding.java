/*
 * Binds the views of the ems_device_setting_fragment_child layout to typed final fields, so
 * callers can reach them without repeated lookups. Callers enter through either inflate overload,
 * which inflates the layout and hands its root to bind, or call bind directly on a root that is
 * already inflated. bind looks up every required ID in a fixed order. It then either builds the
 * object through the private constructor or throws as soon as one ID is absent, so a returned
 * instance never holds a null view. Nothing changes after construction: every field is final, and
 * getRoot returns the same root on each call.
 */
package com.fenvatia.haoqing.ems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomerSwitchButton;

/**
 * Holds one reference per view with an ID in the layout, 44 of them, plus the root. Instances come
 * only from bind, because the constructor is private; callers read the public final fields
 * directly.
 */
public final class EmsDeviceSettingFragmentChildBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to NestedScrollView. Because the cast happens in bind, a
   * root of any other type fails there with ClassCastException and never reaches this field.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every view field is marked NonNull on the strength of bind, which returns only after a
   * non-null lookup for each one.
   */
  @NonNull
  public final CustomerSwitchButton emsAccurateSetengthSwitch;

  @NonNull
  public final TextView emsDeviceSyncTooherTv;

  @NonNull
  public final LinearLayout emsDevicesAccurateSetengthLyaout;

  @NonNull
  public final TextView emsDevicesSettingModel;

  @NonNull
  public final TextView emsDevicesSettingPulse;

  @NonNull
  public final TextView emsDevicesSettingPulseinterval;

  @NonNull
  public final ImageView emsDevicesSettingStrengthdown;

  @NonNull
  public final ImageView emsDevicesSettingStrengthup;

  @NonNull
  public final RelativeLayout emsModelSelcectLayout;

  @NonNull
  public final RelativeLayout emsNormalSetengthLyaout;

  @NonNull
  public final TextView emsNormalSetengthTv;

  @NonNull
  public final TextView emsSettingDefaultSetengthValue;

  @NonNull
  public final RelativeLayout emsSettingDefaultStrengthLayout;

  @NonNull
  public final RelativeLayout emsSettingHelpLayout;

  /**
   * The three model buttons and emsSettingModelRg are bound as separate fields, so callers can
   * check or read a button without going through the group.
   */
  @NonNull
  public final RadioButton emsSettingModelAerobic;

  @NonNull
  public final RadioButton emsSettingModelBurnfat;

  @NonNull
  public final RadioButton emsSettingModelMassage;

  @NonNull
  public final RadioGroup emsSettingModelRg;

  /**
   * The five pulse buttons are numbered 1 to 5 in both field name and ID; bind looks them up in
   * that numeric order.
   */
  @NonNull
  public final RadioButton emsSettingPulse1;

  @NonNull
  public final RadioButton emsSettingPulse2;

  @NonNull
  public final RadioButton emsSettingPulse3;

  @NonNull
  public final RadioButton emsSettingPulse4;

  @NonNull
  public final RadioButton emsSettingPulse5;

  /**
   * The five pulse interval buttons follow the same numbering and lookup order as the pulse
   * buttons above, just after them in bind.
   */
  @NonNull
  public final RadioButton emsSettingPulseInterval1;

  @NonNull
  public final RadioButton emsSettingPulseInterval2;

  @NonNull
  public final RadioButton emsSettingPulseInterval3;

  @NonNull
  public final RadioButton emsSettingPulseInterval4;

  @NonNull
  public final RadioButton emsSettingPulseInterval5;

  @NonNull
  public final RelativeLayout emsSettingPulseIntervalSelcectLayout;

  @NonNull
  public final RadioGroup emsSettingPulseRg;

  @NonNull
  public final RelativeLayout emsSettingPulseSelcectLayout;

  @NonNull
  public final RadioGroup emsSettingPulseintervalRg;

  @NonNull
  public final RelativeLayout emsSettingRuntimeSelectLayout;

  @NonNull
  public final TextView emsSettingRuntimeTitle;

  @NonNull
  public final TextView emsSettingRuntimeValue;

  @NonNull
  public final TextView emsSettingStrengthRecommendText;

  @NonNull
  public final RelativeLayout emsSettingStrengthSelectLayout;

  @NonNull
  public final TextView emsSettingStrengthValue;

  @NonNull
  public final RelativeLayout emsSettingUnbindLayout;

  @NonNull
  public final TextView emsSettingUnbindTv;

  @NonNull
  public final ImageView emsSettingUpgradeIndex;

  @NonNull
  public final ImageView emsSettingUpgradeRed;

  @NonNull
  public final RelativeLayout emsSettingUpgradeSelectLayout;

  @NonNull
  public final TextView emsSettingUpgradeSelectTv;

  /**
   * Reached only from bind, after all 44 lookups have succeeded. The parameter order here must
   * match the argument order at the call in bind exactly, because many parameters share a type and
   * a swap between two of the same type would still compile.
   */
  private EmsDeviceSettingFragmentChildBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomerSwitchButton emsAccurateSetengthSwitch,
      @NonNull TextView emsDeviceSyncTooherTv,
      @NonNull LinearLayout emsDevicesAccurateSetengthLyaout,
      @NonNull TextView emsDevicesSettingModel, @NonNull TextView emsDevicesSettingPulse,
      @NonNull TextView emsDevicesSettingPulseinterval,
      @NonNull ImageView emsDevicesSettingStrengthdown,
      @NonNull ImageView emsDevicesSettingStrengthup,
      @NonNull RelativeLayout emsModelSelcectLayout,
      @NonNull RelativeLayout emsNormalSetengthLyaout, @NonNull TextView emsNormalSetengthTv,
      @NonNull TextView emsSettingDefaultSetengthValue,
      @NonNull RelativeLayout emsSettingDefaultStrengthLayout,
      @NonNull RelativeLayout emsSettingHelpLayout, @NonNull RadioButton emsSettingModelAerobic,
      @NonNull RadioButton emsSettingModelBurnfat, @NonNull RadioButton emsSettingModelMassage,
      @NonNull RadioGroup emsSettingModelRg, @NonNull RadioButton emsSettingPulse1,
      @NonNull RadioButton emsSettingPulse2, @NonNull RadioButton emsSettingPulse3,
      @NonNull RadioButton emsSettingPulse4, @NonNull RadioButton emsSettingPulse5,
      @NonNull RadioButton emsSettingPulseInterval1,
      @NonNull RadioButton emsSettingPulseInterval2,
      @NonNull RadioButton emsSettingPulseInterval3,
      @NonNull RadioButton emsSettingPulseInterval4,
      @NonNull RadioButton emsSettingPulseInterval5,
      @NonNull RelativeLayout emsSettingPulseIntervalSelcectLayout,
      @NonNull RadioGroup emsSettingPulseRg,
      @NonNull RelativeLayout emsSettingPulseSelcectLayout,
      @NonNull RadioGroup emsSettingPulseintervalRg,
      @NonNull RelativeLayout emsSettingRuntimeSelectLayout,
      @NonNull TextView emsSettingRuntimeTitle, @NonNull TextView emsSettingRuntimeValue,
      @NonNull TextView emsSettingStrengthRecommendText,
      @NonNull RelativeLayout emsSettingStrengthSelectLayout,
      @NonNull TextView emsSettingStrengthValue,
      @NonNull RelativeLayout emsSettingUnbindLayout, @NonNull TextView emsSettingUnbindTv,
      @NonNull ImageView emsSettingUpgradeIndex, @NonNull ImageView emsSettingUpgradeRed,
      @NonNull RelativeLayout emsSettingUpgradeSelectLayout,
      @NonNull TextView emsSettingUpgradeSelectTv) {
    // The assignments do no checks of their own; the non-null guarantee for each field comes from
    // the lookups in bind that run before this constructor.
    this.rootView = rootView;
    this.emsAccurateSetengthSwitch = emsAccurateSetengthSwitch;
    this.emsDeviceSyncTooherTv = emsDeviceSyncTooherTv;
    this.emsDevicesAccurateSetengthLyaout = emsDevicesAccurateSetengthLyaout;
    this.emsDevicesSettingModel = emsDevicesSettingModel;
    this.emsDevicesSettingPulse = emsDevicesSettingPulse;
    this.emsDevicesSettingPulseinterval = emsDevicesSettingPulseinterval;
    this.emsDevicesSettingStrengthdown = emsDevicesSettingStrengthdown;
    this.emsDevicesSettingStrengthup = emsDevicesSettingStrengthup;
    this.emsModelSelcectLayout = emsModelSelcectLayout;
    this.emsNormalSetengthLyaout = emsNormalSetengthLyaout;
    this.emsNormalSetengthTv = emsNormalSetengthTv;
    this.emsSettingDefaultSetengthValue = emsSettingDefaultSetengthValue;
    this.emsSettingDefaultStrengthLayout = emsSettingDefaultStrengthLayout;
    this.emsSettingHelpLayout = emsSettingHelpLayout;
    this.emsSettingModelAerobic = emsSettingModelAerobic;
    this.emsSettingModelBurnfat = emsSettingModelBurnfat;
    this.emsSettingModelMassage = emsSettingModelMassage;
    this.emsSettingModelRg = emsSettingModelRg;
    this.emsSettingPulse1 = emsSettingPulse1;
    this.emsSettingPulse2 = emsSettingPulse2;
    this.emsSettingPulse3 = emsSettingPulse3;
    this.emsSettingPulse4 = emsSettingPulse4;
    this.emsSettingPulse5 = emsSettingPulse5;
    this.emsSettingPulseInterval1 = emsSettingPulseInterval1;
    this.emsSettingPulseInterval2 = emsSettingPulseInterval2;
    this.emsSettingPulseInterval3 = emsSettingPulseInterval3;
    this.emsSettingPulseInterval4 = emsSettingPulseInterval4;
    this.emsSettingPulseInterval5 = emsSettingPulseInterval5;
    this.emsSettingPulseIntervalSelcectLayout = emsSettingPulseIntervalSelcectLayout;
    this.emsSettingPulseRg = emsSettingPulseRg;
    this.emsSettingPulseSelcectLayout = emsSettingPulseSelcectLayout;
    this.emsSettingPulseintervalRg = emsSettingPulseintervalRg;
    this.emsSettingRuntimeSelectLayout = emsSettingRuntimeSelectLayout;
    this.emsSettingRuntimeTitle = emsSettingRuntimeTitle;
    this.emsSettingRuntimeValue = emsSettingRuntimeValue;
    this.emsSettingStrengthRecommendText = emsSettingStrengthRecommendText;
    this.emsSettingStrengthSelectLayout = emsSettingStrengthSelectLayout;
    this.emsSettingStrengthValue = emsSettingStrengthValue;
    this.emsSettingUnbindLayout = emsSettingUnbindLayout;
    this.emsSettingUnbindTv = emsSettingUnbindTv;
    this.emsSettingUpgradeIndex = emsSettingUpgradeIndex;
    this.emsSettingUpgradeRed = emsSettingUpgradeRed;
    this.emsSettingUpgradeSelectLayout = emsSettingUpgradeSelectLayout;
    this.emsSettingUpgradeSelectTv = emsSettingUpgradeSelectTv;
  }

  /**
   * Satisfies ViewBinding with the narrower NestedScrollView return type, so callers need no cast
   * to use scroll-view methods on the root.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the stored reference rather than looking anything up, so repeated calls give the
    // identical view.
    return rootView;
  }

  /**
   * Suits cases where the caller adds the root to a container itself later, for example as a
   * fragment's content view.
   */
  @NonNull
  public static EmsDeviceSettingFragmentChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so layout_*
    // attributes on the layout's root element are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws
   * NullPointerException. When it is false, parent may be null and is used only to build layout
   * params.
   */
  @NonNull
  public static EmsDeviceSettingFragmentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment even when the caller asked for it, so inflate returns the
    // layout's own root. With true, LayoutInflater would return the parent instead, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.ems_device_setting_fragment_child, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation has finished, so the root is already a child of parent
      // by the time bind runs; bind itself does not depend on attachment.
      parent.addView(root);
    }
    // Every inflated root goes through the same checks as a caller-supplied root, so both inflate
    // overloads share bind's failure behaviour.
    return bind(root);
  }

  /**
   * Accepts any view, but only a root shaped like this layout passes: each of the 44 IDs must be
   * found under it with the expected view type, and the root itself must be a NestedScrollView.
   */
  @NonNull
  public static EmsDeviceSettingFragmentChildBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, the code below still knows which
    // ID was the last one tried, which is the one that failed.
    int id;
    // A labeled block used as an early exit: any break skips straight past the return to the throw
    // at the end, so success and failure share a single exit path without nesting.
    missingId: {
      // Each step first stores the ID in id and only then looks it up, which keeps id pointing at
      // the failing ID. For example, if the first two views are found and the third is absent, id
      // holds R.id.ems_devices_accurate_setength_lyaout when the break happens, and the exception
      // names that ID. Only the first missing ID is ever reported.
      id = R.id.ems_accurate_setength_switch;
      // findChildViewById is generic, so the result is cast to the declared local type at this
      // assignment. A view with the right ID but another class fails here with ClassCastException,
      // not with the missing-ID error.
      CustomerSwitchButton emsAccurateSetengthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emsAccurateSetengthSwitch == null) {
        break missingId;
      }

      id = R.id.ems_device_sync_tooher_tv;
      TextView emsDeviceSyncTooherTv = ViewBindings.findChildViewById(rootView, id);
      if (emsDeviceSyncTooherTv == null) {
        break missingId;
      }

      id = R.id.ems_devices_accurate_setength_lyaout;
      LinearLayout emsDevicesAccurateSetengthLyaout = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesAccurateSetengthLyaout == null) {
        break missingId;
      }

      id = R.id.ems_devices_setting_model;
      TextView emsDevicesSettingModel = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesSettingModel == null) {
        break missingId;
      }

      id = R.id.ems_devices_setting_pulse;
      TextView emsDevicesSettingPulse = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesSettingPulse == null) {
        break missingId;
      }

      id = R.id.ems_devices_setting_pulseinterval;
      TextView emsDevicesSettingPulseinterval = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesSettingPulseinterval == null) {
        break missingId;
      }

      id = R.id.ems_devices_setting_strengthdown;
      ImageView emsDevicesSettingStrengthdown = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesSettingStrengthdown == null) {
        break missingId;
      }

      id = R.id.ems_devices_setting_strengthup;
      ImageView emsDevicesSettingStrengthup = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesSettingStrengthup == null) {
        break missingId;
      }

      id = R.id.ems_model_selcect_layout;
      RelativeLayout emsModelSelcectLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsModelSelcectLayout == null) {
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

      id = R.id.ems_setting_default_setength_value;
      TextView emsSettingDefaultSetengthValue = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingDefaultSetengthValue == null) {
        break missingId;
      }

      id = R.id.ems_setting_default_strength_layout;
      RelativeLayout emsSettingDefaultStrengthLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingDefaultStrengthLayout == null) {
        break missingId;
      }

      id = R.id.ems_setting_help_layout;
      RelativeLayout emsSettingHelpLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingHelpLayout == null) {
        break missingId;
      }

      id = R.id.ems_setting_model_aerobic;
      RadioButton emsSettingModelAerobic = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingModelAerobic == null) {
        break missingId;
      }

      id = R.id.ems_setting_model_burnfat;
      RadioButton emsSettingModelBurnfat = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingModelBurnfat == null) {
        break missingId;
      }

      id = R.id.ems_setting_model_massage;
      RadioButton emsSettingModelMassage = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingModelMassage == null) {
        break missingId;
      }

      id = R.id.ems_setting_model_rg;
      // The RadioGroup is looked up after its three buttons; the buttons are bound as separate
      // fields, so the lookup order here does not depend on how the views are nested.
      RadioGroup emsSettingModelRg = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingModelRg == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse1;
      RadioButton emsSettingPulse1 = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingPulse1 == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse2;
      RadioButton emsSettingPulse2 = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingPulse2 == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse3;
      RadioButton emsSettingPulse3 = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingPulse3 == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse4;
      RadioButton emsSettingPulse4 = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingPulse4 == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse5;
      RadioButton emsSettingPulse5 = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingPulse5 == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse_interval1;
      RadioButton emsSettingPulseInterval1 = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingPulseInterval1 == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse_interval2;
      RadioButton emsSettingPulseInterval2 = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingPulseInterval2 == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse_interval3;
      RadioButton emsSettingPulseInterval3 = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingPulseInterval3 == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse_interval4;
      RadioButton emsSettingPulseInterval4 = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingPulseInterval4 == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse_interval5;
      RadioButton emsSettingPulseInterval5 = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingPulseInterval5 == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse_interval_selcect_layout;
      RelativeLayout emsSettingPulseIntervalSelcectLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingPulseIntervalSelcectLayout == null) {
        break missingId;
      }

      // The pulse group is bound in addition to its numbered buttons, so callers can work with the
      // whole selection through the group instead of testing five buttons one by one.
      id = R.id.ems_setting_pulse_rg;
      RadioGroup emsSettingPulseRg = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingPulseRg == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse_selcect_layout;
      RelativeLayout emsSettingPulseSelcectLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingPulseSelcectLayout == null) {
        break missingId;
      }

      // Note the two spellings: the group ID uses pulseinterval as one word, while the buttons and
      // the select layout use pulse_interval. Any rename in the layout has to keep each ID exactly
      // as referenced here.
      id = R.id.ems_setting_pulseinterval_rg;
      RadioGroup emsSettingPulseintervalRg = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingPulseintervalRg == null) {
        break missingId;
      }

      id = R.id.ems_setting_runtime_select_layout;
      RelativeLayout emsSettingRuntimeSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingRuntimeSelectLayout == null) {
        break missingId;
      }

      id = R.id.ems_setting_runtime_title;
      TextView emsSettingRuntimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingRuntimeTitle == null) {
        break missingId;
      }

      id = R.id.ems_setting_runtime_value;
      TextView emsSettingRuntimeValue = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingRuntimeValue == null) {
        break missingId;
      }

      id = R.id.ems_setting_strength_recommend_text;
      TextView emsSettingStrengthRecommendText = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingStrengthRecommendText == null) {
        break missingId;
      }

      id = R.id.ems_setting_strength_select_layout;
      RelativeLayout emsSettingStrengthSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingStrengthSelectLayout == null) {
        break missingId;
      }

      id = R.id.ems_setting_strength_value;
      TextView emsSettingStrengthValue = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingStrengthValue == null) {
        break missingId;
      }

      id = R.id.ems_setting_unbind_layout;
      RelativeLayout emsSettingUnbindLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingUnbindLayout == null) {
        break missingId;
      }

      id = R.id.ems_setting_unbind_tv;
      TextView emsSettingUnbindTv = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingUnbindTv == null) {
        break missingId;
      }

      id = R.id.ems_setting_upgrade_index;
      ImageView emsSettingUpgradeIndex = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingUpgradeIndex == null) {
        break missingId;
      }

      id = R.id.ems_setting_upgrade_red;
      ImageView emsSettingUpgradeRed = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingUpgradeRed == null) {
        break missingId;
      }

      id = R.id.ems_setting_upgrade_select_layout;
      RelativeLayout emsSettingUpgradeSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingUpgradeSelectLayout == null) {
        break missingId;
      }

      id = R.id.ems_setting_upgrade_select_tv;
      TextView emsSettingUpgradeSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (emsSettingUpgradeSelectTv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast here, so a root
      // of the wrong class throws ClassCastException at this point rather than the missing-ID
      // exception below.
      return new EmsDeviceSettingFragmentChildBinding((NestedScrollView) rootView,
          emsAccurateSetengthSwitch, emsDeviceSyncTooherTv, emsDevicesAccurateSetengthLyaout,
          emsDevicesSettingModel, emsDevicesSettingPulse, emsDevicesSettingPulseinterval,
          emsDevicesSettingStrengthdown, emsDevicesSettingStrengthup, emsModelSelcectLayout,
          emsNormalSetengthLyaout, emsNormalSetengthTv, emsSettingDefaultSetengthValue,
          emsSettingDefaultStrengthLayout, emsSettingHelpLayout, emsSettingModelAerobic,
          emsSettingModelBurnfat, emsSettingModelMassage, emsSettingModelRg, emsSettingPulse1,
          emsSettingPulse2, emsSettingPulse3, emsSettingPulse4, emsSettingPulse5,
          emsSettingPulseInterval1, emsSettingPulseInterval2, emsSettingPulseInterval3,
          emsSettingPulseInterval4, emsSettingPulseInterval5, emsSettingPulseIntervalSelcectLayout,
          emsSettingPulseRg, emsSettingPulseSelcectLayout, emsSettingPulseintervalRg,
          emsSettingRuntimeSelectLayout, emsSettingRuntimeTitle, emsSettingRuntimeValue,
          emsSettingStrengthRecommendText, emsSettingStrengthSelectLayout, emsSettingStrengthValue,
          emsSettingUnbindLayout, emsSettingUnbindTv, emsSettingUpgradeIndex, emsSettingUpgradeRed,
          emsSettingUpgradeSelectLayout, emsSettingUpgradeSelectTv);
    }
    // Reached only through a break, so id is the first ID that was not found. getResourceName
    // turns it into a readable package:type/entry name for the message; if id is not a known
    // resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly rather than returning null, which keeps bind's NonNull return contract true for
    // every caller, including both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

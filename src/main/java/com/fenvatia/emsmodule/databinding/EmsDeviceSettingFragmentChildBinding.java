/*
 * Binds the views of the ems_device_setting_fragment_child layout to typed fields so callers can
 * reach them without doing their own lookups. The two inflate methods turn the layout resource
 * into a view tree and pass its root to bind. bind looks up each required view by id in a fixed
 * order and either builds the holder or throws an exception naming the first id it could not find.
 * The private constructor only stores the references that bind found, so a returned instance has
 * every field set, and its root is the NestedScrollView that getRoot returns. Nothing is changed
 * after construction, and the holder shares no state beyond the views it points at.
 */
package com.fenvatia.emsmodule.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomerSwitchButton;

/**
 * Implements ViewBinding so that code written against that interface can fetch the root through
 * getRoot. Instances come only from bind, either directly or through inflate, because the
 * constructor is private.
 */
public final class EmsDeviceSettingFragmentChildBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the view it was
   * given to this type, so a root of any other class fails at that cast with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found under R.id.ems_accurate_setength_switch. The view with that id must really be a
   * CustomerSwitchButton, or the assignment in bind fails with a ClassCastException rather than a
   * missing-view error.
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

  /**
   * The two image views for strength down and up are separate fields, each found by its own id.
   * Nothing in this class wires them to any action.
   */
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
   * The three model radio buttons and the model group are separate fields. Nothing in this class
   * ties a button to a group; which buttons a group holds is decided by the layout, not here.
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
   * The pulse buttons numbered one to five are distinct fields, each looked up by its own id, and
   * bind checks them in number order.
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
   * The pulse interval buttons follow the same numbering as the pulse buttons but use ids of their
   * own, so the two sets never share a lookup.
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

  /**
   * Group fields such as this one allow reading or setting the checked button of a whole group,
   * while the button fields reach single options.
   */
  @NonNull
  public final RadioGroup emsSettingPulseRg;

  @NonNull
  public final RelativeLayout emsSettingPulseSelcectLayout;

  /**
   * Spelled Pulseinterval with a lower-case i, unlike the emsSettingPulseInterval buttons. The
   * name follows the id ems_setting_pulseinterval_rg, so renaming one without the other breaks the
   * lookup in bind.
   */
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

  /**
   * Like every field here, this is final and non-null once bind returns, so callers need no null
   * checks before using it.
   */
  @NonNull
  public final ImageView emsSettingUpgradeIndex;

  @NonNull
  public final ImageView emsSettingUpgradeRed;

  @NonNull
  public final RelativeLayout emsSettingUpgradeSelectLayout;

  @NonNull
  public final TextView emsSettingUpgradeSelectTv;

  /**
   * Only stores the references that bind has already checked for null; it does no lookups or
   * checks itself. Parameter order must match the argument order in bind, where a TextView,
   * RadioButton or RelativeLayout could be swapped with a neighbour of the same type without a
   * compile error.
   */
  private EmsDeviceSettingFragmentChildBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomerSwitchButton emsAccurateSetengthSwitch,
      @NonNull TextView emsDeviceSyncTooherTv,
      @NonNull LinearLayout emsDevicesAccurateSetengthLyaout,
      @NonNull TextView emsDevicesSettingModel, @NonNull TextView emsDevicesSettingPulse,
      @NonNull TextView emsDevicesSettingPulseinterval,
      @NonNull ImageView emsDevicesSettingStrengthdown,
      @NonNull ImageView emsDevicesSettingStrengthup, @NonNull RelativeLayout emsModelSelcectLayout,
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
      @NonNull TextView emsSettingStrengthValue, @NonNull RelativeLayout emsSettingUnbindLayout,
      @NonNull TextView emsSettingUnbindTv, @NonNull ImageView emsSettingUpgradeIndex,
      @NonNull ImageView emsSettingUpgradeRed,
      @NonNull RelativeLayout emsSettingUpgradeSelectLayout,
      @NonNull TextView emsSettingUpgradeSelectTv) {
    // Assignments are one to one. A new field needs a parameter, an assignment here, a lookup in
    // bind and a matching argument in the constructor call.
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
   * Returns the same NestedScrollView that was passed to the constructor on each call; no view is
   * created here.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so the root's layout params from the XML are
   * not resolved against any parent. Callers must add the returned root to a hierarchy themselves.
   */
  @NonNull
  public static EmsDeviceSettingFragmentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsDeviceSettingFragmentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from the
    // parent's type. Attaching is always false here, so the inflated root comes back instead of
    // the parent and can go straight to bind.
    View root = inflater.inflate(R.layout.ems_device_setting_fragment_child, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must not be
    // null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, and the lookups search from the inflated root, so the same
    // views are found whether or not the root has joined the parent.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout and runs findViewById on the given
   * root for each id. The root itself must be a NestedScrollView.
   */
  @NonNull
  public static EmsDeviceSettingFragmentChildBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call with break. The
    // block cannot be left without returning, so the code after it runs only when a view is
    // missing.
    missingId: {
      // id is reassigned before every lookup so that, at any break, it holds the id of the view
      // that came back null.
      id = R.id.ems_accurate_setength_switch;
      // findViewById searches the root and its descendants. Its result is cast to the declared
      // type, so a view found under this id but of another class throws ClassCastException instead
      // of breaking out.
      CustomerSwitchButton emsAccurateSetengthSwitch = rootView.findViewById(id);
      if (emsAccurateSetengthSwitch == null) {
        break missingId;
      }

      id = R.id.ems_device_sync_tooher_tv;
      TextView emsDeviceSyncTooherTv = rootView.findViewById(id);
      if (emsDeviceSyncTooherTv == null) {
        break missingId;
      }

      id = R.id.ems_devices_accurate_setength_lyaout;
      LinearLayout emsDevicesAccurateSetengthLyaout = rootView.findViewById(id);
      if (emsDevicesAccurateSetengthLyaout == null) {
        break missingId;
      }

      id = R.id.ems_devices_setting_model;
      TextView emsDevicesSettingModel = rootView.findViewById(id);
      if (emsDevicesSettingModel == null) {
        break missingId;
      }

      id = R.id.ems_devices_setting_pulse;
      TextView emsDevicesSettingPulse = rootView.findViewById(id);
      if (emsDevicesSettingPulse == null) {
        break missingId;
      }

      id = R.id.ems_devices_setting_pulseinterval;
      TextView emsDevicesSettingPulseinterval = rootView.findViewById(id);
      if (emsDevicesSettingPulseinterval == null) {
        break missingId;
      }

      id = R.id.ems_devices_setting_strengthdown;
      ImageView emsDevicesSettingStrengthdown = rootView.findViewById(id);
      if (emsDevicesSettingStrengthdown == null) {
        break missingId;
      }

      id = R.id.ems_devices_setting_strengthup;
      ImageView emsDevicesSettingStrengthup = rootView.findViewById(id);
      if (emsDevicesSettingStrengthup == null) {
        break missingId;
      }

      id = R.id.ems_model_selcect_layout;
      RelativeLayout emsModelSelcectLayout = rootView.findViewById(id);
      if (emsModelSelcectLayout == null) {
        break missingId;
      }

      id = R.id.ems_normal_setength_lyaout;
      RelativeLayout emsNormalSetengthLyaout = rootView.findViewById(id);
      if (emsNormalSetengthLyaout == null) {
        break missingId;
      }

      id = R.id.ems_normal_setength_tv;
      TextView emsNormalSetengthTv = rootView.findViewById(id);
      if (emsNormalSetengthTv == null) {
        break missingId;
      }

      id = R.id.ems_setting_default_setength_value;
      TextView emsSettingDefaultSetengthValue = rootView.findViewById(id);
      if (emsSettingDefaultSetengthValue == null) {
        break missingId;
      }

      id = R.id.ems_setting_default_strength_layout;
      RelativeLayout emsSettingDefaultStrengthLayout = rootView.findViewById(id);
      if (emsSettingDefaultStrengthLayout == null) {
        break missingId;
      }

      id = R.id.ems_setting_help_layout;
      RelativeLayout emsSettingHelpLayout = rootView.findViewById(id);
      if (emsSettingHelpLayout == null) {
        break missingId;
      }

      // The same lookup-and-check pattern repeats for each field, and the order of these checks
      // decides which id is reported when more than one view is missing. For example, if both
      // ems_setting_model_aerobic and ems_setting_upgrade_red were absent, the break happens here
      // and the message names only the aerobic id, because the later lookups never run.
      id = R.id.ems_setting_model_aerobic;
      RadioButton emsSettingModelAerobic = rootView.findViewById(id);
      if (emsSettingModelAerobic == null) {
        break missingId;
      }

      id = R.id.ems_setting_model_burnfat;
      RadioButton emsSettingModelBurnfat = rootView.findViewById(id);
      if (emsSettingModelBurnfat == null) {
        break missingId;
      }

      id = R.id.ems_setting_model_massage;
      RadioButton emsSettingModelMassage = rootView.findViewById(id);
      if (emsSettingModelMassage == null) {
        break missingId;
      }

      id = R.id.ems_setting_model_rg;
      RadioGroup emsSettingModelRg = rootView.findViewById(id);
      if (emsSettingModelRg == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse1;
      RadioButton emsSettingPulse1 = rootView.findViewById(id);
      if (emsSettingPulse1 == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse2;
      RadioButton emsSettingPulse2 = rootView.findViewById(id);
      if (emsSettingPulse2 == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse3;
      RadioButton emsSettingPulse3 = rootView.findViewById(id);
      if (emsSettingPulse3 == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse4;
      RadioButton emsSettingPulse4 = rootView.findViewById(id);
      if (emsSettingPulse4 == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse5;
      RadioButton emsSettingPulse5 = rootView.findViewById(id);
      if (emsSettingPulse5 == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse_interval1;
      RadioButton emsSettingPulseInterval1 = rootView.findViewById(id);
      if (emsSettingPulseInterval1 == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse_interval2;
      RadioButton emsSettingPulseInterval2 = rootView.findViewById(id);
      if (emsSettingPulseInterval2 == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse_interval3;
      RadioButton emsSettingPulseInterval3 = rootView.findViewById(id);
      if (emsSettingPulseInterval3 == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse_interval4;
      RadioButton emsSettingPulseInterval4 = rootView.findViewById(id);
      if (emsSettingPulseInterval4 == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse_interval5;
      RadioButton emsSettingPulseInterval5 = rootView.findViewById(id);
      if (emsSettingPulseInterval5 == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse_interval_selcect_layout;
      RelativeLayout emsSettingPulseIntervalSelcectLayout = rootView.findViewById(id);
      if (emsSettingPulseIntervalSelcectLayout == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse_rg;
      RadioGroup emsSettingPulseRg = rootView.findViewById(id);
      if (emsSettingPulseRg == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulse_selcect_layout;
      RelativeLayout emsSettingPulseSelcectLayout = rootView.findViewById(id);
      if (emsSettingPulseSelcectLayout == null) {
        break missingId;
      }

      id = R.id.ems_setting_pulseinterval_rg;
      RadioGroup emsSettingPulseintervalRg = rootView.findViewById(id);
      if (emsSettingPulseintervalRg == null) {
        break missingId;
      }

      id = R.id.ems_setting_runtime_select_layout;
      RelativeLayout emsSettingRuntimeSelectLayout = rootView.findViewById(id);
      if (emsSettingRuntimeSelectLayout == null) {
        break missingId;
      }

      id = R.id.ems_setting_runtime_title;
      TextView emsSettingRuntimeTitle = rootView.findViewById(id);
      if (emsSettingRuntimeTitle == null) {
        break missingId;
      }

      id = R.id.ems_setting_runtime_value;
      TextView emsSettingRuntimeValue = rootView.findViewById(id);
      if (emsSettingRuntimeValue == null) {
        break missingId;
      }

      id = R.id.ems_setting_strength_recommend_text;
      TextView emsSettingStrengthRecommendText = rootView.findViewById(id);
      if (emsSettingStrengthRecommendText == null) {
        break missingId;
      }

      id = R.id.ems_setting_strength_select_layout;
      RelativeLayout emsSettingStrengthSelectLayout = rootView.findViewById(id);
      if (emsSettingStrengthSelectLayout == null) {
        break missingId;
      }

      id = R.id.ems_setting_strength_value;
      TextView emsSettingStrengthValue = rootView.findViewById(id);
      if (emsSettingStrengthValue == null) {
        break missingId;
      }

      id = R.id.ems_setting_unbind_layout;
      RelativeLayout emsSettingUnbindLayout = rootView.findViewById(id);
      if (emsSettingUnbindLayout == null) {
        break missingId;
      }

      id = R.id.ems_setting_unbind_tv;
      TextView emsSettingUnbindTv = rootView.findViewById(id);
      if (emsSettingUnbindTv == null) {
        break missingId;
      }

      id = R.id.ems_setting_upgrade_index;
      ImageView emsSettingUpgradeIndex = rootView.findViewById(id);
      if (emsSettingUpgradeIndex == null) {
        break missingId;
      }

      id = R.id.ems_setting_upgrade_red;
      ImageView emsSettingUpgradeRed = rootView.findViewById(id);
      if (emsSettingUpgradeRed == null) {
        break missingId;
      }

      id = R.id.ems_setting_upgrade_select_layout;
      RelativeLayout emsSettingUpgradeSelectLayout = rootView.findViewById(id);
      if (emsSettingUpgradeSelectLayout == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, every local is non-null and the constructor call
      // below cannot receive a null view.
      id = R.id.ems_setting_upgrade_select_tv;
      TextView emsSettingUpgradeSelectTv = rootView.findViewById(id);
      if (emsSettingUpgradeSelectTv == null) {
        break missingId;
      }

      // The root cast happens only after every child was found. A missing child is therefore
      // reported first, as the NullPointerException below, and a root of the wrong class is
      // reported only when all children exist, as a ClassCastException.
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
          emsSettingUnbindLayout, emsSettingUnbindTv, emsSettingUpgradeIndex,
          emsSettingUpgradeRed, emsSettingUpgradeSelectLayout, emsSettingUpgradeSelectTv);
    }
    // getResourceName turns the int id into its full resource name in package:type/entry form, so
    // the message shows a readable name rather than a raw number. It throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return promise. inflate does not catch
    // the exception, so it reaches inflate's caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

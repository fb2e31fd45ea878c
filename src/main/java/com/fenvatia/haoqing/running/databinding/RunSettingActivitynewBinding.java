/*
 * Binds the run settings layout to typed fields. inflate loads R.layout.run_setting_activitynew
 * and hands its root to bind, which looks up fourteen child views by id and passes them to the
 * private constructor. Every field is final and is checked before construction, so a returned
 * binding never holds a null view. A layout that lacks any of the ids fails inside bind rather
 * than at the first use of that field.
 */
package com.fenvatia.haoqing.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.activity.view.RunSetCheckBox;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class RunSettingActivitynewBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the given root to that class;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView runCloseVolume;

  @NonNull
  public final RelativeLayout runLockshowinfoLayout;

  /**
   * runManRb and runWomanRb are looked up as separate required fields alongside runVoiceRg, so all
   * three ids must be present for bind to succeed.
   */
  @NonNull
  public final RadioButton runManRb;

  @NonNull
  public final ImageView runOpenVolume;

  @NonNull
  public final RelativeLayout runPremissionLayout;

  /**
   * The four RunSetCheckBox fields are all required; bind checks them in the order autostop,
   * lockshowinfo, screenon, volume, so the first absent one is the one reported.
   */
  @NonNull
  public final RunSetCheckBox runSettingAutostopSwitch;

  @NonNull
  public final RunSetCheckBox runSettingLockshowinfoSwitch;

  @NonNull
  public final RunSetCheckBox runSettingScreenonSwitch;

  @NonNull
  public final RunSetCheckBox runSettingVolumeSwitch;

  @NonNull
  public final CustomTitleView runTitle;

  @NonNull
  public final RadioGroup runVoiceRg;

  @NonNull
  public final RelativeLayout runVolumeLayout;

  @NonNull
  public final SeekBar runVolumeSeekBar;

  @NonNull
  public final RadioButton runWomanRb;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a non-null view.
   */
  private RunSettingActivitynewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView runCloseVolume, @NonNull RelativeLayout runLockshowinfoLayout,
      @NonNull RadioButton runManRb, @NonNull ImageView runOpenVolume,
      @NonNull RelativeLayout runPremissionLayout, @NonNull RunSetCheckBox runSettingAutostopSwitch,
      @NonNull RunSetCheckBox runSettingLockshowinfoSwitch,
      @NonNull RunSetCheckBox runSettingScreenonSwitch,
      @NonNull RunSetCheckBox runSettingVolumeSwitch, @NonNull CustomTitleView runTitle,
      @NonNull RadioGroup runVoiceRg, @NonNull RelativeLayout runVolumeLayout,
      @NonNull SeekBar runVolumeSeekBar, @NonNull RadioButton runWomanRb) {
    this.rootView = rootView;
    this.runCloseVolume = runCloseVolume;
    this.runLockshowinfoLayout = runLockshowinfoLayout;
    this.runManRb = runManRb;
    this.runOpenVolume = runOpenVolume;
    this.runPremissionLayout = runPremissionLayout;
    this.runSettingAutostopSwitch = runSettingAutostopSwitch;
    this.runSettingLockshowinfoSwitch = runSettingLockshowinfoSwitch;
    this.runSettingScreenonSwitch = runSettingScreenonSwitch;
    this.runSettingVolumeSwitch = runSettingVolumeSwitch;
    this.runTitle = runTitle;
    this.runVoiceRg = runVoiceRg;
    this.runVolumeLayout = runVolumeLayout;
    this.runVolumeSeekBar = runVolumeSeekBar;
    this.runWomanRb = runWomanRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the inflated root gets no
   * layout params from a parent.
   */
  @NonNull
  public static RunSettingActivitynewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunSettingActivitynewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater returns the layout's own root rather than
    // parent; a non-null parent still supplies layout params. Attaching is done by hand below, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.run_setting_activitynew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after the optional addView, so if bind throws, root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static RunSettingActivitynewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Ids are checked in this fixed order; e.g. if run_close_volume and run_lockshowinfo_layout
      // exist but run_man_rb does not, id holds R.id.run_man_rb when the block is left, and that
      // id is named in the exception.
      id = R.id.run_close_volume;
      // findChildViewById has a generic return type, so a view of an unrelated class at this id
      // fails with ClassCastException on assignment instead of being treated as missing.
      ImageView runCloseVolume = ViewBindings.findChildViewById(rootView, id);
      if (runCloseVolume == null) {
        break missingId;
      }

      id = R.id.run_lockshowinfo_layout;
      RelativeLayout runLockshowinfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (runLockshowinfoLayout == null) {
        break missingId;
      }

      id = R.id.run_man_rb;
      RadioButton runManRb = ViewBindings.findChildViewById(rootView, id);
      if (runManRb == null) {
        break missingId;
      }

      id = R.id.run_open_volume;
      ImageView runOpenVolume = ViewBindings.findChildViewById(rootView, id);
      if (runOpenVolume == null) {
        break missingId;
      }

      id = R.id.run_premission_layout;
      RelativeLayout runPremissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (runPremissionLayout == null) {
        break missingId;
      }

      id = R.id.run_setting_autostop_switch;
      RunSetCheckBox runSettingAutostopSwitch = ViewBindings.findChildViewById(rootView, id);
      if (runSettingAutostopSwitch == null) {
        break missingId;
      }

      id = R.id.run_setting_lockshowinfo_switch;
      RunSetCheckBox runSettingLockshowinfoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (runSettingLockshowinfoSwitch == null) {
        break missingId;
      }

      id = R.id.run_setting_screenon_switch;
      RunSetCheckBox runSettingScreenonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (runSettingScreenonSwitch == null) {
        break missingId;
      }

      id = R.id.run_setting_volume_switch;
      RunSetCheckBox runSettingVolumeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (runSettingVolumeSwitch == null) {
        break missingId;
      }

      id = R.id.run_title;
      CustomTitleView runTitle = ViewBindings.findChildViewById(rootView, id);
      if (runTitle == null) {
        break missingId;
      }

      id = R.id.run_voice_rg;
      RadioGroup runVoiceRg = ViewBindings.findChildViewById(rootView, id);
      if (runVoiceRg == null) {
        break missingId;
      }

      id = R.id.run_volume_layout;
      RelativeLayout runVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (runVolumeLayout == null) {
        break missingId;
      }

      id = R.id.run_volume_seek_bar;
      SeekBar runVolumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (runVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.run_woman_rb;
      RadioButton runWomanRb = ViewBindings.findChildViewById(rootView, id);
      if (runWomanRb == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a LinearLayout.
      return new RunSettingActivitynewBinding((LinearLayout) rootView, runCloseVolume,
          runLockshowinfoLayout, runManRb, runOpenVolume, runPremissionLayout,
          runSettingAutostopSwitch, runSettingLockshowinfoSwitch, runSettingScreenonSwitch,
          runSettingVolumeSwitch, runTitle, runVoiceRg, runVolumeLayout, runVolumeSeekBar,
          runWomanRb);
    }
    // getResourceName gives the full name in the form package:id/entry, ending in id/run_man_rb in
    // the example above; the exception type is NullPointerException even though the cause is a
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

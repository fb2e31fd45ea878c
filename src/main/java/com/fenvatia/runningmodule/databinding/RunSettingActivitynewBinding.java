/*
 * Gives typed access to the run_setting_activitynew layout, whose root is a LinearLayout. The
 * layout holds a title view, four RunSetCheckBox switches, a RadioGroup, two RadioButtons, a
 * SeekBar, two ImageViews and three RelativeLayout rows. inflate loads the layout and attaches it
 * only on request, then bind finds the fourteen required views by id. bind returns a binding only
 * when each view is present, and it sets no listeners or values.
 */
package com.fenvatia.runningmodule.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.activity.view.RunSetCheckBox;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class RunSettingActivitynewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView runCloseVolume;

  @NonNull
  public final RelativeLayout runLockshowinfoLayout;

  /**
   * runManRb, runWomanRb and runVoiceRg are found by separate lookups; the binding does not check
   * that the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton runManRb;

  @NonNull
  public final ImageView runOpenVolume;

  @NonNull
  public final RelativeLayout runPremissionLayout;

  /**
   * The four switch fields share the RunSetCheckBox type. A view of another class under any of
   * their ids makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RunSetCheckBox runSettingAutostopSwitch;

  @NonNull
  public final RunSetCheckBox runSettingLockshowinfoSwitch;

  @NonNull
  public final RunSetCheckBox runSettingScreenonSwitch;

  @NonNull
  public final RunSetCheckBox runSettingVolumeSwitch;

  /**
   * Uses the id run_title, the same id RunMainActivityBinding looks up. This works because each
   * bind searches only its own tree.
   */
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
    // Returns the LinearLayout root passed to bind; add this, not a field, to show the whole
    // screen in a window or container.
    return rootView;
  }

  @NonNull
  public static RunSettingActivitynewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunSettingActivitynewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag false but a real parent gives the root its layout params.
    // addView then attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.run_setting_activitynew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunSettingActivitynewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // Each lookup searches the whole tree from rootView, in this order. For example, with
      // run_title absent, the nine lookups before it succeed and id stays R.id.run_title. The
      // break then skips run_voice_rg through run_woman_rb, and the exception reports run_title.
      id = R.id.run_close_volume;
      ImageView runCloseVolume = rootView.findViewById(id);
      if (runCloseVolume == null) {
        break missingId;
      }

      id = R.id.run_lockshowinfo_layout;
      RelativeLayout runLockshowinfoLayout = rootView.findViewById(id);
      if (runLockshowinfoLayout == null) {
        break missingId;
      }

      id = R.id.run_man_rb;
      RadioButton runManRb = rootView.findViewById(id);
      if (runManRb == null) {
        break missingId;
      }

      id = R.id.run_open_volume;
      ImageView runOpenVolume = rootView.findViewById(id);
      if (runOpenVolume == null) {
        break missingId;
      }

      id = R.id.run_premission_layout;
      RelativeLayout runPremissionLayout = rootView.findViewById(id);
      if (runPremissionLayout == null) {
        break missingId;
      }

      id = R.id.run_setting_autostop_switch;
      RunSetCheckBox runSettingAutostopSwitch = rootView.findViewById(id);
      if (runSettingAutostopSwitch == null) {
        break missingId;
      }

      id = R.id.run_setting_lockshowinfo_switch;
      RunSetCheckBox runSettingLockshowinfoSwitch = rootView.findViewById(id);
      if (runSettingLockshowinfoSwitch == null) {
        break missingId;
      }

      id = R.id.run_setting_screenon_switch;
      RunSetCheckBox runSettingScreenonSwitch = rootView.findViewById(id);
      if (runSettingScreenonSwitch == null) {
        break missingId;
      }

      id = R.id.run_setting_volume_switch;
      RunSetCheckBox runSettingVolumeSwitch = rootView.findViewById(id);
      if (runSettingVolumeSwitch == null) {
        break missingId;
      }

      id = R.id.run_title;
      CustomTitleView runTitle = rootView.findViewById(id);
      if (runTitle == null) {
        break missingId;
      }

      id = R.id.run_voice_rg;
      RadioGroup runVoiceRg = rootView.findViewById(id);
      if (runVoiceRg == null) {
        break missingId;
      }

      id = R.id.run_volume_layout;
      RelativeLayout runVolumeLayout = rootView.findViewById(id);
      if (runVolumeLayout == null) {
        break missingId;
      }

      id = R.id.run_volume_seek_bar;
      SeekBar runVolumeSeekBar = rootView.findViewById(id);
      if (runVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.run_woman_rb;
      RadioButton runWomanRb = rootView.findViewById(id);
      if (runWomanRb == null) {
        break missingId;
      }

      // Reached only once all fourteen views were found. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new RunSettingActivitynewBinding((LinearLayout) rootView, runCloseVolume,
          runLockshowinfoLayout, runManRb, runOpenVolume, runPremissionLayout, runSettingAutostopSwitch,
          runSettingLockshowinfoSwitch, runSettingScreenonSwitch, runSettingVolumeSwitch, runTitle,
          runVoiceRg, runVolumeLayout, runVolumeSeekBar, runWomanRb);
    }
    // getResourceName turns the failing numeric id into its full resource name, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

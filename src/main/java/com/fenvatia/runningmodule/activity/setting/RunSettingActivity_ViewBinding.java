/*
 * Looks up the setting screen's title, four switches, volume seek bar, voice radio group and three
 * row layouts in the activity's view tree, and stores them in the activity's fields. Unbind nulls
 * them again. Every lookup is required, so a layout that lacks any of these ids makes construction
 * throw before the activity can use the fields.
 */
package com.fenvatia.runningmodule.activity.setting;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.activity.view.RunSetCheckBox;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class RunSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a repeated unbind can be detected.
   */
  private RunSettingActivity target;

  @UiThread
  public RunSettingActivity_ViewBinding(RunSettingActivity target) {
    // An activity is not a View, so the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunSettingActivity_ViewBinding(RunSettingActivity target, View source) {
    this.target = target;

    // Each call finds the id under source and casts it to the given class. A missing view or a
    // view of another type throws, and the message carries the quoted field name.
    target.customTitleView = Utils.findRequiredViewAsType(source, R.id.run_title, "field 'customTitleView'", CustomTitleView.class);
    target.autoSwith = Utils.findRequiredViewAsType(source, R.id.run_setting_autostop_switch, "field 'autoSwith'", RunSetCheckBox.class);
    target.screenonSwith = Utils.findRequiredViewAsType(source, R.id.run_setting_screenon_switch, "field 'screenonSwith'", RunSetCheckBox.class);
    target.lockShowInfoSwith = Utils.findRequiredViewAsType(source, R.id.run_setting_lockshowinfo_switch, "field 'lockShowInfoSwith'", RunSetCheckBox.class);
    target.volumeSwitch = Utils.findRequiredViewAsType(source, R.id.run_setting_volume_switch, "field 'volumeSwitch'", RunSetCheckBox.class);
    target.volumeBar = Utils.findRequiredViewAsType(source, R.id.run_volume_seek_bar, "field 'volumeBar'", SeekBar.class);
    target.voiceGroup = Utils.findRequiredViewAsType(source, R.id.run_voice_rg, "field 'voiceGroup'", RadioGroup.class);
    target.volumeLayout = Utils.findRequiredViewAsType(source, R.id.run_volume_layout, "field 'volumeLayout'", RelativeLayout.class);
    target.premissLayout = Utils.findRequiredViewAsType(source, R.id.run_premission_layout, "field 'premissLayout'", RelativeLayout.class);
    target.lockShowInfoLayout = Utils.findRequiredViewAsType(source, R.id.run_lockshowinfo_layout, "field 'lockShowInfoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunSettingActivity target = this.target;
    // Guards against unbinding twice: target is nulled before the fields, so the second call
    // always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitleView = null;
    target.autoSwith = null;
    target.screenonSwith = null;
    target.lockShowInfoSwith = null;
    target.volumeSwitch = null;
    target.volumeBar = null;
    target.voiceGroup = null;
    target.volumeLayout = null;
    target.premissLayout = null;
    target.lockShowInfoLayout = null;
  }
}

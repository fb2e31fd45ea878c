/*
 * Connects the settings activity to its layout views. Each id listed in the activity's @BindView
 * fields is looked up in a root view and stored in the matching field with the declared type. The
 * one-argument constructor uses the activity window's decor view as that root. unbind sets every
 * field back to null once; calling it a second time throws.
 */
package com.fenvatia.scale.scale.activity.main;
import com.fenvatia.haoqing.scale.activity.main.ScaleMainActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.MainTitleLayout;

public class ScaleMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private ScaleMainActivity target;

  @UiThread
  public ScaleMainActivity_ViewBinding(ScaleMainActivity target) {
    // Passes the whole window's decor view so that every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScaleMainActivity_ViewBinding(ScaleMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the root or the view is not of the
    // given class. The quoted field name is only used in that error message.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_layout, "field 'titleLayout'", MainTitleLayout.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.scale_main_product_img, "field 'productImg'", ImageDraweeView.class);
    target.unitLayout = Utils.findRequiredViewAsType(source, R.id.scale_main_unit_layout, "field 'unitLayout'", ConstraintLayout.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.scale_main_unit_tv, "field 'unitTv'", TextView.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.scale_main_name_layout, "field 'nameLayout'", ConstraintLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.scale_main_name_tv, "field 'nameTv'", TextView.class);
    target.holdBabyLayout = Utils.findRequiredViewAsType(source, R.id.scale_main_hold_baby_mode_layout, "field 'holdBabyLayout'", ConstraintLayout.class);
    target.smallObjectsLayout = Utils.findRequiredViewAsType(source, R.id.scale_small_objects_layout, "field 'smallObjectsLayout'", ConstraintLayout.class);
    target.smallRecordSwitch = Utils.findRequiredViewAsType(source, R.id.small_record_switch, "field 'smallRecordSwitch'", Switch.class);
    target.llSwitchConverage = Utils.findRequiredViewAsType(source, R.id.small_record_switch_coverage, "field 'llSwitchConverage'", LinearLayout.class);
    target.setWifiLayout = Utils.findRequiredViewAsType(source, R.id.scale_main_set_wifi_layout, "field 'setWifiLayout'", ConstraintLayout.class);
    target.setAlarmLayout = Utils.findRequiredViewAsType(source, R.id.scale_main_set_alarm_layout, "field 'setAlarmLayout'", RelativeLayout.class);
    target.alarmStateTv = Utils.findRequiredViewAsType(source, R.id.scale_main_alatm_state_tv, "field 'alarmStateTv'", TextView.class);
    target.upgradeLayout = Utils.findRequiredViewAsType(source, R.id.scale_main_firmware_upgrade_layout, "field 'upgradeLayout'", RelativeLayout.class);
    target.reminderLayout = Utils.findRequiredViewAsType(source, R.id.scale_main_weighing_reminder_layout, "field 'reminderLayout'", RelativeLayout.class);
    target.helpLayout = Utils.findRequiredViewAsType(source, R.id.scale_main_help_layout, "field 'helpLayout'", RelativeLayout.class);
    target.visitorLayout = Utils.findRequiredViewAsType(source, R.id.scale_main_visitor_layout, "field 'visitorLayout'", RelativeLayout.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.scale_main_delete_tv, "field 'deleteTv'", TextView.class);
    target.compatibleLayout = Utils.findRequiredViewAsType(source, R.id.scale_main_compatible_layout, "field 'compatibleLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScaleMainActivity target = this.target;
    // Checking and clearing target before nulling the views makes unbind work only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field means the activity no longer holds the old view tree after
    // unbinding.
    target.titleLayout = null;
    target.productImg = null;
    target.unitLayout = null;
    target.unitTv = null;
    target.nameLayout = null;
    target.nameTv = null;
    target.holdBabyLayout = null;
    target.smallObjectsLayout = null;
    target.smallRecordSwitch = null;
    target.llSwitchConverage = null;
    target.setWifiLayout = null;
    target.setAlarmLayout = null;
    target.alarmStateTv = null;
    target.upgradeLayout = null;
    target.reminderLayout = null;
    target.helpLayout = null;
    target.visitorLayout = null;
    target.deleteTv = null;
    target.compatibleLayout = null;
  }
}

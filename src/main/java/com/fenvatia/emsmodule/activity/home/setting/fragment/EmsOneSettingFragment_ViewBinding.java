/*
 * Binds the device setting fragment's view tree. Twenty-two views are found by id, type-checked
 * and stored in fragment fields, and eight clickable views get debouncing listeners that all
 * forward to the fragment's single onViewClick. Because every click shares one handler, the
 * fragment can tell actions apart only by the view passed in. The binding keeps its own reference
 * to each clickable view, so unbind can detach listeners even from views the fragment holds no
 * field for. unbind clears fields and listeners in one pass and cannot be repeated.
 */
package com.fenvatia.emsmodule.activity.home.setting.fragment;
import com.fenvatia.haoqing.ems.activity.home.setting.fragment.EmsOneSettingFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomerSwitchButton;

public class EmsOneSettingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. A null value afterwards marks the binding
   * as spent.
   */
  private EmsOneSettingFragment target;

  /**
   * Each ...ClickView field holds a view whose listener this binding set. It is kept so that
   * unbind can clear that listener later.
   */
  private View emsSyncTvClickView;

  private View emsStrengthDownClickView;

  private View emsStrengthUpClickView;

  private View emsRuntimeSelectClickView;

  private View emsUpgradeSelectClickView;

  private View emsUnbindClickView;

  private View emsDefaultStrengthClickView;

  private View emsHelpClickView;

  /**
   * Only this two-argument form exists, so the caller supplies the root, and every id is searched
   * only under that view.
   */
  @UiThread
  public EmsOneSettingFragment_ViewBinding(final EmsOneSettingFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in order and throw on the first missing id or wrong type. Fields and listeners
    // set before that point stay in place, and because the constructor throws, no binding is
    // returned that could undo them.
    view = Utils.findRequiredView(source, R.id.ems_device_sync_tooher_tv, "field 'synctv' and method 'onViewClick'");
    // castView checks the view already found against TextView and names the field in its error, so
    // one lookup supplies both the field and the listener.
    target.synctv = Utils.castView(view, R.id.ems_device_sync_tooher_tv, "field 'synctv'", TextView.class);
    emsSyncTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.emsSettingModelRg = Utils.findRequiredViewAsType(source, R.id.ems_setting_model_rg, "field 'emsSettingModelRg'", RadioGroup.class);
    target.emsSettingStrengthValue = Utils.findRequiredViewAsType(source, R.id.ems_setting_strength_value, "field 'emsSettingStrengthValue'", TextView.class);
    target.emsSettingStrengthTv = Utils.findRequiredViewAsType(source, R.id.ems_normal_setength_tv, "field 'emsSettingStrengthTv'", TextView.class);
    target.emsSettingDefaultStrengthValue = Utils.findRequiredViewAsType(source, R.id.ems_setting_default_setength_value, "field 'emsSettingDefaultStrengthValue'", TextView.class);
    // The down and up icons are stored as fragment fields and also get listeners that send taps to
    // onViewClick.
    view = Utils.findRequiredView(source, R.id.ems_devices_setting_strengthdown, "field 'emsDevicesSettingStrengthdown' and method 'onViewClick'");
    target.emsDevicesSettingStrengthdown = Utils.castView(view, R.id.ems_devices_setting_strengthdown, "field 'emsDevicesSettingStrengthdown'", ImageView.class);
    emsStrengthDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ems_devices_setting_strengthup, "field 'emsDevicesSettingStrengthup' and method 'onViewClick'");
    target.emsDevicesSettingStrengthup = Utils.castView(view, R.id.ems_devices_setting_strengthup, "field 'emsDevicesSettingStrengthup'", ImageView.class);
    emsStrengthUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.emsSettingPulseRg = Utils.findRequiredViewAsType(source, R.id.ems_setting_pulse_rg, "field 'emsSettingPulseRg'", RadioGroup.class);
    target.emsSettingPulseintervalRg = Utils.findRequiredViewAsType(source, R.id.ems_setting_pulseinterval_rg, "field 'emsSettingPulseintervalRg'", RadioGroup.class);
    target.emsSettingRuntimeValue = Utils.findRequiredViewAsType(source, R.id.ems_setting_runtime_value, "field 'emsSettingRuntimeValue'", TextView.class);
    // The listener sits on the whole RelativeLayout row rather than on its value text, so a tap
    // anywhere in the row reaches onViewClick.
    view = Utils.findRequiredView(source, R.id.ems_setting_runtime_select_layout, "field 'emsSettingRuntimeSelectLayout' and method 'onViewClick'");
    target.emsSettingRuntimeSelectLayout = Utils.castView(view, R.id.ems_setting_runtime_select_layout, "field 'emsSettingRuntimeSelectLayout'", RelativeLayout.class);
    emsRuntimeSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.emsSettingRuntimeSelecttitletv = Utils.findRequiredViewAsType(source, R.id.ems_setting_runtime_title, "field 'emsSettingRuntimeSelecttitletv'", TextView.class);
    // The upgrade row is bound the same way as the runtime row: a field for the layout plus a
    // click listener on it.
    view = Utils.findRequiredView(source, R.id.ems_setting_upgrade_select_layout, "field 'emsSettingUpgradeSelectLayout' and method 'onViewClick'");
    target.emsSettingUpgradeSelectLayout = Utils.castView(view, R.id.ems_setting_upgrade_select_layout, "field 'emsSettingUpgradeSelectLayout'", RelativeLayout.class);
    emsUpgradeSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.emsSettingUpgradeSelecttv = Utils.findRequiredViewAsType(source, R.id.ems_setting_upgrade_select_tv, "field 'emsSettingUpgradeSelecttv'", TextView.class);
    target.emsSettingUpgradeIndex = Utils.findRequiredViewAsType(source, R.id.ems_setting_upgrade_index, "field 'emsSettingUpgradeIndex'", ImageView.class);
    target.emsSettingUpgradeIndexRed = Utils.findRequiredViewAsType(source, R.id.ems_setting_upgrade_index_red, "field 'emsSettingUpgradeIndexRed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ems_setting_unbind_layout, "field 'emsSettingUnbindLayout' and method 'onViewClick'");
    target.emsSettingUnbindLayout = Utils.castView(view, R.id.ems_setting_unbind_layout, "field 'emsSettingUnbindLayout'", RelativeLayout.class);
    emsUnbindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.emsSettingUnbindtv = Utils.findRequiredViewAsType(source, R.id.ems_setting_unbind_tv, "field 'emsSettingUnbindtv'", TextView.class);
    target.emsSettingAccurateStrengthLayout = Utils.findRequiredViewAsType(source, R.id.ems_devices_accurate_setength_lyaout, "field 'emsSettingAccurateStrengthLayout'", LinearLayout.class);
    target.customerSwitchButton = Utils.findRequiredViewAsType(source, R.id.ems_accurate_setength_switch, "field 'customerSwitchButton'", CustomerSwitchButton.class);
    target.emsSettingNormalSetengthLayout = Utils.findRequiredViewAsType(source, R.id.ems_normal_setength_lyaout, "field 'emsSettingNormalSetengthLayout'", RelativeLayout.class);
    target.emsSettingRecommendSetength = Utils.findRequiredViewAsType(source, R.id.ems_setting_strength_recommend_text, "field 'emsSettingRecommendSetength'", TextView.class);
    // The default-strength and help rows get listeners but no fragment field, so the ClickView
    // references are the only ones held to them.
    view = Utils.findRequiredView(source, R.id.ems_setting_default_strength_layout, "method 'onViewClick'");
    emsDefaultStrengthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ems_setting_help_layout, "method 'onViewClick'");
    emsHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmsOneSettingFragment target = this.target;
    // Nulling target before anything else means a second unbind fails at the check instead of
    // clearing fields twice. @CallSuper requires subclasses that override unbind to call this
    // version.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is released here, so after unbind these fields read
    // null unless the fragment reassigns them.
    target.synctv = null;
    target.emsSettingModelRg = null;
    target.emsSettingStrengthValue = null;
    target.emsSettingStrengthTv = null;
    target.emsSettingDefaultStrengthValue = null;
    target.emsDevicesSettingStrengthdown = null;
    target.emsDevicesSettingStrengthup = null;
    target.emsSettingPulseRg = null;
    target.emsSettingPulseintervalRg = null;
    target.emsSettingRuntimeValue = null;
    target.emsSettingRuntimeSelectLayout = null;
    target.emsSettingRuntimeSelecttitletv = null;
    target.emsSettingUpgradeSelectLayout = null;
    target.emsSettingUpgradeSelecttv = null;
    target.emsSettingUpgradeIndex = null;
    target.emsSettingUpgradeIndexRed = null;
    target.emsSettingUnbindLayout = null;
    target.emsSettingUnbindtv = null;
    target.emsSettingAccurateStrengthLayout = null;
    target.customerSwitchButton = null;
    target.emsSettingNormalSetengthLayout = null;
    target.emsSettingRecommendSetength = null;

    // Listeners are removed from all eight stored views, including the two rows with no fragment
    // field, so none of these listeners can forward a click to the fragment after unbind.
    emsSyncTvClickView.setOnClickListener(null);
    emsSyncTvClickView = null;
    emsStrengthDownClickView.setOnClickListener(null);
    emsStrengthDownClickView = null;
    emsStrengthUpClickView.setOnClickListener(null);
    emsStrengthUpClickView = null;
    emsRuntimeSelectClickView.setOnClickListener(null);
    emsRuntimeSelectClickView = null;
    emsUpgradeSelectClickView.setOnClickListener(null);
    emsUpgradeSelectClickView = null;
    emsUnbindClickView.setOnClickListener(null);
    emsUnbindClickView = null;
    emsDefaultStrengthClickView.setOnClickListener(null);
    emsDefaultStrengthClickView = null;
    emsHelpClickView.setOnClickListener(null);
    emsHelpClickView = null;
  }
}

/*
 * Connects the activity_rope_setting layout to typed fields: a ConstraintLayout root and fourteen
 * child views of the classes LinearLayout, TextView, ImageView and CustomTitleView. inflate builds
 * the view tree and passes it to bind. bind looks each view up by id in the order of the fields
 * and fills a final-field object through the private constructor. The first id not found stops the
 * lookups and throws with that id's resource name, so callers either get every view or none.
 */
package com.fenvatia.haoqing.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

/**
 * Each public field matches one view id; the field name is that id in camel case, and deleteTv
 * uses its id unchanged.
 */
public final class ActivityRopeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dailyTarget;

  @NonNull
  public final TextView dailyTargetTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final LinearLayout deviceName;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout settingBattery;

  @NonNull
  public final TextView settingBatteryTv;

  @NonNull
  public final TextView settingDeviceNameTv;

  @NonNull
  public final LinearLayout settingUpdate;

  @NonNull
  public final LinearLayout settingUseHelp;

  /**
   * The field keeps the spelling of its id, settring_img_index; renaming the field alone would not
   * change the id that bind looks up.
   */
  @NonNull
  public final ImageView settringImgIndex;

  @NonNull
  public final ImageView settringImgRedIndex;

  @NonNull
  public final CustomTitleView title;

  /**
   * Private so that only bind can build an instance, and bind calls it only after all fourteen
   * lookups returned views.
   */
  private ActivityRopeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dailyTarget, @NonNull TextView dailyTargetTv,
      @NonNull TextView deleteTv, @NonNull LinearLayout deviceName,
      @NonNull LinearLayout nameLayout, @NonNull TextView nameTv,
      @NonNull LinearLayout settingBattery, @NonNull TextView settingBatteryTv,
      @NonNull TextView settingDeviceNameTv, @NonNull LinearLayout settingUpdate,
      @NonNull LinearLayout settingUseHelp, @NonNull ImageView settringImgIndex,
      @NonNull ImageView settringImgRedIndex, @NonNull CustomTitleView title) {
    this.rootView = rootView;
    this.dailyTarget = dailyTarget;
    this.dailyTargetTv = dailyTargetTv;
    this.deleteTv = deleteTv;
    this.deviceName = deviceName;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.settingBattery = settingBattery;
    this.settingBatteryTv = settingBatteryTv;
    this.settingDeviceNameTv = settingDeviceNameTv;
    this.settingUpdate = settingUpdate;
    this.settingUseHelp = settingUseHelp;
    this.settringImgIndex = settringImgIndex;
    this.settringImgRedIndex = settringImgRedIndex;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityRopeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent to inflate, with attachment false, still lets LayoutInflater set the root's
   * layout params from it; the root is then added by hand when attachToParent is true, which needs
   * a non-null parent.
   */
  @NonNull
  public static ActivityRopeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rope_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose subtree holds all fourteen ids; the root cast comes
   * only after every lookup, so a missing view is reported ahead of a wrong root type.
   */
  @NonNull
  public static ActivityRopeSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in field order; id is set before each one, so when, for example, both name_tv
    // and title are absent, the message names name_tv.
    missingId: {
      id = R.id.daily_target;
      LinearLayout dailyTarget = ViewBindings.findChildViewById(rootView, id);
      if (dailyTarget == null) {
        break missingId;
      }

      id = R.id.daily_target_tv;
      TextView dailyTargetTv = ViewBindings.findChildViewById(rootView, id);
      if (dailyTargetTv == null) {
        break missingId;
      }

      // The id here is deleteTv as written, not delete_tv; the lookup matches only that exact id.
      id = R.id.deleteTv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.device_name;
      LinearLayout deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.setting_battery;
      LinearLayout settingBattery = ViewBindings.findChildViewById(rootView, id);
      if (settingBattery == null) {
        break missingId;
      }

      id = R.id.setting_battery_tv;
      TextView settingBatteryTv = ViewBindings.findChildViewById(rootView, id);
      if (settingBatteryTv == null) {
        break missingId;
      }

      id = R.id.setting_device_name_tv;
      TextView settingDeviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceNameTv == null) {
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

      id = R.id.settring_img_index;
      ImageView settringImgIndex = ViewBindings.findChildViewById(rootView, id);
      if (settringImgIndex == null) {
        break missingId;
      }

      id = R.id.settring_img_red_index;
      ImageView settringImgRedIndex = ViewBindings.findChildViewById(rootView, id);
      if (settringImgRedIndex == null) {
        break missingId;
      }

      // CustomTitleView is checked last, so it is reported only when all thirteen earlier views
      // were found.
      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityRopeSettingBinding((ConstraintLayout) rootView, dailyTarget,
          dailyTargetTv, deleteTv, deviceName, nameLayout, nameTv, settingBattery,
          settingBatteryTv, settingDeviceNameTv, settingUpdate, settingUseHelp, settringImgIndex,
          settringImgRedIndex, title);
    }
    // getResourceName gives the full resource name of the id that failed; it throws
    // Resources.NotFoundException if that id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

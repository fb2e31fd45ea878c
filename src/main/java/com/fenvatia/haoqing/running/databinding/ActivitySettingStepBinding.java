/*
 * Holds typed references to the views of the activity_setting_step layout: two ConstraintLayout
 * containers, two Switch views, a CustomTitleView and four TextView labels. inflate builds the
 * layout and passes it to bind. bind looks up each required view by id and either builds the
 * binding or throws, naming the first id it could not find. Callers keep the instance and reach
 * the views through its public fields.
 */
package com.fenvatia.haoqing.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivitySettingStepBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the inflated root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutStepNotificationHelper;

  @NonNull
  public final ConstraintLayout layoutStepRecord;

  @NonNull
  public final Switch stepNotificationSwitch;

  @NonNull
  public final Switch stepRecordSwitch;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final TextView tvStepNotificationSup;

  @NonNull
  public final TextView tvStepNotificationSupDesc;

  @NonNull
  public final TextView tvStepRecord;

  @NonNull
  public final TextView tvStepRecordDesc;

  private ActivitySettingStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutStepNotificationHelper,
      @NonNull ConstraintLayout layoutStepRecord, @NonNull Switch stepNotificationSwitch,
      @NonNull Switch stepRecordSwitch, @NonNull CustomTitleView titleLayout,
      @NonNull TextView tvStepNotificationSup, @NonNull TextView tvStepNotificationSupDesc,
      @NonNull TextView tvStepRecord, @NonNull TextView tvStepRecordDesc) {
    this.rootView = rootView;
    this.layoutStepNotificationHelper = layoutStepNotificationHelper;
    this.layoutStepRecord = layoutStepRecord;
    this.stepNotificationSwitch = stepNotificationSwitch;
    this.stepRecordSwitch = stepRecordSwitch;
    this.titleLayout = titleLayout;
    this.tvStepNotificationSup = tvStepNotificationSup;
    this.tvStepNotificationSupDesc = tvStepNotificationSupDesc;
    this.tvStepRecord = tvStepRecord;
    this.tvStepRecordDesc = tvStepRecordDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivitySettingStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params but never lets the inflater attach. When
   * attachToParent is true the root is added by hand, which needs a non-null parent.
   */
  @NonNull
  public static ActivitySettingStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine required views in a fixed order, assigning id before each lookup so a break
   * leaves id holding the first one missing. findChildViewById searches the children of rootView,
   * so the root's own id never matches.
   */
  @NonNull
  public static ActivitySettingStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.layout_step_notification_helper;
      ConstraintLayout layoutStepNotificationHelper = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepNotificationHelper == null) {
        break missingId;
      }

      id = R.id.layout_step_record;
      ConstraintLayout layoutStepRecord = ViewBindings.findChildViewById(rootView, id);
      // Example: if layout_step_notification_helper exists but layout_step_record does not, this
      // check breaks with id equal to R.id.layout_step_record. The message then ends with that
      // id's resource name in package:type/entry form.
      if (layoutStepRecord == null) {
        break missingId;
      }

      id = R.id.step_notification_switch;
      Switch stepNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stepNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.step_record_switch;
      Switch stepRecordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stepRecordSwitch == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_step_notification_sup;
      TextView tvStepNotificationSup = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNotificationSup == null) {
        break missingId;
      }

      id = R.id.tv_step_notification_sup_desc;
      TextView tvStepNotificationSupDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNotificationSupDesc == null) {
        break missingId;
      }

      id = R.id.tv_step_record;
      TextView tvStepRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvStepRecord == null) {
        break missingId;
      }

      id = R.id.tv_step_record_desc;
      TextView tvStepRecordDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStepRecordDesc == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view exception when every id is found but
      // the root is not a ConstraintLayout.
      return new ActivitySettingStepBinding((ConstraintLayout) rootView, layoutStepNotificationHelper,
          layoutStepRecord, stepNotificationSwitch, stepRecordSwitch, titleLayout,
          tvStepNotificationSup, tvStepNotificationSupDesc, tvStepRecord, tvStepRecordDesc);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fourteen required children of activity_fasting_setting to final fields: six
 * ConstraintLayout children, four switches, the title view and three text views. Both inflate
 * methods inflate the layout without letting the inflater attach it and then call bind. bind looks
 * up each id in a fixed order and builds the object only when all fourteen are found. A missing id
 * aborts with a NullPointerException naming that id. A root that is not a ConstraintLayout aborts
 * at the constructor call with ClassCastException.
 */
package com.fenvatia.haoqing.fasting.databinding;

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

public final class ActivityFastingSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These children are typed as plain ConstraintLayout, so a view under one of these ids that is
   * not a ConstraintLayout fails its assignment in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutFastingAbout;

  @NonNull
  public final ConstraintLayout layoutFastingMealStageStart;

  @NonNull
  public final ConstraintLayout layoutFastingMealStageStop;

  @NonNull
  public final ConstraintLayout layoutFastingMode;

  @NonNull
  public final ConstraintLayout layoutFastingStageStart;

  @NonNull
  public final ConstraintLayout layoutFastingStageStop;

  /**
   * The four switches keep their checked state in the widgets themselves; this binding neither
   * reads nor writes it, leaving listeners and state to the caller.
   */
  @NonNull
  public final Switch switchFastingStageStart;

  @NonNull
  public final Switch switchFastingStageStop;

  @NonNull
  public final Switch switchMealStageStart;

  @NonNull
  public final Switch switchMealStageStop;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final TextView tvExitFasting;

  @NonNull
  public final TextView tvFastingUsingMode;

  @NonNull
  public final TextView tvTurnOffFastingNotification;

  /**
   * Parameter order must match the argument order in bind. Several parameters share a type, so
   * swapping two ConstraintLayout or Switch arguments would still compile and would bind the wrong
   * views to these fields.
   */
  private ActivityFastingSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutFastingAbout,
      @NonNull ConstraintLayout layoutFastingMealStageStart,
      @NonNull ConstraintLayout layoutFastingMealStageStop,
      @NonNull ConstraintLayout layoutFastingMode,
      @NonNull ConstraintLayout layoutFastingStageStart,
      @NonNull ConstraintLayout layoutFastingStageStop, @NonNull Switch switchFastingStageStart,
      @NonNull Switch switchFastingStageStop, @NonNull Switch switchMealStageStart,
      @NonNull Switch switchMealStageStop, @NonNull CustomTitleView titleLayout,
      @NonNull TextView tvExitFasting, @NonNull TextView tvFastingUsingMode,
      @NonNull TextView tvTurnOffFastingNotification) {
    this.rootView = rootView;
    this.layoutFastingAbout = layoutFastingAbout;
    this.layoutFastingMealStageStart = layoutFastingMealStageStart;
    this.layoutFastingMealStageStop = layoutFastingMealStageStop;
    this.layoutFastingMode = layoutFastingMode;
    this.layoutFastingStageStart = layoutFastingStageStart;
    this.layoutFastingStageStop = layoutFastingStageStop;
    this.switchFastingStageStart = switchFastingStageStart;
    this.switchFastingStageStop = switchFastingStageStop;
    this.switchMealStageStart = switchMealStageStart;
    this.switchMealStageStop = switchMealStageStop;
    this.titleLayout = titleLayout;
    this.tvExitFasting = tvExitFasting;
    this.tvFastingUsingMode = tvFastingUsingMode;
    this.tvTurnOffFastingNotification = tvTurnOffFastingNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. With true, the inflater would return the
    // parent, and bind would search the parent's children instead.
    View root = inflater.inflate(R.layout.activity_fasting_setting, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, before any view
    // is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastingSettingBinding bind(@NonNull View rootView) {
    int id;
    // Any of the fourteen breaks leads to the single error path below, with id left at the failing
    // lookup's value.
    missingId: {
      // Worked order: if layout_fasting_mode and tv_exit_fasting were both absent, bind would stop
      // at layout_fasting_mode, the fourth check, and never search the later ids.
      id = R.id.layout_fasting_about;
      ConstraintLayout layoutFastingAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastingAbout == null) {
        break missingId;
      }

      id = R.id.layout_fasting_meal_stage_start;
      ConstraintLayout layoutFastingMealStageStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastingMealStageStart == null) {
        break missingId;
      }

      id = R.id.layout_fasting_meal_stage_stop;
      ConstraintLayout layoutFastingMealStageStop = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastingMealStageStop == null) {
        break missingId;
      }

      id = R.id.layout_fasting_mode;
      ConstraintLayout layoutFastingMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastingMode == null) {
        break missingId;
      }

      id = R.id.layout_fasting_stage_start;
      ConstraintLayout layoutFastingStageStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastingStageStart == null) {
        break missingId;
      }

      id = R.id.layout_fasting_stage_stop;
      ConstraintLayout layoutFastingStageStop = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastingStageStop == null) {
        break missingId;
      }

      id = R.id.switch_fasting_stage_start;
      Switch switchFastingStageStart = ViewBindings.findChildViewById(rootView, id);
      if (switchFastingStageStart == null) {
        break missingId;
      }

      id = R.id.switch_fasting_stage_stop;
      Switch switchFastingStageStop = ViewBindings.findChildViewById(rootView, id);
      if (switchFastingStageStop == null) {
        break missingId;
      }

      id = R.id.switch_meal_stage_start;
      Switch switchMealStageStart = ViewBindings.findChildViewById(rootView, id);
      if (switchMealStageStart == null) {
        break missingId;
      }

      id = R.id.switch_meal_stage_stop;
      Switch switchMealStageStop = ViewBindings.findChildViewById(rootView, id);
      if (switchMealStageStop == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_exit_fasting;
      TextView tvExitFasting = ViewBindings.findChildViewById(rootView, id);
      if (tvExitFasting == null) {
        break missingId;
      }

      id = R.id.tv_fasting_using_mode;
      TextView tvFastingUsingMode = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingUsingMode == null) {
        break missingId;
      }

      id = R.id.tv_turn_off_fasting_notification;
      TextView tvTurnOffFastingNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOffFastingNotification == null) {
        break missingId;
      }

      // Runs only when every lookup returned non-null, which is what lets all fields be declared
      // NonNull.
      return new ActivityFastingSettingBinding((ConstraintLayout) rootView, layoutFastingAbout,
          layoutFastingMealStageStart, layoutFastingMealStageStop, layoutFastingMode,
          layoutFastingStageStart, layoutFastingStageStop, switchFastingStageStart,
          switchFastingStageStop, switchMealStageStart, switchMealStageStop, titleLayout,
          tvExitFasting, tvFastingUsingMode, tvTurnOffFastingNotification);
    }
    // getResourceName turns the numeric id into its resource name, so the error text names the XML
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the run_finish_data layout, so callers reach them without
 * repeated lookups. Callers get an instance through inflate, which inflates the layout and hands
 * the root to bind, or through bind directly on a tree inflated elsewhere. bind resolves each
 * child by resource ID in a fixed order and stops at the first one that is absent, throwing with
 * that ID's resource name. Only when every lookup succeeds does it call the private constructor.
 * All fields are final and set once, so the binding keeps the views of the one tree it was given.
 */
package com.fenvatia.haoqing.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.activity.runfinish.view.RunFinishCurveView;
import com.fenvatia.haoqing.running.activity.runfinish.view.RunFinishSpeedView;
import com.fenvatia.haoqing.running.activity.runfinish.view.RunMoodSelectLayout;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

/**
 * Implements ViewBinding, whose only required method is getRoot; everything else here is static
 * factories and the fields they fill.
 */
public final class RunFinishDataBinding implements ViewBinding {
  /**
   * Same object as llScrollview; bind casts the received view to LinearLayout, so a root of
   * another class fails with a ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RunFinishCurveView altituteCurve;

  @NonNull
  public final ImageDraweeView ivAvator;

  @NonNull
  public final ImageView ivMood;

  @NonNull
  public final ImageView ivSpeedOpen;

  @NonNull
  public final LinearLayout llAltitute;

  @NonNull
  public final TextView llGpsDataerrorText;

  @NonNull
  public final RelativeLayout llGpsSettingLayout;

  @NonNull
  public final LinearLayout llGpsWeak;

  @NonNull
  public final LinearLayout llMood;

  /**
   * Refers to the root view itself, not to a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llScrollview;

  @NonNull
  public final LinearLayout llShowMood;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final FrameLayout llSpeedOpen;

  @NonNull
  public final LinearLayout llStep;

  @NonNull
  public final LinearLayout runUserLayout;

  @NonNull
  public final ImageView runWhiteNextbtn;

  @NonNull
  public final TextView runWhiteTv;

  @NonNull
  public final RunMoodSelectLayout selectMood;

  @NonNull
  public final RunFinishSpeedView speedView;

  @NonNull
  public final RunFinishCurveView stepFreqCurve;

  @NonNull
  public final ImageView targetCompleteImageview;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvAvgStepFreq;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCreattime;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvItemAltituteFreq;

  @NonNull
  public final TextView tvItemAvgStepFreq;

  @NonNull
  public final TextView tvMood;

  @NonNull
  public final TextView tvUserTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * Declared as plain View, so callers need a cast to use any subtype-specific method on it.
   */
  @NonNull
  public final View userBg;

  /**
   * Private, so instances come only from bind, directly or through inflate; it stores its
   * arguments and does no checking of its own, relying on bind to have rejected null lookups.
   */
  private RunFinishDataBinding(@NonNull LinearLayout rootView,
      @NonNull RunFinishCurveView altituteCurve, @NonNull ImageDraweeView ivAvator,
      @NonNull ImageView ivMood, @NonNull ImageView ivSpeedOpen, @NonNull LinearLayout llAltitute,
      @NonNull TextView llGpsDataerrorText, @NonNull RelativeLayout llGpsSettingLayout,
      @NonNull LinearLayout llGpsWeak, @NonNull LinearLayout llMood,
      @NonNull LinearLayout llScrollview, @NonNull LinearLayout llShowMood,
      @NonNull LinearLayout llSpeed, @NonNull FrameLayout llSpeedOpen, @NonNull LinearLayout llStep,
      @NonNull LinearLayout runUserLayout, @NonNull ImageView runWhiteNextbtn,
      @NonNull TextView runWhiteTv, @NonNull RunMoodSelectLayout selectMood,
      @NonNull RunFinishSpeedView speedView, @NonNull RunFinishCurveView stepFreqCurve,
      @NonNull ImageView targetCompleteImageview, @NonNull TextView tvAvgSpeed,
      @NonNull TextView tvAvgStepFreq, @NonNull TextView tvCalorie, @NonNull TextView tvCreattime,
      @NonNull TextView tvDistance, @NonNull TextView tvDistanceUnit,
      @NonNull TextView tvItemAltituteFreq, @NonNull TextView tvItemAvgStepFreq,
      @NonNull TextView tvMood, @NonNull TextView tvUserTime, @NonNull TextView tvUsername,
      @NonNull View userBg) {
    // Each argument goes into the field of the same name; the parameter order must match the
    // constructor call in bind, so adding or removing a view means changing both in step.
    this.rootView = rootView;
    this.altituteCurve = altituteCurve;
    this.ivAvator = ivAvator;
    this.ivMood = ivMood;
    this.ivSpeedOpen = ivSpeedOpen;
    this.llAltitute = llAltitute;
    this.llGpsDataerrorText = llGpsDataerrorText;
    this.llGpsSettingLayout = llGpsSettingLayout;
    this.llGpsWeak = llGpsWeak;
    this.llMood = llMood;
    this.llScrollview = llScrollview;
    this.llShowMood = llShowMood;
    this.llSpeed = llSpeed;
    this.llSpeedOpen = llSpeedOpen;
    this.llStep = llStep;
    this.runUserLayout = runUserLayout;
    this.runWhiteNextbtn = runWhiteNextbtn;
    this.runWhiteTv = runWhiteTv;
    this.selectMood = selectMood;
    this.speedView = speedView;
    this.stepFreqCurve = stepFreqCurve;
    this.targetCompleteImageview = targetCompleteImageview;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvAvgStepFreq = tvAvgStepFreq;
    this.tvCalorie = tvCalorie;
    this.tvCreattime = tvCreattime;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvItemAltituteFreq = tvItemAltituteFreq;
    this.tvItemAvgStepFreq = tvItemAvgStepFreq;
    this.tvMood = tvMood;
    this.tvUserTime = tvUserTime;
    this.tvUsername = tvUsername;
    this.userBg = userBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, typed narrower than the View the interface
    // declares.
    return rootView;
  }

  @NonNull
  public static RunFinishDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunFinishDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // for the root from that parent, and attaching is done separately below so bind receives the
    // layout's own root in both cases.
    View root = inflater.inflate(R.layout.run_finish_data, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // A missing child makes bind throw, so inflate never returns a partly filled binding; if
    // attachToParent was true, the root has already been added to parent by then.
    return bind(root);
  }

  @NonNull
  public static RunFinishDataBinding bind(@NonNull View rootView) {
    // Holds the ID being tried; it is assigned before each lookup so that, after a break, it names
    // the view that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after the block, and the only
    // normal exit is the return at its end.
    missingId: {
      id = R.id.altitute_curve;
      // Searches the views below rootView for this ID and yields null when none matches; the
      // result is cast to the declared type through the generic return.
      RunFinishCurveView altituteCurve = ViewBindings.findChildViewById(rootView, id);
      if (altituteCurve == null) {
        break missingId;
      }

      id = R.id.iv_avator;
      ImageDraweeView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_mood;
      ImageView ivMood = ViewBindings.findChildViewById(rootView, id);
      if (ivMood == null) {
        break missingId;
      }

      id = R.id.iv_speed_open;
      ImageView ivSpeedOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedOpen == null) {
        break missingId;
      }

      id = R.id.ll_altitute;
      LinearLayout llAltitute = ViewBindings.findChildViewById(rootView, id);
      if (llAltitute == null) {
        break missingId;
      }

      id = R.id.ll_gps_dataerror_text;
      TextView llGpsDataerrorText = ViewBindings.findChildViewById(rootView, id);
      if (llGpsDataerrorText == null) {
        break missingId;
      }

      id = R.id.ll_gps_setting_layout;
      RelativeLayout llGpsSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (llGpsSettingLayout == null) {
        break missingId;
      }

      id = R.id.ll_gps_weak;
      LinearLayout llGpsWeak = ViewBindings.findChildViewById(rootView, id);
      if (llGpsWeak == null) {
        break missingId;
      }

      id = R.id.ll_mood;
      LinearLayout llMood = ViewBindings.findChildViewById(rootView, id);
      if (llMood == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, so a root that is not a LinearLayout fails with
      // ClassCastException at this cast, which runs only after the nine lookups above succeed.
      LinearLayout llScrollview = (LinearLayout) rootView;

      id = R.id.ll_show_mood;
      LinearLayout llShowMood = ViewBindings.findChildViewById(rootView, id);
      if (llShowMood == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.ll_speed_open;
      FrameLayout llSpeedOpen = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedOpen == null) {
        break missingId;
      }

      id = R.id.ll_step;
      LinearLayout llStep = ViewBindings.findChildViewById(rootView, id);
      if (llStep == null) {
        break missingId;
      }

      id = R.id.run_user_layout;
      LinearLayout runUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (runUserLayout == null) {
        break missingId;
      }

      id = R.id.run_white_nextbtn;
      ImageView runWhiteNextbtn = ViewBindings.findChildViewById(rootView, id);
      if (runWhiteNextbtn == null) {
        break missingId;
      }

      id = R.id.run_white_tv;
      TextView runWhiteTv = ViewBindings.findChildViewById(rootView, id);
      if (runWhiteTv == null) {
        break missingId;
      }

      id = R.id.select_mood;
      RunMoodSelectLayout selectMood = ViewBindings.findChildViewById(rootView, id);
      if (selectMood == null) {
        break missingId;
      }

      id = R.id.speed_view;
      RunFinishSpeedView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.step_freq_curve;
      RunFinishCurveView stepFreqCurve = ViewBindings.findChildViewById(rootView, id);
      if (stepFreqCurve == null) {
        break missingId;
      }

      id = R.id.target_complete_imageview;
      ImageView targetCompleteImageview = ViewBindings.findChildViewById(rootView, id);
      if (targetCompleteImageview == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_avg_step_freq;
      TextView tvAvgStepFreq = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgStepFreq == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_creattime;
      TextView tvCreattime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreattime == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_item_altitute_freq;
      TextView tvItemAltituteFreq = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAltituteFreq == null) {
        break missingId;
      }

      id = R.id.tv_item_avg_step_freq;
      TextView tvItemAvgStepFreq = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAvgStepFreq == null) {
        break missingId;
      }

      id = R.id.tv_mood;
      TextView tvMood = ViewBindings.findChildViewById(rootView, id);
      if (tvMood == null) {
        break missingId;
      }

      id = R.id.tv_user_time;
      TextView tvUserTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.user_bg;
      View userBg = ViewBindings.findChildViewById(rootView, id);
      if (userBg == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what lets each constructor
      // parameter be marked NonNull.
      return new RunFinishDataBinding((LinearLayout) rootView, altituteCurve, ivAvator, ivMood,
          ivSpeedOpen, llAltitute, llGpsDataerrorText, llGpsSettingLayout, llGpsWeak, llMood,
          llScrollview, llShowMood, llSpeed, llSpeedOpen, llStep, runUserLayout, runWhiteNextbtn,
          runWhiteTv, selectMood, speedView, stepFreqCurve, targetCompleteImageview, tvAvgSpeed,
          tvAvgStepFreq, tvCalorie, tvCreattime, tvDistance, tvDistanceUnit, tvItemAltituteFreq,
          tvItemAvgStepFreq, tvMood, tvUserTime, tvUsername, userBg);
    }
    // Turns the numeric ID into its resource name in the form package:type/entry for the message;
    // lookups after the failing one never run, so only the first missing ID in this order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException instead of returning null, so callers
    // never hold a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

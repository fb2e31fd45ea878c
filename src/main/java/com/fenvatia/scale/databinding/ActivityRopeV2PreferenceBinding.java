/*
 * Collects typed references to the twenty-seven views of the activity_rope_v2_preference layout,
 * which is rooted at a LinearLayout. inflate builds the layout and hands its top view to bind.
 * bind looks up each view by id in the order the fields are declared and stops at the first one
 * that is absent. Only when all lookups succeed does bind call the private constructor, so a
 * returned binding has no null view field and a failed bind yields no partial binding. getRoot
 * hands back that same top view.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Every field is final and assigned once in the constructor; a new view tree needs a new bind call
 * rather than an update to this object.
 */
public final class ActivityRopeV2PreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoFinishLayout;

  /**
   * Declared as android.widget.Switch; the layout element for this id must be a Switch or a
   * subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch autoFinishSwitch;

  @NonNull
  public final TextView autoFinishTv;

  @NonNull
  public final LinearLayout bgmChooseLayout;

  @NonNull
  public final TextView bgmTv;

  @NonNull
  public final LinearLayout bgmTypeLayout;

  @NonNull
  public final TextView bgmTypeTv;

  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final LinearLayout heartRateBurnLayout;

  @NonNull
  public final Switch heartRateBurnSwitch;

  @NonNull
  public final LinearLayout heartRateWarnLayout;

  @NonNull
  public final Switch heartRateWarnSwitch;

  @NonNull
  public final ImageView imgBack;

  /**
   * Looked up under R.id.maxHeartRatLayout with the same spelling as the field, so the layout id
   * must keep that spelling for the constant to exist.
   */
  @NonNull
  public final LinearLayout maxHeartRatLayout;

  @NonNull
  public final TextView maxHeartRateTv;

  @NonNull
  public final TextView rhythmBpmTv;

  @NonNull
  public final TextView rhythmMusicTv;

  @NonNull
  public final LinearLayout rhythmTypeLayout;

  @NonNull
  public final Switch rhythmTypeSwitch;

  /**
   * The only field here whose id differs from its name: bind finds it under
   * R.id.dralerex_preference_bpm_description.
   */
  @NonNull
  public final TextView ropev2PreferenceBpmDescription;

  @NonNull
  public final LinearLayout voiceGapChooseLayout;

  @NonNull
  public final LinearLayout voiceGapCountModeLayout;

  @NonNull
  public final TextView voiceGapCountModeTv;

  @NonNull
  public final Switch voiceGapSwitch;

  @NonNull
  public final LinearLayout voiceGapTimeModeLayout;

  @NonNull
  public final TextView voiceGapTimeModeTv;

  /**
   * Parameters follow field declaration order, which is alphabetical by field name, and bind
   * passes its locals in that same order. Many neighbours share a type, such as the LinearLayout
   * and TextView pairs, so swapping two of them would still compile and bind the wrong views.
   */
  private ActivityRopeV2PreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autoFinishLayout, @NonNull Switch autoFinishSwitch,
      @NonNull TextView autoFinishTv, @NonNull LinearLayout bgmChooseLayout, @NonNull TextView bgmTv,
      @NonNull LinearLayout bgmTypeLayout, @NonNull TextView bgmTypeTv,
      @NonNull LinearLayout countDownLayout, @NonNull TextView countDownTv,
      @NonNull LinearLayout heartRateBurnLayout, @NonNull Switch heartRateBurnSwitch,
      @NonNull LinearLayout heartRateWarnLayout, @NonNull Switch heartRateWarnSwitch,
      @NonNull ImageView imgBack, @NonNull LinearLayout maxHeartRatLayout,
      @NonNull TextView maxHeartRateTv, @NonNull TextView rhythmBpmTv,
      @NonNull TextView rhythmMusicTv, @NonNull LinearLayout rhythmTypeLayout,
      @NonNull Switch rhythmTypeSwitch, @NonNull TextView ropev2PreferenceBpmDescription,
      @NonNull LinearLayout voiceGapChooseLayout, @NonNull LinearLayout voiceGapCountModeLayout,
      @NonNull TextView voiceGapCountModeTv, @NonNull Switch voiceGapSwitch,
      @NonNull LinearLayout voiceGapTimeModeLayout, @NonNull TextView voiceGapTimeModeTv) {
    this.rootView = rootView;
    this.autoFinishLayout = autoFinishLayout;
    this.autoFinishSwitch = autoFinishSwitch;
    this.autoFinishTv = autoFinishTv;
    this.bgmChooseLayout = bgmChooseLayout;
    this.bgmTv = bgmTv;
    this.bgmTypeLayout = bgmTypeLayout;
    this.bgmTypeTv = bgmTypeTv;
    this.countDownLayout = countDownLayout;
    this.countDownTv = countDownTv;
    this.heartRateBurnLayout = heartRateBurnLayout;
    this.heartRateBurnSwitch = heartRateBurnSwitch;
    this.heartRateWarnLayout = heartRateWarnLayout;
    this.heartRateWarnSwitch = heartRateWarnSwitch;
    this.imgBack = imgBack;
    this.maxHeartRatLayout = maxHeartRatLayout;
    this.maxHeartRateTv = maxHeartRateTv;
    this.rhythmBpmTv = rhythmBpmTv;
    this.rhythmMusicTv = rhythmMusicTv;
    this.rhythmTypeLayout = rhythmTypeLayout;
    this.rhythmTypeSwitch = rhythmTypeSwitch;
    this.ropev2PreferenceBpmDescription = ropev2PreferenceBpmDescription;
    this.voiceGapChooseLayout = voiceGapChooseLayout;
    this.voiceGapCountModeLayout = voiceGapCountModeLayout;
    this.voiceGapCountModeTv = voiceGapCountModeTv;
    this.voiceGapSwitch = voiceGapSwitch;
    this.voiceGapTimeModeLayout = voiceGapTimeModeLayout;
    this.voiceGapTimeModeTv = voiceGapTimeModeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, already cast to LinearLayout, so callers need no cast of
    // their own.
    return rootView;
  }

  @NonNull
  public static ActivityRopeV2PreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the top view gets no layout parameters from a container and is
    // attached nowhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeV2PreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own top view rather than the
    // parent, which is what bind expects to cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_rope_v2_preference, parent, false);
    // Callers passing true must also pass a non-null parent, or addView is invoked on null and a
    // NullPointerException is thrown before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeV2PreferenceBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block; its id is reported below.
    int id;
    // With several views absent, only the earliest in this order is named: if both
    // autoFinishSwitch and imgBack are missing, the message names autoFinishSwitch.
    missingId: {
      id = R.id.autoFinishLayout;
      // findViewById searches the top view and all of its descendants, so each view may sit at any
      // depth; it returns null when no view carries the id.
      LinearLayout autoFinishLayout = rootView.findViewById(id);
      if (autoFinishLayout == null) {
        break missingId;
      }

      // Each id is assigned before its lookup so that, after a break, id still holds the one that
      // failed; moving the assignment after findViewById would report the previous view.
      id = R.id.autoFinishSwitch;
      Switch autoFinishSwitch = rootView.findViewById(id);
      if (autoFinishSwitch == null) {
        break missingId;
      }

      id = R.id.autoFinishTv;
      TextView autoFinishTv = rootView.findViewById(id);
      if (autoFinishTv == null) {
        break missingId;
      }

      id = R.id.bgmChooseLayout;
      LinearLayout bgmChooseLayout = rootView.findViewById(id);
      if (bgmChooseLayout == null) {
        break missingId;
      }

      id = R.id.bgmTv;
      TextView bgmTv = rootView.findViewById(id);
      if (bgmTv == null) {
        break missingId;
      }

      id = R.id.bgmTypeLayout;
      LinearLayout bgmTypeLayout = rootView.findViewById(id);
      if (bgmTypeLayout == null) {
        break missingId;
      }

      id = R.id.bgmTypeTv;
      TextView bgmTypeTv = rootView.findViewById(id);
      if (bgmTypeTv == null) {
        break missingId;
      }

      id = R.id.countDownLayout;
      LinearLayout countDownLayout = rootView.findViewById(id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.countDownTv;
      TextView countDownTv = rootView.findViewById(id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.heartRateBurnLayout;
      LinearLayout heartRateBurnLayout = rootView.findViewById(id);
      if (heartRateBurnLayout == null) {
        break missingId;
      }

      id = R.id.heartRateBurnSwitch;
      Switch heartRateBurnSwitch = rootView.findViewById(id);
      if (heartRateBurnSwitch == null) {
        break missingId;
      }

      id = R.id.heartRateWarnLayout;
      LinearLayout heartRateWarnLayout = rootView.findViewById(id);
      if (heartRateWarnLayout == null) {
        break missingId;
      }

      id = R.id.heartRateWarnSwitch;
      Switch heartRateWarnSwitch = rootView.findViewById(id);
      if (heartRateWarnSwitch == null) {
        break missingId;
      }

      // The only ImageView looked up here; the other lookups expect a LinearLayout, Switch or
      // TextView.
      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.maxHeartRatLayout;
      LinearLayout maxHeartRatLayout = rootView.findViewById(id);
      if (maxHeartRatLayout == null) {
        break missingId;
      }

      id = R.id.maxHeartRateTv;
      TextView maxHeartRateTv = rootView.findViewById(id);
      if (maxHeartRateTv == null) {
        break missingId;
      }

      id = R.id.rhythmBpmTv;
      TextView rhythmBpmTv = rootView.findViewById(id);
      if (rhythmBpmTv == null) {
        break missingId;
      }

      id = R.id.rhythmMusicTv;
      TextView rhythmMusicTv = rootView.findViewById(id);
      if (rhythmMusicTv == null) {
        break missingId;
      }

      id = R.id.rhythmTypeLayout;
      LinearLayout rhythmTypeLayout = rootView.findViewById(id);
      if (rhythmTypeLayout == null) {
        break missingId;
      }

      id = R.id.rhythmTypeSwitch;
      Switch rhythmTypeSwitch = rootView.findViewById(id);
      if (rhythmTypeSwitch == null) {
        break missingId;
      }

      id = R.id.dralerex_preference_bpm_description;
      TextView ropev2PreferenceBpmDescription = rootView.findViewById(id);
      if (ropev2PreferenceBpmDescription == null) {
        break missingId;
      }

      id = R.id.voiceGapChooseLayout;
      LinearLayout voiceGapChooseLayout = rootView.findViewById(id);
      if (voiceGapChooseLayout == null) {
        break missingId;
      }

      id = R.id.voiceGapCountModeLayout;
      LinearLayout voiceGapCountModeLayout = rootView.findViewById(id);
      if (voiceGapCountModeLayout == null) {
        break missingId;
      }

      id = R.id.voiceGapCountModeTv;
      TextView voiceGapCountModeTv = rootView.findViewById(id);
      if (voiceGapCountModeTv == null) {
        break missingId;
      }

      id = R.id.voiceGapSwitch;
      Switch voiceGapSwitch = rootView.findViewById(id);
      if (voiceGapSwitch == null) {
        break missingId;
      }

      id = R.id.voiceGapTimeModeLayout;
      LinearLayout voiceGapTimeModeLayout = rootView.findViewById(id);
      if (voiceGapTimeModeLayout == null) {
        break missingId;
      }

      id = R.id.voiceGapTimeModeTv;
      TextView voiceGapTimeModeTv = rootView.findViewById(id);
      if (voiceGapTimeModeTv == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups returned views; the cast requires bind's
      // argument to be a LinearLayout, or a ClassCastException replaces the missing-view report.
      return new ActivityRopeV2PreferenceBinding((LinearLayout) rootView, autoFinishLayout,
          autoFinishSwitch, autoFinishTv, bgmChooseLayout, bgmTv, bgmTypeLayout, bgmTypeTv,
          countDownLayout, countDownTv, heartRateBurnLayout, heartRateBurnSwitch,
          heartRateWarnLayout, heartRateWarnSwitch, imgBack, maxHeartRatLayout, maxHeartRateTv,
          rhythmBpmTv, rhythmMusicTv, rhythmTypeLayout, rhythmTypeSwitch,
          ropev2PreferenceBpmDescription, voiceGapChooseLayout, voiceGapCountModeLayout,
          voiceGapCountModeTv, voiceGapSwitch, voiceGapTimeModeLayout, voiceGapTimeModeTv);
    }
    // getResourceName yields the package:id/name form, so a missing voiceGapTimeModeTv gives a
    // message ending in ":id/voiceGapTimeModeTv".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers cannot receive a
    // binding with unfound views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

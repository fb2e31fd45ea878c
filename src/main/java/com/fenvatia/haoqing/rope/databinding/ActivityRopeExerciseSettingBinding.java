/*
 * Binds the rope exercise settings screen's layout to typed view references. inflate builds
 * R.layout.activity_rope_exercise_setting and passes its root to bind, which looks up each
 * required child by id in a fixed order, wraps the included title layout in its own binding, and
 * builds one holder whose fields never change. bind stops at the first failed lookup and throws
 * NullPointerException naming that id. The root must be a LinearLayout, since bind casts it.
 */
package com.fenvatia.haoqing.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.ItemMainTitleLayoutBinding;
import com.fenvatia.scale.R;

public final class ActivityRopeExerciseSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgmChooseLayout;

  @NonNull
  public final TextView bgmTv;

  @NonNull
  public final LinearLayout bgmTypeLayout;

  @NonNull
  public final TextView bgmTypeTv;

  /**
   * Holds a binding, not a view: bind passes the included title view to
   * ItemMainTitleLayoutBinding.bind, so the title's own children are reached through this object.
   */
  @NonNull
  public final ItemMainTitleLayoutBinding includeLayout;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final TextView rhythmBpmTv;

  @NonNull
  public final TextView rhythmMusicTv;

  @NonNull
  public final LinearLayout rhythmTypeLayout;

  @NonNull
  public final Switch rhythmTypeSwitch;

  /**
   * Filled from R.id.dralerex_preference_bpm_description, not from an id matching the field name,
   * so search the layout for that id when editing this view.
   */
  @NonNull
  public final TextView ropev2PreferenceBpmDescription;

  @NonNull
  public final TextView tvCountDownNum;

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

  private ActivityRopeExerciseSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgmChooseLayout, @NonNull TextView bgmTv,
      @NonNull LinearLayout bgmTypeLayout, @NonNull TextView bgmTypeTv,
      @NonNull ItemMainTitleLayoutBinding includeLayout, @NonNull LinearLayout llCountDown,
      @NonNull TextView rhythmBpmTv, @NonNull TextView rhythmMusicTv,
      @NonNull LinearLayout rhythmTypeLayout, @NonNull Switch rhythmTypeSwitch,
      @NonNull TextView ropev2PreferenceBpmDescription, @NonNull TextView tvCountDownNum,
      @NonNull LinearLayout voiceGapChooseLayout, @NonNull LinearLayout voiceGapCountModeLayout,
      @NonNull TextView voiceGapCountModeTv, @NonNull Switch voiceGapSwitch,
      @NonNull LinearLayout voiceGapTimeModeLayout, @NonNull TextView voiceGapTimeModeTv) {
    this.rootView = rootView;
    this.bgmChooseLayout = bgmChooseLayout;
    this.bgmTv = bgmTv;
    this.bgmTypeLayout = bgmTypeLayout;
    this.bgmTypeTv = bgmTypeTv;
    this.includeLayout = includeLayout;
    this.llCountDown = llCountDown;
    this.rhythmBpmTv = rhythmBpmTv;
    this.rhythmMusicTv = rhythmMusicTv;
    this.rhythmTypeLayout = rhythmTypeLayout;
    this.rhythmTypeSwitch = rhythmTypeSwitch;
    this.ropev2PreferenceBpmDescription = ropev2PreferenceBpmDescription;
    this.tvCountDownNum = tvCountDownNum;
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
    return rootView;
  }

  @NonNull
  public static ActivityRopeExerciseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no layout params from a container; the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeExerciseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because false makes inflate
    // return the layout's own root rather than parent, which is what bind needs; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_rope_exercise_setting, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeExerciseSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the code after it, skipping
    // construction, while id still holds the view that was not found.
    missingId: {
      id = R.id.bgmChooseLayout;
      // findChildViewById returns null when no view under rootView has the id. The generic result
      // is assigned to LinearLayout, so a view of another class under this id throws
      // ClassCastException instead of being reported as missing.
      LinearLayout bgmChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgmChooseLayout == null) {
        break missingId;
      }

      id = R.id.bgmTv;
      TextView bgmTv = ViewBindings.findChildViewById(rootView, id);
      if (bgmTv == null) {
        break missingId;
      }

      id = R.id.bgmTypeLayout;
      LinearLayout bgmTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgmTypeLayout == null) {
        break missingId;
      }

      id = R.id.bgmTypeTv;
      TextView bgmTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (bgmTypeTv == null) {
        break missingId;
      }

      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before the later lookups; if a later view is
      // missing, the exception is thrown and this binding is discarded.
      ItemMainTitleLayoutBinding binding_includeLayout = ItemMainTitleLayoutBinding.bind(includeLayout);

      id = R.id.ll_count_down;
      LinearLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.rhythmBpmTv;
      TextView rhythmBpmTv = ViewBindings.findChildViewById(rootView, id);
      if (rhythmBpmTv == null) {
        break missingId;
      }

      id = R.id.rhythmMusicTv;
      TextView rhythmMusicTv = ViewBindings.findChildViewById(rootView, id);
      if (rhythmMusicTv == null) {
        break missingId;
      }

      id = R.id.rhythmTypeLayout;
      LinearLayout rhythmTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rhythmTypeLayout == null) {
        break missingId;
      }

      id = R.id.rhythmTypeSwitch;
      Switch rhythmTypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rhythmTypeSwitch == null) {
        break missingId;
      }

      id = R.id.dralerex_preference_bpm_description;
      TextView ropev2PreferenceBpmDescription = ViewBindings.findChildViewById(rootView, id);
      if (ropev2PreferenceBpmDescription == null) {
        break missingId;
      }

      id = R.id.tv_count_down_num;
      TextView tvCountDownNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownNum == null) {
        break missingId;
      }

      id = R.id.voiceGapChooseLayout;
      LinearLayout voiceGapChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceGapChooseLayout == null) {
        break missingId;
      }

      id = R.id.voiceGapCountModeLayout;
      LinearLayout voiceGapCountModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceGapCountModeLayout == null) {
        break missingId;
      }

      id = R.id.voiceGapCountModeTv;
      TextView voiceGapCountModeTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceGapCountModeTv == null) {
        break missingId;
      }

      id = R.id.voiceGapSwitch;
      Switch voiceGapSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceGapSwitch == null) {
        break missingId;
      }

      id = R.id.voiceGapTimeModeLayout;
      LinearLayout voiceGapTimeModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceGapTimeModeLayout == null) {
        break missingId;
      }

      id = R.id.voiceGapTimeModeTv;
      TextView voiceGapTimeModeTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceGapTimeModeTv == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityRopeExerciseSettingBinding((LinearLayout) rootView, bgmChooseLayout, bgmTv,
          bgmTypeLayout, bgmTypeTv, binding_includeLayout, llCountDown, rhythmBpmTv, rhythmMusicTv,
          rhythmTypeLayout, rhythmTypeSwitch, ropev2PreferenceBpmDescription, tvCountDownNum,
          voiceGapChooseLayout, voiceGapCountModeLayout, voiceGapCountModeTv, voiceGapSwitch,
          voiceGapTimeModeLayout, voiceGapTimeModeTv);
    }
    // Example: if rhythmTypeSwitch is absent, id still equals R.id.rhythmTypeSwitch,
    // getResourceName gives its full name in package:id/rhythmTypeSwitch form, and the message
    // ends with that name. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

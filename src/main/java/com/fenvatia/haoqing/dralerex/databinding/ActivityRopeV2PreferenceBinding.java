/*
 * Gives typed access to the views of the activity_rope_v2_preference layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up all thirty-one child views by id in a fixed order and hands them to the private
 * constructor, which only stores them. If any id is not found, bind throws a NullPointerException
 * naming that resource, so a binding exists only when every view was found. The root LinearLayout
 * is reached through getRoot.
 */
package com.fenvatia.haoqing.dralerex.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

/**
 * All fields are final and set once in the constructor, so a binding is fixed to the one view tree
 * it was built from.
 */
public final class ActivityRopeV2PreferenceBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the view given to bind, cast to LinearLayout,
   * so a root of any other type fails that cast with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoFinishLayout;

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
  public final LinearLayout heartRateSetLayout;

  @NonNull
  public final LinearLayout heartRateWarnLayout;

  @NonNull
  public final Switch heartRateWarnSwitch;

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
   * Filled from the view with id rope_train_theme_ui_layout; the field name does not match the id,
   * so search the layout by id rather than by field name.
   */
  @NonNull
  public final LinearLayout ralviVoThemeUiLayout;

  @NonNull
  public final Switch ralviVoThemeUiSwitch;

  /**
   * Filled from the view with id dralerex_preference_bpm_description, not from an id spelled like
   * this field.
   */
  @NonNull
  public final TextView ropev2PreferenceBpmDescription;

  /**
   * A project view class rather than a platform widget; bind casts the view with id title_bar to
   * it.
   */
  @NonNull
  public final CustomTitleView titleBar;

  /**
   * Filled from the view with id tv_rope_train_theme_ui_tip.
   */
  @NonNull
  public final TextView tvRalviVoThemeUiTip;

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
   * Only bind calls this, and only after every lookup returned non-null, so the constructor itself
   * does no null checks.
   */
  private ActivityRopeV2PreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autoFinishLayout, @NonNull Switch autoFinishSwitch,
      @NonNull TextView autoFinishTv, @NonNull LinearLayout bgmChooseLayout,
      @NonNull TextView bgmTv, @NonNull LinearLayout bgmTypeLayout, @NonNull TextView bgmTypeTv,
      @NonNull LinearLayout countDownLayout, @NonNull TextView countDownTv,
      @NonNull LinearLayout heartRateBurnLayout, @NonNull Switch heartRateBurnSwitch,
      @NonNull LinearLayout heartRateSetLayout, @NonNull LinearLayout heartRateWarnLayout,
      @NonNull Switch heartRateWarnSwitch, @NonNull LinearLayout maxHeartRatLayout,
      @NonNull TextView maxHeartRateTv, @NonNull TextView rhythmBpmTv,
      @NonNull TextView rhythmMusicTv, @NonNull LinearLayout rhythmTypeLayout,
      @NonNull Switch rhythmTypeSwitch, @NonNull LinearLayout ralviVoThemeUiLayout,
      @NonNull Switch ralviVoThemeUiSwitch, @NonNull TextView ropev2PreferenceBpmDescription,
      @NonNull CustomTitleView titleBar, @NonNull TextView tvRalviVoThemeUiTip,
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
    this.heartRateSetLayout = heartRateSetLayout;
    this.heartRateWarnLayout = heartRateWarnLayout;
    this.heartRateWarnSwitch = heartRateWarnSwitch;
    this.maxHeartRatLayout = maxHeartRatLayout;
    this.maxHeartRateTv = maxHeartRateTv;
    this.rhythmBpmTv = rhythmBpmTv;
    this.rhythmMusicTv = rhythmMusicTv;
    this.rhythmTypeLayout = rhythmTypeLayout;
    this.rhythmTypeSwitch = rhythmTypeSwitch;
    this.ralviVoThemeUiLayout = ralviVoThemeUiLayout;
    this.ralviVoThemeUiSwitch = ralviVoThemeUiSwitch;
    this.ropev2PreferenceBpmDescription = ropev2PreferenceBpmDescription;
    this.titleBar = titleBar;
    this.tvRalviVoThemeUiTip = tvRalviVoThemeUiTip;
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

  /**
   * Delegates with a null parent and no attach. With no parent, the inflater cannot build layout
   * params for the layout's root, so its own layout_width and layout_height attributes are
   * dropped.
   */
  @NonNull
  public static ActivityRopeV2PreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeV2PreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted. The parent is still
    // passed so the root's layout params are built for it. If attachToParent is true and parent is
    // null, addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_rope_v2_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach and only searches below root, so the result is the same whether
    // or not the tree was added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRopeV2PreferenceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Labeled block: every failed lookup breaks straight past the return to the throw below, with
    // id still holding the id of the view that was not found.
    missingId: {
      id = R.id.autoFinishLayout;
      // findChildViewById searches the descendants of rootView. The cast throws a
      // ClassCastException if the view with this id is of another type; that is a different
      // failure from the missing-view error.
      LinearLayout autoFinishLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (autoFinishLayout == null) {
        break missingId;
      }

      id = R.id.autoFinishSwitch;
      Switch autoFinishSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (autoFinishSwitch == null) {
        break missingId;
      }

      id = R.id.autoFinishTv;
      TextView autoFinishTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (autoFinishTv == null) {
        break missingId;
      }

      id = R.id.bgmChooseLayout;
      LinearLayout bgmChooseLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bgmChooseLayout == null) {
        break missingId;
      }

      id = R.id.bgmTv;
      TextView bgmTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bgmTv == null) {
        break missingId;
      }

      id = R.id.bgmTypeLayout;
      LinearLayout bgmTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bgmTypeLayout == null) {
        break missingId;
      }

      id = R.id.bgmTypeTv;
      TextView bgmTypeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bgmTypeTv == null) {
        break missingId;
      }

      id = R.id.countDownLayout;
      LinearLayout countDownLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.countDownTv;
      TextView countDownTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.heartRateBurnLayout;
      LinearLayout heartRateBurnLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (heartRateBurnLayout == null) {
        break missingId;
      }

      id = R.id.heartRateBurnSwitch;
      Switch heartRateBurnSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (heartRateBurnSwitch == null) {
        break missingId;
      }

      id = R.id.heartRateSetLayout;
      LinearLayout heartRateSetLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (heartRateSetLayout == null) {
        break missingId;
      }

      id = R.id.heartRateWarnLayout;
      LinearLayout heartRateWarnLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (heartRateWarnLayout == null) {
        break missingId;
      }

      id = R.id.heartRateWarnSwitch;
      Switch heartRateWarnSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (heartRateWarnSwitch == null) {
        break missingId;
      }

      id = R.id.maxHeartRatLayout;
      LinearLayout maxHeartRatLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (maxHeartRatLayout == null) {
        break missingId;
      }

      id = R.id.maxHeartRateTv;
      TextView maxHeartRateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxHeartRateTv == null) {
        break missingId;
      }

      id = R.id.rhythmBpmTv;
      TextView rhythmBpmTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rhythmBpmTv == null) {
        break missingId;
      }

      id = R.id.rhythmMusicTv;
      TextView rhythmMusicTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rhythmMusicTv == null) {
        break missingId;
      }

      id = R.id.rhythmTypeLayout;
      LinearLayout rhythmTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rhythmTypeLayout == null) {
        break missingId;
      }

      id = R.id.rhythmTypeSwitch;
      Switch rhythmTypeSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (rhythmTypeSwitch == null) {
        break missingId;
      }

      // Snake-case ids map to camel-case fields; for example, rope_train_theme_ui_layout becomes
      // ralviVoThemeUiLayout.
      id = R.id.rope_train_theme_ui_layout;
      LinearLayout ralviVoThemeUiLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ralviVoThemeUiLayout == null) {
        break missingId;
      }

      // Filled from the id rope_train_theme_ui_switch; the id name differs from the field name.
      id = R.id.rope_train_theme_ui_switch;
      Switch ralviVoThemeUiSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (ralviVoThemeUiSwitch == null) {
        break missingId;
      }

      id = R.id.dralerex_preference_bpm_description;
      TextView ropev2PreferenceBpmDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ropev2PreferenceBpmDescription == null) {
        break missingId;
      }

      // The cast must match the class declared for title_bar in the layout, or binding fails with
      // a ClassCastException rather than a missing-view error.
      id = R.id.title_bar;
      CustomTitleView titleBar = (CustomTitleView) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_rope_train_theme_ui_tip;
      TextView tvRalviVoThemeUiTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRalviVoThemeUiTip == null) {
        break missingId;
      }

      id = R.id.voiceGapChooseLayout;
      LinearLayout voiceGapChooseLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (voiceGapChooseLayout == null) {
        break missingId;
      }

      id = R.id.voiceGapCountModeLayout;
      LinearLayout voiceGapCountModeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (voiceGapCountModeLayout == null) {
        break missingId;
      }

      id = R.id.voiceGapCountModeTv;
      TextView voiceGapCountModeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voiceGapCountModeTv == null) {
        break missingId;
      }

      id = R.id.voiceGapSwitch;
      Switch voiceGapSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (voiceGapSwitch == null) {
        break missingId;
      }

      id = R.id.voiceGapTimeModeLayout;
      LinearLayout voiceGapTimeModeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (voiceGapTimeModeLayout == null) {
        break missingId;
      }

      id = R.id.voiceGapTimeModeTv;
      TextView voiceGapTimeModeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voiceGapTimeModeTv == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded. The root is cast here, so a layout
      // whose top-level element is not a LinearLayout fails at this point.
      return new ActivityRopeV2PreferenceBinding((LinearLayout) rootView, autoFinishLayout,
          autoFinishSwitch, autoFinishTv, bgmChooseLayout, bgmTv, bgmTypeLayout, bgmTypeTv,
          countDownLayout, countDownTv, heartRateBurnLayout, heartRateBurnSwitch,
          heartRateSetLayout, heartRateWarnLayout, heartRateWarnSwitch, maxHeartRatLayout,
          maxHeartRateTv, rhythmBpmTv, rhythmMusicTv, rhythmTypeLayout, rhythmTypeSwitch,
          ralviVoThemeUiLayout, ralviVoThemeUiSwitch, ropev2PreferenceBpmDescription, titleBar,
          tvRalviVoThemeUiTip, voiceGapChooseLayout, voiceGapCountModeLayout, voiceGapCountModeTv,
          voiceGapSwitch, voiceGapTimeModeLayout, voiceGapTimeModeTv);
    }
    // getResourceName returns the full name in package:type/entry form. For example, if
    // voiceGapSwitch was not found, id still holds R.id.voiceGapSwitch, and the message ends in
    // id/voiceGapSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

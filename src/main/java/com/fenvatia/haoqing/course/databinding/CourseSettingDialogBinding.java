/*
 * Holds typed references to the named views of the course_setting_dialog layout, whose root is a
 * ConstraintLayout holding switches, seek bars, volume icons, layouts, a RecyclerView, a
 * DialogScrollView and a Guideline. Both inflate methods funnel into bind, which looks up each
 * child by id in a fixed order and only then calls the private constructor. As a result, a binding
 * either holds all 28 views or is never created. A missing view stops the lookups at the first gap
 * and raises NullPointerException naming that id, while a view of the wrong class fails with
 * ClassCastException at its assignment.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.target.DialogScrollView;

public final class CourseSettingDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout positioning helper, not a drawn widget, yet bind still
   * treats its absence as fatal like any other view.
   */
  @NonNull
  public final Guideline fold;

  @NonNull
  public final LinearLayout heartRateBurnLayout;

  /**
   * Bound apart from heartRateBurnLayout; bind looks up the layout first, so if both are absent
   * the error names the layout's id.
   */
  @NonNull
  public final Switch heartRateBurnSwitch;

  @NonNull
  public final LinearLayout heartRateWarnLayout;

  @NonNull
  public final Switch heartRateWarnSwitch;

  /**
   * Typed as plain View, so only the base View API is available; bind requires only that some view
   * carries R.id.holder_view.
   */
  @NonNull
  public final View holderView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The six AppCompatImageView fields follow one pattern, a max and a min icon for each of bgm,
   * num and tip, all looked up before layoutBgmVolume in bind.
   */
  @NonNull
  public final AppCompatImageView ivMaxVolumeBgm;

  @NonNull
  public final AppCompatImageView ivMaxVolumeNum;

  @NonNull
  public final AppCompatImageView ivMaxVolumeTip;

  @NonNull
  public final AppCompatImageView ivMinVolumeBgm;

  @NonNull
  public final AppCompatImageView ivMinVolumeNum;

  @NonNull
  public final AppCompatImageView ivMinVolumeTip;

  @NonNull
  public final LinearLayout layoutBgmVolume;

  @NonNull
  public final LinearLayout llActionNumVolumeTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout maxHeartRatLayout;

  @NonNull
  public final TextView maxHeartRateTv;

  @NonNull
  public final LinearLayout ropeV2SettingLayout;

  @NonNull
  public final RecyclerView rvBgmList;

  /**
   * bind accepts only a view of this class or a subclass under R.id.scroll; any other view under
   * that id makes the assignment throw ClassCastException.
   */
  @NonNull
  public final DialogScrollView scroll;

  /**
   * bind resolves the three seek bars in the order bgm, num, tip, so when more than one is absent
   * the reported id is seekbar_bgm.
   */
  @NonNull
  public final SeekBar seekbarBgm;

  @NonNull
  public final SeekBar seekbarNum;

  @NonNull
  public final SeekBar seekbarTip;

  @NonNull
  public final FrameLayout settingLayout;

  @NonNull
  public final Switch switchBgm;

  @NonNull
  public final AppCompatTextView tvActionNumVolumeTitle;

  @NonNull
  public final AppCompatTextView tvActionTipVolumeTitle;

  /**
   * Private so that construction only happens inside bind after every lookup has succeeded. The
   * argument order must match the list passed at the return in bind, since many parameters share a
   * type, such as the LinearLayouts and SeekBars, and a swap would still compile.
   */
  private CourseSettingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline fold,
      @NonNull LinearLayout heartRateBurnLayout, @NonNull Switch heartRateBurnSwitch,
      @NonNull LinearLayout heartRateWarnLayout, @NonNull Switch heartRateWarnSwitch,
      @NonNull View holderView, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivMaxVolumeBgm, @NonNull AppCompatImageView ivMaxVolumeNum,
      @NonNull AppCompatImageView ivMaxVolumeTip, @NonNull AppCompatImageView ivMinVolumeBgm,
      @NonNull AppCompatImageView ivMinVolumeNum, @NonNull AppCompatImageView ivMinVolumeTip,
      @NonNull LinearLayout layoutBgmVolume, @NonNull LinearLayout llActionNumVolumeTitle,
      @NonNull LinearLayout llContent, @NonNull LinearLayout maxHeartRatLayout,
      @NonNull TextView maxHeartRateTv, @NonNull LinearLayout ropeV2SettingLayout,
      @NonNull RecyclerView rvBgmList, @NonNull DialogScrollView scroll,
      @NonNull SeekBar seekbarBgm, @NonNull SeekBar seekbarNum, @NonNull SeekBar seekbarTip,
      @NonNull FrameLayout settingLayout, @NonNull Switch switchBgm,
      @NonNull AppCompatTextView tvActionNumVolumeTitle,
      @NonNull AppCompatTextView tvActionTipVolumeTitle) {
    this.rootView = rootView;
    this.fold = fold;
    this.heartRateBurnLayout = heartRateBurnLayout;
    this.heartRateBurnSwitch = heartRateBurnSwitch;
    this.heartRateWarnLayout = heartRateWarnLayout;
    this.heartRateWarnSwitch = heartRateWarnSwitch;
    this.holderView = holderView;
    this.ivClose = ivClose;
    this.ivMaxVolumeBgm = ivMaxVolumeBgm;
    this.ivMaxVolumeNum = ivMaxVolumeNum;
    this.ivMaxVolumeTip = ivMaxVolumeTip;
    this.ivMinVolumeBgm = ivMinVolumeBgm;
    this.ivMinVolumeNum = ivMinVolumeNum;
    this.ivMinVolumeTip = ivMinVolumeTip;
    this.layoutBgmVolume = layoutBgmVolume;
    this.llActionNumVolumeTitle = llActionNumVolumeTitle;
    this.llContent = llContent;
    this.maxHeartRatLayout = maxHeartRatLayout;
    this.maxHeartRateTv = maxHeartRateTv;
    this.ropeV2SettingLayout = ropeV2SettingLayout;
    this.rvBgmList = rvBgmList;
    this.scroll = scroll;
    this.seekbarBgm = seekbarBgm;
    this.seekbarNum = seekbarNum;
    this.seekbarTip = seekbarTip;
    this.settingLayout = settingLayout;
    this.switchBgm = switchBgm;
    this.tvActionNumVolumeTitle = tvActionNumVolumeTitle;
    this.tvActionTipVolumeTitle = tvActionTipVolumeTitle;
  }

  /**
   * Returns the same root that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root gets no parent layout parameters and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, and attaching is done by addView below. This
    // way bind receives the layout's own root rather than the parent, which inflate returns when
    // it attaches. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.course_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseSettingDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, skipping
    // construction; id always holds the last id tried, which is the missing one.
    missingId: {
      id = R.id.fold;
      // findChildViewById searches the descendants of rootView, not rootView itself, so each id
      // here must belong to a child inside the root ConstraintLayout.
      Guideline fold = ViewBindings.findChildViewById(rootView, id);
      if (fold == null) {
        break missingId;
      }

      id = R.id.heartRateBurnLayout;
      LinearLayout heartRateBurnLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartRateBurnLayout == null) {
        break missingId;
      }

      id = R.id.heartRateBurnSwitch;
      // Example: with heartRateBurnLayout present but this switch absent, control breaks here with
      // id equal to R.id.heartRateBurnSwitch, and no later view such as heartRateWarnLayout is
      // checked.
      Switch heartRateBurnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (heartRateBurnSwitch == null) {
        break missingId;
      }

      id = R.id.heartRateWarnLayout;
      LinearLayout heartRateWarnLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartRateWarnLayout == null) {
        break missingId;
      }

      id = R.id.heartRateWarnSwitch;
      Switch heartRateWarnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (heartRateWarnSwitch == null) {
        break missingId;
      }

      id = R.id.holder_view;
      View holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_max_volume_bgm;
      AppCompatImageView ivMaxVolumeBgm = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxVolumeBgm == null) {
        break missingId;
      }

      id = R.id.iv_max_volume_num;
      AppCompatImageView ivMaxVolumeNum = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxVolumeNum == null) {
        break missingId;
      }

      id = R.id.iv_max_volume_tip;
      AppCompatImageView ivMaxVolumeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxVolumeTip == null) {
        break missingId;
      }

      id = R.id.iv_min_volume_bgm;
      AppCompatImageView ivMinVolumeBgm = ViewBindings.findChildViewById(rootView, id);
      if (ivMinVolumeBgm == null) {
        break missingId;
      }

      id = R.id.iv_min_volume_num;
      AppCompatImageView ivMinVolumeNum = ViewBindings.findChildViewById(rootView, id);
      if (ivMinVolumeNum == null) {
        break missingId;
      }

      id = R.id.iv_min_volume_tip;
      AppCompatImageView ivMinVolumeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivMinVolumeTip == null) {
        break missingId;
      }

      id = R.id.layout_bgm_volume;
      LinearLayout layoutBgmVolume = ViewBindings.findChildViewById(rootView, id);
      if (layoutBgmVolume == null) {
        break missingId;
      }

      id = R.id.ll_action_num_volume_title;
      LinearLayout llActionNumVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llActionNumVolumeTitle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.maxHeartRatLayout;
      LinearLayout maxHeartRatLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxHeartRatLayout == null) {
        break missingId;
      }

      id = R.id.maxHeartRateTv;
      TextView maxHeartRateTv = ViewBindings.findChildViewById(rootView, id);
      if (maxHeartRateTv == null) {
        break missingId;
      }

      id = R.id.rope_v2_setting_layout;
      LinearLayout ropeV2SettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ropeV2SettingLayout == null) {
        break missingId;
      }

      id = R.id.rv_bgm_list;
      // Only the RecyclerView object is bound here; nothing in this class sets its adapter or
      // layout manager.
      RecyclerView rvBgmList = ViewBindings.findChildViewById(rootView, id);
      if (rvBgmList == null) {
        break missingId;
      }

      id = R.id.scroll;
      DialogScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.seekbar_bgm;
      SeekBar seekbarBgm = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBgm == null) {
        break missingId;
      }

      id = R.id.seekbar_num;
      SeekBar seekbarNum = ViewBindings.findChildViewById(rootView, id);
      if (seekbarNum == null) {
        break missingId;
      }

      id = R.id.seekbar_tip;
      SeekBar seekbarTip = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTip == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      FrameLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.switch_bgm;
      Switch switchBgm = ViewBindings.findChildViewById(rootView, id);
      if (switchBgm == null) {
        break missingId;
      }

      id = R.id.tv_action_num_volume_title;
      AppCompatTextView tvActionNumVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionNumVolumeTitle == null) {
        break missingId;
      }

      id = R.id.tv_action_tip_volume_title;
      AppCompatTextView tvActionTipVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTipVolumeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout. It runs
      // only after all child lookups succeed, so a missing child is reported before a wrong root
      // type.
      return new CourseSettingDialogBinding((ConstraintLayout) rootView, fold, heartRateBurnLayout,
          heartRateBurnSwitch, heartRateWarnLayout, heartRateWarnSwitch, holderView, ivClose,
          ivMaxVolumeBgm, ivMaxVolumeNum, ivMaxVolumeTip, ivMinVolumeBgm, ivMinVolumeNum,
          ivMinVolumeTip, layoutBgmVolume, llActionNumVolumeTitle, llContent, maxHeartRatLayout,
          maxHeartRateTv, ropeV2SettingLayout, rvBgmList, scroll, seekbarBgm, seekbarNum, seekbarTip,
          settingLayout, switchBgm, tvActionNumVolumeTitle, tvActionTipVolumeTitle);
    }
    // getResourceName yields the full name in package:type/entry form, for example ending in
    // id/switch_bgm when that switch is absent, and it throws Resources.NotFoundException if the
    // id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

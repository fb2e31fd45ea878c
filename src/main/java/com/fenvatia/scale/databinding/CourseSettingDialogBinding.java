/*
 * Wraps the view tree of the course_setting_dialog layout so callers reach its switches, seek
 * bars, image views, list and text views through typed final fields instead of repeated lookups.
 * An instance comes about in one of two ways: inflate creates the tree from the layout and hands
 * its root to bind, or a caller passes an already inflated root straight to bind. bind resolves
 * each required id beneath that root and fails on the first one absent. It calls the private
 * constructor only after that, so a returned instance has no null field. The root itself must be a
 * FrameLayout.
 */
package com.fenvatia.scale.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.target.DialogScrollView;

public final class CourseSettingDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same object given to bind after the FrameLayout cast; it is
   * private and reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout heartRateBurnLayout;

  @NonNull
  public final Switch heartRateBurnSwitch;

  @NonNull
  public final LinearLayout heartRateWarnLayout;

  @NonNull
  public final Switch heartRateWarnSwitch;

  @NonNull
  public final ImageView ivClose;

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

  /**
   * Found by R.id.rv_bgm_list; no adapter or layout manager is set on it here, so the code that
   * owns the binding must attach both before any rows can show.
   */
  @NonNull
  public final RecyclerView rvBgmList;

  @NonNull
  public final DialogScrollView scroll;

  /**
   * The three seek bars get no listener, range or progress in this class; limits and change
   * handling belong to the code that uses the binding.
   */
  @NonNull
  public final SeekBar seekbarBgm;

  @NonNull
  public final SeekBar seekbarNum;

  @NonNull
  public final SeekBar seekbarTip;

  @NonNull
  public final Switch switchBgm;

  @NonNull
  public final AppCompatTextView tvActionNumVolumeTitle;

  @NonNull
  public final AppCompatTextView tvActionTipVolumeTitle;

  /**
   * Private, so an instance can only come from bind, which has already checked each argument for
   * null; the constructor itself just stores the references.
   */
  private CourseSettingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout heartRateBurnLayout, @NonNull Switch heartRateBurnSwitch,
      @NonNull LinearLayout heartRateWarnLayout, @NonNull Switch heartRateWarnSwitch,
      @NonNull ImageView ivClose, @NonNull AppCompatImageView ivMaxVolumeBgm,
      @NonNull AppCompatImageView ivMaxVolumeNum, @NonNull AppCompatImageView ivMaxVolumeTip,
      @NonNull AppCompatImageView ivMinVolumeBgm, @NonNull AppCompatImageView ivMinVolumeNum,
      @NonNull AppCompatImageView ivMinVolumeTip, @NonNull LinearLayout layoutBgmVolume,
      @NonNull LinearLayout llActionNumVolumeTitle, @NonNull LinearLayout llContent,
      @NonNull LinearLayout maxHeartRatLayout, @NonNull TextView maxHeartRateTv,
      @NonNull LinearLayout ropeV2SettingLayout, @NonNull RecyclerView rvBgmList,
      @NonNull DialogScrollView scroll, @NonNull SeekBar seekbarBgm, @NonNull SeekBar seekbarNum,
      @NonNull SeekBar seekbarTip, @NonNull Switch switchBgm,
      @NonNull AppCompatTextView tvActionNumVolumeTitle,
      @NonNull AppCompatTextView tvActionTipVolumeTitle) {
    this.rootView = rootView;
    this.heartRateBurnLayout = heartRateBurnLayout;
    this.heartRateBurnSwitch = heartRateBurnSwitch;
    this.heartRateWarnLayout = heartRateWarnLayout;
    this.heartRateWarnSwitch = heartRateWarnSwitch;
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
    this.switchBgm = switchBgm;
    this.tvActionNumVolumeTitle = tvActionNumVolumeTitle;
    this.tvActionTipVolumeTitle = tvActionTipVolumeTitle;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use FrameLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the tree stays detached and the root's layout params from the XML
   * are not resolved against any container until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static CourseSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may only be true when parent is non-null, because addView is called on parent
   * directly. bind runs after the add either way, so the binding is the same object whether or not
   * the root was attached.
   */
  @NonNull
  public static CourseSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here rather than attachToParent keeps the returned View as the layout's own
    // root; with true, inflate would return parent instead, and bind would search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.course_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 25 child ids in a fixed order with findViewById, which searches rootView and its
   * descendants. Example: if iv_close and seekbar_tip were both absent, the four heart rate
   * lookups pass, the iv_close lookup returns null, and the message names iv_close; seekbar_tip is
   * never checked.
   */
  @NonNull
  public static CourseSettingDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id that was not found.
    int id;
    // Leaving the block by break lands just past it with id holding the lookup that failed, while
    // a full pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.heartRateBurnLayout;
      // findViewById's generic result is cast to the declared type at this assignment, so a view
      // with this id but of another class throws ClassCastException here rather than the
      // missing-id message.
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

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_max_volume_bgm;
      AppCompatImageView ivMaxVolumeBgm = rootView.findViewById(id);
      if (ivMaxVolumeBgm == null) {
        break missingId;
      }

      id = R.id.iv_max_volume_num;
      AppCompatImageView ivMaxVolumeNum = rootView.findViewById(id);
      if (ivMaxVolumeNum == null) {
        break missingId;
      }

      id = R.id.iv_max_volume_tip;
      AppCompatImageView ivMaxVolumeTip = rootView.findViewById(id);
      if (ivMaxVolumeTip == null) {
        break missingId;
      }

      id = R.id.iv_min_volume_bgm;
      AppCompatImageView ivMinVolumeBgm = rootView.findViewById(id);
      if (ivMinVolumeBgm == null) {
        break missingId;
      }

      id = R.id.iv_min_volume_num;
      AppCompatImageView ivMinVolumeNum = rootView.findViewById(id);
      if (ivMinVolumeNum == null) {
        break missingId;
      }

      id = R.id.iv_min_volume_tip;
      AppCompatImageView ivMinVolumeTip = rootView.findViewById(id);
      if (ivMinVolumeTip == null) {
        break missingId;
      }

      id = R.id.layout_bgm_volume;
      LinearLayout layoutBgmVolume = rootView.findViewById(id);
      if (layoutBgmVolume == null) {
        break missingId;
      }

      id = R.id.ll_action_num_volume_title;
      LinearLayout llActionNumVolumeTitle = rootView.findViewById(id);
      if (llActionNumVolumeTitle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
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

      id = R.id.rope_v2_setting_layout;
      LinearLayout ropeV2SettingLayout = rootView.findViewById(id);
      if (ropeV2SettingLayout == null) {
        break missingId;
      }

      id = R.id.rv_bgm_list;
      RecyclerView rvBgmList = rootView.findViewById(id);
      if (rvBgmList == null) {
        break missingId;
      }

      id = R.id.scroll;
      DialogScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.seekbar_bgm;
      SeekBar seekbarBgm = rootView.findViewById(id);
      if (seekbarBgm == null) {
        break missingId;
      }

      id = R.id.seekbar_num;
      SeekBar seekbarNum = rootView.findViewById(id);
      if (seekbarNum == null) {
        break missingId;
      }

      id = R.id.seekbar_tip;
      SeekBar seekbarTip = rootView.findViewById(id);
      if (seekbarTip == null) {
        break missingId;
      }

      id = R.id.switch_bgm;
      Switch switchBgm = rootView.findViewById(id);
      if (switchBgm == null) {
        break missingId;
      }

      id = R.id.tv_action_num_volume_title;
      AppCompatTextView tvActionNumVolumeTitle = rootView.findViewById(id);
      if (tvActionNumVolumeTitle == null) {
        break missingId;
      }

      id = R.id.tv_action_tip_volume_title;
      AppCompatTextView tvActionTipVolumeTitle = rootView.findViewById(id);
      if (tvActionTipVolumeTitle == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after every lookup succeeds. So if any child is absent, a
      // root of another type still reports the missing id; otherwise that root fails here with
      // ClassCastException.
      return new CourseSettingDialogBinding((FrameLayout) rootView, heartRateBurnLayout,
          heartRateBurnSwitch, heartRateWarnLayout, heartRateWarnSwitch, ivClose, ivMaxVolumeBgm,
          ivMaxVolumeNum, ivMaxVolumeTip, ivMinVolumeBgm, ivMinVolumeNum, ivMinVolumeTip,
          layoutBgmVolume, llActionNumVolumeTitle, llContent, maxHeartRatLayout, maxHeartRateTv,
          ropeV2SettingLayout, rvBgmList, scroll, seekbarBgm, seekbarNum, seekbarTip, switchBgm,
          tvActionNumVolumeTitle, tvActionTipVolumeTitle);
    }
    // getResourceName gives the full name in the form package:id/entry. The message therefore ends
    // with something like id/iv_close, and bind throws instead of ever returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

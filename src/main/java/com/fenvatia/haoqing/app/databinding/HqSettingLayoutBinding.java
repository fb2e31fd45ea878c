/*
 * Holds typed references to the views of the hq_setting_layout resource so callers can reach each
 * child without doing their own id lookups. Either inflate overload turns the layout resource into
 * a view tree and hands its root to bind. bind looks up each required child by id in a fixed order
 * and passes the results to the private constructor. Binding stops at the first missing child and
 * throws, so every instance that exists has all of its fields set. The root must be a FrameLayout;
 * it is cast once to fill rootLayout and again to become the root that getRoot returns.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.main.setting.SettingItemLayout;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Instances come only from bind, because the constructor is private; callers keep the binding
 * while they use the views and read its public final fields directly.
 */
public final class HqSettingLayoutBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; it is the same object as rootLayout, since
   * bind casts one view into both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The nine SettingItemLayout fields itemlayout0 to itemlayout8 match the ids itemlayout_0 to
   * itemlayout_8 one to one, and each is found by id under the root.
   */
  @NonNull
  public final SettingItemLayout itemlayout0;

  @NonNull
  public final SettingItemLayout itemlayout1;

  @NonNull
  public final SettingItemLayout itemlayout2;

  @NonNull
  public final SettingItemLayout itemlayout3;

  @NonNull
  public final SettingItemLayout itemlayout4;

  @NonNull
  public final SettingItemLayout itemlayout5;

  @NonNull
  public final SettingItemLayout itemlayout6;

  @NonNull
  public final SettingItemLayout itemlayout7;

  @NonNull
  public final SettingItemLayout itemlayout8;

  @NonNull
  public final ImageView ivHapqingPlusStatusBg;

  @NonNull
  public final ImageView ivHapqingPlusStatusTag;

  @NonNull
  public final ImageDraweeView ivInviteActivityLogo;

  @NonNull
  public final ImageView ivSettingAccount;

  @NonNull
  public final ImageView ivSettingQrCode;

  @NonNull
  public final ImageView ivSettingSet;

  /**
   * Declared as a TextView, unlike the iv-prefixed ImageView fields, because bind looks up
   * iv_user_arrow as a TextView; callers can only use TextView methods on it.
   */
  @NonNull
  public final TextView ivUserArrow;

  @NonNull
  public final ConstraintLayout layoutInviteActivity;

  @NonNull
  public final ImageView mainReportIv;

  /**
   * bind does not look this up by id but fills it with the root itself, so rootLayout and
   * getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * bind only checks that the two RecyclerViews exist; it sets no adapter or layout manager, so
   * callers must supply both before any items appear.
   */
  @NonNull
  public final RecyclerView rvAdLayout;

  @NonNull
  public final RecyclerView rvStatisticsData;

  @NonNull
  public final GeneralRoundConstraintLayout settingNormalItemlist1;

  @NonNull
  public final GeneralRoundConstraintLayout settingNormalItemlist2;

  @NonNull
  public final AvatarView settingUserAvatar;

  @NonNull
  public final ConstraintLayout settingUserInfoLayout;

  @NonNull
  public final TextView tvHaoqingPlusActionButton;

  @NonNull
  public final TextView tvHaoqingPlusEndTime;

  @NonNull
  public final TextView tvHaoqingPlusStatusDesc;

  @NonNull
  public final TextView tvHapqingPlusStatusTag;

  @NonNull
  public final TextView tvIcpRecordationNumber;

  @NonNull
  public final TextView tvInviteActivitySubTitle;

  @NonNull
  public final TextView tvInviteActivityTitle;

  @NonNull
  public final TextView tvStatisticsDataTitle;

  @NonNull
  public final TextView tvStatisticsEdit;

  @NonNull
  public final TextView unreadMessageTv;

  @NonNull
  public final ConstraintLayout userDescLayout;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView userSignTv;

  /**
   * Stores every view that bind has already checked for null, without change. The argument order
   * must match the field list exactly: many parameters share a type, so swapping two TextViews
   * would still compile but would bind views to the wrong fields.
   */
  private HqSettingLayoutBinding(@NonNull FrameLayout rootView, @NonNull SettingItemLayout itemlayout0,
      @NonNull SettingItemLayout itemlayout1, @NonNull SettingItemLayout itemlayout2,
      @NonNull SettingItemLayout itemlayout3, @NonNull SettingItemLayout itemlayout4,
      @NonNull SettingItemLayout itemlayout5, @NonNull SettingItemLayout itemlayout6,
      @NonNull SettingItemLayout itemlayout7, @NonNull SettingItemLayout itemlayout8,
      @NonNull ImageView ivHapqingPlusStatusBg, @NonNull ImageView ivHapqingPlusStatusTag,
      @NonNull ImageDraweeView ivInviteActivityLogo, @NonNull ImageView ivSettingAccount,
      @NonNull ImageView ivSettingQrCode, @NonNull ImageView ivSettingSet, @NonNull TextView ivUserArrow,
      @NonNull ConstraintLayout layoutInviteActivity, @NonNull ImageView mainReportIv,
      @NonNull FrameLayout rootLayout, @NonNull RecyclerView rvAdLayout,
      @NonNull RecyclerView rvStatisticsData, @NonNull GeneralRoundConstraintLayout settingNormalItemlist1,
      @NonNull GeneralRoundConstraintLayout settingNormalItemlist2, @NonNull AvatarView settingUserAvatar,
      @NonNull ConstraintLayout settingUserInfoLayout, @NonNull TextView tvHaoqingPlusActionButton,
      @NonNull TextView tvHaoqingPlusEndTime, @NonNull TextView tvHaoqingPlusStatusDesc,
      @NonNull TextView tvHapqingPlusStatusTag, @NonNull TextView tvIcpRecordationNumber,
      @NonNull TextView tvInviteActivitySubTitle, @NonNull TextView tvInviteActivityTitle,
      @NonNull TextView tvStatisticsDataTitle, @NonNull TextView tvStatisticsEdit,
      @NonNull TextView unreadMessageTv, @NonNull ConstraintLayout userDescLayout,
      @NonNull TextView userNameTv, @NonNull TextView userSignTv) {
    this.rootView = rootView;
    this.itemlayout0 = itemlayout0;
    this.itemlayout1 = itemlayout1;
    this.itemlayout2 = itemlayout2;
    this.itemlayout3 = itemlayout3;
    this.itemlayout4 = itemlayout4;
    this.itemlayout5 = itemlayout5;
    this.itemlayout6 = itemlayout6;
    this.itemlayout7 = itemlayout7;
    this.itemlayout8 = itemlayout8;
    this.ivHapqingPlusStatusBg = ivHapqingPlusStatusBg;
    this.ivHapqingPlusStatusTag = ivHapqingPlusStatusTag;
    this.ivInviteActivityLogo = ivInviteActivityLogo;
    this.ivSettingAccount = ivSettingAccount;
    this.ivSettingQrCode = ivSettingQrCode;
    this.ivSettingSet = ivSettingSet;
    this.ivUserArrow = ivUserArrow;
    this.layoutInviteActivity = layoutInviteActivity;
    this.mainReportIv = mainReportIv;
    this.rootLayout = rootLayout;
    this.rvAdLayout = rvAdLayout;
    this.rvStatisticsData = rvStatisticsData;
    this.settingNormalItemlist1 = settingNormalItemlist1;
    this.settingNormalItemlist2 = settingNormalItemlist2;
    this.settingUserAvatar = settingUserAvatar;
    this.settingUserInfoLayout = settingUserInfoLayout;
    this.tvHaoqingPlusActionButton = tvHaoqingPlusActionButton;
    this.tvHaoqingPlusEndTime = tvHaoqingPlusEndTime;
    this.tvHaoqingPlusStatusDesc = tvHaoqingPlusStatusDesc;
    this.tvHapqingPlusStatusTag = tvHapqingPlusStatusTag;
    this.tvIcpRecordationNumber = tvIcpRecordationNumber;
    this.tvInviteActivitySubTitle = tvInviteActivitySubTitle;
    this.tvInviteActivityTitle = tvInviteActivityTitle;
    this.tvStatisticsDataTitle = tvStatisticsDataTitle;
    this.tvStatisticsEdit = tvStatisticsEdit;
    this.unreadMessageTv = unreadMessageTv;
    this.userDescLayout = userDescLayout;
    this.userNameTv = userNameTv;
    this.userSignTv = userSignTv;
  }

  /**
   * Narrows the View that ViewBinding declares to FrameLayout, returning the root that was passed
   * to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and the caller
   * must attach it later, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static HqSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static HqSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params of the
    // parent's type without adding the view yet. Adding it separately means bind always gets the
    // layout root, never the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.hq_setting_layout, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing, the exception is thrown
      // with the root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the required ids, not only on one this class inflated,
   * but rootView itself must be a FrameLayout or the casts below throw ClassCastException.
   */
  @NonNull
  public static HqSettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id just before its lookup. For example, if itemlayout_0 to itemlayout_8 are
    // all found but iv_hapqing_plus_status_bg is not, the tenth step breaks and the error names
    // iv_hapqing_plus_status_bg.
    missingId: {
      id = R.id.itemlayout_0;
      // findChildViewById searches the root's descendants by id and returns null when none
      // matches. Its result is cast to the declared type without a check, so a view with the right
      // id but another class fails here with ClassCastException instead of being reported as
      // missing.
      SettingItemLayout itemlayout0 = ViewBindings.findChildViewById(rootView, id);
      if (itemlayout0 == null) {
        break missingId;
      }

      id = R.id.itemlayout_1;
      SettingItemLayout itemlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemlayout1 == null) {
        break missingId;
      }

      id = R.id.itemlayout_2;
      SettingItemLayout itemlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemlayout2 == null) {
        break missingId;
      }

      id = R.id.itemlayout_3;
      SettingItemLayout itemlayout3 = ViewBindings.findChildViewById(rootView, id);
      if (itemlayout3 == null) {
        break missingId;
      }

      id = R.id.itemlayout_4;
      SettingItemLayout itemlayout4 = ViewBindings.findChildViewById(rootView, id);
      if (itemlayout4 == null) {
        break missingId;
      }

      id = R.id.itemlayout_5;
      SettingItemLayout itemlayout5 = ViewBindings.findChildViewById(rootView, id);
      if (itemlayout5 == null) {
        break missingId;
      }

      id = R.id.itemlayout_6;
      SettingItemLayout itemlayout6 = ViewBindings.findChildViewById(rootView, id);
      if (itemlayout6 == null) {
        break missingId;
      }

      id = R.id.itemlayout_7;
      SettingItemLayout itemlayout7 = ViewBindings.findChildViewById(rootView, id);
      if (itemlayout7 == null) {
        break missingId;
      }

      id = R.id.itemlayout_8;
      SettingItemLayout itemlayout8 = ViewBindings.findChildViewById(rootView, id);
      if (itemlayout8 == null) {
        break missingId;
      }

      id = R.id.iv_hapqing_plus_status_bg;
      ImageView ivHapqingPlusStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHapqingPlusStatusBg == null) {
        break missingId;
      }

      id = R.id.iv_hapqing_plus_status_tag;
      ImageView ivHapqingPlusStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHapqingPlusStatusTag == null) {
        break missingId;
      }

      id = R.id.iv_invite_activity_logo;
      ImageDraweeView ivInviteActivityLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteActivityLogo == null) {
        break missingId;
      }

      id = R.id.iv_setting_account;
      ImageView ivSettingAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingAccount == null) {
        break missingId;
      }

      id = R.id.iv_setting_qr_code;
      ImageView ivSettingQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingQrCode == null) {
        break missingId;
      }

      id = R.id.iv_setting_set;
      ImageView ivSettingSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingSet == null) {
        break missingId;
      }

      id = R.id.iv_user_arrow;
      TextView ivUserArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUserArrow == null) {
        break missingId;
      }

      id = R.id.layout_invite_activity;
      ConstraintLayout layoutInviteActivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteActivity == null) {
        break missingId;
      }

      id = R.id.main_report_iv;
      ImageView mainReportIv = ViewBindings.findChildViewById(rootView, id);
      if (mainReportIv == null) {
        break missingId;
      }

      // No lookup is done here, so rootLayout can never trigger the missing-view path; a root of
      // another class throws ClassCastException at this point, after all earlier lookups have
      // already succeeded.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.rv_ad_layout;
      RecyclerView rvAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvAdLayout == null) {
        break missingId;
      }

      id = R.id.rv_statistics_data;
      RecyclerView rvStatisticsData = ViewBindings.findChildViewById(rootView, id);
      if (rvStatisticsData == null) {
        break missingId;
      }

      id = R.id.setting_normal_itemlist_1;
      GeneralRoundConstraintLayout settingNormalItemlist1 = ViewBindings.findChildViewById(rootView, id);
      if (settingNormalItemlist1 == null) {
        break missingId;
      }

      id = R.id.setting_normal_itemlist_2;
      GeneralRoundConstraintLayout settingNormalItemlist2 = ViewBindings.findChildViewById(rootView, id);
      if (settingNormalItemlist2 == null) {
        break missingId;
      }

      id = R.id.setting_user_avatar;
      AvatarView settingUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (settingUserAvatar == null) {
        break missingId;
      }

      id = R.id.setting_user_info_layout;
      ConstraintLayout settingUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_haoqing_plus_action_button;
      TextView tvHaoqingPlusActionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvHaoqingPlusActionButton == null) {
        break missingId;
      }

      id = R.id.tv_haoqing_plus_end_time;
      TextView tvHaoqingPlusEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHaoqingPlusEndTime == null) {
        break missingId;
      }

      id = R.id.tv_haoqing_plus_status_desc;
      TextView tvHaoqingPlusStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHaoqingPlusStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_hapqing_plus_status_tag;
      TextView tvHapqingPlusStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHapqingPlusStatusTag == null) {
        break missingId;
      }

      id = R.id.tv_icp_recordation_number;
      TextView tvIcpRecordationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIcpRecordationNumber == null) {
        break missingId;
      }

      id = R.id.tv_invite_activity_sub_title;
      TextView tvInviteActivitySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteActivitySubTitle == null) {
        break missingId;
      }

      id = R.id.tv_invite_activity_title;
      TextView tvInviteActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_statistics_data_title;
      TextView tvStatisticsDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsDataTitle == null) {
        break missingId;
      }

      id = R.id.tv_statistics_edit;
      TextView tvStatisticsEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsEdit == null) {
        break missingId;
      }

      id = R.id.unread_message_tv;
      TextView unreadMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageTv == null) {
        break missingId;
      }

      id = R.id.user_desc_layout;
      ConstraintLayout userDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDescLayout == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.user_sign_tv;
      TextView userSignTv = ViewBindings.findChildViewById(rootView, id);
      if (userSignTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the root is cast again for the rootView field,
      // giving the same object as rootLayout.
      return new HqSettingLayoutBinding((FrameLayout) rootView, itemlayout0, itemlayout1,
          itemlayout2, itemlayout3, itemlayout4, itemlayout5, itemlayout6, itemlayout7, itemlayout8,
          ivHapqingPlusStatusBg, ivHapqingPlusStatusTag, ivInviteActivityLogo, ivSettingAccount,
          ivSettingQrCode, ivSettingSet, ivUserArrow, layoutInviteActivity, mainReportIv,
          rootLayout, rvAdLayout, rvStatisticsData, settingNormalItemlist1, settingNormalItemlist2,
          settingUserAvatar, settingUserInfoLayout, tvHaoqingPlusActionButton, tvHaoqingPlusEndTime,
          tvHaoqingPlusStatusDesc, tvHapqingPlusStatusTag, tvIcpRecordationNumber,
          tvInviteActivitySubTitle, tvInviteActivityTitle, tvStatisticsDataTitle, tvStatisticsEdit,
          unreadMessageTv, userDescLayout, userNameTv, userSignTv);
    }
    // Reached only through a break, so id holds the lookup that failed; getResourceName turns that
    // int into its package:id/name form, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return type; a caller that can
    // cope with a missing view has to catch the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

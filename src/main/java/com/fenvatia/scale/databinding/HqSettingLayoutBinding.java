/*
 * Maps the hq_setting_layout layout to typed fields for a FrameLayout root and its children: nine
 * setting item rows, three rounded list containers, two RecyclerViews and many text and image
 * views. inflate creates the tree and passes the root to bind. bind looks up each child by id in
 * field order and stops at the first one that is absent, throwing an exception that names it.
 * Otherwise it hands every reference to the private constructor. All fields are final, so a newly
 * inflated tree needs a new bind call.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.haoqing.ui.activity.main.setting.SettingItemLayout;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;
import com.fenvatia.scale.R;

/**
 * Holds one reference per required view and none of them is optional, so any layout variant that
 * lacks one of the ids looked up in bind fails to bind.
 */
public final class HqSettingLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayout: bind uses the root for both, so getRoot and rootLayout
   * return one view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * itemlayout0 through itemlayout8 follow R.id.itemlayout_0 through R.id.itemlayout_8 index for
   * index. All nine must be SettingItemLayout instances.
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

  /**
   * Ids and fields in this group are spelled both hapqing and haoqing, and each form must match
   * the layout exactly.
   */
  @NonNull
  public final ImageView ivHapqingPlusStatusBg;

  @NonNull
  public final ImageView ivHapqingPlusStatusTag;

  @NonNull
  public final ImageView ivSettingAccount;

  @NonNull
  public final ImageView ivSettingQrCode;

  @NonNull
  public final ImageView ivSettingSet;

  /**
   * Typed as TextView despite the iv prefix, so the layout's iv_user_arrow must be a TextView or
   * subclass, and callers must treat it as one.
   */
  @NonNull
  public final TextView ivUserArrow;

  @NonNull
  public final ImageView mainReportIv;

  /**
   * Not found by id: bind fills it with the root itself.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Nothing in this class configures either RecyclerView, so any adapter must be attached by the
   * caller after binding.
   */
  @NonNull
  public final RecyclerView rvAdLayout;

  @NonNull
  public final RecyclerView rvStatisticsData;

  /**
   * The three list containers come from R.id.setting_normal_itemlist_1 through _3 and must be
   * GeneralRoundConstraintLayout instances in the layout.
   */
  @NonNull
  public final GeneralRoundConstraintLayout settingNormalItemlist1;

  @NonNull
  public final GeneralRoundConstraintLayout settingNormalItemlist2;

  @NonNull
  public final GeneralRoundConstraintLayout settingNormalItemlist3;

  /**
   * Typed AvatarView, so the layout must declare that class or a subclass for
   * R.id.setting_user_avatar.
   */
  @NonNull
  public final AvatarView settingUserAvatar;

  /**
   * This field and userDescLayout are plain ConstraintLayout, unlike the three list containers.
   * Changing either view's class in the layout requires changing its field type too.
   */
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
   * Private, so instances come only from bind, where every argument has already passed a null
   * check. Parameters follow field order, and many share a type, so a mismatched call would still
   * compile.
   */
  private HqSettingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SettingItemLayout itemlayout0, @NonNull SettingItemLayout itemlayout1,
      @NonNull SettingItemLayout itemlayout2, @NonNull SettingItemLayout itemlayout3,
      @NonNull SettingItemLayout itemlayout4, @NonNull SettingItemLayout itemlayout5,
      @NonNull SettingItemLayout itemlayout6, @NonNull SettingItemLayout itemlayout7,
      @NonNull SettingItemLayout itemlayout8, @NonNull ImageView ivHapqingPlusStatusBg,
      @NonNull ImageView ivHapqingPlusStatusTag, @NonNull ImageView ivSettingAccount,
      @NonNull ImageView ivSettingQrCode, @NonNull ImageView ivSettingSet,
      @NonNull TextView ivUserArrow, @NonNull ImageView mainReportIv,
      @NonNull FrameLayout rootLayout, @NonNull RecyclerView rvAdLayout,
      @NonNull RecyclerView rvStatisticsData,
      @NonNull GeneralRoundConstraintLayout settingNormalItemlist1,
      @NonNull GeneralRoundConstraintLayout settingNormalItemlist2,
      @NonNull GeneralRoundConstraintLayout settingNormalItemlist3,
      @NonNull AvatarView settingUserAvatar, @NonNull ConstraintLayout settingUserInfoLayout,
      @NonNull TextView tvHaoqingPlusActionButton, @NonNull TextView tvHaoqingPlusEndTime,
      @NonNull TextView tvHaoqingPlusStatusDesc, @NonNull TextView tvHapqingPlusStatusTag,
      @NonNull TextView tvIcpRecordationNumber, @NonNull TextView tvStatisticsDataTitle,
      @NonNull TextView tvStatisticsEdit, @NonNull TextView unreadMessageTv,
      @NonNull ConstraintLayout userDescLayout, @NonNull TextView userNameTv,
      @NonNull TextView userSignTv) {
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
    this.ivSettingAccount = ivSettingAccount;
    this.ivSettingQrCode = ivSettingQrCode;
    this.ivSettingSet = ivSettingSet;
    this.ivUserArrow = ivUserArrow;
    this.mainReportIv = mainReportIv;
    this.rootLayout = rootLayout;
    this.rvAdLayout = rvAdLayout;
    this.rvStatisticsData = rvStatisticsData;
    this.settingNormalItemlist1 = settingNormalItemlist1;
    this.settingNormalItemlist2 = settingNormalItemlist2;
    this.settingNormalItemlist3 = settingNormalItemlist3;
    this.settingUserAvatar = settingUserAvatar;
    this.settingUserInfoLayout = settingUserInfoLayout;
    this.tvHaoqingPlusActionButton = tvHaoqingPlusActionButton;
    this.tvHaoqingPlusEndTime = tvHaoqingPlusEndTime;
    this.tvHaoqingPlusStatusDesc = tvHaoqingPlusStatusDesc;
    this.tvHapqingPlusStatusTag = tvHapqingPlusStatusTag;
    this.tvIcpRecordationNumber = tvIcpRecordationNumber;
    this.tvStatisticsDataTitle = tvStatisticsDataTitle;
    this.tvStatisticsEdit = tvStatisticsEdit;
    this.unreadMessageTv = unreadMessageTv;
    this.userDescLayout = userDescLayout;
    this.userNameTv = userNameTv;
    this.userSignTv = userSignTv;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout. The view returned is the same one held by
   * rootLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HqSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HqSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the inflated root, not parent, is what bind receives.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.hq_setting_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent then throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HqSettingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block with id naming it, so lookups after the first
    // missing view never run.
    missingId: {
      // findChildViewById is generic, so the declared type of each local decides the expected view
      // class. A view of the wrong class throws ClassCastException on assignment instead of being
      // reported as missing.
      id = R.id.itemlayout_0;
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

      id = R.id.main_report_iv;
      ImageView mainReportIv = ViewBindings.findChildViewById(rootView, id);
      if (mainReportIv == null) {
        break missingId;
      }

      // The cast happens here in field order, so a root that is not a FrameLayout throws
      // ClassCastException before the remaining lookups run. The return casts the same object
      // again for rootView.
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

      id = R.id.setting_normal_itemlist_3;
      GeneralRoundConstraintLayout settingNormalItemlist3 = ViewBindings.findChildViewById(rootView, id);
      if (settingNormalItemlist3 == null) {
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

      // Arguments must stay in constructor order. Because many are TextView or SettingItemLayout,
      // swapping two would compile and bind fields to the wrong views.
      return new HqSettingLayoutBinding((FrameLayout) rootView, itemlayout0, itemlayout1,
          itemlayout2, itemlayout3, itemlayout4, itemlayout5, itemlayout6, itemlayout7, itemlayout8,
          ivHapqingPlusStatusBg, ivHapqingPlusStatusTag, ivSettingAccount, ivSettingQrCode,
          ivSettingSet, ivUserArrow, mainReportIv, rootLayout, rvAdLayout, rvStatisticsData,
          settingNormalItemlist1, settingNormalItemlist2, settingNormalItemlist3, settingUserAvatar,
          settingUserInfoLayout, tvHaoqingPlusActionButton, tvHaoqingPlusEndTime,
          tvHaoqingPlusStatusDesc, tvHapqingPlusStatusTag, tvIcpRecordationNumber,
          tvStatisticsDataTitle, tvStatisticsEdit, unreadMessageTv, userDescLayout, userNameTv,
          userSignTv);
    }
    // Builds the message from the id of the failed lookup. For example, if only user_sign_tv is
    // absent, every earlier lookup succeeds and the message ends in "id/user_sign_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds a typed holder for the views of the activity_setting layout, so callers reach each widget
 * through a final field instead of looking it up again. Either inflate overload creates the layout
 * and hands its root to bind. bind looks up every child view by resource ID in a fixed order and
 * stops at the first one it cannot find, throwing an exception that names that ID. Only when all
 * lookups succeed does bind call the private constructor, which stores the root and every view.
 * getRoot then returns that root, typed as RelativeLayout.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.scale.R;

/**
 * Every field is final and set once by the constructor, so a binding reflects the view tree as it
 * stood when bind ran. Views that are added or replaced in that tree later are not picked up by an
 * existing binding.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the root to that type; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView decHuaweihealthState;

  @NonNull
  public final TextView decShealthState;

  @NonNull
  public final ImageView huaweiNewImg;

  @NonNull
  public final TextView huaweitextTv;

  @NonNull
  public final RelativeLayout idVisitorPattern;

  @NonNull
  public final ImageView ivCoach;

  @NonNull
  public final ImageView ivMessagePush;

  @NonNull
  public final ImageView ivWeightUnit;

  @NonNull
  public final ImageView ivWeightUnitPrecision;

  /**
   * The only ConstraintLayout among the bound views. The view under this ID must be androidx
   * ConstraintLayout or a subclass, or the typed assignment in bind fails.
   */
  @NonNull
  public final ConstraintLayout layoutAutomaticAdjustment;

  @NonNull
  public final RelativeLayout loginUserThirdLayout;

  @NonNull
  public final RelativeLayout settingAbout;

  @NonNull
  public final RelativeLayout settingAppMarket;

  @NonNull
  public final RelativeLayout settingCollectPersonalInfo;

  @NonNull
  public final RelativeLayout settingCourseCoach;

  @NonNull
  public final RelativeLayout settingFoodDatabase;

  @NonNull
  public final RelativeLayout settingHwhealth;

  @NonNull
  public final RelativeLayout settingMessagePush;

  @NonNull
  public final RelativeLayout settingPrivacyAgreement;

  @NonNull
  public final RelativeLayout settingResetData;

  /**
   * Declared as plain View, so only View methods such as visibility changes are available on it
   * without a cast.
   */
  @NonNull
  public final View settingResetDataBottom;

  @NonNull
  public final RelativeLayout settingResetDataVideo;

  /**
   * Also declared as plain View; any view class at this ID is accepted, and bind checks only that
   * it is present.
   */
  @NonNull
  public final View settingResetDataVideoLine;

  @NonNull
  public final RelativeLayout settingShealth;

  @NonNull
  public final RelativeLayout settingStep;

  @NonNull
  public final RelativeLayout settingThirdPartyList;

  @NonNull
  public final RelativeLayout settingUser;

  @NonNull
  public final RelativeLayout settingUserAgreement;

  @NonNull
  public final RelativeLayout settingUserInfo;

  @NonNull
  public final RelativeLayout settingWeightUnit;

  @NonNull
  public final RelativeLayout settingWeightUnitPrecision;

  /**
   * This is the framework android.widget.Switch, so the view at this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final Switch switchActivityParticipationReminder;

  /**
   * The view under R.id.title must be a CustomTitleView or a subclass of it, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final TextView tvActivityParticipationReminder;

  @NonNull
  public final TextView tvActivityParticipationReminderDesc;

  @NonNull
  public final TextView tvCourseCoachGender;

  @NonNull
  public final TextView tvMessagePush;

  @NonNull
  public final TextView tvMessagePushTitle;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final TextView tvWeightUnitPrecision;

  @NonNull
  public final TextView tvWeightUnitPrecisionTitle;

  @NonNull
  public final TextView tvWeightUnitTitle;

  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView decHuaweihealthState, @NonNull TextView decShealthState,
      @NonNull ImageView huaweiNewImg, @NonNull TextView huaweitextTv,
      @NonNull RelativeLayout idVisitorPattern, @NonNull ImageView ivCoach,
      @NonNull ImageView ivMessagePush, @NonNull ImageView ivWeightUnit,
      @NonNull ImageView ivWeightUnitPrecision, @NonNull ConstraintLayout layoutAutomaticAdjustment,
      @NonNull RelativeLayout loginUserThirdLayout, @NonNull RelativeLayout settingAbout,
      @NonNull RelativeLayout settingAppMarket, @NonNull RelativeLayout settingCollectPersonalInfo,
      @NonNull RelativeLayout settingCourseCoach, @NonNull RelativeLayout settingFoodDatabase,
      @NonNull RelativeLayout settingHwhealth, @NonNull RelativeLayout settingMessagePush,
      @NonNull RelativeLayout settingPrivacyAgreement, @NonNull RelativeLayout settingResetData,
      @NonNull View settingResetDataBottom, @NonNull RelativeLayout settingResetDataVideo,
      @NonNull View settingResetDataVideoLine, @NonNull RelativeLayout settingShealth,
      @NonNull RelativeLayout settingStep, @NonNull RelativeLayout settingThirdPartyList,
      @NonNull RelativeLayout settingUser, @NonNull RelativeLayout settingUserAgreement,
      @NonNull RelativeLayout settingUserInfo, @NonNull RelativeLayout settingWeightUnit,
      @NonNull RelativeLayout settingWeightUnitPrecision,
      @NonNull Switch switchActivityParticipationReminder, @NonNull CustomTitleView title,
      @NonNull TextView tvActivityParticipationReminder,
      @NonNull TextView tvActivityParticipationReminderDesc,
      @NonNull TextView tvCourseCoachGender, @NonNull TextView tvMessagePush,
      @NonNull TextView tvMessagePushTitle, @NonNull TextView tvWeightUnit,
      @NonNull TextView tvWeightUnitPrecision, @NonNull TextView tvWeightUnitPrecisionTitle,
      @NonNull TextView tvWeightUnitTitle) {
    // Only references are stored; the views remain part of the tree under rootView and are not
    // copied.
    this.rootView = rootView;
    this.decHuaweihealthState = decHuaweihealthState;
    this.decShealthState = decShealthState;
    this.huaweiNewImg = huaweiNewImg;
    this.huaweitextTv = huaweitextTv;
    this.idVisitorPattern = idVisitorPattern;
    this.ivCoach = ivCoach;
    this.ivMessagePush = ivMessagePush;
    this.ivWeightUnit = ivWeightUnit;
    this.ivWeightUnitPrecision = ivWeightUnitPrecision;
    this.layoutAutomaticAdjustment = layoutAutomaticAdjustment;
    this.loginUserThirdLayout = loginUserThirdLayout;
    this.settingAbout = settingAbout;
    this.settingAppMarket = settingAppMarket;
    this.settingCollectPersonalInfo = settingCollectPersonalInfo;
    this.settingCourseCoach = settingCourseCoach;
    this.settingFoodDatabase = settingFoodDatabase;
    this.settingHwhealth = settingHwhealth;
    this.settingMessagePush = settingMessagePush;
    this.settingPrivacyAgreement = settingPrivacyAgreement;
    this.settingResetData = settingResetData;
    this.settingResetDataBottom = settingResetDataBottom;
    this.settingResetDataVideo = settingResetDataVideo;
    this.settingResetDataVideoLine = settingResetDataVideoLine;
    this.settingShealth = settingShealth;
    this.settingStep = settingStep;
    this.settingThirdPartyList = settingThirdPartyList;
    this.settingUser = settingUser;
    this.settingUserAgreement = settingUserAgreement;
    this.settingUserInfo = settingUserInfo;
    this.settingWeightUnit = settingWeightUnit;
    this.settingWeightUnitPrecision = settingWeightUnitPrecision;
    this.switchActivityParticipationReminder = switchActivityParticipationReminder;
    this.title = title;
    this.tvActivityParticipationReminder = tvActivityParticipationReminder;
    this.tvActivityParticipationReminderDesc = tvActivityParticipationReminderDesc;
    this.tvCourseCoachGender = tvCourseCoachGender;
    this.tvMessagePush = tvMessagePush;
    this.tvMessagePushTitle = tvMessagePushTitle;
    this.tvWeightUnit = tvWeightUnit;
    this.tvWeightUnitPrecision = tvWeightUnitPrecision;
    this.tvWeightUnitPrecisionTitle = tvWeightUnitPrecisionTitle;
    this.tvWeightUnitTitle = tvWeightUnitTitle;
  }

  /**
   * Implements ViewBinding with a covariant RelativeLayout return type, so callers get the
   * layout's root without casting. This root is the view to attach when the whole layout is shown.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches. With a null parent, LayoutInflater cannot build
   * LayoutParams for the root element, so the root's layout_ attributes are dropped; use the
   * three-argument form with a parent when those attributes matter.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attachToRoot. The parent then only supplies
    // LayoutParams for the root element. Attaching is done separately below so that root is always
    // the inflated layout itself; if inflate were asked to attach, it would return the parent
    // instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly. When attachToParent is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing the exception is thrown even
    // though the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Also works on a view that other code inflated. rootView must be a RelativeLayout, and its
   * descendants must carry every required ID.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break. id is
    // assigned before each lookup, so after a break it still holds the ID that was not found.
    // Because lookups run in a fixed order, if both setting_about and tv_weight_unit were absent,
    // only setting_about would be reported, since it is checked first.
    missingId: {
      id = R.id.dec_huaweihealth_state;
      // findChildViewById searches the children of rootView and their descendants, but not
      // rootView itself, and returns null if rootView is not a ViewGroup. Its generic result is
      // cast to the declared type, so a view of another class under this ID throws
      // ClassCastException here instead of counting as missing.
      TextView decHuaweihealthState = ViewBindings.findChildViewById(rootView, id);
      if (decHuaweihealthState == null) {
        break missingId;
      }

      // Duplicate IDs are not rejected. If several descendants share an ID, the one found first,
      // searching child by child in order, is the one that gets bound.
      id = R.id.dec_shealth_state;
      TextView decShealthState = ViewBindings.findChildViewById(rootView, id);
      if (decShealthState == null) {
        break missingId;
      }

      id = R.id.huawei_new_img;
      ImageView huaweiNewImg = ViewBindings.findChildViewById(rootView, id);
      if (huaweiNewImg == null) {
        break missingId;
      }

      id = R.id.huaweitext_tv;
      TextView huaweitextTv = ViewBindings.findChildViewById(rootView, id);
      if (huaweitextTv == null) {
        break missingId;
      }

      id = R.id.id_visitor_pattern;
      RelativeLayout idVisitorPattern = ViewBindings.findChildViewById(rootView, id);
      if (idVisitorPattern == null) {
        break missingId;
      }

      id = R.id.iv_coach;
      ImageView ivCoach = ViewBindings.findChildViewById(rootView, id);
      if (ivCoach == null) {
        break missingId;
      }

      id = R.id.iv_message_push;
      ImageView ivMessagePush = ViewBindings.findChildViewById(rootView, id);
      if (ivMessagePush == null) {
        break missingId;
      }

      id = R.id.iv_weight_unit;
      ImageView ivWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightUnit == null) {
        break missingId;
      }

      id = R.id.iv_weight_unit_precision;
      ImageView ivWeightUnitPrecision = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightUnitPrecision == null) {
        break missingId;
      }

      id = R.id.layout_automatic_adjustment;
      ConstraintLayout layoutAutomaticAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutomaticAdjustment == null) {
        break missingId;
      }

      id = R.id.login_user_third_layout;
      RelativeLayout loginUserThirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginUserThirdLayout == null) {
        break missingId;
      }

      id = R.id.setting_about;
      RelativeLayout settingAbout = ViewBindings.findChildViewById(rootView, id);
      if (settingAbout == null) {
        break missingId;
      }

      id = R.id.setting_app_market;
      RelativeLayout settingAppMarket = ViewBindings.findChildViewById(rootView, id);
      if (settingAppMarket == null) {
        break missingId;
      }

      id = R.id.setting_collect_personal_info;
      RelativeLayout settingCollectPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingCollectPersonalInfo == null) {
        break missingId;
      }

      id = R.id.setting_course_coach;
      RelativeLayout settingCourseCoach = ViewBindings.findChildViewById(rootView, id);
      if (settingCourseCoach == null) {
        break missingId;
      }

      id = R.id.setting_food_database;
      RelativeLayout settingFoodDatabase = ViewBindings.findChildViewById(rootView, id);
      if (settingFoodDatabase == null) {
        break missingId;
      }

      id = R.id.setting_hwhealth;
      RelativeLayout settingHwhealth = ViewBindings.findChildViewById(rootView, id);
      if (settingHwhealth == null) {
        break missingId;
      }

      id = R.id.setting_message_push;
      RelativeLayout settingMessagePush = ViewBindings.findChildViewById(rootView, id);
      if (settingMessagePush == null) {
        break missingId;
      }

      id = R.id.setting_privacy_agreement;
      RelativeLayout settingPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.setting_reset_data;
      RelativeLayout settingResetData = ViewBindings.findChildViewById(rootView, id);
      if (settingResetData == null) {
        break missingId;
      }

      // Assigned as plain View, so bind checks only that some view exists at this ID, whatever its
      // class.
      id = R.id.setting_reset_data_bottom;
      View settingResetDataBottom = ViewBindings.findChildViewById(rootView, id);
      if (settingResetDataBottom == null) {
        break missingId;
      }

      id = R.id.setting_reset_data_video;
      RelativeLayout settingResetDataVideo = ViewBindings.findChildViewById(rootView, id);
      if (settingResetDataVideo == null) {
        break missingId;
      }

      // As with the bottom view above, only presence is checked; any view class is accepted.
      id = R.id.setting_reset_data_video_line;
      View settingResetDataVideoLine = ViewBindings.findChildViewById(rootView, id);
      if (settingResetDataVideoLine == null) {
        break missingId;
      }

      id = R.id.setting_shealth;
      RelativeLayout settingShealth = ViewBindings.findChildViewById(rootView, id);
      if (settingShealth == null) {
        break missingId;
      }

      id = R.id.setting_step;
      RelativeLayout settingStep = ViewBindings.findChildViewById(rootView, id);
      if (settingStep == null) {
        break missingId;
      }

      id = R.id.setting_third_party_list;
      RelativeLayout settingThirdPartyList = ViewBindings.findChildViewById(rootView, id);
      if (settingThirdPartyList == null) {
        break missingId;
      }

      id = R.id.setting_user;
      RelativeLayout settingUser = ViewBindings.findChildViewById(rootView, id);
      if (settingUser == null) {
        break missingId;
      }

      id = R.id.setting_user_agreement;
      RelativeLayout settingUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (settingUserAgreement == null) {
        break missingId;
      }

      id = R.id.setting_user_info;
      RelativeLayout settingUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingUserInfo == null) {
        break missingId;
      }

      id = R.id.setting_weight_unit;
      RelativeLayout settingWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (settingWeightUnit == null) {
        break missingId;
      }

      id = R.id.setting_weight_unit_precision;
      RelativeLayout settingWeightUnitPrecision = ViewBindings.findChildViewById(rootView, id);
      if (settingWeightUnitPrecision == null) {
        break missingId;
      }

      id = R.id.switch_activity_participation_reminder;
      Switch switchActivityParticipationReminder = ViewBindings.findChildViewById(rootView, id);
      if (switchActivityParticipationReminder == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_activity_participation_reminder;
      TextView tvActivityParticipationReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityParticipationReminder == null) {
        break missingId;
      }

      id = R.id.tv_activity_participation_reminder_desc;
      TextView tvActivityParticipationReminderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityParticipationReminderDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_coach_gender;
      TextView tvCourseCoachGender = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCoachGender == null) {
        break missingId;
      }

      id = R.id.tv_message_push;
      TextView tvMessagePush = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagePush == null) {
        break missingId;
      }

      id = R.id.tv_message_push_title;
      TextView tvMessagePushTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagePushTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit_precision;
      TextView tvWeightUnitPrecision = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnitPrecision == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit_precision_title;
      TextView tvWeightUnitPrecisionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnitPrecisionTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit_title;
      TextView tvWeightUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnitTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has found a view. The root is cast to RelativeLayout only
      // at this point, so a root of another type throws ClassCastException after all lookups
      // succeed, rather than being reported as a missing view.
      return new ActivitySettingBinding((RelativeLayout) rootView, decHuaweihealthState,
          decShealthState, huaweiNewImg, huaweitextTv, idVisitorPattern, ivCoach, ivMessagePush,
          ivWeightUnit, ivWeightUnitPrecision, layoutAutomaticAdjustment, loginUserThirdLayout,
          settingAbout, settingAppMarket, settingCollectPersonalInfo, settingCourseCoach,
          settingFoodDatabase, settingHwhealth, settingMessagePush, settingPrivacyAgreement,
          settingResetData, settingResetDataBottom, settingResetDataVideo,
          settingResetDataVideoLine, settingShealth, settingStep, settingThirdPartyList,
          settingUser, settingUserAgreement, settingUserInfo, settingWeightUnit,
          settingWeightUnitPrecision, switchActivityParticipationReminder, title,
          tvActivityParticipationReminder, tvActivityParticipationReminderDesc,
          tvCourseCoachGender, tvMessagePush, tvMessagePushTitle, tvWeightUnit,
          tvWeightUnitPrecision, tvWeightUnitPrecisionTitle, tvWeightUnitTitle);
    }
    // getResourceName turns the numeric ID into its full name in the form package:id/entry, for
    // example one ending in id/setting_about, so the message names the layout ID rather than an
    // integer. If the ID is unknown to these resources, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built on this path, since the constructor is never reached. The failure
    // surfaces as a NullPointerException whose message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

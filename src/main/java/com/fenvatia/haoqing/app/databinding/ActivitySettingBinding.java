/*
 * Gives typed, non-null references to the views of the activity_setting layout, whose root must be
 * a RelativeLayout. Callers either inflate the layout through one of the inflate overloads, which
 * both end in bind, or call bind on a view tree that is already inflated. bind looks up each child
 * by its id in a fixed sequence. It stops at the first id that is absent and throws a
 * NullPointerException naming it. Only when every lookup succeeds does it call the private
 * constructor, which stores each view in a public final field, and getRoot then returns that same
 * root.
 */
package com.fenvatia.haoqing.app.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The layout's top view, which is exactly the view given to bind after a cast to RelativeLayout;
   * it stays private and is reached through getRoot, while the child views below are public
   * fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView decShealthState;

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
  public final RelativeLayout settingPersonalizedRecommendService;

  @NonNull
  public final RelativeLayout settingPrivacyAgreement;

  @NonNull
  public final RelativeLayout settingResetData;

  /**
   * Held as a plain View because bind looks it up without a narrower type, so any view class with
   * this id is accepted and only View methods are available on it without a cast.
   */
  @NonNull
  public final View settingResetDataBottom;

  @NonNull
  public final RelativeLayout settingResetDataVideo;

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
   * Typed as android.widget.Switch, so only a view of that class or a subclass passes the cast
   * that bind applies to the lookup result.
   */
  @NonNull
  public final Switch switchActivityParticipationReminder;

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

  /**
   * Private so that bind is the only way to build an instance, which means each field is set only
   * after its lookup returned a non-null view; the parameter order must match the argument order
   * in the call at the end of bind, because many parameters share a type and a swap would still
   * compile.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull TextView decShealthState,
      @NonNull TextView huaweitextTv, @NonNull RelativeLayout idVisitorPattern,
      @NonNull ImageView ivCoach, @NonNull ImageView ivMessagePush,
      @NonNull ImageView ivWeightUnit, @NonNull ImageView ivWeightUnitPrecision,
      @NonNull ConstraintLayout layoutAutomaticAdjustment,
      @NonNull RelativeLayout loginUserThirdLayout, @NonNull RelativeLayout settingAbout,
      @NonNull RelativeLayout settingAppMarket, @NonNull RelativeLayout settingCollectPersonalInfo,
      @NonNull RelativeLayout settingCourseCoach, @NonNull RelativeLayout settingFoodDatabase,
      @NonNull RelativeLayout settingHwhealth, @NonNull RelativeLayout settingMessagePush,
      @NonNull RelativeLayout settingPersonalizedRecommendService,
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
    this.rootView = rootView;
    this.decShealthState = decShealthState;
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
    this.settingPersonalizedRecommendService = settingPersonalizedRecommendService;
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
   * Returns the same RelativeLayout reference that bind received, not a parent; the ViewBinding
   * interface lets generic code obtain it without knowing this class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching; with a null parent LayoutInflater ignores the
   * layout_ attributes of the root element, so its layout parameters come from whatever container
   * later adds it.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be given so that the root's layout_ attributes become layout parameters for that
   * parent's type, even when attachToParent is false.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent instead
    // of the inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching is done by hand afterwards; a true attachToParent needs a non-null parent, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same lookups, so a layout missing any required id fails
    // here at inflation time rather than later when a field is used.
    return bind(root);
  }

  /**
   * Accepts a view tree inflated elsewhere, for example by setContentView; rootView must be a
   * RelativeLayout, as the constructor call casts it, and must contain every required id beneath
   * it.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // A labelled block instead of nested ifs: any break jumps past the return to the code after
    // the block, so that code runs only when some view was missing.
    missingId: {
      // The lookups run in a fixed sequence and the first absent id wins; for example, if the
      // first nine ids resolve but setting_about is absent, the break leaves id holding
      // R.id.setting_about, the later ids are never searched, and the message ends with the entry
      // name setting_about.
      id = R.id.dec_shealth_state;
      // findChildViewById returns null when no view under rootView has the id; its generic result
      // is cast to the declared type on assignment, so a view with the right id but an unrelated
      // class throws ClassCastException instead of being reported as missing.
      TextView decShealthState = ViewBindings.findChildViewById(rootView, id);
      if (decShealthState == null) {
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

      id = R.id.setting_personalized_recommend_service;
      RelativeLayout settingPersonalizedRecommendService = ViewBindings.findChildViewById(rootView, id);
      if (settingPersonalizedRecommendService == null) {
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

      id = R.id.setting_reset_data_bottom;
      // Looked up as a plain View, so the cast on assignment cannot fail for this id.
      View settingResetDataBottom = ViewBindings.findChildViewById(rootView, id);
      if (settingResetDataBottom == null) {
        break missingId;
      }

      id = R.id.setting_reset_data_video;
      RelativeLayout settingResetDataVideo = ViewBindings.findChildViewById(rootView, id);
      if (settingResetDataVideo == null) {
        break missingId;
      }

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

      // The result must be a Switch or a subclass of it for the assignment's cast to pass.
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

      // Last lookup: once it passes, every local above is non-null, which is what the
      // constructor's non-null fields rely on.
      id = R.id.tv_weight_unit_title;
      TextView tvWeightUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnitTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the cast makes a root of any
      // other class fail with ClassCastException even after every child was found.
      return new ActivitySettingBinding((RelativeLayout) rootView, decShealthState, huaweitextTv,
          idVisitorPattern, ivCoach, ivMessagePush, ivWeightUnit, ivWeightUnitPrecision,
          layoutAutomaticAdjustment, loginUserThirdLayout, settingAbout, settingAppMarket,
          settingCollectPersonalInfo, settingCourseCoach, settingFoodDatabase, settingHwhealth,
          settingMessagePush, settingPersonalizedRecommendService, settingPrivacyAgreement,
          settingResetData, settingResetDataBottom, settingResetDataVideo, settingResetDataVideoLine,
          settingShealth, settingStep, settingThirdPartyList, settingUser, settingUserAgreement,
          settingUserInfo, settingWeightUnit, settingWeightUnitPrecision,
          switchActivityParticipationReminder, title, tvActivityParticipationReminder,
          tvActivityParticipationReminderDesc, tvCourseCoachGender, tvMessagePush,
          tvMessagePushTitle, tvWeightUnit, tvWeightUnitPrecision, tvWeightUnitPrecisionTitle,
          tvWeightUnitTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, so the message names the id as written in the layout rather than as
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the resource name instead of leaving a field null, so callers never receive a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

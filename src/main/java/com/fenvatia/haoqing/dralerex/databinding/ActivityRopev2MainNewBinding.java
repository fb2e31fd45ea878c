/*
 * Looks up the views of one inflated layout by id and keeps them in typed final fields, so callers
 * reach them without their own findViewById calls. Both inflate overloads build the view tree from
 * R.layout.activity_dralerex_main_new and hand its root to bind. bind searches that tree for 42
 * ids in a fixed order, then either passes every result to the private constructor or throws on
 * the first id it cannot find. The binding only holds references: it sets no listener, adapter,
 * text or visibility on any view. Adding a view takes a field, a constructor parameter and
 * assignment, a lookup in bind and an argument in bind's return call, all in matching positions.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.rope.view.BatteryView;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.main.main.RopeViewPager;
import com.fenvatia.haoqing.dralerex.views.ScanCountDownView;
import com.fenvatia.haoqing.ui.view.CustomNestedScrollView;

/**
 * Holds one reference for each id-bearing view of the activity_dralerex_main_new layout. Every field
 * is non-null and set once. Instances come only from bind, through the private constructor.
 */
public final class ActivityRopev2MainNewBinding implements ViewBinding {
  /**
   * The very object passed to bind, cast to ConstraintLayout there; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a LinearLayout, so whatever element carries iv_rank in the layout must be a
   * LinearLayout or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout ivRank;

  /**
   * The five ivShadow fields are filled from iv_shadow1 through iv_shadow5 in numeric order, and
   * bind checks them in that order as well.
   */
  @NonNull
  public final ImageView ivShadow1;

  @NonNull
  public final ImageView ivShadow2;

  @NonNull
  public final ImageView ivShadow3;

  @NonNull
  public final ImageView ivShadow4;

  @NonNull
  public final ImageView ivShadow5;

  /**
   * Its id is spelled in camelCase exactly like the field, unlike most ids here, which start with
   * dralerex_.
   */
  @NonNull
  public final ConstraintLayout restoreTrainIsFreedomLayout;

  /**
   * Filled from R.id.dralerex_battery_pb. Each field starting with ropev2 maps to an id starting
   * with dralerex, so renaming the field leaves the layout id untouched, and the reverse.
   */
  @NonNull
  public final BatteryView ropev2BatteryPb;

  @NonNull
  public final LinearLayout ropev2MainCourseRecentLayout;

  /**
   * This and the next field are separate RecyclerView lookups under different ids; the binding
   * gives neither one an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView ropev2MainCourseRecentRv;

  @NonNull
  public final RecyclerView ropev2MainCourseRv;

  @NonNull
  public final RelativeLayout ropev2MainDataLayout;

  @NonNull
  public final TextView ropev2MainMaincardBleStatus;

  @NonNull
  public final RelativeLayout ropev2MainMaincardBleStatusLayout;

  @NonNull
  public final CustomNestedScrollView ropev2MainNestedscrollview;

  @NonNull
  public final ImageView ropev2MainTipsGuideImg;

  @NonNull
  public final RelativeLayout ropev2MainTipsGuideLayout;

  @NonNull
  public final TextView ropev2MainTipsGuideTv;

  @NonNull
  public final LinearLayout ropev2MainTipsLayout;

  @NonNull
  public final ImageView ropev2MainTipsSynchronizeImg;

  @NonNull
  public final RelativeLayout ropev2MainTipsSynchronizeLayout;

  @NonNull
  public final TextView ropev2MainTipsSynchronizeTv;

  @NonNull
  public final ImageView ropev2MainTitleBack;

  @NonNull
  public final RelativeLayout ropev2MainTitleLayout;

  /**
   * Typed as plain View, so any view class under that id is accepted without a narrower cast.
   */
  @NonNull
  public final View ropev2MainTitleReddotView;

  @NonNull
  public final ImageView ropev2MainTitleReport;

  @NonNull
  public final ImageView ropev2MainTitleSetting;

  @NonNull
  public final RelativeLayout ropev2MainTitleSettingLayout;

  @NonNull
  public final TextView ropev2MainTitleText;

  @NonNull
  public final ConstraintLayout ropev2MainTrainChallengeBtn;

  @NonNull
  public final ImageView ropev2MainTrainChallengeImg;

  @NonNull
  public final ConstraintLayout ropev2MainTrainCombinationBtn;

  @NonNull
  public final ImageView ropev2MainTrainCombinationImg;

  @NonNull
  public final ConstraintLayout ropev2MainTrainCountBtn;

  @NonNull
  public final ImageView ropev2MainTrainCountImg;

  @NonNull
  public final ConstraintLayout ropev2MainTrainFreedomBtn;

  @NonNull
  public final ImageView ropev2MainTrainFreedomImg;

  @NonNull
  public final TextView ropev2MainTrainText;

  @NonNull
  public final ConstraintLayout ropev2MainTrainTimingBtn;

  @NonNull
  public final ImageView ropev2MainTrainTimingImg;

  /**
   * Holds the project's own RopeViewPager type; a stock pager under that id would fail the cast in
   * bind.
   */
  @NonNull
  public final RopeViewPager ropev2MainViewpager;

  /**
   * Like restoreTrainIsFreedomLayout, its id matches the field name rather than the dralerex_
   * pattern.
   */
  @NonNull
  public final ScanCountDownView scanCountDownView;

  /**
   * Parameters follow field order, and bind passes its locals by position. Many neighbours share a
   * type, ImageView or ConstraintLayout for instance, so swapping two of them still compiles but
   * binds each field to the wrong view.
   */
  private ActivityRopev2MainNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ivRank, @NonNull ImageView ivShadow1, @NonNull ImageView ivShadow2,
      @NonNull ImageView ivShadow3, @NonNull ImageView ivShadow4, @NonNull ImageView ivShadow5,
      @NonNull ConstraintLayout restoreTrainIsFreedomLayout, @NonNull BatteryView ropev2BatteryPb,
      @NonNull LinearLayout ropev2MainCourseRecentLayout,
      @NonNull RecyclerView ropev2MainCourseRecentRv, @NonNull RecyclerView ropev2MainCourseRv,
      @NonNull RelativeLayout ropev2MainDataLayout, @NonNull TextView ropev2MainMaincardBleStatus,
      @NonNull RelativeLayout ropev2MainMaincardBleStatusLayout,
      @NonNull CustomNestedScrollView ropev2MainNestedscrollview,
      @NonNull ImageView ropev2MainTipsGuideImg,
      @NonNull RelativeLayout ropev2MainTipsGuideLayout, @NonNull TextView ropev2MainTipsGuideTv,
      @NonNull LinearLayout ropev2MainTipsLayout, @NonNull ImageView ropev2MainTipsSynchronizeImg,
      @NonNull RelativeLayout ropev2MainTipsSynchronizeLayout,
      @NonNull TextView ropev2MainTipsSynchronizeTv, @NonNull ImageView ropev2MainTitleBack,
      @NonNull RelativeLayout ropev2MainTitleLayout, @NonNull View ropev2MainTitleReddotView,
      @NonNull ImageView ropev2MainTitleReport, @NonNull ImageView ropev2MainTitleSetting,
      @NonNull RelativeLayout ropev2MainTitleSettingLayout, @NonNull TextView ropev2MainTitleText,
      @NonNull ConstraintLayout ropev2MainTrainChallengeBtn,
      @NonNull ImageView ropev2MainTrainChallengeImg,
      @NonNull ConstraintLayout ropev2MainTrainCombinationBtn,
      @NonNull ImageView ropev2MainTrainCombinationImg,
      @NonNull ConstraintLayout ropev2MainTrainCountBtn, @NonNull ImageView ropev2MainTrainCountImg,
      @NonNull ConstraintLayout ropev2MainTrainFreedomBtn,
      @NonNull ImageView ropev2MainTrainFreedomImg, @NonNull TextView ropev2MainTrainText,
      @NonNull ConstraintLayout ropev2MainTrainTimingBtn,
      @NonNull ImageView ropev2MainTrainTimingImg, @NonNull RopeViewPager ropev2MainViewpager,
      @NonNull ScanCountDownView scanCountDownView) {
    // Plain one-to-one assignments with no null check; non-null values rest on bind having
    // rejected every missing view before it calls this constructor.
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.ivShadow1 = ivShadow1;
    this.ivShadow2 = ivShadow2;
    this.ivShadow3 = ivShadow3;
    this.ivShadow4 = ivShadow4;
    this.ivShadow5 = ivShadow5;
    this.restoreTrainIsFreedomLayout = restoreTrainIsFreedomLayout;
    this.ropev2BatteryPb = ropev2BatteryPb;
    this.ropev2MainCourseRecentLayout = ropev2MainCourseRecentLayout;
    this.ropev2MainCourseRecentRv = ropev2MainCourseRecentRv;
    this.ropev2MainCourseRv = ropev2MainCourseRv;
    this.ropev2MainDataLayout = ropev2MainDataLayout;
    this.ropev2MainMaincardBleStatus = ropev2MainMaincardBleStatus;
    this.ropev2MainMaincardBleStatusLayout = ropev2MainMaincardBleStatusLayout;
    this.ropev2MainNestedscrollview = ropev2MainNestedscrollview;
    this.ropev2MainTipsGuideImg = ropev2MainTipsGuideImg;
    this.ropev2MainTipsGuideLayout = ropev2MainTipsGuideLayout;
    this.ropev2MainTipsGuideTv = ropev2MainTipsGuideTv;
    this.ropev2MainTipsLayout = ropev2MainTipsLayout;
    this.ropev2MainTipsSynchronizeImg = ropev2MainTipsSynchronizeImg;
    this.ropev2MainTipsSynchronizeLayout = ropev2MainTipsSynchronizeLayout;
    this.ropev2MainTipsSynchronizeTv = ropev2MainTipsSynchronizeTv;
    this.ropev2MainTitleBack = ropev2MainTitleBack;
    this.ropev2MainTitleLayout = ropev2MainTitleLayout;
    this.ropev2MainTitleReddotView = ropev2MainTitleReddotView;
    this.ropev2MainTitleReport = ropev2MainTitleReport;
    this.ropev2MainTitleSetting = ropev2MainTitleSetting;
    this.ropev2MainTitleSettingLayout = ropev2MainTitleSettingLayout;
    this.ropev2MainTitleText = ropev2MainTitleText;
    this.ropev2MainTrainChallengeBtn = ropev2MainTrainChallengeBtn;
    this.ropev2MainTrainChallengeImg = ropev2MainTrainChallengeImg;
    this.ropev2MainTrainCombinationBtn = ropev2MainTrainCombinationBtn;
    this.ropev2MainTrainCombinationImg = ropev2MainTrainCombinationImg;
    this.ropev2MainTrainCountBtn = ropev2MainTrainCountBtn;
    this.ropev2MainTrainCountImg = ropev2MainTrainCountImg;
    this.ropev2MainTrainFreedomBtn = ropev2MainTrainFreedomBtn;
    this.ropev2MainTrainFreedomImg = ropev2MainTrainFreedomImg;
    this.ropev2MainTrainText = ropev2MainTrainText;
    this.ropev2MainTrainTimingBtn = ropev2MainTrainTimingBtn;
    this.ropev2MainTrainTimingImg = ropev2MainTrainTimingImg;
    this.ropev2MainViewpager = ropev2MainViewpager;
    this.scanCountDownView = scanCountDownView;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach. With a null parent,
   * LayoutInflater makes no LayoutParams from the root element's layout_ attributes.
   */
  @NonNull
  public static ActivityRopev2MainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; true with a null parent reaches
   * parent.addView and throws a NullPointerException.
   */
  @NonNull
  public static ActivityRopev2MainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when the caller asks to attach. parent still supplies
    // LayoutParams for the new root. LayoutInflater returns the parent, not the inflated root,
    // when attaching, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_dralerex_main_new, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so root is added as the parent's last child with the
      // LayoutParams made during inflation.
      parent.addView(root);
    }
    // By now the view is already in parent when attaching was asked for, so a missing id thrown
    // from bind comes after the view tree has been added.
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout, and it or its descendants must hold all 42 ids;
   * findViewById also matches rootView itself. If an id appears more than once, the first match in
   * the search is bound and the other copies cannot be reached through this binding.
   */
  @NonNull
  public static ActivityRopev2MainNewBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // The labeled block exits in one of two ways: the return at the end, after every lookup has
    // passed, or a break that falls through to the error code below with id still holding the
    // failed lookup.
    missingId: {
      // Lookups run top to bottom, and the first null stops the scan. If iv_shadow3 and
      // dralerex_main_title_back are both absent, only iv_shadow3 is reported and later ids are
      // never searched.
      id = R.id.iv_rank;
      LinearLayout ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_shadow1;
      ImageView ivShadow1 = rootView.findViewById(id);
      if (ivShadow1 == null) {
        break missingId;
      }

      id = R.id.iv_shadow2;
      ImageView ivShadow2 = rootView.findViewById(id);
      if (ivShadow2 == null) {
        break missingId;
      }

      id = R.id.iv_shadow3;
      ImageView ivShadow3 = rootView.findViewById(id);
      if (ivShadow3 == null) {
        break missingId;
      }

      id = R.id.iv_shadow4;
      ImageView ivShadow4 = rootView.findViewById(id);
      if (ivShadow4 == null) {
        break missingId;
      }

      id = R.id.iv_shadow5;
      ImageView ivShadow5 = rootView.findViewById(id);
      if (ivShadow5 == null) {
        break missingId;
      }

      id = R.id.restoreTrainIsFreedomLayout;
      ConstraintLayout restoreTrainIsFreedomLayout = rootView.findViewById(id);
      if (restoreTrainIsFreedomLayout == null) {
        break missingId;
      }

      // From here on the field names start with ropev2 while the ids start with dralerex_.
      id = R.id.dralerex_battery_pb;
      BatteryView ropev2BatteryPb = rootView.findViewById(id);
      if (ropev2BatteryPb == null) {
        break missingId;
      }

      id = R.id.dralerex_main_course_recent_layout;
      LinearLayout ropev2MainCourseRecentLayout = rootView.findViewById(id);
      if (ropev2MainCourseRecentLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_main_course_recent_rv;
      RecyclerView ropev2MainCourseRecentRv = rootView.findViewById(id);
      if (ropev2MainCourseRecentRv == null) {
        break missingId;
      }

      id = R.id.dralerex_main_course_rv;
      RecyclerView ropev2MainCourseRv = rootView.findViewById(id);
      if (ropev2MainCourseRv == null) {
        break missingId;
      }

      id = R.id.dralerex_main_data_layout;
      RelativeLayout ropev2MainDataLayout = rootView.findViewById(id);
      if (ropev2MainDataLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_main_maincard_ble_status;
      TextView ropev2MainMaincardBleStatus = rootView.findViewById(id);
      if (ropev2MainMaincardBleStatus == null) {
        break missingId;
      }

      id = R.id.dralerex_main_maincard_ble_status_layout;
      RelativeLayout ropev2MainMaincardBleStatusLayout = rootView.findViewById(id);
      if (ropev2MainMaincardBleStatusLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_main_nestedscrollview;
      CustomNestedScrollView ropev2MainNestedscrollview = rootView.findViewById(id);
      if (ropev2MainNestedscrollview == null) {
        break missingId;
      }

      id = R.id.dralerex_main_tips_guide_img;
      ImageView ropev2MainTipsGuideImg = rootView.findViewById(id);
      if (ropev2MainTipsGuideImg == null) {
        break missingId;
      }

      id = R.id.dralerex_main_tips_guide_layout;
      RelativeLayout ropev2MainTipsGuideLayout = rootView.findViewById(id);
      if (ropev2MainTipsGuideLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_main_tips_guide_tv;
      TextView ropev2MainTipsGuideTv = rootView.findViewById(id);
      if (ropev2MainTipsGuideTv == null) {
        break missingId;
      }

      id = R.id.dralerex_main_tips_layout;
      LinearLayout ropev2MainTipsLayout = rootView.findViewById(id);
      if (ropev2MainTipsLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_main_tips_synchronize_img;
      ImageView ropev2MainTipsSynchronizeImg = rootView.findViewById(id);
      if (ropev2MainTipsSynchronizeImg == null) {
        break missingId;
      }

      id = R.id.dralerex_main_tips_synchronize_layout;
      RelativeLayout ropev2MainTipsSynchronizeLayout = rootView.findViewById(id);
      if (ropev2MainTipsSynchronizeLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_main_tips_synchronize_tv;
      TextView ropev2MainTipsSynchronizeTv = rootView.findViewById(id);
      if (ropev2MainTipsSynchronizeTv == null) {
        break missingId;
      }

      id = R.id.dralerex_main_title_back;
      ImageView ropev2MainTitleBack = rootView.findViewById(id);
      if (ropev2MainTitleBack == null) {
        break missingId;
      }

      id = R.id.dralerex_main_title_layout;
      RelativeLayout ropev2MainTitleLayout = rootView.findViewById(id);
      if (ropev2MainTitleLayout == null) {
        break missingId;
      }

      // Any view class passes here; the null check is the only requirement.
      id = R.id.dralerex_main_title_reddot_view;
      View ropev2MainTitleReddotView = rootView.findViewById(id);
      if (ropev2MainTitleReddotView == null) {
        break missingId;
      }

      id = R.id.dralerex_main_title_report;
      ImageView ropev2MainTitleReport = rootView.findViewById(id);
      if (ropev2MainTitleReport == null) {
        break missingId;
      }

      id = R.id.dralerex_main_title_setting;
      ImageView ropev2MainTitleSetting = rootView.findViewById(id);
      if (ropev2MainTitleSetting == null) {
        break missingId;
      }

      id = R.id.dralerex_main_title_setting_layout;
      RelativeLayout ropev2MainTitleSettingLayout = rootView.findViewById(id);
      if (ropev2MainTitleSettingLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_main_title_text;
      TextView ropev2MainTitleText = rootView.findViewById(id);
      if (ropev2MainTitleText == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_challenge_btn;
      ConstraintLayout ropev2MainTrainChallengeBtn = rootView.findViewById(id);
      if (ropev2MainTrainChallengeBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_challenge_img;
      ImageView ropev2MainTrainChallengeImg = rootView.findViewById(id);
      if (ropev2MainTrainChallengeImg == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_combination_btn;
      ConstraintLayout ropev2MainTrainCombinationBtn = rootView.findViewById(id);
      if (ropev2MainTrainCombinationBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_combination_img;
      ImageView ropev2MainTrainCombinationImg = rootView.findViewById(id);
      if (ropev2MainTrainCombinationImg == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_count_btn;
      ConstraintLayout ropev2MainTrainCountBtn = rootView.findViewById(id);
      if (ropev2MainTrainCountBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_count_img;
      ImageView ropev2MainTrainCountImg = rootView.findViewById(id);
      if (ropev2MainTrainCountImg == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_freedom_btn;
      ConstraintLayout ropev2MainTrainFreedomBtn = rootView.findViewById(id);
      if (ropev2MainTrainFreedomBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_freedom_img;
      ImageView ropev2MainTrainFreedomImg = rootView.findViewById(id);
      if (ropev2MainTrainFreedomImg == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_text;
      TextView ropev2MainTrainText = rootView.findViewById(id);
      if (ropev2MainTrainText == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_timing_btn;
      ConstraintLayout ropev2MainTrainTimingBtn = rootView.findViewById(id);
      if (ropev2MainTrainTimingBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_timing_img;
      ImageView ropev2MainTrainTimingImg = rootView.findViewById(id);
      if (ropev2MainTrainTimingImg == null) {
        break missingId;
      }

      // The cast to RopeViewPager happens on this assignment, so a wrong type throws here, before
      // scanCountDownView is looked up.
      id = R.id.dralerex_main_viewpager;
      RopeViewPager ropev2MainViewpager = rootView.findViewById(id);
      if (ropev2MainViewpager == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, control reaches the constructor call.
      id = R.id.scanCountDownView;
      ScanCountDownView scanCountDownView = rootView.findViewById(id);
      if (scanCountDownView == null) {
        break missingId;
      }

      // The ConstraintLayout cast of rootView comes only after all 42 lookups succeed, so a wrong
      // root type shows up as a ClassCastException and never as a missing-view error. Arguments
      // must stay in the constructor's parameter order.
      return new ActivityRopev2MainNewBinding((ConstraintLayout) rootView, ivRank, ivShadow1,
          ivShadow2, ivShadow3, ivShadow4, ivShadow5, restoreTrainIsFreedomLayout, ropev2BatteryPb,
          ropev2MainCourseRecentLayout, ropev2MainCourseRecentRv, ropev2MainCourseRv,
          ropev2MainDataLayout, ropev2MainMaincardBleStatus, ropev2MainMaincardBleStatusLayout,
          ropev2MainNestedscrollview, ropev2MainTipsGuideImg, ropev2MainTipsGuideLayout,
          ropev2MainTipsGuideTv, ropev2MainTipsLayout, ropev2MainTipsSynchronizeImg,
          ropev2MainTipsSynchronizeLayout, ropev2MainTipsSynchronizeTv, ropev2MainTitleBack,
          ropev2MainTitleLayout, ropev2MainTitleReddotView, ropev2MainTitleReport,
          ropev2MainTitleSetting, ropev2MainTitleSettingLayout, ropev2MainTitleText,
          ropev2MainTrainChallengeBtn, ropev2MainTrainChallengeImg, ropev2MainTrainCombinationBtn,
          ropev2MainTrainCombinationImg, ropev2MainTrainCountBtn, ropev2MainTrainCountImg,
          ropev2MainTrainFreedomBtn, ropev2MainTrainFreedomImg, ropev2MainTrainText,
          ropev2MainTrainTimingBtn, ropev2MainTrainTimingImg, ropev2MainViewpager,
          scanCountDownView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable; an id the resources cannot resolve makes
    // this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on purpose, with the resolved resource name appended, so a
    // layout that lacks a required view fails at bind time and not later at the first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the main screen layout into one object of typed view references. Both inflate overloads
 * expand R.layout.layout_dralerex_main_activity and pass its root to bind. bind looks up
 * twenty-four child views by id, in a fixed order, and hands them with the cast root to the
 * private constructor. Callers then reach views through the public final fields and getRoot. If
 * any child is absent, bind throws a NullPointerException naming that id, so an instance only ever
 * exists with every field filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.views.ScanCountDownView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainChallengeView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainChartView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainCourseView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainLatestTrainView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainOfflineDataView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainRecentTrainView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainTotalDataView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainTrainModeView;
import com.fenvatia.haoqing.ui.view.CustomNestedScrollView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;
import com.fenvatia.maiwidget.ui.BatteryView;

/** @noinspection ALL*/
public final class LayoutRopev2MainActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the exact view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RopeV2MainChallengeView challengeView;

  @NonNull
  public final RopeV2MainChartView chartView;

  /**
   * Looked up with R.id.cl_title_bar.
   */
  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final RopeV2MainCourseView courseView;

  @NonNull
  public final RopeV2MainLatestTrainView latestTrainView;

  @NonNull
  public final RopeV2MainOfflineDataView offlineView;

  @NonNull
  public final CustomLottieView rankImg;

  @NonNull
  public final RopeV2MainRecentTrainView recentTrainView;

  @NonNull
  public final ConstraintLayout restoreTrainIsFreedomLayout;

  /**
   * Fields from here through ropev2MainTitleText are looked up with the dralerex_ ids listed in
   * bind, not ids matching their names, so search the layout XML by those ids.
   */
  @NonNull
  public final BatteryView ropev2BatteryPb;

  @NonNull
  public final TextView ropev2MainBleStatus;

  @NonNull
  public final View ropev2MainBleStatusDot;

  @NonNull
  public final ConstraintLayout ropev2MainBleStatusLayout;

  @NonNull
  public final CustomNestedScrollView ropev2MainNestedscrollview;

  @NonNull
  public final CustomTitleView ropev2MainTitle;

  @NonNull
  public final View ropev2MainTitleReddotView;

  @NonNull
  public final ImageView ropev2MainTitleSetting;

  @NonNull
  public final RelativeLayout ropev2MainTitleSettingLayout;

  @NonNull
  public final TextView ropev2MainTitleText;

  @NonNull
  public final ScanCountDownView scanCountDownView;

  @NonNull
  public final RopeV2MainTotalDataView staticsView;

  @NonNull
  public final RopeV2MainTrainModeView trainModeView;

  @NonNull
  public final LinearLayout viewLayout;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup succeeded.
   * Adding a view means adding a field, a parameter here and a lookup step in bind, in matching
   * positions.
   */
  private LayoutRopev2MainActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull RopeV2MainChallengeView challengeView, @NonNull RopeV2MainChartView chartView,
      @NonNull ConstraintLayout clTitleBar, @NonNull RopeV2MainCourseView courseView,
      @NonNull RopeV2MainLatestTrainView latestTrainView,
      @NonNull RopeV2MainOfflineDataView offlineView, @NonNull CustomLottieView rankImg,
      @NonNull RopeV2MainRecentTrainView recentTrainView,
      @NonNull ConstraintLayout restoreTrainIsFreedomLayout, @NonNull BatteryView ropev2BatteryPb,
      @NonNull TextView ropev2MainBleStatus, @NonNull View ropev2MainBleStatusDot,
      @NonNull ConstraintLayout ropev2MainBleStatusLayout,
      @NonNull CustomNestedScrollView ropev2MainNestedscrollview,
      @NonNull CustomTitleView ropev2MainTitle, @NonNull View ropev2MainTitleReddotView,
      @NonNull ImageView ropev2MainTitleSetting,
      @NonNull RelativeLayout ropev2MainTitleSettingLayout, @NonNull TextView ropev2MainTitleText,
      @NonNull ScanCountDownView scanCountDownView, @NonNull RopeV2MainTotalDataView staticsView,
      @NonNull RopeV2MainTrainModeView trainModeView, @NonNull LinearLayout viewLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.challengeView = challengeView;
    this.chartView = chartView;
    this.clTitleBar = clTitleBar;
    this.courseView = courseView;
    this.latestTrainView = latestTrainView;
    this.offlineView = offlineView;
    this.rankImg = rankImg;
    this.recentTrainView = recentTrainView;
    this.restoreTrainIsFreedomLayout = restoreTrainIsFreedomLayout;
    this.ropev2BatteryPb = ropev2BatteryPb;
    this.ropev2MainBleStatus = ropev2MainBleStatus;
    this.ropev2MainBleStatusDot = ropev2MainBleStatusDot;
    this.ropev2MainBleStatusLayout = ropev2MainBleStatusLayout;
    this.ropev2MainNestedscrollview = ropev2MainNestedscrollview;
    this.ropev2MainTitle = ropev2MainTitle;
    this.ropev2MainTitleReddotView = ropev2MainTitleReddotView;
    this.ropev2MainTitleSetting = ropev2MainTitleSetting;
    this.ropev2MainTitleSettingLayout = ropev2MainTitleSettingLayout;
    this.ropev2MainTitleText = ropev2MainTitleText;
    this.scanCountDownView = scanCountDownView;
    this.staticsView = staticsView;
    this.trainModeView = trainModeView;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated layout root. After inflate with attachToParent false, it has no parent
    // yet and the caller must attach it.
    return rootView;
  }

  @NonNull
  public static LayoutRopev2MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ XML attributes produce no LayoutParams, because there is
    // no ViewGroup to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent. A non-null parent is
    // still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_dralerex_main_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs the same way whether or not the root was attached, so a failed lookup still
    // leaves an attached root in parent.
    return bind(root);
  }

  /**
   * rootView must be the root of layout_dralerex_main_activity. A root of any other type fails the
   * ConstraintLayout cast with ClassCastException.
   */
  @NonNull
  public static LayoutRopev2MainActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error below can name it.
    int id;
    // Reaching the end of this block returns a binding. Every break jumps past it to the error
    // path below.
    missingId: {
      // Lookups stop at the first miss. If both banner and viewLayout are absent, the error names
      // banner only.
      id = R.id.banner;
      // findChildViewById is generic and the result is cast to the declared type. A view that has
      // this id but a different class throws ClassCastException here instead of breaking out.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.challengeView;
      RopeV2MainChallengeView challengeView = ViewBindings.findChildViewById(rootView, id);
      if (challengeView == null) {
        break missingId;
      }

      id = R.id.chartView;
      RopeV2MainChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.courseView;
      RopeV2MainCourseView courseView = ViewBindings.findChildViewById(rootView, id);
      if (courseView == null) {
        break missingId;
      }

      id = R.id.latestTrainView;
      RopeV2MainLatestTrainView latestTrainView = ViewBindings.findChildViewById(rootView, id);
      if (latestTrainView == null) {
        break missingId;
      }

      id = R.id.offlineView;
      RopeV2MainOfflineDataView offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }

      id = R.id.rankImg;
      CustomLottieView rankImg = ViewBindings.findChildViewById(rootView, id);
      if (rankImg == null) {
        break missingId;
      }

      id = R.id.recentTrainView;
      RopeV2MainRecentTrainView recentTrainView = ViewBindings.findChildViewById(rootView, id);
      if (recentTrainView == null) {
        break missingId;
      }

      id = R.id.restoreTrainIsFreedomLayout;
      ConstraintLayout restoreTrainIsFreedomLayout = ViewBindings.findChildViewById(rootView, id);
      if (restoreTrainIsFreedomLayout == null) {
        break missingId;
      }

      // The battery field's id is dralerex_battery_pb. Renaming either side breaks nothing in
      // Java, but the id must still exist in the layout.
      id = R.id.dralerex_battery_pb;
      BatteryView ropev2BatteryPb = ViewBindings.findChildViewById(rootView, id);
      if (ropev2BatteryPb == null) {
        break missingId;
      }

      id = R.id.dralerex_main_ble_status;
      TextView ropev2MainBleStatus = ViewBindings.findChildViewById(rootView, id);
      if (ropev2MainBleStatus == null) {
        break missingId;
      }

      id = R.id.dralerex_main_ble_status_dot;
      View ropev2MainBleStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (ropev2MainBleStatusDot == null) {
        break missingId;
      }

      id = R.id.dralerex_main_ble_status_layout;
      ConstraintLayout ropev2MainBleStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (ropev2MainBleStatusLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_main_nestedscrollview;
      CustomNestedScrollView ropev2MainNestedscrollview = ViewBindings.findChildViewById(rootView, id);
      if (ropev2MainNestedscrollview == null) {
        break missingId;
      }

      id = R.id.dralerex_main_title;
      CustomTitleView ropev2MainTitle = ViewBindings.findChildViewById(rootView, id);
      if (ropev2MainTitle == null) {
        break missingId;
      }

      id = R.id.dralerex_main_title_reddot_view;
      View ropev2MainTitleReddotView = ViewBindings.findChildViewById(rootView, id);
      if (ropev2MainTitleReddotView == null) {
        break missingId;
      }

      id = R.id.dralerex_main_title_setting;
      ImageView ropev2MainTitleSetting = ViewBindings.findChildViewById(rootView, id);
      if (ropev2MainTitleSetting == null) {
        break missingId;
      }

      id = R.id.dralerex_main_title_setting_layout;
      RelativeLayout ropev2MainTitleSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ropev2MainTitleSettingLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_main_title_text;
      TextView ropev2MainTitleText = ViewBindings.findChildViewById(rootView, id);
      if (ropev2MainTitleText == null) {
        break missingId;
      }

      id = R.id.scanCountDownView;
      ScanCountDownView scanCountDownView = ViewBindings.findChildViewById(rootView, id);
      if (scanCountDownView == null) {
        break missingId;
      }

      id = R.id.staticsView;
      RopeV2MainTotalDataView staticsView = ViewBindings.findChildViewById(rootView, id);
      if (staticsView == null) {
        break missingId;
      }

      id = R.id.trainModeView;
      RopeV2MainTrainModeView trainModeView = ViewBindings.findChildViewById(rootView, id);
      if (trainModeView == null) {
        break missingId;
      }

      id = R.id.viewLayout;
      LinearLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a missing child is reported before
      // a root of the wrong type.
      return new LayoutRopev2MainActivityBinding((ConstraintLayout) rootView, banner, challengeView,
          chartView, clTitleBar, courseView, latestTrainView, offlineView, rankImg,
          recentTrainView, restoreTrainIsFreedomLayout, ropev2BatteryPb, ropev2MainBleStatus,
          ropev2MainBleStatusDot, ropev2MainBleStatusLayout, ropev2MainNestedscrollview,
          ropev2MainTitle, ropev2MainTitleReddotView, ropev2MainTitleSetting,
          ropev2MainTitleSettingLayout, ropev2MainTitleText, scanCountDownView, staticsView,
          trainModeView, viewLayout);
    }
    // id still holds the value assigned just before the lookup that returned null. getResourceName
    // renders it as package:id/entry, for example ending in id/chartView when the chart is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

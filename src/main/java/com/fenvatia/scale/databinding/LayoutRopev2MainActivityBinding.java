/*
 * Binds the views of the layout_dralerex_main_activity layout, whose root is a ConstraintLayout,
 * to typed final fields in one pass. Both inflate overloads lead into bind. The short form passes
 * a null parent and no attaching. The long form inflates without attaching, adds the root to the
 * parent itself when asked, then calls bind on that root. bind looks up twenty-three ids in a
 * fixed order and stops at the first one findViewById cannot find, throwing with that id's
 * resource name; otherwise it passes every view to the private constructor. Instances hold no
 * state beyond these references.
 */
package com.fenvatia.scale.databinding;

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

import com.youth.banner.Banner;
import com.fenvatia.scale.R;
import com.fenvatia.scale.rope.view.BatteryView;
import com.fenvatia.haoqing.dralerex.views.ScanCountDownView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainChallengeView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainChartView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainCourseView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainLatestTrainView;
import com.fenvatia.scale.dralerex.views.main.RopeV2MainOfflineDataView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainRecentTrainView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainTotalDataView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainTrainModeView;
import com.fenvatia.scale.ui.view.CustomNestedScrollView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

/**
 * Holds direct references to the views of layout_dralerex_main_activity, so callers avoid repeated
 * lookups. Once an instance exists, every public field is non-null, because bind throws before
 * construction if any listed id is absent.
 */
public final class LayoutRopev2MainActivityBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which narrows the ViewBinding return type
   * from View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RopeV2MainChallengeView challengeView;

  @NonNull
  public final RopeV2MainChartView chartView;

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

  @NonNull
  public final BatteryView ropev2BatteryPb;

  @NonNull
  public final TextView ropev2MainMaincardBleStatus;

  @NonNull
  public final RelativeLayout ropev2MainMaincardBleStatusLayout;

  @NonNull
  public final CustomNestedScrollView ropev2MainNestedscrollview;

  @NonNull
  public final ImageView ropev2MainTitleBack;

  @NonNull
  public final RelativeLayout ropev2MainTitleLayout;

  /**
   * Typed as a plain View, so callers get only View methods on it without a cast.
   */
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
   * Private, so bind is the only way to build an instance; it receives views that bind has already
   * checked for null and stores them without further checks.
   */
  private LayoutRopev2MainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull RopeV2MainChallengeView challengeView,
      @NonNull RopeV2MainChartView chartView, @NonNull RopeV2MainCourseView courseView,
      @NonNull RopeV2MainLatestTrainView latestTrainView,
      @NonNull RopeV2MainOfflineDataView offlineView, @NonNull CustomLottieView rankImg,
      @NonNull RopeV2MainRecentTrainView recentTrainView,
      @NonNull ConstraintLayout restoreTrainIsFreedomLayout, @NonNull BatteryView ropev2BatteryPb,
      @NonNull TextView ropev2MainMaincardBleStatus,
      @NonNull RelativeLayout ropev2MainMaincardBleStatusLayout,
      @NonNull CustomNestedScrollView ropev2MainNestedscrollview,
      @NonNull ImageView ropev2MainTitleBack, @NonNull RelativeLayout ropev2MainTitleLayout,
      @NonNull View ropev2MainTitleReddotView, @NonNull ImageView ropev2MainTitleSetting,
      @NonNull RelativeLayout ropev2MainTitleSettingLayout, @NonNull TextView ropev2MainTitleText,
      @NonNull ScanCountDownView scanCountDownView, @NonNull RopeV2MainTotalDataView staticsView,
      @NonNull RopeV2MainTrainModeView trainModeView, @NonNull LinearLayout viewLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.challengeView = challengeView;
    this.chartView = chartView;
    this.courseView = courseView;
    this.latestTrainView = latestTrainView;
    this.offlineView = offlineView;
    this.rankImg = rankImg;
    this.recentTrainView = recentTrainView;
    this.restoreTrainIsFreedomLayout = restoreTrainIsFreedomLayout;
    this.ropev2BatteryPb = ropev2BatteryPb;
    this.ropev2MainMaincardBleStatus = ropev2MainMaincardBleStatus;
    this.ropev2MainMaincardBleStatusLayout = ropev2MainMaincardBleStatusLayout;
    this.ropev2MainNestedscrollview = ropev2MainNestedscrollview;
    this.ropev2MainTitleBack = ropev2MainTitleBack;
    this.ropev2MainTitleLayout = ropev2MainTitleLayout;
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
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes are not turned into
   * layout params; the caller has to put getRoot() into a hierarchy itself, for example through
   * setContentView.
   */
  @NonNull
  public static LayoutRopev2MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's own root rather than the parent, while a
    // non-null parent still supplies layout params for that root; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_dralerex_main_activity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2MainActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for every failure: each null result breaks out with id
    // still holding the id that failed, and only the success path returns from inside it. Checks
    // run top to bottom, so when several views are missing only the first in this order, starting
    // with banner, is reported.
    missingId: {
      id = R.id.banner;
      // findViewById searches rootView and all its descendants and returns the first match, so a
      // duplicate id elsewhere in the tree can bind a different view than the one intended.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.challengeView;
      RopeV2MainChallengeView challengeView = rootView.findViewById(id);
      if (challengeView == null) {
        break missingId;
      }

      id = R.id.chartView;
      RopeV2MainChartView chartView = rootView.findViewById(id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.courseView;
      RopeV2MainCourseView courseView = rootView.findViewById(id);
      if (courseView == null) {
        break missingId;
      }

      id = R.id.latestTrainView;
      RopeV2MainLatestTrainView latestTrainView = rootView.findViewById(id);
      if (latestTrainView == null) {
        break missingId;
      }

      id = R.id.offlineView;
      RopeV2MainOfflineDataView offlineView = rootView.findViewById(id);
      if (offlineView == null) {
        break missingId;
      }

      id = R.id.rankImg;
      CustomLottieView rankImg = rootView.findViewById(id);
      if (rankImg == null) {
        break missingId;
      }

      id = R.id.recentTrainView;
      RopeV2MainRecentTrainView recentTrainView = rootView.findViewById(id);
      if (recentTrainView == null) {
        break missingId;
      }

      id = R.id.restoreTrainIsFreedomLayout;
      ConstraintLayout restoreTrainIsFreedomLayout = rootView.findViewById(id);
      if (restoreTrainIsFreedomLayout == null) {
        break missingId;
      }

      // This id and those through dralerex_main_title_text use the dralerex_ prefix, while the
      // fields they fill start with ropev2, so searching the layout by field name will not find
      // them.
      id = R.id.dralerex_battery_pb;
      BatteryView ropev2BatteryPb = rootView.findViewById(id);
      if (ropev2BatteryPb == null) {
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

      id = R.id.dralerex_main_title_reddot_view;
      View ropev2MainTitleReddotView = rootView.findViewById(id);
      if (ropev2MainTitleReddotView == null) {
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

      id = R.id.scanCountDownView;
      ScanCountDownView scanCountDownView = rootView.findViewById(id);
      if (scanCountDownView == null) {
        break missingId;
      }

      id = R.id.staticsView;
      RopeV2MainTotalDataView staticsView = rootView.findViewById(id);
      if (staticsView == null) {
        break missingId;
      }

      id = R.id.trainModeView;
      RopeV2MainTrainModeView trainModeView = rootView.findViewById(id);
      if (trainModeView == null) {
        break missingId;
      }

      id = R.id.viewLayout;
      LinearLayout viewLayout = rootView.findViewById(id);
      if (viewLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed. The lookups do not check the root's
      // type, so a root that is not a ConstraintLayout fails here with ClassCastException rather
      // than with the missing-view exception.
      return new LayoutRopev2MainActivityBinding((ConstraintLayout) rootView, banner, challengeView,
          chartView, courseView, latestTrainView, offlineView, rankImg, recentTrainView,
          restoreTrainIsFreedomLayout, ropev2BatteryPb, ropev2MainMaincardBleStatus,
          ropev2MainMaincardBleStatusLayout, ropev2MainNestedscrollview, ropev2MainTitleBack,
          ropev2MainTitleLayout, ropev2MainTitleReddotView, ropev2MainTitleSetting,
          ropev2MainTitleSettingLayout, ropev2MainTitleText, scanCountDownView, staticsView,
          trainModeView, viewLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so an absent
    // banner yields a message ending in id/banner instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the only type thrown for a missing view, so callers can tell which
    // view failed only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_rope_home_new layout to eighteen typed fields under a ConstraintLayout root.
 * The fields include a Banner, a CustomLottieView, a LinearLayout and several Rope main-panel
 * views. The layout uses every id that FragmentRopeHomeBinding requires except iv_report. Both
 * inflate overloads funnel into bind, which resolves the ids one by one in the order written. It
 * returns a filled instance only when every lookup has found a view, and otherwise throws a
 * NullPointerException naming the first id it could not find. After a successful bind the fields
 * are final and never null.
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
import com.fenvatia.scale.rope.view.HomeBleStatusView;
import com.fenvatia.scale.dralerex.views.main.RopeV1MainTrainModeView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainChallengeView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainChartView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainCourseView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainLatestTrainView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainTotalDataView;
import com.fenvatia.scale.ui.view.CustomNestedScrollView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

public final class FragmentRopeHomeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final HomeBleStatusView bleStatus;

  @NonNull
  public final RopeV2MainChallengeView challengeView;

  @NonNull
  public final RopeV2MainChartView chartView;

  @NonNull
  public final RopeV2MainCourseView courseView;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView idLeftIv;

  /**
   * Plain View: bind assigns whatever view carries this id without a cast, so its class can change
   * in the layout without touching this code.
   */
  @NonNull
  public final View idMeRedDotView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RelativeLayout ivSettingLayout;

  @NonNull
  public final RopeV2MainLatestTrainView latestTrainView;

  @NonNull
  public final CustomNestedScrollView nestScrollView;

  @NonNull
  public final CustomLottieView rankImg;

  @NonNull
  public final ConstraintLayout ropev1TitleInfoLayout;

  @NonNull
  public final ConstraintLayout ropev1TitleLayout;

  @NonNull
  public final RopeV2MainTotalDataView staticsView;

  /**
   * Unlike the RopeV2 panel fields around it, this one is typed as the RopeV1 train-mode view, and
   * bind casts the lookup to exactly that class.
   */
  @NonNull
  public final RopeV1MainTrainModeView trainModeView;

  @NonNull
  public final LinearLayout viewLayout;

  /**
   * Private: only bind creates instances, after all nineteen arguments have passed their null
   * checks.
   */
  private FragmentRopeHomeNewBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull HomeBleStatusView bleStatus, @NonNull RopeV2MainChallengeView challengeView,
      @NonNull RopeV2MainChartView chartView, @NonNull RopeV2MainCourseView courseView,
      @NonNull TextView deviceNameTv, @NonNull ImageView idLeftIv, @NonNull View idMeRedDotView,
      @NonNull ImageView ivSetting, @NonNull RelativeLayout ivSettingLayout,
      @NonNull RopeV2MainLatestTrainView latestTrainView,
      @NonNull CustomNestedScrollView nestScrollView, @NonNull CustomLottieView rankImg,
      @NonNull ConstraintLayout ropev1TitleInfoLayout,
      @NonNull ConstraintLayout ropev1TitleLayout,
      @NonNull RopeV2MainTotalDataView staticsView,
      @NonNull RopeV1MainTrainModeView trainModeView, @NonNull LinearLayout viewLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.bleStatus = bleStatus;
    this.challengeView = challengeView;
    this.chartView = chartView;
    this.courseView = courseView;
    this.deviceNameTv = deviceNameTv;
    this.idLeftIv = idLeftIv;
    this.idMeRedDotView = idMeRedDotView;
    this.ivSetting = ivSetting;
    this.ivSettingLayout = ivSettingLayout;
    this.latestTrainView = latestTrainView;
    this.nestScrollView = nestScrollView;
    this.rankImg = rankImg;
    this.ropev1TitleInfoLayout = ropev1TitleInfoLayout;
    this.ropev1TitleLayout = ropev1TitleLayout;
    this.staticsView = staticsView;
    this.trainModeView = trainModeView;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The view bind was called with, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRopeHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root inflated with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRopeHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that container without adding the root to it. The addView below does the adding, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rope_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child makes this throw while the root is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRopeHomeNewBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with its id for the error message.
    int id;
    missingId: {
      id = R.id.banner;
      // Each lookup casts straight to its field's class. A view found under this id but of some
      // other class throws ClassCastException here, not the NullPointerException at the end.
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ble_status;
      HomeBleStatusView bleStatus = (HomeBleStatusView) rootView.findViewById(id);
      if (bleStatus == null) {
        break missingId;
      }

      id = R.id.challengeView;
      RopeV2MainChallengeView challengeView = (RopeV2MainChallengeView) rootView.findViewById(id);
      if (challengeView == null) {
        break missingId;
      }

      id = R.id.chartView;
      RopeV2MainChartView chartView = (RopeV2MainChartView) rootView.findViewById(id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.courseView;
      RopeV2MainCourseView courseView = (RopeV2MainCourseView) rootView.findViewById(id);
      if (courseView == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = (TextView) rootView.findViewById(id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.id_left_iv;
      ImageView idLeftIv = (ImageView) rootView.findViewById(id);
      if (idLeftIv == null) {
        break missingId;
      }

      id = R.id.id_me_red_dot_view;
      // This is the only lookup without a cast, so any view class is accepted for this id.
      View idMeRedDotView = rootView.findViewById(id);
      if (idMeRedDotView == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = (ImageView) rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_setting_layout;
      RelativeLayout ivSettingLayout = (RelativeLayout) rootView.findViewById(id);
      if (ivSettingLayout == null) {
        break missingId;
      }

      id = R.id.latestTrainView;
      RopeV2MainLatestTrainView latestTrainView = (RopeV2MainLatestTrainView) rootView.findViewById(id);
      if (latestTrainView == null) {
        break missingId;
      }

      id = R.id.nestScrollView;
      CustomNestedScrollView nestScrollView = (CustomNestedScrollView) rootView.findViewById(id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.rankImg;
      // A null result here stops the binding just like the plain widgets above; custom view
      // classes get no special handling.
      CustomLottieView rankImg = (CustomLottieView) rootView.findViewById(id);
      if (rankImg == null) {
        break missingId;
      }

      id = R.id.ropev1_title_info_layout;
      ConstraintLayout ropev1TitleInfoLayout = (ConstraintLayout) rootView.findViewById(id);
      if (ropev1TitleInfoLayout == null) {
        break missingId;
      }

      id = R.id.ropev1_title_layout;
      ConstraintLayout ropev1TitleLayout = (ConstraintLayout) rootView.findViewById(id);
      if (ropev1TitleLayout == null) {
        break missingId;
      }

      id = R.id.staticsView;
      RopeV2MainTotalDataView staticsView = (RopeV2MainTotalDataView) rootView.findViewById(id);
      if (staticsView == null) {
        break missingId;
      }

      id = R.id.trainModeView;
      RopeV1MainTrainModeView trainModeView = (RopeV1MainTrainModeView) rootView.findViewById(id);
      if (trainModeView == null) {
        break missingId;
      }

      id = R.id.viewLayout;
      // This is the last check: reaching the constructor below means all eighteen ids resolved.
      LinearLayout viewLayout = (LinearLayout) rootView.findViewById(id);
      if (viewLayout == null) {
        break missingId;
      }

      // The root cast requires bind's argument to be a ConstraintLayout itself. A root of any
      // other class throws ClassCastException even when every child is present.
      return new FragmentRopeHomeNewBinding((ConstraintLayout) rootView, banner, bleStatus,
          challengeView, chartView, courseView, deviceNameTv, idLeftIv, idMeRedDotView, ivSetting,
          ivSettingLayout, latestTrainView, nestScrollView, rankImg, ropev1TitleInfoLayout,
          ropev1TitleLayout, staticsView, trainModeView, viewLayout);
    }
    // Example: banner, ble_status and challengeView are found but chartView is absent. id is
    // R.id.chartView and the remaining fourteen ids are never searched, so the message ends in
    // ":id/chartView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

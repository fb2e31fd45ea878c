/*
 * Binds the views of one inflated layout to typed fields so callers can reach them without looking
 * them up by id. Both inflate overloads inflate R.layout.activity_dralerex_main_new and pass its
 * root to bind. bind looks up each required id in a fixed order, and the first one it cannot find
 * ends the lookup with a NullPointerException that names that resource. When all ids resolve, bind
 * hands the casted views to the private constructor, so a finished binding never holds a null
 * reference. Nothing here keeps state beyond those final references, and the class never changes
 * or releases the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.rope.view.BatteryView;
import com.fenvatia.haoqing.dralerex.views.ScanCountDownView;
import com.fenvatia.haoqing.integral.seckill.SeckillViewPager;
import com.fenvatia.scale.ui.view.CustomNestedScrollView;

/**
 * Holds direct references to the views of R.layout.activity_dralerex_main_new. Every field is
 * non-null, because bind throws rather than build an instance when any listed view is absent. The
 * binding does not own the views; they live as long as the hierarchy that holds them.
 */
public final class ActivityRopev2MainNewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, and exposed only through getRoot; it is
   * also the view every id lookup in bind starts from.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id iv_rank; the field name and the resource id are separate, so renaming one
   * in the layout does not rename the other here.
   */
  @NonNull
  public final LinearLayout ivRank;

  @NonNull
  public final ConstraintLayout restoreTrainIsFreedomLayout;

  @NonNull
  public final BatteryView ropev2BatteryPb;

  /**
   * The recent-course container and the two RecyclerViews below are only references; no adapter or
   * layout manager is set on them in this class.
   */
  @NonNull
  public final LinearLayout ropev2MainCourseRecentLayout;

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
   * Typed as plain View, and bind reads it without a cast, so any widget given this id in the
   * layout satisfies the binding.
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
   * A custom view type; the cast in bind throws ClassCastException rather than the missing-view
   * NullPointerException if the view with this id is some other class.
   */
  @NonNull
  public final SeckillViewPager ropev2MainViewpager;

  @NonNull
  public final ScanCountDownView scanCountDownView;

  private ActivityRopev2MainNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ivRank, @NonNull ConstraintLayout restoreTrainIsFreedomLayout,
      @NonNull BatteryView ropev2BatteryPb, @NonNull LinearLayout ropev2MainCourseRecentLayout,
      @NonNull RecyclerView ropev2MainCourseRecentRv, @NonNull RecyclerView ropev2MainCourseRv,
      @NonNull RelativeLayout ropev2MainDataLayout, @NonNull TextView ropev2MainMaincardBleStatus,
      @NonNull RelativeLayout ropev2MainMaincardBleStatusLayout,
      @NonNull CustomNestedScrollView ropev2MainNestedscrollview,
      @NonNull ImageView ropev2MainTipsGuideImg, @NonNull RelativeLayout ropev2MainTipsGuideLayout,
      @NonNull TextView ropev2MainTipsGuideTv, @NonNull LinearLayout ropev2MainTipsLayout,
      @NonNull ImageView ropev2MainTipsSynchronizeImg,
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
      @NonNull ImageView ropev2MainTrainTimingImg, @NonNull SeckillViewPager ropev2MainViewpager,
      @NonNull ScanCountDownView scanCountDownView) {
    this.rootView = rootView;
    this.ivRank = ivRank;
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
   * Returns the top view of the bound hierarchy, narrowed to ConstraintLayout from the ViewBinding
   * return type; this is the view a host uses as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attach, so the root is created
   * without a parent to resolve its layout parameters against and the caller must add it to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityRopev2MainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails with a NullPointerException at addView after the
   * layout has already been inflated; false with a parent inflates against that parent but leaves
   * the root unattached.
   */
  @NonNull
  public static ActivityRopev2MainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching, because the inflater would then
    // return the parent instead of the layout's root, and bind needs the root itself; the parent
    // is still passed so the root's layout parameters are generated for that parent type.
    View root = inflater.inflate(R.layout.activity_dralerex_main_new, parent, false);
    if (attachToParent) {
      // Attaches with addView after inflation, which gives the same placement the inflater's own
      // attach would give while keeping root pointing at the layout's top view.
      parent.addView(root);
    }
    // A missing view makes bind throw after the root has already been added to the parent, so with
    // attachToParent true a failed call leaves the inflated hierarchy in the parent.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not only one from inflate, such as a
   * hierarchy set up by the host; rootView must itself be a ConstraintLayout or the cast when
   * building the binding throws ClassCastException.
   */
  @NonNull
  public static ActivityRopev2MainNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error lines below, with
    // id still holding the id that was just looked up; reaching the end of the block always means
    // returning a binding.
    missingId: {
      // The lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the earliest in this sequence is reported; for example, if both
      // dralerex_battery_pb and dralerex_main_viewpager are missing, iv_rank and
      // restoreTrainIsFreedomLayout are found, the break happens at dralerex_battery_pb, and only
      // that name appears in the message.
      id = R.id.iv_rank;
      // findViewById searches rootView and all its descendants, so a view nested at any depth is
      // found, and if the same id appears twice the first one the search reaches is bound.
      LinearLayout ivRank = (LinearLayout) rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.restoreTrainIsFreedomLayout;
      ConstraintLayout restoreTrainIsFreedomLayout = (ConstraintLayout) rootView.findViewById(id);
      if (restoreTrainIsFreedomLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_battery_pb;
      BatteryView ropev2BatteryPb = (BatteryView) rootView.findViewById(id);
      if (ropev2BatteryPb == null) {
        break missingId;
      }

      id = R.id.dralerex_main_course_recent_layout;
      LinearLayout ropev2MainCourseRecentLayout = (LinearLayout) rootView.findViewById(id);
      if (ropev2MainCourseRecentLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_main_course_recent_rv;
      RecyclerView ropev2MainCourseRecentRv = (RecyclerView) rootView.findViewById(id);
      if (ropev2MainCourseRecentRv == null) {
        break missingId;
      }

      id = R.id.dralerex_main_course_rv;
      RecyclerView ropev2MainCourseRv = (RecyclerView) rootView.findViewById(id);
      if (ropev2MainCourseRv == null) {
        break missingId;
      }

      id = R.id.dralerex_main_data_layout;
      RelativeLayout ropev2MainDataLayout = (RelativeLayout) rootView.findViewById(id);
      if (ropev2MainDataLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_main_maincard_ble_status;
      TextView ropev2MainMaincardBleStatus = (TextView) rootView.findViewById(id);
      if (ropev2MainMaincardBleStatus == null) {
        break missingId;
      }

      id = R.id.dralerex_main_maincard_ble_status_layout;
      RelativeLayout ropev2MainMaincardBleStatusLayout = (RelativeLayout) rootView.findViewById(id);
      if (ropev2MainMaincardBleStatusLayout == null) {
        break missingId;
      }

      // The cast is checked at run time, so a view of another class under this id fails here with
      // ClassCastException instead of taking the missing-view path.
      id = R.id.dralerex_main_nestedscrollview;
      CustomNestedScrollView ropev2MainNestedscrollview = (CustomNestedScrollView) rootView.findViewById(id);
      if (ropev2MainNestedscrollview == null) {
        break missingId;
      }

      id = R.id.dralerex_main_tips_guide_img;
      ImageView ropev2MainTipsGuideImg = (ImageView) rootView.findViewById(id);
      if (ropev2MainTipsGuideImg == null) {
        break missingId;
      }

      id = R.id.dralerex_main_tips_guide_layout;
      RelativeLayout ropev2MainTipsGuideLayout = (RelativeLayout) rootView.findViewById(id);
      if (ropev2MainTipsGuideLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_main_tips_guide_tv;
      TextView ropev2MainTipsGuideTv = (TextView) rootView.findViewById(id);
      if (ropev2MainTipsGuideTv == null) {
        break missingId;
      }

      id = R.id.dralerex_main_tips_layout;
      LinearLayout ropev2MainTipsLayout = (LinearLayout) rootView.findViewById(id);
      if (ropev2MainTipsLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_main_tips_synchronize_img;
      ImageView ropev2MainTipsSynchronizeImg = (ImageView) rootView.findViewById(id);
      if (ropev2MainTipsSynchronizeImg == null) {
        break missingId;
      }

      id = R.id.dralerex_main_tips_synchronize_layout;
      RelativeLayout ropev2MainTipsSynchronizeLayout = (RelativeLayout) rootView.findViewById(id);
      if (ropev2MainTipsSynchronizeLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_main_tips_synchronize_tv;
      TextView ropev2MainTipsSynchronizeTv = (TextView) rootView.findViewById(id);
      if (ropev2MainTipsSynchronizeTv == null) {
        break missingId;
      }

      id = R.id.dralerex_main_title_back;
      ImageView ropev2MainTitleBack = (ImageView) rootView.findViewById(id);
      if (ropev2MainTitleBack == null) {
        break missingId;
      }

      id = R.id.dralerex_main_title_layout;
      RelativeLayout ropev2MainTitleLayout = (RelativeLayout) rootView.findViewById(id);
      if (ropev2MainTitleLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_main_title_reddot_view;
      // No cast, matching the plain View field, so this step can only fail by the id being absent.
      View ropev2MainTitleReddotView = rootView.findViewById(id);
      if (ropev2MainTitleReddotView == null) {
        break missingId;
      }

      id = R.id.dralerex_main_title_report;
      ImageView ropev2MainTitleReport = (ImageView) rootView.findViewById(id);
      if (ropev2MainTitleReport == null) {
        break missingId;
      }

      id = R.id.dralerex_main_title_setting;
      ImageView ropev2MainTitleSetting = (ImageView) rootView.findViewById(id);
      if (ropev2MainTitleSetting == null) {
        break missingId;
      }

      id = R.id.dralerex_main_title_setting_layout;
      RelativeLayout ropev2MainTitleSettingLayout = (RelativeLayout) rootView.findViewById(id);
      if (ropev2MainTitleSettingLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_main_title_text;
      TextView ropev2MainTitleText = (TextView) rootView.findViewById(id);
      if (ropev2MainTitleText == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_challenge_btn;
      ConstraintLayout ropev2MainTrainChallengeBtn = (ConstraintLayout) rootView.findViewById(id);
      if (ropev2MainTrainChallengeBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_challenge_img;
      ImageView ropev2MainTrainChallengeImg = (ImageView) rootView.findViewById(id);
      if (ropev2MainTrainChallengeImg == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_combination_btn;
      ConstraintLayout ropev2MainTrainCombinationBtn = (ConstraintLayout) rootView.findViewById(id);
      if (ropev2MainTrainCombinationBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_combination_img;
      ImageView ropev2MainTrainCombinationImg = (ImageView) rootView.findViewById(id);
      if (ropev2MainTrainCombinationImg == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_count_btn;
      ConstraintLayout ropev2MainTrainCountBtn = (ConstraintLayout) rootView.findViewById(id);
      if (ropev2MainTrainCountBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_count_img;
      ImageView ropev2MainTrainCountImg = (ImageView) rootView.findViewById(id);
      if (ropev2MainTrainCountImg == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_freedom_btn;
      ConstraintLayout ropev2MainTrainFreedomBtn = (ConstraintLayout) rootView.findViewById(id);
      if (ropev2MainTrainFreedomBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_freedom_img;
      ImageView ropev2MainTrainFreedomImg = (ImageView) rootView.findViewById(id);
      if (ropev2MainTrainFreedomImg == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_text;
      TextView ropev2MainTrainText = (TextView) rootView.findViewById(id);
      if (ropev2MainTrainText == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_timing_btn;
      ConstraintLayout ropev2MainTrainTimingBtn = (ConstraintLayout) rootView.findViewById(id);
      if (ropev2MainTrainTimingBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_timing_img;
      ImageView ropev2MainTrainTimingImg = (ImageView) rootView.findViewById(id);
      if (ropev2MainTrainTimingImg == null) {
        break missingId;
      }

      id = R.id.dralerex_main_viewpager;
      SeckillViewPager ropev2MainViewpager = (SeckillViewPager) rootView.findViewById(id);
      if (ropev2MainViewpager == null) {
        break missingId;
      }

      id = R.id.scanCountDownView;
      // The final lookup; if it fails, id is R.id.scanCountDownView when the error is built.
      ScanCountDownView scanCountDownView = (ScanCountDownView) rootView.findViewById(id);
      if (scanCountDownView == null) {
        break missingId;
      }

      // Only reached when all the lookups above returned non-null; rootView is cast here rather
      // than at the start, so a root of the wrong type is reported only after every child id has
      // been found.
      return new ActivityRopev2MainNewBinding((ConstraintLayout) rootView, ivRank,
          restoreTrainIsFreedomLayout, ropev2BatteryPb, ropev2MainCourseRecentLayout,
          ropev2MainCourseRecentRv, ropev2MainCourseRv, ropev2MainDataLayout,
          ropev2MainMaincardBleStatus, ropev2MainMaincardBleStatusLayout, ropev2MainNestedscrollview,
          ropev2MainTipsGuideImg, ropev2MainTipsGuideLayout, ropev2MainTipsGuideTv,
          ropev2MainTipsLayout, ropev2MainTipsSynchronizeImg, ropev2MainTipsSynchronizeLayout,
          ropev2MainTipsSynchronizeTv, ropev2MainTitleBack, ropev2MainTitleLayout,
          ropev2MainTitleReddotView, ropev2MainTitleReport, ropev2MainTitleSetting,
          ropev2MainTitleSettingLayout, ropev2MainTitleText, ropev2MainTrainChallengeBtn,
          ropev2MainTrainChallengeImg, ropev2MainTrainCombinationBtn, ropev2MainTrainCombinationImg,
          ropev2MainTrainCountBtn, ropev2MainTrainCountImg, ropev2MainTrainFreedomBtn,
          ropev2MainTrainFreedomImg, ropev2MainTrainText, ropev2MainTrainTimingBtn,
          ropev2MainTrainTimingImg, ropev2MainViewpager, scanCountDownView);
    }
    // Turns the numeric id back into its resource name, in the platform's package:type/entry form,
    // so the message names the view instead of showing a raw number; if the id is unknown to these
    // Resources this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see the same exception type a null field would
    // have produced, but with the missing resource named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

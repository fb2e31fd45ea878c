/*
 * Wraps the inflated view tree of R.layout.activity_fascia_gun_main in one object whose public
 * final fields point straight at its child views, so callers need no repeated findViewById
 * lookups. Either inflate method builds the tree and passes it to bind, which looks up each
 * required child by resource id inside a labeled block and calls the private constructor only when
 * every lookup succeeds. If any lookup returns null, bind leaves the block with the failing id
 * still held in a local and throws a NullPointerException naming that id's resource. The root must
 * be a FrameLayoutMaskView, and it is exposed both through getRoot and through layoutFasciaMainBg.
 */
package com.fenvatia.haoqing.gardania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.gardania.R;
import com.fenvatia.haoqing.ui.activity.health.view.NoPaddingTextView;
import com.fenvatia.haoqing.ui.activity.target.TextureVideoPlayer;
import com.fenvatia.haoqing.ui.view.CustomNestedScrollView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;
import com.fenvatia.haoqing.ui.view.mask.FrameLayoutMaskView;
import com.fenvatia.maiwidget.ui.BatteryView;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot; instances are built
 * only through bind, directly or by way of inflate.
 */
public final class ActivityGardaNiaMainBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind fills it by casting the view it receives, so the layout's
   * root element must be a FrameLayoutMaskView.
   */
  @NonNull
  private final FrameLayoutMaskView rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final BatteryView gardaNiaBatteryPb;

  /**
   * The status text, the dot view and their enclosing ConstraintLayout are looked up separately,
   * so each can be changed on its own, while the layout still holds them together.
   */
  @NonNull
  public final TextView gardaNiaMainBleStatus;

  @NonNull
  public final View gardaNiaMainBleStatusDot;

  @NonNull
  public final ConstraintLayout gardaNiaMainBleStatusLayout;

  @NonNull
  public final CustomNestedScrollView gardaNiaMainNestedscrollview;

  @NonNull
  public final ConstraintLayout gardaNiaMainTipsLayout;

  @NonNull
  public final CustomTitleView gardaNiaMainTitle;

  @NonNull
  public final View gardaNiaMainTitleReddotView;

  @NonNull
  public final ImageView gardaNiaMainTitleReport;

  @NonNull
  public final ImageView gardaNiaMainTitleSetting;

  @NonNull
  public final RelativeLayout gardaNiaMainTitleSettingLayout;

  /**
   * A ConstraintLayout Group holds no views of its own; setting its visibility applies to every
   * view it references in the same ConstraintLayout.
   */
  @NonNull
  public final Group groupGardaNiaMainRecentCourse;

  @NonNull
  public final Group groupProductTips;

  @NonNull
  public final ImageView ivCloseGardaNiaProductTips;

  @NonNull
  public final ImageView ivGardaNiaCurGear;

  @NonNull
  public final ImageView ivGardaNiaHotCompressStatus;

  @NonNull
  public final ImageView ivFasciaNormalStandby;

  @NonNull
  public final ConstraintLayout layoutFasciaFilter;

  @NonNull
  public final LinearLayout layoutFasciaFilterMuscleGroup;

  @NonNull
  public final LinearLayout layoutFasciaFilterScene;

  /**
   * Holds the same object as rootView, because bind fills it with the cast root view rather than a
   * child lookup; changing this view changes what getRoot returns.
   */
  @NonNull
  public final FrameLayoutMaskView layoutFasciaMainBg;

  @NonNull
  public final FrameLayout layoutHotVideo;

  @NonNull
  public final LinearLayout llTodaySummary;

  /**
   * Three separate Lottie views are kept, one per hot or normal and running or standby state named
   * here, and each is required by bind.
   */
  @NonNull
  public final CustomLottieView ltFasciaHotRunning;

  @NonNull
  public final CustomLottieView ltFasciaHotStandby;

  @NonNull
  public final CustomLottieView ltFasciaNormalRunning;

  /**
   * Video surface that sits inside the layout alongside layoutHotVideo; both are required children
   * of the root.
   */
  @NonNull
  public final TextureVideoPlayer player;

  /**
   * The two RecyclerViews are only located here; no adapter or layout manager is set in this
   * class, so callers must attach both before any items appear.
   */
  @NonNull
  public final RecyclerView rvGardaNiaMainRecentCourse;

  @NonNull
  public final RecyclerView rvGardaNiaMainRecommendCourse;

  @NonNull
  public final View tipsLine;

  /**
   * A Space draws nothing; it is bound only so code can read or adjust its position or size.
   */
  @NonNull
  public final Space topGuideLine;

  @NonNull
  public final TextView tvGardaNiaCurGear;

  @NonNull
  public final TextView tvGardaNiaCurGearTitle;

  @NonNull
  public final TextView tvGardaNiaHotCompressStatus;

  @NonNull
  public final TextView tvGardaNiaHotCompressTitle;

  @NonNull
  public final TextView tvGardaNiaMainFindCourseTitle;

  @NonNull
  public final TextView tvGardaNiaMainRecentCourseTitle;

  @NonNull
  public final TextView tvGardaNiaMainRecommendCourseTitle;

  @NonNull
  public final TextView tvGardaNiaOfflineDataTips;

  @NonNull
  public final TextView tvGardaNiaProductTips;

  /**
   * Uses NoPaddingTextView rather than a plain TextView, so callers must treat this field as that
   * subtype.
   */
  @NonNull
  public final NoPaddingTextView tvGardaNiaTodaySummary;

  @NonNull
  public final TextView tvGardaNiaTodaySummaryTitle;

  @NonNull
  public final TextView tvFasciaMainTitle;

  /**
   * Private so that bind is the only path that creates an instance, after it has checked every
   * view for null; the long argument list follows the order of the field declarations.
   */
  private ActivityGardaNiaMainBinding(@NonNull FrameLayoutMaskView rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull BatteryView gardaNiaBatteryPb,
      @NonNull TextView gardaNiaMainBleStatus, @NonNull View gardaNiaMainBleStatusDot,
      @NonNull ConstraintLayout gardaNiaMainBleStatusLayout,
      @NonNull CustomNestedScrollView gardaNiaMainNestedscrollview,
      @NonNull ConstraintLayout gardaNiaMainTipsLayout, @NonNull CustomTitleView gardaNiaMainTitle,
      @NonNull View gardaNiaMainTitleReddotView, @NonNull ImageView gardaNiaMainTitleReport,
      @NonNull ImageView gardaNiaMainTitleSetting,
      @NonNull RelativeLayout gardaNiaMainTitleSettingLayout,
      @NonNull Group groupGardaNiaMainRecentCourse, @NonNull Group groupProductTips,
      @NonNull ImageView ivCloseGardaNiaProductTips, @NonNull ImageView ivGardaNiaCurGear,
      @NonNull ImageView ivGardaNiaHotCompressStatus, @NonNull ImageView ivFasciaNormalStandby,
      @NonNull ConstraintLayout layoutFasciaFilter,
      @NonNull LinearLayout layoutFasciaFilterMuscleGroup,
      @NonNull LinearLayout layoutFasciaFilterScene,
      @NonNull FrameLayoutMaskView layoutFasciaMainBg, @NonNull FrameLayout layoutHotVideo,
      @NonNull LinearLayout llTodaySummary, @NonNull CustomLottieView ltFasciaHotRunning,
      @NonNull CustomLottieView ltFasciaHotStandby,
      @NonNull CustomLottieView ltFasciaNormalRunning, @NonNull TextureVideoPlayer player,
      @NonNull RecyclerView rvGardaNiaMainRecentCourse,
      @NonNull RecyclerView rvGardaNiaMainRecommendCourse, @NonNull View tipsLine,
      @NonNull Space topGuideLine, @NonNull TextView tvGardaNiaCurGear,
      @NonNull TextView tvGardaNiaCurGearTitle,
      @NonNull TextView tvGardaNiaHotCompressStatus,
      @NonNull TextView tvGardaNiaHotCompressTitle,
      @NonNull TextView tvGardaNiaMainFindCourseTitle,
      @NonNull TextView tvGardaNiaMainRecentCourseTitle,
      @NonNull TextView tvGardaNiaMainRecommendCourseTitle,
      @NonNull TextView tvGardaNiaOfflineDataTips, @NonNull TextView tvGardaNiaProductTips,
      @NonNull NoPaddingTextView tvGardaNiaTodaySummary,
      @NonNull TextView tvGardaNiaTodaySummaryTitle, @NonNull TextView tvFasciaMainTitle) {
    // Each parameter is stored once into a final field, so a binding always points at the views of
    // the tree it was built from and cannot be rebound to another tree.
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.gardaNiaBatteryPb = gardaNiaBatteryPb;
    this.gardaNiaMainBleStatus = gardaNiaMainBleStatus;
    this.gardaNiaMainBleStatusDot = gardaNiaMainBleStatusDot;
    this.gardaNiaMainBleStatusLayout = gardaNiaMainBleStatusLayout;
    this.gardaNiaMainNestedscrollview = gardaNiaMainNestedscrollview;
    this.gardaNiaMainTipsLayout = gardaNiaMainTipsLayout;
    this.gardaNiaMainTitle = gardaNiaMainTitle;
    this.gardaNiaMainTitleReddotView = gardaNiaMainTitleReddotView;
    this.gardaNiaMainTitleReport = gardaNiaMainTitleReport;
    this.gardaNiaMainTitleSetting = gardaNiaMainTitleSetting;
    this.gardaNiaMainTitleSettingLayout = gardaNiaMainTitleSettingLayout;
    this.groupGardaNiaMainRecentCourse = groupGardaNiaMainRecentCourse;
    this.groupProductTips = groupProductTips;
    this.ivCloseGardaNiaProductTips = ivCloseGardaNiaProductTips;
    this.ivGardaNiaCurGear = ivGardaNiaCurGear;
    this.ivGardaNiaHotCompressStatus = ivGardaNiaHotCompressStatus;
    this.ivFasciaNormalStandby = ivFasciaNormalStandby;
    this.layoutFasciaFilter = layoutFasciaFilter;
    this.layoutFasciaFilterMuscleGroup = layoutFasciaFilterMuscleGroup;
    this.layoutFasciaFilterScene = layoutFasciaFilterScene;
    this.layoutFasciaMainBg = layoutFasciaMainBg;
    this.layoutHotVideo = layoutHotVideo;
    this.llTodaySummary = llTodaySummary;
    this.ltFasciaHotRunning = ltFasciaHotRunning;
    this.ltFasciaHotStandby = ltFasciaHotStandby;
    this.ltFasciaNormalRunning = ltFasciaNormalRunning;
    this.player = player;
    this.rvGardaNiaMainRecentCourse = rvGardaNiaMainRecentCourse;
    this.rvGardaNiaMainRecommendCourse = rvGardaNiaMainRecommendCourse;
    this.tipsLine = tipsLine;
    this.topGuideLine = topGuideLine;
    this.tvGardaNiaCurGear = tvGardaNiaCurGear;
    this.tvGardaNiaCurGearTitle = tvGardaNiaCurGearTitle;
    this.tvGardaNiaHotCompressStatus = tvGardaNiaHotCompressStatus;
    this.tvGardaNiaHotCompressTitle = tvGardaNiaHotCompressTitle;
    this.tvGardaNiaMainFindCourseTitle = tvGardaNiaMainFindCourseTitle;
    this.tvGardaNiaMainRecentCourseTitle = tvGardaNiaMainRecentCourseTitle;
    this.tvGardaNiaMainRecommendCourseTitle = tvGardaNiaMainRecommendCourseTitle;
    this.tvGardaNiaOfflineDataTips = tvGardaNiaOfflineDataTips;
    this.tvGardaNiaProductTips = tvGardaNiaProductTips;
    this.tvGardaNiaTodaySummary = tvGardaNiaTodaySummary;
    this.tvGardaNiaTodaySummaryTitle = tvGardaNiaTodaySummaryTitle;
    this.tvFasciaMainTitle = tvFasciaMainTitle;
  }

  @Override
  @NonNull
  public FrameLayoutMaskView getRoot() {
    // Returns the inflated root view; for a tree built by inflate this is the view that inflate
    // created and, when asked, added to the parent.
    return rootView;
  }

  /**
   * Shortcut for a tree with no parent; the new root is neither attached nor given layout params
   * from a parent, so the caller must add it to a container or pass it to setContentView.
   */
  @NonNull
  public static ActivityGardaNiaMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent together with false is the only combination that is valid without a container.
    return inflate(inflater, null, false);
  }

  /**
   * Builds the view tree from the layout and binds it in one step; a non-null parent also supplies
   * the layout params for the new root even when attachToParent is false.
   */
  @NonNull
  public static ActivityGardaNiaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater in every case so the returned view is always the new root
    // itself, never the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_fascia_gun_main, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attach, so a missing child still throws even though the view has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Wraps an already inflated tree; rootView must be the root of this layout, or of a copy with
   * the same ids, and must be a FrameLayoutMaskView.
   */
  @NonNull
  public static ActivityGardaNiaMainBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the child that was
    // not found.
    int id;
    // Labeled block: every lookup exits it with break on a null result, and reaching the return at
    // its end means all required children were found.
    missingId: {
      id = R.id.cl_title_bar;
      // Searches the descendants of rootView for the first view with this id; the result is
      // assigned with no explicit cast, so a view of another type under this id fails with a
      // ClassCastException instead of a null.
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout or a variant of it has no view with this id; stopping at
      // the first gap keeps later lookups from running at all.
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.fascia_gun_battery_pb;
      BatteryView gardaNiaBatteryPb = ViewBindings.findChildViewById(rootView, id);
      if (gardaNiaBatteryPb == null) {
        break missingId;
      }

      id = R.id.fascia_gun_main_ble_status;
      TextView gardaNiaMainBleStatus = ViewBindings.findChildViewById(rootView, id);
      if (gardaNiaMainBleStatus == null) {
        break missingId;
      }

      id = R.id.fascia_gun_main_ble_status_dot;
      View gardaNiaMainBleStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (gardaNiaMainBleStatusDot == null) {
        break missingId;
      }

      id = R.id.fascia_gun_main_ble_status_layout;
      ConstraintLayout gardaNiaMainBleStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (gardaNiaMainBleStatusLayout == null) {
        break missingId;
      }

      id = R.id.fascia_gun_main_nestedscrollview;
      CustomNestedScrollView gardaNiaMainNestedscrollview = ViewBindings.findChildViewById(rootView, id);
      if (gardaNiaMainNestedscrollview == null) {
        break missingId;
      }

      id = R.id.fascia_gun_main_tips_layout;
      ConstraintLayout gardaNiaMainTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (gardaNiaMainTipsLayout == null) {
        break missingId;
      }

      id = R.id.fascia_gun_main_title;
      CustomTitleView gardaNiaMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (gardaNiaMainTitle == null) {
        break missingId;
      }

      id = R.id.fascia_gun_main_title_reddot_view;
      View gardaNiaMainTitleReddotView = ViewBindings.findChildViewById(rootView, id);
      if (gardaNiaMainTitleReddotView == null) {
        break missingId;
      }

      id = R.id.fascia_gun_main_title_report;
      ImageView gardaNiaMainTitleReport = ViewBindings.findChildViewById(rootView, id);
      if (gardaNiaMainTitleReport == null) {
        break missingId;
      }

      id = R.id.fascia_gun_main_title_setting;
      ImageView gardaNiaMainTitleSetting = ViewBindings.findChildViewById(rootView, id);
      if (gardaNiaMainTitleSetting == null) {
        break missingId;
      }

      id = R.id.fascia_gun_main_title_setting_layout;
      RelativeLayout gardaNiaMainTitleSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (gardaNiaMainTitleSettingLayout == null) {
        break missingId;
      }

      id = R.id.group_fascia_gun_main_recent_course;
      Group groupGardaNiaMainRecentCourse = ViewBindings.findChildViewById(rootView, id);
      if (groupGardaNiaMainRecentCourse == null) {
        break missingId;
      }

      id = R.id.group_product_tips;
      Group groupProductTips = ViewBindings.findChildViewById(rootView, id);
      if (groupProductTips == null) {
        break missingId;
      }

      id = R.id.iv_close_fascia_gun_product_tips;
      ImageView ivCloseGardaNiaProductTips = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseGardaNiaProductTips == null) {
        break missingId;
      }

      id = R.id.iv_fascia_gun_cur_gear;
      ImageView ivGardaNiaCurGear = ViewBindings.findChildViewById(rootView, id);
      if (ivGardaNiaCurGear == null) {
        break missingId;
      }

      id = R.id.iv_fascia_gun_hot_compress_status;
      ImageView ivGardaNiaHotCompressStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGardaNiaHotCompressStatus == null) {
        break missingId;
      }

      id = R.id.iv_fascia_normal_standby;
      ImageView ivFasciaNormalStandby = ViewBindings.findChildViewById(rootView, id);
      if (ivFasciaNormalStandby == null) {
        break missingId;
      }

      id = R.id.layout_fascia_filter;
      ConstraintLayout layoutFasciaFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFasciaFilter == null) {
        break missingId;
      }

      id = R.id.layout_fascia_filter_muscle_group;
      LinearLayout layoutFasciaFilterMuscleGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutFasciaFilterMuscleGroup == null) {
        break missingId;
      }

      id = R.id.layout_fascia_filter_scene;
      LinearLayout layoutFasciaFilterScene = ViewBindings.findChildViewById(rootView, id);
      if (layoutFasciaFilterScene == null) {
        break missingId;
      }

      // Taken from the root instead of a child lookup, so there is no null check; if the root is
      // not a FrameLayoutMaskView this cast throws ClassCastException, and it is reached only
      // after every lookup above has succeeded.
      FrameLayoutMaskView layoutFasciaMainBg = (FrameLayoutMaskView) rootView;

      // Lookups continue in the same pattern; their order sets which id is reported when several
      // children are missing, since only the first null is reported.
      id = R.id.layout_hot_video;
      FrameLayout layoutHotVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotVideo == null) {
        break missingId;
      }

      id = R.id.ll_today_summary;
      LinearLayout llTodaySummary = ViewBindings.findChildViewById(rootView, id);
      if (llTodaySummary == null) {
        break missingId;
      }

      id = R.id.lt_fascia_hot_running;
      CustomLottieView ltFasciaHotRunning = ViewBindings.findChildViewById(rootView, id);
      if (ltFasciaHotRunning == null) {
        break missingId;
      }

      id = R.id.lt_fascia_hot_standby;
      CustomLottieView ltFasciaHotStandby = ViewBindings.findChildViewById(rootView, id);
      if (ltFasciaHotStandby == null) {
        break missingId;
      }

      id = R.id.lt_fascia_normal_running;
      CustomLottieView ltFasciaNormalRunning = ViewBindings.findChildViewById(rootView, id);
      if (ltFasciaNormalRunning == null) {
        break missingId;
      }

      // For example, if only the view with R.id.player were absent, every lookup above would pass,
      // this one would break out with id still equal to R.id.player, and the message would name
      // that id.
      id = R.id.player;
      TextureVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rv_fascia_gun_main_recent_course;
      RecyclerView rvGardaNiaMainRecentCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvGardaNiaMainRecentCourse == null) {
        break missingId;
      }

      id = R.id.rv_fascia_gun_main_recommend_course;
      RecyclerView rvGardaNiaMainRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvGardaNiaMainRecommendCourse == null) {
        break missingId;
      }

      id = R.id.tips_line;
      View tipsLine = ViewBindings.findChildViewById(rootView, id);
      if (tipsLine == null) {
        break missingId;
      }

      id = R.id.top_guide_line;
      Space topGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (topGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_cur_gear;
      TextView tvGardaNiaCurGear = ViewBindings.findChildViewById(rootView, id);
      if (tvGardaNiaCurGear == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_cur_gear_title;
      TextView tvGardaNiaCurGearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGardaNiaCurGearTitle == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_hot_compress_status;
      TextView tvGardaNiaHotCompressStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGardaNiaHotCompressStatus == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_hot_compress_title;
      TextView tvGardaNiaHotCompressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGardaNiaHotCompressTitle == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_main_find_course_title;
      TextView tvGardaNiaMainFindCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGardaNiaMainFindCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_main_recent_course_title;
      TextView tvGardaNiaMainRecentCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGardaNiaMainRecentCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_main_recommend_course_title;
      TextView tvGardaNiaMainRecommendCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGardaNiaMainRecommendCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_offline_data_tips;
      TextView tvGardaNiaOfflineDataTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGardaNiaOfflineDataTips == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_product_tips;
      TextView tvGardaNiaProductTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGardaNiaProductTips == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_today_summary;
      NoPaddingTextView tvGardaNiaTodaySummary = ViewBindings.findChildViewById(rootView, id);
      if (tvGardaNiaTodaySummary == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_today_summary_title;
      TextView tvGardaNiaTodaySummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGardaNiaTodaySummaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_fascia_main_title;
      TextView tvFasciaMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaMainTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument here is non-null; rootView is
      // cast again for the root field, giving the same object as layoutFasciaMainBg.
      return new ActivityGardaNiaMainBinding((FrameLayoutMaskView) rootView, clTitleBar,
          gardaNiaBatteryPb, gardaNiaMainBleStatus, gardaNiaMainBleStatusDot,
          gardaNiaMainBleStatusLayout, gardaNiaMainNestedscrollview, gardaNiaMainTipsLayout,
          gardaNiaMainTitle, gardaNiaMainTitleReddotView, gardaNiaMainTitleReport,
          gardaNiaMainTitleSetting, gardaNiaMainTitleSettingLayout, groupGardaNiaMainRecentCourse,
          groupProductTips, ivCloseGardaNiaProductTips, ivGardaNiaCurGear,
          ivGardaNiaHotCompressStatus, ivFasciaNormalStandby, layoutFasciaFilter,
          layoutFasciaFilterMuscleGroup, layoutFasciaFilterScene, layoutFasciaMainBg, layoutHotVideo,
          llTodaySummary, ltFasciaHotRunning, ltFasciaHotStandby, ltFasciaNormalRunning, player,
          rvGardaNiaMainRecentCourse, rvGardaNiaMainRecommendCourse, tipsLine, topGuideLine,
          tvGardaNiaCurGear, tvGardaNiaCurGearTitle, tvGardaNiaHotCompressStatus,
          tvGardaNiaHotCompressTitle, tvGardaNiaMainFindCourseTitle,
          tvGardaNiaMainRecentCourseTitle, tvGardaNiaMainRecommendCourseTitle,
          tvGardaNiaOfflineDataTips, tvGardaNiaProductTips, tvGardaNiaTodaySummary,
          tvGardaNiaTodaySummaryTitle, tvFasciaMainTitle);
    }
    // Runs only after a break; getResourceName turns the integer id into its full
    // package:type/entry name so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so callers get one exception type for any missing required
    // view; no binding object is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

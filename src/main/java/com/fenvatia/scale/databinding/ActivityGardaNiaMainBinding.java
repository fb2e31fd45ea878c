/*
 * Gives typed handles to the views of the activity_fascia_gun_main layout, so callers need no
 * findViewById calls or casts of their own. Callers either inflate the layout through one of the
 * two inflate overloads or hand an already inflated root to bind, and both paths end in bind. bind
 * looks up every required id under the root in a fixed order and stops at the first absent one,
 * throwing a NullPointerException that names that id's resource name. The private constructor runs
 * only when all lookups succeed, so a binding object never exists with a missing view, and its
 * fields are final and never reassigned.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.rope.view.BatteryView;
import com.fenvatia.scale.ui.activity.health.view.NoPaddingTextView;
import com.fenvatia.haoqing.ui.activity.target.TextureVideoPlayer;
import com.fenvatia.scale.ui.view.CustomNestedScrollView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;
import com.fenvatia.scale.ui.view.mask.FrameLayoutMaskView;

/**
 * Holds one final reference per required view plus the root, and instances come only from bind
 * because the constructor is private. The root must be a FrameLayoutMaskView, and that same object
 * is also exposed as layoutFasciaMainBg.
 */
public final class ActivityGardaNiaMainBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. It is kept private and returned by getRoot, which narrows the
   * type to the custom FrameLayoutMaskView.
   */
  @NonNull
  private final FrameLayoutMaskView rootView;

  /**
   * Like every public field below, this is filled from a lookup in bind and is final, so if this
   * view is later replaced in the hierarchy at runtime, this reference keeps pointing at the old
   * one.
   */
  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final BatteryView gardaNiaBatteryPb;

  @NonNull
  public final TextView gardaNiaMainBleStatus;

  @NonNull
  public final RelativeLayout gardaNiaMainBleStatusLayout;

  @NonNull
  public final CustomNestedScrollView gardaNiaMainNestedscrollview;

  @NonNull
  public final ConstraintLayout gardaNiaMainTipsLayout;

  @NonNull
  public final CustomTitleView gardaNiaMainTitle;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View gardaNiaMainTitleReddotView;

  @NonNull
  public final ImageView gardaNiaMainTitleReport;

  @NonNull
  public final ImageView gardaNiaMainTitleSetting;

  @NonNull
  public final RelativeLayout gardaNiaMainTitleSettingLayout;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references. It is the handle for showing or hiding that whole section at once.
   */
  @NonNull
  public final Group groupGardaNiaMainRecentCourse;

  /**
   * Same Group mechanism, here for the product tips block. Setting visibility on a referenced
   * child directly can be overridden by the group's own visibility.
   */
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
   * Not a separate child view: bind assigns the root itself here. This field and getRoot therefore
   * return the same object, and changes made through one are seen through the other.
   */
  @NonNull
  public final FrameLayoutMaskView layoutFasciaMainBg;

  @NonNull
  public final FrameLayout layoutHotVideo;

  @NonNull
  public final LinearLayout llTodaySummary;

  @NonNull
  public final CustomLottieView ltFasciaHotRunning;

  @NonNull
  public final CustomLottieView ltFasciaHotStandby;

  @NonNull
  public final CustomLottieView ltFasciaNormalRunning;

  /**
   * The binding only stores this player reference. It never starts, pauses or releases playback,
   * so that lifecycle is left to whoever uses the binding.
   */
  @NonNull
  public final TextureVideoPlayer player;

  @NonNull
  public final RecyclerView rvGardaNiaMainRecentCourse;

  @NonNull
  public final RecyclerView rvGardaNiaMainRecommendCourse;

  @NonNull
  public final View tipsLine;

  /**
   * A Space view draws nothing, yet it is looked up like the others, so removing it from the
   * layout still makes bind throw.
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
   * Typed as NoPaddingTextView, so if the layout declares a plain TextView under this id, the
   * lookup fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final NoPaddingTextView tvGardaNiaTodaySummary;

  @NonNull
  public final TextView tvGardaNiaTodaySummaryTitle;

  @NonNull
  public final TextView tvFasciaMainTitle;

  /**
   * Takes the root followed by the views in field declaration order. No argument is checked here,
   * because the non-null guarantee rests on bind's lookups. Adding a view means adding it at the
   * same position in the field list, this parameter list, the assignments and the call in bind.
   */
  private ActivityGardaNiaMainBinding(@NonNull FrameLayoutMaskView rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull BatteryView gardaNiaBatteryPb,
      @NonNull TextView gardaNiaMainBleStatus,
      @NonNull RelativeLayout gardaNiaMainBleStatusLayout,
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
      @NonNull CustomLottieView ltFasciaHotStandby, @NonNull CustomLottieView ltFasciaNormalRunning,
      @NonNull TextureVideoPlayer player, @NonNull RecyclerView rvGardaNiaMainRecentCourse,
      @NonNull RecyclerView rvGardaNiaMainRecommendCourse, @NonNull View tipsLine,
      @NonNull Space topGuideLine, @NonNull TextView tvGardaNiaCurGear,
      @NonNull TextView tvGardaNiaCurGearTitle, @NonNull TextView tvGardaNiaHotCompressStatus,
      @NonNull TextView tvGardaNiaHotCompressTitle,
      @NonNull TextView tvGardaNiaMainFindCourseTitle,
      @NonNull TextView tvGardaNiaMainRecentCourseTitle,
      @NonNull TextView tvGardaNiaMainRecommendCourseTitle,
      @NonNull TextView tvGardaNiaOfflineDataTips, @NonNull TextView tvGardaNiaProductTips,
      @NonNull NoPaddingTextView tvGardaNiaTodaySummary,
      @NonNull TextView tvGardaNiaTodaySummaryTitle, @NonNull TextView tvFasciaMainTitle) {
    // The assignments only copy references. No view is touched or configured, so building the
    // binding has no visible effect on the UI.
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.gardaNiaBatteryPb = gardaNiaBatteryPb;
    this.gardaNiaMainBleStatus = gardaNiaMainBleStatus;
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

  /**
   * Returns the stored root narrowed to FrameLayoutMaskView. The covariant return type lets
   * callers use that class's own methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayoutMaskView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the result is a detached hierarchy. With no parent, the
   * inflater does not apply the layout parameters declared on the layout's root tag.
   */
  @NonNull
  public static ActivityGardaNiaMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGardaNiaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent, if given,
    // only supplies layout parameters for the root, and the explicit addView below does the
    // attaching. This keeps the inflated view as the returned root: letting inflate attach would
    // return the parent instead, and bind would then search from the parent.
    View root = inflater.inflate(R.layout.activity_fascia_gun_main, parent, false);
    // With attachToParent true, the parent must be non-null. A null parent then throws
    // NullPointerException at addView, after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is attached, so if an id is missing, bind's NullPointerException
    // is thrown while the root already sits in the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, including one inflated elsewhere.
   * findViewById also matches the root itself and returns the first match in its search, so with
   * duplicate ids only one of the matching views is bound.
   */
  @NonNull
  public static ActivityGardaNiaMainBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. It is declared outside the labeled block so that,
    // after a break, the code below the block can report exactly which view was missing.
    int id;
    // A labeled block used as a single exit: each failed lookup breaks out to the shared error
    // path, and the only normal way out is the return at its end. Because lookups run in a fixed
    // order, only the first missing id is reported. For example, if both player and tips_line are
    // absent, player is checked first and is the one named.
    missingId: {
      id = R.id.cl_title_bar;
      // The generic findViewById result is cast to the declared type on assignment. A view with
      // this id but an incompatible class raises ClassCastException instead of the missing-view
      // error.
      ConstraintLayout clTitleBar = rootView.findViewById(id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.fascia_gun_battery_pb;
      BatteryView gardaNiaBatteryPb = rootView.findViewById(id);
      if (gardaNiaBatteryPb == null) {
        break missingId;
      }

      id = R.id.fascia_gun_main_ble_status;
      TextView gardaNiaMainBleStatus = rootView.findViewById(id);
      if (gardaNiaMainBleStatus == null) {
        break missingId;
      }

      id = R.id.fascia_gun_main_ble_status_layout;
      RelativeLayout gardaNiaMainBleStatusLayout = rootView.findViewById(id);
      if (gardaNiaMainBleStatusLayout == null) {
        break missingId;
      }

      id = R.id.fascia_gun_main_nestedscrollview;
      CustomNestedScrollView gardaNiaMainNestedscrollview = rootView.findViewById(id);
      if (gardaNiaMainNestedscrollview == null) {
        break missingId;
      }

      id = R.id.fascia_gun_main_tips_layout;
      ConstraintLayout gardaNiaMainTipsLayout = rootView.findViewById(id);
      if (gardaNiaMainTipsLayout == null) {
        break missingId;
      }

      id = R.id.fascia_gun_main_title;
      CustomTitleView gardaNiaMainTitle = rootView.findViewById(id);
      if (gardaNiaMainTitle == null) {
        break missingId;
      }

      id = R.id.fascia_gun_main_title_reddot_view;
      View gardaNiaMainTitleReddotView = rootView.findViewById(id);
      if (gardaNiaMainTitleReddotView == null) {
        break missingId;
      }

      id = R.id.fascia_gun_main_title_report;
      ImageView gardaNiaMainTitleReport = rootView.findViewById(id);
      if (gardaNiaMainTitleReport == null) {
        break missingId;
      }

      id = R.id.fascia_gun_main_title_setting;
      ImageView gardaNiaMainTitleSetting = rootView.findViewById(id);
      if (gardaNiaMainTitleSetting == null) {
        break missingId;
      }

      id = R.id.fascia_gun_main_title_setting_layout;
      RelativeLayout gardaNiaMainTitleSettingLayout = rootView.findViewById(id);
      if (gardaNiaMainTitleSettingLayout == null) {
        break missingId;
      }

      id = R.id.group_fascia_gun_main_recent_course;
      Group groupGardaNiaMainRecentCourse = rootView.findViewById(id);
      if (groupGardaNiaMainRecentCourse == null) {
        break missingId;
      }

      id = R.id.group_product_tips;
      Group groupProductTips = rootView.findViewById(id);
      if (groupProductTips == null) {
        break missingId;
      }

      id = R.id.iv_close_fascia_gun_product_tips;
      ImageView ivCloseGardaNiaProductTips = rootView.findViewById(id);
      if (ivCloseGardaNiaProductTips == null) {
        break missingId;
      }

      id = R.id.iv_fascia_gun_cur_gear;
      ImageView ivGardaNiaCurGear = rootView.findViewById(id);
      if (ivGardaNiaCurGear == null) {
        break missingId;
      }

      id = R.id.iv_fascia_gun_hot_compress_status;
      ImageView ivGardaNiaHotCompressStatus = rootView.findViewById(id);
      if (ivGardaNiaHotCompressStatus == null) {
        break missingId;
      }

      id = R.id.iv_fascia_normal_standby;
      ImageView ivFasciaNormalStandby = rootView.findViewById(id);
      if (ivFasciaNormalStandby == null) {
        break missingId;
      }

      id = R.id.layout_fascia_filter;
      ConstraintLayout layoutFasciaFilter = rootView.findViewById(id);
      if (layoutFasciaFilter == null) {
        break missingId;
      }

      id = R.id.layout_fascia_filter_muscle_group;
      LinearLayout layoutFasciaFilterMuscleGroup = rootView.findViewById(id);
      if (layoutFasciaFilterMuscleGroup == null) {
        break missingId;
      }

      id = R.id.layout_fascia_filter_scene;
      LinearLayout layoutFasciaFilterScene = rootView.findViewById(id);
      if (layoutFasciaFilterScene == null) {
        break missingId;
      }

      // The root is taken here by a cast instead of a lookup. A root that is not a
      // FrameLayoutMaskView fails with ClassCastException, not the missing-view error, and id
      // keeps the previous value since no lookup happened.
      FrameLayoutMaskView layoutFasciaMainBg = (FrameLayoutMaskView) rootView;

      id = R.id.layout_hot_video;
      FrameLayout layoutHotVideo = rootView.findViewById(id);
      if (layoutHotVideo == null) {
        break missingId;
      }

      id = R.id.ll_today_summary;
      LinearLayout llTodaySummary = rootView.findViewById(id);
      if (llTodaySummary == null) {
        break missingId;
      }

      // Each of the three CustomLottieView lookups is required. bind only stores them and does not
      // choose or start any animation.
      id = R.id.lt_fascia_hot_running;
      CustomLottieView ltFasciaHotRunning = rootView.findViewById(id);
      if (ltFasciaHotRunning == null) {
        break missingId;
      }

      id = R.id.lt_fascia_hot_standby;
      CustomLottieView ltFasciaHotStandby = rootView.findViewById(id);
      if (ltFasciaHotStandby == null) {
        break missingId;
      }

      id = R.id.lt_fascia_normal_running;
      CustomLottieView ltFasciaNormalRunning = rootView.findViewById(id);
      if (ltFasciaNormalRunning == null) {
        break missingId;
      }

      id = R.id.player;
      TextureVideoPlayer player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      // Both RecyclerViews come back without any adapter or layout manager set by the binding.
      // Callers must supply those before the lists can show items.
      id = R.id.rv_fascia_gun_main_recent_course;
      RecyclerView rvGardaNiaMainRecentCourse = rootView.findViewById(id);
      if (rvGardaNiaMainRecentCourse == null) {
        break missingId;
      }

      id = R.id.rv_fascia_gun_main_recommend_course;
      RecyclerView rvGardaNiaMainRecommendCourse = rootView.findViewById(id);
      if (rvGardaNiaMainRecommendCourse == null) {
        break missingId;
      }

      id = R.id.tips_line;
      View tipsLine = rootView.findViewById(id);
      if (tipsLine == null) {
        break missingId;
      }

      id = R.id.top_guide_line;
      Space topGuideLine = rootView.findViewById(id);
      if (topGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_cur_gear;
      TextView tvGardaNiaCurGear = rootView.findViewById(id);
      if (tvGardaNiaCurGear == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_cur_gear_title;
      TextView tvGardaNiaCurGearTitle = rootView.findViewById(id);
      if (tvGardaNiaCurGearTitle == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_hot_compress_status;
      TextView tvGardaNiaHotCompressStatus = rootView.findViewById(id);
      if (tvGardaNiaHotCompressStatus == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_hot_compress_title;
      TextView tvGardaNiaHotCompressTitle = rootView.findViewById(id);
      if (tvGardaNiaHotCompressTitle == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_main_find_course_title;
      TextView tvGardaNiaMainFindCourseTitle = rootView.findViewById(id);
      if (tvGardaNiaMainFindCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_main_recent_course_title;
      TextView tvGardaNiaMainRecentCourseTitle = rootView.findViewById(id);
      if (tvGardaNiaMainRecentCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_main_recommend_course_title;
      TextView tvGardaNiaMainRecommendCourseTitle = rootView.findViewById(id);
      if (tvGardaNiaMainRecommendCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_offline_data_tips;
      TextView tvGardaNiaOfflineDataTips = rootView.findViewById(id);
      if (tvGardaNiaOfflineDataTips == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_product_tips;
      TextView tvGardaNiaProductTips = rootView.findViewById(id);
      if (tvGardaNiaProductTips == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_today_summary;
      NoPaddingTextView tvGardaNiaTodaySummary = rootView.findViewById(id);
      if (tvGardaNiaTodaySummary == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_today_summary_title;
      TextView tvGardaNiaTodaySummaryTitle = rootView.findViewById(id);
      if (tvGardaNiaTodaySummaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_fascia_main_title;
      TextView tvFasciaMainTitle = rootView.findViewById(id);
      if (tvFasciaMainTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so every argument is non-null. The root is
      // cast again here, the same cast that already succeeded for layoutFasciaMainBg.
      return new ActivityGardaNiaMainBinding((FrameLayoutMaskView) rootView, clTitleBar,
          gardaNiaBatteryPb, gardaNiaMainBleStatus, gardaNiaMainBleStatusLayout,
          gardaNiaMainNestedscrollview, gardaNiaMainTipsLayout, gardaNiaMainTitle,
          gardaNiaMainTitleReddotView, gardaNiaMainTitleReport, gardaNiaMainTitleSetting,
          gardaNiaMainTitleSettingLayout, groupGardaNiaMainRecentCourse, groupProductTips,
          ivCloseGardaNiaProductTips, ivGardaNiaCurGear, ivGardaNiaHotCompressStatus,
          ivFasciaNormalStandby, layoutFasciaFilter, layoutFasciaFilterMuscleGroup,
          layoutFasciaFilterScene, layoutFasciaMainBg, layoutHotVideo, llTodaySummary,
          ltFasciaHotRunning, ltFasciaHotStandby, ltFasciaNormalRunning, player,
          rvGardaNiaMainRecentCourse, rvGardaNiaMainRecommendCourse, tipsLine, topGuideLine,
          tvGardaNiaCurGear, tvGardaNiaCurGearTitle, tvGardaNiaHotCompressStatus,
          tvGardaNiaHotCompressTitle, tvGardaNiaMainFindCourseTitle,
          tvGardaNiaMainRecentCourseTitle, tvGardaNiaMainRecommendCourseTitle,
          tvGardaNiaOfflineDataTips, tvGardaNiaProductTips, tvGardaNiaTodaySummary,
          tvGardaNiaTodaySummaryTitle, tvFasciaMainTitle);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message ends in something like id/player rather than a bare integer. An id that is not a
    // known resource would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The same NullPointerException type is used for whichever required view is absent. Callers
    // catching it can tell this case from other null dereferences only by the message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

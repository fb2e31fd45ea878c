/*
 * Gives typed, final references to the views of the activity_dralerex_record layout so callers can
 * reach each one without doing their own lookups. Either inflate overload inflates that layout and
 * hands the root to bind, and a root inflated elsewhere can go to bind directly. bind searches the
 * root's descendants for each id in a fixed order and builds the binding only when all of them are
 * present. On the first absent id it stops and throws, naming that id's resource. The binding
 * keeps no state beyond these references, and getRoot returns the same root view that was bound.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.fenvatia.haoqing.dralerex.R;
import com.fenvatia.haoqing.dralerex.main.train.record.chart.HeartLineChart;
import com.fenvatia.haoqing.ui.view.CustomScrollView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

/**
 * Holds one reference to each id'd view in R.layout.activity_dralerex_record that this binding
 * needs. Instances come only from bind, which returns one only when every view was found. Every
 * field is therefore non-null for the binding's lifetime, and callers never need null checks.
 */
public final class ActivityRopev2RecordBinding implements ViewBinding {
  /**
   * Held privately and reachable only through getRoot. It is the very object bind received, cast
   * to ConstraintLayout, so getRoot returns the view the caller passed in or the one the inflater
   * built, never a copy or a wrapper.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so the lookup in bind accepts whatever view class carries this id. Callers
   * get only View-level calls, such as visibility or background, without a cast. ropeRecordInfoBg,
   * titleLine and userInfoLine are typed the same way.
   */
  @NonNull
  public final View bottomBg;

  /**
   * A Space draws nothing, so this reference matters only for its size, visibility and layout
   * params. ropeChartFooter and ropeRecordFooter are Space views as well.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final FrameLayout clTitleBar;

  @NonNull
  public final ImageView closeButton;

  /**
   * A Guideline is laid out but never drawn. Views constrained to it move when its position
   * changes, for example through new ConstraintLayout layout params. startGuideLine is a Guideline
   * too.
   */
  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final ConstraintLayout groupHeartRateInfo;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting this
   * one view to GONE hides that whole set at once, and groupRopeSkipExtra behaves the same way.
   * groupHeartRateInfo is a ConstraintLayout, not a Group, so its visibility covers only the views
   * nested inside it.
   */
  @NonNull
  public final Group groupRopeRecommendCourse;

  @NonNull
  public final Group groupRopeSkipExtra;

  @NonNull
  public final ImageView heartRateHelp;

  @NonNull
  public final ConstraintLayout heartRateLayout;

  @NonNull
  public final HeartLineChart heartRateLineChart;

  /**
   * A chart view from the MPAndroidChart library. Until the caller gives it data, it draws its
   * no-data text instead of slices.
   */
  @NonNull
  public final PieChart heartRatePieChart;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageDraweeView ivRopeRecordTop;

  @NonNull
  public final ImageView ivRopeTargetLogo;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageDraweeView ivUserCover;

  @NonNull
  public final ConstraintLayout layoutRopeTarget;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout llCloseButton;

  @NonNull
  public final LinearLayout llCourseList;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final ConstraintLayout noHeartRateLayout;

  @NonNull
  public final Space ropeChartFooter;

  @NonNull
  public final Space ropeRecordFooter;

  @NonNull
  public final View ropeRecordInfoBg;

  @NonNull
  public final RecyclerView rvCombinationChart;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvAverageHeartRate;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvCourseCompleteCount;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDotCardL;

  @NonNull
  public final TextView tvDotCardR;

  @NonNull
  public final TextView tvDotNoMoreL;

  @NonNull
  public final TextView tvDotNoMoreR;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvHeartRateTitle;

  @NonNull
  public final TextView tvHeartRateUnitTitle;

  @NonNull
  public final TextView tvHighHeartRate;

  @NonNull
  public final TextView tvIsFinish;

  @NonNull
  public final TextView tvMinHeartRate;

  @NonNull
  public final TextView tvNoHeartRateTitle;

  @NonNull
  public final TextView tvNoMoreContent;

  @NonNull
  public final TextView tvRopeAerobic;

  @NonNull
  public final TextView tvRopeAerobicDuration;

  @NonNull
  public final TextView tvRopeAnaerobic;

  @NonNull
  public final TextView tvRopeAnaerobicDuration;

  @NonNull
  public final TextView tvRopeBurn;

  @NonNull
  public final TextView tvRopeBurnDuration;

  @NonNull
  public final TextView tvRopeLimit;

  @NonNull
  public final TextView tvRopeLimitDuration;

  @NonNull
  public final TextView tvRopeTargetDetailInfo;

  @NonNull
  public final TextView tvRopeTargetInfo;

  @NonNull
  public final TextView tvRopeTargetValueInfo;

  @NonNull
  public final TextView tvRopeWarm;

  @NonNull
  public final TextView tvRopeWarmDuration;

  @NonNull
  public final TextView tvSkipConsume;

  @NonNull
  public final TextView tvSkipErrorNum;

  @NonNull
  public final TextView tvSkipFrequency;

  @NonNull
  public final TextView tvSkipKeepNum;

  @NonNull
  public final TextView tvSkipNum;

  @NonNull
  public final TextView tvSkipTime;

  @NonNull
  public final TextView tvTrainCourseAllComplete;

  @NonNull
  public final TextView tvTrainCourseComplete;

  @NonNull
  public final TextView tvTrainCourseNext;

  @NonNull
  public final TextView tvUserName;

  /**
   * This is the last field, the last constructor parameter and the last id checked in bind. A new
   * view added to this binding needs a field, a parameter, an assignment, a lookup and a
   * constructor argument, each in matching positions.
   */
  @NonNull
  public final View userInfoLine;

  /**
   * Private, so bind is the only way to get an instance, and bind passes each argument only after
   * its null check. Many parameters share the TextView type, so the compiler cannot catch two of
   * them swapped. The argument order at the end of bind must follow this parameter order one for
   * one, or fields will point at the wrong views.
   */
  private ActivityRopev2RecordBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBg,
      @NonNull Space bottomSpace, @NonNull FrameLayout clTitleBar, @NonNull ImageView closeButton,
      @NonNull Guideline endGuideLine, @NonNull ConstraintLayout groupHeartRateInfo,
      @NonNull Group groupRopeRecommendCourse, @NonNull Group groupRopeSkipExtra,
      @NonNull ImageView heartRateHelp, @NonNull ConstraintLayout heartRateLayout,
      @NonNull HeartLineChart heartRateLineChart, @NonNull PieChart heartRatePieChart,
      @NonNull ImageView ivFinish, @NonNull ImageDraweeView ivRopeRecordTop,
      @NonNull ImageView ivRopeTargetLogo, @NonNull ImageView ivShare,
      @NonNull ImageDraweeView ivUserCover, @NonNull ConstraintLayout layoutRopeTarget,
      @NonNull LinearLayout layoutShare, @NonNull LinearLayout llCloseButton,
      @NonNull LinearLayout llCourseList, @NonNull LinearLayout llRecommend,
      @NonNull ConstraintLayout noHeartRateLayout, @NonNull Space ropeChartFooter,
      @NonNull Space ropeRecordFooter, @NonNull View ropeRecordInfoBg,
      @NonNull RecyclerView rvCombinationChart, @NonNull CustomScrollView scrollView,
      @NonNull Guideline startGuideLine, @NonNull View titleLine, @NonNull TextView tvAverageHeartRate,
      @NonNull TextView tvClose, @NonNull TextView tvCompleteTime,
      @NonNull TextView tvCourseCompleteCount, @NonNull TextView tvCourseDesc,
      @NonNull TextView tvCourseName, @NonNull TextView tvDotCardL, @NonNull TextView tvDotCardR,
      @NonNull TextView tvDotNoMoreL, @NonNull TextView tvDotNoMoreR, @NonNull TextView tvFooter,
      @NonNull TextView tvHeartRateTitle, @NonNull TextView tvHeartRateUnitTitle,
      @NonNull TextView tvHighHeartRate, @NonNull TextView tvIsFinish,
      @NonNull TextView tvMinHeartRate, @NonNull TextView tvNoHeartRateTitle,
      @NonNull TextView tvNoMoreContent, @NonNull TextView tvRopeAerobic,
      @NonNull TextView tvRopeAerobicDuration, @NonNull TextView tvRopeAnaerobic,
      @NonNull TextView tvRopeAnaerobicDuration, @NonNull TextView tvRopeBurn,
      @NonNull TextView tvRopeBurnDuration, @NonNull TextView tvRopeLimit,
      @NonNull TextView tvRopeLimitDuration, @NonNull TextView tvRopeTargetDetailInfo,
      @NonNull TextView tvRopeTargetInfo, @NonNull TextView tvRopeTargetValueInfo,
      @NonNull TextView tvRopeWarm, @NonNull TextView tvRopeWarmDuration,
      @NonNull TextView tvSkipConsume, @NonNull TextView tvSkipErrorNum,
      @NonNull TextView tvSkipFrequency, @NonNull TextView tvSkipKeepNum,
      @NonNull TextView tvSkipNum, @NonNull TextView tvSkipTime,
      @NonNull TextView tvTrainCourseAllComplete, @NonNull TextView tvTrainCourseComplete,
      @NonNull TextView tvTrainCourseNext, @NonNull TextView tvUserName,
      @NonNull View userInfoLine) {
    // These are plain stores with no checks of their own. The @NonNull promise on every field
    // rests entirely on bind having tested each view before calling here.
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.bottomSpace = bottomSpace;
    this.clTitleBar = clTitleBar;
    this.closeButton = closeButton;
    this.endGuideLine = endGuideLine;
    this.groupHeartRateInfo = groupHeartRateInfo;
    this.groupRopeRecommendCourse = groupRopeRecommendCourse;
    this.groupRopeSkipExtra = groupRopeSkipExtra;
    this.heartRateHelp = heartRateHelp;
    this.heartRateLayout = heartRateLayout;
    this.heartRateLineChart = heartRateLineChart;
    this.heartRatePieChart = heartRatePieChart;
    this.ivFinish = ivFinish;
    this.ivRopeRecordTop = ivRopeRecordTop;
    this.ivRopeTargetLogo = ivRopeTargetLogo;
    this.ivShare = ivShare;
    this.ivUserCover = ivUserCover;
    this.layoutRopeTarget = layoutRopeTarget;
    this.layoutShare = layoutShare;
    this.llCloseButton = llCloseButton;
    this.llCourseList = llCourseList;
    this.llRecommend = llRecommend;
    this.noHeartRateLayout = noHeartRateLayout;
    this.ropeChartFooter = ropeChartFooter;
    this.ropeRecordFooter = ropeRecordFooter;
    this.ropeRecordInfoBg = ropeRecordInfoBg;
    this.rvCombinationChart = rvCombinationChart;
    this.scrollView = scrollView;
    this.startGuideLine = startGuideLine;
    this.titleLine = titleLine;
    this.tvAverageHeartRate = tvAverageHeartRate;
    this.tvClose = tvClose;
    this.tvCompleteTime = tvCompleteTime;
    this.tvCourseCompleteCount = tvCourseCompleteCount;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseName = tvCourseName;
    this.tvDotCardL = tvDotCardL;
    this.tvDotCardR = tvDotCardR;
    this.tvDotNoMoreL = tvDotNoMoreL;
    this.tvDotNoMoreR = tvDotNoMoreR;
    this.tvFooter = tvFooter;
    this.tvHeartRateTitle = tvHeartRateTitle;
    this.tvHeartRateUnitTitle = tvHeartRateUnitTitle;
    this.tvHighHeartRate = tvHighHeartRate;
    this.tvIsFinish = tvIsFinish;
    this.tvMinHeartRate = tvMinHeartRate;
    this.tvNoHeartRateTitle = tvNoHeartRateTitle;
    this.tvNoMoreContent = tvNoMoreContent;
    this.tvRopeAerobic = tvRopeAerobic;
    this.tvRopeAerobicDuration = tvRopeAerobicDuration;
    this.tvRopeAnaerobic = tvRopeAnaerobic;
    this.tvRopeAnaerobicDuration = tvRopeAnaerobicDuration;
    this.tvRopeBurn = tvRopeBurn;
    this.tvRopeBurnDuration = tvRopeBurnDuration;
    this.tvRopeLimit = tvRopeLimit;
    this.tvRopeLimitDuration = tvRopeLimitDuration;
    this.tvRopeTargetDetailInfo = tvRopeTargetDetailInfo;
    this.tvRopeTargetInfo = tvRopeTargetInfo;
    this.tvRopeTargetValueInfo = tvRopeTargetValueInfo;
    this.tvRopeWarm = tvRopeWarm;
    this.tvRopeWarmDuration = tvRopeWarmDuration;
    this.tvSkipConsume = tvSkipConsume;
    this.tvSkipErrorNum = tvSkipErrorNum;
    this.tvSkipFrequency = tvSkipFrequency;
    this.tvSkipKeepNum = tvSkipKeepNum;
    this.tvSkipNum = tvSkipNum;
    this.tvSkipTime = tvSkipTime;
    this.tvTrainCourseAllComplete = tvTrainCourseAllComplete;
    this.tvTrainCourseComplete = tvTrainCourseComplete;
    this.tvTrainCourseNext = tvTrainCourseNext;
    this.tvUserName = tvUserName;
    this.userInfoLine = userInfoLine;
  }

  /**
   * Overrides the ViewBinding method with the narrower ConstraintLayout return type, which Java
   * allows for overrides, so callers get layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no LayoutParams from a container. The
   * container that later receives the returned root decides them, for instance when it becomes an
   * activity's content view.
   */
  @NonNull
  public static ActivityRopev2RecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because that branch calls
   * addView on it. With attachToParent false, the parent may be null, and the inflater is the only
   * code that uses it.
   */
  @NonNull
  public static ActivityRopev2RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the inflated layout, and bind needs the
    // layout's own root. Passing the parent still lets the inflater build root LayoutParams suited
    // to that parent's type.
    View root = inflater.inflate(R.layout.activity_dralerex_record, parent, false);
    if (attachToParent) {
      // The root is added after inflation, so the layout params built from parent above apply to
      // it. It is added before bind, so a caller that catches bind's exception finds the root
      // already inside the parent.
      parent.addView(root);
    }
    // Both inflate overloads end here. A layout that lacks one of the required ids therefore fails
    // at inflate time with bind's exception rather than returning a partial binding.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate. rootView must be a ConstraintLayout,
   * because it is cast to that type on success, and it must contain every id below among its
   * descendants. Views are looked up fresh on each call, so binding the same tree twice gives two
   * bindings that hold the same view objects.
   */
  @NonNull
  public static ActivityRopev2RecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A labelled block: break missingId leaves the block and skips the return, so control reaches
    // the code after the block only when a lookup came back null. The label shares its name with
    // the String declared after the block. Java keeps labels and variables in separate namespaces,
    // so both compile.
    missingId: {
      // Ids are read from the com.fenvatia.scale R class, while inflate takes the layout from this
      // module's R. A lookup succeeds only when the int here equals the id the inflated layout
      // assigned to that view.
      id = com.fenvatia.scale.R.id.bottom_bg;
      // findChildViewById infers its return type from this assignment. A view that exists under
      // the id but has an unrelated class throws ClassCastException at this line. Only a truly
      // absent view returns null and takes the break.
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.cl_title_bar;
      FrameLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Guidelines are real views in the tree even though they are not drawn. The same search
      // finds them as finds visible widgets, so they must be present too.
      id = com.fenvatia.scale.R.id.end_guide_line;
      Guideline endGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.group_heart_rate_info;
      ConstraintLayout groupHeartRateInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupHeartRateInfo == null) {
        break missingId;
      }

      // A Group is itself a view in the hierarchy, so it is looked up like any other. The views it
      // references are not checked through it. Each one this binding exposes has its own lookup.
      id = com.fenvatia.scale.R.id.group_rope_recommend_course;
      Group groupRopeRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (groupRopeRecommendCourse == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.group_rope_skip_extra;
      Group groupRopeSkipExtra = ViewBindings.findChildViewById(rootView, id);
      if (groupRopeSkipExtra == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.heart_rate_help;
      ImageView heartRateHelp = ViewBindings.findChildViewById(rootView, id);
      if (heartRateHelp == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.heart_rate_layout;
      ConstraintLayout heartRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartRateLayout == null) {
        break missingId;
      }

      // The assignment requires the view under this id to be a HeartLineChart or a subclass of it.
      // A chart of another class here fails with ClassCastException rather than taking the break,
      // and the PieChart lookup below works the same way.
      id = com.fenvatia.scale.R.id.heart_rate_line_chart;
      HeartLineChart heartRateLineChart = ViewBindings.findChildViewById(rootView, id);
      if (heartRateLineChart == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.heart_rate_pie_chart;
      PieChart heartRatePieChart = ViewBindings.findChildViewById(rootView, id);
      if (heartRatePieChart == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_rope_record_top;
      ImageDraweeView ivRopeRecordTop = ViewBindings.findChildViewById(rootView, id);
      if (ivRopeRecordTop == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_rope_target_logo;
      ImageView ivRopeTargetLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRopeTargetLogo == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_user_cover;
      ImageDraweeView ivUserCover = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCover == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.layout_rope_target;
      ConstraintLayout layoutRopeTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutRopeTarget == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_close_button;
      LinearLayout llCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (llCloseButton == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_course_list;
      LinearLayout llCourseList = ViewBindings.findChildViewById(rootView, id);
      if (llCourseList == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.no_heart_rate_layout;
      ConstraintLayout noHeartRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (noHeartRateLayout == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.rope_chart_footer;
      Space ropeChartFooter = ViewBindings.findChildViewById(rootView, id);
      if (ropeChartFooter == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.rope_record_footer;
      Space ropeRecordFooter = ViewBindings.findChildViewById(rootView, id);
      if (ropeRecordFooter == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.rope_record_info_bg;
      View ropeRecordInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (ropeRecordInfoBg == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.rv_combination_chart;
      RecyclerView rvCombinationChart = ViewBindings.findChildViewById(rootView, id);
      if (rvCombinationChart == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.scrollView;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.start_guide_line;
      Guideline startGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_average_heart_rate;
      TextView tvAverageHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageHeartRate == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_complete_time;
      TextView tvCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_course_complete_count;
      TextView tvCourseCompleteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCompleteCount == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_course_desc;
      TextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_dot_card_l;
      TextView tvDotCardL = ViewBindings.findChildViewById(rootView, id);
      if (tvDotCardL == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_dot_card_r;
      TextView tvDotCardR = ViewBindings.findChildViewById(rootView, id);
      if (tvDotCardR == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_dot_no_more_l;
      TextView tvDotNoMoreL = ViewBindings.findChildViewById(rootView, id);
      if (tvDotNoMoreL == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_dot_no_more_r;
      TextView tvDotNoMoreR = ViewBindings.findChildViewById(rootView, id);
      if (tvDotNoMoreR == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_heart_rate_title;
      TextView tvHeartRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_heart_rate_unit_title;
      TextView tvHeartRateUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateUnitTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_high_heart_rate;
      TextView tvHighHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHighHeartRate == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_is_finish;
      TextView tvIsFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvIsFinish == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_min_heart_rate;
      TextView tvMinHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMinHeartRate == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_no_heart_rate_title;
      TextView tvNoHeartRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHeartRateTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_no_more_content;
      TextView tvNoMoreContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreContent == null) {
        break missingId;
      }

      // Lookups run in field order. That sequence affects only which id the error names when
      // several are absent, not the binding that results when all are found.
      id = com.fenvatia.scale.R.id.tv_rope_aerobic;
      TextView tvRopeAerobic = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeAerobic == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_rope_aerobic_duration;
      TextView tvRopeAerobicDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeAerobicDuration == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_rope_anaerobic;
      TextView tvRopeAnaerobic = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeAnaerobic == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_rope_anaerobic_duration;
      TextView tvRopeAnaerobicDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeAnaerobicDuration == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_rope_burn;
      TextView tvRopeBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeBurn == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_rope_burn_duration;
      TextView tvRopeBurnDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeBurnDuration == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_rope_limit;
      TextView tvRopeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeLimit == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_rope_limit_duration;
      TextView tvRopeLimitDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeLimitDuration == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_rope_target_detail_info;
      TextView tvRopeTargetDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeTargetDetailInfo == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_rope_target_info;
      TextView tvRopeTargetInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeTargetInfo == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_rope_target_value_info;
      TextView tvRopeTargetValueInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeTargetValueInfo == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_rope_warm;
      TextView tvRopeWarm = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeWarm == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_rope_warm_duration;
      TextView tvRopeWarmDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeWarmDuration == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_skip_consume;
      TextView tvSkipConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipConsume == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_skip_error_num;
      TextView tvSkipErrorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipErrorNum == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_skip_frequency;
      TextView tvSkipFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipFrequency == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_skip_keep_num;
      TextView tvSkipKeepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipKeepNum == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_skip_num;
      TextView tvSkipNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipNum == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_skip_time;
      TextView tvSkipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipTime == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_course_all_complete;
      TextView tvTrainCourseAllComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCourseAllComplete == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_course_complete;
      TextView tvTrainCourseComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCourseComplete == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_course_next;
      TextView tvTrainCourseNext = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCourseNext == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This is the last lookup. If it passes, every local above is non-null and the return below
      // runs.
      id = com.fenvatia.scale.R.id.user_info_line;
      View userInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLine == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups pass. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here even when every id was found.
      // The arguments follow the constructor's parameter order exactly.
      return new ActivityRopev2RecordBinding((ConstraintLayout) rootView, bottomBg, bottomSpace,
          clTitleBar, closeButton, endGuideLine, groupHeartRateInfo, groupRopeRecommendCourse,
          groupRopeSkipExtra, heartRateHelp, heartRateLayout, heartRateLineChart,
          heartRatePieChart, ivFinish, ivRopeRecordTop, ivRopeTargetLogo, ivShare, ivUserCover,
          layoutRopeTarget, layoutShare, llCloseButton, llCourseList, llRecommend,
          noHeartRateLayout, ropeChartFooter, ropeRecordFooter, ropeRecordInfoBg,
          rvCombinationChart, scrollView, startGuideLine, titleLine, tvAverageHeartRate, tvClose,
          tvCompleteTime, tvCourseCompleteCount, tvCourseDesc, tvCourseName, tvDotCardL, tvDotCardR,
          tvDotNoMoreL, tvDotNoMoreR, tvFooter, tvHeartRateTitle, tvHeartRateUnitTitle,
          tvHighHeartRate, tvIsFinish, tvMinHeartRate, tvNoHeartRateTitle, tvNoMoreContent,
          tvRopeAerobic, tvRopeAerobicDuration, tvRopeAnaerobic, tvRopeAnaerobicDuration, tvRopeBurn,
          tvRopeBurnDuration, tvRopeLimit, tvRopeLimitDuration, tvRopeTargetDetailInfo,
          tvRopeTargetInfo, tvRopeTargetValueInfo, tvRopeWarm, tvRopeWarmDuration, tvSkipConsume,
          tvSkipErrorNum, tvSkipFrequency, tvSkipKeepNum, tvSkipNum, tvSkipTime,
          tvTrainCourseAllComplete, tvTrainCourseComplete, tvTrainCourseNext, tvUserName,
          userInfoLine);
    }
    // Reached only through a break, so id still holds the last value tried, the one that came back
    // null. Example: if every id up to tv_skip_num is found but tv_skip_time is not, id equals
    // com.fenvatia.scale.R.id.tv_skip_time, and getResourceName returns its full name ending in
    // id/tv_skip_time. If the resources do not know that id, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result. A layout that lacks a view
    // fails at bind time with the id named, not later when a field is used. Only the first missing
    // id appears, because ids after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

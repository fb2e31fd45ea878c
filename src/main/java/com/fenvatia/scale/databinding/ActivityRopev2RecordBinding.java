/*
 * Maps the views of the activity_dralerex_record layout onto one object, so callers reach each
 * view through a typed field instead of repeated id lookups. Control runs one way. Either inflate
 * builds the tree with a LayoutInflater and hands its root to bind, or a caller passes an existing
 * root straight to bind. bind looks up every id in a fixed order and stops at the first one it
 * cannot find. Otherwise it passes all results to the private constructor, which only stores them.
 * The class holds no static state, so bindings over separate inflations can coexist, each tied to
 * its own tree.
 */
package com.fenvatia.scale.databinding;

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

import com.github.mikephil.charting.charts.PieChart;
import com.fenvatia.scale.R;
import com.fenvatia.scale.dralerex.main.train.record.chart.HeartLineChart;
import com.fenvatia.scale.ui.view.CustomScrollView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * This holds a typed reference to every view with an id in activity_dralerex_record. Instances come
 * only from bind, which refuses to build one if any of those views is absent. Every field is
 * therefore final, set exactly once and non-null for the binding's lifetime. All fields point into
 * the single view tree passed to bind. A new inflation needs a new binding, because this one keeps
 * pointing at the old views.
 */
public final class ActivityRopev2RecordBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind fills it by casting the view it was given,
   * so it is that same object, not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind assigns it without a cast and accepts any view class under
   * bottom_bg. ropeRecordInfoBg, titleLine and userInfoLine are typed the same way.
   */
  @NonNull
  public final View bottomBg;

  /**
   * A Space draws nothing, so holding it here only lets callers change its layout params or
   * visibility. ropeChartFooter and ropeRecordFooter are Space as well.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final FrameLayout clTitleBar;

  @NonNull
  public final ImageView closeButton;

  /**
   * A ConstraintLayout Guideline is invisible and only positions other views. Its offset can be
   * changed at run time through setGuidelineBegin and the related setters.
   */
  @NonNull
  public final Guideline endGuideLine;

  /**
   * Typed as ConstraintLayout, a real container with children, whereas the two fields after it are
   * Group helpers.
   */
  @NonNull
  public final ConstraintLayout groupHeartRateInfo;

  /**
   * A ConstraintLayout Group has no children of its own. Setting its visibility applies to every
   * view it references, so a visibility set directly on one of those views can be overridden when
   * the group is next laid out.
   */
  @NonNull
  public final Group groupRopeRecommendCourse;

  @NonNull
  public final Group groupRopeSkipExtra;

  @NonNull
  public final ImageView heartRateHelp;

  @NonNull
  public final ConstraintLayout heartRateLayout;

  /**
   * HeartLineChart is a type from this app's chart package. bind requires the view under
   * heart_rate_line_chart to be of that class.
   */
  @NonNull
  public final HeartLineChart heartRateLineChart;

  /**
   * PieChart comes from the MPAndroidChart library, imported from com.github.mikephil.charting.
   */
  @NonNull
  public final PieChart heartRatePieChart;

  @NonNull
  public final ImageView ivFinish;

  /**
   * ImageDraweeView is an app view type from the ui.view package. ivUserCover uses the same class,
   * while the other image fields are plain ImageView.
   */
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

  /**
   * A RecyclerView lays out nothing until a LayoutManager and an adapter are set on it. The
   * binding sets neither, so that is left to the caller.
   */
  @NonNull
  public final RecyclerView rvCombinationChart;

  /**
   * Looked up by the id scrollView, the only id in bind not written in lower case with
   * underscores. A rename in the layout must keep that exact spelling.
   */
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

  @NonNull
  public final View userInfoLine;

  /**
   * Private, so bind is the only way to create an instance. Its parameters follow the field order,
   * and bind must pass its arguments in exactly that sequence. Many neighbouring parameters share
   * the type TextView, so a swapped pair would still compile and silently point two fields at each
   * other's views.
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
      @NonNull Guideline startGuideLine, @NonNull View titleLine,
      @NonNull TextView tvAverageHeartRate, @NonNull TextView tvClose,
      @NonNull TextView tvCompleteTime, @NonNull TextView tvCourseCompleteCount,
      @NonNull TextView tvCourseDesc, @NonNull TextView tvCourseName, @NonNull TextView tvDotCardL,
      @NonNull TextView tvDotCardR, @NonNull TextView tvDotNoMoreL, @NonNull TextView tvDotNoMoreR,
      @NonNull TextView tvFooter, @NonNull TextView tvHeartRateTitle,
      @NonNull TextView tvHeartRateUnitTitle, @NonNull TextView tvHighHeartRate,
      @NonNull TextView tvIsFinish, @NonNull TextView tvMinHeartRate,
      @NonNull TextView tvNoHeartRateTitle, @NonNull TextView tvNoMoreContent,
      @NonNull TextView tvRopeAerobic, @NonNull TextView tvRopeAerobicDuration,
      @NonNull TextView tvRopeAnaerobic, @NonNull TextView tvRopeAnaerobicDuration,
      @NonNull TextView tvRopeBurn, @NonNull TextView tvRopeBurnDuration,
      @NonNull TextView tvRopeLimit, @NonNull TextView tvRopeLimitDuration,
      @NonNull TextView tvRopeTargetDetailInfo, @NonNull TextView tvRopeTargetInfo,
      @NonNull TextView tvRopeTargetValueInfo, @NonNull TextView tvRopeWarm,
      @NonNull TextView tvRopeWarmDuration, @NonNull TextView tvSkipConsume,
      @NonNull TextView tvSkipErrorNum, @NonNull TextView tvSkipFrequency,
      @NonNull TextView tvSkipKeepNum, @NonNull TextView tvSkipNum, @NonNull TextView tvSkipTime,
      @NonNull TextView tvTrainCourseAllComplete, @NonNull TextView tvTrainCourseComplete,
      @NonNull TextView tvTrainCourseNext, @NonNull TextView tvUserName,
      @NonNull View userInfoLine) {
    // Plain assignments with no null checks of their own; the @NonNull annotations here do nothing
    // at run time.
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
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, which Java
   * allows for overriding methods. The result can still be passed wherever a View is expected, for
   * example to an activity's setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build LayoutParams from, so the root's
   * layout_width and layout_height attributes from the XML are dropped. The view gets default
   * params when it is later added to a container.
   */
  @NonNull
  public static ActivityRopev2RecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build LayoutParams of the parent's type from the root's XML
   * attributes. With attachToParent true and a null parent, the call reaches parent.addView on
   * null and throws NullPointerException.
   */
  @NonNull
  public static ActivityRopev2RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root. With true it
    // would return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_dralerex_record, parent, false);
    if (attachToParent) {
      // Added only after inflation, using the LayoutParams built in the previous step. This
      // happens before bind, so if a lookup then fails, the new view stays attached to parent.
      parent.addView(root);
    }
    // bind runs the same checks as for a tree built elsewhere. A layout whose ids no longer match
    // this class therefore fails here at inflation, not later at first use of a field.
    return bind(root);
  }

  /**
   * This works on any view tree already built from activity_dralerex_record, not only one made by
   * inflate. The given view must be that layout's root, and it must be a ConstraintLayout for the
   * final cast to pass. Adding a view with an id to the layout means adding a lookup here, a field
   * and a constructor parameter in the same order.
   */
  @NonNull
  public static ActivityRopev2RecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // A labelled block, not a loop. Each break missingId leaves it at once, skipping the
    // constructor call and falling through to the error code after the closing brace.
    missingId: {
      // id is set before each lookup so that, when a break happens, it still holds the id that
      // failed. For example, if tv_close is absent, id equals R.id.tv_close when control reaches
      // getResourceName.
      id = R.id.bottom_bg;
      // findViewById checks the root itself and then its descendants depth first, returning the
      // first match. A duplicate id elsewhere in the tree binds whichever view comes first in that
      // order.
      View bottomBg = rootView.findViewById(id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      // findViewById is generic, so assigning the result to Space inserts a cast. A view with this
      // id but of another class throws ClassCastException on this line instead of returning null.
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      FrameLayout clTitleBar = rootView.findViewById(id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.end_guide_line;
      Guideline endGuideLine = rootView.findViewById(id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.group_heart_rate_info;
      ConstraintLayout groupHeartRateInfo = rootView.findViewById(id);
      if (groupHeartRateInfo == null) {
        break missingId;
      }

      id = R.id.group_rope_recommend_course;
      // A Group is a View subclass placed in the layout, so it is found by id like any other view
      // even though it draws nothing.
      Group groupRopeRecommendCourse = rootView.findViewById(id);
      if (groupRopeRecommendCourse == null) {
        break missingId;
      }

      id = R.id.group_rope_skip_extra;
      Group groupRopeSkipExtra = rootView.findViewById(id);
      if (groupRopeSkipExtra == null) {
        break missingId;
      }

      id = R.id.heart_rate_help;
      ImageView heartRateHelp = rootView.findViewById(id);
      if (heartRateHelp == null) {
        break missingId;
      }

      id = R.id.heart_rate_layout;
      ConstraintLayout heartRateLayout = rootView.findViewById(id);
      if (heartRateLayout == null) {
        break missingId;
      }

      id = R.id.heart_rate_line_chart;
      // The cast is to the app's HeartLineChart, so the XML must declare that class or a subclass
      // of it. A plain library chart under this id would throw ClassCastException here.
      HeartLineChart heartRateLineChart = rootView.findViewById(id);
      if (heartRateLineChart == null) {
        break missingId;
      }

      id = R.id.heart_rate_pie_chart;
      PieChart heartRatePieChart = rootView.findViewById(id);
      if (heartRatePieChart == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_rope_record_top;
      ImageDraweeView ivRopeRecordTop = rootView.findViewById(id);
      if (ivRopeRecordTop == null) {
        break missingId;
      }

      id = R.id.iv_rope_target_logo;
      ImageView ivRopeTargetLogo = rootView.findViewById(id);
      if (ivRopeTargetLogo == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_user_cover;
      ImageDraweeView ivUserCover = rootView.findViewById(id);
      if (ivUserCover == null) {
        break missingId;
      }

      id = R.id.layout_rope_target;
      ConstraintLayout layoutRopeTarget = rootView.findViewById(id);
      if (layoutRopeTarget == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.ll_close_button;
      LinearLayout llCloseButton = rootView.findViewById(id);
      if (llCloseButton == null) {
        break missingId;
      }

      id = R.id.ll_course_list;
      LinearLayout llCourseList = rootView.findViewById(id);
      if (llCourseList == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.no_heart_rate_layout;
      ConstraintLayout noHeartRateLayout = rootView.findViewById(id);
      if (noHeartRateLayout == null) {
        break missingId;
      }

      id = R.id.rope_chart_footer;
      Space ropeChartFooter = rootView.findViewById(id);
      if (ropeChartFooter == null) {
        break missingId;
      }

      id = R.id.rope_record_footer;
      Space ropeRecordFooter = rootView.findViewById(id);
      if (ropeRecordFooter == null) {
        break missingId;
      }

      id = R.id.rope_record_info_bg;
      View ropeRecordInfoBg = rootView.findViewById(id);
      if (ropeRecordInfoBg == null) {
        break missingId;
      }

      id = R.id.rv_combination_chart;
      // Only presence and class are checked; the RecyclerView may still have no items when the
      // binding is built.
      RecyclerView rvCombinationChart = rootView.findViewById(id);
      if (rvCombinationChart == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_guide_line;
      Guideline startGuideLine = rootView.findViewById(id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_average_heart_rate;
      // Most of the remaining lookups are TextView, where the two failures differ. A missing view
      // ends in NullPointerException after the block, while a view of another class fails on this
      // line with ClassCastException.
      TextView tvAverageHeartRate = rootView.findViewById(id);
      if (tvAverageHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = rootView.findViewById(id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_course_complete_count;
      TextView tvCourseCompleteCount = rootView.findViewById(id);
      if (tvCourseCompleteCount == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      TextView tvCourseDesc = rootView.findViewById(id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_dot_card_l;
      TextView tvDotCardL = rootView.findViewById(id);
      if (tvDotCardL == null) {
        break missingId;
      }

      id = R.id.tv_dot_card_r;
      TextView tvDotCardR = rootView.findViewById(id);
      if (tvDotCardR == null) {
        break missingId;
      }

      id = R.id.tv_dot_no_more_l;
      TextView tvDotNoMoreL = rootView.findViewById(id);
      if (tvDotNoMoreL == null) {
        break missingId;
      }

      id = R.id.tv_dot_no_more_r;
      TextView tvDotNoMoreR = rootView.findViewById(id);
      if (tvDotNoMoreR == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = rootView.findViewById(id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_title;
      TextView tvHeartRateTitle = rootView.findViewById(id);
      if (tvHeartRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_unit_title;
      TextView tvHeartRateUnitTitle = rootView.findViewById(id);
      if (tvHeartRateUnitTitle == null) {
        break missingId;
      }

      id = R.id.tv_high_heart_rate;
      TextView tvHighHeartRate = rootView.findViewById(id);
      if (tvHighHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_is_finish;
      TextView tvIsFinish = rootView.findViewById(id);
      if (tvIsFinish == null) {
        break missingId;
      }

      id = R.id.tv_min_heart_rate;
      TextView tvMinHeartRate = rootView.findViewById(id);
      if (tvMinHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_no_heart_rate_title;
      TextView tvNoHeartRateTitle = rootView.findViewById(id);
      if (tvNoHeartRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_more_content;
      TextView tvNoMoreContent = rootView.findViewById(id);
      if (tvNoMoreContent == null) {
        break missingId;
      }

      // The lookups follow the alphabetical order of the field names, which is also the
      // constructor's order. That order decides which id is reported when several are absent, and
      // keeping new entries in it keeps the three lists easy to compare.
      id = R.id.tv_rope_aerobic;
      TextView tvRopeAerobic = rootView.findViewById(id);
      if (tvRopeAerobic == null) {
        break missingId;
      }

      id = R.id.tv_rope_aerobic_duration;
      TextView tvRopeAerobicDuration = rootView.findViewById(id);
      if (tvRopeAerobicDuration == null) {
        break missingId;
      }

      id = R.id.tv_rope_anaerobic;
      TextView tvRopeAnaerobic = rootView.findViewById(id);
      if (tvRopeAnaerobic == null) {
        break missingId;
      }

      id = R.id.tv_rope_anaerobic_duration;
      TextView tvRopeAnaerobicDuration = rootView.findViewById(id);
      if (tvRopeAnaerobicDuration == null) {
        break missingId;
      }

      id = R.id.tv_rope_burn;
      TextView tvRopeBurn = rootView.findViewById(id);
      if (tvRopeBurn == null) {
        break missingId;
      }

      id = R.id.tv_rope_burn_duration;
      TextView tvRopeBurnDuration = rootView.findViewById(id);
      if (tvRopeBurnDuration == null) {
        break missingId;
      }

      id = R.id.tv_rope_limit;
      TextView tvRopeLimit = rootView.findViewById(id);
      if (tvRopeLimit == null) {
        break missingId;
      }

      id = R.id.tv_rope_limit_duration;
      TextView tvRopeLimitDuration = rootView.findViewById(id);
      if (tvRopeLimitDuration == null) {
        break missingId;
      }

      id = R.id.tv_rope_target_detail_info;
      TextView tvRopeTargetDetailInfo = rootView.findViewById(id);
      if (tvRopeTargetDetailInfo == null) {
        break missingId;
      }

      id = R.id.tv_rope_target_info;
      TextView tvRopeTargetInfo = rootView.findViewById(id);
      if (tvRopeTargetInfo == null) {
        break missingId;
      }

      id = R.id.tv_rope_target_value_info;
      TextView tvRopeTargetValueInfo = rootView.findViewById(id);
      if (tvRopeTargetValueInfo == null) {
        break missingId;
      }

      id = R.id.tv_rope_warm;
      TextView tvRopeWarm = rootView.findViewById(id);
      if (tvRopeWarm == null) {
        break missingId;
      }

      id = R.id.tv_rope_warm_duration;
      TextView tvRopeWarmDuration = rootView.findViewById(id);
      if (tvRopeWarmDuration == null) {
        break missingId;
      }

      id = R.id.tv_skip_consume;
      TextView tvSkipConsume = rootView.findViewById(id);
      if (tvSkipConsume == null) {
        break missingId;
      }

      id = R.id.tv_skip_error_num;
      TextView tvSkipErrorNum = rootView.findViewById(id);
      if (tvSkipErrorNum == null) {
        break missingId;
      }

      id = R.id.tv_skip_frequency;
      TextView tvSkipFrequency = rootView.findViewById(id);
      if (tvSkipFrequency == null) {
        break missingId;
      }

      id = R.id.tv_skip_keep_num;
      TextView tvSkipKeepNum = rootView.findViewById(id);
      if (tvSkipKeepNum == null) {
        break missingId;
      }

      id = R.id.tv_skip_num;
      TextView tvSkipNum = rootView.findViewById(id);
      if (tvSkipNum == null) {
        break missingId;
      }

      id = R.id.tv_skip_time;
      TextView tvSkipTime = rootView.findViewById(id);
      if (tvSkipTime == null) {
        break missingId;
      }

      id = R.id.tv_train_course_all_complete;
      TextView tvTrainCourseAllComplete = rootView.findViewById(id);
      if (tvTrainCourseAllComplete == null) {
        break missingId;
      }

      id = R.id.tv_train_course_complete;
      TextView tvTrainCourseComplete = rootView.findViewById(id);
      if (tvTrainCourseComplete == null) {
        break missingId;
      }

      id = R.id.tv_train_course_next;
      TextView tvTrainCourseNext = rootView.findViewById(id);
      if (tvTrainCourseNext == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The last lookup. The constructor call after it runs only when every lookup above found a
      // view.
      id = R.id.user_info_line;
      View userInfoLine = rootView.findViewById(id);
      if (userInfoLine == null) {
        break missingId;
      }

      // The cast of rootView runs only after all lookups succeed. A root of the wrong class that
      // is also missing a child therefore reports the missing id, not a ClassCastException.
      return new ActivityRopev2RecordBinding((ConstraintLayout) rootView, bottomBg, bottomSpace,
          clTitleBar, closeButton, endGuideLine, groupHeartRateInfo, groupRopeRecommendCourse,
          groupRopeSkipExtra, heartRateHelp, heartRateLayout, heartRateLineChart, heartRatePieChart,
          ivFinish, ivRopeRecordTop, ivRopeTargetLogo, ivShare, ivUserCover, layoutRopeTarget,
          layoutShare, llCloseButton, llCourseList, llRecommend, noHeartRateLayout, ropeChartFooter,
          ropeRecordFooter, ropeRecordInfoBg, rvCombinationChart, scrollView, startGuideLine,
          titleLine, tvAverageHeartRate, tvClose, tvCompleteTime, tvCourseCompleteCount,
          tvCourseDesc, tvCourseName, tvDotCardL, tvDotCardR, tvDotNoMoreL, tvDotNoMoreR, tvFooter,
          tvHeartRateTitle, tvHeartRateUnitTitle, tvHighHeartRate, tvIsFinish, tvMinHeartRate,
          tvNoHeartRateTitle, tvNoMoreContent, tvRopeAerobic, tvRopeAerobicDuration, tvRopeAnaerobic,
          tvRopeAnaerobicDuration, tvRopeBurn, tvRopeBurnDuration, tvRopeLimit, tvRopeLimitDuration,
          tvRopeTargetDetailInfo, tvRopeTargetInfo, tvRopeTargetValueInfo, tvRopeWarm,
          tvRopeWarmDuration, tvSkipConsume, tvSkipErrorNum, tvSkipFrequency, tvSkipKeepNum,
          tvSkipNum, tvSkipTime, tvTrainCourseAllComplete, tvTrainCourseComplete, tvTrainCourseNext,
          tvUserName, userInfoLine);
    }
    // Reached only through a break. getResourceName turns the int into the package:type/entry
    // form, so the message names the layout id, ending for example in id/tv_close, rather than a
    // raw number. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception, never a null return, so callers never receive a partly filled
    // binding. The message carries only the first missing id in lookup order, even if later ones
    // are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the week report layout, activity_week_report, to typed view references. inflate builds the
 * view tree through a LayoutInflater and passes it to bind, and bind can also be called on a tree
 * that already exists. bind looks up 44 child views by id and hands them, with the RelativeLayout
 * root, to the private constructor. Every instance therefore holds a non-null reference in each
 * field, and none is reassigned afterwards. Callers reach the root through getRoot and each child
 * through its public final field.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportBmiChartView;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportComponentNumberView;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportIndicatorView;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportWeightChartView;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.WrapContentDraweeView;

/**
 * 周报视图绑定类
 *
 * <p>
 *     布局文件地址：{@link R.layout#activity_week_report}
 * </p>
 */
public final class ActivityWeekReportBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to RelativeLayout before storing it
   * here, and because the field is private, getRoot is the only way to read it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from the child that bind found
   * under the matching id, here bmi_change_desc_tv. None of them is null on a built instance.
   */
  @NonNull
  public final TextView bmiChangeDescTv;

  /**
   * Shares the WeekReportBmiChartView class with fatRateReportChart, but the two are separate
   * children found under bmi_report_chart and fat_rate_report_chart.
   */
  @NonNull
  public final WeekReportBmiChartView bmiReportChart;

  /**
   * One of five ImageDraweeView fields, alongside detailBgIv, fatChangeIv, proteinChangeIv and
   * waterChangeIv, each bound from its own id.
   */
  @NonNull
  public final ImageDraweeView bmrChangeIv;

  /**
   * One of eight WeekReportComponentNumberView fields, which form bmr, fat, protein and water
   * left/right pairs. Each is bound from a distinct id, so the two halves of a pair are never the
   * same view.
   */
  @NonNull
  public final WeekReportComponentNumberView bmrLeftView;

  @NonNull
  public final WeekReportComponentNumberView bmrRightView;

  @NonNull
  public final TextView componentChangeDescTv;

  @NonNull
  public final TextView componentLeftDayTv;

  @NonNull
  public final TextView componentRightDayTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageDraweeView detailBgIv;

  /**
   * One of three WrapContentDraweeView fields, together with muscleChangeArrow and
   * weightChangeArrow.
   */
  @NonNull
  public final WrapContentDraweeView fatChangeArrow;

  @NonNull
  public final ImageDraweeView fatChangeIv;

  @NonNull
  public final TextView fatChangeTv;

  @NonNull
  public final WeekReportComponentNumberView fatLeftView;

  @NonNull
  public final WeekReportBmiChartView fatRateReportChart;

  /**
   * A WeekReportWeightChartView, the same class as muscleReportChart and weightReportChart. It is
   * not the WeekReportBmiChartView class used by fatRateReportChart.
   */
  @NonNull
  public final WeekReportWeightChartView fatReportChart;

  @NonNull
  public final WeekReportComponentNumberView fatRightView;

  /**
   * The only WeekReportIndicatorView field, found under indicator_view.
   */
  @NonNull
  public final WeekReportIndicatorView indicatorView;

  @NonNull
  public final WrapContentDraweeView muscleChangeArrow;

  @NonNull
  public final TextView muscleChangeTv;

  @NonNull
  public final WeekReportWeightChartView muscleReportChart;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView periodDescTv;

  /**
   * Held as an ImageView, so the child with id period_divide_view must be an ImageView or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final ImageView periodDivideView;

  @NonNull
  public final ImageView periodIntroductionIv;

  @NonNull
  public final LinearLayout periodLl;

  @NonNull
  public final TextView periodTv;

  @NonNull
  public final ImageDraweeView proteinChangeIv;

  @NonNull
  public final WeekReportComponentNumberView proteinLeftView;

  @NonNull
  public final WeekReportComponentNumberView proteinRightView;

  /**
   * A RelativeLayout like the root, but a separate child found under suggest_bg_ll.
   */
  @NonNull
  public final RelativeLayout suggestBgLl;

  @NonNull
  public final ImageView suggestDescIv;

  @NonNull
  public final TextView suggestDescTv;

  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final AvatarView userImg;

  @NonNull
  public final ImageDraweeView waterChangeIv;

  @NonNull
  public final WeekReportComponentNumberView waterLeftView;

  @NonNull
  public final WeekReportComponentNumberView waterRightView;

  /**
   * The only RecyclerView field. The binding gives it no adapter or layout manager; it only holds
   * the reference.
   */
  @NonNull
  public final RecyclerView weekReportAdsRv;

  @NonNull
  public final LinearLayout weekReportLl;

  @NonNull
  public final WrapContentDraweeView weightChangeArrow;

  @NonNull
  public final TextView weightChangeDescTv;

  @NonNull
  public final TextView weightChangeTv;

  @NonNull
  public final WeekReportWeightChartView weightReportChart;

  /**
   * Private, so bind is the only way to get an instance. It stores the root and the 44 children in
   * field order without checking them, and relies on bind having already rejected any missing
   * view.
   */
  private ActivityWeekReportBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bmiChangeDescTv, @NonNull WeekReportBmiChartView bmiReportChart,
      @NonNull ImageDraweeView bmrChangeIv, @NonNull WeekReportComponentNumberView bmrLeftView,
      @NonNull WeekReportComponentNumberView bmrRightView,
      @NonNull TextView componentChangeDescTv, @NonNull TextView componentLeftDayTv,
      @NonNull TextView componentRightDayTv, @NonNull TextView dateTv,
      @NonNull ImageDraweeView detailBgIv, @NonNull WrapContentDraweeView fatChangeArrow,
      @NonNull ImageDraweeView fatChangeIv, @NonNull TextView fatChangeTv,
      @NonNull WeekReportComponentNumberView fatLeftView,
      @NonNull WeekReportBmiChartView fatRateReportChart,
      @NonNull WeekReportWeightChartView fatReportChart,
      @NonNull WeekReportComponentNumberView fatRightView,
      @NonNull WeekReportIndicatorView indicatorView,
      @NonNull WrapContentDraweeView muscleChangeArrow, @NonNull TextView muscleChangeTv,
      @NonNull WeekReportWeightChartView muscleReportChart, @NonNull TextView nameTv,
      @NonNull TextView periodDescTv, @NonNull ImageView periodDivideView,
      @NonNull ImageView periodIntroductionIv, @NonNull LinearLayout periodLl,
      @NonNull TextView periodTv, @NonNull ImageDraweeView proteinChangeIv,
      @NonNull WeekReportComponentNumberView proteinLeftView,
      @NonNull WeekReportComponentNumberView proteinRightView,
      @NonNull RelativeLayout suggestBgLl, @NonNull ImageView suggestDescIv,
      @NonNull TextView suggestDescTv, @NonNull CustomTitleView title, @NonNull AvatarView userImg,
      @NonNull ImageDraweeView waterChangeIv,
      @NonNull WeekReportComponentNumberView waterLeftView,
      @NonNull WeekReportComponentNumberView waterRightView,
      @NonNull RecyclerView weekReportAdsRv, @NonNull LinearLayout weekReportLl,
      @NonNull WrapContentDraweeView weightChangeArrow, @NonNull TextView weightChangeDescTv,
      @NonNull TextView weightChangeTv, @NonNull WeekReportWeightChartView weightReportChart) {
    // The assignments follow the field declaration order. Adding a view means adding a field, a
    // constructor parameter, an assignment here and a lookup in bind, all kept in step.
    this.rootView = rootView;
    this.bmiChangeDescTv = bmiChangeDescTv;
    this.bmiReportChart = bmiReportChart;
    this.bmrChangeIv = bmrChangeIv;
    this.bmrLeftView = bmrLeftView;
    this.bmrRightView = bmrRightView;
    this.componentChangeDescTv = componentChangeDescTv;
    this.componentLeftDayTv = componentLeftDayTv;
    this.componentRightDayTv = componentRightDayTv;
    this.dateTv = dateTv;
    this.detailBgIv = detailBgIv;
    this.fatChangeArrow = fatChangeArrow;
    this.fatChangeIv = fatChangeIv;
    this.fatChangeTv = fatChangeTv;
    this.fatLeftView = fatLeftView;
    this.fatRateReportChart = fatRateReportChart;
    this.fatReportChart = fatReportChart;
    this.fatRightView = fatRightView;
    this.indicatorView = indicatorView;
    this.muscleChangeArrow = muscleChangeArrow;
    this.muscleChangeTv = muscleChangeTv;
    this.muscleReportChart = muscleReportChart;
    this.nameTv = nameTv;
    this.periodDescTv = periodDescTv;
    this.periodDivideView = periodDivideView;
    this.periodIntroductionIv = periodIntroductionIv;
    this.periodLl = periodLl;
    this.periodTv = periodTv;
    this.proteinChangeIv = proteinChangeIv;
    this.proteinLeftView = proteinLeftView;
    this.proteinRightView = proteinRightView;
    this.suggestBgLl = suggestBgLl;
    this.suggestDescIv = suggestDescIv;
    this.suggestDescTv = suggestDescTv;
    this.title = title;
    this.userImg = userImg;
    this.waterChangeIv = waterChangeIv;
    this.waterLeftView = waterLeftView;
    this.waterRightView = waterRightView;
    this.weekReportAdsRv = weekReportAdsRv;
    this.weekReportLl = weekReportLl;
    this.weightChangeArrow = weightChangeArrow;
    this.weightChangeDescTv = weightChangeDescTv;
    this.weightChangeTv = weightChangeTv;
    this.weightReportChart = weightReportChart;
  }

  /**
   * Narrows the return type from the View that ViewBinding declares to RelativeLayout, so callers
   * get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent the inflater has no parent to
   * generate layout params from, so the layout_ attributes on the layout's root are dropped until
   * the view is added somewhere.
   */
  @NonNull
  public static ActivityWeekReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies layout params for the inflated root; the root is added to
   * it only when attachToParent is true. Passing true requires a non-null parent, because addView
   * is called on it directly.
   */
  @NonNull
  public static ActivityWeekReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Attaching, when requested, happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_week_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id the layout lacks makes bind throw, so both inflate methods fail exactly as bind does.
    return bind(root);
  }

  /**
   * Expects a tree built from activity_week_report or one with the same ids. findChildViewById
   * searches below rootView and never matches rootView itself. It returns the found view cast to
   * the receiving variable's type, so a child of the wrong class fails with a ClassCastException
   * at its lookup rather than with the NullPointerException at the end.
   */
  @NonNull
  public static ActivityWeekReportBinding bind(@NonNull View rootView) {
    // Looks up every required child view in turn; the first one missing ends in a
    // NullPointerException naming its id.
    int id;
    // Labeled block: each failed lookup breaks out of it and skips the return. When control
    // reaches the code after the block, id still holds the id that was being looked up. For
    // example, if period_ll is absent, id equals R.id.period_ll at the break, and the message
    // names period_ll.
    missingId: {
      // Lookups run in the order written, so when several views are missing only the earliest is
      // reported. For example, bmi_change_desc_tv is checked and reported before date_tv.
      id = R.id.bmi_change_desc_tv;
      TextView bmiChangeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (bmiChangeDescTv == null) {
        break missingId;
      }

      id = R.id.bmi_report_chart;
      WeekReportBmiChartView bmiReportChart = ViewBindings.findChildViewById(rootView, id);
      if (bmiReportChart == null) {
        break missingId;
      }

      id = R.id.bmr_change_iv;
      ImageDraweeView bmrChangeIv = ViewBindings.findChildViewById(rootView, id);
      if (bmrChangeIv == null) {
        break missingId;
      }

      id = R.id.bmr_left_view;
      WeekReportComponentNumberView bmrLeftView = ViewBindings.findChildViewById(rootView, id);
      if (bmrLeftView == null) {
        break missingId;
      }

      id = R.id.bmr_right_view;
      WeekReportComponentNumberView bmrRightView = ViewBindings.findChildViewById(rootView, id);
      if (bmrRightView == null) {
        break missingId;
      }

      id = R.id.component_change_desc_tv;
      TextView componentChangeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (componentChangeDescTv == null) {
        break missingId;
      }

      id = R.id.component_left_day_tv;
      TextView componentLeftDayTv = ViewBindings.findChildViewById(rootView, id);
      if (componentLeftDayTv == null) {
        break missingId;
      }

      id = R.id.component_right_day_tv;
      TextView componentRightDayTv = ViewBindings.findChildViewById(rootView, id);
      if (componentRightDayTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.detail_bg_iv;
      ImageDraweeView detailBgIv = ViewBindings.findChildViewById(rootView, id);
      if (detailBgIv == null) {
        break missingId;
      }

      id = R.id.fat_change_arrow;
      WrapContentDraweeView fatChangeArrow = ViewBindings.findChildViewById(rootView, id);
      if (fatChangeArrow == null) {
        break missingId;
      }

      id = R.id.fat_change_iv;
      ImageDraweeView fatChangeIv = ViewBindings.findChildViewById(rootView, id);
      if (fatChangeIv == null) {
        break missingId;
      }

      id = R.id.fat_change_tv;
      TextView fatChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (fatChangeTv == null) {
        break missingId;
      }

      id = R.id.fat_left_view;
      WeekReportComponentNumberView fatLeftView = ViewBindings.findChildViewById(rootView, id);
      if (fatLeftView == null) {
        break missingId;
      }

      id = R.id.fat_rate_report_chart;
      WeekReportBmiChartView fatRateReportChart = ViewBindings.findChildViewById(rootView, id);
      if (fatRateReportChart == null) {
        break missingId;
      }

      id = R.id.fat_report_chart;
      WeekReportWeightChartView fatReportChart = ViewBindings.findChildViewById(rootView, id);
      if (fatReportChart == null) {
        break missingId;
      }

      id = R.id.fat_right_view;
      WeekReportComponentNumberView fatRightView = ViewBindings.findChildViewById(rootView, id);
      if (fatRightView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      WeekReportIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.muscle_change_arrow;
      WrapContentDraweeView muscleChangeArrow = ViewBindings.findChildViewById(rootView, id);
      if (muscleChangeArrow == null) {
        break missingId;
      }

      id = R.id.muscle_change_tv;
      TextView muscleChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (muscleChangeTv == null) {
        break missingId;
      }

      id = R.id.muscle_report_chart;
      WeekReportWeightChartView muscleReportChart = ViewBindings.findChildViewById(rootView, id);
      if (muscleReportChart == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.period_desc_tv;
      TextView periodDescTv = ViewBindings.findChildViewById(rootView, id);
      if (periodDescTv == null) {
        break missingId;
      }

      id = R.id.period_divide_view;
      ImageView periodDivideView = ViewBindings.findChildViewById(rootView, id);
      if (periodDivideView == null) {
        break missingId;
      }

      id = R.id.period_introduction_iv;
      ImageView periodIntroductionIv = ViewBindings.findChildViewById(rootView, id);
      if (periodIntroductionIv == null) {
        break missingId;
      }

      id = R.id.period_ll;
      LinearLayout periodLl = ViewBindings.findChildViewById(rootView, id);
      if (periodLl == null) {
        break missingId;
      }

      id = R.id.period_tv;
      TextView periodTv = ViewBindings.findChildViewById(rootView, id);
      if (periodTv == null) {
        break missingId;
      }

      id = R.id.protein_change_iv;
      ImageDraweeView proteinChangeIv = ViewBindings.findChildViewById(rootView, id);
      if (proteinChangeIv == null) {
        break missingId;
      }

      id = R.id.protein_left_view;
      WeekReportComponentNumberView proteinLeftView = ViewBindings.findChildViewById(rootView, id);
      if (proteinLeftView == null) {
        break missingId;
      }

      id = R.id.protein_right_view;
      WeekReportComponentNumberView proteinRightView = ViewBindings.findChildViewById(rootView, id);
      if (proteinRightView == null) {
        break missingId;
      }

      id = R.id.suggest_bg_ll;
      RelativeLayout suggestBgLl = ViewBindings.findChildViewById(rootView, id);
      if (suggestBgLl == null) {
        break missingId;
      }

      id = R.id.suggest_desc_iv;
      ImageView suggestDescIv = ViewBindings.findChildViewById(rootView, id);
      if (suggestDescIv == null) {
        break missingId;
      }

      id = R.id.suggest_desc_tv;
      TextView suggestDescTv = ViewBindings.findChildViewById(rootView, id);
      if (suggestDescTv == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_img;
      AvatarView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.water_change_iv;
      ImageDraweeView waterChangeIv = ViewBindings.findChildViewById(rootView, id);
      if (waterChangeIv == null) {
        break missingId;
      }

      id = R.id.water_left_view;
      WeekReportComponentNumberView waterLeftView = ViewBindings.findChildViewById(rootView, id);
      if (waterLeftView == null) {
        break missingId;
      }

      id = R.id.water_right_view;
      WeekReportComponentNumberView waterRightView = ViewBindings.findChildViewById(rootView, id);
      if (waterRightView == null) {
        break missingId;
      }

      // A RecyclerView is found like every other child. Its items are not part of this tree, so
      // only the list view itself is checked.
      id = R.id.week_report_ads_rv;
      RecyclerView weekReportAdsRv = ViewBindings.findChildViewById(rootView, id);
      if (weekReportAdsRv == null) {
        break missingId;
      }

      id = R.id.week_report_ll;
      LinearLayout weekReportLl = ViewBindings.findChildViewById(rootView, id);
      if (weekReportLl == null) {
        break missingId;
      }

      id = R.id.weight_change_arrow;
      WrapContentDraweeView weightChangeArrow = ViewBindings.findChildViewById(rootView, id);
      if (weightChangeArrow == null) {
        break missingId;
      }

      id = R.id.weight_change_desc_tv;
      TextView weightChangeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (weightChangeDescTv == null) {
        break missingId;
      }

      id = R.id.weight_change_tv;
      TextView weightChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (weightChangeTv == null) {
        break missingId;
      }

      id = R.id.weight_report_chart;
      WeekReportWeightChartView weightReportChart = ViewBindings.findChildViewById(rootView, id);
      if (weightReportChart == null) {
        break missingId;
      }

      // Reached only after all 44 lookups succeed. Casting rootView to RelativeLayout throws
      // ClassCastException for any other root type. The arguments must match the constructor's
      // parameter order exactly: many neighbouring parameters share a type, such as the TextViews,
      // so swapping two of them would still compile but bind the wrong views.
      return new ActivityWeekReportBinding((RelativeLayout) rootView, bmiChangeDescTv,
          bmiReportChart, bmrChangeIv, bmrLeftView, bmrRightView, componentChangeDescTv,
          componentLeftDayTv, componentRightDayTv, dateTv, detailBgIv, fatChangeArrow, fatChangeIv,
          fatChangeTv, fatLeftView, fatRateReportChart, fatReportChart, fatRightView, indicatorView,
          muscleChangeArrow, muscleChangeTv, muscleReportChart, nameTv, periodDescTv,
          periodDivideView, periodIntroductionIv, periodLl, periodTv, proteinChangeIv,
          proteinLeftView, proteinRightView, suggestBgLl, suggestDescIv, suggestDescTv, title,
          userImg, waterChangeIv, waterLeftView, waterRightView, weekReportAdsRv, weekReportLl,
          weightChangeArrow, weightChangeDescTv, weightChangeTv, weightReportChart);
    }
    // getResourceName returns the full resource name in package:type/entry form, and that name is
    // appended to the message. An id unknown to the resources would instead throw
    // Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so bind's @NonNull return holds on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

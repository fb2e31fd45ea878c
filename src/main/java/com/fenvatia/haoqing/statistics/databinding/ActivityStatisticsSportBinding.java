/*
 * Binds the sport statistics layout to typed fields, following the same pattern as the relax
 * binding but with two more views: a plain View with the ID spacing and a year tab. inflate
 * creates the tree from the layout resource and hands it to bind; bind may also be called on a
 * tree that is already inflated. bind looks up fifteen children by ID one after another, and the
 * first null result ends the search with an exception that names that ID. Only a fully resolved
 * set of views reaches the private constructor, which stores them in final fields; getRoot returns
 * the root ConstraintLayout.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.statistics.sport.StatisticsIndicatorView;

public final class ActivityStatisticsSportBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the named fields below are all found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStatisticsArrow;

  @NonNull
  public final LinearLayout layoutStatisticsType;

  @NonNull
  public final LinearLayout llCloseButton;

  /**
   * Typed only as View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View spacing;

  @NonNull
  public final StatisticsIndicatorView tabDay;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final StatisticsIndicatorView tabMonth;

  @NonNull
  public final StatisticsIndicatorView tabTotal;

  @NonNull
  public final StatisticsIndicatorView tabWeek;

  /**
   * Fifth StatisticsIndicatorView tab, next to day, week, month and total; the relax layout has no
   * year tab.
   */
  @NonNull
  public final StatisticsIndicatorView tabYear;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvSportTypeName;

  @NonNull
  public final ViewPager vpStatistics;

  /**
   * Reachable only through bind, which hands over views it has already checked are non-null,
   * matching the NonNull annotations.
   */
  private ActivityStatisticsSportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView ivShare,
      @NonNull ImageView ivStatisticsArrow, @NonNull LinearLayout layoutStatisticsType,
      @NonNull LinearLayout llCloseButton, @NonNull View spacing,
      @NonNull StatisticsIndicatorView tabDay, @NonNull ConstraintLayout tabLayout,
      @NonNull StatisticsIndicatorView tabMonth, @NonNull StatisticsIndicatorView tabTotal,
      @NonNull StatisticsIndicatorView tabWeek, @NonNull StatisticsIndicatorView tabYear,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView tvSportTypeName,
      @NonNull ViewPager vpStatistics) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ivShare = ivShare;
    this.ivStatisticsArrow = ivStatisticsArrow;
    this.layoutStatisticsType = layoutStatisticsType;
    this.llCloseButton = llCloseButton;
    this.spacing = spacing;
    this.tabDay = tabDay;
    this.tabLayout = tabLayout;
    this.tabMonth = tabMonth;
    this.tabTotal = tabTotal;
    this.tabWeek = tabWeek;
    this.tabYear = tabYear;
    this.titleLayout = titleLayout;
    this.tvSportTypeName = tvSportTypeName;
    this.vpStatistics = vpStatistics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form without a parent; the root's layout parameters from the layout
    // file then have no parent to be resolved against and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, if given, only shapes the root's layout
    // parameters. Attaching happens in the branch below, which calls addView on the parent
    // directly and so needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_statistics_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever way the tree was created, the same lookups and checks in bind apply.
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsSportBinding bind(@NonNull View rootView) {
    // Each step overwrites id before searching, so after a break it still identifies the view that
    // was not found.
    int id;
    // A break from any check jumps past the return to the code after the block. Because the checks
    // run in order, a layout missing both spacing and tab_year reports spacing, since it is
    // searched first.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_statistics_arrow;
      ImageView ivStatisticsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStatisticsArrow == null) {
        break missingId;
      }

      id = R.id.layout_statistics_type;
      LinearLayout layoutStatisticsType = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatisticsType == null) {
        break missingId;
      }

      id = R.id.ll_close_button;
      LinearLayout llCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (llCloseButton == null) {
        break missingId;
      }

      // A null here fails binding like any other view, even though the field is typed only as
      // View.
      id = R.id.spacing;
      View spacing = ViewBindings.findChildViewById(rootView, id);
      if (spacing == null) {
        break missingId;
      }

      id = R.id.tab_day;
      StatisticsIndicatorView tabDay = ViewBindings.findChildViewById(rootView, id);
      if (tabDay == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_month;
      StatisticsIndicatorView tabMonth = ViewBindings.findChildViewById(rootView, id);
      if (tabMonth == null) {
        break missingId;
      }

      id = R.id.tab_total;
      StatisticsIndicatorView tabTotal = ViewBindings.findChildViewById(rootView, id);
      if (tabTotal == null) {
        break missingId;
      }

      id = R.id.tab_week;
      StatisticsIndicatorView tabWeek = ViewBindings.findChildViewById(rootView, id);
      if (tabWeek == null) {
        break missingId;
      }

      id = R.id.tab_year;
      StatisticsIndicatorView tabYear = ViewBindings.findChildViewById(rootView, id);
      if (tabYear == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_sport_type_name;
      TextView tvSportTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTypeName == null) {
        break missingId;
      }

      id = R.id.vp_statistics;
      ViewPager vpStatistics = ViewBindings.findChildViewById(rootView, id);
      if (vpStatistics == null) {
        break missingId;
      }

      // Only reached once all fifteen views were found; casting the root to ConstraintLayout
      // throws ClassCastException if the layout's top view has another type.
      return new ActivityStatisticsSportBinding((ConstraintLayout) rootView, closeButton, ivShare,
          ivStatisticsArrow, layoutStatisticsType, llCloseButton, spacing, tabDay, tabLayout,
          tabMonth, tabTotal, tabWeek, tabYear, titleLayout, tvSportTypeName, vpStatistics);
    }
    // Looks up the readable resource name for the ID that failed, so the exception names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

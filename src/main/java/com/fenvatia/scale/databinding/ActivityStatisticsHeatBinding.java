/*
 * Binds the heat statistics layout, which has the same eight required children as the habit
 * binding: a title bar, a share icon, a tab row of indicator and Space views, and a ViewPager.
 * Instances come from inflate, which creates the tree and forwards its root, or from bind on an
 * existing root. bind looks each child up once, in a fixed order, and throws on the first absent
 * one instead of returning a partial binding.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsIndicatorView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityStatisticsHeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final Space tabDay;

  /**
   * This is the tab row container, but tabMonth and tabTotal are looked up from the whole root,
   * not from this container, so they only need the right ids somewhere under the root.
   */
  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final StatisticsIndicatorView tabMonth;

  @NonNull
  public final Space tabSpace2;

  @NonNull
  public final StatisticsIndicatorView tabTotal;

  @NonNull
  public final CustomTitleView titleLayout;

  /**
   * Typed as the androidx.viewpager ViewPager, so any other view type under vp_statistics fails
   * the cast during bind.
   */
  @NonNull
  public final ViewPager vpStatistics;

  private ActivityStatisticsHeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShare, @NonNull Space tabDay, @NonNull ConstraintLayout tabLayout,
      @NonNull StatisticsIndicatorView tabMonth, @NonNull Space tabSpace2,
      @NonNull StatisticsIndicatorView tabTotal, @NonNull CustomTitleView titleLayout,
      @NonNull ViewPager vpStatistics) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.tabDay = tabDay;
    this.tabLayout = tabLayout;
    this.tabMonth = tabMonth;
    this.tabSpace2 = tabSpace2;
    this.tabTotal = tabTotal;
    this.titleLayout = titleLayout;
    this.vpStatistics = vpStatistics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsHeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsHeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value the layout root; the parent, if non-null, only contributes
    // layout parameters at this point.
    View root = inflater.inflate(R.layout.activity_statistics_heat, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsHeatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup so the shared exception path can report
      // which view was missing. For example, a layout lacking only vp_statistics passes seven
      // checks and then throws naming vp_statistics.
      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tab_day;
      Space tabDay = rootView.findViewById(id);
      if (tabDay == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ConstraintLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_month;
      StatisticsIndicatorView tabMonth = rootView.findViewById(id);
      if (tabMonth == null) {
        break missingId;
      }

      id = R.id.tab_space_2;
      Space tabSpace2 = rootView.findViewById(id);
      if (tabSpace2 == null) {
        break missingId;
      }

      id = R.id.tab_total;
      StatisticsIndicatorView tabTotal = rootView.findViewById(id);
      if (tabTotal == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.vp_statistics;
      ViewPager vpStatistics = rootView.findViewById(id);
      if (vpStatistics == null) {
        break missingId;
      }

      return new ActivityStatisticsHeatBinding((ConstraintLayout) rootView, ivShare, tabDay,
          tabLayout, tabMonth, tabSpace2, tabTotal, titleLayout, vpStatistics);
    }
    // Converts the numeric id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

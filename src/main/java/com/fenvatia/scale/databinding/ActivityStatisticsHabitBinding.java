/*
 * Binds the habit statistics layout: a title bar, a share icon, a tab row of
 * StatisticsIndicatorView items separated by Space views, and a ViewPager for the statistics
 * pages. inflate builds the tree and passes its root to bind, which resolves all eight required
 * children in a fixed order and throws on the first one missing, so a successful binding never
 * holds a null field. Fields are final and set once, so the binding keeps the views of the tree it
 * was built from and is not refreshed if views are later replaced.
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

public final class ActivityStatisticsHabitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShare;

  /**
   * Typed as Space, so the layout's tab_day must be a Space; a different view type under that id
   * fails the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final Space tabDay;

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

  @NonNull
  public final ViewPager vpStatistics;

  private ActivityStatisticsHabitBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityStatisticsHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself; attaching, if requested, happens afterwards
    // through addView.
    View root = inflater.inflate(R.layout.activity_statistics_habit, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsHabitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id always holds the id of the lookup in progress, so a break reports the first missing
      // view in this order. If iv_share and tab_day exist but tab_layout does not, the message
      // names tab_layout and the remaining five lookups are skipped.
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

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityStatisticsHabitBinding((ConstraintLayout) rootView, ivShare, tabDay,
          tabLayout, tabMonth, tabSpace2, tabTotal, titleLayout, vpStatistics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_statistics_habit layout, which holds a share icon, a title, a
 * ConstraintLayout with two indicator views and two Space widgets, and a ViewPager. inflate
 * creates the tree and hands its root to bind. bind fetches all eight children by id and stores
 * them in final fields. A missing id stops the lookup and leads to a NullPointerException naming
 * that id, so all eight must stay in the layout for binding to succeed.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.statistics.sport.StatisticsIndicatorView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityStatisticsHabitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShare;

  /**
   * A Space only reserves room and draws nothing, yet bind still requires it to exist.
   */
  @NonNull
  public final Space tabDay;

  /**
   * Found by id anywhere under the root, since findChildViewById searches the descendants of each
   * child, not only the direct children.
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
    // No parent and no attaching, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Attaching is done below, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_statistics_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsHabitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tab_day;
      Space tabDay = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tab_space_2;
      Space tabSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (tabSpace2 == null) {
        break missingId;
      }

      id = R.id.tab_total;
      StatisticsIndicatorView tabTotal = ViewBindings.findChildViewById(rootView, id);
      if (tabTotal == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.vp_statistics;
      ViewPager vpStatistics = ViewBindings.findChildViewById(rootView, id);
      if (vpStatistics == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityStatisticsHabitBinding((ConstraintLayout) rootView, ivShare, tabDay,
          tabLayout, tabMonth, tabSpace2, tabTotal, titleLayout, vpStatistics);
    }
    // id still holds the failed lookup; for example, it is R.id.tab_month when the three ids
    // checked before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

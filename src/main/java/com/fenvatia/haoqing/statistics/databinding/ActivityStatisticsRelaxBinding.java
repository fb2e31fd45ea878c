/*
 * Holds typed references to the views of the relax statistics layout, so screen code can reach
 * them without repeated lookups. An instance comes from inflate, which builds the view tree from
 * the layout resource and passes it to bind, or from bind called directly on a tree that already
 * exists. bind resolves thirteen child views by ID in a fixed order and stops at the first one it
 * cannot find, so an instance exists only when every field is non-null. Fields are final and set
 * once in the private constructor, and getRoot returns the ConstraintLayout they were all found
 * under.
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

public final class ActivityStatisticsRelaxBinding implements ViewBinding {
  /**
   * Top of the inflated tree; kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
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
   * One of four StatisticsIndicatorView tabs in this layout: day, week, month and total.
   */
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

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvSportTypeName;

  @NonNull
  public final ViewPager vpStatistics;

  /**
   * Private, so instances come only from bind, after every argument has been found and checked for
   * null.
   */
  private ActivityStatisticsRelaxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView ivShare,
      @NonNull ImageView ivStatisticsArrow, @NonNull LinearLayout layoutStatisticsType,
      @NonNull LinearLayout llCloseButton, @NonNull StatisticsIndicatorView tabDay,
      @NonNull ConstraintLayout tabLayout, @NonNull StatisticsIndicatorView tabMonth,
      @NonNull StatisticsIndicatorView tabTotal, @NonNull StatisticsIndicatorView tabWeek,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView tvSportTypeName,
      @NonNull ViewPager vpStatistics) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ivShare = ivShare;
    this.ivStatisticsArrow = ivStatisticsArrow;
    this.layoutStatisticsType = layoutStatisticsType;
    this.llCloseButton = llCloseButton;
    this.tabDay = tabDay;
    this.tabLayout = tabLayout;
    this.tabMonth = tabMonth;
    this.tabTotal = tabTotal;
    this.tabWeek = tabWeek;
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
  public static ActivityStatisticsRelaxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to resolve the root's layout_ attributes against, so
    // those parameters from the layout file are dropped and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsRelaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that suit it, but attaching is
    // always left to the addView below; when attachToParent is true the parent must be non-null,
    // since it is used directly.
    View root = inflater.inflate(R.layout.activity_statistics_relax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsRelaxBinding bind(@NonNull View rootView) {
    // Written just before each lookup, so when a lookup fails and control leaves the block it
    // still holds the ID of the missing view.
    int id;
    // Any break skips the constructor call and falls through to the error path after the block;
    // lookups run in the listed order, so if both iv_share and tab_week are absent, only iv_share
    // is reported.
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

      // Reached only when all thirteen lookups succeeded; the cast needs the given root itself to
      // be a ConstraintLayout, otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      return new ActivityStatisticsRelaxBinding((ConstraintLayout) rootView, closeButton, ivShare,
          ivStatisticsArrow, layoutStatisticsType, llCloseButton, tabDay, tabLayout, tabMonth,
          tabTotal, tabWeek, titleLayout, tvSportTypeName, vpStatistics);
    }
    // Turns the numeric ID left by the failed lookup into its full resource name, so the message
    // identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

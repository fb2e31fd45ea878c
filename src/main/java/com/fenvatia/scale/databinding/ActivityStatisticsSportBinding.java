/*
 * Binds the sport statistics layout: close and share controls, a sport type selector with an arrow
 * and name text, a tab row of four StatisticsIndicatorView tabs, and a ViewPager. inflate creates
 * the tree and passes its root to bind, and bind looks up all thirteen required children. It stops
 * at the first missing one and throws with that view's resource name. The resulting fields are
 * final, so a binding keeps pointing at the views of the tree it was built from.
 */
package com.fenvatia.scale.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsIndicatorView;

public final class ActivityStatisticsSportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both close_button and ll_close_button are required; removing either id from the layout makes
   * bind throw.
   */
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
   * Declared as a plain View, so any view type with the title_layout id satisfies bind here,
   * unlike the CustomTitleView-typed title in the other statistics bindings.
   */
  @NonNull
  public final View titleLayout;

  @NonNull
  public final TextView tvSportTypeName;

  @NonNull
  public final ViewPager vpStatistics;

  private ActivityStatisticsSportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView ivShare,
      @NonNull ImageView ivStatisticsArrow, @NonNull LinearLayout layoutStatisticsType,
      @NonNull LinearLayout llCloseButton, @NonNull StatisticsIndicatorView tabDay,
      @NonNull ConstraintLayout tabLayout, @NonNull StatisticsIndicatorView tabMonth,
      @NonNull StatisticsIndicatorView tabTotal, @NonNull StatisticsIndicatorView tabWeek,
      @NonNull View titleLayout, @NonNull TextView tvSportTypeName,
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
  public static ActivityStatisticsSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned View the layout root; attaching is left to the addView
    // step below.
    View root = inflater.inflate(R.layout.activity_statistics_sport, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsSportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup so the exception path names the first missing view. With
      // every view present except tv_sport_type_name, eleven checks pass, the twelfth breaks, and
      // vp_statistics is never looked up.
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_statistics_arrow;
      ImageView ivStatisticsArrow = rootView.findViewById(id);
      if (ivStatisticsArrow == null) {
        break missingId;
      }

      id = R.id.layout_statistics_type;
      LinearLayout layoutStatisticsType = rootView.findViewById(id);
      if (layoutStatisticsType == null) {
        break missingId;
      }

      id = R.id.ll_close_button;
      LinearLayout llCloseButton = rootView.findViewById(id);
      if (llCloseButton == null) {
        break missingId;
      }

      id = R.id.tab_day;
      // Here tab_day is a StatisticsIndicatorView, not a Space as in the habit and heat layouts,
      // so bind rejects a Space under that id with ClassCastException.
      StatisticsIndicatorView tabDay = rootView.findViewById(id);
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

      id = R.id.tab_total;
      StatisticsIndicatorView tabTotal = rootView.findViewById(id);
      if (tabTotal == null) {
        break missingId;
      }

      id = R.id.tab_week;
      StatisticsIndicatorView tabWeek = rootView.findViewById(id);
      if (tabWeek == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_sport_type_name;
      TextView tvSportTypeName = rootView.findViewById(id);
      if (tvSportTypeName == null) {
        break missingId;
      }

      id = R.id.vp_statistics;
      ViewPager vpStatistics = rootView.findViewById(id);
      if (vpStatistics == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the inflated root is a ConstraintLayout. The
      // arguments follow the constructor's parameter order, so adding or reordering fields means
      // updating both.
      return new ActivityStatisticsSportBinding((ConstraintLayout) rootView, closeButton, ivShare,
          ivStatisticsArrow, layoutStatisticsType, llCloseButton, tabDay, tabLayout, tabMonth,
          tabTotal, tabWeek, titleLayout, tvSportTypeName, vpStatistics);
    }
    // getResourceName turns the id into package:type/entry form for the message; it throws
    // Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

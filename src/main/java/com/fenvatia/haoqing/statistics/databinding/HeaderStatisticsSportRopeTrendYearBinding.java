/*
 * Connects the views of the year variant of the rope-trend header layout to typed fields,
 * following the same inflate-then-bind path as HeaderStatisticsSportRopeTrendBinding. Inflation
 * produces the root, and bind finds 29 required children by ID in a fixed order before calling the
 * private constructor. Compared with that binding, it adds a fourth set of children ending in 0,
 * including clZero. It also replaces the single llTrendData with llTrendOne and llTrendTwo, and
 * renames the first cent view tvCent1. bind casts the root to ConstraintLayout, so the layout's
 * top element must be one.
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

import com.fenvatia.haoqing.statistics.R;
import com.fenvatia.haoqing.statistics.sport.column.ColumnChartView;

/**
 * Fields ending in 0 to 3 form four matching sets, each with one ImageView (trend index) and four
 * TextViews (cent, item title, item trend value, item value). They sit alongside clZero, clOne,
 * clTwo and clThree, two LinearLayouts, the chart, the help icon and the title; none is null once
 * constructed.
 */
public final class HeaderStatisticsSportRopeTrendYearBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOne;

  @NonNull
  public final ConstraintLayout clThree;

  @NonNull
  public final ConstraintLayout clTwo;

  @NonNull
  public final ConstraintLayout clZero;

  @NonNull
  public final ColumnChartView columnChart;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivTrendIndex0;

  @NonNull
  public final ImageView ivTrendIndex1;

  @NonNull
  public final ImageView ivTrendIndex2;

  @NonNull
  public final ImageView ivTrendIndex3;

  @NonNull
  public final LinearLayout llTrendOne;

  @NonNull
  public final LinearLayout llTrendTwo;

  @NonNull
  public final TextView tvCent0;

  @NonNull
  public final TextView tvCent1;

  @NonNull
  public final TextView tvCent2;

  @NonNull
  public final TextView tvCent3;

  @NonNull
  public final TextView tvItemTitle0;

  @NonNull
  public final TextView tvItemTitle1;

  @NonNull
  public final TextView tvItemTitle2;

  @NonNull
  public final TextView tvItemTitle3;

  @NonNull
  public final TextView tvItemTrendValue0;

  @NonNull
  public final TextView tvItemTrendValue1;

  @NonNull
  public final TextView tvItemTrendValue2;

  @NonNull
  public final TextView tvItemTrendValue3;

  @NonNull
  public final TextView tvItemValue0;

  @NonNull
  public final TextView tvItemValue1;

  @NonNull
  public final TextView tvItemValue2;

  @NonNull
  public final TextView tvItemValue3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes thirty arguments: the root plus the 29 children bind found. The order must match the
   * call at the end of bind, and long runs of TextView parameters would accept a swap without any
   * compile error. Adding a view means changing the field, the parameter, the assignment, the
   * lookup and that call together.
   */
  private HeaderStatisticsSportRopeTrendYearBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOne, @NonNull ConstraintLayout clThree,
      @NonNull ConstraintLayout clTwo, @NonNull ConstraintLayout clZero,
      @NonNull ColumnChartView columnChart, @NonNull ImageView ivHelp,
      @NonNull ImageView ivTrendIndex0, @NonNull ImageView ivTrendIndex1,
      @NonNull ImageView ivTrendIndex2, @NonNull ImageView ivTrendIndex3,
      @NonNull LinearLayout llTrendOne, @NonNull LinearLayout llTrendTwo,
      @NonNull TextView tvCent0, @NonNull TextView tvCent1, @NonNull TextView tvCent2,
      @NonNull TextView tvCent3, @NonNull TextView tvItemTitle0, @NonNull TextView tvItemTitle1,
      @NonNull TextView tvItemTitle2, @NonNull TextView tvItemTitle3,
      @NonNull TextView tvItemTrendValue0, @NonNull TextView tvItemTrendValue1,
      @NonNull TextView tvItemTrendValue2, @NonNull TextView tvItemTrendValue3,
      @NonNull TextView tvItemValue0, @NonNull TextView tvItemValue1,
      @NonNull TextView tvItemValue2, @NonNull TextView tvItemValue3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clOne = clOne;
    this.clThree = clThree;
    this.clTwo = clTwo;
    this.clZero = clZero;
    this.columnChart = columnChart;
    this.ivHelp = ivHelp;
    this.ivTrendIndex0 = ivTrendIndex0;
    this.ivTrendIndex1 = ivTrendIndex1;
    this.ivTrendIndex2 = ivTrendIndex2;
    this.ivTrendIndex3 = ivTrendIndex3;
    this.llTrendOne = llTrendOne;
    this.llTrendTwo = llTrendTwo;
    this.tvCent0 = tvCent0;
    this.tvCent1 = tvCent1;
    this.tvCent2 = tvCent2;
    this.tvCent3 = tvCent3;
    this.tvItemTitle0 = tvItemTitle0;
    this.tvItemTitle1 = tvItemTitle1;
    this.tvItemTitle2 = tvItemTitle2;
    this.tvItemTitle3 = tvItemTitle3;
    this.tvItemTrendValue0 = tvItemTrendValue0;
    this.tvItemTrendValue1 = tvItemTrendValue1;
    this.tvItemTrendValue2 = tvItemTrendValue2;
    this.tvItemTrendValue3 = tvItemTrendValue3;
    this.tvItemValue0 = tvItemValue0;
    this.tvItemValue1 = tvItemValue1;
    this.tvItemValue2 = tvItemValue2;
    this.tvItemValue3 = tvItemValue3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root comes back unattached and without layout
   * parameters from any container.
   */
  @NonNull
  public static HeaderStatisticsSportRopeTrendYearBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static HeaderStatisticsSportRopeTrendYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than the parent,
    // which bind requires. A given parent still shapes that root's layout parameters.
    View root = inflater.inflate(R.layout.header_statistics_sport_rope_trend_year, parent, false);
    // addView with one argument appends the root as the parent's last child, keeping the layout
    // parameters set during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Separate from inflate so an already-inflated view of this layout can be wrapped; nothing is
   * inflated here.
   */
  @NonNull
  public static HeaderStatisticsSportRopeTrendYearBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup and left alone after a success, so the value left at a
    // break is the one that failed. The block ends only by returning, so the code after it runs
    // only after a break.
    missingId: {
      // Order: the four ConstraintLayouts (cl_one, cl_three, cl_two, cl_zero), then the chart, the
      // help icon, images 0 to 3, the two LinearLayouts, and then the text views by group. If both
      // iv_help and tv_cent_0 are missing, iv_help is reported because it is checked first.
      id = com.fenvatia.scale.R.id.cl_one;
      ConstraintLayout clOne = ViewBindings.findChildViewById(rootView, id);
      if (clOne == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.cl_three;
      ConstraintLayout clThree = ViewBindings.findChildViewById(rootView, id);
      if (clThree == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.cl_two;
      ConstraintLayout clTwo = ViewBindings.findChildViewById(rootView, id);
      if (clTwo == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.cl_zero;
      ConstraintLayout clZero = ViewBindings.findChildViewById(rootView, id);
      if (clZero == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.columnChart;
      ColumnChartView columnChart = ViewBindings.findChildViewById(rootView, id);
      if (columnChart == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_trend_index_0;
      ImageView ivTrendIndex0 = ViewBindings.findChildViewById(rootView, id);
      if (ivTrendIndex0 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_trend_index_1;
      ImageView ivTrendIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTrendIndex1 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_trend_index_2;
      ImageView ivTrendIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTrendIndex2 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_trend_index_3;
      ImageView ivTrendIndex3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTrendIndex3 == null) {
        break missingId;
      }

      // Both ll_trend_one and ll_trend_two are required here, where the other binding needs only
      // ll_trend_data.
      id = com.fenvatia.scale.R.id.ll_trend_one;
      LinearLayout llTrendOne = ViewBindings.findChildViewById(rootView, id);
      if (llTrendOne == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_trend_two;
      LinearLayout llTrendTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTrendTwo == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_cent_0;
      TextView tvCent0 = ViewBindings.findChildViewById(rootView, id);
      if (tvCent0 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_cent_1;
      TextView tvCent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCent1 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_cent_2;
      TextView tvCent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCent2 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_cent_3;
      TextView tvCent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCent3 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_item_title_0;
      TextView tvItemTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle0 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_item_title_1;
      TextView tvItemTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle1 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_item_title_2;
      TextView tvItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle2 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_item_title_3;
      TextView tvItemTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle3 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_item_trend_value_0;
      TextView tvItemTrendValue0 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTrendValue0 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_item_trend_value_1;
      TextView tvItemTrendValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTrendValue1 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_item_trend_value_2;
      TextView tvItemTrendValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTrendValue2 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_item_trend_value_3;
      TextView tvItemTrendValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTrendValue3 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_item_value_0;
      TextView tvItemValue0 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue0 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_item_value_1;
      TextView tvItemValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue1 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_item_value_2;
      TextView tvItemValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue2 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_item_value_3;
      TextView tvItemValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue3 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a ConstraintLayout, even after
      // all 29 lookups succeeded.
      return new HeaderStatisticsSportRopeTrendYearBinding((ConstraintLayout) rootView, clOne,
          clThree, clTwo, clZero, columnChart, ivHelp, ivTrendIndex0, ivTrendIndex1, ivTrendIndex2,
          ivTrendIndex3, llTrendOne, llTrendTwo, tvCent0, tvCent1, tvCent2, tvCent3, tvItemTitle0,
          tvItemTitle1, tvItemTitle2, tvItemTitle3, tvItemTrendValue0, tvItemTrendValue1,
          tvItemTrendValue2, tvItemTrendValue3, tvItemValue0, tvItemValue1, tvItemValue2,
          tvItemValue3, tvTitle);
    }
    // Turns the failed ID into its full resource name; a missing cl_zero gives a message ending in
    // "id/cl_zero".
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates out of both inflate overloads. When attachToParent is true, addView has already
    // run, so the parent keeps the inflated root even though no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

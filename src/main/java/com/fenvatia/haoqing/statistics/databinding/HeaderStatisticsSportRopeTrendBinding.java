/*
 * Connects the views of the rope-trend statistics header layout to typed fields, so callers can
 * reach them without repeated lookups. Both inflate overloads inflate the layout and pass its root
 * to bind. bind finds each required child by ID in a fixed order. It then either builds the
 * instance through the private constructor or throws at the first child it cannot find. Every
 * field is final and set once in the constructor, so a finished binding holds no state that
 * changes.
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
 * Holds one reference per required child: a ColumnChartView, a help ImageView, a title TextView, a
 * LinearLayout, three ConstraintLayouts, and sets of ImageView and TextView children whose names
 * end in 1, 2 or 3. The first cent TextView is named tvCent, with no suffix.
 */
public final class HeaderStatisticsSportRopeTrendBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout rather
   * than as the plain View that ViewBinding declares.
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
  public final ColumnChartView columnChart;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivTrendIndex1;

  @NonNull
  public final ImageView ivTrendIndex2;

  @NonNull
  public final ImageView ivTrendIndex3;

  @NonNull
  public final LinearLayout llTrendData;

  @NonNull
  public final TextView tvCent;

  @NonNull
  public final TextView tvCent2;

  @NonNull
  public final TextView tvCent3;

  @NonNull
  public final TextView tvItemTitle1;

  @NonNull
  public final TextView tvItemTitle2;

  @NonNull
  public final TextView tvItemTitle3;

  @NonNull
  public final TextView tvItemTrendValue1;

  @NonNull
  public final TextView tvItemTrendValue2;

  @NonNull
  public final TextView tvItemTrendValue3;

  @NonNull
  public final TextView tvItemValue1;

  @NonNull
  public final TextView tvItemValue2;

  @NonNull
  public final TextView tvItemValue3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The parameter order must match the call at the end of bind. Many neighbouring
   * parameters share a type, so a swap would still compile and would quietly bind the wrong views.
   */
  private HeaderStatisticsSportRopeTrendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOne, @NonNull ConstraintLayout clThree,
      @NonNull ConstraintLayout clTwo, @NonNull ColumnChartView columnChart,
      @NonNull ImageView ivHelp, @NonNull ImageView ivTrendIndex1,
      @NonNull ImageView ivTrendIndex2, @NonNull ImageView ivTrendIndex3,
      @NonNull LinearLayout llTrendData, @NonNull TextView tvCent, @NonNull TextView tvCent2,
      @NonNull TextView tvCent3, @NonNull TextView tvItemTitle1, @NonNull TextView tvItemTitle2,
      @NonNull TextView tvItemTitle3, @NonNull TextView tvItemTrendValue1,
      @NonNull TextView tvItemTrendValue2, @NonNull TextView tvItemTrendValue3,
      @NonNull TextView tvItemValue1, @NonNull TextView tvItemValue2,
      @NonNull TextView tvItemValue3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clOne = clOne;
    this.clThree = clThree;
    this.clTwo = clTwo;
    this.columnChart = columnChart;
    this.ivHelp = ivHelp;
    this.ivTrendIndex1 = ivTrendIndex1;
    this.ivTrendIndex2 = ivTrendIndex2;
    this.ivTrendIndex3 = ivTrendIndex3;
    this.llTrendData = llTrendData;
    this.tvCent = tvCent;
    this.tvCent2 = tvCent2;
    this.tvCent3 = tvCent3;
    this.tvItemTitle1 = tvItemTitle1;
    this.tvItemTitle2 = tvItemTitle2;
    this.tvItemTitle3 = tvItemTitle3;
    this.tvItemTrendValue1 = tvItemTrendValue1;
    this.tvItemTrendValue2 = tvItemTrendValue2;
    this.tvItemTrendValue3 = tvItemTrendValue3;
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
   * Passes a null parent, so the returned root is not attached and gets no layout parameters from
   * a container; whoever adds it somewhere must supply them.
   */
  @NonNull
  public static HeaderStatisticsSportRopeTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, or the addView call below
   * throws a NullPointerException.
   */
  @NonNull
  public static HeaderStatisticsSportRopeTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout's own root rather than the parent,
    // which is the view bind expects. When a parent is given, it still supplies matching layout
    // parameters.
    View root = inflater.inflate(R.layout.header_statistics_sport_rope_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation itself, so it can wrap a root of this layout that was inflated elsewhere.
   * Either all children are found and become fields, or no binding is created.
   */
  @NonNull
  public static HeaderStatisticsSportRopeTrendBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block is the single exit for every failed lookup. Each step stores its ID in id
    // before searching, so a break leaves id holding the ID that was not found, for the code after
    // the block to name.
    missingId: {
      // Checks run in the order written: cl_one, cl_three, cl_two, then the chart and onward to
      // tv_title. If cl_one and tv_title are both missing, the message names cl_one.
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

      id = com.fenvatia.scale.R.id.ll_trend_data;
      LinearLayout llTrendData = ViewBindings.findChildViewById(rootView, id);
      if (llTrendData == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_cent;
      TextView tvCent = ViewBindings.findChildViewById(rootView, id);
      if (tvCent == null) {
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

      // The cast throws a ClassCastException when rootView is not a ConstraintLayout, even after
      // every child lookup succeeded.
      return new HeaderStatisticsSportRopeTrendBinding((ConstraintLayout) rootView, clOne, clThree,
          clTwo, columnChart, ivHelp, ivTrendIndex1, ivTrendIndex2, ivTrendIndex3, llTrendData,
          tvCent, tvCent2, tvCent3, tvItemTitle1, tvItemTitle2, tvItemTitle3, tvItemTrendValue1,
          tvItemTrendValue2, tvItemTrendValue3, tvItemValue1, tvItemValue2, tvItemValue3, tvTitle);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing title gives a
    // message ending in "id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and both inflate overloads never
    // receive a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

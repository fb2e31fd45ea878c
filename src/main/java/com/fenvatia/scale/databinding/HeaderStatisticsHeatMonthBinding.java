/*
 * Binds header_statistics_heat_month, whose root is a GeneralRoundConstraintLayout holding two
 * ImageViews, a RecyclerView and nine TextViews. Eight of the TextViews form count and title pairs
 * for the month, less-standard, standard and more-standard groups, and one more shows the current
 * month. bind looks up all twelve children in a fixed order and builds the binding only when each
 * one is found. The first absent id is named in a NullPointerException.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;
import com.fenvatia.scale.R;

/**
 * 热量统计
 */
public final class HeaderStatisticsHeatMonthBinding implements ViewBinding {
  
  /**
   * Typed as GeneralRoundConstraintLayout, so getRoot returns that type and bind needs the
   * inflated root to be one.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;
  
  @NonNull
  public final ImageView ivCalendarLeft;
  
  @NonNull
  public final ImageView ivCalendarRight;
  
  /**
   * Only the reference is bound; this class sets no adapter or layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView rvHeatCalendar;
  
  @NonNull
  public final TextView tvHeatCurrentMonth;
  
  @NonNull
  public final TextView tvHeatLessStandardCount;
  
  @NonNull
  public final TextView tvHeatLessStandardTitle;
  
  @NonNull
  public final TextView tvHeatMonthCount;
  
  @NonNull
  public final TextView tvHeatMonthCountTitle;
  
  @NonNull
  public final TextView tvHeatMoreStandardCount;
  
  @NonNull
  public final TextView tvHeatMoreStandardTitle;
  
  @NonNull
  public final TextView tvHeatStandardCount;
  
  @NonNull
  public final TextView tvHeatStandardTitle;
  
  /**
   * Parameters follow the same order as the lookups in bind. Several are TextViews, so swapping
   * two would still compile but wire the wrong views; keep this list and the call in bind in step.
   */
  private HeaderStatisticsHeatMonthBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageView ivCalendarLeft, @NonNull ImageView ivCalendarRight,
      @NonNull RecyclerView rvHeatCalendar, @NonNull TextView tvHeatCurrentMonth,
      @NonNull TextView tvHeatLessStandardCount, @NonNull TextView tvHeatLessStandardTitle,
      @NonNull TextView tvHeatMonthCount, @NonNull TextView tvHeatMonthCountTitle,
      @NonNull TextView tvHeatMoreStandardCount, @NonNull TextView tvHeatMoreStandardTitle,
      @NonNull TextView tvHeatStandardCount, @NonNull TextView tvHeatStandardTitle) {
    this.rootView = rootView;
    this.ivCalendarLeft = ivCalendarLeft;
    this.ivCalendarRight = ivCalendarRight;
    this.rvHeatCalendar = rvHeatCalendar;
    this.tvHeatCurrentMonth = tvHeatCurrentMonth;
    this.tvHeatLessStandardCount = tvHeatLessStandardCount;
    this.tvHeatLessStandardTitle = tvHeatLessStandardTitle;
    this.tvHeatMonthCount = tvHeatMonthCount;
    this.tvHeatMonthCountTitle = tvHeatMonthCountTitle;
    this.tvHeatMoreStandardCount = tvHeatMoreStandardCount;
    this.tvHeatMoreStandardTitle = tvHeatMoreStandardTitle;
    this.tvHeatStandardCount = tvHeatStandardCount;
    this.tvHeatStandardTitle = tvHeatStandardTitle;
  }
  
  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static HeaderStatisticsHeatMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static HeaderStatisticsHeatMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource fixes which ids bind expects; removing or renaming any of the twelve ids
    // in it makes every inflate call throw.
    View root = inflater.inflate(R.layout.header_statistics_heat_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static HeaderStatisticsHeatMonthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start with the two calendar arrows; if iv_calendar_right is missing, the exception
      // names it and no later view is searched.
      id = R.id.iv_calendar_left;
      ImageView ivCalendarLeft = rootView.findViewById(id);
      if (ivCalendarLeft == null) {
        break missingId;
      }
      
      id = R.id.iv_calendar_right;
      ImageView ivCalendarRight = rootView.findViewById(id);
      if (ivCalendarRight == null) {
        break missingId;
      }
      
      id = R.id.rv_heat_calendar;
      RecyclerView rvHeatCalendar = rootView.findViewById(id);
      if (rvHeatCalendar == null) {
        break missingId;
      }
      
      id = R.id.tv_heat_current_month;
      TextView tvHeatCurrentMonth = rootView.findViewById(id);
      if (tvHeatCurrentMonth == null) {
        break missingId;
      }
      
      id = R.id.tv_heat_less_standard_count;
      TextView tvHeatLessStandardCount = rootView.findViewById(id);
      if (tvHeatLessStandardCount == null) {
        break missingId;
      }
      
      id = R.id.tv_heat_less_standard_title;
      TextView tvHeatLessStandardTitle = rootView.findViewById(id);
      if (tvHeatLessStandardTitle == null) {
        break missingId;
      }
      
      id = R.id.tv_heat_month_count;
      TextView tvHeatMonthCount = rootView.findViewById(id);
      if (tvHeatMonthCount == null) {
        break missingId;
      }
      
      id = R.id.tv_heat_month_count_title;
      TextView tvHeatMonthCountTitle = rootView.findViewById(id);
      if (tvHeatMonthCountTitle == null) {
        break missingId;
      }
      
      id = R.id.tv_heat_more_standard_count;
      TextView tvHeatMoreStandardCount = rootView.findViewById(id);
      if (tvHeatMoreStandardCount == null) {
        break missingId;
      }
      
      id = R.id.tv_heat_more_standard_title;
      TextView tvHeatMoreStandardTitle = rootView.findViewById(id);
      if (tvHeatMoreStandardTitle == null) {
        break missingId;
      }
      
      id = R.id.tv_heat_standard_count;
      TextView tvHeatStandardCount = rootView.findViewById(id);
      if (tvHeatStandardCount == null) {
        break missingId;
      }
      
      id = R.id.tv_heat_standard_title;
      TextView tvHeatStandardTitle = rootView.findViewById(id);
      if (tvHeatStandardTitle == null) {
        break missingId;
      }
      
      // The cast comes after all twelve lookups, so a root of another class throws
      // ClassCastException, not the missing-id error.
      return new HeaderStatisticsHeatMonthBinding((GeneralRoundConstraintLayout) rootView,
          ivCalendarLeft, ivCalendarRight, rvHeatCalendar, tvHeatCurrentMonth,
          tvHeatLessStandardCount, tvHeatLessStandardTitle, tvHeatMonthCount,
          tvHeatMonthCountTitle, tvHeatMoreStandardCount, tvHeatMoreStandardTitle,
          tvHeatStandardCount, tvHeatStandardTitle);
    }
    // id still holds the last id assigned before the break, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

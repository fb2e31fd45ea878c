/*
 * Binds the calendar layout's twelve required child views to typed fields. inflate adds the
 * layout's views straight into the given parent and then binds that parent, so the parent itself
 * becomes the root. bind looks up each view by id in a fixed order and stops at the first one it
 * cannot find. It then throws a NullPointerException that names that id's resource. An instance is
 * built only when every lookup succeeds, and its final fields are set once in the private
 * constructor.
 */
package com.fenvatia.haoqing.calendarview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.calendarview.MonthViewPager;
import com.fenvatia.haoqing.calendarview.QuarterViewPager;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.calendarview.WeekViewPager;
import com.fenvatia.haoqing.calendarview.YearViewPager;

public final class CvLayoutCalendarViewBinding implements ViewBinding {
  /**
   * The view bind was called with; after inflate this is the parent passed in, not a view from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout frameContent;

  @NonNull
  public final ImageView ivExpandShrink;

  @NonNull
  public final ImageView ivExpandYearShrink;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llExpandShrink;

  @NonNull
  public final LinearLayout llExpandYearShrink;

  @NonNull
  public final YearViewPager selectLayout;

  @NonNull
  public final TextView tvExpandTip;

  @NonNull
  public final MonthViewPager vpMonth;

  @NonNull
  public final QuarterViewPager vpQuarter;

  @NonNull
  public final WeekViewPager vpWeek;

  @NonNull
  public final RelativeLayout yearContent;

  private CvLayoutCalendarViewBinding(@NonNull View rootView,
      @NonNull RelativeLayout frameContent, @NonNull ImageView ivExpandShrink,
      @NonNull ImageView ivExpandYearShrink, @NonNull View line,
      @NonNull LinearLayout llExpandShrink, @NonNull LinearLayout llExpandYearShrink,
      @NonNull YearViewPager selectLayout, @NonNull TextView tvExpandTip,
      @NonNull MonthViewPager vpMonth, @NonNull QuarterViewPager vpQuarter,
      @NonNull WeekViewPager vpWeek, @NonNull RelativeLayout yearContent) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.ivExpandShrink = ivExpandShrink;
    this.ivExpandYearShrink = ivExpandYearShrink;
    this.line = line;
    this.llExpandShrink = llExpandShrink;
    this.llExpandYearShrink = llExpandYearShrink;
    this.selectLayout = selectLayout;
    this.tvExpandTip = tvExpandTip;
    this.vpMonth = vpMonth;
    this.vpQuarter = vpQuarter;
    this.vpWeek = vpWeek;
    this.yearContent = yearContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CvLayoutCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this explicit check is what rejects a null parent
    // with a named exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // LayoutInflater.inflate with a non-null parent and no attach flag attaches the inflated views
    // to parent, which is why parent can be bound next.
    inflater.inflate(R.layout.cv_layout_calendar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CvLayoutCalendarViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it is the id of the first missing
    // view.
    int id;
    // Every break leaves this block and skips the return, falling through to the throw below.
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest one in the
      // sequence is reported.
      id = R.id.frameContent;
      RelativeLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.iv_expand_shrink;
      ImageView ivExpandShrink = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandShrink == null) {
        break missingId;
      }

      id = R.id.iv_expand_year_shrink;
      ImageView ivExpandYearShrink = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandYearShrink == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_expand_shrink;
      LinearLayout llExpandShrink = ViewBindings.findChildViewById(rootView, id);
      if (llExpandShrink == null) {
        break missingId;
      }

      id = R.id.ll_expand_year_shrink;
      LinearLayout llExpandYearShrink = ViewBindings.findChildViewById(rootView, id);
      if (llExpandYearShrink == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      YearViewPager selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.tv_expand_tip;
      TextView tvExpandTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandTip == null) {
        break missingId;
      }

      id = R.id.vp_month;
      MonthViewPager vpMonth = ViewBindings.findChildViewById(rootView, id);
      if (vpMonth == null) {
        break missingId;
      }

      id = R.id.vp_quarter;
      QuarterViewPager vpQuarter = ViewBindings.findChildViewById(rootView, id);
      if (vpQuarter == null) {
        break missingId;
      }

      id = R.id.vp_week;
      WeekViewPager vpWeek = ViewBindings.findChildViewById(rootView, id);
      if (vpWeek == null) {
        break missingId;
      }

      id = R.id.yearContent;
      RelativeLayout yearContent = ViewBindings.findChildViewById(rootView, id);
      if (yearContent == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new CvLayoutCalendarViewBinding(rootView, frameContent, ivExpandShrink,
          ivExpandYearShrink, line, llExpandShrink, llExpandYearShrink, selectLayout, tvExpandTip,
          vpMonth, vpQuarter, vpWeek, yearContent);
    }
    // Turns the id into its full resource name for the message. getResourceName itself throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final references to the 36 named views under the LinearLayout root of the
 * activity_new_weight_history layout. These include a CalendarLayout with its CalendarView, a
 * RecyclerView, a ConstraintLayout Group and an included layout wrapped in its own
 * LayoutCustomListNoDataBinding. inflate builds the tree and passes the root to bind, which looks
 * up the ids one by one in a fixed order. bind calls the private constructor only after every
 * lookup succeeds, and the first missing id ends the walk with a NullPointerException naming it,
 * so no partly filled binding exists.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.LayoutCustomListNoDataBinding;
import com.fenvatia.haoqing.calendarview.CalendarLayout;
import com.fenvatia.haoqing.calendarview.CalendarView;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ActivityNewWeightHistoryBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's top view must be a LinearLayout or bind
   * throws ClassCastException; getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts any view type under block_end and callers get no subclass
   * methods through this field.
   */
  @NonNull
  public final View blockEnd;

  @NonNull
  public final View blockStart;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout flLast;

  @NonNull
  public final FrameLayout flNext;

  /**
   * A ConstraintLayout Group: visibility set on it is applied to every view it references, so
   * toggling this one field shows or hides several views at once.
   */
  @NonNull
  public final Group groupSwitchCalendarMode;

  /**
   * Holds a nested binding rather than a view; the included layout's root view is reached through
   * that binding's getRoot.
   */
  @NonNull
  public final LayoutCustomListNoDataBinding includeNodataLayout;

  @NonNull
  public final ImageView ivDelect;

  @NonNull
  public final ImageView ivHealthSync;

  /**
   * Bound as a GeneralRoundConstraintLayout, not an ImageView, so code using this field works with
   * a container and its children.
   */
  @NonNull
  public final GeneralRoundConstraintLayout ivSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCloseButton;

  @NonNull
  public final LinearLayout llDelect;

  @NonNull
  public final ConstraintLayout llSelectComplar;

  @NonNull
  public final ConstraintLayout rlSelectDate;

  /**
   * Here title_layout is a FrameLayout, while ActivityNewPhysicalDataBinding binds the same id
   * name as a CustomTitleView; each binding takes the view type declared in its own layout.
   */
  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleviewTv;

  @NonNull
  public final TextView tvBackToday;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvComplarCancle;

  @NonNull
  public final TextView tvComplarDays;

  @NonNull
  public final TextView tvComplarSubmit;

  @NonNull
  public final TextView tvDelect;

  @NonNull
  public final TextView tvDelectNum;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndWeight;

  @NonNull
  public final AppCompatTextView tvLineType;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartWeight;

  @NonNull
  public final TextView tvWeightHistoryMonthMode;

  @NonNull
  public final TextView tvWeightHistoryYearMode;

  @NonNull
  public final View viewWeightHistoryCalendarSwitchBg;

  /**
   * Looked up through R.id.weight_summary_detail_list, not an id matching the field name, so a
   * missing list is reported under weight_summary_detail_list.
   */
  @NonNull
  public final RecyclerView zalvaDexDetailList;

  /**
   * Private so instances come only from bind, after every lookup has succeeded; it stores the
   * arguments with no further checks.
   */
  private ActivityNewWeightHistoryBinding(@NonNull LinearLayout rootView, @NonNull View blockEnd,
      @NonNull View blockStart, @NonNull CalendarLayout calendarLayout,
      @NonNull CalendarView calendarView, @NonNull ImageView closeButton,
      @NonNull FrameLayout flLast, @NonNull FrameLayout flNext, @NonNull Group groupSwitchCalendarMode,
      @NonNull LayoutCustomListNoDataBinding includeNodataLayout, @NonNull ImageView ivDelect,
      @NonNull ImageView ivHealthSync, @NonNull GeneralRoundConstraintLayout ivSelect,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCloseButton,
      @NonNull LinearLayout llDelect, @NonNull ConstraintLayout llSelectComplar,
      @NonNull ConstraintLayout rlSelectDate, @NonNull FrameLayout titleLayout,
      @NonNull TextView titleviewTv, @NonNull TextView tvBackToday, @NonNull TextView tvCancle,
      @NonNull TextView tvComplarCancle, @NonNull TextView tvComplarDays,
      @NonNull TextView tvComplarSubmit, @NonNull TextView tvDelect, @NonNull TextView tvDelectNum,
      @NonNull TextView tvEndDate, @NonNull TextView tvEndWeight,
      @NonNull AppCompatTextView tvLineType, @NonNull TextView tvMonth,
      @NonNull TextView tvStartDate, @NonNull TextView tvStartWeight,
      @NonNull TextView tvWeightHistoryMonthMode, @NonNull TextView tvWeightHistoryYearMode,
      @NonNull View viewWeightHistoryCalendarSwitchBg, @NonNull RecyclerView zalvaDexDetailList) {
    this.rootView = rootView;
    this.blockEnd = blockEnd;
    this.blockStart = blockStart;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.closeButton = closeButton;
    this.flLast = flLast;
    this.flNext = flNext;
    this.groupSwitchCalendarMode = groupSwitchCalendarMode;
    this.includeNodataLayout = includeNodataLayout;
    this.ivDelect = ivDelect;
    this.ivHealthSync = ivHealthSync;
    this.ivSelect = ivSelect;
    this.llBottom = llBottom;
    this.llCloseButton = llCloseButton;
    this.llDelect = llDelect;
    this.llSelectComplar = llSelectComplar;
    this.rlSelectDate = rlSelectDate;
    this.titleLayout = titleLayout;
    this.titleviewTv = titleviewTv;
    this.tvBackToday = tvBackToday;
    this.tvCancle = tvCancle;
    this.tvComplarCancle = tvComplarCancle;
    this.tvComplarDays = tvComplarDays;
    this.tvComplarSubmit = tvComplarSubmit;
    this.tvDelect = tvDelect;
    this.tvDelectNum = tvDelectNum;
    this.tvEndDate = tvEndDate;
    this.tvEndWeight = tvEndWeight;
    this.tvLineType = tvLineType;
    this.tvMonth = tvMonth;
    this.tvStartDate = tvStartDate;
    this.tvStartWeight = tvStartWeight;
    this.tvWeightHistoryMonthMode = tvWeightHistoryMonthMode;
    this.tvWeightHistoryYearMode = tvWeightHistoryYearMode;
    this.viewWeightHistoryCalendarSwitchBg = viewWeightHistoryCalendarSwitchBg;
    this.zalvaDexDetailList = zalvaDexDetailList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the return type to LinearLayout, a covariant override of ViewBinding.getRoot, which
    // returns View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityNewWeightHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewWeightHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new LinearLayout instead of the parent; the
    // parent here only provides layout params. It must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_new_weight_history, parent, false);
    // addView runs before bind, but the lookups search only below the root, so their result does
    // not depend on whether the tree is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewWeightHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step reassigns id before its lookup, so breaking out of the block leaves id at the
    // first view not found. Lookups after that one never run and no binding is built.
    missingId: {
      id = R.id.block_end;
      View blockEnd = ViewBindings.findChildViewById(rootView, id);
      if (blockEnd == null) {
        break missingId;
      }

      id = R.id.block_start;
      View blockStart = ViewBindings.findChildViewById(rootView, id);
      if (blockStart == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      // CalendarView is checked after CalendarLayout, so when both are absent the message names
      // calendarLayout, since only the first gap is reported.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fl_last;
      FrameLayout flLast = ViewBindings.findChildViewById(rootView, id);
      if (flLast == null) {
        break missingId;
      }

      id = R.id.fl_next;
      FrameLayout flNext = ViewBindings.findChildViewById(rootView, id);
      if (flNext == null) {
        break missingId;
      }

      id = R.id.group_switch_calendar_mode;
      Group groupSwitchCalendarMode = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitchCalendarMode == null) {
        break missingId;
      }

      id = R.id.include_nodata_layout;
      View includeNodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeNodataLayout == null) {
        break missingId;
      }
      // The include is fetched as a plain View and wrapped here, between lookups. Any exception
      // thrown by the nested bind therefore surfaces before iv_delect and the later ids are
      // checked.
      LayoutCustomListNoDataBinding binding_includeNodataLayout = LayoutCustomListNoDataBinding.bind(includeNodataLayout);

      id = R.id.iv_delect;
      ImageView ivDelect = ViewBindings.findChildViewById(rootView, id);
      if (ivDelect == null) {
        break missingId;
      }

      id = R.id.iv_health_sync;
      ImageView ivHealthSync = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthSync == null) {
        break missingId;
      }

      id = R.id.iv_select;
      GeneralRoundConstraintLayout ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_close_button;
      LinearLayout llCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (llCloseButton == null) {
        break missingId;
      }

      id = R.id.ll_delect;
      LinearLayout llDelect = ViewBindings.findChildViewById(rootView, id);
      if (llDelect == null) {
        break missingId;
      }

      id = R.id.ll_select_complar;
      ConstraintLayout llSelectComplar = ViewBindings.findChildViewById(rootView, id);
      if (llSelectComplar == null) {
        break missingId;
      }

      id = R.id.rl_select_date;
      ConstraintLayout rlSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectDate == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleview_tv;
      TextView titleviewTv = ViewBindings.findChildViewById(rootView, id);
      if (titleviewTv == null) {
        break missingId;
      }

      id = R.id.tv_back_today;
      TextView tvBackToday = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToday == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_complar_cancle;
      TextView tvComplarCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvComplarCancle == null) {
        break missingId;
      }

      id = R.id.tv_complar_days;
      TextView tvComplarDays = ViewBindings.findChildViewById(rootView, id);
      if (tvComplarDays == null) {
        break missingId;
      }

      id = R.id.tv_complar_submit;
      TextView tvComplarSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvComplarSubmit == null) {
        break missingId;
      }

      id = R.id.tv_delect;
      TextView tvDelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDelect == null) {
        break missingId;
      }

      id = R.id.tv_delect_num;
      TextView tvDelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDelectNum == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_weight;
      TextView tvEndWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvEndWeight == null) {
        break missingId;
      }

      id = R.id.tv_line_type;
      AppCompatTextView tvLineType = ViewBindings.findChildViewById(rootView, id);
      if (tvLineType == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_weight;
      TextView tvStartWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvStartWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_history_month_mode;
      TextView tvWeightHistoryMonthMode = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightHistoryMonthMode == null) {
        break missingId;
      }

      id = R.id.tv_weight_history_year_mode;
      TextView tvWeightHistoryYearMode = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightHistoryYearMode == null) {
        break missingId;
      }

      id = R.id.view_weight_history_calendar_switch_bg;
      View viewWeightHistoryCalendarSwitchBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWeightHistoryCalendarSwitchBg == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all 36 ids resolved to views of the expected
      // types.
      id = R.id.weight_summary_detail_list;
      RecyclerView zalvaDexDetailList = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailList == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many neighbouring arguments
      // share the TextView type, so swapping two of them still compiles but attaches the wrong
      // views to the fields.
      return new ActivityNewWeightHistoryBinding((LinearLayout) rootView, blockEnd, blockStart,
          calendarLayout, calendarView, closeButton, flLast, flNext, groupSwitchCalendarMode,
          binding_includeNodataLayout, ivDelect, ivHealthSync, ivSelect, llBottom, llCloseButton,
          llDelect, llSelectComplar, rlSelectDate, titleLayout, titleviewTv, tvBackToday, tvCancle,
          tvComplarCancle, tvComplarDays, tvComplarSubmit, tvDelect, tvDelectNum, tvEndDate,
          tvEndWeight, tvLineType, tvMonth, tvStartDate, tvStartWeight, tvWeightHistoryMonthMode,
          tvWeightHistoryYearMode, viewWeightHistoryCalendarSwitchBg, zalvaDexDetailList);
    }
    // Reached only through a break; getResourceName turns the failing int id into a readable name.
    // For example, the message ends with <package>:id/tv_month if every view before tv_month was
    // found but tv_month was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

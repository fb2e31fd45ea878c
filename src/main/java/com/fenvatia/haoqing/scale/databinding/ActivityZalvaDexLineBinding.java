/*
 * Binds the activity_weight_summary_line layout to typed fields for a screen with a curve line
 * view, a data change view, period choices and show-mode choices. Either inflate method builds the
 * tree and passes its root to bind. bind checks every required child in a fixed order, takes the
 * container field from the root itself, and passes all views to the private constructor. Callers
 * work with getRoot and the public fields, which are set once. If any child is missing, binding
 * stops with an exception naming the first missing id.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.zalvadex.line.ZalvaDexCurveLineView;
import com.fenvatia.haoqing.ui.activity.zalvadex.line.ZalvaDexDataChangeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundLinearLayout;

public final class ActivityZalvaDexLineBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. idZalvaDexView holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blurView;

  /**
   * Not looked up by id. bind takes it straight from the root, so it can never be the cause of the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout idZalvaDexView;

  @NonNull
  public final ImageView ivCloseOpenSyncDataTip;

  @NonNull
  public final ImageView ivPeriodMenu;

  @NonNull
  public final GeneralRoundLinearLayout layoutEnterSyncData;

  @NonNull
  public final GeneralRoundLinearLayout layoutOpenSyncData;

  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final AppCompatTextView tvBetweenDate;

  @NonNull
  public final AppCompatTextView tvLineType;

  @NonNull
  public final AppCompatTextView tvPushSetting;

  /**
   * Bound from id weight_summary_curve_line_view. Every zalvaDex field is looked up by an id
   * starting with weight_summary_, so search the layout by that id, not by the field name.
   */
  @NonNull
  public final ZalvaDexCurveLineView zalvaDexCurveLineView;

  /**
   * Typed as plain View, so the layout may put any view class at this id. bind only checks that
   * the view exists.
   */
  @NonNull
  public final View zalvaDexFakeCurveLineView;

  /**
   * Also a plain View, found by id weight_summary_fake_show_mode_cl2. It is a separate view from
   * the zalvaDexShowModeCl container.
   */
  @NonNull
  public final View zalvaDexFakeShowModeCl2;

  @NonNull
  public final ZalvaDexDataChangeView zalvaDexLineDataChangeView;

  @NonNull
  public final AppCompatTextView zalvaDexPeriod90DaysTv;

  @NonNull
  public final AppCompatTextView zalvaDexPeriodAYear;

  @NonNull
  public final AppCompatTextView zalvaDexPeriodAll;

  @NonNull
  public final AppCompatTextView zalvaDexPeriodHalfAYear;

  @NonNull
  public final AppCompatTextView zalvaDexPeriodMonthTv;

  /**
   * A plain View found by weight_summary_period_selected_indicator. Its class is free to change in
   * the layout without touching this type.
   */
  @NonNull
  public final View zalvaDexPeriodSelectedIndicator;

  @NonNull
  public final HorizontalScrollView zalvaDexPeriodSv;

  @NonNull
  public final AppCompatTextView zalvaDexPeriodWeekTv;

  @NonNull
  public final View zalvaDexShowDataTypeIndicator;

  @NonNull
  public final ConstraintLayout zalvaDexShowModeCl;

  /**
   * The three show-mode fields are AppCompatCheckedTextView, so they hold a checked state. bind
   * only verifies that each is present.
   */
  @NonNull
  public final AppCompatCheckedTextView zalvaDexShowModeFatTv;

  @NonNull
  public final AppCompatCheckedTextView zalvaDexShowModeMuscleTv;

  @NonNull
  public final AppCompatCheckedTextView zalvaDexShowModeWeightTv;

  /**
   * The constructor is private, so instances come only from bind. Many parameters share a type:
   * several are AppCompatTextView and three are AppCompatCheckedTextView. Swapping two of them in
   * the call from bind would still compile but would put views in the wrong fields, so keep the
   * argument order identical to this list.
   */
  private ActivityZalvaDexLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blurView, @NonNull ConstraintLayout idZalvaDexView,
      @NonNull ImageView ivCloseOpenSyncDataTip, @NonNull ImageView ivPeriodMenu,
      @NonNull GeneralRoundLinearLayout layoutEnterSyncData,
      @NonNull GeneralRoundLinearLayout layoutOpenSyncData, @NonNull TextView moreBtn,
      @NonNull AppCompatTextView tvBetweenDate, @NonNull AppCompatTextView tvLineType,
      @NonNull AppCompatTextView tvPushSetting,
      @NonNull ZalvaDexCurveLineView zalvaDexCurveLineView,
      @NonNull View zalvaDexFakeCurveLineView, @NonNull View zalvaDexFakeShowModeCl2,
      @NonNull ZalvaDexDataChangeView zalvaDexLineDataChangeView,
      @NonNull AppCompatTextView zalvaDexPeriod90DaysTv,
      @NonNull AppCompatTextView zalvaDexPeriodAYear,
      @NonNull AppCompatTextView zalvaDexPeriodAll,
      @NonNull AppCompatTextView zalvaDexPeriodHalfAYear,
      @NonNull AppCompatTextView zalvaDexPeriodMonthTv,
      @NonNull View zalvaDexPeriodSelectedIndicator,
      @NonNull HorizontalScrollView zalvaDexPeriodSv,
      @NonNull AppCompatTextView zalvaDexPeriodWeekTv,
      @NonNull View zalvaDexShowDataTypeIndicator,
      @NonNull ConstraintLayout zalvaDexShowModeCl,
      @NonNull AppCompatCheckedTextView zalvaDexShowModeFatTv,
      @NonNull AppCompatCheckedTextView zalvaDexShowModeMuscleTv,
      @NonNull AppCompatCheckedTextView zalvaDexShowModeWeightTv) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.idZalvaDexView = idZalvaDexView;
    this.ivCloseOpenSyncDataTip = ivCloseOpenSyncDataTip;
    this.ivPeriodMenu = ivPeriodMenu;
    this.layoutEnterSyncData = layoutEnterSyncData;
    this.layoutOpenSyncData = layoutOpenSyncData;
    this.moreBtn = moreBtn;
    this.tvBetweenDate = tvBetweenDate;
    this.tvLineType = tvLineType;
    this.tvPushSetting = tvPushSetting;
    this.zalvaDexCurveLineView = zalvaDexCurveLineView;
    this.zalvaDexFakeCurveLineView = zalvaDexFakeCurveLineView;
    this.zalvaDexFakeShowModeCl2 = zalvaDexFakeShowModeCl2;
    this.zalvaDexLineDataChangeView = zalvaDexLineDataChangeView;
    this.zalvaDexPeriod90DaysTv = zalvaDexPeriod90DaysTv;
    this.zalvaDexPeriodAYear = zalvaDexPeriodAYear;
    this.zalvaDexPeriodAll = zalvaDexPeriodAll;
    this.zalvaDexPeriodHalfAYear = zalvaDexPeriodHalfAYear;
    this.zalvaDexPeriodMonthTv = zalvaDexPeriodMonthTv;
    this.zalvaDexPeriodSelectedIndicator = zalvaDexPeriodSelectedIndicator;
    this.zalvaDexPeriodSv = zalvaDexPeriodSv;
    this.zalvaDexPeriodWeekTv = zalvaDexPeriodWeekTv;
    this.zalvaDexShowDataTypeIndicator = zalvaDexShowDataTypeIndicator;
    this.zalvaDexShowModeCl = zalvaDexShowModeCl;
    this.zalvaDexShowModeFatTv = zalvaDexShowModeFatTv;
    this.zalvaDexShowModeMuscleTv = zalvaDexShowModeMuscleTv;
    this.zalvaDexShowModeWeightTv = zalvaDexShowModeWeightTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZalvaDexLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZalvaDexLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Note that the layout inflated is activity_weight_summary_line. attachToRoot is false, so the
    // inflated root is what gets bound. parent only supplies layout params, and attaching is done
    // below. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_weight_summary_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZalvaDexLineBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order. For example, if a layout lacks both tv_line_type and
    // weight_summary_period_sv, the message names tv_line_type and the later lookups never run.
    missingId: {
      // This is the first check, so it runs before the root cast below. A tree missing blurView
      // reports the missing id even when the root is also the wrong type.
      id = R.id.blurView;
      ImageView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      // findChildViewById searches only below the given view, so the container field is taken from
      // the root itself. If the root is not a ConstraintLayout, the cast throws ClassCastException
      // here, after blurView has been found.
      ConstraintLayout idZalvaDexView = (ConstraintLayout) rootView;

      id = R.id.iv_close_open_sync_data_tip;
      ImageView ivCloseOpenSyncDataTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseOpenSyncDataTip == null) {
        break missingId;
      }

      id = R.id.iv_period_menu;
      ImageView ivPeriodMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivPeriodMenu == null) {
        break missingId;
      }

      id = R.id.layout_enter_sync_data;
      // findChildViewById is generic, and this assignment casts its result. A view of another
      // class at this id throws ClassCastException rather than the missing-view exception.
      GeneralRoundLinearLayout layoutEnterSyncData = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterSyncData == null) {
        break missingId;
      }

      id = R.id.layout_open_sync_data;
      GeneralRoundLinearLayout layoutOpenSyncData = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenSyncData == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      TextView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.tv_between_date;
      AppCompatTextView tvBetweenDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBetweenDate == null) {
        break missingId;
      }

      id = R.id.tv_line_type;
      AppCompatTextView tvLineType = ViewBindings.findChildViewById(rootView, id);
      if (tvLineType == null) {
        break missingId;
      }

      id = R.id.tv_push_setting;
      AppCompatTextView tvPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPushSetting == null) {
        break missingId;
      }

      id = R.id.weight_summary_curve_line_view;
      // A custom view class. As with every lookup, the layout must use this exact class or a
      // subclass at weight_summary_curve_line_view.
      ZalvaDexCurveLineView zalvaDexCurveLineView = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexCurveLineView == null) {
        break missingId;
      }

      id = R.id.weight_summary_fake_curve_line_view;
      View zalvaDexFakeCurveLineView = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexFakeCurveLineView == null) {
        break missingId;
      }

      id = R.id.weight_summary_fake_show_mode_cl2;
      View zalvaDexFakeShowModeCl2 = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexFakeShowModeCl2 == null) {
        break missingId;
      }

      id = R.id.weight_summary_line_data_change_view;
      // Bound from weight_summary_line_data_change_view. Its field name drops the summary part of
      // the id.
      ZalvaDexDataChangeView zalvaDexLineDataChangeView = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexLineDataChangeView == null) {
        break missingId;
      }

      id = R.id.weight_summary_period_90_days_tv;
      AppCompatTextView zalvaDexPeriod90DaysTv = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexPeriod90DaysTv == null) {
        break missingId;
      }

      id = R.id.weight_summary_period_a_year;
      AppCompatTextView zalvaDexPeriodAYear = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexPeriodAYear == null) {
        break missingId;
      }

      id = R.id.weight_summary_period_all;
      AppCompatTextView zalvaDexPeriodAll = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexPeriodAll == null) {
        break missingId;
      }

      id = R.id.weight_summary_period_half_a_year;
      AppCompatTextView zalvaDexPeriodHalfAYear = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexPeriodHalfAYear == null) {
        break missingId;
      }

      id = R.id.weight_summary_period_month_tv;
      AppCompatTextView zalvaDexPeriodMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexPeriodMonthTv == null) {
        break missingId;
      }

      id = R.id.weight_summary_period_selected_indicator;
      View zalvaDexPeriodSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexPeriodSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.weight_summary_period_sv;
      // The period choices sit near this scroll view in the layout, but each one is still looked
      // up from the root. Their nesting does not affect binding.
      HorizontalScrollView zalvaDexPeriodSv = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexPeriodSv == null) {
        break missingId;
      }

      id = R.id.weight_summary_period_week_tv;
      AppCompatTextView zalvaDexPeriodWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexPeriodWeekTv == null) {
        break missingId;
      }

      id = R.id.weight_summary_show_data_type_indicator;
      View zalvaDexShowDataTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexShowDataTypeIndicator == null) {
        break missingId;
      }

      id = R.id.weight_summary_show_mode_cl;
      // A nested ConstraintLayout found by weight_summary_show_mode_cl. It is a different object
      // from the root and idZalvaDexView.
      ConstraintLayout zalvaDexShowModeCl = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexShowModeCl == null) {
        break missingId;
      }

      id = R.id.weight_summary_show_mode_fat_tv;
      AppCompatCheckedTextView zalvaDexShowModeFatTv = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexShowModeFatTv == null) {
        break missingId;
      }

      id = R.id.weight_summary_show_mode_muscle_tv;
      AppCompatCheckedTextView zalvaDexShowModeMuscleTv = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexShowModeMuscleTv == null) {
        break missingId;
      }

      id = R.id.weight_summary_show_mode_weight_tv;
      AppCompatCheckedTextView zalvaDexShowModeWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexShowModeWeightTv == null) {
        break missingId;
      }

      // The root is cast again; it is the same object as idZalvaDexView.
      return new ActivityZalvaDexLineBinding((ConstraintLayout) rootView, blurView,
          idZalvaDexView, ivCloseOpenSyncDataTip, ivPeriodMenu, layoutEnterSyncData,
          layoutOpenSyncData, moreBtn, tvBetweenDate, tvLineType, tvPushSetting,
          zalvaDexCurveLineView, zalvaDexFakeCurveLineView, zalvaDexFakeShowModeCl2,
          zalvaDexLineDataChangeView, zalvaDexPeriod90DaysTv, zalvaDexPeriodAYear,
          zalvaDexPeriodAll, zalvaDexPeriodHalfAYear, zalvaDexPeriodMonthTv,
          zalvaDexPeriodSelectedIndicator, zalvaDexPeriodSv, zalvaDexPeriodWeekTv,
          zalvaDexShowDataTypeIndicator, zalvaDexShowModeCl, zalvaDexShowModeFatTv,
          zalvaDexShowModeMuscleTv, zalvaDexShowModeWeightTv);
    }
    // id still holds the last id assigned before the break, which is the missing one.
    // getResourceName returns it as package:id/entry, for example ending in
    // id/weight_summary_period_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

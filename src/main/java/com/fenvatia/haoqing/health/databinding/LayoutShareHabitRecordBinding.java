/*
 * Binds the share-habit-record layout to fifteen required child views, using a container the
 * caller supplies as the root. inflate adds the layout's views into that container and then binds
 * the container itself, so getRoot returns the caller's parent and not a view created from the
 * layout. bind checks the ids one by one in a fixed order. It stops at the first one it cannot
 * find and throws with that id's resource name. The resulting fields are final and non-null.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class LayoutShareHabitRecordBinding implements ViewBinding {
  /**
   * Typed as a plain View and never cast, so bind accepts any root, including a parent that
   * callers set up elsewhere.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final TextView descIv;

  @NonNull
  public final GeneralRoundConstraintLayout habitView;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final LinearLayout llShareQr;

  @NonNull
  public final View punchInfoLine;

  @NonNull
  public final View topSpace;

  @NonNull
  public final TextView tvContinueDays;

  @NonNull
  public final TextView tvContinueDaysTitle;

  @NonNull
  public final TextView tvHabitName;

  @NonNull
  public final TextView tvHabitPunchCount;

  @NonNull
  public final TextView tvTotalDays;

  @NonNull
  public final TextView tvTotalDaysTitle;

  @NonNull
  public final YMShareHeaderView ymShareHeader;

  /**
   * Reached only from bind once all fifteen lookups found a view.
   */
  private LayoutShareHabitRecordBinding(@NonNull View rootView, @NonNull View bottomSpace,
      @NonNull Guideline centerLine, @NonNull TextView descIv,
      @NonNull GeneralRoundConstraintLayout habitView, @NonNull ImageView imgQr,
      @NonNull LinearLayout llShareQr, @NonNull View punchInfoLine, @NonNull View topSpace,
      @NonNull TextView tvContinueDays, @NonNull TextView tvContinueDaysTitle,
      @NonNull TextView tvHabitName, @NonNull TextView tvHabitPunchCount,
      @NonNull TextView tvTotalDays, @NonNull TextView tvTotalDaysTitle,
      @NonNull YMShareHeaderView ymShareHeader) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.centerLine = centerLine;
    this.descIv = descIv;
    this.habitView = habitView;
    this.imgQr = imgQr;
    this.llShareQr = llShareQr;
    this.punchInfoLine = punchInfoLine;
    this.topSpace = topSpace;
    this.tvContinueDays = tvContinueDays;
    this.tvContinueDaysTitle = tvContinueDaysTitle;
    this.tvHabitName = tvHabitName;
    this.tvHabitPunchCount = tvHabitPunchCount;
    this.tvTotalDays = tvTotalDays;
    this.tvTotalDaysTitle = tvTotalDaysTitle;
    this.ymShareHeader = ymShareHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareHabitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null parent fail
    // at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent as part
    // of the call.
    inflater.inflate(R.layout.layout_share_habit_record, parent);
    // The parent, not a newly created view, becomes the binding's root, so the lookups search the
    // parent's subtree.
    return bind(parent);
  }

  @NonNull
  public static LayoutShareHabitRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; after the first null the remaining ids are never tried, so
    // only the first missing view is reported.
    missingId: {
      id = R.HealthIdRes.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.HealthIdRes.center_line;
      // A Guideline is also a view found by id, so a layout without center_line fails binding just
      // as a missing text view would.
      Guideline centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.HealthIdRes.desc_iv;
      TextView descIv = ViewBindings.findChildViewById(rootView, id);
      if (descIv == null) {
        break missingId;
      }

      id = R.HealthIdRes.habit_view;
      GeneralRoundConstraintLayout habitView = ViewBindings.findChildViewById(rootView, id);
      if (habitView == null) {
        break missingId;
      }

      id = R.HealthIdRes.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.HealthIdRes.ll_share_qr;
      LinearLayout llShareQr = ViewBindings.findChildViewById(rootView, id);
      if (llShareQr == null) {
        break missingId;
      }

      id = R.HealthIdRes.punch_info_line;
      View punchInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (punchInfoLine == null) {
        break missingId;
      }

      id = R.HealthIdRes.top_space;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_continue_days;
      TextView tvContinueDays = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueDays == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_continue_days_title;
      TextView tvContinueDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueDaysTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_habit_name;
      TextView tvHabitName = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitName == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_habit_punch_count;
      TextView tvHabitPunchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitPunchCount == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_total_days;
      TextView tvTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDays == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_total_days_title;
      TextView tvTotalDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDaysTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.ym_share_header;
      YMShareHeaderView ymShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (ymShareHeader == null) {
        break missingId;
      }

      // rootView goes in uncast, so whatever view was passed to bind becomes getRoot's result.
      return new LayoutShareHabitRecordBinding(rootView, bottomSpace, centerLine, descIv,
          habitView, imgQr, llShareQr, punchInfoLine, topSpace, tvContinueDays, tvContinueDaysTitle,
          tvHabitName, tvHabitPunchCount, tvTotalDays, tvTotalDaysTitle, ymShareHeader);
    }
    // Resolves the id left by the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the ems_report_detail_layout resource to typed final fields, so callers can
 * reach each view without calling findViewById. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up twenty-three child views by id in a fixed order and builds the object only
 * once every one is found. The root must be a LinearLayout. All fields are final, so one binding
 * stays tied to the single view tree it was built from.
 */
package com.fenvatia.haoqing.ems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ems.R;
import com.fenvatia.haoqing.ems.activity.report.reportview.ReportBarView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class EmsReportDetailLayoutBinding implements ViewBinding {
  /**
   * The inflated root. Callers get it only through getRoot, which narrows the ViewBinding return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLast;

  @NonNull
  public final FrameLayout flNext;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivTypeBg;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final ReportBarView reportBar;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTotalCalorieTitle;

  @NonNull
  public final TextView tvTotalCalorieValue;

  @NonNull
  public final TextView tvTotalDaysTitle;

  @NonNull
  public final TextView tvTotalDaysValue;

  @NonNull
  public final TextView tvTotalTimeTitle;

  @NonNull
  public final TextView tvTotalTimeValue;

  @NonNull
  public final TextView tvWeekCalorieTitle;

  @NonNull
  public final TextView tvWeekCalorieValue;

  @NonNull
  public final TextView tvWeekDaysTitle;

  @NonNull
  public final TextView tvWeekDaysValue;

  @NonNull
  public final TextView tvWeekNumTitle;

  @NonNull
  public final TextView tvWeekNumValue;

  @NonNull
  public final TextView tvWeekTimeTitle;

  @NonNull
  public final TextView tvWeekTimeValue;

  /**
   * Private, so instances come only from bind. bind has already checked that none of these views
   * is null, so the constructor stores them without checking again.
   */
  private EmsReportDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLast,
      @NonNull FrameLayout flNext, @NonNull ImageView ivLast, @NonNull ImageView ivNext,
      @NonNull ImageView ivTypeBg, @NonNull RecyclerView recycleview,
      @NonNull ReportBarView reportBar, @NonNull CustomTitleView titleView,
      @NonNull TextView tvMonth, @NonNull TextView tvTotalCalorieTitle,
      @NonNull TextView tvTotalCalorieValue, @NonNull TextView tvTotalDaysTitle,
      @NonNull TextView tvTotalDaysValue, @NonNull TextView tvTotalTimeTitle,
      @NonNull TextView tvTotalTimeValue, @NonNull TextView tvWeekCalorieTitle,
      @NonNull TextView tvWeekCalorieValue, @NonNull TextView tvWeekDaysTitle,
      @NonNull TextView tvWeekDaysValue, @NonNull TextView tvWeekNumTitle,
      @NonNull TextView tvWeekNumValue, @NonNull TextView tvWeekTimeTitle,
      @NonNull TextView tvWeekTimeValue) {
    this.rootView = rootView;
    this.flLast = flLast;
    this.flNext = flNext;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivTypeBg = ivTypeBg;
    this.recycleview = recycleview;
    this.reportBar = reportBar;
    this.titleView = titleView;
    this.tvMonth = tvMonth;
    this.tvTotalCalorieTitle = tvTotalCalorieTitle;
    this.tvTotalCalorieValue = tvTotalCalorieValue;
    this.tvTotalDaysTitle = tvTotalDaysTitle;
    this.tvTotalDaysValue = tvTotalDaysValue;
    this.tvTotalTimeTitle = tvTotalTimeTitle;
    this.tvTotalTimeValue = tvTotalTimeValue;
    this.tvWeekCalorieTitle = tvWeekCalorieTitle;
    this.tvWeekCalorieValue = tvWeekCalorieValue;
    this.tvWeekDaysTitle = tvWeekDaysTitle;
    this.tvWeekDaysValue = tvWeekDaysValue;
    this.tvWeekNumTitle = tvWeekNumTitle;
    this.tvWeekNumValue = tvWeekNumValue;
    this.tvWeekTimeTitle = tvWeekTimeTitle;
    this.tvWeekTimeValue = tvWeekTimeValue;
  }

  /**
   * Returns the same LinearLayout on every call: the one bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the inflater has nothing to
   * build the root's layout params from. Use the three-argument form when the parent's params are
   * needed.
   */
  @NonNull
  public static EmsReportDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it below.
   */
  @NonNull
  public static EmsReportDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that match it. Attaching
    // is always left to the explicit addView below, never done by the inflater.
    View root = inflater.inflate(R.layout.ems_report_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a lookup fails, the throw happens with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Finds each required child under rootView and returns a binding only if all of them are
   * present. Otherwise it throws NullPointerException naming the first missing id. rootView is
   * cast to LinearLayout only at the end, so a root of another type throws ClassCastException, and
   * only after every lookup has succeeded.
   */
  @NonNull
  public static EmsReportDetailLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block. That skips the return and lands on the
    // throw below, with id still set to the view that was not found. Lookups run in field order:
    // if fl_last exists but fl_next does not, the message names fl_next and the later ids are
    // never checked.
    missingId: {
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

      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_type_bg;
      ImageView ivTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeBg == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.report_bar;
      ReportBarView reportBar = ViewBindings.findChildViewById(rootView, id);
      if (reportBar == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_total_calorie_title;
      TextView tvTotalCalorieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCalorieTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_calorie_value;
      TextView tvTotalCalorieValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCalorieValue == null) {
        break missingId;
      }

      id = R.id.tv_total_days_title;
      TextView tvTotalDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDaysTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_days_value;
      TextView tvTotalDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDaysValue == null) {
        break missingId;
      }

      id = R.id.tv_total_time_title;
      TextView tvTotalTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_time_value;
      TextView tvTotalTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_week_calorie_title;
      TextView tvWeekCalorieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekCalorieTitle == null) {
        break missingId;
      }

      id = R.id.tv_week_calorie_value;
      TextView tvWeekCalorieValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekCalorieValue == null) {
        break missingId;
      }

      id = R.id.tv_week_days_title;
      TextView tvWeekDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDaysTitle == null) {
        break missingId;
      }

      id = R.id.tv_week_days_value;
      TextView tvWeekDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDaysValue == null) {
        break missingId;
      }

      id = R.id.tv_week_num_title;
      TextView tvWeekNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_week_num_value;
      TextView tvWeekNumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekNumValue == null) {
        break missingId;
      }

      id = R.id.tv_week_time_title;
      TextView tvWeekTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_week_time_value;
      TextView tvWeekTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTimeValue == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded, so no constructor argument here can
      // be null.
      return new EmsReportDetailLayoutBinding((LinearLayout) rootView, flLast, flNext, ivLast,
          ivNext, ivTypeBg, recycleview, reportBar, titleView, tvMonth, tvTotalCalorieTitle,
          tvTotalCalorieValue, tvTotalDaysTitle, tvTotalDaysValue, tvTotalTimeTitle,
          tvTotalTimeValue, tvWeekCalorieTitle, tvWeekCalorieValue, tvWeekDaysTitle,
          tvWeekDaysValue, tvWeekNumTitle, tvWeekNumValue, tvWeekTimeTitle, tvWeekTimeValue);
    }
    // getResourceName turns the numeric id back into its package:type/entry form for the message,
    // for example a name ending in id/fl_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

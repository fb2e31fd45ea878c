/*
 * Wraps the report layout's view tree in typed fields for its close button, title bar, day labels
 * and curve views. inflate turns the layout resource into a tree, adds it to a parent when asked,
 * and hands it to bind. bind looks up the eleven ids in a fixed order, builds the holder only when
 * all are found, and otherwise throws naming the first absent id. The root must be a
 * ConstraintLayout, since bind casts it.
 */
package com.fenvatia.scale.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.taldalix.report.ReportCurveView;

/**
 * Holds the views of activity_taldalix_report. The root is a ConstraintLayout and all eleven child
 * views are required; any absent id makes bind throw.
 */
public final class ActivityTaldalixReportBinding implements ViewBinding {
  /**
   * getRoot narrows the ViewBinding return type from View to ConstraintLayout, so callers get this
   * field's type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ReportCurveView curveView;

  /**
   * Typed as plain View, so any view class carrying fake_curve_view passes bind;
   * selectedIndicatorView works the same way.
   */
  @NonNull
  public final View fakeCurveView;

  @NonNull
  public final LinearLayout llCloseButton;

  @NonNull
  public final FrameLayout llTitle;

  @NonNull
  public final LinearLayout llTitleText;

  @NonNull
  public final View selectedIndicatorView;

  @NonNull
  public final AppCompatTextView tvAllDays;

  @NonNull
  public final AppCompatTextView tvMonthDay;

  /**
   * A plain TextView, unlike the three AppCompatTextView day labels, so any TextView subclass may
   * carry tv_title.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWeekDay;

  /**
   * Private, so instances come only from bind, after all lookups have succeeded.
   */
  private ActivityTaldalixReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ReportCurveView curveView,
      @NonNull View fakeCurveView, @NonNull LinearLayout llCloseButton,
      @NonNull FrameLayout llTitle, @NonNull LinearLayout llTitleText,
      @NonNull View selectedIndicatorView, @NonNull AppCompatTextView tvAllDays,
      @NonNull AppCompatTextView tvMonthDay, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvWeekDay) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.curveView = curveView;
    this.fakeCurveView = fakeCurveView;
    this.llCloseButton = llCloseButton;
    this.llTitle = llTitle;
    this.llTitleText = llTitleText;
    this.selectedIndicatorView = selectedIndicatorView;
    this.tvAllDays = tvAllDays;
    this.tvMonthDay = tvMonthDay;
    this.tvTitle = tvTitle;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaldalixReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaldalixReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_taldalix_report, parent, false);
    // Attaching goes through addView after inflation, so the return value stays the inflated root
    // even when a parent is used.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaldalixReportBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing id is reported by name.
    int id;
    missingId: {
      // Order matters for the message: if close_button exists but curveView does not, id is
      // R.id.curveView at the break and the later nine ids are never checked.
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.curveView;
      // The generic findViewById takes its type from this variable, so a view with this id of
      // another class throws ClassCastException instead of being treated as missing.
      ReportCurveView curveView = rootView.findViewById(id);
      if (curveView == null) {
        break missingId;
      }

      id = R.id.fake_curve_view;
      View fakeCurveView = rootView.findViewById(id);
      if (fakeCurveView == null) {
        break missingId;
      }

      id = R.id.ll_close_button;
      LinearLayout llCloseButton = rootView.findViewById(id);
      if (llCloseButton == null) {
        break missingId;
      }

      id = R.id.ll_title;
      FrameLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_title_text;
      LinearLayout llTitleText = rootView.findViewById(id);
      if (llTitleText == null) {
        break missingId;
      }

      id = R.id.selected_indicator_view;
      View selectedIndicatorView = rootView.findViewById(id);
      if (selectedIndicatorView == null) {
        break missingId;
      }

      id = R.id.tv_all_days;
      AppCompatTextView tvAllDays = rootView.findViewById(id);
      if (tvAllDays == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      AppCompatTextView tvMonthDay = rootView.findViewById(id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_week_day;
      AppCompatTextView tvWeekDay = rootView.findViewById(id);
      if (tvWeekDay == null) {
        break missingId;
      }

      // Casting here fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityTaldalixReportBinding((ConstraintLayout) rootView, closeButton, curveView,
          fakeCurveView, llCloseButton, llTitle, llTitleText, selectedIndicatorView, tvAllDays,
          tvMonthDay, tvTitle, tvWeekDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a caller that handles missing views must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the activity_taldalix_report layout into a ViewBinding. inflate creates the view tree and
 * hands its root to bind. bind finds each required child by id in a fixed order, wraps every
 * include in its own binding class, and passes everything to the private constructor. Fields are
 * final and set only there, so a binding either holds every reference or was never created. The
 * first missing id stops the search and raises a NullPointerException naming that resource. The
 * root must be a ConstraintLayout for the final cast to succeed.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.taldalix.report.ReportCurveView;

/**
 * Holds typed references to every view that bind requires in the activity_taldalix_report layout,
 * resolved once so callers never look views up by id. The six include fields are nested bindings
 * for included layouts, not plain views.
 */
public final class ActivityTaldalixReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ReportCurveView curveView;

  @NonNull
  public final View fakeCurveView;

  @NonNull
  public final LayoutTaldalixReportFingerTrainBinding includeFingerTrain;

  @NonNull
  public final LayoutTaldalixReportMaxPowerBinding includeMaxPower;

  @NonNull
  public final LayoutTaldalixReportPowerTrainBinding includePowerTrain;

  @NonNull
  public final LayoutTaldalixReportSpeedTrainBinding includeSpeedTrain;

  @NonNull
  public final LayoutTaldalixReportTotalNumberBinding includeTotalNumber;

  @NonNull
  public final LayoutTaldalixReportWristTrainBinding includeWristTrain;

  @NonNull
  public final LinearLayout llCloseButton;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final LinearLayout llTitleText;

  @NonNull
  public final View selectedIndicatorView;

  @NonNull
  public final AppCompatTextView tvAllDays;

  @NonNull
  public final AppCompatTextView tvMonthDay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWeekDay;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments
   * arrive in field order and are stored as given.
   */
  private ActivityTaldalixReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ReportCurveView curveView,
      @NonNull View fakeCurveView, @NonNull LayoutTaldalixReportFingerTrainBinding includeFingerTrain,
      @NonNull LayoutTaldalixReportMaxPowerBinding includeMaxPower,
      @NonNull LayoutTaldalixReportPowerTrainBinding includePowerTrain,
      @NonNull LayoutTaldalixReportSpeedTrainBinding includeSpeedTrain,
      @NonNull LayoutTaldalixReportTotalNumberBinding includeTotalNumber,
      @NonNull LayoutTaldalixReportWristTrainBinding includeWristTrain,
      @NonNull LinearLayout llCloseButton, @NonNull ConstraintLayout llTitle,
      @NonNull LinearLayout llTitleText, @NonNull View selectedIndicatorView,
      @NonNull AppCompatTextView tvAllDays, @NonNull AppCompatTextView tvMonthDay,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvWeekDay) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.curveView = curveView;
    this.fakeCurveView = fakeCurveView;
    this.includeFingerTrain = includeFingerTrain;
    this.includeMaxPower = includeMaxPower;
    this.includePowerTrain = includePowerTrain;
    this.includeSpeedTrain = includeSpeedTrain;
    this.includeTotalNumber = includeTotalNumber;
    this.includeWristTrain = includeWristTrain;
    this.llCloseButton = llCloseButton;
    this.llTitle = llTitle;
    this.llTitleText = llTitleText;
    this.selectedIndicatorView = selectedIndicatorView;
    this.tvAllDays = tvAllDays;
    this.tvMonthDay = tvMonthDay;
    this.tvTitle = tvTitle;
    this.tvWeekDay = tvWeekDay;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout because bind casts it
   * before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is inflated detached, so its layout_ attributes have no
   * parent to generate LayoutParams from, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityTaldalixReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaldalixReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; the inflater is never allowed to attach, so the
    // call returns the layout root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.activity_taldalix_report, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout; lookups run in field order, so when several
   * views are missing, the first one in that order is reported.
   */
  @NonNull
  public static ActivityTaldalixReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // A break from anywhere in this block skips the constructor call and falls through to the
    // throw below, with id still holding the lookup that failed.
    missingId: {
      // Example: if close_button is found but curveView is absent, id equals R.id.curveView at the
      // break, and the message names that resource.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.curveView;
      ReportCurveView curveView = ViewBindings.findChildViewById(rootView, id);
      if (curveView == null) {
        break missingId;
      }

      id = R.id.fake_curve_view;
      View fakeCurveView = ViewBindings.findChildViewById(rootView, id);
      if (fakeCurveView == null) {
        break missingId;
      }

      // An include is found by the id set on its include tag, and only then wrapped in its own
      // binding class.
      id = R.id.include_finger_train;
      View includeFingerTrain = ViewBindings.findChildViewById(rootView, id);
      if (includeFingerTrain == null) {
        break missingId;
      }
      // The nested binding is created right after its root is found and before the next lookup, so
      // anything that happens inside its bind occurs at this point in the order.
      LayoutTaldalixReportFingerTrainBinding binding_includeFingerTrain = LayoutTaldalixReportFingerTrainBinding.bind(includeFingerTrain);

      id = R.id.include_max_power;
      View includeMaxPower = ViewBindings.findChildViewById(rootView, id);
      if (includeMaxPower == null) {
        break missingId;
      }
      LayoutTaldalixReportMaxPowerBinding binding_includeMaxPower = LayoutTaldalixReportMaxPowerBinding.bind(includeMaxPower);

      id = R.id.include_power_train;
      View includePowerTrain = ViewBindings.findChildViewById(rootView, id);
      if (includePowerTrain == null) {
        break missingId;
      }
      LayoutTaldalixReportPowerTrainBinding binding_includePowerTrain = LayoutTaldalixReportPowerTrainBinding.bind(includePowerTrain);

      id = R.id.include_speed_train;
      View includeSpeedTrain = ViewBindings.findChildViewById(rootView, id);
      if (includeSpeedTrain == null) {
        break missingId;
      }
      LayoutTaldalixReportSpeedTrainBinding binding_includeSpeedTrain = LayoutTaldalixReportSpeedTrainBinding.bind(includeSpeedTrain);

      id = R.id.include_total_number;
      View includeTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (includeTotalNumber == null) {
        break missingId;
      }
      LayoutTaldalixReportTotalNumberBinding binding_includeTotalNumber = LayoutTaldalixReportTotalNumberBinding.bind(includeTotalNumber);

      id = R.id.include_wrist_train;
      View includeWristTrain = ViewBindings.findChildViewById(rootView, id);
      if (includeWristTrain == null) {
        break missingId;
      }
      LayoutTaldalixReportWristTrainBinding binding_includeWristTrain = LayoutTaldalixReportWristTrainBinding.bind(includeWristTrain);

      id = R.id.ll_close_button;
      LinearLayout llCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (llCloseButton == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_title_text;
      LinearLayout llTitleText = ViewBindings.findChildViewById(rootView, id);
      if (llTitleText == null) {
        break missingId;
      }

      id = R.id.selected_indicator_view;
      View selectedIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicatorView == null) {
        break missingId;
      }

      id = R.id.tv_all_days;
      AppCompatTextView tvAllDays = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDays == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      AppCompatTextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_week_day;
      AppCompatTextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a layout whose root is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-view
      // message.
      return new ActivityTaldalixReportBinding((ConstraintLayout) rootView, closeButton, curveView,
          fakeCurveView, binding_includeFingerTrain, binding_includeMaxPower,
          binding_includePowerTrain, binding_includeSpeedTrain, binding_includeTotalNumber,
          binding_includeWristTrain, llCloseButton, llTitle, llTitleText, selectedIndicatorView,
          tvAllDays, tvMonthDay, tvTitle, tvWeekDay);
    }
    // getResourceName turns the numeric id into a readable name; the method throws instead of
    // returning null, in keeping with its NonNull return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_setting_hw_premission_newv1 layout, a ConstraintLayout root with nine
 * required children: a CustomTitleView, two ConstraintLayout rows and six TextViews. Callers get
 * an instance either from inflate, which builds the tree and then calls bind, or by calling bind
 * on a root they already hold. bind checks each id in a fixed order and builds the instance only
 * when all nine are found, so every public field is non-null afterwards.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivitySettingHwPremissionNewv1Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hwStepStatus;

  @NonNull
  public final TextView hwWeightStatus;

  @NonNull
  public final ConstraintLayout layoutStepRecord;

  @NonNull
  public final ConstraintLayout layoutWeightRecord;

  /**
   * Declared as CustomTitleView, so the view with id title_layout in this layout must be that
   * class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final TextView tvHwStep;

  @NonNull
  public final TextView tvHwStepDesc;

  @NonNull
  public final TextView tvHwWeight;

  @NonNull
  public final TextView tvStepRecordDesc;

  /**
   * Private, so bind is the only way to create an instance. It stores its arguments without
   * checking them, relying on bind's null checks.
   */
  private ActivitySettingHwPremissionNewv1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hwStepStatus, @NonNull TextView hwWeightStatus,
      @NonNull ConstraintLayout layoutStepRecord, @NonNull ConstraintLayout layoutWeightRecord,
      @NonNull CustomTitleView titleLayout, @NonNull TextView tvHwStep,
      @NonNull TextView tvHwStepDesc, @NonNull TextView tvHwWeight,
      @NonNull TextView tvStepRecordDesc) {
    this.rootView = rootView;
    this.hwStepStatus = hwStepStatus;
    this.hwWeightStatus = hwWeightStatus;
    this.layoutStepRecord = layoutStepRecord;
    this.layoutWeightRecord = layoutWeightRecord;
    this.titleLayout = titleLayout;
    this.tvHwStep = tvHwStep;
    this.tvHwStepDesc = tvHwStepDesc;
    this.tvHwWeight = tvHwWeight;
    this.tvStepRecordDesc = tvStepRecordDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingHwPremissionNewv1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingHwPremissionNewv1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here still lets a non-null parent supply layout params. Attaching is done
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_hw_premission_newv1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingHwPremissionNewv1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when several ids are missing the message names hw_step_status before any
      // later one.
      id = R.id.hw_step_status;
      TextView hwStepStatus = (TextView) rootView.findViewById(id);
      if (hwStepStatus == null) {
        break missingId;
      }

      id = R.id.hw_weight_status;
      TextView hwWeightStatus = (TextView) rootView.findViewById(id);
      if (hwWeightStatus == null) {
        break missingId;
      }

      id = R.id.layout_step_record;
      ConstraintLayout layoutStepRecord = (ConstraintLayout) rootView.findViewById(id);
      if (layoutStepRecord == null) {
        break missingId;
      }

      id = R.id.layout_weight_record;
      ConstraintLayout layoutWeightRecord = (ConstraintLayout) rootView.findViewById(id);
      if (layoutWeightRecord == null) {
        break missingId;
      }

      // title_layout is also looked up by ActivitySettingPrivacyBinding. findViewById only
      // searches beneath this rootView, so the shared id finds this layout's view.
      id = R.id.title_layout;
      CustomTitleView titleLayout = (CustomTitleView) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_hw_step;
      TextView tvHwStep = (TextView) rootView.findViewById(id);
      if (tvHwStep == null) {
        break missingId;
      }

      id = R.id.tv_hw_step_desc;
      TextView tvHwStepDesc = (TextView) rootView.findViewById(id);
      if (tvHwStepDesc == null) {
        break missingId;
      }

      id = R.id.tv_hw_weight;
      TextView tvHwWeight = (TextView) rootView.findViewById(id);
      if (tvHwWeight == null) {
        break missingId;
      }

      id = R.id.tv_step_record_desc;
      TextView tvStepRecordDesc = (TextView) rootView.findViewById(id);
      if (tvStepRecordDesc == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivitySettingHwPremissionNewv1Binding((ConstraintLayout) rootView, hwStepStatus,
          hwWeightStatus, layoutStepRecord, layoutWeightRecord, titleLayout, tvHwStep, tvHwStepDesc,
          tvHwWeight, tvStepRecordDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed references to the eleven looked-up children of the weight_history_content_layout
 * layout, plus a second reference to its FrameLayout root. Either inflate overload inflates the
 * layout and passes the root to bind. bind checks the children in field order and, if all are
 * present, builds an immutable instance. The first absent ID stops binding and is reported by
 * resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;

public final class WeightHistoryContentLayoutBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind fills both this and zalvaDexDetailItemParentLayout from
   * casts of the same root, so the two fields refer to one object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llBmi;

  @NonNull
  public final FrameLayout llCheck;

  @NonNull
  public final ImageView selectCheck;

  @NonNull
  public final TextView tvBimOrFat;

  @NonNull
  public final TextView tvFatOrBmiStatus;

  @NonNull
  public final TextView tvFatOrBmiValue;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeightNuit;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * Public alias for the root view itself, not a child. bind sets it from the root rather than by
   * an ID lookup, so it is the same instance getRoot returns.
   */
  @NonNull
  public final FrameLayout zalvaDexDetailItemParentLayout;

  private WeightHistoryContentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivType, @NonNull LinearLayout llBmi, @NonNull FrameLayout llCheck,
      @NonNull ImageView selectCheck, @NonNull TextView tvBimOrFat,
      @NonNull TextView tvFatOrBmiStatus, @NonNull TextView tvFatOrBmiValue,
      @NonNull TextView tvLabel, @NonNull TextView tvTime, @NonNull TextView tvWeightNuit,
      @NonNull TextView tvWeightValue,
      @NonNull FrameLayout zalvaDexDetailItemParentLayout) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.llBmi = llBmi;
    this.llCheck = llCheck;
    this.selectCheck = selectCheck;
    this.tvBimOrFat = tvBimOrFat;
    this.tvFatOrBmiStatus = tvFatOrBmiStatus;
    this.tvFatOrBmiValue = tvFatOrBmiValue;
    this.tvLabel = tvLabel;
    this.tvTime = tvTime;
    this.tvWeightNuit = tvWeightNuit;
    this.tvWeightValue = tvWeightValue;
    this.zalvaDexDetailItemParentLayout = zalvaDexDetailItemParentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightHistoryContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightHistoryContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below so that bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.weight_history_content_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightHistoryContentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.fenvatia.scale.R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_bmi;
      LinearLayout llBmi = ViewBindings.findChildViewById(rootView, id);
      if (llBmi == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_check;
      FrameLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.select_check;
      ImageView selectCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectCheck == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_bim_or_fat;
      TextView tvBimOrFat = ViewBindings.findChildViewById(rootView, id);
      if (tvBimOrFat == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_fat_or_bmi_status;
      TextView tvFatOrBmiStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFatOrBmiStatus == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_fat_or_bmi_value;
      TextView tvFatOrBmiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFatOrBmiValue == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_weight_nuit;
      TextView tvWeightNuit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightNuit == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_weight_value;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root. The cast requires a FrameLayout and
      // throws ClassCastException otherwise, after all eleven lookups have already passed.
      FrameLayout zalvaDexDetailItemParentLayout = (FrameLayout) rootView;

      // The root is cast a second time here for the rootView field, so both arguments end up as
      // the same object.
      return new WeightHistoryContentLayoutBinding((FrameLayout) rootView, ivType, llBmi, llCheck,
          selectCheck, tvBimOrFat, tvFatOrBmiStatus, tvFatOrBmiValue, tvLabel, tvTime, tvWeightNuit,
          tvWeightValue, zalvaDexDetailItemParentLayout);
    }
    // Example: with ll_check absent, the block exits after the iv_type and ll_bmi checks with id
    // still holding ll_check's ID. getResourceName turns that ID into the full name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

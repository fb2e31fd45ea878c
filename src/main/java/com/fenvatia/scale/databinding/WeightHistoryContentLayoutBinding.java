/*
 * Binds the weight_history_content_layout row. bind looks up each required child by id inside one
 * labeled block and builds the binding only if every lookup succeeds. A miss breaks out with id
 * still holding the failing id, and that id becomes its resource name in a NullPointerException.
 * Both inflate overloads end in bind, so inflating and binding an existing view enforce the same
 * checks.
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
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Binding for weight_history_content_layout. All twelve child views are required, and the root
 * FrameLayout is exposed twice: as rootView and as zalvaDexDetailItemParentLayout.
 */
public final class WeightHistoryContentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llBmi;

  /**
   * The declared type is FrameLayout; the typed findViewById assignment throws ClassCastException
   * if the view with id ll_check has another type.
   */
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
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeightNuit;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * Typed as plain View, so a view of any class with id view_cover satisfies the lookup.
   */
  @NonNull
  public final View viewCover;

  @NonNull
  public final FrameLayout zalvaDexDetailItemParentLayout;

  private WeightHistoryContentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivType, @NonNull LinearLayout llBmi,
      @NonNull FrameLayout llCheck, @NonNull ImageView selectCheck, @NonNull TextView tvBimOrFat,
      @NonNull TextView tvFatOrBmiStatus, @NonNull TextView tvFatOrBmiValue,
      @NonNull TextView tvTime, @NonNull TextView tvWeightNuit, @NonNull TextView tvWeightValue,
      @NonNull View viewCover, @NonNull FrameLayout zalvaDexDetailItemParentLayout) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivType = ivType;
    this.llBmi = llBmi;
    this.llCheck = llCheck;
    this.selectCheck = selectCheck;
    this.tvBimOrFat = tvBimOrFat;
    this.tvFatOrBmiStatus = tvFatOrBmiStatus;
    this.tvFatOrBmiValue = tvFatOrBmiValue;
    this.tvTime = tvTime;
    this.tvWeightNuit = tvWeightNuit;
    this.tvWeightValue = tvWeightValue;
    this.viewCover = viewCover;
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
    // Keeping attach false lets parent supply layout params without adding the row. addView runs
    // only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.weight_history_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightHistoryContentLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // A break skips the return and falls through to the throw after the block, so one exit handles
    // all twelve failure cases.
    missingId: {
      id = R.id.iv_arrow;
      // findViewById searches rootView and its descendants, so a match on the root itself would
      // also count.
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_bmi;
      LinearLayout llBmi = rootView.findViewById(id);
      if (llBmi == null) {
        break missingId;
      }

      id = R.id.ll_check;
      FrameLayout llCheck = rootView.findViewById(id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.select_check;
      ImageView selectCheck = rootView.findViewById(id);
      if (selectCheck == null) {
        break missingId;
      }

      id = R.id.tv_bim_or_fat;
      TextView tvBimOrFat = rootView.findViewById(id);
      if (tvBimOrFat == null) {
        break missingId;
      }

      id = R.id.tv_fat_or_bmi_status;
      TextView tvFatOrBmiStatus = rootView.findViewById(id);
      if (tvFatOrBmiStatus == null) {
        break missingId;
      }

      id = R.id.tv_fat_or_bmi_value;
      TextView tvFatOrBmiValue = rootView.findViewById(id);
      if (tvFatOrBmiValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weight_nuit;
      TextView tvWeightNuit = rootView.findViewById(id);
      if (tvWeightNuit == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      TextView tvWeightValue = rootView.findViewById(id);
      if (tvWeightValue == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = rootView.findViewById(id);
      if (viewCover == null) {
        break missingId;
      }

      // The root is cast, not searched. A root that is not a FrameLayout throws ClassCastException
      // here, after all twelve lookups passed.
      FrameLayout zalvaDexDetailItemParentLayout = (FrameLayout) rootView;

      return new WeightHistoryContentLayoutBinding((FrameLayout) rootView, ivArrow, ivType, llBmi,
          llCheck, selectCheck, tvBimOrFat, tvFatOrBmiStatus, tvFatOrBmiValue, tvTime,
          tvWeightNuit, tvWeightValue, viewCover, zalvaDexDetailItemParentLayout);
    }
    // Lookups stop at the first missing view, so only one id is reported even when several are
    // absent. Example: a missing iv_arrow yields "com.fenvatia.scale:id/iv_arrow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

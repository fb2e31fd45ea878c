/*
 * Binds the views of the item_rope_report_heart_rate_child layout. The two inflate methods build
 * the view tree and pass it to bind. bind looks up five required children by id and hands them,
 * with the root, to the private constructor. Callers then read the views through the public fields
 * and getRoot, with no further lookups.
 */
package com.fenvatia.haoqing.rope.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.rope.res.R;
import com.fenvatia.maiwidget.ui.progress.MinimumProgressView;

public final class ItemDradeFenHeartRateChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MinimumProgressView pbRopeHeartRateKeepRange;

  @NonNull
  public final TextView tvRopeHeartRangeKeepDuration;

  @NonNull
  public final TextView tvRopeHeartRangeProgress;

  @NonNull
  public final TextView tvRopeHeartRateRangeName;

  @NonNull
  public final TextView tvRopeHeartRateRangeValue;

  /**
   * Private, so instances come only from bind, which has already checked that every child was
   * found.
   */
  private ItemDradeFenHeartRateChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull MinimumProgressView pbRopeHeartRateKeepRange,
      @NonNull TextView tvRopeHeartRangeKeepDuration,
      @NonNull TextView tvRopeHeartRangeProgress, @NonNull TextView tvRopeHeartRateRangeName,
      @NonNull TextView tvRopeHeartRateRangeValue) {
    this.rootView = rootView;
    this.pbRopeHeartRateKeepRange = pbRopeHeartRateKeepRange;
    this.tvRopeHeartRangeKeepDuration = tvRopeHeartRangeKeepDuration;
    this.tvRopeHeartRangeProgress = tvRopeHeartRangeProgress;
    this.tvRopeHeartRateRangeName = tvRopeHeartRateRangeName;
    this.tvRopeHeartRateRangeValue = tvRopeHeartRateRangeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDradeFenHeartRateChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to turn the root's layout attributes into
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDradeFenHeartRateChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still lets it build the root's
    // LayoutParams, and addView below does the attaching. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_rope_report_heart_rate_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDradeFenHeartRateChildBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Reaching the return means all five views were found. Any break skips to the error path with
    // id still holding the id that failed. For example, if the progress view is found but
    // tv_rope_heart_range_keep_duration is not, the exception names that second id.
    missingId: {
      id = R.id.pb_rope_heart_rate_keep_range;
      MinimumProgressView pbRopeHeartRateKeepRange = ViewBindings.findChildViewById(rootView, id);
      if (pbRopeHeartRateKeepRange == null) {
        break missingId;
      }

      id = R.id.tv_rope_heart_range_keep_duration;
      TextView tvRopeHeartRangeKeepDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeHeartRangeKeepDuration == null) {
        break missingId;
      }

      id = R.id.tv_rope_heart_range_progress;
      TextView tvRopeHeartRangeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeHeartRangeProgress == null) {
        break missingId;
      }

      id = R.id.tv_rope_heart_rate_range_name;
      TextView tvRopeHeartRateRangeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeHeartRateRangeName == null) {
        break missingId;
      }

      id = R.id.tv_rope_heart_rate_range_value;
      TextView tvRopeHeartRateRangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeHeartRateRangeValue == null) {
        break missingId;
      }

      return new ItemDradeFenHeartRateChildBinding((ConstraintLayout) rootView,
          pbRopeHeartRateKeepRange, tvRopeHeartRangeKeepDuration, tvRopeHeartRangeProgress,
          tvRopeHeartRateRangeName, tvRopeHeartRateRangeValue);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

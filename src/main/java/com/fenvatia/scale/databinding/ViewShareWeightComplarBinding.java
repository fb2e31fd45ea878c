/*
 * Binds the weight share layout rooted at a LinearLayout, holding seven views: a
 * BodyCompoentComplarListLayout, the FrameLayout llArrow, and five text views for start and end
 * dates and times plus a day count. inflate creates the root without attaching it, adds it to a
 * parent only when asked, and hands it to bind. bind resolves the seven views in order and stops
 * at the first missing one.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.bodycomponent.BodyCompoentComplarListLayout;

public final class ViewShareWeightComplarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BodyCompoentComplarListLayout bodyCompositionComplar;

  /**
   * Typed as FrameLayout. bind's cast follows this type, so the view with id ll_arrow must be a
   * FrameLayout or binding throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llArrow;

  @NonNull
  public final TextView tvComplarDays;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  private ViewShareWeightComplarBinding(@NonNull LinearLayout rootView,
      @NonNull BodyCompoentComplarListLayout bodyCompositionComplar,
      @NonNull FrameLayout llArrow, @NonNull TextView tvComplarDays, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartDate, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.bodyCompositionComplar = bodyCompositionComplar;
    this.llArrow = llArrow;
    this.tvComplarDays = tvComplarDays;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into layout params, so whoever
   * adds the root later supplies them.
   */
  @NonNull
  public static ViewShareWeightComplarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareWeightComplarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the result is the new root, and attaching happens only
    // through the explicit addView. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_share_weight_complar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before calling findViewById, so a break always leaves id naming the
   * view that failed, never an earlier one.
   */
  @NonNull
  public static ViewShareWeightComplarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.body_composition_complar;
      BodyCompoentComplarListLayout bodyCompositionComplar = (BodyCompoentComplarListLayout) rootView.findViewById(id);
      if (bodyCompositionComplar == null) {
        break missingId;
      }

      id = R.id.ll_arrow;
      FrameLayout llArrow = (FrameLayout) rootView.findViewById(id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.tv_complar_days;
      TextView tvComplarDays = (TextView) rootView.findViewById(id);
      if (tvComplarDays == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = (TextView) rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = (TextView) rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; a different root type throws
      // ClassCastException here even though every child was found.
      return new ViewShareWeightComplarBinding((LinearLayout) rootView, bodyCompositionComplar,
          llArrow, tvComplarDays, tvEndDate, tvEndTime, tvStartDate, tvStartTime);
    }
    // Example: if tv_end_date is missing, body_composition_complar, ll_arrow and tv_complar_days
    // were found, and the message names tv_end_date. The three lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

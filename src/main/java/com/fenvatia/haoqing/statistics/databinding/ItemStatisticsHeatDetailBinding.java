/*
 * Binds the item_statistics_heat_detail layout, exposing five TextViews under a ConstraintLayout
 * root as final public fields. inflate builds the tree and calls bind, which looks up each
 * TextView in order and builds the binding, or throws naming the first one it could not find.
 * Nothing is stored beyond these references.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemStatisticsHeatDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five TextView fields match, in order, the IDs tv_heat_intake, tv_heat_intake_title,
   * tv_heat_sport, tv_heat_sport_title and tv_record_time used in bind.
   */
  @NonNull
  public final TextView tvHeatIntake;

  @NonNull
  public final TextView tvHeatIntakeTitle;

  @NonNull
  public final TextView tvHeatSport;

  @NonNull
  public final TextView tvHeatSportTitle;

  @NonNull
  public final TextView tvRecordTime;

  /**
   * Receives only views bind has already checked, so it assigns them without validation.
   */
  private ItemStatisticsHeatDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHeatIntake, @NonNull TextView tvHeatIntakeTitle,
      @NonNull TextView tvHeatSport, @NonNull TextView tvHeatSportTitle,
      @NonNull TextView tvRecordTime) {
    this.rootView = rootView;
    this.tvHeatIntake = tvHeatIntake;
    this.tvHeatIntakeTitle = tvHeatIntakeTitle;
    this.tvHeatSport = tvHeatSport;
    this.tvHeatSportTitle = tvHeatSportTitle;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsHeatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsHeatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout params keeps the returned view equal to the item root.
    View root = inflater.inflate(R.layout.item_statistics_heat_detail, parent, false);
    // attachToParent true is valid only with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsHeatDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // id is reassigned before each lookup, so it always names the latest ID tried when a break
    // lands after this block.
    missingId: {
      id = R.id.tv_heat_intake;
      TextView tvHeatIntake = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatIntake == null) {
        break missingId;
      }

      id = R.id.tv_heat_intake_title;
      TextView tvHeatIntakeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatIntakeTitle == null) {
        break missingId;
      }

      id = R.id.tv_heat_sport;
      TextView tvHeatSport = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatSport == null) {
        break missingId;
      }

      id = R.id.tv_heat_sport_title;
      TextView tvHeatSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatSportTitle == null) {
        break missingId;
      }

      // tv_record_time is the last lookup, so a message naming it means the four earlier TextViews
      // were all present.
      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // Both the cast to ConstraintLayout and the five non-null views are needed before a binding
      // exists.
      return new ItemStatisticsHeatDetailBinding((ConstraintLayout) rootView, tvHeatIntake,
          tvHeatIntakeTitle, tvHeatSport, tvHeatSportTitle, tvRecordTime);
    }
    // Example: if tv_heat_sport is missing, id holds R.id.tv_heat_sport, and tv_heat_sport_title
    // and tv_record_time are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

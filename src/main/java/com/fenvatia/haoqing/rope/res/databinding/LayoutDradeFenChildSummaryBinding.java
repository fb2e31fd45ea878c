/*
 * Binds the summary block's twelve text views to typed fields: six value views, each paired with a
 * title view. inflate places the layout's views straight into the caller's parent, and bind then
 * fetches every child under that parent, so the parent serves as the root. Construction succeeds
 * only when all twelve views are present; otherwise bind throws a NullPointerException naming the
 * first absent id.
 */
package com.fenvatia.haoqing.rope.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutDradeFenChildSummaryBinding implements ViewBinding {
  /**
   * The view handed to bind. After inflate it is the caller's parent, which may hold other views
   * besides these twelve.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvRopeAvgSpeed;

  @NonNull
  public final TextView tvRopeAvgSpeedTitle;

  @NonNull
  public final TextView tvRopeCalorie;

  @NonNull
  public final TextView tvRopeCalorieTitle;

  @NonNull
  public final TextView tvRopeDuration;

  @NonNull
  public final TextView tvRopeDurationTitle;

  @NonNull
  public final TextView tvRopeMaxKeep;

  @NonNull
  public final TextView tvRopeMaxKeepTitle;

  @NonNull
  public final TextView tvRopeMaxSpeed;

  @NonNull
  public final TextView tvRopeMaxSpeedTitle;

  @NonNull
  public final TextView tvRopeTrip;

  @NonNull
  public final TextView tvRopeTripTitle;

  /**
   * Only bind calls this, and only after all twelve lookups have returned non-null views.
   */
  private LayoutDradeFenChildSummaryBinding(@NonNull View rootView,
      @NonNull TextView tvRopeAvgSpeed, @NonNull TextView tvRopeAvgSpeedTitle,
      @NonNull TextView tvRopeCalorie, @NonNull TextView tvRopeCalorieTitle,
      @NonNull TextView tvRopeDuration, @NonNull TextView tvRopeDurationTitle,
      @NonNull TextView tvRopeMaxKeep, @NonNull TextView tvRopeMaxKeepTitle,
      @NonNull TextView tvRopeMaxSpeed, @NonNull TextView tvRopeMaxSpeedTitle,
      @NonNull TextView tvRopeTrip, @NonNull TextView tvRopeTripTitle) {
    this.rootView = rootView;
    this.tvRopeAvgSpeed = tvRopeAvgSpeed;
    this.tvRopeAvgSpeedTitle = tvRopeAvgSpeedTitle;
    this.tvRopeCalorie = tvRopeCalorie;
    this.tvRopeCalorieTitle = tvRopeCalorieTitle;
    this.tvRopeDuration = tvRopeDuration;
    this.tvRopeDurationTitle = tvRopeDurationTitle;
    this.tvRopeMaxKeep = tvRopeMaxKeep;
    this.tvRopeMaxKeepTitle = tvRopeMaxKeepTitle;
    this.tvRopeMaxSpeed = tvRopeMaxSpeed;
    this.tvRopeMaxSpeedTitle = tvRopeMaxSpeedTitle;
    this.tvRopeTrip = tvRopeTrip;
    this.tvRopeTripTitle = tvRopeTripTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A labeled block takes the place of a chain of nested ifs. Each null result breaks out with id
   * still set, and the code after the block turns that id into an error. The lookups run from
   * tvRopeAvgSpeed down to tvRopeTripTitle, so if both tv_rope_calorie and tv_rope_trip are
   * missing, the message names tv_rope_calorie.
   */
  @NonNull
  public static LayoutDradeFenChildSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id assignment must come before its lookup; moving it after the search would make a
      // failure report the previous view's id.
      id = R.id.tv_rope_avg_speed;
      TextView tvRopeAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_rope_avg_speed_title;
      TextView tvRopeAvgSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeAvgSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_rope_calorie;
      TextView tvRopeCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeCalorie == null) {
        break missingId;
      }

      id = R.id.tv_rope_calorie_title;
      TextView tvRopeCalorieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeCalorieTitle == null) {
        break missingId;
      }

      id = R.id.tv_rope_duration;
      TextView tvRopeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeDuration == null) {
        break missingId;
      }

      id = R.id.tv_rope_duration_title;
      TextView tvRopeDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_rope_max_keep;
      TextView tvRopeMaxKeep = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeMaxKeep == null) {
        break missingId;
      }

      id = R.id.tv_rope_max_keep_title;
      TextView tvRopeMaxKeepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeMaxKeepTitle == null) {
        break missingId;
      }

      id = R.id.tv_rope_max_speed;
      TextView tvRopeMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tv_rope_max_speed_title;
      TextView tvRopeMaxSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeMaxSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_rope_trip;
      TextView tvRopeTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeTrip == null) {
        break missingId;
      }

      id = R.id.tv_rope_trip_title;
      TextView tvRopeTripTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeTripTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Every argument is a
      // TextView, so a swap would still compile but would bind the wrong views.
      return new LayoutDradeFenChildSummaryBinding(rootView, tvRopeAvgSpeed, tvRopeAvgSpeedTitle,
          tvRopeCalorie, tvRopeCalorieTitle, tvRopeDuration, tvRopeDurationTitle, tvRopeMaxKeep,
          tvRopeMaxKeepTitle, tvRopeMaxSpeed, tvRopeMaxSpeedTitle, tvRopeTrip, tvRopeTripTitle);
    }
    // Reached only through a break, so id is the failing one; getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutDradeFenChildSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent; the @NonNull annotation alone does not
    // stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null parent, this inflate overload attaches the views to it and returns parent,
    // so binding parent reaches them.
    inflater.inflate(R.layout.layout_rope_report_child_summary, parent);
    return bind(parent);
  }
}

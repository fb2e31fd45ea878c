/*
 * Binds the views of the run_share_custom_view layout so callers get typed fields instead of
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up eleven children by id and stops at the first one that is absent; only then does it call
 * the private constructor. The result holds the root and all eleven references, and nothing is
 * looked up again afterwards.
 */
package com.fenvatia.haoqing.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.activity.runfinish.view.RunMapCustomLineView;

public final class RunShareCustomViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutAvgSpeed;

  @NonNull
  public final LinearLayout layoutUserTime;

  @NonNull
  public final RunMapCustomLineView runMapCustomLine;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvUserTime;

  @NonNull
  public final View viewCover;

  @NonNull
  public final YMShareHeaderView ymShareHeader;

  @NonNull
  public final ImageView ymShareRunCustomBg;

  /**
   * Private, so bind is the only way to build an instance; since bind null-checks every argument
   * first, each public field of a built binding is non-null.
   */
  private RunShareCustomViewBinding(@NonNull CardView rootView, @NonNull LinearLayout layoutAvgSpeed,
      @NonNull LinearLayout layoutUserTime, @NonNull RunMapCustomLineView runMapCustomLine,
      @NonNull TextView tvAvgSpeed, @NonNull TextView tvCalorie, @NonNull TextView tvDistanceUnit,
      @NonNull TextView tvDistanceValue, @NonNull TextView tvUserTime, @NonNull View viewCover,
      @NonNull YMShareHeaderView ymShareHeader, @NonNull ImageView ymShareRunCustomBg) {
    this.rootView = rootView;
    this.layoutAvgSpeed = layoutAvgSpeed;
    this.layoutUserTime = layoutUserTime;
    this.runMapCustomLine = runMapCustomLine;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvCalorie = tvCalorie;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDistanceValue = tvDistanceValue;
    this.tvUserTime = tvUserTime;
    this.viewCover = viewCover;
    this.ymShareHeader = ymShareHeader;
    this.ymShareRunCustomBg = ymShareRunCustomBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RunShareCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to derive layout params from and nothing to
    // attach to, so the flag is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunShareCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left false here and done by hand below, so the returned view is the layout's own root, not
    // the parent.
    View root = inflater.inflate(R.layout.run_share_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was added, so a missing child throws after the root may
    // already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static RunShareCustomViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order and only the first absent id is reported; if both
      // tv_calorie and view_cover were missing, the message would name tv_calorie, since
      // view_cover is never reached.
      id = R.id.layout_avg_speed;
      LinearLayout layoutAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvgSpeed == null) {
        break missingId;
      }

      id = R.id.layout_user_time;
      LinearLayout layoutUserTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserTime == null) {
        break missingId;
      }

      id = R.id.run_map_custom_line;
      RunMapCustomLineView runMapCustomLine = ViewBindings.findChildViewById(rootView, id);
      if (runMapCustomLine == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_distance_value;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_user_time;
      TextView tvUserTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTime == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      id = R.id.ym_share_header;
      YMShareHeaderView ymShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (ymShareHeader == null) {
        break missingId;
      }

      id = R.id.ym_share_run_custom_bg;
      ImageView ymShareRunCustomBg = ViewBindings.findChildViewById(rootView, id);
      if (ymShareRunCustomBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other type throws
      // ClassCastException here, after every child was found.
      return new RunShareCustomViewBinding((CardView) rootView, layoutAvgSpeed, layoutUserTime,
          runMapCustomLine, tvAvgSpeed, tvCalorie, tvDistanceUnit, tvDistanceValue, tvUserTime,
          viewCover, ymShareHeader, ymShareRunCustomBg);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/ym_share_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

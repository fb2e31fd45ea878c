/*
 * Binds the run share card layout, whose root is a CardView. inflate loads
 * R.layout.run_share_card_view, and bind looks up fifteen children and passes them to the private
 * constructor. The children are two ImageDraweeView images, three LinearLayout rows, eight
 * TextView labels and values, a cover View and a YMShareHeaderView. A missing id makes bind throw
 * with that id's resource name, so an instance always holds all fifteen views.
 */
package com.fenvatia.haoqing.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class RunShareCardViewBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the given root to that class; reached only through
   * getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageDraweeView lineImg;

  /**
   * The three ll_run_* containers are required like every other field, so a layout that drops one
   * of them fails to bind.
   */
  @NonNull
  public final LinearLayout llRunAvgSpeed;

  @NonNull
  public final LinearLayout llRunCalorie;

  @NonNull
  public final LinearLayout llRunDuration;

  /**
   * Here mapImg is an ImageDraweeView, while the share-all binding looks up map_img as an
   * ImageView; each binding applies its own type to the id within its own layout.
   */
  @NonNull
  public final ImageDraweeView mapImg;

  /**
   * Each value TextView has a matching *Title TextView field, and bind requires both of each pair.
   */
  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvAvgSpeedTitle;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCalorieTitle;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvUserTime;

  @NonNull
  public final TextView tvUserTimeTitle;

  /**
   * Held as a plain View, so a view of any class at view_cover is accepted.
   */
  @NonNull
  public final View viewCover;

  @NonNull
  public final YMShareHeaderView ymShareHeader;

  /**
   * Private, so bind is the only way to get an instance, and it is called only after all fifteen
   * lookups return non-null.
   */
  private RunShareCardViewBinding(@NonNull CardView rootView, @NonNull ImageDraweeView lineImg,
      @NonNull LinearLayout llRunAvgSpeed, @NonNull LinearLayout llRunCalorie,
      @NonNull LinearLayout llRunDuration, @NonNull ImageDraweeView mapImg,
      @NonNull TextView tvAvgSpeed, @NonNull TextView tvAvgSpeedTitle, @NonNull TextView tvCalorie,
      @NonNull TextView tvCalorieTitle, @NonNull TextView tvDistanceUnit,
      @NonNull TextView tvDistanceValue, @NonNull TextView tvUserTime,
      @NonNull TextView tvUserTimeTitle, @NonNull View viewCover,
      @NonNull YMShareHeaderView ymShareHeader) {
    this.rootView = rootView;
    this.lineImg = lineImg;
    this.llRunAvgSpeed = llRunAvgSpeed;
    this.llRunCalorie = llRunCalorie;
    this.llRunDuration = llRunDuration;
    this.mapImg = mapImg;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvAvgSpeedTitle = tvAvgSpeedTitle;
    this.tvCalorie = tvCalorie;
    this.tvCalorieTitle = tvCalorieTitle;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDistanceValue = tvDistanceValue;
    this.tvUserTime = tvUserTime;
    this.tvUserTimeTitle = tvUserTimeTitle;
    this.viewCover = viewCover;
    this.ymShareHeader = ymShareHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RunShareCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunShareCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the card root is returned; if attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.run_share_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunShareCardViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Ids are checked in this fixed order; e.g. if everything up to tv_calorie is found but
      // tv_calorie_title is missing, id is R.id.tv_calorie_title when the block exits, and that
      // name ends the exception message.
      id = R.id.line_img;
      ImageDraweeView lineImg = ViewBindings.findChildViewById(rootView, id);
      if (lineImg == null) {
        break missingId;
      }

      id = R.id.ll_run_avg_speed;
      LinearLayout llRunAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llRunAvgSpeed == null) {
        break missingId;
      }

      id = R.id.ll_run_calorie;
      LinearLayout llRunCalorie = ViewBindings.findChildViewById(rootView, id);
      if (llRunCalorie == null) {
        break missingId;
      }

      id = R.id.ll_run_duration;
      LinearLayout llRunDuration = ViewBindings.findChildViewById(rootView, id);
      if (llRunDuration == null) {
        break missingId;
      }

      id = R.id.map_img;
      ImageDraweeView mapImg = ViewBindings.findChildViewById(rootView, id);
      if (mapImg == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed_title;
      TextView tvAvgSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_calorie_title;
      TextView tvCalorieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieTitle == null) {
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

      id = R.id.tv_user_time_title;
      TextView tvUserTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTimeTitle == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // Checked last, so ym_share_header is reported only when all fourteen earlier ids were
      // found.
      id = R.id.ym_share_header;
      YMShareHeaderView ymShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (ymShareHeader == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all lookups have
      // succeeded.
      return new RunShareCardViewBinding((CardView) rootView, lineImg, llRunAvgSpeed, llRunCalorie,
          llRunDuration, mapImg, tvAvgSpeed, tvAvgSpeedTitle, tvCalorie, tvCalorieTitle,
          tvDistanceUnit, tvDistanceValue, tvUserTime, tvUserTimeTitle, viewCover, ymShareHeader);
    }
    // Converts the failing id to its package:id/entry name; the message is the fixed prefix
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

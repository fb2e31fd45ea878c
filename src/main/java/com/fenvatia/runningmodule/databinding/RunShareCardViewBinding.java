/*
 * Gives typed, fixed references to the seventeen children of the run_share_card_view layout, whose
 * root must be a CardView. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up all seventeen ids in a fixed order and constructs the binding only once every
 * lookup has succeeded. The object holds no other state: each public field is final and set once
 * in the private constructor, so callers read views from it but cannot swap one.
 */
package com.fenvatia.runningmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class RunShareCardViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CardView rather than
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  @NonNull
  public final ImageDraweeView lineImg;

  @NonNull
  public final LinearLayout llRunAvgSpeed;

  @NonNull
  public final LinearLayout llRunCalorie;

  @NonNull
  public final LinearLayout llRunDuration;

  @NonNull
  public final ImageDraweeView mapImg;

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

  @NonNull
  public final View viewCover;

  @NonNull
  public final YMShareHeaderView ymShareHeader;

  private RunShareCardViewBinding(@NonNull CardView rootView, @NonNull ImageView ivQrCode,
      @NonNull ConstraintLayout layoutUserInfo, @NonNull ImageDraweeView lineImg,
      @NonNull LinearLayout llRunAvgSpeed, @NonNull LinearLayout llRunCalorie,
      @NonNull LinearLayout llRunDuration, @NonNull ImageDraweeView mapImg,
      @NonNull TextView tvAvgSpeed, @NonNull TextView tvAvgSpeedTitle, @NonNull TextView tvCalorie,
      @NonNull TextView tvCalorieTitle, @NonNull TextView tvDistanceUnit,
      @NonNull TextView tvDistanceValue, @NonNull TextView tvUserTime,
      @NonNull TextView tvUserTimeTitle, @NonNull View viewCover,
      @NonNull YMShareHeaderView ymShareHeader) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.layoutUserInfo = layoutUserInfo;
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
    // Same as the three-argument form with no parent and no attaching, so the root's layout
    // parameters have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunShareCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the card itself rather than the parent, which bind
    // needs, while the parent still shapes the layout parameters. The manual addView below then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.run_share_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunShareCardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its id before searching, so a break leaves id on the first missing view
    // and no later lookups run. If tv_calorie and tv_distance_value are both absent, the message
    // names tv_calorie, since it comes earlier in this order.
    missingId: {
      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      ConstraintLayout layoutUserInfo = rootView.findViewById(id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.line_img;
      ImageDraweeView lineImg = rootView.findViewById(id);
      if (lineImg == null) {
        break missingId;
      }

      id = R.id.ll_run_avg_speed;
      LinearLayout llRunAvgSpeed = rootView.findViewById(id);
      if (llRunAvgSpeed == null) {
        break missingId;
      }

      id = R.id.ll_run_calorie;
      LinearLayout llRunCalorie = rootView.findViewById(id);
      if (llRunCalorie == null) {
        break missingId;
      }

      id = R.id.ll_run_duration;
      LinearLayout llRunDuration = rootView.findViewById(id);
      if (llRunDuration == null) {
        break missingId;
      }

      // map_img is requested as an ImageDraweeView, so the layout's view with this id must be of
      // that type, or the typed assignment throws ClassCastException.
      id = R.id.map_img;
      ImageDraweeView mapImg = rootView.findViewById(id);
      if (mapImg == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed;
      TextView tvAvgSpeed = rootView.findViewById(id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed_title;
      TextView tvAvgSpeedTitle = rootView.findViewById(id);
      if (tvAvgSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = rootView.findViewById(id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_calorie_title;
      TextView tvCalorieTitle = rootView.findViewById(id);
      if (tvCalorieTitle == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = rootView.findViewById(id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_distance_value;
      TextView tvDistanceValue = rootView.findViewById(id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_user_time;
      TextView tvUserTime = rootView.findViewById(id);
      if (tvUserTime == null) {
        break missingId;
      }

      id = R.id.tv_user_time_title;
      TextView tvUserTimeTitle = rootView.findViewById(id);
      if (tvUserTimeTitle == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = rootView.findViewById(id);
      if (viewCover == null) {
        break missingId;
      }

      id = R.id.ym_share_header;
      YMShareHeaderView ymShareHeader = rootView.findViewById(id);
      if (ymShareHeader == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share the type TextView, so a
      // swap here would still compile yet wire the wrong view to a field.
      return new RunShareCardViewBinding((CardView) rootView, ivQrCode, layoutUserInfo, lineImg,
          llRunAvgSpeed, llRunCalorie, llRunDuration, mapImg, tvAvgSpeed, tvAvgSpeedTitle,
          tvCalorie, tvCalorieTitle, tvDistanceUnit, tvDistanceValue, tvUserTime, tvUserTimeTitle,
          viewCover, ymShareHeader);
    }
    // Reached only through a break from the block above. getResourceName turns the id into its
    // resource name, and the NullPointerException carries that name in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

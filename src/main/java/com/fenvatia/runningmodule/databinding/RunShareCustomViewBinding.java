/*
 * Gives typed, fixed references to the thirteen children of the run_share_custom_view layout,
 * whose root must be a CardView. Both inflate overloads build the layout and pass its root to
 * bind. bind looks each id up once in a fixed order and calls the private constructor only when
 * every lookup succeeded, so the final public fields are never null. A layout lacking any of the
 * ids makes bind throw a NullPointerException naming it.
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
import com.fenvatia.runningmodule.activity.runfinish.view.RunMapCustomLineView;
import com.fenvatia.scale.logic.share.compose.base.YMShareHeaderView;

public final class RunShareCustomViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout layoutAvgSpeed;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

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
   * Only bind calls this, after each of the thirteen views has passed its null check. The fields
   * are assigned once and stay fixed.
   */
  private RunShareCustomViewBinding(@NonNull CardView rootView, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout layoutAvgSpeed, @NonNull ConstraintLayout layoutUserInfo,
      @NonNull LinearLayout layoutUserTime, @NonNull RunMapCustomLineView runMapCustomLine,
      @NonNull TextView tvAvgSpeed, @NonNull TextView tvCalorie, @NonNull TextView tvDistanceUnit,
      @NonNull TextView tvDistanceValue, @NonNull TextView tvUserTime, @NonNull View viewCover,
      @NonNull YMShareHeaderView ymShareHeader, @NonNull ImageView ymShareRunCustomBg) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.layoutAvgSpeed = layoutAvgSpeed;
    this.layoutUserInfo = layoutUserInfo;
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
    // Delegates with a null parent and no attaching, so the card's own layout parameters have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunShareCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the card itself for bind. The addView below
    // attaches it by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.run_share_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunShareCustomViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the view being sought, so a break leaves it on the first missing
    // one. If both tv_avg_speed and view_cover are absent, only tv_avg_speed is reported because
    // it is checked first.
    missingId: {
      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layout_avg_speed;
      LinearLayout layoutAvgSpeed = rootView.findViewById(id);
      if (layoutAvgSpeed == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      ConstraintLayout layoutUserInfo = rootView.findViewById(id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.layout_user_time;
      LinearLayout layoutUserTime = rootView.findViewById(id);
      if (layoutUserTime == null) {
        break missingId;
      }

      // The view with this id must be a RunMapCustomLineView or a subclass, otherwise the typed
      // assignment throws ClassCastException before the null check runs.
      id = R.id.run_map_custom_line;
      RunMapCustomLineView runMapCustomLine = rootView.findViewById(id);
      if (runMapCustomLine == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed;
      TextView tvAvgSpeed = rootView.findViewById(id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = rootView.findViewById(id);
      if (tvCalorie == null) {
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

      id = R.id.ym_share_run_custom_bg;
      ImageView ymShareRunCustomBg = rootView.findViewById(id);
      if (ymShareRunCustomBg == null) {
        break missingId;
      }

      // The cast expects a CardView root and throws ClassCastException for any other root type,
      // even after every child was found. Arguments must follow the constructor's parameter order,
      // and five of them are TextViews, so a reordering would still compile but wire the wrong
      // view.
      return new RunShareCustomViewBinding((CardView) rootView, ivQrCode, layoutAvgSpeed,
          layoutUserInfo, layoutUserTime, runMapCustomLine, tvAvgSpeed, tvCalorie, tvDistanceUnit,
          tvDistanceValue, tvUserTime, viewCover, ymShareHeader, ymShareRunCustomBg);
    }
    // Reached only by a break. getResourceName turns the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

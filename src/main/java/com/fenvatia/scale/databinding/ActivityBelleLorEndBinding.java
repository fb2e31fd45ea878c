/*
 * Gives typed access to the root ConstraintLayout and eight child views of the
 * activity_rope_challenge_end layout. Either inflate overload creates that layout and passes its
 * root to bind, and a caller that already holds an inflated root can call bind directly. bind
 * resolves every child by id. It either returns an instance whose public fields are all set or
 * throws, naming the first id it failed to find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ActivityBelleLorEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIsSucc;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvIsSucc;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  private ActivityBelleLorEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIsSucc, @NonNull LinearLayout llSpeed, @NonNull TextView tvDate,
      @NonNull TextView tvEnergy, @NonNull TextView tvIsSucc, @NonNull TextView tvNum,
      @NonNull TextView tvSpeed, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgIsSucc = imgIsSucc;
    this.llSpeed = llSpeed;
    this.tvDate = tvDate;
    this.tvEnergy = tvEnergy;
    this.tvIsSucc = tvIsSucc;
    this.tvNum = tvNum;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBelleLorEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters for the
   * new root. Attaching happens afterwards through addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityBelleLorEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rope_challenge_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBelleLorEndBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that returned null.
    int id;
    // Lookups run in field order, and the first null result breaks out of this block. For example,
    // if img_isSucc and ll_speed are present but tv_date is absent, id is R.id.tv_date at the
    // break and the exception names that entry.
    missingId: {
      id = R.id.img_isSucc;
      ImageView imgIsSucc = (ImageView) rootView.findViewById(id);
      if (imgIsSucc == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = (LinearLayout) rootView.findViewById(id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_energy;
      TextView tvEnergy = (TextView) rootView.findViewById(id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tv_isSucc;
      TextView tvIsSucc = (TextView) rootView.findViewById(id);
      if (tvIsSucc == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = (TextView) rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast also requires the root itself to
      // be a ConstraintLayout.
      return new ActivityBelleLorEndBinding((ConstraintLayout) rootView, imgIsSucc, llSpeed,
          tvDate, tvEnergy, tvIsSucc, tvNum, tvSpeed, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the weight-change data row: three arrow images and five text views split into left and
 * right sides, all under a LinearLayout root and looked up in a fixed order. The inflate overloads
 * produce the root, optionally attach it, and defer to bind. bind fails on the first child it
 * cannot find. The root is exposed twice, through getRoot and through weightChangeLl, which refer
 * to the same object.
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
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class LayoutWeightChangeDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftArrowL;

  @NonNull
  public final ImageView ivRightArrowL;

  @NonNull
  public final ImageView ivRightArrowR;

  @NonNull
  public final TextView tvLeftBottom;

  @NonNull
  public final TextView tvLeftUnit;

  @NonNull
  public final TextView tvLeftValue;

  @NonNull
  public final TextView tvRightBottom;

  @NonNull
  public final TextView tvRightValue;

  /**
   * This is the same LinearLayout instance as rootView, not a separate child lookup.
   */
  @NonNull
  public final LinearLayout weightChangeLl;

  private LayoutWeightChangeDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeftArrowL, @NonNull ImageView ivRightArrowL,
      @NonNull ImageView ivRightArrowR, @NonNull TextView tvLeftBottom,
      @NonNull TextView tvLeftUnit, @NonNull TextView tvLeftValue,
      @NonNull TextView tvRightBottom, @NonNull TextView tvRightValue,
      @NonNull LinearLayout weightChangeLl) {
    this.rootView = rootView;
    this.ivLeftArrowL = ivLeftArrowL;
    this.ivRightArrowL = ivRightArrowL;
    this.ivRightArrowR = ivRightArrowR;
    this.tvLeftBottom = tvLeftBottom;
    this.tvLeftUnit = tvLeftUnit;
    this.tvLeftValue = tvLeftValue;
    this.tvRightBottom = tvRightBottom;
    this.tvRightValue = tvRightValue;
    this.weightChangeLl = weightChangeLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeightChangeDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeightChangeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the layout root returned here, not parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.layout_weight_change_data, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws from this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeightChangeDataBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID so the exception after the labeled block can name whichever
    // child was missing.
    int id;
    missingId: {
      // Lookups run in the order listed and the first failure ends the block, so only one missing
      // ID is reported even if several are absent.
      id = R.id.iv_left_arrow_l;
      ImageView ivLeftArrowL = rootView.findViewById(id);
      if (ivLeftArrowL == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow_l;
      ImageView ivRightArrowL = rootView.findViewById(id);
      if (ivRightArrowL == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow_r;
      ImageView ivRightArrowR = rootView.findViewById(id);
      if (ivRightArrowR == null) {
        break missingId;
      }

      id = R.id.tv_left_bottom;
      TextView tvLeftBottom = rootView.findViewById(id);
      if (tvLeftBottom == null) {
        break missingId;
      }

      id = R.id.tv_left_unit;
      TextView tvLeftUnit = rootView.findViewById(id);
      if (tvLeftUnit == null) {
        break missingId;
      }

      id = R.id.tv_left_value;
      TextView tvLeftValue = rootView.findViewById(id);
      if (tvLeftValue == null) {
        break missingId;
      }

      id = R.id.tv_right_bottom;
      TextView tvRightBottom = rootView.findViewById(id);
      if (tvRightBottom == null) {
        break missingId;
      }

      id = R.id.tv_right_value;
      TextView tvRightValue = rootView.findViewById(id);
      if (tvRightValue == null) {
        break missingId;
      }

      // The root doubles as weightChangeLl, so this cast must succeed for binding to complete; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout weightChangeLl = (LinearLayout) rootView;

      return new LayoutWeightChangeDataBinding((LinearLayout) rootView, ivLeftArrowL,
          ivRightArrowL, ivRightArrowR, tvLeftBottom, tvLeftUnit, tvLeftValue, tvRightBottom,
          tvRightValue, weightChangeLl);
    }
    // For instance, if tv_left_unit is missing, the four earlier lookups succeed, id is
    // R.id.tv_left_unit at the break, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

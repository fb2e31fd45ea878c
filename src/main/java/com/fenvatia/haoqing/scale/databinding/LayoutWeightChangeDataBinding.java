/*
 * Binds layout_weight_change_data, a LinearLayout holding left and right arrow images plus a value
 * and a bottom TextView on each side. Either inflate overload inflates unattached, optionally adds
 * the root to a parent, and calls bind. bind looks up the six children in order and stops at the
 * first absent one with a NullPointerException naming its resource id. The binding is built only
 * when all six were found.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutWeightChangeDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftArrowL;

  @NonNull
  public final ImageView ivRightArrowL;

  @NonNull
  public final TextView tvLeftBottom;

  @NonNull
  public final TextView tvLeftValue;

  @NonNull
  public final TextView tvRightBottom;

  @NonNull
  public final TextView tvRightValue;

  /**
   * Not a looked-up child: bind fills it with the root view itself, so this field and getRoot
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout weightChangeLl;

  private LayoutWeightChangeDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeftArrowL, @NonNull ImageView ivRightArrowL,
      @NonNull TextView tvLeftBottom, @NonNull TextView tvLeftValue,
      @NonNull TextView tvRightBottom, @NonNull TextView tvRightValue,
      @NonNull LinearLayout weightChangeLl) {
    this.rootView = rootView;
    this.ivLeftArrowL = ivLeftArrowL;
    this.ivRightArrowL = ivRightArrowL;
    this.tvLeftBottom = tvLeftBottom;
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
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it. The
   * inflater is never asked to attach, so the view handed to bind is the layout root.
   */
  @NonNull
  public static LayoutWeightChangeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_weight_change_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeightChangeDataBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // Example: with tv_left_value absent, the two arrows and tv_left_bottom are found, id holds
    // R.id.tv_left_value, and both right-side TextViews are skipped.
    missingId: {
      id = R.id.iv_left_arrow_l;
      ImageView ivLeftArrowL = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrowL == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow_l;
      ImageView ivRightArrowL = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrowL == null) {
        break missingId;
      }

      id = R.id.tv_left_bottom;
      TextView tvLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBottom == null) {
        break missingId;
      }

      id = R.id.tv_left_value;
      TextView tvLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue == null) {
        break missingId;
      }

      id = R.id.tv_right_bottom;
      TextView tvRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBottom == null) {
        break missingId;
      }

      id = R.id.tv_right_value;
      TextView tvRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue == null) {
        break missingId;
      }

      // The view for this field is the root itself, so it is taken by casting rootView rather than
      // by a child lookup; a rootView that is not a LinearLayout throws ClassCastException here.
      LinearLayout weightChangeLl = (LinearLayout) rootView;

      // The same object is passed twice, once as rootView and once as weightChangeLl.
      return new LayoutWeightChangeDataBinding((LinearLayout) rootView, ivLeftArrowL, ivRightArrowL,
          tvLeftBottom, tvLeftValue, tvRightBottom, tvRightValue, weightChangeLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

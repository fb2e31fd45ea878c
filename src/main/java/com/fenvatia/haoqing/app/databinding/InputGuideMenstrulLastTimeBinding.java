/*
 * Gives typed access to the views of the input_guide_menstrul_last_time layout, whose root must be
 * a RelativeLayout. inflate builds the tree and passes its root to bind. bind fetches ten children
 * by id in order and stops at the first missing one with a NullPointerException that names it;
 * otherwise it builds the binding through the private constructor. bgView is the root itself, so
 * bgView and getRoot() are the same view.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

public final class InputGuideMenstrulLastTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child lookup: bind casts the root into this field, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final TextView btnBackTv;

  @NonNull
  public final TextView btnSaveTv;

  @NonNull
  public final RelativeLayout heightContent;

  /**
   * The three WheelPicker fields come from the ids mWheelDay, mWheelMonth and mWheelYear; bind
   * only checks that they exist and leaves their contents to callers.
   */
  @NonNull
  public final WheelPicker mWheelDay;

  @NonNull
  public final WheelPicker mWheelMonth;

  @NonNull
  public final WheelPicker mWheelYear;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvValues;

  private InputGuideMenstrulLastTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgView, @NonNull TextView btnBackTv, @NonNull TextView btnSaveTv,
      @NonNull RelativeLayout heightContent, @NonNull WheelPicker mWheelDay,
      @NonNull WheelPicker mWheelMonth, @NonNull WheelPicker mWheelYear,
      @NonNull RelativeLayout titleRl, @NonNull LinearLayout topView, @NonNull TextView tvTips,
      @NonNull TextView tvValues) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnBackTv = btnBackTv;
    this.btnSaveTv = btnSaveTv;
    this.heightContent = heightContent;
    this.mWheelDay = mWheelDay;
    this.mWheelMonth = mWheelMonth;
    this.mWheelYear = mWheelYear;
    this.titleRl = titleRl;
    this.topView = topView;
    this.tvTips = tvTips;
    this.tvValues = tvValues;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputGuideMenstrulLastTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputGuideMenstrulLastTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by hand so that bind receives the
    // layout root, and attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.input_guide_menstrul_last_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputGuideMenstrulLastTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once, while a missing child is reported by its id.
      RelativeLayout bgView = (RelativeLayout) rootView;

      id = R.id.btn_back_tv;
      TextView btnBackTv = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTv == null) {
        break missingId;
      }

      id = R.id.btn_save_tv;
      TextView btnSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTv == null) {
        break missingId;
      }

      id = R.id.height_content;
      RelativeLayout heightContent = ViewBindings.findChildViewById(rootView, id);
      if (heightContent == null) {
        break missingId;
      }

      id = R.id.mWheelDay;
      WheelPicker mWheelDay = ViewBindings.findChildViewById(rootView, id);
      if (mWheelDay == null) {
        break missingId;
      }

      id = R.id.mWheelMonth;
      WheelPicker mWheelMonth = ViewBindings.findChildViewById(rootView, id);
      if (mWheelMonth == null) {
        break missingId;
      }

      id = R.id.mWheelYear;
      WheelPicker mWheelYear = ViewBindings.findChildViewById(rootView, id);
      if (mWheelYear == null) {
        break missingId;
      }

      id = R.id.titleRl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_values;
      TextView tvValues = ViewBindings.findChildViewById(rootView, id);
      if (tvValues == null) {
        break missingId;
      }

      return new InputGuideMenstrulLastTimeBinding((RelativeLayout) rootView, bgView, btnBackTv,
          btnSaveTv, heightContent, mWheelDay, mWheelMonth, mWheelYear, titleRl, topView, tvTips,
          tvValues);
    }
    // id holds the last value set before the break: for example, R.id.tv_tips when every view from
    // btn_back_tv through top_view was found but tv_tips was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

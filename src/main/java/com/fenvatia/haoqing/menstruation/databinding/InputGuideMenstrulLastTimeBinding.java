/*
 * Holds direct references to the views of the input_guide_menstrul_last_time layout, so callers
 * can reach its three wheel pickers, its two button texts and the other views without repeated
 * lookups. Instances come only from bind, and both inflate overloads end there. inflate creates
 * the view tree, then bind checks that every required child id is present and hands the found
 * views to the private constructor. Once bind returns, each public field is non-null and fixed,
 * and getRoot gives back the root RelativeLayout that the caller places on screen.
 */
package com.fenvatia.haoqing.menstruation.databinding;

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

import com.fenvatia.haoqing.menstruation.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

public final class InputGuideMenstrulLastTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final TextView btnBackTv;

  @NonNull
  public final TextView btnSaveTv;

  @NonNull
  public final RelativeLayout heightContent;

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

  /**
   * Private, so bind is the only caller, and every child view passed here has already passed its
   * null check.
   */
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
    // Builds a detached tree, and with no parent the layout's root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputGuideMenstrulLastTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the inflater never attaches the view. Attaching is done below only
    // when asked, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.input_guide_menstrul_last_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputGuideMenstrulLastTimeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root doubles as bgView without a lookup, and a root that is not a RelativeLayout fails
      // here with ClassCastException before any child is searched.
      RelativeLayout bgView = (RelativeLayout) rootView;

      id = R.ViewIds.btn_back_tv;
      // Lookups run in a fixed order, so when several ids are absent the first one in this order
      // is the one reported. For example, with both btn_save_tv and tv_tips gone, the message
      // names btn_save_tv.
      TextView btnBackTv = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTv == null) {
        break missingId;
      }

      id = R.ViewIds.btn_save_tv;
      TextView btnSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTv == null) {
        break missingId;
      }

      id = R.ViewIds.height_content;
      RelativeLayout heightContent = ViewBindings.findChildViewById(rootView, id);
      if (heightContent == null) {
        break missingId;
      }

      id = R.ViewIds.mWheelDay;
      WheelPicker mWheelDay = ViewBindings.findChildViewById(rootView, id);
      if (mWheelDay == null) {
        break missingId;
      }

      id = R.ViewIds.mWheelMonth;
      WheelPicker mWheelMonth = ViewBindings.findChildViewById(rootView, id);
      if (mWheelMonth == null) {
        break missingId;
      }

      id = R.ViewIds.mWheelYear;
      WheelPicker mWheelYear = ViewBindings.findChildViewById(rootView, id);
      if (mWheelYear == null) {
        break missingId;
      }

      id = R.ViewIds.titleRl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.ViewIds.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.ViewIds.tv_values;
      TextView tvValues = ViewBindings.findChildViewById(rootView, id);
      if (tvValues == null) {
        break missingId;
      }

      // Reached only when all ten child lookups found a view.
      return new InputGuideMenstrulLastTimeBinding((RelativeLayout) rootView, bgView, btnBackTv,
          btnSaveTv, heightContent, mWheelDay, mWheelMonth, mWheelYear, titleRl, topView, tvTips,
          tvValues);
    }
    // Any break out of the block lands here with id still holding the failed lookup, which
    // getResourceName turns into the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of a picker layout with three wheels to typed fields, so callers can use them
 * without findViewById. The inflate overloads build the view tree from the layout and hand its
 * root to bind. bind looks up each required child by id and stops at the first one it cannot find,
 * throwing with that id's resource name. Otherwise it passes every view to the private
 * constructor, which only stores them. The binding keeps no state beyond these references into one
 * view tree.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

/**
 * All fields are final and set once in the constructor, and instances come only from inflate or
 * bind.
 */
public final class CommonThreePickerLayoutBinding implements ViewBinding {
  /**
   * Same object as commonThreePickerBgView, since bind passes the root view for both; getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root view to ConstraintLayout and stores it here. A root
   * of another type therefore fails with ClassCastException before any id lookup runs.
   */
  @NonNull
  public final ConstraintLayout commonThreePickerBgView;

  @NonNull
  public final TextView commonThreePickerBtnBackTv;

  @NonNull
  public final TextView commonThreePickerBtnSaveTv;

  @NonNull
  public final RelativeLayout commonThreePickerContent;

  @NonNull
  public final RelativeLayout commonThreePickerTitleRl;

  @NonNull
  public final TextView commonThreePickerTitleTv;

  @NonNull
  public final LinearLayout commonThreePickerTopView;

  /**
   * Each of the three wheels has its own container layout and label TextView, bound separately.
   * All nine of these views must exist for bind to succeed.
   */
  @NonNull
  public final WheelPicker commonThreePickerWheelHour;

  @NonNull
  public final ConstraintLayout commonThreePickerWheelHourLayout;

  @NonNull
  public final WheelPicker commonThreePickerWheelMinute;

  @NonNull
  public final ConstraintLayout commonThreePickerWheelMinuteLayout;

  @NonNull
  public final WheelPicker commonThreePickerWheelSecond;

  @NonNull
  public final ConstraintLayout commonThreePickerWheelSecondLayout;

  @NonNull
  public final TextView commonThreePickerWheelTvHour;

  @NonNull
  public final TextView commonThreePickerWheelTvMinute;

  @NonNull
  public final TextView commonThreePickerWheelTvSecond;

  private CommonThreePickerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commonThreePickerBgView,
      @NonNull TextView commonThreePickerBtnBackTv, @NonNull TextView commonThreePickerBtnSaveTv,
      @NonNull RelativeLayout commonThreePickerContent,
      @NonNull RelativeLayout commonThreePickerTitleRl, @NonNull TextView commonThreePickerTitleTv,
      @NonNull LinearLayout commonThreePickerTopView,
      @NonNull WheelPicker commonThreePickerWheelHour,
      @NonNull ConstraintLayout commonThreePickerWheelHourLayout,
      @NonNull WheelPicker commonThreePickerWheelMinute,
      @NonNull ConstraintLayout commonThreePickerWheelMinuteLayout,
      @NonNull WheelPicker commonThreePickerWheelSecond,
      @NonNull ConstraintLayout commonThreePickerWheelSecondLayout,
      @NonNull TextView commonThreePickerWheelTvHour, @NonNull TextView commonThreePickerWheelTvMinute,
      @NonNull TextView commonThreePickerWheelTvSecond) {
    this.rootView = rootView;
    this.commonThreePickerBgView = commonThreePickerBgView;
    this.commonThreePickerBtnBackTv = commonThreePickerBtnBackTv;
    this.commonThreePickerBtnSaveTv = commonThreePickerBtnSaveTv;
    this.commonThreePickerContent = commonThreePickerContent;
    this.commonThreePickerTitleRl = commonThreePickerTitleRl;
    this.commonThreePickerTitleTv = commonThreePickerTitleTv;
    this.commonThreePickerTopView = commonThreePickerTopView;
    this.commonThreePickerWheelHour = commonThreePickerWheelHour;
    this.commonThreePickerWheelHourLayout = commonThreePickerWheelHourLayout;
    this.commonThreePickerWheelMinute = commonThreePickerWheelMinute;
    this.commonThreePickerWheelMinuteLayout = commonThreePickerWheelMinuteLayout;
    this.commonThreePickerWheelSecond = commonThreePickerWheelSecond;
    this.commonThreePickerWheelSecondLayout = commonThreePickerWheelSecondLayout;
    this.commonThreePickerWheelTvHour = commonThreePickerWheelTvHour;
    this.commonThreePickerWheelTvMinute = commonThreePickerWheelTvMinute;
    this.commonThreePickerWheelTvSecond = commonThreePickerWheelTvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonThreePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot create layout parameters for the root, so the
    // root's layout_ attributes are not applied and it is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonThreePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false. The parent then only supplies layout
    // parameters for the root, and whether it is attached is decided by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.common_three_picker_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view is still reported even though the root may
    // already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static CommonThreePickerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the view that was not
    // found. Views are checked in this fixed order. If both the save and title TextViews are
    // absent, only the save one is reported, because it is checked first.
    missingId: {
      ConstraintLayout commonThreePickerBgView = (ConstraintLayout) rootView;

      id = R.id.common_three_picker_btn_back_tv;
      TextView commonThreePickerBtnBackTv = ViewBindings.findChildViewById(rootView, id);
      if (commonThreePickerBtnBackTv == null) {
        break missingId;
      }

      id = R.id.common_three_picker_btn_save_tv;
      TextView commonThreePickerBtnSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (commonThreePickerBtnSaveTv == null) {
        break missingId;
      }

      id = R.id.common_three_picker_content;
      RelativeLayout commonThreePickerContent = ViewBindings.findChildViewById(rootView, id);
      if (commonThreePickerContent == null) {
        break missingId;
      }

      id = R.id.common_three_picker_titleRl;
      RelativeLayout commonThreePickerTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (commonThreePickerTitleRl == null) {
        break missingId;
      }

      id = R.id.common_three_picker_title_tv;
      TextView commonThreePickerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commonThreePickerTitleTv == null) {
        break missingId;
      }

      id = R.id.common_three_picker_top_view;
      LinearLayout commonThreePickerTopView = ViewBindings.findChildViewById(rootView, id);
      if (commonThreePickerTopView == null) {
        break missingId;
      }

      id = R.id.common_three_picker_wheel_hour;
      WheelPicker commonThreePickerWheelHour = ViewBindings.findChildViewById(rootView, id);
      if (commonThreePickerWheelHour == null) {
        break missingId;
      }

      id = R.id.common_three_picker_wheel_hour_layout;
      ConstraintLayout commonThreePickerWheelHourLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonThreePickerWheelHourLayout == null) {
        break missingId;
      }

      id = R.id.common_three_picker_wheel_minute;
      WheelPicker commonThreePickerWheelMinute = ViewBindings.findChildViewById(rootView, id);
      if (commonThreePickerWheelMinute == null) {
        break missingId;
      }

      id = R.id.common_three_picker_wheel_minute_layout;
      ConstraintLayout commonThreePickerWheelMinuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonThreePickerWheelMinuteLayout == null) {
        break missingId;
      }

      id = R.id.common_three_picker_wheel_second;
      WheelPicker commonThreePickerWheelSecond = ViewBindings.findChildViewById(rootView, id);
      if (commonThreePickerWheelSecond == null) {
        break missingId;
      }

      id = R.id.common_three_picker_wheel_second_layout;
      ConstraintLayout commonThreePickerWheelSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonThreePickerWheelSecondLayout == null) {
        break missingId;
      }

      id = R.id.common_three_picker_wheel_tv_hour;
      TextView commonThreePickerWheelTvHour = ViewBindings.findChildViewById(rootView, id);
      if (commonThreePickerWheelTvHour == null) {
        break missingId;
      }

      id = R.id.common_three_picker_wheel_tv_minute;
      TextView commonThreePickerWheelTvMinute = ViewBindings.findChildViewById(rootView, id);
      if (commonThreePickerWheelTvMinute == null) {
        break missingId;
      }

      id = R.id.common_three_picker_wheel_tv_second;
      TextView commonThreePickerWheelTvSecond = ViewBindings.findChildViewById(rootView, id);
      if (commonThreePickerWheelTvSecond == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The root is cast again here; it
      // is the same object already stored as commonThreePickerBgView.
      return new CommonThreePickerLayoutBinding((ConstraintLayout) rootView,
          commonThreePickerBgView, commonThreePickerBtnBackTv, commonThreePickerBtnSaveTv,
          commonThreePickerContent, commonThreePickerTitleRl, commonThreePickerTitleTv,
          commonThreePickerTopView, commonThreePickerWheelHour, commonThreePickerWheelHourLayout,
          commonThreePickerWheelMinute, commonThreePickerWheelMinuteLayout,
          commonThreePickerWheelSecond, commonThreePickerWheelSecondLayout,
          commonThreePickerWheelTvHour, commonThreePickerWheelTvMinute,
          commonThreePickerWheelTvSecond);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the layout child rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so callers of inflate and bind get either a fully populated
    // binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds dralerex_train_mode_picker_layout, a picker screen with back and save labels, title and
 * content containers, and a WheelPicker. Like the other bindings, both inflate methods route
 * through bind. Here, though, one field is the root itself rather than a looked-up child, so only
 * six ids are searched. A missing child stops the search and throws with that child's resource
 * name.
 */
package com.fenvatia.haoqing.dralerex.databinding;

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

import com.fenvatia.haoqing.dralerex.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

/**
 * Binding for dralerex_train_mode_picker_layout, where the root ConstraintLayout is also exposed as
 * ropev2TrainModePickerBgView.
 */
public final class Ropev2TrainModePickerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind fills both from the one root cast, so a change made
   * through either one is seen through the other.
   */
  @NonNull
  public final ConstraintLayout ropev2TrainModePickerBgView;

  @NonNull
  public final TextView ropev2TrainModePickerBtnBackTv;

  @NonNull
  public final TextView ropev2TrainModePickerBtnSaveTv;

  @NonNull
  public final RelativeLayout ropev2TrainModePickerContent;

  @NonNull
  public final RelativeLayout ropev2TrainModePickerTitleRl;

  @NonNull
  public final LinearLayout ropev2TrainModePickerTopView;

  @NonNull
  public final WheelPicker ropev2TrainModePickerWheelMode;

  private Ropev2TrainModePickerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ropev2TrainModePickerBgView,
      @NonNull TextView ropev2TrainModePickerBtnBackTv,
      @NonNull TextView ropev2TrainModePickerBtnSaveTv,
      @NonNull RelativeLayout ropev2TrainModePickerContent,
      @NonNull RelativeLayout ropev2TrainModePickerTitleRl,
      @NonNull LinearLayout ropev2TrainModePickerTopView,
      @NonNull WheelPicker ropev2TrainModePickerWheelMode) {
    this.rootView = rootView;
    this.ropev2TrainModePickerBgView = ropev2TrainModePickerBgView;
    this.ropev2TrainModePickerBtnBackTv = ropev2TrainModePickerBtnBackTv;
    this.ropev2TrainModePickerBtnSaveTv = ropev2TrainModePickerBtnSaveTv;
    this.ropev2TrainModePickerContent = ropev2TrainModePickerContent;
    this.ropev2TrainModePickerTitleRl = ropev2TrainModePickerTitleRl;
    this.ropev2TrainModePickerTopView = ropev2TrainModePickerTopView;
    this.ropev2TrainModePickerWheelMode = ropev2TrainModePickerWheelMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ropev2TrainModePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the picker root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ropev2TrainModePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; addView below needs it non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dralerex_train_mode_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ropev2TrainModePickerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Not looked up by id, so it can never trigger the missing-id path; if the root is not a
      // ConstraintLayout, this cast throws ClassCastException before any child is searched.
      ConstraintLayout ropev2TrainModePickerBgView = (ConstraintLayout) rootView;

      // The first assignment of id; because nothing above can break, every break below leaves id
      // set to the lookup that failed.
      id = com.fenvatia.scale.R.id.dralerex_train_mode_picker_btn_back_tv;
      TextView ropev2TrainModePickerBtnBackTv = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainModePickerBtnBackTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.dralerex_train_mode_picker_btn_save_tv;
      TextView ropev2TrainModePickerBtnSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainModePickerBtnSaveTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.dralerex_train_mode_picker_content;
      RelativeLayout ropev2TrainModePickerContent = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainModePickerContent == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.dralerex_train_mode_picker_titleRl;
      RelativeLayout ropev2TrainModePickerTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainModePickerTitleRl == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.dralerex_train_mode_picker_top_view;
      LinearLayout ropev2TrainModePickerTopView = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainModePickerTopView == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.dralerex_train_mode_picker_wheel_mode;
      WheelPicker ropev2TrainModePickerWheelMode = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainModePickerWheelMode == null) {
        break missingId;
      }

      // The root is cast again here, yielding the same object already held as
      // ropev2TrainModePickerBgView.
      return new Ropev2TrainModePickerLayoutBinding((ConstraintLayout) rootView,
          ropev2TrainModePickerBgView, ropev2TrainModePickerBtnBackTv,
          ropev2TrainModePickerBtnSaveTv, ropev2TrainModePickerContent,
          ropev2TrainModePickerTitleRl, ropev2TrainModePickerTopView,
          ropev2TrainModePickerWheelMode);
    }
    // Only reached when one of the six lookups returns null; the message names the first such id
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

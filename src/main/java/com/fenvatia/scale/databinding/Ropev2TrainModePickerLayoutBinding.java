/*
 * Binds the train-mode picker layout, whose root ConstraintLayout also serves as
 * ropev2TrainModePickerBgView and holds a WheelPicker with its back and save text views. inflate
 * builds the tree from dralerex_train_mode_picker_layout and hands it to bind; bind can also wrap
 * a tree already inflated elsewhere. bind casts the root first, then looks up six children in a
 * fixed order, and the first missing one ends the process with an exception naming it.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

/**
 * Holds typed references to the views of the dralerex_train_mode_picker_layout layout. The root is a
 * ConstraintLayout and doubles as ropev2TrainModePickerBgView.
 */
public final class Ropev2TrainModePickerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * A WheelPicker from the maiwidget package; bind requires the view under this ID to be exactly
   * that type or a subclass of it.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ropev2TrainModePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the next step so the
    // returned root is the inflated view even when attached.
    View root = inflater.inflate(R.layout.dralerex_train_mode_picker_layout, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ropev2TrainModePickerLayoutBinding bind(@NonNull View rootView) {
    // Left unassigned until the first lookup; that is allowed because no break occurs before it is
    // set.
    int id;
    missingId: {
      // The root is cast before any ID is set; a root of another type throws ClassCastException
      // instead of the missing-view exception.
      ConstraintLayout ropev2TrainModePickerBgView = (ConstraintLayout) rootView;

      id = R.id.dralerex_train_mode_picker_btn_back_tv;
      TextView ropev2TrainModePickerBtnBackTv = (TextView) rootView.findViewById(id);
      if (ropev2TrainModePickerBtnBackTv == null) {
        break missingId;
      }

      id = R.id.dralerex_train_mode_picker_btn_save_tv;
      TextView ropev2TrainModePickerBtnSaveTv = (TextView) rootView.findViewById(id);
      if (ropev2TrainModePickerBtnSaveTv == null) {
        break missingId;
      }

      id = R.id.dralerex_train_mode_picker_content;
      RelativeLayout ropev2TrainModePickerContent = (RelativeLayout) rootView.findViewById(id);
      if (ropev2TrainModePickerContent == null) {
        break missingId;
      }

      id = R.id.dralerex_train_mode_picker_titleRl;
      RelativeLayout ropev2TrainModePickerTitleRl = (RelativeLayout) rootView.findViewById(id);
      if (ropev2TrainModePickerTitleRl == null) {
        break missingId;
      }

      id = R.id.dralerex_train_mode_picker_top_view;
      LinearLayout ropev2TrainModePickerTopView = (LinearLayout) rootView.findViewById(id);
      if (ropev2TrainModePickerTopView == null) {
        break missingId;
      }

      id = R.id.dralerex_train_mode_picker_wheel_mode;
      WheelPicker ropev2TrainModePickerWheelMode = (WheelPicker) rootView.findViewById(id);
      if (ropev2TrainModePickerWheelMode == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as the background view, so both fields
      // hold the same object.
      return new Ropev2TrainModePickerLayoutBinding((ConstraintLayout) rootView,
          ropev2TrainModePickerBgView, ropev2TrainModePickerBtnBackTv,
          ropev2TrainModePickerBtnSaveTv, ropev2TrainModePickerContent,
          ropev2TrainModePickerTitleRl, ropev2TrainModePickerTopView,
          ropev2TrainModePickerWheelMode);
    }
    // For example, a layout without the wheel view breaks after its lookup with id still set to
    // dralerex_train_mode_picker_wheel_mode, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

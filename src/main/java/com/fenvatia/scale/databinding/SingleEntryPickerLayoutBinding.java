/*
 * Inflates or wraps a single-column picker layout: a title bar with cancel, save and title text, a
 * WheelPicker, and surrounding containers, all held in typed fields. Both inflate overloads go
 * through bind. The root itself is treated as the background view, so bgView and getRoot refer to
 * one object. The remaining seven children are looked up in order, and the first one missing
 * aborts with a NullPointerException naming its ID.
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

public final class SingleEntryPickerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, taken from the root by a cast rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitile;

  @NonNull
  public final WheelPicker wheelPicker;

  private SingleEntryPickerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgView, @NonNull RelativeLayout content,
      @NonNull RelativeLayout rlTitle, @NonNull LinearLayout topView, @NonNull TextView tvCancel,
      @NonNull TextView tvSave, @NonNull TextView tvTitile, @NonNull WheelPicker wheelPicker) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.content = content;
    this.rlTitle = rlTitle;
    this.topView = topView;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitile = tvTitile;
    this.wheelPicker = wheelPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleEntryPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleEntryPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so the picker root comes back directly. Attaching is done by
    // hand only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.single_entry_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleEntryPickerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search; a break skips the return and leaves id naming the view
    // that was not found.
    missingId: {
      // This cast throws ClassCastException if the bound view is not a ConstraintLayout. A bad
      // root therefore fails here, before any child lookup.
      ConstraintLayout bgView = (ConstraintLayout) rootView;

      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_titile;
      TextView tvTitile = rootView.findViewById(id);
      if (tvTitile == null) {
        break missingId;
      }

      // The wheel is a WheelPicker type, so the view with this ID in the layout must be of that
      // type to be assigned here.
      id = R.id.wheel_picker;
      WheelPicker wheelPicker = rootView.findViewById(id);
      if (wheelPicker == null) {
        break missingId;
      }

      // rootView and bgView are passed the same object, so both fields end up referring to the
      // root.
      return new SingleEntryPickerLayoutBinding((ConstraintLayout) rootView, bgView, content,
          rlTitle, topView, tvCancel, tvSave, tvTitile, wheelPicker);
    }
    // The numeric ID is converted to its resource name so the message names the missing view, for
    // example wheel_picker when only the wheel is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

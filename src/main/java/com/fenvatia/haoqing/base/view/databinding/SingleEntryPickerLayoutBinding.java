/*
 * Wraps the single entry picker layout: inflate loads it from resources, optionally adds it to a
 * parent, and hands the root to bind, which looks up each required child by id and returns an
 * object holding typed references to them. Callers reach the title row, the cancel and save texts
 * and the wheel picker through the public fields instead of repeating lookups. The root must be a
 * ConstraintLayout, and a missing child ends bind with a NullPointerException naming that child's
 * id.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

public final class SingleEntryPickerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view: bind casts rootView itself to fill this field, so bgView and
   * getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final View topView;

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
      @NonNull RelativeLayout rlTitle, @NonNull View topView, @NonNull TextView tvCancel,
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
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleEntryPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params while still
    // returning the inflated root rather than the parent; attaching, when asked, is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.single_entry_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleEntryPickerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout bgView = (ConstraintLayout) rootView;

      id = R.ViewIds.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.ViewIds.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.ViewIds.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.ViewIds.tv_titile;
      TextView tvTitile = ViewBindings.findChildViewById(rootView, id);
      if (tvTitile == null) {
        break missingId;
      }

      id = R.ViewIds.wheel_picker;
      WheelPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new SingleEntryPickerLayoutBinding((ConstraintLayout) rootView, bgView, content,
          rlTitle, topView, tvCancel, tvSave, tvTitile, wheelPicker);
    }
    // Example: if rl_title is absent, id still holds R.ViewIds.rl_title when the block is left, so
    // its resource name goes into the message and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the run_input_target_popupwindow layout. inflate inflates
 * that layout and passes the root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind looks up each child by ID in a fixed order. The first missing one aborts with a
 * NullPointerException naming it; otherwise the private constructor stores every view.
 */
package com.fenvatia.haoqing.running.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.keyboard.CustomKeyboard;

public final class RunInputTargetPopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself rather than a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout bgMainView;

  @NonNull
  public final LinearLayout btnBackLayout;

  @NonNull
  public final TextView btnSaveLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final CustomKeyboard customKeyboardLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView keyTitle;

  @NonNull
  public final ConstraintLayout llNumber;

  @NonNull
  public final ConstraintLayout titleRl;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvLeftUnit;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so instances come only from bind or inflate; it stores its arguments without checking
   * them.
   */
  private RunInputTargetPopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgMainView, @NonNull LinearLayout btnBackLayout,
      @NonNull TextView btnSaveLayout, @NonNull LinearLayout contentView,
      @NonNull CustomKeyboard customKeyboardLayout, @NonNull ImageView ivClose,
      @NonNull TextView keyTitle, @NonNull ConstraintLayout llNumber,
      @NonNull ConstraintLayout titleRl, @NonNull View topView, @NonNull TextView tvLeftUnit,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.bgMainView = bgMainView;
    this.btnBackLayout = btnBackLayout;
    this.btnSaveLayout = btnSaveLayout;
    this.contentView = contentView;
    this.customKeyboardLayout = customKeyboardLayout;
    this.ivClose = ivClose;
    this.keyTitle = keyTitle;
    this.llNumber = llNumber;
    this.titleRl = titleRl;
    this.topView = topView;
    this.tvLeftUnit = tvLeftUnit;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunInputTargetPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunInputTargetPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; parent only supplies layout params here, and attaching
    // happens below so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.run_input_target_popupwindow, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunInputTargetPopupwindowBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labeled block, it holds the ID that
    // was not found.
    int id;
    missingId: {
      // The root is taken as bgMainView without a lookup; this cast runs before any child is
      // checked, so a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout bgMainView = (LinearLayout) rootView;

      id = R.id.btn_back_Layout;
      LinearLayout btnBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnBackLayout == null) {
        break missingId;
      }

      id = R.id.btn_save_Layout;
      TextView btnSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.customKeyboard_layout;
      CustomKeyboard customKeyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (customKeyboardLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.key_title;
      TextView keyTitle = ViewBindings.findChildViewById(rootView, id);
      if (keyTitle == null) {
        break missingId;
      }

      id = R.id.ll_number;
      ConstraintLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.titleRl;
      ConstraintLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_left_unit;
      TextView tvLeftUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUnit == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when each lookup found its view; the root is passed both as rootView and,
      // through bgMainView, as a field.
      return new RunInputTargetPopupwindowBinding((LinearLayout) rootView, bgMainView,
          btnBackLayout, btnSaveLayout, contentView, customKeyboardLayout, ivClose, keyTitle,
          llNumber, titleRl, topView, tvLeftUnit, tvNum);
    }
    // Converts the failing ID to its resource name for the message; later IDs are never checked,
    // so only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

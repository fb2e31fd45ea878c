/*
 * Holds final references to six views of a layout rooted at a LinearLayout, among them a
 * DateWheelLayout from the wheelpicker library, two TextViews and two RelativeLayouts. The inflate
 * overloads create the tree, optionally attach it, and hand it to bind, which finds each id in a
 * fixed order and constructs the holder only if none is missing. A missing id is reported by
 * resource name in a NullPointerException, and a root that is not a LinearLayout fails at the
 * cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.fenvatia.scale.R;

public final class PopupSelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateWheelLayout birthWheelPicker;

  @NonNull
  public final TextView btnBackTv;

  @NonNull
  public final TextView btnSaveTv;

  @NonNull
  public final RelativeLayout popContent;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final View topView;

  /**
   * Private: instances are built only by bind after every lookup has succeeded.
   */
  private PopupSelectDateBinding(@NonNull LinearLayout rootView,
      @NonNull DateWheelLayout birthWheelPicker, @NonNull TextView btnBackTv,
      @NonNull TextView btnSaveTv, @NonNull RelativeLayout popContent,
      @NonNull RelativeLayout titleRl, @NonNull View topView) {
    this.rootView = rootView;
    this.birthWheelPicker = birthWheelPicker;
    this.btnBackTv = btnBackTv;
    this.btnSaveTv = btnSaveTv;
    this.popContent = popContent;
    this.titleRl = titleRl;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same tree as letting the
    // inflater attach, but keeps the new root, not the parent, as the value bound below.
    View root = inflater.inflate(R.layout.popup_select_date, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectDateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.birth_wheel_picker;
      DateWheelLayout birthWheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (birthWheelPicker == null) {
        break missingId;
      }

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

      id = R.id.pop_content;
      RelativeLayout popContent = ViewBindings.findChildViewById(rootView, id);
      if (popContent == null) {
        break missingId;
      }

      id = R.id.titleRl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Lookup order only affects which id is named; if btn_back_tv and topView are both missing,
      // the block exits at btn_back_tv.
      return new PopupSelectDateBinding((LinearLayout) rootView, birthWheelPicker, btnBackTv,
          btnSaveTv, popContent, titleRl, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

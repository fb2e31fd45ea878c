/*
 * Binds the dialog_select_date layout: a DateWheelLayout wheel picker, back and save TextViews,
 * two RelativeLayouts and a plain View, under a LinearLayout root. inflate creates the tree and
 * bind resolves each child by id, in declaration order. Either every field is filled or an
 * exception names the first missing id. The binding keeps these references and nothing else.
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
import com.fenvatia.haoqing.base.view.R;

public final class DialogSelectDateBinding implements ViewBinding {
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

  /**
   * Typed as a plain View, so the layout may use any view class for topView without breaking the
   * lookup.
   */
  @NonNull
  public final View topView;

  private DialogSelectDateBinding(@NonNull LinearLayout rootView,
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
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params; adding happens in the next step, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The date wheel is looked up first, so its absence is reported before any of the title-bar
      // views.
      id = R.ViewIds.birth_wheel_picker;
      DateWheelLayout birthWheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (birthWheelPicker == null) {
        break missingId;
      }

      id = R.ViewIds.btn_back_tv;
      TextView btnBackTv = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTv == null) {
        break missingId;
      }

      id = R.ViewIds.btn_save_tv;
      TextView btnSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTv == null) {
        break missingId;
      }

      id = R.ViewIds.pop_content;
      RelativeLayout popContent = ViewBindings.findChildViewById(rootView, id);
      if (popContent == null) {
        break missingId;
      }

      // These two ids are written in camel case, unlike the others, and must match the layout's
      // ids exactly as written.
      id = R.ViewIds.titleRl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.ViewIds.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind receives a root of another type.
      return new DialogSelectDateBinding((LinearLayout) rootView, birthWheelPicker, btnBackTv,
          btnSaveTv, popContent, titleRl, topView);
    }
    // Reached only through a break, when id holds the failed lookup; the exception text ends with
    // that id's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the input_user_sex layout, rooted in a LinearLayout, to typed fields including a
 * WheelPicker and a hint TextView. inflate produces the view tree, and bind resolves seven
 * children by ID in order. The first one missing stops the lookup and is reported in a
 * NullPointerException; otherwise a binding with every field set is returned. Callers reach the
 * views through the public final fields and the root through getRoot.
 */
package com.fenvatia.haoqing.account.databinding;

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

import com.fenvatia.haoqing.account.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

public final class InputUserSexBinding implements ViewBinding {
  /**
   * Returned by getRoot; no other field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBackTv;

  @NonNull
  public final TextView btnSaveTv;

  @NonNull
  public final RelativeLayout heightContent;

  @NonNull
  public final WheelPicker mWheelHeight;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvChangeGenderHint;

  /**
   * Only bind constructs instances, after each lookup has returned a view.
   */
  private InputUserSexBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBackTv,
      @NonNull TextView btnSaveTv, @NonNull RelativeLayout heightContent,
      @NonNull WheelPicker mWheelHeight, @NonNull RelativeLayout titleRl, @NonNull View topView,
      @NonNull TextView tvChangeGenderHint) {
    this.rootView = rootView;
    this.btnBackTv = btnBackTv;
    this.btnSaveTv = btnSaveTv;
    this.heightContent = heightContent;
    this.mWheelHeight = mWheelHeight;
    this.titleRl = titleRl;
    this.topView = topView;
    this.tvChangeGenderHint = tvChangeGenderHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputUserSexBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputUserSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind; parent, when given, still
    // shapes the layout params.
    View root = inflater.inflate(R.layout.input_user_sex, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputUserSexBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // On a break, control skips the return, and id names the view that was not found.
    missingId: {
      id = com.fenvatia.scale.R.id.btn_back_tv;
      TextView btnBackTv = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.btn_save_tv;
      TextView btnSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.height_content;
      RelativeLayout heightContent = ViewBindings.findChildViewById(rootView, id);
      if (heightContent == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.mWheelHeight;
      // This WheelPicker comes from com.fenvatia.maiwidget, not from the wheelpicker library that
      // the height and weight bindings use.
      WheelPicker mWheelHeight = ViewBindings.findChildViewById(rootView, id);
      if (mWheelHeight == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.titleRl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Looked up last, so it is reported only when all earlier views are present.
      id = com.fenvatia.scale.R.id.tv_change_gender_hint;
      TextView tvChangeGenderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeGenderHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new InputUserSexBinding((LinearLayout) rootView, btnBackTv, btnSaveTv, heightContent,
          mWheelHeight, titleRl, topView, tvChangeGenderHint);
    }
    // For instance, without tv_change_gender_hint the last check breaks with id set to that ID,
    // and getResourceName yields its full name, ending in id/tv_change_gender_hint, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the activity_health_drink_add layout in typed final fields so callers reach
 * them without repeated lookups. Both inflate methods end in bind, and a caller holding an already
 * inflated root can call bind directly. bind finds fourteen child views under the root and throws
 * a NullPointerException naming the first one it cannot find. Otherwise it passes them all, with
 * the root, to the private constructor. The resulting object holds no other state, and getRoot
 * returns the root view.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.keyboard.CustomKeyboard;

public final class ActivityHealthDrinkAddBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgMainView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final CustomKeyboard customKeyboardLayout;

  @NonNull
  public final View fakeCurveView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llInputKeyboard;

  @NonNull
  public final ConstraintLayout llNumber;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ConstraintLayout titleRl;

  @NonNull
  public final TextView tvLeftUnit;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which has already found every argument in the
   * layout; each argument is stored unchanged.
   */
  private ActivityHealthDrinkAddBinding(@NonNull ConstraintLayout rootView, @NonNull View bgMainView,
      @NonNull LinearLayout contentView, @NonNull CustomKeyboard customKeyboardLayout,
      @NonNull View fakeCurveView, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llInputKeyboard, @NonNull ConstraintLayout llNumber,
      @NonNull LinearLayout llSure, @NonNull LinearLayout llTime,
      @NonNull ConstraintLayout titleRl, @NonNull TextView tvLeftUnit, @NonNull TextView tvNum,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgMainView = bgMainView;
    this.contentView = contentView;
    this.customKeyboardLayout = customKeyboardLayout;
    this.fakeCurveView = fakeCurveView;
    this.llCancel = llCancel;
    this.llInputKeyboard = llInputKeyboard;
    this.llNumber = llNumber;
    this.llSure = llSure;
    this.llTime = llTime;
    this.titleRl = titleRl;
    this.tvLeftUnit = tvLeftUnit;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthDrinkAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthDrinkAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater itself from attaching the view, while a non-null parent
    // still supplies layout parameters for the root; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_health_drink_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthDrinkAddBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed, which
    // skips the constructor call. For example, if bgMainView and contentView are found but
    // customKeyboard_layout is not, id keeps customKeyboard_layout's value and the exception below
    // names it. The order of these lookups therefore decides which missing view is reported when
    // several are absent.
    missingId: {
      id = R.id.bgMainView;
      View bgMainView = rootView.findViewById(id);
      if (bgMainView == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.customKeyboard_layout;
      CustomKeyboard customKeyboardLayout = rootView.findViewById(id);
      if (customKeyboardLayout == null) {
        break missingId;
      }

      id = R.id.fake_curve_view;
      View fakeCurveView = rootView.findViewById(id);
      if (fakeCurveView == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = rootView.findViewById(id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_input_keyboard;
      LinearLayout llInputKeyboard = rootView.findViewById(id);
      if (llInputKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_number;
      ConstraintLayout llNumber = rootView.findViewById(id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.ll_sure;
      LinearLayout llSure = rootView.findViewById(id);
      if (llSure == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.titleRl;
      ConstraintLayout titleRl = rootView.findViewById(id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.tv_left_unit;
      TextView tvLeftUnit = rootView.findViewById(id);
      if (tvLeftUnit == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other view type raises
      // ClassCastException here even after every lookup succeeded.
      return new ActivityHealthDrinkAddBinding((ConstraintLayout) rootView, bgMainView,
          contentView, customKeyboardLayout, fakeCurveView, llCancel, llInputKeyboard, llNumber,
          llSure, llTime, titleRl, tvLeftUnit, tvNum, tvTime, tvTitle);
    }
    // Reached only through a break, so id is the lookup that returned null, and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

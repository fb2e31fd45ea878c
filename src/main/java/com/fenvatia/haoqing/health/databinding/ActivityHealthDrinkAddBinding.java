/*
 * Binds the views of the activity_health_drink_add layout to typed, final fields so callers can
 * reach them without repeated lookups. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or they call bind directly on a root that is already
 * inflated. bind resolves fourteen child views in a fixed order. It then either builds the binding
 * or throws an exception that names the first id it could not find. Every field is set once in the
 * private constructor and never reassigned.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.ui.view.keyboard.CustomKeyboard;

public final class ActivityHealthDrinkAddBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed as ConstraintLayout because bind casts
   * the root it receives to that type.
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
   * Only bind calls this constructor, and bind has already checked each argument for null. So no
   * public field of a constructed binding is ever null.
   */
  private ActivityHealthDrinkAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgMainView, @NonNull LinearLayout contentView,
      @NonNull CustomKeyboard customKeyboardLayout, @NonNull View fakeCurveView,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llInputKeyboard,
      @NonNull ConstraintLayout llNumber, @NonNull LinearLayout llSure, @NonNull LinearLayout llTime,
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
    // Passes a null parent and no attachment. The root's layout attributes are therefore not
    // resolved against any container, and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthDrinkAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below. This way the returned
    // view is the layout root rather than the parent, which is what bind needs to cast and search.
    // The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_health_drink_add, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthDrinkAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block early and skips the constructor call. Control then falls through
    // to the throw below, with id still holding the id of the lookup that failed.
    missingId: {
      // The lookup order decides which view the error reports. If both contentView and tvTitle
      // were absent, the loop would stop at contentView, and only that name would appear in the
      // message.
      id = com.fenvatia.scale.R.id.bgMainView;
      View bgMainView = ViewBindings.findChildViewById(rootView, id);
      if (bgMainView == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.customKeyboard_layout;
      CustomKeyboard customKeyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (customKeyboardLayout == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.fake_curve_view;
      View fakeCurveView = ViewBindings.findChildViewById(rootView, id);
      if (fakeCurveView == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_input_keyboard;
      LinearLayout llInputKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llInputKeyboard == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_number;
      ConstraintLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_sure;
      LinearLayout llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.titleRl;
      ConstraintLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_left_unit;
      TextView tvLeftUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUnit == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Even when every child was found, this cast throws ClassCastException if the root passed in
      // is not a ConstraintLayout.
      return new ActivityHealthDrinkAddBinding((ConstraintLayout) rootView, bgMainView, contentView,
          customKeyboardLayout, fakeCurveView, llCancel, llInputKeyboard, llNumber, llSure, llTime,
          titleRl, tvLeftUnit, tvNum, tvTime, tvTitle);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // points at a named view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws here rather than returning a binding with null fields, so a caller never
    // receives a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

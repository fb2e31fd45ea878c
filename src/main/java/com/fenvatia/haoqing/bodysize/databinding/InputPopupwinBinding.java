/*
 * Binds the views of the input_popupwin layout, whose root is a LinearLayout, to typed final
 * fields. The inflate overloads inflate that layout, optionally add it to a parent, and pass the
 * root to bind. bind stores the root itself as bgMainView, then looks up each remaining child by
 * id in a fixed order; the first one not found makes it throw a NullPointerException naming that
 * resource. A returned binding therefore has every field non-null, with bgMainView and the private
 * root referring to the same view.
 */
package com.fenvatia.haoqing.bodysize.databinding;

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

import com.fenvatia.haoqing.bodysize.R;
import com.fenvatia.haoqing.ui.view.keyboard.CustomKeyboard;

/**
 * Each instance is bound to a single view tree, and none of its fields can be reassigned after
 * construction.
 */
public final class InputPopupwinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for it, so
   * this view can never be the missing one.
   */
  @NonNull
  public final LinearLayout bgMainView;

  @NonNull
  public final TextView btnSaveLayout;

  @NonNull
  public final LinearLayout contentView;

  /**
   * A CustomKeyboard from the app's keyboard package; bind only checks that it exists and does no
   * setup on it.
   */
  @NonNull
  public final CustomKeyboard customKeyboardLayout;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView keyTitle;

  /**
   * Typed as ConstraintLayout, the type bind requests for R.id.ll_number, so LinearLayout-specific
   * methods are not available on it.
   */
  @NonNull
  public final ConstraintLayout llNumber;

  @NonNull
  public final LinearLayout llRepairSelectTime;

  /**
   * Typed as ConstraintLayout, the type bind requests for R.id.ll_repair_time.
   */
  @NonNull
  public final ConstraintLayout llRepairTime;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final ConstraintLayout titleRl;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvLeftUnit;

  @NonNull
  public final TextView tvNum;

  /**
   * One of four sibling fields, tvRepairTime1 to tvRepairTime4, each found by its own id; they are
   * not held in an array, so code handling all of them must name each one.
   */
  @NonNull
  public final TextView tvRepairTime1;

  @NonNull
  public final TextView tvRepairTime2;

  @NonNull
  public final TextView tvRepairTime3;

  @NonNull
  public final TextView tvRepairTime4;

  @NonNull
  public final TextView tvRepairWeightTime;

  @NonNull
  public final TextView tvSelectRepairDate;

  @NonNull
  public final TextView tvSelectRepairTime;

  private InputPopupwinBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgMainView,
      @NonNull TextView btnSaveLayout, @NonNull LinearLayout contentView,
      @NonNull CustomKeyboard customKeyboardLayout, @NonNull LinearLayout inputLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull TextView keyTitle,
      @NonNull ConstraintLayout llNumber, @NonNull LinearLayout llRepairSelectTime,
      @NonNull ConstraintLayout llRepairTime, @NonNull LinearLayout llSelectTime,
      @NonNull ConstraintLayout titleRl, @NonNull View topView, @NonNull TextView tvLeftUnit,
      @NonNull TextView tvNum, @NonNull TextView tvRepairTime1, @NonNull TextView tvRepairTime2,
      @NonNull TextView tvRepairTime3, @NonNull TextView tvRepairTime4,
      @NonNull TextView tvRepairWeightTime, @NonNull TextView tvSelectRepairDate,
      @NonNull TextView tvSelectRepairTime) {
    this.rootView = rootView;
    this.bgMainView = bgMainView;
    this.btnSaveLayout = btnSaveLayout;
    this.contentView = contentView;
    this.customKeyboardLayout = customKeyboardLayout;
    this.inputLayout = inputLayout;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.keyTitle = keyTitle;
    this.llNumber = llNumber;
    this.llRepairSelectTime = llRepairSelectTime;
    this.llRepairTime = llRepairTime;
    this.llSelectTime = llSelectTime;
    this.titleRl = titleRl;
    this.topView = topView;
    this.tvLeftUnit = tvLeftUnit;
    this.tvNum = tvNum;
    this.tvRepairTime1 = tvRepairTime1;
    this.tvRepairTime2 = tvRepairTime2;
    this.tvRepairTime3 = tvRepairTime3;
    this.tvRepairTime4 = tvRepairTime4;
    this.tvRepairWeightTime = tvRepairWeightTime;
    this.tvSelectRepairDate = tvSelectRepairDate;
    this.tvSelectRepairTime = tvSelectRepairTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that is also held in bgMainView.
    return rootView;
  }

  @NonNull
  public static InputPopupwinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container layout params and
    // the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputPopupwinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, while a
    // non-null parent still supplies layout params for that parent.
    View root = inflater.inflate(R.layout.input_popupwin, parent, false);
    // Attaching is done by hand; a true flag with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputPopupwinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, and only a full pass reaches the return inside it,
    // so leaving the block means id holds the id that was not found.
    missingId: {
      // The root is used directly because findChildViewById searches only descendants and could
      // never match the root; this cast runs before any lookup, so a root of another type throws
      // ClassCastException even when all children exist.
      LinearLayout bgMainView = (LinearLayout) rootView;

      id = R.id.btn_save_Layout;
      // findChildViewById returns null when the id is absent below the root or rootView is not a
      // ViewGroup, and either case takes the break.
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

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.ll_repair_select_time;
      LinearLayout llRepairSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llRepairSelectTime == null) {
        break missingId;
      }

      id = R.id.ll_repair_time;
      ConstraintLayout llRepairTime = ViewBindings.findChildViewById(rootView, id);
      if (llRepairTime == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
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

      id = R.id.tv_repair_time_1;
      TextView tvRepairTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairTime1 == null) {
        break missingId;
      }

      id = R.id.tv_repair_time_2;
      TextView tvRepairTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairTime2 == null) {
        break missingId;
      }

      id = R.id.tv_repair_time_3;
      TextView tvRepairTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairTime3 == null) {
        break missingId;
      }

      id = R.id.tv_repair_time_4;
      TextView tvRepairTime4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairTime4 == null) {
        break missingId;
      }

      id = R.id.tv_repair_weight_time;
      TextView tvRepairWeightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairWeightTime == null) {
        break missingId;
      }

      id = R.id.tv_select_repair_date;
      TextView tvSelectRepairDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRepairDate == null) {
        break missingId;
      }

      id = R.id.tv_select_repair_time;
      TextView tvSelectRepairTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRepairTime == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so it and bgMainView point to the same
      // view.
      return new InputPopupwinBinding((LinearLayout) rootView, bgMainView, btnSaveLayout,
          contentView, customKeyboardLayout, inputLayout, ivBack, ivClose, keyTitle, llNumber,
          llRepairSelectTime, llRepairTime, llSelectTime, titleRl, topView, tvLeftUnit, tvNum,
          tvRepairTime1, tvRepairTime2, tvRepairTime3, tvRepairTime4, tvRepairWeightTime,
          tvSelectRepairDate, tvSelectRepairTime);
    }
    // getResourceName gives a name of the form package:type/entry and throws
    // Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_repair_time_3 is absent, lookups through tv_repair_time_2 succeed, id becomes
    // R.id.tv_repair_time_3, the break skips the four lookups after it, and the message names
    // id/tv_repair_time_3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

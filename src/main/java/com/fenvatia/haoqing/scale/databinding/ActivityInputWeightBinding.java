/*
 * Holds the 26 child views of the input-weight layout under a ConstraintLayout root: text views,
 * image views, linear and constraint layouts, a Banner and a CustomKeyboard. The static inflate
 * methods create the layout and pass its root to bind. Because the constructor is private, bind is
 * the only way to build an instance. bind fetches each child by id in a fixed order and throws on
 * the first one absent, so no public field is ever null.
 */
package com.fenvatia.haoqing.scale.databinding;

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

import com.youth.banner.Banner;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.keyboard.CustomKeyboard;

public final class ActivityInputWeightBinding implements ViewBinding {
  /**
   * The root handed to bind, kept private and exposed only through getRoot; its type is fixed by
   * the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final View bgMainView;

  @NonNull
  public final TextView btnSaveLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final CustomKeyboard customKeyboardLayout;

  @NonNull
  public final View fakeCurveView;

  @NonNull
  public final ImageView imgSelectRepairDate;

  @NonNull
  public final ImageView imgSelectRepairTime;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView keyTitle;

  @NonNull
  public final LinearLayout llInputKeyboard;

  @NonNull
  public final ConstraintLayout llNumber;

  @NonNull
  public final LinearLayout llRepairSelectTime;

  @NonNull
  public final ConstraintLayout llRepairWeightTime;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final ConstraintLayout titleRl;

  @NonNull
  public final TextView tvLeftUnit;

  @NonNull
  public final TextView tvNum;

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

  /**
   * Private and called only from bind after every lookup has succeeded; it just stores each
   * argument in the matching field.
   */
  private ActivityInputWeightBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull View bgMainView, @NonNull TextView btnSaveLayout, @NonNull LinearLayout contentView,
      @NonNull CustomKeyboard customKeyboardLayout, @NonNull View fakeCurveView,
      @NonNull ImageView imgSelectRepairDate, @NonNull ImageView imgSelectRepairTime,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull TextView keyTitle,
      @NonNull LinearLayout llInputKeyboard, @NonNull ConstraintLayout llNumber,
      @NonNull LinearLayout llRepairSelectTime, @NonNull ConstraintLayout llRepairWeightTime,
      @NonNull LinearLayout llSelectTime, @NonNull ConstraintLayout titleRl,
      @NonNull TextView tvLeftUnit, @NonNull TextView tvNum, @NonNull TextView tvRepairTime1,
      @NonNull TextView tvRepairTime2, @NonNull TextView tvRepairTime3,
      @NonNull TextView tvRepairTime4, @NonNull TextView tvRepairWeightTime,
      @NonNull TextView tvSelectRepairDate, @NonNull TextView tvSelectRepairTime) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgMainView = bgMainView;
    this.btnSaveLayout = btnSaveLayout;
    this.contentView = contentView;
    this.customKeyboardLayout = customKeyboardLayout;
    this.fakeCurveView = fakeCurveView;
    this.imgSelectRepairDate = imgSelectRepairDate;
    this.imgSelectRepairTime = imgSelectRepairTime;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.keyTitle = keyTitle;
    this.llInputKeyboard = llInputKeyboard;
    this.llNumber = llNumber;
    this.llRepairSelectTime = llRepairSelectTime;
    this.llRepairWeightTime = llRepairWeightTime;
    this.llSelectTime = llSelectTime;
    this.titleRl = titleRl;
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

  /**
   * Satisfies ViewBinding by returning the very view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, the root's layout attributes are
   * not resolved against one and nothing is attached.
   */
  @NonNull
  public static ActivityInputWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attaching is requested, so the inflater uses
    // parent only to build layout params and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_input_weight, parent, false);
    // With attachToParent true, parent must be non-null. The view is attached before bind, so a
    // missing child still throws after the view has joined the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 26 ids in the order written, from banner to tv_select_repair_time, and stops at the
   * first miss. Views found before that miss are discarded, and no partial binding is returned.
   */
  @NonNull
  public static ActivityInputWeightBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it holds the id that failed whenever control leaves the
    // labelled block by a break.
    int id;
    // In this labelled block, every null check breaks out to the error code below, while full
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic and takes its result type from the variable, so a view with
      // this id but of another class throws ClassCastException here rather than returning null.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bgMainView;
      View bgMainView = ViewBindings.findChildViewById(rootView, id);
      if (bgMainView == null) {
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

      id = R.id.fake_curve_view;
      View fakeCurveView = ViewBindings.findChildViewById(rootView, id);
      if (fakeCurveView == null) {
        break missingId;
      }

      id = R.id.img_select_repair_date;
      ImageView imgSelectRepairDate = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectRepairDate == null) {
        break missingId;
      }

      id = R.id.img_select_repair_time;
      ImageView imgSelectRepairTime = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectRepairTime == null) {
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

      id = R.id.ll_input_keyboard;
      LinearLayout llInputKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llInputKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_number;
      // Typed as ConstraintLayout, like llRepairWeightTime and titleRl, while the other ll_ ids
      // are LinearLayouts; changing a view's class in the layout means changing its type here as
      // well.
      ConstraintLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.ll_repair_select_time;
      LinearLayout llRepairSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llRepairSelectTime == null) {
        break missingId;
      }

      id = R.id.ll_repair_weight_time;
      ConstraintLayout llRepairWeightTime = ViewBindings.findChildViewById(rootView, id);
      if (llRepairWeightTime == null) {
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

      // The four tv_repair_time ids are checked in numeric order, so if several are gone the
      // lowest-numbered one is reported.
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

      // The arguments must follow the constructor's parameter order. Many share the TextView or
      // ImageView type, so swapping two, such as tvRepairTime1 and tvRepairTime2, would still
      // compile but bind the wrong views.
      return new ActivityInputWeightBinding((ConstraintLayout) rootView, banner, bgMainView,
          btnSaveLayout, contentView, customKeyboardLayout, fakeCurveView, imgSelectRepairDate,
          imgSelectRepairTime, ivBack, ivClose, keyTitle, llInputKeyboard, llNumber,
          llRepairSelectTime, llRepairWeightTime, llSelectTime, titleRl, tvLeftUnit, tvNum,
          tvRepairTime1, tvRepairTime2, tvRepairTime3, tvRepairTime4, tvRepairWeightTime,
          tvSelectRepairDate, tvSelectRepairTime);
    }
    // Turns the failed id into its full resource name and reports it through NullPointerException.
    // For example, the message names the key_title id when the first ten views were all present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

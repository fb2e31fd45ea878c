/*
 * Binds the views of the activity_fasting_mode_detail layout to typed final fields, so callers
 * reach eighteen child views without repeated lookups. Callers start from one of the two inflate
 * methods, or from bind when they already hold an inflated tree. Both inflate paths end in bind,
 * which looks up each required child by its id and hands all of them to the private constructor. A
 * layout missing any of these ids fails inside bind with a NullPointerException naming the first
 * missing id, rather than failing later at first use. The resulting object holds only view
 * references and keeps no other state.
 */
package com.fenvatia.haoqing.fasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Every public field is final and is set only by the private constructor, which only bind calls
 * after checking each view for null. Code holding an instance may therefore use the fields without
 * null checks.
 */
public final class ActivityFastingModeDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFastingModeCustomMealDecrease;

  @NonNull
  public final ImageView ivFastingModeCustomMealIncrease;

  @NonNull
  public final ImageView ivFastingModeMealEndTime;

  @NonNull
  public final ImageView ivFastingModeMealStartTime;

  /**
   * Declared as the project's own rounded layout type. findChildViewById returns a generic View
   * type, so the assignment in bind casts to this class, and a view of another class under this id
   * fails there with ClassCastException.
   */
  @NonNull
  public final GeneralRoundConstraintLayout layoutFastingModeCustomMealTime;

  @NonNull
  public final GeneralRoundConstraintLayout layoutFastingOpenAlert;

  @NonNull
  public final RecyclerView rvFastingModeDesc;

  @NonNull
  public final Switch switchFastingOpenAlert;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final TextView tvFastingModeAction;

  @NonNull
  public final TextView tvFastingModeCustomMealTime;

  @NonNull
  public final TextView tvFastingModeCustomMealTimeTitle;

  @NonNull
  public final TextView tvFastingModeExplain;

  @NonNull
  public final TextView tvFastingModeMealEndTime;

  @NonNull
  public final TextView tvFastingModeMealStartTime;

  @NonNull
  public final TextView tvFastingModeMealTimeDesc;

  @NonNull
  public final TextView tvFastingModeMealTimeText;

  @NonNull
  public final TextView tvFastingOpenAlertTitle;

  /**
   * Private so that instances come only from bind. It stores the references exactly as passed and
   * does no checks of its own.
   */
  private ActivityFastingModeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFastingModeCustomMealDecrease,
      @NonNull ImageView ivFastingModeCustomMealIncrease,
      @NonNull ImageView ivFastingModeMealEndTime, @NonNull ImageView ivFastingModeMealStartTime,
      @NonNull GeneralRoundConstraintLayout layoutFastingModeCustomMealTime,
      @NonNull GeneralRoundConstraintLayout layoutFastingOpenAlert,
      @NonNull RecyclerView rvFastingModeDesc, @NonNull Switch switchFastingOpenAlert,
      @NonNull CustomTitleView titleLayout, @NonNull TextView tvFastingModeAction,
      @NonNull TextView tvFastingModeCustomMealTime,
      @NonNull TextView tvFastingModeCustomMealTimeTitle, @NonNull TextView tvFastingModeExplain,
      @NonNull TextView tvFastingModeMealEndTime, @NonNull TextView tvFastingModeMealStartTime,
      @NonNull TextView tvFastingModeMealTimeDesc, @NonNull TextView tvFastingModeMealTimeText,
      @NonNull TextView tvFastingOpenAlertTitle) {
    this.rootView = rootView;
    this.ivFastingModeCustomMealDecrease = ivFastingModeCustomMealDecrease;
    this.ivFastingModeCustomMealIncrease = ivFastingModeCustomMealIncrease;
    this.ivFastingModeMealEndTime = ivFastingModeMealEndTime;
    this.ivFastingModeMealStartTime = ivFastingModeMealStartTime;
    this.layoutFastingModeCustomMealTime = layoutFastingModeCustomMealTime;
    this.layoutFastingOpenAlert = layoutFastingOpenAlert;
    this.rvFastingModeDesc = rvFastingModeDesc;
    this.switchFastingOpenAlert = switchFastingOpenAlert;
    this.titleLayout = titleLayout;
    this.tvFastingModeAction = tvFastingModeAction;
    this.tvFastingModeCustomMealTime = tvFastingModeCustomMealTime;
    this.tvFastingModeCustomMealTimeTitle = tvFastingModeCustomMealTimeTitle;
    this.tvFastingModeExplain = tvFastingModeExplain;
    this.tvFastingModeMealEndTime = tvFastingModeMealEndTime;
    this.tvFastingModeMealStartTime = tvFastingModeMealStartTime;
    this.tvFastingModeMealTimeDesc = tvFastingModeMealTimeDesc;
    this.tvFastingModeMealTimeText = tvFastingModeMealTimeText;
    this.tvFastingOpenAlertTitle = tvFastingOpenAlertTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams derived from a parent and is not
   * attached anywhere; the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityFastingModeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastingModeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the inflater can build LayoutParams for the root, but always passes
    // false for attachment. With true, the inflater would return the parent instead of the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.activity_fasting_mode_detail, parent, false);
    // Attaching is done here by hand after inflation. With attachToParent true and a null parent
    // this line throws NullPointerException, so a parent is required whenever attaching is
    // requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout lacking a required id also fails during inflate.
    return bind(root);
  }

  @NonNull
  public static ActivityFastingModeDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still holds the id that was not found, which
    // the code after the labelled block turns into the error message.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path; success leaves
    // the block only through the return inside it.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both
      // iv_fasting_mode_custom_meal_decrease and title_layout were missing, the message would name
      // only iv_fasting_mode_custom_meal_decrease.
      id = R.id.iv_fasting_mode_custom_meal_decrease;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, and returns null when no match exists.
      ImageView ivFastingModeCustomMealDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingModeCustomMealDecrease == null) {
        break missingId;
      }

      id = R.id.iv_fasting_mode_custom_meal_increase;
      ImageView ivFastingModeCustomMealIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingModeCustomMealIncrease == null) {
        break missingId;
      }

      id = R.id.iv_fasting_mode_meal_end_time;
      ImageView ivFastingModeMealEndTime = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingModeMealEndTime == null) {
        break missingId;
      }

      id = R.id.iv_fasting_mode_meal_start_time;
      ImageView ivFastingModeMealStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingModeMealStartTime == null) {
        break missingId;
      }

      id = R.id.layout_fasting_mode_custom_meal_time;
      GeneralRoundConstraintLayout layoutFastingModeCustomMealTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastingModeCustomMealTime == null) {
        break missingId;
      }

      id = R.id.layout_fasting_open_alert;
      GeneralRoundConstraintLayout layoutFastingOpenAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastingOpenAlert == null) {
        break missingId;
      }

      id = R.id.rv_fasting_mode_desc;
      RecyclerView rvFastingModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (rvFastingModeDesc == null) {
        break missingId;
      }

      id = R.id.switch_fasting_open_alert;
      Switch switchFastingOpenAlert = ViewBindings.findChildViewById(rootView, id);
      if (switchFastingOpenAlert == null) {
        break missingId;
      }

      // Each binding resolves title_layout only within its own root, so the same id used in the
      // other fasting layouts does not clash.
      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_fasting_mode_action;
      TextView tvFastingModeAction = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingModeAction == null) {
        break missingId;
      }

      id = R.id.tv_fasting_mode_custom_meal_time;
      TextView tvFastingModeCustomMealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingModeCustomMealTime == null) {
        break missingId;
      }

      id = R.id.tv_fasting_mode_custom_meal_time_title;
      TextView tvFastingModeCustomMealTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingModeCustomMealTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_fasting_mode_explain;
      TextView tvFastingModeExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingModeExplain == null) {
        break missingId;
      }

      id = R.id.tv_fasting_mode_meal_end_time;
      TextView tvFastingModeMealEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingModeMealEndTime == null) {
        break missingId;
      }

      id = R.id.tv_fasting_mode_meal_start_time;
      TextView tvFastingModeMealStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingModeMealStartTime == null) {
        break missingId;
      }

      id = R.id.tv_fasting_mode_meal_time_desc;
      TextView tvFastingModeMealTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingModeMealTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_fasting_mode_meal_time_text;
      TextView tvFastingModeMealTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingModeMealTimeText == null) {
        break missingId;
      }

      id = R.id.tv_fasting_open_alert_title;
      TextView tvFastingOpenAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingOpenAlertTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of any other type passes
      // all eighteen lookups and then throws ClassCastException here.
      return new ActivityFastingModeDetailBinding((ConstraintLayout) rootView,
          ivFastingModeCustomMealDecrease, ivFastingModeCustomMealIncrease,
          ivFastingModeMealEndTime, ivFastingModeMealStartTime, layoutFastingModeCustomMealTime,
          layoutFastingOpenAlert, rvFastingModeDesc, switchFastingOpenAlert, titleLayout,
          tvFastingModeAction, tvFastingModeCustomMealTime, tvFastingModeCustomMealTimeTitle,
          tvFastingModeExplain, tvFastingModeMealEndTime, tvFastingModeMealStartTime,
          tvFastingModeMealTimeDesc, tvFastingModeMealTimeText, tvFastingOpenAlertTitle);
    }
    // Reached only through a break, so id is the first missing view's id. getResourceName gives
    // its full name in the form package:type/entry, so the message shows which XML id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so a layout mismatch surfaces as a crash inside bind unless
    // a caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_new_target_time view tree and its thirteen required children:
 * three WheelPicker views, a BubbleLayout, a LinearLayout and eight TextView views. Both inflate
 * overloads end in bind, which resolves each child by id in a fixed order and stops at the first
 * one absent. The finished object holds the root and every child in final fields, so a caller can
 * reach them without further lookups for as long as it keeps the binding.
 */
package com.fenvatia.haoqing.app.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.BubbleLayout;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

/**
 * Each field's type must match the class of the view with that id in the layout, because bind
 * assigns the lookup results straight into these types.
 */
public final class FragmentNewTargetTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleLayout bubbleTargetSetTip;

  @NonNull
  public final WheelPicker idDateWheel;

  @NonNull
  public final WheelPicker idMonthWheel;

  @NonNull
  public final TextView idRecommendTv;

  @NonNull
  public final WheelPicker idYearWheel;

  @NonNull
  public final LinearLayout layoutDatePicker;

  @NonNull
  public final TextView targetCompleteDate;

  @NonNull
  public final TextView tvIsUp;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTargetDateSetTip;

  @NonNull
  public final TextView tvToKeep;

  @NonNull
  public final TextView tvWeekNum;

  @NonNull
  public final TextView tvWeekWeight;

  private FragmentNewTargetTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleLayout bubbleTargetSetTip, @NonNull WheelPicker idDateWheel,
      @NonNull WheelPicker idMonthWheel, @NonNull TextView idRecommendTv,
      @NonNull WheelPicker idYearWheel, @NonNull LinearLayout layoutDatePicker,
      @NonNull TextView targetCompleteDate, @NonNull TextView tvIsUp, @NonNull TextView tvNext,
      @NonNull TextView tvTargetDateSetTip, @NonNull TextView tvToKeep,
      @NonNull TextView tvWeekNum, @NonNull TextView tvWeekWeight) {
    this.rootView = rootView;
    this.bubbleTargetSetTip = bubbleTargetSetTip;
    this.idDateWheel = idDateWheel;
    this.idMonthWheel = idMonthWheel;
    this.idRecommendTv = idRecommendTv;
    this.idYearWheel = idYearWheel;
    this.layoutDatePicker = layoutDatePicker;
    this.targetCompleteDate = targetCompleteDate;
    this.tvIsUp = tvIsUp;
    this.tvNext = tvNext;
    this.tvTargetDateSetTip = tvTargetDateSetTip;
    this.tvToKeep = tvToKeep;
    this.tvWeekNum = tvWeekNum;
    this.tvWeekWeight = tvWeekWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewTargetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container; the root is neither given layout params from a parent
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTargetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches separately; if attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_target_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTargetTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The thirteen lookups run in a fixed order, and id is overwritten before each one, so at a
    // break it names exactly the view that was not found.
    missingId: {
      id = R.id.bubble_target_set_tip;
      // findChildViewById is generic, so a view of another class under this id fails with a
      // ClassCastException at this assignment, not with the missing-view message below.
      BubbleLayout bubbleTargetSetTip = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTargetSetTip == null) {
        break missingId;
      }

      // The wheels are looked up as date, month, then year, with id_recommend_tv between month and
      // year. If several wheels are missing, the date wheel is the one reported.
      id = R.id.id_date_wheel;
      WheelPicker idDateWheel = ViewBindings.findChildViewById(rootView, id);
      if (idDateWheel == null) {
        break missingId;
      }

      id = R.id.id_month_wheel;
      WheelPicker idMonthWheel = ViewBindings.findChildViewById(rootView, id);
      if (idMonthWheel == null) {
        break missingId;
      }

      id = R.id.id_recommend_tv;
      TextView idRecommendTv = ViewBindings.findChildViewById(rootView, id);
      if (idRecommendTv == null) {
        break missingId;
      }

      id = R.id.id_year_wheel;
      WheelPicker idYearWheel = ViewBindings.findChildViewById(rootView, id);
      if (idYearWheel == null) {
        break missingId;
      }

      id = R.id.layout_date_picker;
      LinearLayout layoutDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatePicker == null) {
        break missingId;
      }

      id = R.id.target_complete_date;
      TextView targetCompleteDate = ViewBindings.findChildViewById(rootView, id);
      if (targetCompleteDate == null) {
        break missingId;
      }

      id = R.id.tv_is_up;
      TextView tvIsUp = ViewBindings.findChildViewById(rootView, id);
      if (tvIsUp == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_target_date_set_tip;
      TextView tvTargetDateSetTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDateSetTip == null) {
        break missingId;
      }

      id = R.id.tv_to_keep;
      TextView tvToKeep = ViewBindings.findChildViewById(rootView, id);
      if (tvToKeep == null) {
        break missingId;
      }

      id = R.id.tv_week_num;
      TextView tvWeekNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekNum == null) {
        break missingId;
      }

      id = R.id.tv_week_weight;
      TextView tvWeekWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekWeight == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws a
      // ClassCastException otherwise.
      return new FragmentNewTargetTimeBinding((ConstraintLayout) rootView, bubbleTargetSetTip,
          idDateWheel, idMonthWheel, idRecommendTv, idYearWheel, layoutDatePicker,
          targetCompleteDate, tvIsUp, tvNext, tvTargetDateSetTip, tvToKeep, tvWeekNum, tvWeekWeight);
    }
    // For example, if only tv_week_weight is absent, the first twelve lookups succeed, id ends as
    // R.id.tv_week_weight, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

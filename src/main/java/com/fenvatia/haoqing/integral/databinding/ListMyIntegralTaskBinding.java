/*
 * Holds typed references to the children of an inflated list_my_integral_task layout: three groups
 * named bonus, daily and new, each with a LinearLayout, a RecyclerView and an expand TextView,
 * plus one IntegralMultiTaskView. bind resolves the ten ids in a fixed order (the three
 * LinearLayouts, the three RecyclerViews, the three TextViews, then the multi-task view) and
 * builds the binding only when all ten exist. A layout missing several reports just the earliest
 * in that order, through a NullPointerException carrying its resource name.
 */
package com.fenvatia.haoqing.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.integral.special.IntegralMultiTaskView;

public final class ListMyIntegralTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIntegralBonusTask;

  @NonNull
  public final LinearLayout llIntegralDailyTask;

  @NonNull
  public final LinearLayout llIntegralNewTask;

  @NonNull
  public final RecyclerView recycleBonus;

  @NonNull
  public final RecyclerView recycleDaily;

  @NonNull
  public final RecyclerView recycleNew;

  @NonNull
  public final TextView tvExpandBonusTask;

  @NonNull
  public final TextView tvExpandDailyTask;

  @NonNull
  public final TextView tvExpandNewTask;

  @NonNull
  public final IntegralMultiTaskView viewMultiTask;

  private ListMyIntegralTaskBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIntegralBonusTask, @NonNull LinearLayout llIntegralDailyTask,
      @NonNull LinearLayout llIntegralNewTask, @NonNull RecyclerView recycleBonus,
      @NonNull RecyclerView recycleDaily, @NonNull RecyclerView recycleNew,
      @NonNull TextView tvExpandBonusTask, @NonNull TextView tvExpandDailyTask,
      @NonNull TextView tvExpandNewTask, @NonNull IntegralMultiTaskView viewMultiTask) {
    this.rootView = rootView;
    this.llIntegralBonusTask = llIntegralBonusTask;
    this.llIntegralDailyTask = llIntegralDailyTask;
    this.llIntegralNewTask = llIntegralNewTask;
    this.recycleBonus = recycleBonus;
    this.recycleDaily = recycleDaily;
    this.recycleNew = recycleNew;
    this.tvExpandBonusTask = tvExpandBonusTask;
    this.tvExpandDailyTask = tvExpandDailyTask;
    this.tvExpandNewTask = tvExpandNewTask;
    this.viewMultiTask = viewMultiTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMyIntegralTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMyIntegralTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only contributes layout params and addView attaches
    // afterwards, so bind always receives the layout root and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_my_integral_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMyIntegralTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching so that a break leaves id naming the missing view.
    // For example, if recycle_daily is absent, the three LinearLayouts and recycle_bonus are
    // found, id is R.id.recycle_daily at the break, and the message names it.
    missingId: {
      id = R.id.ll_integral_bonus_task;
      LinearLayout llIntegralBonusTask = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIntegralBonusTask == null) {
        break missingId;
      }

      id = R.id.ll_integral_daily_task;
      LinearLayout llIntegralDailyTask = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIntegralDailyTask == null) {
        break missingId;
      }

      id = R.id.ll_integral_new_task;
      LinearLayout llIntegralNewTask = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIntegralNewTask == null) {
        break missingId;
      }

      id = R.id.recycle_bonus;
      RecyclerView recycleBonus = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycleBonus == null) {
        break missingId;
      }

      id = R.id.recycle_daily;
      RecyclerView recycleDaily = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycleDaily == null) {
        break missingId;
      }

      id = R.id.recycle_new;
      RecyclerView recycleNew = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycleNew == null) {
        break missingId;
      }

      id = R.id.tv_expand_bonus_task;
      TextView tvExpandBonusTask = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpandBonusTask == null) {
        break missingId;
      }

      id = R.id.tv_expand_daily_task;
      TextView tvExpandDailyTask = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpandDailyTask == null) {
        break missingId;
      }

      id = R.id.tv_expand_new_task;
      TextView tvExpandNewTask = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpandNewTask == null) {
        break missingId;
      }

      id = R.id.view_multi_task;
      // The result is cast to the custom view type, so a view with this id of another class throws
      // ClassCastException instead of yielding null.
      IntegralMultiTaskView viewMultiTask =
          (IntegralMultiTaskView) ViewBindings.findChildViewById(rootView, id);
      if (viewMultiTask == null) {
        break missingId;
      }

      // Several arguments share a type, so swapping two of them, such as recycleBonus and
      // recycleDaily, would still compile but bind the wrong views to the fields.
      return new ListMyIntegralTaskBinding((LinearLayout) rootView, llIntegralBonusTask,
          llIntegralDailyTask, llIntegralNewTask, recycleBonus, recycleDaily, recycleNew,
          tvExpandBonusTask, tvExpandDailyTask, tvExpandNewTask, viewMultiTask);
    }
    // Reached only after a break; getResourceName turns the stored id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

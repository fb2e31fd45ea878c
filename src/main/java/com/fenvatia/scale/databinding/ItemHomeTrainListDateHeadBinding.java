/*
 * Wraps the item_home_train_list_date_head layout: a ConstraintLayout root with a button
 * container, a plain guide view, a SportPlanProgressView, a RecyclerView and two text views. The
 * inflate overloads build the tree and delegate to bind. bind finds the six children by id in
 * declaration order and throws on the first one absent. None of the fields are null in a returned
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.cydetor.view.SportPlanProgressView;

public final class ItemHomeTrainListDateHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnRestInMenstrualSingleton;

  /**
   * Held only as a plain View, so bind accepts any view type at this id.
   */
  @NonNull
  public final View guideDateView;

  @NonNull
  public final SportPlanProgressView planProgressHead;

  @NonNull
  public final RecyclerView rvPlanDate;

  @NonNull
  public final TextView tvPlanDateHead;

  @NonNull
  public final TextView tvQuickToToday;

  private ItemHomeTrainListDateHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnRestInMenstrualSingleton, @NonNull View guideDateView,
      @NonNull SportPlanProgressView planProgressHead, @NonNull RecyclerView rvPlanDate,
      @NonNull TextView tvPlanDateHead, @NonNull TextView tvQuickToToday) {
    this.rootView = rootView;
    this.btnRestInMenstrualSingleton = btnRestInMenstrualSingleton;
    this.guideDateView = guideDateView;
    this.planProgressHead = planProgressHead;
    this.rvPlanDate = rvPlanDate;
    this.tvPlanDateHead = tvPlanDateHead;
    this.tvQuickToToday = tvQuickToToday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTrainListDateHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTrainListDateHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root itself is returned; when attachToParent is true the
    // root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_home_train_list_date_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTrainListDateHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This id is written in camel case, unlike the others, so the layout must keep that exact
      // name for the lookup to succeed.
      id = R.id.btnRestInMenstrualSingleton;
      LinearLayout btnRestInMenstrualSingleton = rootView.findViewById(id);
      if (btnRestInMenstrualSingleton == null) {
        break missingId;
      }

      id = R.id.guide_date_view;
      View guideDateView = rootView.findViewById(id);
      if (guideDateView == null) {
        break missingId;
      }

      id = R.id.plan_progress_head;
      // If the view at this id is not a SportPlanProgressView, the assignment throws
      // ClassCastException instead of reporting a missing view.
      SportPlanProgressView planProgressHead = rootView.findViewById(id);
      if (planProgressHead == null) {
        break missingId;
      }

      id = R.id.rv_plan_date;
      RecyclerView rvPlanDate = rootView.findViewById(id);
      if (rvPlanDate == null) {
        break missingId;
      }

      id = R.id.tv_plan_date_head;
      TextView tvPlanDateHead = rootView.findViewById(id);
      if (tvPlanDateHead == null) {
        break missingId;
      }

      id = R.id.tv_quick_to_today;
      TextView tvQuickToToday = rootView.findViewById(id);
      if (tvQuickToToday == null) {
        break missingId;
      }

      return new ItemHomeTrainListDateHeadBinding((ConstraintLayout) rootView,
          btnRestInMenstrualSingleton, guideDateView, planProgressHead, rvPlanDate, tvPlanDateHead,
          tvQuickToToday);
    }
    // id holds the last id tried, e.g. rv_plan_date when the first three lookups succeed, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

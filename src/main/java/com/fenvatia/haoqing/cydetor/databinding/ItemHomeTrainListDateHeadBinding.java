/*
 * Binds the views of the layout item_home_train_list_date_head, a ConstraintLayout root plus seven
 * children, to final fields so callers can reach them without their own lookups. An instance comes
 * from bind, called either directly on an already inflated tree or through one of the two inflate
 * methods, which build the tree first and then call bind. bind searches for each required child by
 * id in a fixed order and constructs the binding only when all seven are found. Each field is set
 * once in the private constructor and never changes after that.
 */
package com.fenvatia.haoqing.cydetor.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.ui.activity.cydetor.view.SportPlanProgressView;

public final class ItemHomeTrainListDateHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnRestInMenstrualSingleton;

  @NonNull
  public final View guideDateView;

  @NonNull
  public final SportPlanProgressView planProgressHead;

  @NonNull
  public final RecyclerView rvPlanDate;

  @NonNull
  public final TextView tvCydeTorPersonalTag;

  @NonNull
  public final TextView tvPlanDateHead;

  @NonNull
  public final TextView tvQuickToToday;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind has already
   * checked every argument for null.
   */
  private ItemHomeTrainListDateHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnRestInMenstrualSingleton, @NonNull View guideDateView,
      @NonNull SportPlanProgressView planProgressHead, @NonNull RecyclerView rvPlanDate,
      @NonNull TextView tvCydeTorPersonalTag, @NonNull TextView tvPlanDateHead,
      @NonNull TextView tvQuickToToday) {
    this.rootView = rootView;
    this.btnRestInMenstrualSingleton = btnRestInMenstrualSingleton;
    this.guideDateView = guideDateView;
    this.planProgressHead = planProgressHead;
    this.rvPlanDate = rvPlanDate;
    this.tvCydeTorPersonalTag = tvCydeTorPersonalTag;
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
    // Because no parent is given, the root's own layout attributes have no parent to resolve
    // against, so the caller supplies layout parameters when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTrainListDateHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so parent only supplies the root's
    // layout parameters here; the root is added to parent on the next lines, and only when asked.
    View root = inflater.inflate(R.layout.item_home_train_list_date_head, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTrainListDateHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The lookups follow the field order and stop at the first child that is absent. For example,
    // if btnRestInMenstrualSingleton is found but guide_date_view is not, id keeps the
    // guide_date_view value and the remaining five are never searched.
    missingId: {
      id = com.fenvatia.scale.R.id.btnRestInMenstrualSingleton;
      LinearLayout btnRestInMenstrualSingleton = ViewBindings.findChildViewById(rootView, id);
      if (btnRestInMenstrualSingleton == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.guide_date_view;
      View guideDateView = ViewBindings.findChildViewById(rootView, id);
      if (guideDateView == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.plan_progress_head;
      SportPlanProgressView planProgressHead = ViewBindings.findChildViewById(rootView, id);
      if (planProgressHead == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.rv_plan_date;
      RecyclerView rvPlanDate = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanDate == null) {
        break missingId;
      }

      // The id tv_custom_train_personal_tag fills the field tvCydeTorPersonalTag, so the id name
      // and the field name differ here.
      id = com.fenvatia.scale.R.id.tv_custom_train_personal_tag;
      TextView tvCydeTorPersonalTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCydeTorPersonalTag == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_plan_date_head;
      TextView tvPlanDateHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDateHead == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_quick_to_today;
      TextView tvQuickToToday = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickToToday == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups returned non-null views.
      return new ItemHomeTrainListDateHeadBinding((ConstraintLayout) rootView,
          btnRestInMenstrualSingleton, guideDateView, planProgressHead, rvPlanDate,
          tvCydeTorPersonalTag, tvPlanDateHead, tvQuickToToday);
    }
    // Converts the numeric id into its full resource name, made of package, type and entry, for
    // the exception message. An id unknown to these resources would make getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

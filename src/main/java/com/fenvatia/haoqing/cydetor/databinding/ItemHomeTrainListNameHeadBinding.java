/*
 * Binds the layout item_home_train_list_name_head: a ConstraintLayout root with a FrameLayout,
 * layout_plan_action, and two TextViews, tv_plan_name and tv_skip. Instances come only from bind,
 * called either directly or through inflate. bind checks the three children in that order, so a
 * binding never holds a null view.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;

public final class ItemHomeTrainListNameHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutPlanAction;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvSkip;

  private ItemHomeTrainListNameHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutPlanAction, @NonNull TextView tvPlanName,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.layoutPlanAction = layoutPlanAction;
    this.tvPlanName = tvPlanName;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTrainListNameHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved, and attaching the root is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTrainListNameHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; the root joins parent on the next lines, and
    // when attachToParent is true a null parent throws there.
    View root = inflater.inflate(R.layout.item_home_train_list_name_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTrainListNameHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If layout_plan_action and tv_plan_name are found but tv_skip is not, id ends as the tv_skip
    // value and the exception names that view.
    missingId: {
      id = com.fenvatia.scale.R.id.layout_plan_action;
      FrameLayout layoutPlanAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanAction == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      return new ItemHomeTrainListNameHeadBinding((ConstraintLayout) rootView, layoutPlanAction,
          tvPlanName, tvSkip);
    }
    // The numeric id becomes a readable resource name for the message. An id these resources do
    // not know would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

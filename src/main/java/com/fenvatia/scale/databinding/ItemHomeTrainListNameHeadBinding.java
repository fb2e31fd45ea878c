/*
 * Wraps the item_home_train_list_name_head layout, a ConstraintLayout root with a FrameLayout
 * action container and plan-name and skip text views. inflate builds the tree and passes it to
 * bind. bind looks the three children up in that order and throws on the first missing one, naming
 * it.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemHomeTrainListNameHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A container rather than a leaf view; bind checks only that it exists, not what it holds.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTrainListNameHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns this layout's root; the separate addView runs only
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_train_list_name_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTrainListNameHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_plan_action;
      FrameLayout layoutPlanAction = rootView.findViewById(id);
      if (layoutPlanAction == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = rootView.findViewById(id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      return new ItemHomeTrainListNameHeadBinding((ConstraintLayout) rootView, layoutPlanAction,
          tvPlanName, tvSkip);
    }
    // Example: with layout_plan_action and tv_plan_name present but no tv_skip, id still holds
    // tv_skip's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the five child views of a step history row, one image and four text
 * views, found by id in the inflated layout. inflate creates the tree and passes its root to bind.
 * bind looks up each child in turn and calls the private constructor only after all five are
 * found. An absent child becomes a NullPointerException naming that view's resource, so callers
 * never receive a half-filled holder.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemStepHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other public fields, set once in the constructor and guaranteed non-null by the
   * checks in bind.
   */
  @NonNull
  public final ImageView ivStepSelect;

  @NonNull
  public final TextView tvStepBurn;

  @NonNull
  public final TextView tvStepName;

  @NonNull
  public final TextView tvStepTime;

  @NonNull
  public final TextView tvStepValue;

  private ItemStepHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStepSelect, @NonNull TextView tvStepBurn, @NonNull TextView tvStepName,
      @NonNull TextView tvStepTime, @NonNull TextView tvStepValue) {
    this.rootView = rootView;
    this.ivStepSelect = ivStepSelect;
    this.tvStepBurn = tvStepBurn;
    this.tvStepName = tvStepName;
    this.tvStepTime = tvStepTime;
    this.tvStepValue = tvStepValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root has no parent and no layout parameters derived
   * from one.
   */
  @NonNull
  public static ItemStepHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, so the inflater returns the
    // layout's own root rather than the parent. The view is then added by hand, which is why bind
    // always receives the row itself.
    View root = inflater.inflate(R.layout.item_step_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared. If two children were missing, say
   * tv_step_name and tv_step_value, only tv_step_name would be reported, because the first failed
   * check breaks out.
   */
  @NonNull
  public static ItemStepHistoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_step_select;
      ImageView ivStepSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivStepSelect == null) {
        break missingId;
      }

      id = R.id.tv_step_burn;
      TextView tvStepBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvStepBurn == null) {
        break missingId;
      }

      id = R.id.tv_step_name;
      TextView tvStepName = ViewBindings.findChildViewById(rootView, id);
      if (tvStepName == null) {
        break missingId;
      }

      id = R.id.tv_step_time;
      TextView tvStepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTime == null) {
        break missingId;
      }

      id = R.id.tv_step_value;
      TextView tvStepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStepValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemStepHistoryBinding((ConstraintLayout) rootView, ivStepSelect, tvStepBurn,
          tvStepName, tvStepTime, tvStepValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_train_plan_adjust layout to typed fields for its title bar, a FrameLayout for
 * date-setting content, a ConstraintLayout used as a button area, and two TextViews. Both inflate
 * overloads hand the new tree to bind. bind resolves all five ids in turn and constructs the
 * binding only when each one is found, so every public field is non-null afterwards.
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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityTrainPlanAdjustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final FrameLayout trainSetDateFragment;

  @NonNull
  public final ConstraintLayout tvBtn;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNext;

  private ActivityTrainPlanAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitleView titleLayout, @NonNull FrameLayout trainSetDateFragment,
      @NonNull ConstraintLayout tvBtn, @NonNull TextView tvHint, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.trainSetDateFragment = trainSetDateFragment;
    this.tvBtn = tvBtn;
    this.tvHint = tvHint;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainPlanAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainPlanAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever attachToParent says, so bind runs on the inflated root
    // itself rather than on parent, which is what inflate would return if it attached.
    View root = inflater.inflate(R.layout.activity_train_plan_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainPlanAdjustBinding bind(@NonNull View rootView) {
    int id;
    // If title_layout is absent, the labelled block is left at once with id still holding
    // R.id.title_layout, and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.train_set_date_fragment;
      FrameLayout trainSetDateFragment = ViewBindings.findChildViewById(rootView, id);
      if (trainSetDateFragment == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      ConstraintLayout tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new ActivityTrainPlanAdjustBinding((ConstraintLayout) rootView, titleLayout,
          trainSetDateFragment, tvBtn, tvHint, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

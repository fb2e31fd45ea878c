/*
 * Gives typed access to the views of the activity_weight_target_question layout, including an
 * image, a text, a title bar, a spacer and a FrameLayout container. The two inflate overloads
 * funnel into bind, which resolves every child by id in a fixed order and stores the results in
 * final fields. If any lookup returns null, bind stops at once and throws an exception naming that
 * id. The root ConstraintLayout serves as getRoot and also fills layoutTrainPlanSet.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.velrono.R;

public final class ActivityVelroNoQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTrainSetTopBg;

  @NonNull
  public final ConstraintLayout layoutTrainPlanSet;

  @NonNull
  public final ImageView pagView;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final Space topGuide;

  @NonNull
  public final FrameLayout trainSetFragment;

  /**
   * Each argument has already been null-checked in bind, so every public field is non-null for the
   * life of the binding.
   */
  private ActivityVelroNoQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTrainSetTopBg, @NonNull ConstraintLayout layoutTrainPlanSet,
      @NonNull ImageView pagView, @NonNull TextView tipsTv, @NonNull CustomTitleView titleLayout,
      @NonNull Space topGuide, @NonNull FrameLayout trainSetFragment) {
    this.rootView = rootView;
    this.ivTrainSetTopBg = ivTrainSetTopBg;
    this.layoutTrainPlanSet = layoutTrainPlanSet;
    this.pagView = pagView;
    this.tipsTv = tipsTv;
    this.titleLayout = titleLayout;
    this.topGuide = topGuide;
    this.trainSetFragment = trainSetFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVelroNoQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without attaching it, so the caller adds getRoot() to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVelroNoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the parent's layout params but returns the
    // inflated root, which is what bind expects as its starting point.
    View root = inflater.inflate(R.layout.activity_weight_target_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVelroNoQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // The labelled block lets one shared error path handle every failed lookup. The order of the
    // lookups decides which id is reported when several are missing.
    missingId: {
      id = R.id.iv_train_set_top_bg;
      ImageView ivTrainSetTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainSetTopBg == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so this field is the same object as rootView.
      ConstraintLayout layoutTrainPlanSet = (ConstraintLayout) rootView;

      id = R.id.pagView;
      ImageView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Space topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.train_set_fragment;
      FrameLayout trainSetFragment = ViewBindings.findChildViewById(rootView, id);
      if (trainSetFragment == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field; both casts apply to the
      // same view.
      return new ActivityVelroNoQuestionBinding((ConstraintLayout) rootView, ivTrainSetTopBg,
          layoutTrainPlanSet, pagView, tipsTv, titleLayout, topGuide, trainSetFragment);
    }
    // id still holds the id whose lookup failed, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_train_plan_set_new layout to twelve view references. Among them are two
 * FrameLayouts for train-set content, a PAGView, a constraint Group, a Space guide, a button area
 * and hint text. inflate builds the tree and passes it to bind, which resolves eleven of them by
 * id and takes layoutTrainPlanSet straight from the root. The binding object is built only after
 * all lookups succeed; the first missing id stops the search and is reported in the exception.
 */
package com.fenvatia.haoqing.cydetor.databinding;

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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

import org.libpag.PAGView;

public final class ActivityTrainPlanSetNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnLayout;

  @NonNull
  public final Group groupTrainSet;

  @NonNull
  public final ImageView ivTrainSetTopBg;

  /**
   * Same object as rootView, so changes made through this field and through getRoot affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout layoutTrainPlanSet;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final Space topGuide;

  @NonNull
  public final FrameLayout trainSetDateFragment;

  @NonNull
  public final FrameLayout trainSetFragment;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNext;

  private ActivityTrainPlanSetNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnLayout, @NonNull Group groupTrainSet,
      @NonNull ImageView ivTrainSetTopBg, @NonNull ConstraintLayout layoutTrainPlanSet,
      @NonNull PAGView pagView, @NonNull TextView tipsTv, @NonNull CustomTitleView titleLayout,
      @NonNull Space topGuide, @NonNull FrameLayout trainSetDateFragment,
      @NonNull FrameLayout trainSetFragment, @NonNull TextView tvHint, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.groupTrainSet = groupTrainSet;
    this.ivTrainSetTopBg = ivTrainSetTopBg;
    this.layoutTrainPlanSet = layoutTrainPlanSet;
    this.pagView = pagView;
    this.tipsTv = tipsTv;
    this.titleLayout = titleLayout;
    this.topGuide = topGuide;
    this.trainSetDateFragment = trainSetDateFragment;
    this.trainSetFragment = trainSetFragment;
    this.tvHint = tvHint;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainPlanSetNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root's layout params are not set
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainPlanSetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false here and any attaching happens below, so the value passed to
    // bind is always the inflated root.
    View root = inflater.inflate(R.layout.activity_train_plan_set_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainPlanSetNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLayout;
      ConstraintLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.group_train_set;
      Group groupTrainSet = ViewBindings.findChildViewById(rootView, id);
      if (groupTrainSet == null) {
        break missingId;
      }

      id = R.id.iv_train_set_top_bg;
      ImageView ivTrainSetTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainSetTopBg == null) {
        break missingId;
      }

      // The root layout itself is also exposed as layoutTrainPlanSet
      ConstraintLayout layoutTrainPlanSet = (ConstraintLayout) rootView;

      // The cast just above runs before the remaining lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException even if every id is present. No id is
      // recorded for it, so a later missing-view message always names a child id.
      id = R.id.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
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

      // topGuide is a Space and is still required; removing it from the layout makes bind throw
      // even though it draws nothing.
      id = R.id.top_guide;
      Space topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.train_set_date_fragment;
      FrameLayout trainSetDateFragment = ViewBindings.findChildViewById(rootView, id);
      if (trainSetDateFragment == null) {
        break missingId;
      }

      id = R.id.train_set_fragment;
      FrameLayout trainSetFragment = ViewBindings.findChildViewById(rootView, id);
      if (trainSetFragment == null) {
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

      // The root is cast again here and passed as rootView, alongside layoutTrainPlanSet, which
      // already holds the same reference.
      return new ActivityTrainPlanSetNewBinding((ConstraintLayout) rootView, btnLayout,
          groupTrainSet, ivTrainSetTopBg, layoutTrainPlanSet, pagView, tipsTv, titleLayout,
          topGuide, trainSetDateFragment, trainSetFragment, tvHint, tvNext);
    }
    // Only the first missing view is reported; if several are absent, restoring one can reveal the
    // next on a later run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

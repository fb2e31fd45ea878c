/*
 * Wraps the step-history activity layout so that callers reach its eight child views through typed
 * fields instead of looking them up by id. Either inflate method builds the view tree from the
 * layout resource and passes it to bind. bind looks up each child under the root in a fixed order
 * and builds the binding only when every one is found. The root must be a ConstraintLayout,
 * because bind casts it to that type. All fields are final, so a binding keeps pointing at the
 * same view instances for its whole life.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityStatisticsStepHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final FrameLayout layoutDel;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final PullToRefreshRecyclerView rvStatisticsStep;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  private ActivityStatisticsStepHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull FrameLayout layoutDel,
      @NonNull LinearLayout layoutEdit, @NonNull PullToRefreshRecyclerView rvStatisticsStep,
      @NonNull CustomTitleView titleLayout, @NonNull TextView tvCancel, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.layoutDel = layoutDel;
    this.layoutEdit = layoutEdit;
    this.rvStatisticsStep = rvStatisticsStep;
    this.titleLayout = titleLayout;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsStepHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_* attributes cannot be turned into layout params,
    // and the view is attached nowhere. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsStepHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. This way parent only
    // supplies layout params, and the returned View is the layout's root rather than the parent.
    // The explicit addView below does the attaching, so a true attachToParent needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_statistics_step_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsStepHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was not found.
    // For example, if tv_cancel is absent, the six earlier lookups succeeded, the message names
    // tv_cancel, and tv_delete and tv_edit are never searched.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_del;
      FrameLayout layoutDel = ViewBindings.findChildViewById(rootView, id);
      if (layoutDel == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.rv_statistics_step;
      PullToRefreshRecyclerView rvStatisticsStep = ViewBindings.findChildViewById(rootView, id);
      if (rvStatisticsStep == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityStatisticsStepHistoryBinding((ConstraintLayout) rootView, ivDelete,
          layoutDel, layoutEdit, rvStatisticsStep, titleLayout, tvCancel, tvDelete, tvEdit);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

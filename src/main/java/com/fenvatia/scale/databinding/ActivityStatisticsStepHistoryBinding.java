/*
 * Binds the views of the activity_statistics_step_history layout to typed fields. inflate builds
 * the view tree from that layout resource and passes its root to bind, which finds eight child
 * views by id and hands them with the root to the private constructor. bind can also be called
 * alone on a tree inflated elsewhere. Because bind throws before constructing when any lookup
 * fails, every returned instance holds only non-null views, all fixed to the tree given at bind
 * time.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityStatisticsStepHistoryBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsStepHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while attachToRoot is false lets the inflater build layout params from it
    // without adding the view. The add is done by hand below because with attachToRoot true
    // inflate would return the parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_statistics_step_history, parent, false);
    // attachToParent true requires a non-null parent; with null, addView would throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsStepHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor, and id still
    // holds the id that was not found.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_del;
      FrameLayout layoutDel = rootView.findViewById(id);
      if (layoutDel == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = rootView.findViewById(id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.rv_statistics_step;
      PullToRefreshRecyclerView rvStatisticsStep = rootView.findViewById(id);
      if (rvStatisticsStep == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // Reached only when all eight lookups return views. The cast requires the layout's root
      // element to be a ConstraintLayout, otherwise it throws ClassCastException.
      return new ActivityStatisticsStepHistoryBinding((ConstraintLayout) rootView, ivDelete,
          layoutDel, layoutEdit, rvStatisticsStep, titleLayout, tvCancel, tvDelete, tvEdit);
    }
    // Example: if tv_cancel is absent, lookups stop there, id holds R.id.tv_cancel, and its full
    // resource name in package:id/tv_cancel form goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

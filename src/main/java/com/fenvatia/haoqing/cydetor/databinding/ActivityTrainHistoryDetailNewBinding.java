/*
 * Wraps the inflated activity_train_history_detail_new layout and keeps direct references to its
 * title container, its RecyclerView and its CustomTitleView, so callers need not call findViewById
 * again. Either inflate overload builds the view tree and passes it to bind. bind looks up each
 * child by id and calls the private constructor only after every lookup succeeds. Callers then
 * reach the views through the public final fields and the root through getRoot.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityTrainHistoryDetailNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final RecyclerView rvTrainDetail;

  @NonNull
  public final CustomTitleView targetTitle;

  private ActivityTrainHistoryDetailNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutTitle, @NonNull RecyclerView rvTrainDetail,
      @NonNull CustomTitleView targetTitle) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvTrainDetail = rvTrainDetail;
    this.targetTitle = targetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainHistoryDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainHistoryDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build root layout params that
    // match the parent's type without adding the view; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_train_history_detail_new, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainHistoryDetailNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the view that was
    // not found. Lookups run in field order, so the first absent view is the one reported.
    missingId: {
      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_train_detail;
      RecyclerView rvTrainDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvTrainDetail == null) {
        break missingId;
      }

      id = R.id.target_title;
      CustomTitleView targetTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetTitle == null) {
        break missingId;
      }

      return new ActivityTrainHistoryDetailNewBinding((ConstraintLayout) rootView, layoutTitle,
          rvTrainDetail, targetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

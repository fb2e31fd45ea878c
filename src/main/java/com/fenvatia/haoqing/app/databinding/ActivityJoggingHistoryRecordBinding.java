/*
 * Binds the activity_jogging_history_record layout: inflate creates the view tree, optionally
 * attaches it, and passes it to bind. bind fetches rv_jogging_record as a
 * PullToRefreshRecyclerView and title_view as a CustomTitleView from under the root. Both must
 * exist; the first missing one stops bind with a NullPointerException that names its id.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityJoggingHistoryRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView rvJoggingRecord;

  @NonNull
  public final CustomTitleView titleView;

  private ActivityJoggingHistoryRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullToRefreshRecyclerView rvJoggingRecord, @NonNull CustomTitleView titleView) {
    this.rootView = rootView;
    this.rvJoggingRecord = rvJoggingRecord;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance that was inflated or passed to bind, typed as
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityJoggingHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoggingHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_jogging_history_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoggingHistoryRecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // rv_jogging_record is checked first, so if both views are missing the error names it; with
    // both present the block ends in the return below and the throw is skipped.
    missingId: {
      id = R.id.rv_jogging_record;
      PullToRefreshRecyclerView rvJoggingRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvJoggingRecord == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Needs the layout's root to be a ConstraintLayout for this cast to succeed.
      return new ActivityJoggingHistoryRecordBinding((ConstraintLayout) rootView, rvJoggingRecord,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

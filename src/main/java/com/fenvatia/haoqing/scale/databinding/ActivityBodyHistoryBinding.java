/*
 * Holds the views of the body-history layout: a ConstraintLayout root with a no-data layout, a
 * title view, a RecyclerView and a ProgressBar. Callers either inflate the layout through inflate
 * or wrap an existing view through bind. In both cases bind finds every child by id and fails at
 * the first one missing, so each public field is non-null once an instance exists.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityBodyHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomListNoDataLayout nodataLayout;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final RecyclerView zalvaDexDetailList;

  @NonNull
  public final ProgressBar zalvaDexDetailPb;

  private ActivityBodyHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomListNoDataLayout nodataLayout, @NonNull CustomTitleView titleLayout,
      @NonNull RecyclerView zalvaDexDetailList, @NonNull ProgressBar zalvaDexDetailPb) {
    this.rootView = rootView;
    this.nodataLayout = nodataLayout;
    this.titleLayout = titleLayout;
    this.zalvaDexDetailList = zalvaDexDetailList;
    this.zalvaDexDetailPb = zalvaDexDetailPb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so any parent only shapes the layout params. Attaching,
    // if asked for, is done by hand before bind runs.
    View root = inflater.inflate(R.layout.activity_body_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyHistoryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.nodata_layout;
      CustomListNoDataLayout nodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The field zalvaDexDetailList is filled from the id weight_summary_detail_list; the two
      // names differ.
      id = R.id.weight_summary_detail_list;
      RecyclerView zalvaDexDetailList = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailList == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_pb;
      ProgressBar zalvaDexDetailPb = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailPb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityBodyHistoryBinding((ConstraintLayout) rootView, nodataLayout, titleLayout,
          zalvaDexDetailList, zalvaDexDetailPb);
    }
    // Reached only by a break. For example, if title_layout is absent, id still holds
    // R.id.title_layout and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

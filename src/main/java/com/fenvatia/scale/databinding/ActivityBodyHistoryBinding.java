/*
 * Wraps the body history layout, whose ConstraintLayout root holds a no-data placeholder, a title
 * view, a RecyclerView and a ProgressBar. inflate produces the root and hands it to bind. bind
 * finds the four children by id and throws a NullPointerException naming the first one it does not
 * find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityBodyHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomListNoDataLayout nodataLayout;

  @NonNull
  public final CustomTitleView titleLayout;

  /**
   * This field and zalvaDexDetailPb are filled from R.id.weight_summary_detail_list and
   * R.id.weight_summary_detail_pb. Their names do not follow those ids, so search the layout for
   * the ids when changing these views.
   */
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
    // bind needs the inflated root rather than the parent, so attachment is done by hand below
    // instead of by the inflater.
    View root = inflater.inflate(R.layout.activity_body_history, parent, false);
    // A null parent combined with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.nodata_layout;
      CustomListNoDataLayout nodataLayout = rootView.findViewById(id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_list;
      RecyclerView zalvaDexDetailList = rootView.findViewById(id);
      if (zalvaDexDetailList == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_pb;
      ProgressBar zalvaDexDetailPb = rootView.findViewById(id);
      if (zalvaDexDetailPb == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing nodata_layout is reported by name even if
      // the root is also of the wrong type.
      return new ActivityBodyHistoryBinding((ConstraintLayout) rootView, nodataLayout, titleLayout,
          zalvaDexDetailList, zalvaDexDetailPb);
    }
    // For a root that lacks only R.id.title_layout, id stops at that value and the message names
    // title_layout. The list and the progress bar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

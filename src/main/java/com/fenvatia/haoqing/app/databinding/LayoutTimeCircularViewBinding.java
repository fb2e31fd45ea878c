/*
 * Gives typed access to a CircularView and two TextViews inside the layout_time_circular_view
 * layout, held under a ConstraintLayout root. Callers either inflate through one of the two
 * overloads or pass an existing tree to bind. bind resolves the three ids in order and returns a
 * binding holding them with the root, or throws an exception naming the first missing id.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.app.R;
import com.fenvatia.haoqing.dralerex.main.train.views.CircularView;

public final class LayoutTimeCircularViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularView timeCircularView;

  @NonNull
  public final TextView timeCircularViewTargetDurationDescription;

  @NonNull
  public final TextView timeCircularViewTargetDurationTv;

  private LayoutTimeCircularViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularView timeCircularView,
      @NonNull TextView timeCircularViewTargetDurationDescription,
      @NonNull TextView timeCircularViewTargetDurationTv) {
    this.rootView = rootView;
    this.timeCircularView = timeCircularView;
    this.timeCircularViewTargetDurationDescription = timeCircularViewTargetDurationDescription;
    this.timeCircularViewTargetDurationTv = timeCircularViewTargetDurationTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeCircularViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeCircularViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params; attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_time_circular_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeCircularViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are checked in the order below, so if both text views are missing the error names the
    // description view, the earlier of the two.
    missingId: {
      id = R.ViewId.time_circular_view;
      CircularView timeCircularView = ViewBindings.findChildViewById(rootView, id);
      if (timeCircularView == null) {
        break missingId;
      }

      id = R.ViewId.time_circular_view_target_duration_description;
      TextView timeCircularViewTargetDurationDescription = ViewBindings.findChildViewById(rootView, id);
      if (timeCircularViewTargetDurationDescription == null) {
        break missingId;
      }

      id = R.ViewId.time_circular_view_target_duration_tv;
      TextView timeCircularViewTargetDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (timeCircularViewTargetDurationTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after all three children were found.
      return new LayoutTimeCircularViewBinding((ConstraintLayout) rootView, timeCircularView,
          timeCircularViewTargetDurationDescription, timeCircularViewTargetDurationTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

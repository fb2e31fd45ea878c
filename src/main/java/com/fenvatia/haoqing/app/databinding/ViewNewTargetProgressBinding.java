/*
 * Binds the view_new_target_progress layout, a FrameLayout that holds an ImageView and a
 * NewTargetProgressView, to typed fields. Both inflate methods end in bind, which looks up the two
 * children by id and throws, naming the first one missing.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetProgressView;

public final class ViewNewTargetProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final NewTargetProgressView progressView;

  private ViewNewTargetProgressBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivStatus,
      @NonNull NewTargetProgressView progressView) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewTargetProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewTargetProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that parent only supplies layout params; if attachToParent is
    // true, parent must be non-null, or addView below throws.
    View root = inflater.inflate(R.layout.view_new_target_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewTargetProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id is set before each lookup, so a break reports the missing view; iv_status is checked
    // before progress_view.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.progress_view;
      NewTargetProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException even though both
      // lookups succeeded.
      return new ViewNewTargetProgressBinding((FrameLayout) rootView, ivStatus, progressView);
    }
    // Converts the id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

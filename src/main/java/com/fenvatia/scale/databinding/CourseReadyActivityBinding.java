/*
 * Binds the course_ready_activity layout, whose root must be a ConstraintLayout, to four typed
 * child views. Either inflate overload inflates the layout and passes the root to bind. bind looks
 * up each child by ID and either builds the instance through the private constructor or throws
 * NullPointerException naming the first missing ID.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ProgressView;

public final class CourseReadyActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout downloadLayout;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final LinearLayout readyLayout;

  @NonNull
  public final TextView statusTv;

  private CourseReadyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout downloadLayout, @NonNull ProgressView progressView,
      @NonNull LinearLayout readyLayout, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.downloadLayout = downloadLayout;
    this.progressView = progressView;
    this.readyLayout = readyLayout;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseReadyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseReadyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params for the root; the
    // flag below decides whether to attach.
    View root = inflater.inflate(R.layout.course_ready_activity, parent, false);
    // A true flag with a null parent throws NullPointerException from addView. Attaching before
    // bind means a missing view throws after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseReadyActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in this order, and the first null leaves the block with id set to that ID.
    // Example: if downloadLayout and progressView are found but readyLayout is not, the message
    // names readyLayout and statusTv is never searched.
    missingId: {
      id = R.id.downloadLayout;
      ConstraintLayout downloadLayout = rootView.findViewById(id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.readyLayout;
      LinearLayout readyLayout = rootView.findViewById(id);
      if (readyLayout == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new CourseReadyActivityBinding((ConstraintLayout) rootView, downloadLayout,
          progressView, readyLayout, statusTv);
    }
    // Turns the failed ID into its resource name for the unchecked exception's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

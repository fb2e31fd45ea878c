/*
 * Gives typed access to the views of the course_ready_activity layout: the download area, the
 * progress view, the ready area and the status text. Either inflate method inflates the layout and
 * passes the new root to bind. bind can also be called on a root that is already inflated. bind
 * looks up each child by id and throws on the first one it cannot find, so a returned binding has
 * all four fields set.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
    // Passing false to the inflater makes it return the layout's own root rather than the parent.
    // A non-null parent still supplies the layout params, and attaching happens below instead.
    View root = inflater.inflate(R.layout.course_ready_activity, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseReadyActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that was
    // absent. Only the first missing view is reported.
    missingId: {
      id = R.id.downloadLayout;
      ConstraintLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.readyLayout;
      LinearLayout readyLayout = ViewBindings.findChildViewById(rootView, id);
      if (readyLayout == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CourseReadyActivityBinding((ConstraintLayout) rootView, downloadLayout,
          progressView, readyLayout, statusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_rope_home_ble_status layout, a ConstraintLayout root containing a ProgressBar, an
 * ImageView and a TextView. inflate produces the root and bind resolves the three IDs in order,
 * building an immutable holder only when all are found and otherwise throwing with the first
 * absent ID. Callers update the status through the public fields after construction.
 */
package com.fenvatia.haoqing.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ViewRopeHomeBleStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView pullImg;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reachable only from bind, so the three views are always non-null once an instance exists.
   */
  private ViewRopeHomeBleStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ImageView pullImg, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.pullImg = pullImg;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRopeHomeBleStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRopeHomeBleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_rope_home_ble_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRopeHomeBleStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.progress_bar;
      // Each result is cast to its declared type on assignment, so an element with this ID but of
      // another class throws ClassCastException instead of reaching the error path below.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pull_img;
      ImageView pullImg = ViewBindings.findChildViewById(rootView, id);
      if (pullImg == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last and fails with ClassCastException if the layout's
      // root is another type.
      return new ViewRopeHomeBleStatusBinding((ConstraintLayout) rootView, progressBar, pullImg,
          tvStatus);
    }
    // With progress_bar present but pull_img and tv_status absent, id is pull_img here and the
    // message names only that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_diet_tracker layout: a ConstraintLayout root with two ImageViews, a LinearLayout
 * and a TextView. The layout can be inflated on its own, or ViewSessionBottomBinding can bind it
 * onto a child it has already found. Both paths go through bind, which looks up the four children
 * in order and builds the holder only when all of them exist.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.aiagent.R;

public final class ViewDietTrackerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDietTracker;

  @NonNull
  public final ImageView ivDietTrackerClose;

  @NonNull
  public final LinearLayout llAiTakePhoto;

  @NonNull
  public final TextView tvDietTracker;

  private ViewDietTrackerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDietTracker, @NonNull ImageView ivDietTrackerClose,
      @NonNull LinearLayout llAiTakePhoto, @NonNull TextView tvDietTracker) {
    this.rootView = rootView;
    this.ivDietTracker = ivDietTracker;
    this.ivDietTrackerClose = ivDietTrackerClose;
    this.llAiTakePhoto = llAiTakePhoto;
    this.tvDietTracker = tvDietTracker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDietTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDietTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added only when attachToParent is true, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.view_diet_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDietTrackerBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Each step overwrites id before its lookup, so when a lookup returns null, that view's id
    // reaches the error path rather than an earlier one. For example, a missing ll_ai_take_photo
    // after two ImageViews are found reports ll_ai_take_photo.
    missingId: {
      id = R.id.iv_diet_tracker;
      ImageView ivDietTracker = ViewBindings.findChildViewById(rootView, id);
      if (ivDietTracker == null) {
        break missingId;
      }

      id = R.id.iv_diet_tracker_close;
      ImageView ivDietTrackerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDietTrackerClose == null) {
        break missingId;
      }

      id = R.id.ll_ai_take_photo;
      LinearLayout llAiTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llAiTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_diet_tracker;
      TextView tvDietTracker = ViewBindings.findChildViewById(rootView, id);
      if (tvDietTracker == null) {
        break missingId;
      }

      // ViewSessionBottomBinding calls bind on a child it found by id, so that child must be a
      // ConstraintLayout or this cast throws.
      return new ViewDietTrackerBinding((ConstraintLayout) rootView, ivDietTracker,
          ivDietTrackerClose, llAiTakePhoto, tvDietTracker);
    }
    // A missing view is reported as a NullPointerException carrying the resource name instead of a
    // null return, so callers need no null check on the result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

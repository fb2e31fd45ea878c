/*
 * Holds final references to a CircularView and two TextViews inside a layout rooted at a
 * ConstraintLayout. Either inflate overload builds the tree and passes it to bind, which checks
 * time_circular_view, then the description text, then the duration text, and constructs the holder
 * only when all three are present; the first one missing ends in a NullPointerException carrying
 * its resource name. The root must be a ConstraintLayout or the cast in bind throws.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.main.train.views.CircularView;

public final class RopeCommonTimeCircularViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularView timeCircularView;

  @NonNull
  public final TextView timeCircularViewTargetDurationDescription;

  @NonNull
  public final TextView timeCircularViewTargetDurationTv;

  /**
   * Private; instances come only from bind once every view has been found.
   */
  private RopeCommonTimeCircularViewLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static RopeCommonTimeCircularViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeCommonTimeCircularViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attach false the new root, not the parent,
    // is returned and bound.
    View root = inflater.inflate(R.layout.rope_common_time_circular_view_layout, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeCommonTimeCircularViewLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.time_circular_view;
      CircularView timeCircularView = ViewBindings.findChildViewById(rootView, id);
      if (timeCircularView == null) {
        break missingId;
      }

      id = R.id.time_circular_view_target_duration_description;
      TextView timeCircularViewTargetDurationDescription = ViewBindings.findChildViewById(rootView, id);
      if (timeCircularViewTargetDurationDescription == null) {
        break missingId;
      }

      id = R.id.time_circular_view_target_duration_tv;
      TextView timeCircularViewTargetDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (timeCircularViewTargetDurationTv == null) {
        break missingId;
      }

      // Since id is set before each lookup, time_circular_view_target_duration_tv is the name
      // reported only when the first two views were found and it alone is missing.
      return new RopeCommonTimeCircularViewLayoutBinding((ConstraintLayout) rootView,
          timeCircularView, timeCircularViewTargetDurationDescription,
          timeCircularViewTargetDurationTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

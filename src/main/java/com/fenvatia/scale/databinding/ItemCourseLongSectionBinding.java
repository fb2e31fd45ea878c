/*
 * Holds typed references into the item_course_long_section layout: a ConstraintLayout root with a
 * MusicLoadingView and two text views. inflate builds the view tree and delegates to bind, which
 * resolves the three children in a fixed order and casts each one to its field type. A view found
 * under one of these IDs but of another type fails with ClassCastException rather than the
 * missing-view NullPointerException, and the root cast likewise requires a ConstraintLayout.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.course.view.MusicLoadingView;

public final class ItemCourseLongSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MusicLoadingView ivPlayStatus;

  @NonNull
  public final TextView tvActionDuration;

  @NonNull
  public final TextView tvActionName;

  private ItemCourseLongSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MusicLoadingView ivPlayStatus, @NonNull TextView tvActionDuration,
      @NonNull TextView tvActionName) {
    this.rootView = rootView;
    this.ivPlayStatus = ivPlayStatus;
    this.tvActionDuration = tvActionDuration;
    this.tvActionName = tvActionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseLongSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseLongSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_long_section, parent, false);
    // When attachToParent is true, the new root is added as the last child of parent; the
    // one-argument overload leaves it detached for the caller to place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseLongSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several views are missing the exception reports only the
    // first one: iv_play_status before tv_action_duration before tv_action_name.
    missingId: {
      id = R.id.iv_play_status;
      MusicLoadingView ivPlayStatus = (MusicLoadingView) rootView.findViewById(id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.tv_action_duration;
      TextView tvActionDuration = (TextView) rootView.findViewById(id);
      if (tvActionDuration == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = (TextView) rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      return new ItemCourseLongSectionBinding((ConstraintLayout) rootView, ivPlayStatus,
          tvActionDuration, tvActionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

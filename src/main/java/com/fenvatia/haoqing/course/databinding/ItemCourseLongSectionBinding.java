/*
 * Inflates or wraps the item_course_long_section layout and keeps typed references to its
 * ConstraintLayout root, a MusicLoadingView and two TextViews. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order and builds an instance only when all of them are
 * present. Otherwise it throws, naming the first missing id, and fields never change after
 * construction.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.view.MusicLoadingView;

public final class ItemCourseLongSectionBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which hands callers the layout's top view typed as
   * ConstraintLayout.
   */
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
    // The parent is passed only so the inflater can build layout params for root. Attachment
    // happens in the next step, so bind always gets the layout's own root and not the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_course_long_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseLongSectionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.iv_play_status;
      MusicLoadingView ivPlayStatus = (MusicLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.tv_action_duration;
      TextView tvActionDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionDuration == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = (TextView) ViewBindings.findChildViewById(rootView, id);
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

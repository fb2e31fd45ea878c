/*
 * Binds the two required children of activity_fasting_mode_list, a RecyclerView and the title
 * view, to final fields. It follows the same inflate-then-bind path as the other bindings: inflate
 * creates the tree, and bind looks up each child in order. bind then either builds the object or
 * throws NullPointerException naming the first id it could not find.
 */
package com.fenvatia.haoqing.fasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityFastingModeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFastingMode;

  @NonNull
  public final CustomTitleView titleLayout;

  private ActivityFastingModeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFastingMode, @NonNull CustomTitleView titleLayout) {
    this.rootView = rootView;
    this.rvFastingMode = rvFastingMode;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastingModeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastingModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the returned view is the layout root that bind expects,
    // even when a parent is given.
    View root = inflater.inflate(R.layout.activity_fasting_mode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastingModeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_fasting_mode is checked before title_layout, so if both are missing the message names
      // only rv_fasting_mode.
      id = R.id.rv_fasting_mode;
      RecyclerView rvFastingMode = ViewBindings.findChildViewById(rootView, id);
      if (rvFastingMode == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, after both lookups
      // have already succeeded.
      return new ActivityFastingModeListBinding((ConstraintLayout) rootView, rvFastingMode,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

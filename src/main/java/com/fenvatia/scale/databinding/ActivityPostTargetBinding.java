/*
 * Binds the activity_post_target layout, whose root must be a ConstraintLayout, to a title view
 * and a FrameLayout. The inflate overloads build the tree and defer to bind, which fills both
 * fields or throws if either ID is missing under the root.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.scale.R;

public final class ActivityPostTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTitleView targetTitle;

  @NonNull
  public final FrameLayout userTargetFragment;

  private ActivityPostTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitleView targetTitle, @NonNull FrameLayout userTargetFragment) {
    this.rootView = rootView;
    this.targetTitle = targetTitle;
    this.userTargetFragment = userTargetFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the lines below, so the root view, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.activity_post_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostTargetBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.target_title;
      CustomTitleView targetTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetTitle == null) {
        // If target_title is missing, user_target_fragment is never looked up, and the error names
        // target_title.
        break missingId;
      }

      id = R.id.user_target_fragment;
      FrameLayout userTargetFragment = ViewBindings.findChildViewById(rootView, id);
      if (userTargetFragment == null) {
        break missingId;
      }

      // Both fields are known non-null at this point; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ActivityPostTargetBinding((ConstraintLayout) rootView, targetTitle,
          userTargetFragment);
    }
    // id still holds the last ID tried, the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

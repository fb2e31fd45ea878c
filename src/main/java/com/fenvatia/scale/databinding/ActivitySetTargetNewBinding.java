/*
 * Binds the activity_set_target_new layout to a LinearLayout, a title view and a FrameLayout.
 * inflate creates the tree and passes the root to bind, which fills all three fields or throws on
 * the first missing ID. The fields are final and set once, so the binding keeps pointing at the
 * views found when it was built.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.scale.R;

public final class ActivitySetTargetNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout targetNoWeight;

  @NonNull
  public final CustomTitleView targetTitle;

  @NonNull
  public final FrameLayout userTargetFragment;

  /**
   * Called only from bind, after all three lookups have succeeded.
   */
  private ActivitySetTargetNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout targetNoWeight, @NonNull CustomTitleView targetTitle,
      @NonNull FrameLayout userTargetFragment) {
    this.rootView = rootView;
    this.targetNoWeight = targetNoWeight;
    this.targetTitle = targetTitle;
    this.userTargetFragment = userTargetFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetTargetNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetTargetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so the returned root is the layout's own root, ready
    // for bind.
    View root = inflater.inflate(R.layout.activity_set_target_new, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetTargetNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.target_no_weight;
      // The lookup covers the views below rootView, not rootView itself.
      LinearLayout targetNoWeight = ViewBindings.findChildViewById(rootView, id);
      if (targetNoWeight == null) {
        // If target_no_weight is missing, the block is left at once, and id names it in the
        // exception.
        break missingId;
      }

      id = R.id.target_title;
      CustomTitleView targetTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetTitle == null) {
        break missingId;
      }

      id = R.id.user_target_fragment;
      FrameLayout userTargetFragment = ViewBindings.findChildViewById(rootView, id);
      if (userTargetFragment == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ActivitySetTargetNewBinding((ConstraintLayout) rootView, targetNoWeight,
          targetTitle, userTargetFragment);
    }
    // Reached only through a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

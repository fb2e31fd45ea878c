/*
 * Binds a LinearLayout item that pairs a NewTargetHomeKeepProgress view with the text view
 * tvPlanKeepCurrentProgress. The inflate overloads both route through bind. bind finds the
 * progress view first and the text view second by ID, and throws with the missing ID's resource
 * name if either is absent.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetHomeKeepProgress;

public final class ItemHomeNewTargetKeepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This custom progress view is found as a descendant of the root, not as the root itself.
   */
  @NonNull
  public final NewTargetHomeKeepProgress keepProgress;

  @NonNull
  public final TextView tvPlanKeepCurrentProgress;

  private ItemHomeNewTargetKeepBinding(@NonNull LinearLayout rootView,
      @NonNull NewTargetHomeKeepProgress keepProgress,
      @NonNull TextView tvPlanKeepCurrentProgress) {
    this.rootView = rootView;
    this.keepProgress = keepProgress;
    this.tvPlanKeepCurrentProgress = tvPlanKeepCurrentProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewTargetKeepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewTargetKeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the new LinearLayout comes back for bind; a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_home_new_target_keep, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewTargetKeepBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // If both children are missing, id still holds keep_progress at the break, so only that name
      // is reported.
      id = R.id.keep_progress;
      NewTargetHomeKeepProgress keepProgress = ViewBindings.findChildViewById(rootView, id);
      if (keepProgress == null) {
        break missingId;
      }

      id = R.id.tv_plan_keep_current_progress;
      TextView tvPlanKeepCurrentProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanKeepCurrentProgress == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or it throws
      // ClassCastException.
      return new ItemHomeNewTargetKeepBinding((LinearLayout) rootView, keepProgress,
          tvPlanKeepCurrentProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the two text views of the run_target_tab_child layout to final fields on a root that must
 * be a RelativeLayout. inflate inflates without attaching, optionally adds the root to the parent,
 * then calls bind, which checks both ids in order before building the instance.
 */
package com.fenvatia.runningmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class RunTargetTabChildBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView runTargetTabIndex;

  @NonNull
  public final TextView runTargetTabName;

  /**
   * Private, so every instance comes from bind with both text views already found and non-null.
   */
  private RunTargetTabChildBinding(@NonNull RelativeLayout rootView, @NonNull TextView runTargetTabIndex,
      @NonNull TextView runTargetTabName) {
    this.rootView = rootView;
    this.runTargetTabIndex = runTargetTabIndex;
    this.runTargetTabName = runTargetTabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunTargetTabChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunTargetTabChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.run_target_tab_child, parent, false);
    // parent must be non-null when attachToParent is true; the inflater itself is always told not
    // to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunTargetTabChildBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves it on the first missing one;
    // run_target_tab_index is checked before run_target_tab_name.
    int id;
    missingId: {
      id = R.id.run_target_tab_index;
      TextView runTargetTabIndex = (TextView) rootView.findViewById(id);
      if (runTargetTabIndex == null) {
        break missingId;
      }

      id = R.id.run_target_tab_name;
      TextView runTargetTabName = (TextView) rootView.findViewById(id);
      if (runTargetTabName == null) {
        break missingId;
      }

      return new RunTargetTabChildBinding((RelativeLayout) rootView, runTargetTabIndex,
          runTargetTabName);
    }
    // If both views are missing, only run_target_tab_index is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the run_target_tab_child layout, a RelativeLayout root holding two text views,
 * runTargetTabIndex and runTargetTabName. bind finds both by id and throws naming the first one
 * missing. Otherwise the private constructor stores them, and getRoot returns the root typed as a
 * RelativeLayout.
 */
package com.fenvatia.haoqing.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class RunTargetTabChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView runTargetTabIndex;

  @NonNull
  public final TextView runTargetTabName;

  private RunTargetTabChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView runTargetTabIndex, @NonNull TextView runTargetTabName) {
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
    // The parent only lends layout params here; adding the root to it is left to the
    // attachToParent branch below.
    View root = inflater.inflate(R.layout.run_target_tab_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunTargetTabChildBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The index view is checked before the name view, so it is the one reported when both are
      // missing.
      id = R.id.run_target_tab_index;
      TextView runTargetTabIndex = ViewBindings.findChildViewById(rootView, id);
      if (runTargetTabIndex == null) {
        break missingId;
      }

      id = R.id.run_target_tab_name;
      TextView runTargetTabName = ViewBindings.findChildViewById(rootView, id);
      if (runTargetTabName == null) {
        break missingId;
      }

      // This cast requires the layout root to be a RelativeLayout, else ClassCastException.
      return new RunTargetTabChildBinding((RelativeLayout) rootView, runTargetTabIndex,
          runTargetTabName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the dialog_fragment_location layout into an object holding its RelativeLayout root and one
 * required TextView. inflate builds the tree and passes it to bind, which throws a
 * NullPointerException naming the view if that TextView is not found.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.R;

public final class DialogFragmentLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView locationPermissionSettings;

  private DialogFragmentLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView locationPermissionSettings) {
    this.rootView = rootView;
    this.locationPermissionSettings = locationPermissionSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLocationBinding bind(@NonNull View rootView) {
    // With a single required child, one if statement replaces the labelled-block pattern used for
    // longer layouts, and the exception message is the same.
    int id = R.ViewIds.location_permission_settings;
    TextView locationPermissionSettings = ViewBindings.findChildViewById(rootView, id);
    if (locationPermissionSettings == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a RelativeLayout; otherwise ClassCastException is thrown.
    return new DialogFragmentLocationBinding((RelativeLayout) rootView, locationPermissionSettings);
  }
}

/*
 * Binds the activity_device_group_list layout, whose only required child is a RecyclerView. The
 * inflate overloads inflate the layout and delegate to bind. bind looks the list up by ID, casts
 * the root to ConstraintLayout and wraps both in an object whose fields never change.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ActivityDeviceGroupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView deviceGroupListRv;

  private ActivityDeviceGroupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deviceGroupListRv) {
    this.rootView = rootView;
    this.deviceGroupListRv = deviceGroupListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached by addView, and only when
    // asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceGroupListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.device_group_list_rv;
      RecyclerView deviceGroupListRv = rootView.findViewById(id);
      if (deviceGroupListRv == null) {
        break missingId;
      }

      // Reached only when the list was found; the root must itself be a ConstraintLayout or the
      // cast throws a ClassCastException.
      return new ActivityDeviceGroupListBinding((ConstraintLayout) rootView, deviceGroupListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the group-list screen layout to a RecyclerView field and to a nested binding for an
 * included title layout. The inflate overloads create the layout and defer to bind. bind looks up
 * both children by id and throws a NullPointerException naming the first one that is missing.
 */
package com.fenvatia.haoqing.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.ItemMainTitleLayoutBinding;
import com.fenvatia.scale.R;

public final class ActivityDeviceGroupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView deviceGroupListRv;

  /**
   * Holds a binding object rather than a view: bind finds the include's root by id and wraps it
   * with ItemMainTitleLayoutBinding.bind.
   */
  @NonNull
  public final ItemMainTitleLayoutBinding includeLayout;

  private ActivityDeviceGroupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deviceGroupListRv,
      @NonNull ItemMainTitleLayoutBinding includeLayout) {
    this.rootView = rootView;
    this.deviceGroupListRv = deviceGroupListRv;
    this.includeLayout = includeLayout;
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
    // parent only contributes layout params here, and attaching happens in the next step; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_device_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceGroupListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.device_group_list_rv;
      RecyclerView deviceGroupListRv = ViewBindings.findChildViewById(rootView, id);
      if (deviceGroupListRv == null) {
        break missingId;
      }

      id = R.id.include_layout;
      // Typed as a plain View and null-checked before the nested bind, so a missing include is
      // reported here under include_layout's name.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      ItemMainTitleLayoutBinding binding_includeLayout = ItemMainTitleLayoutBinding.bind(includeLayout);

      return new ActivityDeviceGroupListBinding((ConstraintLayout) rootView, deviceGroupListRv,
          binding_includeLayout);
    }
    // Reached only by a break above, so id names the lookup that failed; for example,
    // include_layout when the RecyclerView was found but the include was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

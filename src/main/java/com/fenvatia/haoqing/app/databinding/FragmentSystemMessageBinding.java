/*
 * Binds the fragment_system_message layout, whose root is a RelativeLayout, to its two required
 * children: a CustomListNoDataLayout and a RecyclerView. Inflation and direct binding both pass
 * through bind, which throws if either child is absent or the root has another type.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;

public final class FragmentSystemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomListNoDataLayout systemNoMessageTip;

  @NonNull
  public final RecyclerView weightMessageRecyclerview;

  private FragmentSystemMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomListNoDataLayout systemNoMessageTip,
      @NonNull RecyclerView weightMessageRecyclerview) {
    this.rootView = rootView;
    this.systemNoMessageTip = systemNoMessageTip;
    this.weightMessageRecyclerview = weightMessageRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only after inflation, and only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.system_no_message_tip;
      CustomListNoDataLayout systemNoMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (systemNoMessageTip == null) {
        break missingId;
      }

      id = R.id.weight_message_recyclerview;
      RecyclerView weightMessageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (weightMessageRecyclerview == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentSystemMessageBinding((RelativeLayout) rootView, systemNoMessageTip,
          weightMessageRecyclerview);
    }
    // If system_no_message_tip is found but weight_message_recyclerview is not, id still holds
    // R.id.weight_message_recyclerview and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

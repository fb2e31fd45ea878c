/*
 * Exposes the single Switch of the activity_scale_broadcast_compatible layout together with its
 * ConstraintLayout root. inflate builds the tree and defers to bind. bind throws a
 * NullPointerException naming compatible_switch when that view is absent, and a ClassCastException
 * if the root is not a ConstraintLayout.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;

public final class ActivityScaleBroadcastCompatibleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch compatibleSwitch;

  private ActivityScaleBroadcastCompatibleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch compatibleSwitch) {
    this.rootView = rootView;
    this.compatibleSwitch = compatibleSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScaleBroadcastCompatibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScaleBroadcastCompatibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; it is attached afterwards only
    // when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scale_broadcast_compatible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScaleBroadcastCompatibleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compatible_switch;
      Switch compatibleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (compatibleSwitch == null) {
        break missingId;
      }

      return new ActivityScaleBroadcastCompatibleBinding((ConstraintLayout) rootView,
          compatibleSwitch);
    }
    // getResourceName yields the full resource name, so the message ends with something like
    // <package>:id/compatible_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

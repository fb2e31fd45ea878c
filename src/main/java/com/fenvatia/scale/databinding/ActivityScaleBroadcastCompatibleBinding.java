/*
 * Binds R.layout.activity_scale_broadcast_compatible to a holder of its ConstraintLayout root and
 * a single Switch. inflate inflates the layout and delegates to bind, which throws if the switch
 * id is absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Instances exist only through inflate or bind, and compatibleSwitch is non-null in any returned
 * instance.
 */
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
    // Never lets inflate attach, so the returned view is the layout root; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_scale_broadcast_compatible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScaleBroadcastCompatibleBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out to report its id.
    int id;
    missingId: {
      id = R.id.compatible_switch;
      Switch compatibleSwitch = rootView.findViewById(id);
      if (compatibleSwitch == null) {
        break missingId;
      }

      return new ActivityScaleBroadcastCompatibleBinding((ConstraintLayout) rootView,
          compatibleSwitch);
    }
    // getResourceName turns the switch's numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

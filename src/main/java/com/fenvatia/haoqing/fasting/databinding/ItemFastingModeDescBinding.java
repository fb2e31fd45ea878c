/*
 * Binds the item_fasting_mode_desc layout: a ConstraintLayout root with one required TextView,
 * tv_fasting_mode_desc, held in a public field. Both inflate overloads end in bind, which also
 * serves a view inflated elsewhere.
 */
package com.fenvatia.haoqing.fasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemFastingModeDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFastingModeDesc;

  private ItemFastingModeDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFastingModeDesc) {
    this.rootView = rootView;
    this.tvFastingModeDesc = tvFastingModeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastingModeDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastingModeDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fasting_mode_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastingModeDescBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID whose lookup failed.
    int id;
    missingId: {
      id = R.id.tv_fasting_mode_desc;
      TextView tvFastingModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingModeDesc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, after the child lookup has already succeeded.
      return new ItemFastingModeDescBinding((ConstraintLayout) rootView, tvFastingModeDesc);
    }
    // getResourceName gives the full name of the failed ID, which becomes the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

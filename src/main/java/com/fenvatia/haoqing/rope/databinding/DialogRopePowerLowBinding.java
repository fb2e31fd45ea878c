/*
 * Connects the dialog_rope_power_low layout to typed fields: a FrameLayout root and two TextViews
 * with ids tv_ok and tv_power. inflate builds the tree and passes it to bind, which finds both
 * views, tv_ok first. It then stores them with the root in a final-field object, or throws naming
 * the first missing id.
 */
package com.fenvatia.haoqing.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class DialogRopePowerLowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPower;

  /**
   * Reached only from bind after both lookups succeed, so neither TextView is null.
   */
  private DialogRopePowerLowBinding(@NonNull FrameLayout rootView, @NonNull TextView tvOk,
      @NonNull TextView tvPower) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvPower = tvPower;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRopePowerLowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params, then attaches by hand; a true attachToParent needs
   * a non-null parent.
   */
  @NonNull
  public static DialogRopePowerLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rope_power_low, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRopePowerLowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the view not found; if both are
    // missing, tv_ok is named.
    missingId: {
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      // The dialog root must be a FrameLayout; any other root type throws ClassCastException here.
      return new DialogRopePowerLowBinding((FrameLayout) rootView, tvOk, tvPower);
    }
    // The numeric id is turned into its resource name so the exception text says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

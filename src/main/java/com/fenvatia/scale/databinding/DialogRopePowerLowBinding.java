/*
 * Holds typed references to the dialog_rope_power_low layout: a FrameLayout root with two
 * TextViews, tv_ok and tv_power. The inflate overloads build the layout and pass its root to bind,
 * which finds both views or throws naming the first one absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class DialogRopePowerLowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPower;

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

  @NonNull
  public static DialogRopePowerLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is the layout's own view; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_rope_power_low, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRopePowerLowBinding bind(@NonNull View rootView) {
    int id;
    // tv_ok is checked before tv_power, so when both are absent the message names tv_ok.
    missingId: {
      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = rootView.findViewById(id);
      if (tvPower == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogRopePowerLowBinding((FrameLayout) rootView, tvOk, tvPower);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

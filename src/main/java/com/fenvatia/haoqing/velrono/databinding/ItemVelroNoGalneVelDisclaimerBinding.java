/*
 * Wraps the disclaimer item layout, whose root is a single TextView with no bound children.
 * inflate creates the view from its layout resource, and bind wraps that root after casting it to
 * TextView.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.velrono.R;

public final class ItemVelroNoGalneVelDisclaimerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemVelroNoGalneVelDisclaimerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVelroNoGalneVelDisclaimerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVelroNoGalneVelDisclaimerBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weight_target_ai_food_disclaimer, parent, false);
    // The view is added to parent by hand after a detached inflate, so root stays the TextView. A
    // true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVelroNoGalneVelDisclaimerBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No other field is stored, so callers reach the text only through getRoot. A root that is not
    // a TextView fails the cast.
    return new ItemVelroNoGalneVelDisclaimerBinding((TextView) rootView);
  }
}

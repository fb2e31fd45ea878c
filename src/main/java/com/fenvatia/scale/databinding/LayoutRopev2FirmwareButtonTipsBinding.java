/*
 * Wraps the LinearLayout root of layout_dralerex_firmware_button_tips. Both inflate overloads end
 * in bind, which only checks the view for null and casts it.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Wraps only the LinearLayout root of layout_dralerex_firmware_button_tips; no child views are
 * bound.
 */
public final class LayoutRopev2FirmwareButtonTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutRopev2FirmwareButtonTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRopev2FirmwareButtonTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2FirmwareButtonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.layout_dralerex_firmware_button_tips, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2FirmwareButtonTipsBinding bind(@NonNull View rootView) {
    // With no child lookups, this check and the cast below are the only validation; a null view
    // fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a LinearLayout.
    return new LayoutRopev2FirmwareButtonTipsBinding((LinearLayout) rootView);
  }
}

/*
 * Wraps the layout_dralerex_firmware_button_tips resource, whose root is a LinearLayout. inflate
 * inflates it and calls bind. bind looks up no children; it only checks the view and casts it.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.dralerex.R;

/**
 * Binds layout_dralerex_firmware_button_tips. No child view has a field here, so only the root is
 * kept.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2FirmwareButtonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView attaches the root when asked. A
    // true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dralerex_firmware_button_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2FirmwareButtonTipsBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null view is caught here and reported as a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new LayoutRopev2FirmwareButtonTipsBinding((LinearLayout) rootView);
  }
}

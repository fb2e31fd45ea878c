/*
 * Wraps the footer_weight_target_qa_dialog layout, whose root is a single Space with no children
 * to look up. inflate creates the Space, optionally adds it to a parent, and hands it to bind.
 * bind only checks for null, casts, and stores it as the root.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.velrono.R;

public final class FooterVelroNoQaDialogBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private FooterVelroNoQaDialogBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterVelroNoQaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterVelroNoQaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the Space itself and not the parent, which the
    // cast in bind relies on.
    View root = inflater.inflate(R.layout.footer_weight_target_qa_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterVelroNoQaDialogBinding bind(@NonNull View rootView) {
    // The only check bind performs, because there are no child ids that could be missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Space fails here with ClassCastException and not with the missing-view
    // message used by the other bindings.
    return new FooterVelroNoQaDialogBinding((Space) rootView);
  }
}

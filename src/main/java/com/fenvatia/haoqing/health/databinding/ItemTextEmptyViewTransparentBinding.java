/*
 * Binds item_text_empty_view_transparent, which exposes only its ConstraintLayout root; with no
 * child fields, bind needs no lookups and only checks and casts the root.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.health.R;

public final class ItemTextEmptyViewTransparentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemTextEmptyViewTransparentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextEmptyViewTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextEmptyViewTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; whether the root is added to it follows attachToParent
    // below.
    View root = inflater.inflate(R.layout.item_text_empty_view_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextEmptyViewTransparentBinding bind(@NonNull View rootView) {
    // Guards bind when it is called directly with null, failing with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    return new ItemTextEmptyViewTransparentBinding((ConstraintLayout) rootView);
  }
}

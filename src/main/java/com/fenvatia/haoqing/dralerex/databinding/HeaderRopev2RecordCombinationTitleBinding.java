/*
 * Wraps a header layout that exposes no child views, only its ConstraintLayout root, so bind does
 * no id lookups and just checks and casts the view.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.dralerex.R;

public final class HeaderRopev2RecordCombinationTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HeaderRopev2RecordCombinationTitleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRopev2RecordCombinationTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRopev2RecordCombinationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params, and attaching happens below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_dralerex_record_combination_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRopev2RecordCombinationTitleBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into an NPE naming "rootView" before the cast, and any
    // non-null ConstraintLayout passes, whatever its children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderRopev2RecordCombinationTitleBinding((ConstraintLayout) rootView);
  }
}

/*
 * Binds the header_dralerex_record_combination_title layout and exposes only its ConstraintLayout
 * root; no child views are looked up, so binding cannot fail on a missing id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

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
  public static HeaderRopev2RecordCombinationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static HeaderRopev2RecordCombinationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root, which bind then checks
    // and casts.
    View root = inflater.inflate(R.layout.header_dralerex_record_combination_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static HeaderRopev2RecordCombinationTitleBinding bind(@NonNull View rootView) {
    // Run-time guard for callers that pass null despite @NonNull; it throws NullPointerException
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout view = (ConstraintLayout) rootView;
    return new HeaderRopev2RecordCombinationTitleBinding(view);
  }
}

/*
 * Wraps the ConstraintLayout root of the view_fasting_status_item_text_title layout, with no child
 * fields, so the binding exposes only getRoot. The inflate overloads inflate the layout and pass
 * the root to bind, which performs no ID lookups.
 */
package com.fenvatia.haoqing.fasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ViewFastingStatusItemTextTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewFastingStatusItemTextTitleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFastingStatusItemTextTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFastingStatusItemTextTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root. Attaching, when requested,
    // goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_fasting_status_item_text_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFastingStatusItemTextTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Needs the root to be a ConstraintLayout, otherwise the cast throws a ClassCastException.
    return new ViewFastingStatusItemTextTitleBinding((ConstraintLayout) rootView);
  }
}

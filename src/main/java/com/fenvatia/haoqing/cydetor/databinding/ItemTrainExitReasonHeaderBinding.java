/*
 * Wraps the item_train_exit_reason_header layout, whose root is a single TextView, in a binding
 * that exposes only that root. The inflate overloads inflate the layout and pass the root to bind,
 * which null-checks it and casts it to TextView.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.cydetor.R;

public final class ItemTrainExitReasonHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTrainExitReasonHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainExitReasonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainExitReasonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the TextView root is returned. Attaching follows only
    // when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_train_exit_reason_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainExitReasonHeaderBinding bind(@NonNull View rootView) {
    // bind does no child lookups that would dereference rootView, so this explicit check is what
    // rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ItemTrainExitReasonHeaderBinding((TextView) rootView);
  }
}

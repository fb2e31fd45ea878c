/*
 * Binds the item_food_rank_type_content layout, either freshly inflated or from a root view the
 * caller already holds. Both inflate overloads end in bind, which checks only that the root is
 * non-null and is a TextView; there is no child lookup, so no missing-view error can arise.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.health.R;

/**
 * The layout's root is itself the TextView, so getRoot() and tvZendeRaTypeName return the same
 * object.
 */
public final class ItemZendeRaTypeContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvZendeRaTypeName;

  private ItemZendeRaTypeContentBinding(@NonNull TextView rootView,
      @NonNull TextView tvZendeRaTypeName) {
    this.rootView = rootView;
    this.tvZendeRaTypeName = tvZendeRaTypeName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZendeRaTypeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZendeRaTypeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_food_rank_type_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZendeRaTypeContentBinding bind(@NonNull View rootView) {
    // Explicit null check, raising NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvZendeRaTypeName = (TextView) rootView;

    return new ItemZendeRaTypeContentBinding((TextView) rootView, tvZendeRaTypeName);
  }
}

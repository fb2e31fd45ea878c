/*
 * Wraps the root of the item_img_empty_view layout, a ConstraintLayout with no child views
 * exposed, so callers can inflate it or adopt an existing view and reach it through getRoot.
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

public final class ItemImgEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemImgEmptyViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params; attaching is done by hand below, and a true attachToParent then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_img_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgEmptyViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what rejects a null view; a root that
    // is not a ConstraintLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemImgEmptyViewBinding((ConstraintLayout) rootView);
  }
}

/*
 * Wraps an empty-image item whose root ConstraintLayout is also its only bound view, so bind
 * performs no child lookups and cannot fail on a missing id.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.base.view.R;

public final class ItemImgEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout commonImgEmptyView;

  private ItemImgEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commonImgEmptyView) {
    this.rootView = rootView;
    this.commonImgEmptyView = commonImgEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgEmptyViewBinding bind(@NonNull View rootView) {
    // The explicit check gives a null argument a NullPointerException named "rootView", raised
    // before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the bound view
    ConstraintLayout commonImgEmptyView = (ConstraintLayout) rootView;

    // Both constructor arguments are the same object, so getRoot() and commonImgEmptyView always
    // refer to one view. A root that is not a ConstraintLayout throws ClassCastException.
    return new ItemImgEmptyViewBinding((ConstraintLayout) rootView, commonImgEmptyView);
  }

  @NonNull
  public static ItemImgEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is the item itself and not the parent.
    View root = inflater.inflate(R.layout.item_img_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

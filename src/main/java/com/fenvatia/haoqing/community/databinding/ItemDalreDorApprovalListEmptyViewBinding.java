/*
 * Binds the empty-view item for the approval list. Its layout,
 * item_buddy_space_approval_list_empty_view, is taken from the community module's R rather than
 * the R the neighbouring bindings use. No child lookups are needed: bind wraps the root, which
 * also serves as commonImgEmptyView.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.community.R;

public final class ItemDalreDorApprovalListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout commonImgEmptyView;

  private ItemDalreDorApprovalListEmptyViewBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemDalreDorApprovalListEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDalreDorApprovalListEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_buddy_space_approval_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDalreDorApprovalListEmptyViewBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException with the message rootView instead of a
    // failure later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView; a root of any other type throws ClassCastException.
    ConstraintLayout commonImgEmptyView = (ConstraintLayout) rootView;

    return new ItemDalreDorApprovalListEmptyViewBinding((ConstraintLayout) rootView, commonImgEmptyView);
  }
}

/*
 * Wraps the item_train_preview_dete_header layout, whose root is itself a RecyclerView, so getRoot
 * and the public rvPlanDate field return the same view. Both inflate overloads end in bind, and
 * bind can also be called directly on a view that was already inflated.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemTrainPreviewDeteHeaderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvPlanDate;

  private ItemTrainPreviewDeteHeaderBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvPlanDate) {
    this.rootView = rootView;
    this.rvPlanDate = rvPlanDate;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainPreviewDeteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainPreviewDeteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params, while
    // adding the view is done here only when asked for, so it is never added twice.
    View root = inflater.inflate(R.layout.item_train_preview_dete_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainPreviewDeteHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root has no child to look up, so it is cast directly; a root that is not a RecyclerView
    // fails here with a ClassCastException.
    RecyclerView rvPlanDate = (RecyclerView) rootView;

    return new ItemTrainPreviewDeteHeaderBinding((RecyclerView) rootView, rvPlanDate);
  }
}

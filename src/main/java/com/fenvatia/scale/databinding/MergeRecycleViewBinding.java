/*
 * Binds the single RecyclerView of merge_recycle_view. inflate adds the layout's views directly to
 * the caller's parent and then binds the parent itself. getRoot therefore returns that parent, not
 * a view of this layout.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class MergeRecycleViewBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView mergeRecyclerView;

  private MergeRecycleViewBinding(@NonNull View rootView, @NonNull RecyclerView mergeRecyclerView) {
    this.rootView = rootView;
    this.mergeRecyclerView = mergeRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views go into it and it becomes the binding's
    // root. The check reports a null parent by name before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so its return value is not needed; the lookups
    // go through parent instead.
    inflater.inflate(R.layout.merge_recycle_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeRecycleViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.merge_recycler_view;
      RecyclerView mergeRecyclerView = rootView.findViewById(id);
      if (mergeRecyclerView == null) {
        break missingId;
      }

      return new MergeRecycleViewBinding(rootView, mergeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

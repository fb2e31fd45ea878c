/*
 * Binds a layout whose one RecyclerView lives directly in a caller-supplied parent. inflate fills
 * the parent and then calls bind with that parent, so getRoot returns the caller's container
 * rather than a view this layout created.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Binding for a merge layout; its views are inflated straight into the given parent.
 */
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
    // An explicit check, because merge content cannot be inflated without a parent to receive it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which LayoutInflater requires for merge
    // layouts.
    inflater.inflate(R.layout.merge_recycle_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeRecycleViewBinding bind(@NonNull View rootView) {
    int viewId = R.id.merge_recycler_view;
    RecyclerView mergeRecyclerView = ViewBindings.findChildViewById(rootView, viewId);
    if (mergeRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView is whatever was passed to bind, normally the parent from inflate.
    return new MergeRecycleViewBinding(rootView, mergeRecyclerView);
  }
}

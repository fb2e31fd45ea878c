/*
 * Binds the two children of the ems_search_device_layout tree, a RelativeLayout and a
 * RecyclerView, to final fields under a RelativeLayout root. inflate creates the tree and bind
 * resolves the children by id, throwing for the first one missing.
 */
package com.fenvatia.haoqing.ems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ems.R;

public final class EmsSearchDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emsSearchResultCloseLayout;

  @NonNull
  public final RecyclerView emsSearchResultRcy;

  private EmsSearchDeviceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emsSearchResultCloseLayout,
      @NonNull RecyclerView emsSearchResultRcy) {
    this.rootView = rootView;
    this.emsSearchResultCloseLayout = emsSearchResultCloseLayout;
    this.emsSearchResultRcy = emsSearchResultRcy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmsSearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsSearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The view is added by addView, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.ems_search_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsSearchDeviceLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks to the throw below. The close layout is checked first, so if both
    // children are missing only its id is reported.
    missingId: {
      id = R.id.ems_search_result_close_layout;
      RelativeLayout emsSearchResultCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsSearchResultCloseLayout == null) {
        break missingId;
      }

      id = R.id.ems_search_result_rcy;
      RecyclerView emsSearchResultRcy = ViewBindings.findChildViewById(rootView, id);
      if (emsSearchResultRcy == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once both children were found.
      return new EmsSearchDeviceLayoutBinding((RelativeLayout) rootView,
          emsSearchResultCloseLayout, emsSearchResultRcy);
    }
    // Reached only through a break, with id left at the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

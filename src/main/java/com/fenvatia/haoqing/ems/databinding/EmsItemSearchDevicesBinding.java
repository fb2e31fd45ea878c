/*
 * Wraps one device-search row view so callers get its RelativeLayout root, an ImageView and two
 * TextViews as typed fields instead of looking them up by id. A caller either inflates the row
 * layout through inflate, which hands the new tree to bind, or passes an existing row to bind.
 * bind checks each required child first, so a returned instance holds only non-null views.
 */
package com.fenvatia.haoqing.ems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class EmsItemSearchDevicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emsSearchItem;

  @NonNull
  public final ImageView emsSearchItemIndex;

  @NonNull
  public final TextView emsSearchItemName;

  @NonNull
  public final TextView emsSearchItemState;

  private EmsItemSearchDevicesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emsSearchItem, @NonNull ImageView emsSearchItemIndex,
      @NonNull TextView emsSearchItemName, @NonNull TextView emsSearchItemState) {
    this.rootView = rootView;
    // emsSearchItem and rootView hold the same RelativeLayout object, because bind passes the root
    // for both.
    this.emsSearchItem = emsSearchItem;
    this.emsSearchItemIndex = emsSearchItemIndex;
    this.emsSearchItemName = emsSearchItemName;
    this.emsSearchItemState = emsSearchItemState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmsItemSearchDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsItemSearchDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and attaching is
    // done below so the call still returns the row root rather than the parent.
    View root = inflater.inflate(R.layout.ems_item_search_devices, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsItemSearchDevicesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any child
      // lookup.
      RelativeLayout emsSearchItem = (RelativeLayout) rootView;

      // id is set before each lookup, so after a break it still holds the id of the child that was
      // not found.
      id = R.id.ems_search_item_index;
      ImageView emsSearchItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (emsSearchItemIndex == null) {
        break missingId;
      }

      id = R.id.ems_search_item_name;
      TextView emsSearchItemName = ViewBindings.findChildViewById(rootView, id);
      if (emsSearchItemName == null) {
        break missingId;
      }

      id = R.id.ems_search_item_state;
      TextView emsSearchItemState = ViewBindings.findChildViewById(rootView, id);
      if (emsSearchItemState == null) {
        break missingId;
      }

      return new EmsItemSearchDevicesBinding((RelativeLayout) rootView, emsSearchItem,
          emsSearchItemIndex, emsSearchItemName, emsSearchItemState);
    }
    // Reached only through a break; the resource name makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

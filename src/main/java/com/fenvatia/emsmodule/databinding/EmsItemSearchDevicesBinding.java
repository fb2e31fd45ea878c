/*
 * Binds one row layout, ems_item_search_devices, to typed references: the RelativeLayout row plus
 * an index image and two text views for name and state. The row field is taken directly from the
 * root view passed to bind, not searched by id, so it and getRoot return the same object. Each
 * inflate overload produces the row and delegates to bind. bind throws a NullPointerException
 * naming the first absent child id.
 */
package com.fenvatia.emsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class EmsItemSearchDevicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns it from the root instead of looking it up.
   */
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
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsItemSearchDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the row root, not the parent, reaches bind; a requested
    // attachment is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.ems_item_search_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsItemSearchDevicesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast comes before any lookup. A root that is not a RelativeLayout therefore fails
      // with ClassCastException rather than the missing-view error, and the row needs no id of its
      // own.
      RelativeLayout emsSearchItem = (RelativeLayout) rootView;

      id = R.id.ems_search_item_index;
      ImageView emsSearchItemIndex = rootView.findViewById(id);
      if (emsSearchItemIndex == null) {
        break missingId;
      }

      id = R.id.ems_search_item_name;
      TextView emsSearchItemName = rootView.findViewById(id);
      if (emsSearchItemName == null) {
        break missingId;
      }

      // Example: if only ems_search_item_state is absent, the index and name lookups pass, id is
      // left at the state id, and the message names ems_search_item_state.
      id = R.id.ems_search_item_state;
      TextView emsSearchItemState = rootView.findViewById(id);
      if (emsSearchItemState == null) {
        break missingId;
      }

      return new EmsItemSearchDevicesBinding((RelativeLayout) rootView, emsSearchItem,
          emsSearchItemIndex, emsSearchItemName, emsSearchItemState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

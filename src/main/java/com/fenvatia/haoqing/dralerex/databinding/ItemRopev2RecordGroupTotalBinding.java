/*
 * Binds the record group total layout, exposing a RecyclerView and a text view as final fields.
 * Callers either inflate fresh or pass an already inflated root to bind. Either way, the two ids
 * are checked in order, and the first missing one aborts with its resource name.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Holds the views of item_dralerex_record_group_total. bind needs a ConstraintLayout root with both
 * groupItemRv and groupNoTv beneath it.
 */
public final class ItemRopev2RecordGroupTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView groupItemRv;

  @NonNull
  public final TextView groupNoTv;

  private ItemRopev2RecordGroupTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView groupItemRv, @NonNull TextView groupNoTv) {
    this.rootView = rootView;
    this.groupItemRv = groupItemRv;
    this.groupNoTv = groupNoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRopev2RecordGroupTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRopev2RecordGroupTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached, taking parent's layout params if parent is given. It is added
    // to parent only when attachToParent is true, then bound.
    View root = inflater.inflate(R.layout.item_dralerex_record_group_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRopev2RecordGroupTotalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.groupItemRv;
      // The field type decides the class check. If groupItemRv exists but is not a RecyclerView,
      // the generic result fails its cast here with ClassCastException rather than the
      // missing-view NullPointerException.
      RecyclerView groupItemRv = ViewBindings.findChildViewById(rootView, id);
      if (groupItemRv == null) {
        break missingId;
      }

      id = R.id.groupNoTv;
      TextView groupNoTv = ViewBindings.findChildViewById(rootView, id);
      if (groupNoTv == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
      // both lookups have succeeded.
      return new ItemRopev2RecordGroupTotalBinding((ConstraintLayout) rootView, groupItemRv,
          groupNoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

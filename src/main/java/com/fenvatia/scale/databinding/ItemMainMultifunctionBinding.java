/*
 * Wraps the inflated item_main_multifunction layout, whose root must be a ConstraintLayout, and
 * keeps a direct reference to its single RecyclerView. Both inflate overloads end in bind. bind
 * looks the child up once, so callers can use the field without repeated lookups, and it throws
 * rather than return a binding with a missing view.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemMainMultifunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMainMultifunction;

  private ItemMainMultifunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMainMultifunction) {
    this.rootView = rootView;
    this.rvMainMultifunction = rvMainMultifunction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMultifunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMultifunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent,
    // which is what bind needs. If attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.item_main_multifunction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMultifunctionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_main_multifunction;
      RecyclerView rvMainMultifunction = ViewBindings.findChildViewById(rootView, id);
      if (rvMainMultifunction == null) {
        break missingId;
      }

      return new ItemMainMultifunctionBinding((ConstraintLayout) rootView, rvMainMultifunction);
    }
    // Reached only through a break, with id holding the failed lookup; its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

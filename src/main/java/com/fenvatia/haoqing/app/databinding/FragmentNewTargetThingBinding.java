/*
 * Holds the fragment_new_target_thing view tree and gives field access to its two required
 * children, a RecyclerView and a TextView. The inflate overloads create the tree and pass it to
 * bind. bind looks up both children in order and throws if either is absent or if the root is not
 * a ConstraintLayout.
 */
package com.fenvatia.haoqing.app.databinding;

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

public final class FragmentNewTargetThingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTargetSetThing;

  @NonNull
  public final TextView tvNext;

  private FragmentNewTargetThingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTargetSetThing, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.rvTargetSetThing = rvTargetSetThing;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewTargetThingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTargetThingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the root is attached afterwards,
    // and attaching needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_target_thing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTargetThingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // rv_target_set_thing is checked first, so when both children are missing the exception names
    // rv_target_set_thing, not tv_next.
    missingId: {
      id = R.id.rv_target_set_thing;
      RecyclerView rvTargetSetThing = ViewBindings.findChildViewById(rootView, id);
      if (rvTargetSetThing == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Throws a ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentNewTargetThingBinding((ConstraintLayout) rootView, rvTargetSetThing,
          tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

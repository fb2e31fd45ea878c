/*
 * Gives typed access to the item_main_multifunction layout, a ConstraintLayout root holding one
 * RecyclerView. Both inflate overloads create the view tree and pass it to bind, which looks up
 * the list and casts the root.
 */
package com.fenvatia.haoqing.app.databinding;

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
    // A null parent and false mean the view gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMultifunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, but attachment is left to the addView below.
    // A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_multifunction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMultifunctionBinding bind(@NonNull View rootView) {

      int _v = R.id.rv_main_multifunction;
      RecyclerView rvMainMultifunction = ViewBindings.findChildViewById(rootView, _v);
      // findChildViewById searches the root's descendants. If rv_main_multifunction is absent,
      // this throws with its resource name instead of returning a binding with a null field.
      if (rvMainMultifunction == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_v)));
      }
      // The cast needs the inflated root to be a ConstraintLayout; any other root class fails here
      // with ClassCastException.
      return new ItemMainMultifunctionBinding((ConstraintLayout) rootView, rvMainMultifunction);
  }
}

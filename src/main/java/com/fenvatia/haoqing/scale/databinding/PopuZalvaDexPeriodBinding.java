/*
 * Wraps an inflated popup layout whose root is a FrameLayout holding one RecyclerView, and exposes
 * that list as a field. Callers either let inflate build the view tree or pass an existing tree to
 * bind. Both paths end in bind, which looks up the child by id and throws if it is absent, so
 * every instance holds non-null views.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;

public final class PopuZalvaDexPeriodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycleview;

  private PopuZalvaDexPeriodBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycleview) {
    this.rootView = rootView;
    this.recycleview = recycleview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuZalvaDexPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuZalvaDexPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. Calling with attachToParent true and a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.popu_weight_summary_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuZalvaDexPeriodBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = com.fenvatia.scale.R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      // The cast expects the bound view to be a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new PopuZalvaDexPeriodBinding((FrameLayout) rootView, recycleview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

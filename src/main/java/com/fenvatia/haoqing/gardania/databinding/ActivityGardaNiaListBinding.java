/*
 * Wraps the inflated list layout, whose ConstraintLayout root doubles as clContainer and which
 * holds one RecyclerView. The inflate overloads produce the root and pass it to bind; bind
 * resolves the single child by id and builds the holder, or throws a NullPointerException naming
 * the id when the RecyclerView is absent.
 */
package com.fenvatia.haoqing.gardania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.gardania.R;

public final class ActivityGardaNiaListBinding implements ViewBinding {

  @NonNull

  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so getRoot() and clContainer refer to one view.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final RecyclerView rvGardaNia;

  private ActivityGardaNiaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull RecyclerView rvGardaNia) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.rvGardaNia = rvGardaNia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGardaNiaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGardaNiaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds to parent separately after inflating, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_fascia_gun_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGardaNiaListBinding bind(@NonNull View rootView) {
    // The root view itself serves as the container.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_fascia_gun;
      RecyclerView rvGardaNia = ViewBindings.findChildViewById(rootView, id);
      if (rvGardaNia == null) {
        break missingId;
      }

      return new ActivityGardaNiaListBinding((ConstraintLayout) rootView, clContainer,
          rvGardaNia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

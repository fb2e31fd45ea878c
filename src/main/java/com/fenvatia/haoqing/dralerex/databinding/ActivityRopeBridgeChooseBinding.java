/*
 * Wraps the activity_rope_bridge_choose layout, whose root must be a ConstraintLayout, in a holder
 * exposing its RecyclerView bindRv. Both inflate overloads build the view tree and end in bind,
 * which looks the child up by id and either returns the holder or throws naming the missing id.
 */
package com.fenvatia.haoqing.dralerex.databinding;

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

public final class ActivityRopeBridgeChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bindRv;

  private ActivityRopeBridgeChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bindRv) {
    this.rootView = rootView;
    this.bindRv = bindRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRopeBridgeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeBridgeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the parent supply the root's layout params without attaching
    // it; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_rope_bridge_choose, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeBridgeChooseBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.bindRv;
      RecyclerView bindRv = ViewBindings.findChildViewById(rootView, id);
      if (bindRv == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout with another root type fails here with
      // ClassCastException.
      return new ActivityRopeBridgeChooseBinding((ConstraintLayout) rootView, bindRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

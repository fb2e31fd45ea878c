/*
 * Maps the header_home_second_floor layout to typed view fields: inflate builds the view tree and
 * passes its root to bind, which finds each required child by id and either returns a holder of
 * the root and children or throws naming the first id not found.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class HeaderHomeSecondFloorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSecondFloorBound;

  @NonNull
  public final TextView tvSecondFloorPull;

  private HeaderHomeSecondFloorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSecondFloorBound, @NonNull TextView tvSecondFloorPull) {
    this.rootView = rootView;
    this.ivSecondFloorBound = ivSecondFloorBound;
    this.tvSecondFloorPull = tvSecondFloorPull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeSecondFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeSecondFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while attachToRoot false keeps the
    // inflated root as the return value. Attaching then happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_home_second_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeSecondFloorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed.
    missingId: {
      id = R.id.iv_second_floor_bound;
      ImageView ivSecondFloorBound = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondFloorBound == null) {
        break missingId;
      }

      id = R.id.tv_second_floor_pull;
      TextView tvSecondFloorPull = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondFloorPull == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with any other top element throws
      // ClassCastException here.
      return new HeaderHomeSecondFloorBinding((ConstraintLayout) rootView, ivSecondFloorBound,
          tvSecondFloorPull);
    }
    // getResourceName gives the "package:type/entry" form, so a missing pull label produces a
    // message ending in "id/tv_second_floor_pull".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout header_home_second_floor to an image and a text view under a ConstraintLayout
 * root. inflate builds the layout and passes its root to bind, which looks up both children by id
 * in order and hands them to the private constructor. If either id is absent, bind throws and no
 * binding is returned.
 */
package com.fenvatia.haoqing.app.databinding;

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

  /**
   * Reached only from bind after both views were found, so the fields are never null.
   */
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
    // false keeps the returned view the layout root rather than parent; when attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.header_home_second_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeSecondFloorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Looked up before tv_second_floor_pull, so if both are absent the error names
      // iv_second_floor_bound.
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

      // The cast requires the passed root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though both children were found.
      return new HeaderHomeSecondFloorBinding((ConstraintLayout) rootView, ivSecondFloorBound,
          tvSecondFloorPull);
    }
    // id still holds the failed lookup, so its resource name in package:type/entry form identifies
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

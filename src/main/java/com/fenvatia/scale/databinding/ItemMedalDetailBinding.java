/*
 * Holds the inflated item_medal_detail layout, a CardView root with two required children, as
 * typed fields. inflate builds the tree and passes it to bind. bind looks up both children by id
 * and throws naming the first one missing; otherwise it returns a binding whose getRoot is the
 * CardView.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemMedalDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageDraweeView imageView;

  @NonNull
  public final ImageView ivShadow;

  private ItemMedalDetailBinding(@NonNull CardView rootView, @NonNull ImageDraweeView imageView,
      @NonNull ImageView ivShadow) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivShadow = ivShadow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the container's layout
    // params, and the root is added below only when the caller asks.
    View root = inflater.inflate(R.layout.item_medal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalDetailBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in a fixed order, so when both children are absent only imageView is
    // reported.
    missingId: {
      id = R.id.imageView;
      ImageDraweeView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = rootView.findViewById(id);
      if (ivShadow == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException after both lookups have
      // already succeeded.
      return new ItemMedalDetailBinding((CardView) rootView, imageView, ivShadow);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

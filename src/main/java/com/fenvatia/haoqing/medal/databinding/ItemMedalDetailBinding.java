/*
 * Holds typed references to the image and shadow views of the item_medal_detail layout, whose root
 * is a CardView. inflate delegates to bind. bind requires both ids, throws naming the first
 * missing one, and casts the root to CardView.
 */
package com.fenvatia.haoqing.medal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemMedalDetailBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot exposes the card's own setters without a cast.
   */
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
    // The parent only provides layout params here. The root is added to it only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_medal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // imageView is checked before iv_shadow, so if both are missing the message names imageView.
    missingId: {
      id = R.id.imageView;
      ImageDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a CardView throws
      // ClassCastException instead of the missing-view error.
      return new ItemMedalDetailBinding((CardView) rootView, imageView, ivShadow);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

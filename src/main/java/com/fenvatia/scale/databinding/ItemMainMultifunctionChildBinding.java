/*
 * Binds the item_main_multifunction_child layout: a ConstraintLayout root holding two
 * ImageDraweeView images and five TextViews. Their names pair a horizontal and a vertical variant
 * of the image, title and badge title, plus one horizontal subtitle. Callers either inflate the
 * layout, optionally adding it to a parent, or pass an already inflated root to bind. Both paths
 * end in bind, which resolves all seven children once and passes them to the private constructor,
 * so a returned binding never holds a null field.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;

/**
 * Instances exist only through bind, since the constructor is private; each field is fixed at
 * construction and points into the same view tree as getRoot().
 */
public final class ItemMainMultifunctionChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivMultifunctionImgHorizontal;

  @NonNull
  public final ImageDraweeView ivMultifunctionImgVertical;

  @NonNull
  public final TextView tvMultifunctionBadgeTitleHorizontal;

  @NonNull
  public final TextView tvMultifunctionBadgeTitleVertical;

  @NonNull
  public final TextView tvMultifunctionSubTitleHorizontal;

  @NonNull
  public final TextView tvMultifunctionTitleHorizontal;

  @NonNull
  public final TextView tvMultifunctionTitleVertical;

  private ItemMainMultifunctionChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivMultifunctionImgHorizontal,
      @NonNull ImageDraweeView ivMultifunctionImgVertical,
      @NonNull TextView tvMultifunctionBadgeTitleHorizontal,
      @NonNull TextView tvMultifunctionBadgeTitleVertical,
      @NonNull TextView tvMultifunctionSubTitleHorizontal,
      @NonNull TextView tvMultifunctionTitleHorizontal,
      @NonNull TextView tvMultifunctionTitleVertical) {
    this.rootView = rootView;
    this.ivMultifunctionImgHorizontal = ivMultifunctionImgHorizontal;
    this.ivMultifunctionImgVertical = ivMultifunctionImgVertical;
    this.tvMultifunctionBadgeTitleHorizontal = tvMultifunctionBadgeTitleHorizontal;
    this.tvMultifunctionBadgeTitleVertical = tvMultifunctionBadgeTitleVertical;
    this.tvMultifunctionSubTitleHorizontal = tvMultifunctionSubTitleHorizontal;
    this.tvMultifunctionTitleHorizontal = tvMultifunctionTitleHorizontal;
    this.tvMultifunctionTitleVertical = tvMultifunctionTitleVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMultifunctionChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies LayoutParams for the root, and the caller is
    // responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMultifunctionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the child layout itself; with true it would
    // return parent, and bind would search the wrong tree. Passing parent still lets the inflater
    // build LayoutParams for the root. If attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_main_multifunction_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMultifunctionChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one missing view is
    // reported. If both tv_multifunction_badge_title_vertical and tv_multifunction_title_vertical
    // are absent, the message names the badge one.
    missingId: {
      id = R.id.iv_multifunction_img_horizontal;
      ImageDraweeView ivMultifunctionImgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ivMultifunctionImgHorizontal == null) {
        break missingId;
      }

      id = R.id.iv_multifunction_img_vertical;
      ImageDraweeView ivMultifunctionImgVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivMultifunctionImgVertical == null) {
        break missingId;
      }

      id = R.id.tv_multifunction_badge_title_horizontal;
      TextView tvMultifunctionBadgeTitleHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvMultifunctionBadgeTitleHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_multifunction_badge_title_vertical;
      TextView tvMultifunctionBadgeTitleVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvMultifunctionBadgeTitleVertical == null) {
        break missingId;
      }

      id = R.id.tv_multifunction_sub_title_horizontal;
      TextView tvMultifunctionSubTitleHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvMultifunctionSubTitleHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_multifunction_title_horizontal;
      TextView tvMultifunctionTitleHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvMultifunctionTitleHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_multifunction_title_vertical;
      TextView tvMultifunctionTitleVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvMultifunctionTitleVertical == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even when all seven children were found.
      return new ItemMainMultifunctionChildBinding((ConstraintLayout) rootView,
          ivMultifunctionImgHorizontal, ivMultifunctionImgVertical,
          tvMultifunctionBadgeTitleHorizontal, tvMultifunctionBadgeTitleVertical,
          tvMultifunctionSubTitleHorizontal, tvMultifunctionTitleHorizontal,
          tvMultifunctionTitleVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

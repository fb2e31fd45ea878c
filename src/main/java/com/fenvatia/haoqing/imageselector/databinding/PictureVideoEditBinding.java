/*
 * Binds the picture_video_edit layout, which has a "next" text view and a select-bar container. It
 * follows the same path as the other bindings here: inflate builds the views, then bind looks up
 * both children and builds the object only if both are found.
 */
package com.fenvatia.haoqing.imageselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class PictureVideoEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pictureNext;

  @NonNull
  public final RelativeLayout selectBarLayout;

  private PictureVideoEditBinding(@NonNull RelativeLayout rootView, @NonNull TextView pictureNext,
      @NonNull RelativeLayout selectBarLayout) {
    this.rootView = rootView;
    this.pictureNext = pictureNext;
    this.selectBarLayout = selectBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so the view is never attached twice; the explicit
    // addView below is the only attach step.
    View root = inflater.inflate(R.layout.picture_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureVideoEditBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, picture_next first and then select_bar_layout. If both are
    // missing, only picture_next is named in the exception.
    missingId: {
      id = R.id.picture_next;
      TextView pictureNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pictureNext == null) {
        break missingId;
      }

      id = R.id.select_bar_layout;
      RelativeLayout selectBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectBarLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so this layout must have a RelativeLayout at its top
      // level.
      return new PictureVideoEditBinding((RelativeLayout) rootView, pictureNext, selectBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the common toast window layout, a FrameLayout holding a text view, an image view and a
 * progress bar: inflate loads it and passes the root to bind, which looks up the three children in
 * that order and wraps them. The first missing child stops the search and its resource name goes
 * into a NullPointerException, so later children are not checked.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.R;

public final class WindowCommonToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView popupContent;

  @NonNull
  public final AppCompatImageView popupImage;

  @NonNull
  public final ProgressBar popupLoadingPb;

  private WindowCommonToastBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView popupContent, @NonNull AppCompatImageView popupImage,
      @NonNull ProgressBar popupLoadingPb) {
    this.rootView = rootView;
    this.popupContent = popupContent;
    this.popupImage = popupImage;
    this.popupLoadingPb = popupLoadingPb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowCommonToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowCommonToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the inflated root is returned for bind and
    // added to parent by hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.window_common_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowCommonToastBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.popup_content;
      AppCompatTextView popupContent = ViewBindings.findChildViewById(rootView, id);
      if (popupContent == null) {
        break missingId;
      }

      id = R.ViewIds.popup_image;
      AppCompatImageView popupImage = ViewBindings.findChildViewById(rootView, id);
      if (popupImage == null) {
        break missingId;
      }

      // Example: with content and image present but no progress bar, id holds
      // R.ViewIds.popup_loadingPb when the block is left, so that name is reported.
      id = R.ViewIds.popup_loadingPb;
      ProgressBar popupLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (popupLoadingPb == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout root has another
      // type.
      return new WindowCommonToastBinding((FrameLayout) rootView, popupContent, popupImage,
          popupLoadingPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the three children of the common toast window, which sit under a
 * FrameLayout root: a text view, an image view and a progress bar. The inflate overloads inflate
 * that layout and hand the root to bind. bind looks the children up in a fixed order and either
 * builds the binding or throws, naming the first child it could not find.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;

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
    // The parent only supplies layout params here. With attachToParent true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.window_common_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowCommonToastBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each lookup, so when a lookup returns null and the break leaves
    // the block, id already holds that child's ID. For example, if popup_content and popup_image
    // are found but popup_loadingPb is not, id is R.id.popup_loadingPb when the throw is reached.
    missingId: {
      id = R.id.popup_content;
      AppCompatTextView popupContent = rootView.findViewById(R.id.popup_content);
      if (popupContent == null) {
        break missingId;
      }

      id = R.id.popup_image;
      AppCompatImageView popupImage = rootView.findViewById(R.id.popup_image);
      if (popupImage == null) {
        break missingId;
      }

      id = R.id.popup_loadingPb;
      ProgressBar popupLoadingPb = rootView.findViewById(R.id.popup_loadingPb);
      if (popupLoadingPb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout. None of the
      // lookups above check the root's type.
      return new WindowCommonToastBinding((FrameLayout) rootView, popupContent, popupImage,
          popupLoadingPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

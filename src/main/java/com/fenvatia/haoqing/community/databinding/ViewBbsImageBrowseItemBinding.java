/*
 * Binds the view_bbs_image_browse_item layout: a FrameLayout root with two image views and a
 * ProgressBar. Callers either inflate a fresh tree or pass an existing root to bind. Both paths
 * meet in bind, which resolves the three children by ID and returns a holder with all of them, or
 * throws. The holder only keeps references and does no loading or state of its own.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.gestureImageview.GestureImageView;
import com.fenvatia.haoqing.ui.longimage.SubsamplingScaleImageView;

public final class ViewBbsImageBrowseItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView longImg;

  @NonNull
  public final ProgressBar pdLoading;

  @NonNull
  public final GestureImageView previewImage;

  private ViewBbsImageBrowseItemBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView longImg, @NonNull ProgressBar pdLoading,
      @NonNull GestureImageView previewImage) {
    this.rootView = rootView;
    this.longImg = longImg;
    this.pdLoading = pdLoading;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBbsImageBrowseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBbsImageBrowseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. Attaching is a separate step that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_bbs_image_browse_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBbsImageBrowseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first missing ID ends the search at once, and later IDs are never checked. For
      // example, with only preview_image missing, longImg and pd_loading are found first and the
      // error names preview_image.
      id = R.id.longImg;
      SubsamplingScaleImageView longImg = ViewBindings.findChildViewById(rootView, id);
      if (longImg == null) {
        break missingId;
      }

      id = R.id.pd_loading;
      ProgressBar pdLoading = ViewBindings.findChildViewById(rootView, id);
      if (pdLoading == null) {
        break missingId;
      }

      id = R.id.preview_image;
      GestureImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all three children are found, so a wrong root type
      // surfaces as ClassCastException only when no child is missing.
      return new ViewBbsImageBrowseItemBinding((FrameLayout) rootView, longImg, pdLoading,
          previewImage);
    }
    // Converts the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

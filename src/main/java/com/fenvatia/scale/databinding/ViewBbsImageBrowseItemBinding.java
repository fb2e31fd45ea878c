/*
 * Binds the image browse item layout, whose root is a FrameLayout, to its three child views: a
 * SubsamplingScaleImageView, a ProgressBar and a GestureImageView. The inflate overloads build the
 * layout and delegate to bind. bind finds each child by ID and throws if any is absent, so a
 * returned binding has all three fields set.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBbsImageBrowseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater work out layout params while its attach flag stays
    // false; attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.view_bbs_image_browse_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBbsImageBrowseItemBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.longImg;
      SubsamplingScaleImageView longImg = rootView.findViewById(id);
      if (longImg == null) {
        break missingId;
      }

      // The pd_loading ID is also used by the video play layout, but the search covers only this
      // root and its descendants, so it finds only this layout's progress bar.
      id = R.id.pd_loading;
      ProgressBar pdLoading = rootView.findViewById(id);
      if (pdLoading == null) {
        break missingId;
      }

      id = R.id.preview_image;
      GestureImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new ViewBbsImageBrowseItemBinding((FrameLayout) rootView, longImg, pdLoading,
          previewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

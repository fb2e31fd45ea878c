/*
 * Binds the image browse layout, a FrameLayout holding a size label and a ViewPager: inflate loads
 * it and passes the root to bind, which looks up both children in that order and wraps them with
 * the root. The label is checked first, so if both are missing the exception names the label's id.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.haoqing.base.view.R;

public final class ViewImagesBrowseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvImageSize;

  @NonNull
  public final ViewPager viewpager;

  private ViewImagesBrowseBinding(@NonNull FrameLayout rootView, @NonNull TextView tvImageSize,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tvImageSize = tvImageSize;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImagesBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImagesBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent for layout params but not attaching returns the layout's own root, which bind
    // needs; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_images_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImagesBrowseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.tv_imageSize;
      TextView tvImageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvImageSize == null) {
        break missingId;
      }

      // Reached only when the label exists; id now holds the pager's id, so a missing pager is the
      // one named in the exception.
      id = R.ViewIds.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout root has another
      // type.
      return new ViewImagesBrowseBinding((FrameLayout) rootView, tvImageSize, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

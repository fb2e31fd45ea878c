/*
 * Wraps the item_bbs_dynamic_header_ad_layout layout, whose root is itself an ImageDraweeView, so
 * the banner field and the root are the same view. bind checks only that the root is non-null and
 * casts it, and both inflate methods end in bind.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemBbsDynamicHeaderAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageDraweeView rootView;

  @NonNull
  public final ImageDraweeView ivBbsAdBanner;

  private ItemBbsDynamicHeaderAdLayoutBinding(@NonNull ImageDraweeView rootView,
      @NonNull ImageDraweeView ivBbsAdBanner) {
    this.rootView = rootView;
    this.ivBbsAdBanner = ivBbsAdBanner;
  }

  @Override
  @NonNull
  public ImageDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBbsDynamicHeaderAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsDynamicHeaderAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachToParent true adds the root below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_bbs_dynamic_header_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsDynamicHeaderAdLayoutBinding bind(@NonNull View rootView) {
    // Nothing else here dereferences the root, so a null root would otherwise pass through the
    // casts and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageDraweeView throws ClassCastException; ivBbsAdBanner and rootView
    // end up as the same object.
    ImageDraweeView ivBbsAdBanner = (ImageDraweeView) rootView;

    return new ItemBbsDynamicHeaderAdLayoutBinding((ImageDraweeView) rootView, ivBbsAdBanner);
  }
}

/*
 * Binds item_bbs_dynamic_header_ad_layout, whose root is itself an ImageDraweeView with no
 * children to look up. bind checks its argument for null, casts it, and stores the same object as
 * both the root and ivBbsAdBanner, so both references point to one view.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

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
    View root = inflater.inflate(R.layout.item_bbs_dynamic_header_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsDynamicHeaderAdLayoutBinding bind(@NonNull View rootView) {
    // No children are searched here, so this null check is the only validation before the cast; a
    // root of another type fails with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageDraweeView ivBbsAdBanner = (ImageDraweeView) rootView;

    return new ItemBbsDynamicHeaderAdLayoutBinding((ImageDraweeView) rootView, ivBbsAdBanner);
  }
}

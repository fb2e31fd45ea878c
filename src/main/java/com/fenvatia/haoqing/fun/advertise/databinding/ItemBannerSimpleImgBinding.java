/*
 * Binds the simple banner image item layout. inflate creates the tree from
 * R.layout.item_banner_simple_img and adds it to the parent only on request. bind finds the single
 * required ImageDraweeView child and throws with its resource name if it is absent.
 */
package com.fenvatia.haoqing.fun.advertise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.fun.advertise.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemBannerSimpleImgBinding implements ViewBinding {
  @NonNull
  public final ImageDraweeView img;

  @NonNull
  private final ConstraintLayout rootView;

  private ItemBannerSimpleImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerSimpleImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerSimpleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the item's ConstraintLayout as root; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_banner_simple_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerSimpleImgBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the code after the block can report which view was missing.
    missingId: {
      id = R.ViewIds.img;
      ImageDraweeView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemBannerSimpleImgBinding((ConstraintLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

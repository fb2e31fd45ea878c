/*
 * Binds the item_banner_simple_img layout, a ConstraintLayout root with one ImageDraweeView named
 * img. Inflation goes through bind, which finds img under the root and throws a
 * NullPointerException naming it if it is missing.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemBannerSimpleImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView img;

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
    // parent lends layout parameters without attaching, so root is the inflated view and not the
    // parent; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banner_simple_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerSimpleImgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img;
      // findViewById searches the root itself and its descendants; a view with id img that is not
      // an ImageDraweeView fails the implicit cast with ClassCastException.
      ImageDraweeView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemBannerSimpleImgBinding((ConstraintLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

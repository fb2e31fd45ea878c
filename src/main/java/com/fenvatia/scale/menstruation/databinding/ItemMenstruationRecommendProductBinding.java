/*
 * Binds the item_menstruation_recommend_product layout to its single required ImageDraweeView
 * under a ConstraintLayout root. inflate creates the views without attaching, optionally adds the
 * root to a parent, and hands it to bind, which either returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.fenvatia.scale.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;

public final class ItemMenstruationRecommendProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView itemProductImg;

  private ItemMenstruationRecommendProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView itemProductImg) {
    this.rootView = rootView;
    this.itemProductImg = itemProductImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenstruationRecommendProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenstruationRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while keeping
    // the returned view as the layout's root; the parent is added to only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_menstruation_recommend_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenstruationRecommendProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_product_img;
      ImageDraweeView itemProductImg = ViewBindings.findChildViewById(rootView, id);
      if (itemProductImg == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException for any other root
      // type.
      return new ItemMenstruationRecommendProductBinding((ConstraintLayout) rootView, itemProductImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_menstruation_recommend_product layout to a holder with a typed reference to its
 * one ImageDraweeView. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up the image by id and wraps it together with the root, which must be a ConstraintLayout.
 * If the image is absent, bind throws a NullPointerException naming that resource instead of
 * returning a partial holder.
 */
package com.fenvatia.haoqing.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.menstruation.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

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
    // Attach is always false here, so the parent only supplies layout parameters. When
    // attachToParent is true, the addView call below needs a non-null parent or it throws.
    View root = inflater.inflate(R.layout.item_menstruation_recommend_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenstruationRecommendProductBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id last looked up.
    int id;
    missingId: {
      id = com.fenvatia.scale.R.id.item_product_img;
      ImageDraweeView itemProductImg = ViewBindings.findChildViewById(rootView, id);
      if (itemProductImg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemMenstruationRecommendProductBinding((ConstraintLayout) rootView,
          itemProductImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

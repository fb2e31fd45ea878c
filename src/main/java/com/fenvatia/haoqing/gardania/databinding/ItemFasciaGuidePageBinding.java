/*
 * Binds item_fascia_guide_page, whose ConstraintLayout root holds an image and three text views
 * for a title, a description and a warning. Either inflate overload inflates the layout without
 * attaching it and passes the root to bind. bind looks up the four views in a fixed order and
 * builds the binding only when all of them are present. If one is missing, the thrown
 * NullPointerException names the first absent id in that order, and the ids after it are not
 * checked.
 */
package com.fenvatia.haoqing.gardania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.gardania.R;

public final class ItemFasciaGuidePageBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as ConstraintLayout rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFasciaGuideDetailImg;

  @NonNull
  public final TextView tvFasciaGuideDetailDesc;

  @NonNull
  public final TextView tvFasciaGuideDetailTitle;

  @NonNull
  public final TextView tvFasciaGuideDetailWarning;

  private ItemFasciaGuidePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFasciaGuideDetailImg, @NonNull TextView tvFasciaGuideDetailDesc,
      @NonNull TextView tvFasciaGuideDetailTitle, @NonNull TextView tvFasciaGuideDetailWarning) {
    this.rootView = rootView;
    this.ivFasciaGuideDetailImg = ivFasciaGuideDetailImg;
    this.tvFasciaGuideDetailDesc = tvFasciaGuideDetailDesc;
    this.tvFasciaGuideDetailTitle = tvFasciaGuideDetailTitle;
    this.tvFasciaGuideDetailWarning = tvFasciaGuideDetailWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFasciaGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFasciaGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, addView below adds the root,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fascia_guide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFasciaGuidePageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if a required view is missing.
    int id;
    missingId: {
      // The lookups run image, description, title, warning. That order decides which id the error
      // reports when several views are missing.
      id = com.fenvatia.scale.R.id.iv_fascia_guide_detail_img;
      ImageView ivFasciaGuideDetailImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFasciaGuideDetailImg == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_fascia_guide_detail_desc;
      TextView tvFasciaGuideDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaGuideDetailDesc == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_fascia_guide_detail_title;
      TextView tvFasciaGuideDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaGuideDetailTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_fascia_guide_detail_warning;
      TextView tvFasciaGuideDetailWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaGuideDetailWarning == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws a ClassCastException for any other root type.
      return new ItemFasciaGuidePageBinding((ConstraintLayout) rootView, ivFasciaGuideDetailImg,
          tvFasciaGuideDetailDesc, tvFasciaGuideDetailTitle, tvFasciaGuideDetailWarning);
    }
    // id still holds the value set just before the failed lookup, and getResourceName expands it
    // to a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

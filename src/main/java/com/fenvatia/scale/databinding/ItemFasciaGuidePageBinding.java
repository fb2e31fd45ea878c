/*
 * Holds the root and four required child views of the item_fascia_guide_page layout: one image and
 * three text views. The inflate overloads create the layout and pass its root to bind. bind
 * resolves each child by id in a fixed order and builds the holder only when all four exist;
 * otherwise it reports the first id it could not find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemFasciaGuidePageBinding implements ViewBinding {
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
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere. The caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFasciaGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to build layout params at this point. Adding the view to it is done
    // separately, and only when requested.
    View root = inflater.inflate(R.layout.item_fascia_guide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFasciaGuidePageBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here to the shared throw at the end. The reported id is the one
    // assigned just before the break.
    missingId: {
      // Lookups run in this order: image, description, title, warning. If several views are
      // missing, only the first of them in this order is named in the exception.
      id = R.id.iv_fascia_guide_detail_img;
      ImageView ivFasciaGuideDetailImg = (ImageView) rootView.findViewById(id);
      if (ivFasciaGuideDetailImg == null) {
        break missingId;
      }

      id = R.id.tv_fascia_guide_detail_desc;
      TextView tvFasciaGuideDetailDesc = (TextView) rootView.findViewById(id);
      if (tvFasciaGuideDetailDesc == null) {
        break missingId;
      }

      id = R.id.tv_fascia_guide_detail_title;
      TextView tvFasciaGuideDetailTitle = (TextView) rootView.findViewById(id);
      if (tvFasciaGuideDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_fascia_guide_detail_warning;
      TextView tvFasciaGuideDetailWarning = (TextView) rootView.findViewById(id);
      if (tvFasciaGuideDetailWarning == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. Only the four children found
      // above are kept; any other views in the layout are not exposed.
      return new ItemFasciaGuidePageBinding((ConstraintLayout) rootView, ivFasciaGuideDetailImg,
          tvFasciaGuideDetailDesc, tvFasciaGuideDetailTitle, tvFasciaGuideDetailWarning);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message shows a readable view id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

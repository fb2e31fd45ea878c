/*
 * Binds the item_flip_fold_guide_page layout, a ConstraintLayout root containing two ImageViews
 * and a TextView. bind is the only path to the constructor. It looks the three views up in order
 * and throws with the first missing id. inflate only creates the root and forwards it to bind.
 */
package com.fenvatia.haoqing.app.databinding;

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

import com.fenvatia.scale.R;

public final class ItemFlipFoldGuidePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlipFoldGuideBg;

  @NonNull
  public final ImageView ivFlipFoldGuideImg;

  @NonNull
  public final TextView tvFlipFoldGuideText;

  /**
   * Private; all three fields are set from views that bind has confirmed are non-null.
   */
  private ItemFlipFoldGuidePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFlipFoldGuideBg, @NonNull ImageView ivFlipFoldGuideImg,
      @NonNull TextView tvFlipFoldGuideText) {
    this.rootView = rootView;
    this.ivFlipFoldGuideBg = ivFlipFoldGuideBg;
    this.ivFlipFoldGuideImg = ivFlipFoldGuideImg;
    this.tvFlipFoldGuideText = tvFlipFoldGuideText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlipFoldGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither gives a parent for layout params nor attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlipFoldGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater's return value as this page's root, which addView then
    // attaches when asked.
    View root = inflater.inflate(R.layout.item_flip_fold_guide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlipFoldGuidePageBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Order matters for the message. If iv_flip_fold_guide_img and tv_flip_fold_guide_text are
      // both missing, the block breaks at the image and names it.
      id = R.id.iv_flip_fold_guide_bg;
      ImageView ivFlipFoldGuideBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFlipFoldGuideBg == null) {
        break missingId;
      }

      id = R.id.iv_flip_fold_guide_img;
      ImageView ivFlipFoldGuideImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFlipFoldGuideImg == null) {
        break missingId;
      }

      id = R.id.tv_flip_fold_guide_text;
      TextView tvFlipFoldGuideText = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipFoldGuideText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once all three lookups have succeeded.
      return new ItemFlipFoldGuidePageBinding((ConstraintLayout) rootView, ivFlipFoldGuideBg,
          ivFlipFoldGuideImg, tvFlipFoldGuideText);
    }
    // id holds the last id assigned before the break, turned here into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

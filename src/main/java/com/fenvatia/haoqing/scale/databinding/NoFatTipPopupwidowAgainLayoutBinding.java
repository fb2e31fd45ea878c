/*
 * Wraps the no_fat_tip_popupwidow_again_layout tree, whose root must be a ConstraintLayout, and
 * keeps typed references to ten of its child views. The inflate overloads build the tree without
 * attaching it during inflation, then hand its root to bind. bind resolves each child by id in a
 * fixed order and calls the private constructor only when all ten are present. Otherwise it throws
 * and names the first id it could not find. The fields are final, so the binding reflects exactly
 * one inflated tree.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class NoFatTipPopupwidowAgainLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * noFatImg is a plain ImageView while noFatImgBg is an ImageDraweeView, so image loading code
   * has to treat the two fields differently.
   */
  @NonNull
  public final ImageView noFatImg;

  @NonNull
  public final ImageDraweeView noFatImgBg;

  @NonNull
  public final TextView noFatPopupGotoDescBtn;

  @NonNull
  public final TextView noFatPopupSaveWeightBtn;

  @NonNull
  public final TextView noFatPopupWeightAgainBtn;

  @NonNull
  public final TextView noFatText;

  @NonNull
  public final TextView noFatTextDesc;

  /**
   * A ConstraintLayout nested inside the root, not the root itself; it is a separate object from
   * the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout noFatTipsLayout;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View outlineGuide;

  /**
   * Typed as android.widget.Space, a view that takes up room but draws nothing.
   */
  @NonNull
  public final Space titleGuideView;

  private NoFatTipPopupwidowAgainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noFatImg, @NonNull ImageDraweeView noFatImgBg,
      @NonNull TextView noFatPopupGotoDescBtn, @NonNull TextView noFatPopupSaveWeightBtn,
      @NonNull TextView noFatPopupWeightAgainBtn, @NonNull TextView noFatText,
      @NonNull TextView noFatTextDesc, @NonNull ConstraintLayout noFatTipsLayout,
      @NonNull View outlineGuide, @NonNull Space titleGuideView) {
    this.rootView = rootView;
    this.noFatImg = noFatImg;
    this.noFatImgBg = noFatImgBg;
    this.noFatPopupGotoDescBtn = noFatPopupGotoDescBtn;
    this.noFatPopupSaveWeightBtn = noFatPopupSaveWeightBtn;
    this.noFatPopupWeightAgainBtn = noFatPopupWeightAgainBtn;
    this.noFatText = noFatText;
    this.noFatTextDesc = noFatTextDesc;
    this.noFatTipsLayout = noFatTipsLayout;
    this.outlineGuide = outlineGuide;
    this.titleGuideView = titleGuideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoFatTipPopupwidowAgainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached tree whose root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoFatTipPopupwidowAgainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's own root rather than the parent; bind
    // needs that root for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.no_fat_tip_popupwidow_again_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here, before any
      // lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoFatTipPopupwidowAgainLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id still in "id".
    int id;
    missingId: {
      // Order decides which id the error reports: with no_fat_text and title_guide_view both
      // absent, bind stops at no_fat_text, which is checked first.
      id = R.id.no_fat_img;
      ImageView noFatImg = ViewBindings.findChildViewById(rootView, id);
      if (noFatImg == null) {
        break missingId;
      }

      id = R.id.no_fat_img_bg;
      ImageDraweeView noFatImgBg = ViewBindings.findChildViewById(rootView, id);
      if (noFatImgBg == null) {
        break missingId;
      }

      id = R.id.no_fat_popup_goto_desc_btn;
      TextView noFatPopupGotoDescBtn = ViewBindings.findChildViewById(rootView, id);
      if (noFatPopupGotoDescBtn == null) {
        break missingId;
      }

      id = R.id.no_fat_popup_save_weight_btn;
      TextView noFatPopupSaveWeightBtn = ViewBindings.findChildViewById(rootView, id);
      if (noFatPopupSaveWeightBtn == null) {
        break missingId;
      }

      id = R.id.no_fat_popup_weight_again_btn;
      TextView noFatPopupWeightAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (noFatPopupWeightAgainBtn == null) {
        break missingId;
      }

      id = R.id.no_fat_text;
      TextView noFatText = ViewBindings.findChildViewById(rootView, id);
      if (noFatText == null) {
        break missingId;
      }

      id = R.id.no_fat_text_desc;
      TextView noFatTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (noFatTextDesc == null) {
        break missingId;
      }

      id = R.id.no_fat_tips_layout;
      ConstraintLayout noFatTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noFatTipsLayout == null) {
        break missingId;
      }

      id = R.id.outline_guide;
      View outlineGuide = ViewBindings.findChildViewById(rootView, id);
      if (outlineGuide == null) {
        break missingId;
      }

      id = R.id.title_guide_view;
      Space titleGuideView = ViewBindings.findChildViewById(rootView, id);
      if (titleGuideView == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null; if the root is not a ConstraintLayout,
      // the cast throws ClassCastException.
      return new NoFatTipPopupwidowAgainLayoutBinding((ConstraintLayout) rootView, noFatImg,
          noFatImgBg, noFatPopupGotoDescBtn, noFatPopupSaveWeightBtn, noFatPopupWeightAgainBtn,
          noFatText, noFatTextDesc, noFatTipsLayout, outlineGuide, titleGuideView);
    }
    // The resource name has the package:type/entry form, so the message reads as an id name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

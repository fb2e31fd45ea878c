/*
 * Binds the item_main_multifunction_child layout: a ConstraintLayout root with two
 * ImageDraweeViews and five TextViews whose names end in Horizontal or Vertical. Both inflate
 * overloads build the view tree and end in bind. bind looks up the seven children in a fixed order
 * inside a labeled block and leaves it at the first id it cannot find. It then throws with that
 * id's name, so a binding is only ever built with every field non-null.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

/**
 * The constructor is private, so instances come only through bind, and every view field is final
 * and assigned once.
 */
public final class ItemMainMultifunctionChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivMultifunctionImgHorizontal;

  @NonNull
  public final ImageDraweeView ivMultifunctionImgVertical;

  @NonNull
  public final TextView tvMultifunctionBadgeTitleHorizontal;

  @NonNull
  public final TextView tvMultifunctionBadgeTitleVertical;

  @NonNull
  public final TextView tvMultifunctionSubTitleHorizontal;

  @NonNull
  public final TextView tvMultifunctionTitleHorizontal;

  @NonNull
  public final TextView tvMultifunctionTitleVertical;

  private ItemMainMultifunctionChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivMultifunctionImgHorizontal,
      @NonNull ImageDraweeView ivMultifunctionImgVertical,
      @NonNull TextView tvMultifunctionBadgeTitleHorizontal,
      @NonNull TextView tvMultifunctionBadgeTitleVertical,
      @NonNull TextView tvMultifunctionSubTitleHorizontal,
      @NonNull TextView tvMultifunctionTitleHorizontal,
      @NonNull TextView tvMultifunctionTitleVertical) {
    this.rootView = rootView;
    this.ivMultifunctionImgHorizontal = ivMultifunctionImgHorizontal;
    this.ivMultifunctionImgVertical = ivMultifunctionImgVertical;
    this.tvMultifunctionBadgeTitleHorizontal = tvMultifunctionBadgeTitleHorizontal;
    this.tvMultifunctionBadgeTitleVertical = tvMultifunctionBadgeTitleVertical;
    this.tvMultifunctionSubTitleHorizontal = tvMultifunctionSubTitleHorizontal;
    this.tvMultifunctionTitleHorizontal = tvMultifunctionTitleHorizontal;
    this.tvMultifunctionTitleVertical = tvMultifunctionTitleVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMultifunctionChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMultifunctionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while passing false lets the parent shape the layout params,
    // and the addView below does the attaching. Passing true for attachToParent with a null parent
    // fails at that addView.
    View root = inflater.inflate(R.layout.item_main_multifunction_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMultifunctionChildBinding bind(@NonNull View rootView) {

      // _v is declared before the labeled block so the throw after the block can still read the id
      // of the last lookup tried.
      int _v;
      missingId: {
          // Each step writes its id into _v before searching. A step that skipped this would make
          // a failure report the previous view's id.
          _v = R.id.iv_multifunction_img_horizontal;
          ImageDraweeView ivMultifunctionImgHorizontal = ViewBindings.findChildViewById(rootView, _v);
          if (ivMultifunctionImgHorizontal == null) {
              break missingId;
          }

          _v = R.id.iv_multifunction_img_vertical;
          ImageDraweeView ivMultifunctionImgVertical = ViewBindings.findChildViewById(rootView, _v);
          if (ivMultifunctionImgVertical == null) {
              break missingId;
          }

          _v = R.id.tv_multifunction_badge_title_horizontal;
          TextView tvMultifunctionBadgeTitleHorizontal = ViewBindings.findChildViewById(rootView, _v);
          // Worked case: if both images are found but tv_multifunction_badge_title_horizontal is
          // not, this break leaves _v holding that third id. The exception names it, and the four
          // remaining views are never searched.
          if (tvMultifunctionBadgeTitleHorizontal == null) {
              break missingId;
          }

          _v = R.id.tv_multifunction_badge_title_vertical;
          TextView tvMultifunctionBadgeTitleVertical = ViewBindings.findChildViewById(rootView, _v);
          if (tvMultifunctionBadgeTitleVertical == null) {
              break missingId;
          }

          _v = R.id.tv_multifunction_sub_title_horizontal;
          TextView tvMultifunctionSubTitleHorizontal = ViewBindings.findChildViewById(rootView, _v);
          if (tvMultifunctionSubTitleHorizontal == null) {
              break missingId;
          }

          _v = R.id.tv_multifunction_title_horizontal;
          TextView tvMultifunctionTitleHorizontal = ViewBindings.findChildViewById(rootView, _v);
          if (tvMultifunctionTitleHorizontal == null) {
              break missingId;
          }

          _v = R.id.tv_multifunction_title_vertical;
          TextView tvMultifunctionTitleVertical = ViewBindings.findChildViewById(rootView, _v);
          if (tvMultifunctionTitleVertical == null) {
              break missingId;
          }

          // Reached only when all seven lookups returned non-null. The cast also requires the root
          // to be a ConstraintLayout, or a ClassCastException is thrown.
          return new ItemMainMultifunctionChildBinding((ConstraintLayout) rootView, ivMultifunctionImgHorizontal, ivMultifunctionImgVertical, tvMultifunctionBadgeTitleHorizontal, tvMultifunctionBadgeTitleVertical, tvMultifunctionSubTitleHorizontal, tvMultifunctionTitleHorizontal, tvMultifunctionTitleVertical);
      }
      // Runs only after a break, so _v here is always the id of the first view that was missing.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_v)));
  }
}

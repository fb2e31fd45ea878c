/*
 * Binds the item_mine_ad_layout view tree, rooted in a ConstraintLayout, to typed references. The
 * children come in two parallel sets, horizontal and vertical, each made of a Group, an
 * ImageDraweeView and a TextView. bind requires all six, so a layout that contains only one of the
 * two sets fails with NullPointerException instead of producing a partial binding. inflate creates
 * the tree from the layout resource and always ends in bind, and the constructor is private, so
 * every instance has been checked this way.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemMineAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper that sets the visibility of the views it references as one
   * unit.
   */
  @NonNull
  public final Group groupAdHorizontal;

  @NonNull
  public final Group groupAdVertical;

  @NonNull
  public final ImageDraweeView ivMineAdImgHorizontal;

  @NonNull
  public final ImageDraweeView ivMineAdImgVertical;

  @NonNull
  public final TextView tvMineAdTitleHorizontal;

  @NonNull
  public final TextView tvMineAdTitleVertical;

  private ItemMineAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupAdHorizontal, @NonNull Group groupAdVertical,
      @NonNull ImageDraweeView ivMineAdImgHorizontal, @NonNull ImageDraweeView ivMineAdImgVertical,
      @NonNull TextView tvMineAdTitleHorizontal, @NonNull TextView tvMineAdTitleVertical) {
    this.rootView = rootView;
    this.groupAdHorizontal = groupAdHorizontal;
    this.groupAdVertical = groupAdVertical;
    this.ivMineAdImgHorizontal = ivMineAdImgHorizontal;
    this.ivMineAdImgVertical = ivMineAdImgVertical;
    this.tvMineAdTitleHorizontal = tvMineAdTitleHorizontal;
    this.tvMineAdTitleVertical = tvMineAdTitleVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself; the flag is applied through addView, which
    // requires a non-null parent when it is true.
    View root = inflater.inflate(R.layout.item_mine_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the throw; for example, if both
    // groups and both images are found but tv_mine_ad_title_horizontal is missing, id is that ID
    // at the break and the vertical title is never searched.
    missingId: {
      id = R.id.group_ad_horizontal;
      Group groupAdHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (groupAdHorizontal == null) {
        break missingId;
      }

      id = R.id.group_ad_vertical;
      Group groupAdVertical = ViewBindings.findChildViewById(rootView, id);
      if (groupAdVertical == null) {
        break missingId;
      }

      id = R.id.iv_mine_ad_img_horizontal;
      ImageDraweeView ivMineAdImgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAdImgHorizontal == null) {
        break missingId;
      }

      id = R.id.iv_mine_ad_img_vertical;
      ImageDraweeView ivMineAdImgVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAdImgVertical == null) {
        break missingId;
      }

      id = R.id.tv_mine_ad_title_horizontal;
      TextView tvMineAdTitleHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAdTitleHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_mine_ad_title_vertical;
      TextView tvMineAdTitleVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAdTitleVertical == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other type.
      return new ItemMineAdLayoutBinding((ConstraintLayout) rootView, groupAdHorizontal,
          groupAdVertical, ivMineAdImgHorizontal, ivMineAdImgVertical, tvMineAdTitleHorizontal,
          tvMineAdTitleVertical);
    }
    // Reached only after a break, when id names the first view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

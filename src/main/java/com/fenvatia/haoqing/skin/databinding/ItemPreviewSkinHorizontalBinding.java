/*
 * Gives typed access to the views of item_preview_skin_horizontal: a ConstraintLayout root, an
 * ImageDraweeView cover and a plain View named viewSkinSelect. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds the two views by id and builds the binding, or
 * throws a NullPointerException naming the id it could not find.
 */
package com.fenvatia.haoqing.skin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemPreviewSkinHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivCover;

  @NonNull
  public final View viewSkinSelect;

  private ItemPreviewSkinHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivCover, @NonNull View viewSkinSelect) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.viewSkinSelect = viewSkinSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewSkinHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewSkinHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the layout's own root for bind instead of parent;
    // the view is added only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_preview_skin_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewSkinHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so if iv_cover is found but view_skin_select is not, the message
    // names view_skin_select.
    missingId: {
      id = R.id.iv_cover;
      ImageDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.view_skin_select;
      // Typed as a plain View, so this lookup accepts any view class under that id.
      View viewSkinSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSkinSelect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemPreviewSkinHorizontalBinding((ConstraintLayout) rootView, ivCover,
          viewSkinSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the cover image and name text of the item_main_home_menu_view layout;
 * bind finds both by id and throws naming the first id it cannot find.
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

public final class ItemMainHomeMenuViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's ImageDraweeView, so the view with iv_main_home_menu_cover must be that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageDraweeView ivMainHomeMenuCover;

  @NonNull
  public final TextView tvMainHomeMenuName;

  private ItemMainHomeMenuViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivMainHomeMenuCover, @NonNull TextView tvMainHomeMenuName) {
    this.rootView = rootView;
    this.ivMainHomeMenuCover = ivMainHomeMenuCover;
    this.tvMainHomeMenuName = tvMainHomeMenuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params since attachToRoot is false; the layout root is
    // returned and added with addView only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_main_home_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeMenuViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cover first, then name; a missing cover stops bind before the name is searched,
    // and id still names the cover.
    missingId: {
      id = R.id.iv_main_home_menu_cover;
      ImageDraweeView ivMainHomeMenuCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMainHomeMenuCover == null) {
        break missingId;
      }

      id = R.id.tv_main_home_menu_name;
      TextView tvMainHomeMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHomeMenuName == null) {
        break missingId;
      }

      return new ItemMainHomeMenuViewBinding((ConstraintLayout) rootView, ivMainHomeMenuCover,
          tvMainHomeMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the status image and RecyclerView of the item_main_home_menu layout,
 * with bind checking both ids in order and throwing for the first one missing.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemMainHomeMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMainHomeMenuStatus;

  /**
   * Only the view reference is held; adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rvMainHomeMenu;

  private ItemMainHomeMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMainHomeMenuStatus, @NonNull RecyclerView rvMainHomeMenu) {
    this.rootView = rootView;
    this.ivMainHomeMenuStatus = ivMainHomeMenuStatus;
    this.rvMainHomeMenu = rvMainHomeMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; addView attaches it
    // afterwards when requested, requiring a non-null parent.
    View root = inflater.inflate(R.layout.item_main_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeMenuBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress; if iv_main_home_menu_status is missing, id stays at that
    // value and rv_main_home_menu is never searched.
    int id;
    missingId: {
      id = R.id.iv_main_home_menu_status;
      ImageView ivMainHomeMenuStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMainHomeMenuStatus == null) {
        break missingId;
      }

      id = R.id.rv_main_home_menu;
      RecyclerView rvMainHomeMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMainHomeMenu == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemMainHomeMenuBinding((ConstraintLayout) rootView, ivMainHomeMenuStatus,
          rvMainHomeMenu);
    }
    // getResourceName gives the full package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five child views of a list row rooted in a ConstraintLayout: an arrow
 * image, an ImageDraweeView, a CardView and two text views. Inflation always goes through bind,
 * which resolves the children in a fixed order and returns a holder only when every one is
 * present. Fields are final and set once in the private constructor, so a holder stays tied to the
 * view tree it was bound to.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemScaleFamilyManageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageDraweeView ivHead;

  @NonNull
  public final CardView layoutScaleFamilyAvatar;

  @NonNull
  public final TextView tvChildUserName;

  @NonNull
  public final TextView tvHeadName;

  private ItemScaleFamilyManageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageDraweeView ivHead,
      @NonNull CardView layoutScaleFamilyAvatar, @NonNull TextView tvChildUserName,
      @NonNull TextView tvHeadName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivHead = ivHead;
    this.layoutScaleFamilyAvatar = layoutScaleFamilyAvatar;
    this.tvChildUserName = tvChildUserName;
    this.tvHeadName = tvHeadName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScaleFamilyManageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScaleFamilyManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent true the root is added by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_scale_family_manage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScaleFamilyManageListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent child. For example, if iv_head is missing, id still holds
    // R.id.iv_head when control falls out of the block, and the later three views are never
    // searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layout_scale_family_avatar;
      CardView layoutScaleFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutScaleFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.tv_child_user_name;
      TextView tvChildUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildUserName == null) {
        break missingId;
      }

      id = R.id.tv_head_name;
      TextView tvHeadName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadName == null) {
        break missingId;
      }

      return new ItemScaleFamilyManageListBinding((ConstraintLayout) rootView, ivArrow, ivHead,
          layoutScaleFamilyAvatar, tvChildUserName, tvHeadName);
    }
    // Resolves the failing ID to its resource name, so the exception text names the missing view
    // instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

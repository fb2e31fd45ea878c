/*
 * Wraps one recipe item: bind looks up a tag image, a cover image and a name text view under the
 * root and keeps them in public final fields. The two inflate overloads create
 * item_vip_member_recipe and delegate to bind. bind throws rather than returning a partial
 * binding.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.member.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemVipMemberRecipeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id name as the tag field in the plan item binding. This causes no clash, because
   * bind only searches below the root it is given.
   */
  @NonNull
  public final ImageDraweeView ivVipMemberCenterTag;

  @NonNull
  public final ImageDraweeView ivVipMemberRecipeCover;

  @NonNull
  public final TextView tvVipMemberRecipeName;

  private ItemVipMemberRecipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivVipMemberCenterTag,
      @NonNull ImageDraweeView ivVipMemberRecipeCover, @NonNull TextView tvVipMemberRecipeName) {
    this.rootView = rootView;
    this.ivVipMemberCenterTag = ivVipMemberCenterTag;
    this.ivVipMemberRecipeCover = ivVipMemberRecipeCover;
    this.tvVipMemberRecipeName = tvVipMemberRecipeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipMemberRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_ attributes are dropped, leaving its size to the
    // container that adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipMemberRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_member_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipMemberRecipeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_vip_member_center_tag;
      ImageDraweeView ivVipMemberCenterTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMemberCenterTag == null) {
        break missingId;
      }

      id = R.id.iv_vip_member_recipe_cover;
      ImageDraweeView ivVipMemberRecipeCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMemberRecipeCover == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_recipe_name;
      TextView tvVipMemberRecipeName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberRecipeName == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout. If it is not, this line
      // throws ClassCastException even though every child was found.
      return new ItemVipMemberRecipeBinding((ConstraintLayout) rootView, ivVipMemberCenterTag,
          ivVipMemberRecipeCover, tvVipMemberRecipeName);
    }
    // Reached only through a break, with id still holding the id that was being looked up when it
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

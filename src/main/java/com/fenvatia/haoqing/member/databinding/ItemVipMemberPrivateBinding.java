/*
 * Gives typed access to an item_vip_member_private row whose root is a rounded constraint layout
 * holding one cover image and two text views. bind finds the three children under the root and
 * stores them with the cast root only when each one exists. The inflate methods just create the
 * layout and delegate to bind.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.member.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemVipMemberPrivateBinding implements ViewBinding {
  /**
   * Typed as GeneralRoundConstraintLayout rather than plain ConstraintLayout, so getRoot exposes
   * that class's own methods without the caller having to cast.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivVipMemberPrivateCover;

  @NonNull
  public final TextView tvVipMemberPrivateDesc;

  @NonNull
  public final TextView tvVipMemberPrivateName;

  private ItemVipMemberPrivateBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageDraweeView ivVipMemberPrivateCover,
      @NonNull TextView tvVipMemberPrivateDesc, @NonNull TextView tvVipMemberPrivateName) {
    this.rootView = rootView;
    this.ivVipMemberPrivateCover = ivVipMemberPrivateCover;
    this.tvVipMemberPrivateDesc = tvVipMemberPrivateDesc;
    this.tvVipMemberPrivateName = tvVipMemberPrivateName;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipMemberPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipMemberPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, which keeps the returned view the item root that bind
    // needs. When attachToParent is true, addView is called on parent, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.item_vip_member_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipMemberPrivateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_vip_member_private_cover;
      // findChildViewById is generic, so the check that the found view really is an
      // ImageDraweeView happens on this assignment. If it is not, this line throws
      // ClassCastException rather than the missing-view exception.
      ImageDraweeView ivVipMemberPrivateCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMemberPrivateCover == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_private_desc;
      TextView tvVipMemberPrivateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberPrivateDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_private_name;
      TextView tvVipMemberPrivateName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberPrivateName == null) {
        break missingId;
      }

      return new ItemVipMemberPrivateBinding((GeneralRoundConstraintLayout) rootView,
          ivVipMemberPrivateCover, tvVipMemberPrivateDesc, tvVipMemberPrivateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an item layout whose rounded root holds a cover image and two text views, exposed as final
 * fields. Both inflate methods end in bind. bind looks up the three children in order and throws,
 * naming the first one missing. Once all three are found, it casts the root to
 * GeneralRoundConstraintLayout and builds the binding.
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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemVipLesmillsMemberPrivateBinding implements ViewBinding {
  /**
   * Root of the item layout; its type is GeneralRoundConstraintLayout, not ConstraintLayout, so
   * getRoot returns that type.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivVipMemberPrivateCover;

  @NonNull
  public final TextView tvVipMemberPrivateDesc;

  @NonNull
  public final TextView tvVipMemberPrivateName;

  /**
   * Private so that only bind creates instances, and only after finding all three views.
   */
  private ItemVipLesmillsMemberPrivateBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageDraweeView ivVipMemberPrivateCover, @NonNull TextView tvVipMemberPrivateDesc,
      @NonNull TextView tvVipMemberPrivateName) {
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
  public static ItemVipLesmillsMemberPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipLesmillsMemberPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_lesmills_member_private, parent, false);
    // When attachToParent is true the root is appended to parent, which must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipLesmillsMemberPrivateBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.iv_vip_member_private_cover;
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

      // The cast fails with a ClassCastException when the root is not a
      // GeneralRoundConstraintLayout.
      return new ItemVipLesmillsMemberPrivateBinding((GeneralRoundConstraintLayout) rootView,
          ivVipMemberPrivateCover, tvVipMemberPrivateDesc, tvVipMemberPrivateName);
    }
    // Only a break leads here, so id is the first view not found, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

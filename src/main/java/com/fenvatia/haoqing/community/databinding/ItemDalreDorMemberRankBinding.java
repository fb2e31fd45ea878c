/*
 * Binds a member ranking row. inflate builds item_buddy_space_member_rank, and bind resolves five
 * required views under a ConstraintLayout root: an avatar image with its round frame and three
 * text views. The binding keeps these views in final fields set once by the private constructor.
 * Lookups stop at the first missing id, which bind reports by name in a NullPointerException.
 */
package com.fenvatia.haoqing.community.databinding;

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
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundFrameLayout;

public final class ItemDalreDorMemberRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivDalreDorUserAvatar;

  /**
   * The round frame is resolved separately from the avatar image; bind does not check that one
   * contains the other.
   */
  @NonNull
  public final GeneralRoundFrameLayout ivDalreDorUserAvatarVp;

  @NonNull
  public final TextView tvDalreDorMemberRank;

  @NonNull
  public final TextView tvDalreDorRankPoint;

  @NonNull
  public final TextView tvDalreDorUserName;

  private ItemDalreDorMemberRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivDalreDorUserAvatar,
      @NonNull GeneralRoundFrameLayout ivDalreDorUserAvatarVp,
      @NonNull TextView tvDalreDorMemberRank, @NonNull TextView tvDalreDorRankPoint,
      @NonNull TextView tvDalreDorUserName) {
    this.rootView = rootView;
    this.ivDalreDorUserAvatar = ivDalreDorUserAvatar;
    this.ivDalreDorUserAvatarVp = ivDalreDorUserAvatarVp;
    this.tvDalreDorMemberRank = tvDalreDorMemberRank;
    this.tvDalreDorRankPoint = tvDalreDorRankPoint;
    this.tvDalreDorUserName = tvDalreDorUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDalreDorMemberRankBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent, so the row is left detached and without container layout params;
    // callers needing those use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDalreDorMemberRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below instead of by inflate, so parent must be non-null
    // when it is true.
    View root = inflater.inflate(R.layout.item_buddy_space_member_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDalreDorMemberRankBinding bind(@NonNull View rootView) {
    int id;
    // Suppose iv_buddy_space_user_avatar and its frame are present but tv_buddy_space_member_rank
    // is missing: id holds R.id.tv_buddy_space_member_rank at the break and the last two lookups
    // are skipped.
    missingId: {
      id = R.id.iv_buddy_space_user_avatar;
      ImageDraweeView ivDalreDorUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDalreDorUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_buddy_space_user_avatar_vp;
      GeneralRoundFrameLayout ivDalreDorUserAvatarVp = ViewBindings.findChildViewById(rootView, id);
      if (ivDalreDorUserAvatarVp == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_member_rank;
      TextView tvDalreDorMemberRank = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorMemberRank == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_rank_point;
      TextView tvDalreDorRankPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorRankPoint == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_user_name;
      TextView tvDalreDorUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorUserName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemDalreDorMemberRankBinding((ConstraintLayout) rootView,
          ivDalreDorUserAvatar, ivDalreDorUserAvatarVp, tvDalreDorMemberRank,
          tvDalreDorRankPoint, tvDalreDorUserName);
    }
    // getResourceName resolves the int id to its package:id/name form for the message; the local
    // missingId string is separate from the block label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to thirteen views of the message_find_bbs_item layout under a
 * ConstraintLayout root: two ImageDraweeViews, an ImageView, three LinearLayouts, a nested
 * ConstraintLayout and six TextViews. Both inflate overloads end in bind, which resolves every
 * child by id in declaration order. It returns an instance only when all thirteen are present. The
 * first absent view skips the remaining lookups and is reported by its resource name in a
 * NullPointerException.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class MessageFindBbsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivAvatar;

  @NonNull
  public final ImageDraweeView ivMomentCover;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llMoment;

  /**
   * Typed as ConstraintLayout, unlike the three LinearLayout fields. A view with this id of
   * another type fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llUser;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMomentContent;

  @NonNull
  public final TextView tvMomentUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private MessageFindBbsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivAvatar, @NonNull ImageDraweeView ivMomentCover,
      @NonNull ImageView ivZan, @NonNull LinearLayout llContent, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llMoment, @NonNull ConstraintLayout llUser,
      @NonNull TextView tvCommentContent, @NonNull TextView tvMessageContent,
      @NonNull TextView tvMomentContent, @NonNull TextView tvMomentUser, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMomentCover = ivMomentCover;
    this.ivZan = ivZan;
    this.llContent = llContent;
    this.llMessage = llMessage;
    this.llMoment = llMoment;
    this.llUser = llUser;
    this.tvCommentContent = tvCommentContent;
    this.tvMessageContent = tvMessageContent;
    this.tvMomentContent = tvMomentContent;
    this.tvMomentUser = tvMomentUser;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFindBbsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFindBbsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. When attachToParent is true,
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.message_find_bbs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFindBbsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id first, so a break leaves id on the missing view. For instance, if
    // ivAvatar, ivMomentCover and ivZan are found but ll_content is absent, id is R.id.ll_content
    // and the nine later lookups are skipped.
    missingId: {
      id = R.id.iv_avatar;
      ImageDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_moment_cover;
      ImageDraweeView ivMomentCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentCover == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_moment;
      LinearLayout llMoment = ViewBindings.findChildViewById(rootView, id);
      if (llMoment == null) {
        break missingId;
      }

      id = R.id.ll_user;
      ConstraintLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_moment_content;
      TextView tvMomentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentContent == null) {
        break missingId;
      }

      id = R.id.tv_moment_user;
      TextView tvMomentUser = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentUser == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all thirteen lookups succeed.
      return new MessageFindBbsItemBinding((ConstraintLayout) rootView, ivAvatar, ivMomentCover,
          ivZan, llContent, llMessage, llMoment, llUser, tvCommentContent, tvMessageContent,
          tvMomentContent, tvMomentUser, tvName, tvTime);
    }
    // Reached only through a break; getResourceName converts the remaining id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the message_rank_item layout and keeps typed references to its eight child views, so
 * callers use fields instead of looking views up by id. Both inflate overloads end in bind, which
 * searches the root for each required id in a fixed order. The object is built only when every
 * lookup succeeds. The first missing view stops the search and raises a NullPointerException
 * naming that view's resource. The root must be a ConstraintLayout, because bind casts it without
 * checking.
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

public final class MessageRankItemBinding implements ViewBinding {
  /**
   * The inflated root is private and reached through getRoot, while the child views are public
   * final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivAvatar;

  @NonNull
  public final ImageDraweeView ivOthersAvatar;

  @NonNull
  public final ConstraintLayout llUser;

  @NonNull
  public final TextView rankEncourageText;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOthersName;

  @NonNull
  public final TextView tvTime;

  private MessageRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivAvatar, @NonNull ImageDraweeView ivOthersAvatar,
      @NonNull ConstraintLayout llUser, @NonNull TextView rankEncourageText,
      @NonNull TextView tvMemo, @NonNull TextView tvName, @NonNull TextView tvOthersName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivOthersAvatar = ivOthersAvatar;
    this.llUser = llUser;
    this.rankEncourageText = rankEncourageText;
    this.tvMemo = tvMemo;
    this.tvName = tvName;
    this.tvOthersName = tvOthersName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only resolves layout params and inflate
    // returns the layout's root rather than the parent. The explicit addView below does the
    // attaching, exactly once.
    View root = inflater.inflate(R.layout.message_rank_item, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageRankItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_others_avatar;
      ImageDraweeView ivOthersAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOthersAvatar == null) {
        break missingId;
      }

      id = R.id.ll_user;
      ConstraintLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.rank_encourage_text;
      TextView rankEncourageText = ViewBindings.findChildViewById(rootView, id);
      if (rankEncourageText == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_others_name;
      TextView tvOthersName = ViewBindings.findChildViewById(rootView, id);
      if (tvOthersName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This line runs only when all eight lookups returned non-null. The unchecked cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new MessageRankItemBinding((ConstraintLayout) rootView, ivAvatar, ivOthersAvatar,
          llUser, rankEncourageText, tvMemo, tvName, tvOthersName, tvTime);
    }
    // id still holds the last value assigned before the break. For example, if tv_memo is absent,
    // the message names tv_memo even though the four earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

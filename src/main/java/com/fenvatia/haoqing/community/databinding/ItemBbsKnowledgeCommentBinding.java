/*
 * Binds the item_bbs_knowledge_comment layout, whose root is a LinearLayout, to ten typed
 * children. These are the avatar, a ZanAnimView like control, a divider view, three LinearLayout
 * containers, and text views for content, time, like count and nickname. inflate builds the tree
 * and hands it to bind, which resolves the ids in alphabetical order and stops at the first absent
 * one. The binding is constructed only when all ten are present, so every field holds a non-null
 * view from the same tree as getRoot().
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.view.ZanAnimView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemBbsKnowledgeCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageDraweeView ivAvator;

  /**
   * Typed as ZanAnimView, so the like control's own API is available on this field without a cast.
   */
  @NonNull
  public final ZanAnimView ivLike;

  /**
   * Bound as plain View, which exposes only the base View API.
   */
  @NonNull
  public final View line;

  /**
   * One of three LinearLayout children. Its own children are not bound here and must be handled by
   * the caller.
   */
  @NonNull
  public final LinearLayout llCommentChild;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private, so every instance comes from bind after all ten lookups succeed. This is why no field
   * needs a null check.
   */
  private ItemBbsKnowledgeCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageDraweeView ivAvator, @NonNull ZanAnimView ivLike, @NonNull View line,
      @NonNull LinearLayout llCommentChild, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llUser, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentTime, @NonNull TextView tvLikeNum, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivAvator = ivAvator;
    this.ivLike = ivLike;
    this.line = line;
    this.llCommentChild = llCommentChild;
    this.llLike = llLike;
    this.llUser = llUser;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentTime = tvCommentTime;
    this.tvLikeNum = tvLikeNum;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBbsKnowledgeCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsKnowledgeCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams. Passing true here would make inflate return parent,
    // and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_bbs_knowledge_comment, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsKnowledgeCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out with id set to the id just tried. For example, if ll_like and
    // tv_like_num are both absent, ll_like is reached first and is the name in the exception.
    missingId: {
      id = R.id.iv_avator;
      ImageDraweeView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ZanAnimView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_comment_child;
      LinearLayout llCommentChild = ViewBindings.findChildViewById(rootView, id);
      if (llCommentChild == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      // The id keeps its mixed-case name tv_nickName, and the message reports it in that same
      // case.
      id = R.id.tv_nickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, and only after all ten
      // children were found.
      return new ItemBbsKnowledgeCommentBinding((LinearLayout) rootView, ivAvator, ivLike, line,
          llCommentChild, llLike, llUser, tvCommentContent, tvCommentTime, tvLikeNum, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

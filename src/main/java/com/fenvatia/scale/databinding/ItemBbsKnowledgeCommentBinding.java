/*
 * Binds the ten child views of the item_bbs_knowledge_comment layout, with a LinearLayout root, to
 * typed public fields. The inflate overloads inflate that layout, attach it to a parent only when
 * asked, and pass the root to bind. bind searches for each ID in a fixed order. It constructs the
 * binding only when all are found, and otherwise throws a NullPointerException naming the first
 * absent ID. The fields are final and set once, so each binding belongs to a single inflated tree.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.community.view.ZanAnimView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemBbsKnowledgeCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageDraweeView ivAvator;

  @NonNull
  public final ZanAnimView ivLike;

  /**
   * Bound as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCommentChild;

  /**
   * llCommentChild, llLike and llUser share the LinearLayout type, so bind tells them apart only
   * by their IDs.
   */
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
    // Passes no parent, so the root stays detached and is inflated without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsKnowledgeCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The check below does, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_bbs_knowledge_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsKnowledgeCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in constructor-parameter order. When several views are missing, only the
      // first in this order is reported.
      id = R.id.iv_avator;
      ImageDraweeView ivAvator = rootView.findViewById(id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ZanAnimView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_comment_child;
      LinearLayout llCommentChild = rootView.findViewById(id);
      if (llCommentChild == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      // The ID is spelled tv_nickName with a capital N. Resource names are case-sensitive, so the
      // layout must match that spelling exactly.
      id = R.id.tv_nickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type throws ClassCastException after
      // all ten lookups succeed.
      return new ItemBbsKnowledgeCommentBinding((LinearLayout) rootView, ivAvator, ivLike, line,
          llCommentChild, llLike, llUser, tvCommentContent, tvCommentTime, tvLikeNum, tvNickName);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bottom bar of a bbs item in layout_bbs_item_bottom_like: comment and more icons, a
 * ZanAnimView for the like, and two count labels. The layout root is itself the
 * bbsBottomRootLayout view, so bind reuses the root for that field instead of looking it up. The
 * other five children are found by id in order, and the first missing one raises a
 * NullPointerException that names it. inflate creates the tree and then delegates to bind.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.view.ZanAnimView;

public final class LayoutBbsItemBottomLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final LinearLayout bbsBottomRootLayout;

  @NonNull
  public final ImageView ivComment;

  /**
   * Declared as ZanAnimView, so the view with R.id.iv_like must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ZanAnimView ivLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvLikeNum;

  private LayoutBbsItemBottomLikeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bbsBottomRootLayout, @NonNull ImageView ivComment,
      @NonNull ZanAnimView ivLike, @NonNull ImageView ivMore, @NonNull TextView tvCommentNum,
      @NonNull TextView tvLikeNum) {
    this.rootView = rootView;
    this.bbsBottomRootLayout = bbsBottomRootLayout;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.tvCommentNum = tvCommentNum;
    this.tvLikeNum = tvLikeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBbsItemBottomLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBbsItemBottomLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so this returns the LinearLayout root that bind needs;
    // attaching, if requested, is done by addView on a non-null parent.
    View root = inflater.inflate(R.layout.layout_bbs_item_bottom_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBbsItemBottomLikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup happens here: the root fills this field, and the cast throws ClassCastException
      // if the root is not a LinearLayout. id is still unassigned, but no break can occur before
      // the first lookup sets it.
      LinearLayout bbsBottomRootLayout = (LinearLayout) rootView;

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ZanAnimView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as bbsBottomRootLayout.
      return new LayoutBbsItemBottomLikeBinding((LinearLayout) rootView, bbsBottomRootLayout,
          ivComment, ivLike, ivMore, tvCommentNum, tvLikeNum);
    }
    // Example: a layout without tv_like_num passes the first four checks and fails here, with a
    // message ending ':id/tv_like_num'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

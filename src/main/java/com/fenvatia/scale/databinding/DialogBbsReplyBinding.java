/*
 * Gives typed access to a layout whose root is a FrameLayout holding an image view, two
 * LinearLayouts and two TextViews. Both inflate overloads pass the inflated root to bind. bind
 * treats the root itself as the content frame, then looks up the five children by id in order and
 * builds the instance only if all are present. The first absent child stops the search and is
 * reported by resource name in a NullPointerException.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class DialogBbsReplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as the root; bind does not look it up as a separate child.
   */
  @NonNull
  public final FrameLayout flContent;

  /**
   * Typed as ImageDraweeView, so the view declared under this id must be of that class or the cast
   * in bind fails.
   */
  @NonNull
  public final ImageDraweeView ivAvator;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCommentUser;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvNickName;

  private DialogBbsReplyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ImageDraweeView ivAvator, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCommentUser, @NonNull TextView tvCommentContent,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivAvator = ivAvator;
    this.llBottom = llBottom;
    this.llCommentUser = llCommentUser;
    this.tvCommentContent = tvCommentContent;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBbsReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBbsReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bbs_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBbsReplyBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Assigned before any lookup because the root is always at hand. This cast and the one in
      // the constructor call both need a FrameLayout root.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.iv_avator;
      ImageDraweeView ivAvator = (ImageDraweeView) rootView.findViewById(id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_comment_user;
      LinearLayout llCommentUser = (LinearLayout) rootView.findViewById(id);
      if (llCommentUser == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = (TextView) rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      // This is the last lookup that can fail. Reaching the return below means all five children
      // were found.
      id = R.id.tv_nickName;
      TextView tvNickName = (TextView) rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      return new DialogBbsReplyBinding((FrameLayout) rootView, flContent, ivAvator, llBottom,
          llCommentUser, tvCommentContent, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
